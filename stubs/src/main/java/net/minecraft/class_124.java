// Stand-in for the host (Minecraft 1.20.1 Formatting), so the mod builds and runs without the game.
package net.minecraft;

public enum class_124 {
    field_1051('k'), field_1054('e'), field_1056('o'), field_1063('8'), field_1067('l'), field_1079('4'), field_1080('7');

    public final char code;

    class_124(char code) {
        this.code = code;
    }
}
