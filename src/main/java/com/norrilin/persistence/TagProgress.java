package com.norrilin.persistence;

import net.minecraft.class_3222;

// conta e incrementa i progressi del player tramite i suoi command tag
public class TagProgress {

    /**
     * Any tag that starts with prefix is counted, whatever follows it. A player with no matching
     * tags gives 0.
     */
    public static int count(class_3222 player, String prefix) {
        int count = 0;
        for (String tag : player.method_5752()) {
            if (tag.startsWith(prefix)) count++;
        }
        return count;
    }

    // aggiunge il tag con l'indice successivo (prefisso + numero)
    public static int increment(class_3222 player, String prefix) {
        // With tags prefix1 and prefix2 present, count is 2 and the added tag is prefix3.
        int next = count(player, prefix) + 1;
        player.method_5780(prefix + next);
        return next;
    }
}
