/*
 * Covers four ways the game pauses: the left soft key, a tap at the bottom-left corner, another
 * screen being made current, and a size change that swaps width and height. The size change also
 * shows a rotation prompt and ignores FIRE until the size is restored.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class PauseTest extends GameHarness {
    /**
     * Called after each pause, so every step before it must leave the game in a state that FIRE
     * turns back into statePlay.
     */
    static void resume() {
        press(FIRE);
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
    }

    @Test
    public void theSoftKeyTheButtonHidingAndTurningPause() {
        start();
        play();
        press(LEFT_SOFT);
        assertEquals(GameCanvas.statePause, GameCanvas.state);
        resume();
        tap(2, Screen.height - 2);
        assertEquals(GameCanvas.statePause, GameCanvas.state);
        resume();
        // Display changes run on the event thread; making a Form current hides the game canvas,
        // and hiding must pause it.
        onEventThread(() -> Display.getDisplay(app).setCurrent(new Form("a call")));
        waitFor("the game to hide", () -> GameCanvas.state == GameCanvas.statePause);
        onEventThread(() -> Display.getDisplay(app).setCurrent(app.world));
        waitFor("the game to show", () -> current() == app.world);
        resume();
        int width = Screen.width, height = Screen.height;
        onEventThread(() -> app.world.sizeChanged(height, width));
        assertEquals(GameCanvas.statePause, GameCanvas.state);
        assertTrue(texts().contains("PLEASE CHANGE ROTATION"));
        press(FIRE);
        assertEquals("no input while turned", GameCanvas.statePause, GameCanvas.state);
        onEventThread(() -> app.world.sizeChanged(width, height));
        resume();
    }
}
