// Stand-in for the host (Minecraft 1.20.1 ServerPlayerEntity): the player the host plays, who prints what reaches them.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final String name;
    /** Operator level: 4 in a single-player world with cheats, 0 when deopped. */
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
        super(world);
        this.server = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        server.log((overlay ? "[action bar] " : "[chat] ") + message);
    }

    @Override
    public boolean method_6092(class_1293 effect) {
        server.log("[effect] " + effect);
        return super.method_6092(effect);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean hurt = super.method_5643(source, amount);
        if (hurt) server.log("[hurt] " + name + " took " + amount + " from " + source.method_5529() + ", health " + method_6032());
        return hurt;
    }

    @Override
    protected void method_6078(class_1282 source) {
        // Only logs the death message and skips the parent call, so none of the game's death
        // handling, such as dropping the inventory, runs.
        server.log("[death] " + source.method_5506(this));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " " + method_19538();
    }
}
