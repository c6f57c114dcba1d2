/*
 * Toggles sound from the menu's SOUND item and checks both settings. With sound off, the item
 * shows its off image and a level starts no sound; with sound back on, the next level does start
 * one. soundStarted reads the emulator's player list or finds SoundPlayer errors captured from
 * System.err.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SoundTest extends GameHarness {
    /**
     * Gathers everything written to System.err once the test redirects it, so soundStarted can
     * look for SoundPlayer failures.
     */
    static final ByteArrayOutputStream errors = new ByteArrayOutputStream();

    /** A sound was started: the emulator holds a player, or failed to open one for SoundPlayer. */
    static boolean soundStarted() throws Exception {
        // The players list is a private static field, so reflection reads it with a null instance.
        Field players = MIDletBridge.class.getDeclaredField("players");
        players.setAccessible(true);
        return !((List<?>) players.get(null)).isEmpty() || errors.toString().contains("SoundPlayer");
    }

    @Test
    public void soundOffShowsItsImageAndStartsNoSound() throws Exception {
        System.setErr(new PrintStream(errors, true));
        start();
        // The sample point lies inside the SOUND item's image: with a shorter side of 240, big is
        // 80, x is 60 and y is the edge image height plus 20.
        int big = Math.min(Screen.width, Screen.height) / 3;
        int x = big / 2 + big / 4;
        int y = Screen.edgeImage.getHeight() + big / 4;
        press(DOWN);
        press(DOWN);
        press(DOWN);
        assertEquals("the SOUND item", 0x826478, pixel(x, y));
        press(FIRE);
        assertFalse(Screen.soundOn);
        assertEquals("the sound-off image", 0xDC643C, pixel(x, y));
        press(UP);
        press(UP);
        press(UP);
        play();
        assertFalse(soundStarted());
        press(LEFT_SOFT);
        press(DOWN);
        press(FIRE);
        waitFor("the main menu", () -> MainMenuCanvas.screenState == 0 && current() == app.menuCanvas);
        press(DOWN);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        assertTrue(Screen.soundOn);
        press(UP);
        press(UP);
        press(UP);
        play();
        assertTrue(soundStarted());
    }
}
