// Stand-in for the host (Minecraft 1.20.1 MutableText), so the mod builds and runs without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    public List<class_124> getFormatting() {
        return formatting;
    }

    @Override
    public String getString() {
        return text;
    }

    /** The text with its section-sign formatting codes in front, as the chat shows it. */
    @Override
    public String toString() {
        StringBuilder codes = new StringBuilder();
        for (class_124 f : formatting) codes.append('\u00a7').append(f.code);
        return codes + text;
    }
}
