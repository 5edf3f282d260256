// Stand-in for the host (Minecraft 1.20.1 EntityModelLayer): names one registered model layout.
package net.minecraft;

public class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5601 other && id.equals(other.id) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return id + "#" + name;
    }
}
