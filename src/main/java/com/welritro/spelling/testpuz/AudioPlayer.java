/*
 * Plays a sound at the given volume only while the static isEnabled flag is set.
 */
package com.welritro.spelling.testpuz;

import com.badlogic.gdx.audio.Sound;

public class AudioPlayer {
    public static boolean isEnabled;

    public static void playSound (Sound sound, float volume) {
        if (isEnabled) {
            sound.play(volume);
        }
    }
}
