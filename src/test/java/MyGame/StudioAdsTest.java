/*
 * Opens the studio page five times by different routes, each raising the count waitForStudioPage
 * waits for: a menu item by key, another item two above it, taps at the bottom and top centre, and
 * FIRE after LEFT, which leaves the menu in its game state.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StudioAdsTest extends GameHarness {
    @Test
    public void facebookMoreFunBannerAndBarsOpenTheStudioPage() {
        start();
        press(DOWN);
        press(FIRE);
        waitForStudioPage(1);
        settle();
        assertEquals("the full-screen ad hands the menu back", app.menuCanvas, current());
        press(UP);
        press(UP);
        press(FIRE);
        waitForStudioPage(2);
        tap(Screen.width / 2, Screen.height - 2);
        waitForStudioPage(3);
        tapMenuItem(0);
        tap(Screen.width / 2, 2);
        waitForStudioPage(4);
        press(LEFT);
        press(FIRE);
        waitForStudioPage(5);
        assertEquals(MainMenuCanvas.GAME_STATE, MainMenuCanvas.screenState);
    }
}
