/*
 * Checks the two text helpers: page must round-trip its text through a JSON text component, and
 * corrupt must keep or replace characters according to the chance it is given.
 */
package com.norrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrilin.util.BookUtil;

import net.minecraft.class_5819;

import org.junit.jupiter.api.Test;

class BookUtilTest {

    @Test
    void pageIsAJsonTextComponent() {
        // The text holds newlines, quotes and a non-ASCII dash, so the round trip also tests JSON
        // escaping.
        String text = "NIGHT 1\n\nShe said \"run\" \u2014 M.";
        JsonObject page = new Gson().fromJson(BookUtil.page(text), JsonObject.class);
        assertEquals(text, page.get("text").getAsString());
    }

    @Test
    void corruptKeepsOrSwapsEveryNonSpaceCharacter() {
        String message = "Are you sure you're alone?";
        // With amount 0 the random check never passes, so the message comes back unchanged.
        assertEquals(message, BookUtil.corrupt(message, 0f, class_5819.method_43047()));

        String corrupted = BookUtil.corrupt(message, 1f, class_5819.method_43047());
        assertEquals(message.length(), corrupted.length());
        for (int i = 0; i < message.length(); i++) {
            // The glitch characters are block symbols that never occur in this ASCII message, so
            // every non-space character must differ after the swap.
            if (message.charAt(i) == ' ') assertEquals(' ', corrupted.charAt(i));
            else assertNotEquals(message.charAt(i), corrupted.charAt(i));
        }
    }
}
