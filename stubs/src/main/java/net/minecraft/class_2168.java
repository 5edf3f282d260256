// Stand-in for the host (Minecraft 1.20.1 ServerCommandSource): a player's or the console's.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    /** player null: the server console. */
    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_3222 method_44023() {
        return player;
    }

    /** Sends the text to the source, and with broadcastToOps to the other operators too. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        class_2561 text = feedback.get();
        send(text);
        if (!broadcastToOps) return;
        String name = player == null ? "Server" : player.getName();
        for (class_3222 op : server.method_3760().method_14571()) {
            if (op != player && op.permissionLevel >= 2) {
                op.method_7353(class_2561.method_43470("[" + name + ": " + text.getString() + "]").method_27695(class_124.field_1080, class_124.field_1056), false);
            }
        }
    }

    public void method_9213(class_2561 error) {
        send(error);
    }

    private void send(class_2561 text) {
        if (player != null) player.method_7353(text, false);
        else server.log("[console] " + text.getString());
    }
}
