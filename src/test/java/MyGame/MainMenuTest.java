/*
 * Drives the main menu by keys and taps. UP from the first item wraps to MORE FUN, which opens the
 * studio page, and DOWN from there wraps to PLAY. RIGHT_SOFT returns to the menu, two DOWNs select
 * CONTROLS (state 2), and tapping item 5 opens ABOUT (state 1).
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainMenuTest extends GameHarness {
    @Test
    public void selectionWrapsOverSevenItemsAndFireOrATapActs() {
        start();
        press(UP);
        press(FIRE);
        waitForStudioPage(1);
        press(DOWN);
        press(FIRE);
        assertEquals("down from MORE FUN wraps to PLAY", MainMenuCanvas.GAME_STATE, MainMenuCanvas.screenState);
        press(RIGHT_SOFT);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        press(DOWN);
        press(DOWN);
        press(FIRE);
        assertEquals("CONTROLS", 2, MainMenuCanvas.screenState);
        press(LEFT);
        tapMenuItem(5);
        assertEquals("ABOUT", 1, MainMenuCanvas.screenState);
    }
}
