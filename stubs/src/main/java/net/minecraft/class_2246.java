// Stand-in for the host (Minecraft 1.20.1 Blocks): the blocks the mod places and the ground the host generates.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = block("air", true, false, 0, class_2498.STONE);
    public static final class_2248 field_9975 = block("spruce_planks", false, true, 0, class_2498.WOOD);
    public static final class_2248 field_10075 = block("dark_oak_planks", false, true, 0, class_2498.WOOD);
    public static final class_2248 field_10445 = block("cobblestone", false, true, 0, class_2498.STONE);
    public static final class_2248 field_9989 = block("mossy_cobblestone", false, true, 0, class_2498.STONE);
    public static final class_2248 field_9979 = block("sandstone", false, true, 0, class_2498.STONE);
    public static final class_2248 field_10542 = block("yellow_concrete", false, true, 0, class_2498.STONE);
    public static final class_2248 field_23869 = block("blackstone", false, true, 0, class_2498.STONE);
    public static final class_2248 field_22090 = block("soul_soil", false, true, 0, class_2498.SOUL_SOIL);
    public static final class_2248 field_10504 = block("bookshelf", false, true, 0, class_2498.WOOD);
    public static final class_2248 field_27159 = block("amethyst_block", false, true, 0, class_2498.AMETHYST);
    public static final class_2248 field_10174 = block("sea_lantern", false, true, 15, class_2498.GLASS);
    public static final class_2248 field_10336 = block("torch", false, false, 14, class_2498.WOOD);
    public static final class_2248 field_10099 = new class_2248("wall_torch", false, false, 14, class_2498.WOOD, null, true);
    public static final class_2248 field_17350 = block("campfire", false, false, 15, class_2498.WOOD);
    /**
     * The game's chest state has facing; this one has no properties, so setting facing on it
     * throws.
     */
    public static final class_2248 field_10034 = new class_2248("chest", false, true, 0, class_2498.WOOD, null, false) {
        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new class_2595(pos);
        }
    };
    /**
     * These beds have only facing, without the game's part and occupied properties, and wool step
     * sounds where the game's beds use wood.
     */
    public static final class_2248 field_10069 = new class_2248("red_bed", false, false, 0, class_2498.WOOL, class_3481.field_16443, true);
    public static final class_2248 field_10141 = new class_2248("gray_bed", false, false, 0, class_2498.WOOL, class_3481.field_16443, true);
    public static final class_2248 field_9983 = new class_2248("ladder", false, false, 0, class_2498.WOOD, null, true);
    public static final class_2248 field_10285 = block("glass_pane", false, false, 0, class_2498.GLASS);
    public static final class_2248 field_10343 = block("cobweb", false, false, 0, class_2498.WOOL);
    public static final class_2248 field_10597 = block("vine", false, false, 0, class_2498.GRASS);
    /**
     * Candle has wool sounds here; the game's uses its own candle group.
     */
    public static final class_2248 field_27099 = block("candle", false, false, 0, class_2498.WOOL);
    public static final class_2248 field_10340 = block("stone", false, true, 0, class_2498.STONE);
    public static final class_2248 field_10566 = block("dirt", false, true, 0, class_2498.GRASS);
    public static final class_2248 field_10219 = block("grass_block", false, true, 0, class_2498.GRASS);
    public static final class_2248 field_9987 = block("bedrock", false, true, 0, class_2498.STONE);

    private static class_2248 block(String id, boolean air, boolean opaque, int luminance, class_2498 sounds) {
        return new class_2248(id, air, opaque, luminance, sounds, null, false);
    }
}
