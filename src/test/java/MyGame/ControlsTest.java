/*
 * Checks the controls screen. It is opened by two DOWN presses and fire, or by a tap on menu item
 * 2. UP or a tap in the middle returns to the menu.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlsTest extends GameHarness {
    @Test
    public void showsTheControlsUntilAKeyOrATap() {
        start();
        press(DOWN);
        press(DOWN);
        press(FIRE);
        assertTrue(texts().contains("B) For Keypad Move The Pointer,"));
        press(UP);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        tapMenuItem(2);
        assertTrue(texts().contains("Controls"));
        tap(Screen.width / 2, Screen.height / 2);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
    }
}
