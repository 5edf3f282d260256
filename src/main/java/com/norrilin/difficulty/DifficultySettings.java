/*
 * Holds one process-wide difficulty level and maps it to fixed tuning numbers. Each getter
 * switches on the current level at the time it is called, so a set() takes effect at the next
 * read.
 */
package com.norrilin.difficulty;

public class DifficultySettings {

    public enum Level {
        EASY, NORMAL, HARD
    }

    /**
     * Static and shared by every caller; NORMAL until set() runs.
     */
    private static Level current = Level.NORMAL;

    public static void set(Level level) {
        current = level;
    }

    public static Level get() {
        return current;
    }

    public static float ambientEventChance() {
        return switch (current) {
            case EASY -> 0.03f;
            case NORMAL -> 0.05f;
            case HARD -> 0.08f;
        };
    }

    public static float rareEventChance() {
        return switch (current) {
            case EASY -> 0.03f;
            case NORMAL -> 0.05f;
            case HARD -> 0.09f;
        };
    }

    /**
     * TheOtherEntity multiplies this by 0.01 per close approach; on HARD, three approaches give
     * 0.01 × 3 × 1.8 = 0.054.
     */
    public static float encounterProbabilityMultiplier() {
        return switch (current) {
            case EASY -> 0.5f;
            case NORMAL -> 1.0f;
            case HARD -> 1.8f;
        };
    }

    public static double encounterDamage() {
        return switch (current) {
            case EASY -> 4.0;
            case NORMAL -> 8.0;
            case HARD -> 12.0;
        };
    }

    public static float loreCooldownMultiplier() {
        return switch (current) {
            case EASY -> 1.5f;
            case NORMAL -> 1.0f;
            case HARD -> 0.5f;
        };
    }
}
