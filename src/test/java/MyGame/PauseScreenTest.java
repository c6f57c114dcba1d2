/*
 * Exercises the pause screen's RESUME and MENU buttons. Resuming lets the HUD clock run on and
 * keeps the earlier saved count, and tapping the first button resumes. Choosing MENU, by key or by
 * tap, goes through the loading screen to the main menu.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class PauseScreenTest extends GameHarness {
    /**
     * Button i is centred at a third of the height plus three title-font lines per index; for i =
     * 1 and a 20-pixel font, y is height/3 + 62.
     */
    static void tapButton(int i) {
        tap(Screen.width / 2, Screen.height / 3 + 3 * i * Screen.titleFont.getHeight() + 2);
    }

    @Test
    public void resumePlaysOnAndMenuLeavesWithKeysOrTaps() {
        start();
        GameScene scene = play();
        Screen.frameRate = 5;
        hit(scene, true);
        press(LEFT_SOFT);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("RESUME") && shown.contains("MENU"));
        int seconds = scene.hudPanel.seconds;
        press(FIRE);
        waitFor("the clock to run on", () -> scene.hudPanel.seconds > seconds);
        assertEquals(1, scene.hudPanel.saved);
        press(LEFT_SOFT);
        tapButton(0);
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
        press(LEFT_SOFT);
        press(DOWN);
        // Press and release are split around settle(), so the release reaches whatever screen the
        // press led to, and the later check shows it does not pick a menu item.
        display().keyPressed(FIRE);
        settle();
        display().keyReleased(FIRE);
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        waitFor("the main menu", () -> MainMenuCanvas.screenState == 0 && current() == app.menuCanvas);
        settle();
        assertEquals("still the main menu", MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        play();
        press(LEFT_SOFT);
        tapButton(1);
        waitFor("the main menu", () -> MainMenuCanvas.screenState == 0 && current() == app.menuCanvas);
    }
}
