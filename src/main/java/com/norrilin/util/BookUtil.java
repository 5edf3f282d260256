package com.norrilin.util;

import com.google.gson.JsonObject;

import net.minecraft.class_5819;

/**
 * Text helpers for the written books and messages the mod hands out.
 */
public class BookUtil {

    private static final char[] GLITCH_CHARS = {'\u2591', '\u2592', '\u2593', '\u2588', '\u258C', '\u2590', '\u25A0'};

    /** The JSON text component a written book stores as one page. */
    public static String page(String text) {
        JsonObject component = new JsonObject();
        component.addProperty("text", text);
        return component.toString();
    }

    /**
     * Swaps each character that is not white space, with chance amount, for a glitch character
     * drawn with random. An amount of 0 gives the message back unchanged.
     */
    public static String corrupt(String message, float amount, class_5819 random) {
        StringBuilder result = new StringBuilder(message.length());
        for (char c : message.toCharArray()) {
            if (!Character.isWhitespace(c) && random.method_43057() < amount) {
                result.append(GLITCH_CHARS[random.method_43048(GLITCH_CHARS.length)]);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
