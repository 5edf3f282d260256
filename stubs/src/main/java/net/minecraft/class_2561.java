// Stand-in for the host (Minecraft 1.20.1 Text), so the mod builds and runs without the game.
package net.minecraft;

public interface class_2561 {
    /** The plain text, without formatting. */
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }
}
