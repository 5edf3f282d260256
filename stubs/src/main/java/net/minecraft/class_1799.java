// Stand-in for the host (Minecraft 1.20.1 ItemStack), so the mod builds and runs without the game.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    private final class_1792 item;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    /** The item, and for a written book its title, author and pages. */
    @Override
    public String toString() {
        if (item == null) return "empty";
        if (nbt == null) return item.toString();
        StringBuilder s = new StringBuilder(item + " \"" + nbt.method_10558("title") + "\" by " + nbt.method_10558("author"));
        if (nbt.method_10580("pages") instanceof class_2499 pages) {
            for (class_2520 page : pages) s.append("\n    page: ").append(page.method_10714());
        }
        return s.toString();
    }
}
