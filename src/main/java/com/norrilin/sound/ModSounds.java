/*
 * Holds three sound events built from ids in the the_last_player namespace, one ambient music box
 * and two jumpscares, for other code to play.
 */
package com.norrilin.sound;

import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class ModSounds {

    public static final class_3414 MUSIC_BOX = class_3414.method_47908(new class_2960("the_last_player", "ambient.music_box"));
    public static final class_3414 THE_ENCOUNTER_JUMPSCARE = class_3414.method_47908(new class_2960("the_last_player", "jumpscare.the_encounter"));
    public static final class_3414 ECHO_REVEAL_JUMPSCARE = class_3414.method_47908(new class_2960("the_last_player", "jumpscare.echo_reveal"));
}
