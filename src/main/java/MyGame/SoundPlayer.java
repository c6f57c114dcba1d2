package MyGame;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's sounds through MMAPI; sound n is the resource /sound/sound<n>.wav. Nothing
 * starts while Screen.soundOn is off.
 */
public final class SoundPlayer {
    private Player player;

    public SoundPlayer(midMain app) {
    }

    /**
     * Plays sound n once.
     */
    public final void playSound(int n) {
        // A loop count of 1 plays once; -1 repeats until stopped.
        start(n, 1);
    }

    /**
     * Plays sound n in a loop until pause.
     */
    public final void playMusic(int n) {
        start(n, -1);
    }

    /**
     * Stops the player last started, whatever n is.
     */
    public final void pause(int n) {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void start(int n, int loopCount) {
        if (!Screen.soundOn) {
            return;
        }
        // The previous player is stopped before a new one replaces it, so only one sound plays at
        // a time.
        pause(n);
        try {
            // Sound 3, for example, is /sound/sound3.wav.
            player = Manager.createPlayer(getClass().getResourceAsStream("/sound/sound" + n + ".wav"), "audio/x-wav");
            player.realize();
            player.setLoopCount(loopCount);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
