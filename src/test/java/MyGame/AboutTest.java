/*
 * Checks the about screen. Reached by keys or by a tap on menu item 5, it draws the MIDlet's name,
 * version, author, contact line and disclaimer, and fire or a tap returns to the menu.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class AboutTest extends GameHarness {
    @Test
    public void showsTheMidletAttributesUntilAKeyOrATap() {
        start();
        press(UP);
        press(UP);
        press(FIRE);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("MyGame") && shown.contains("Version 1.0") && shown.contains("By MyGame Studio"));
        assertTrue(shown.contains("support@studio.example") && shown.contains("DISCLAIMER"));
        // The assertion message holds that an ad shown on entry has handed the display back to the
        // menu canvas, which draws the about text.
        assertEquals("the full-screen ad hands the screen back", app.menuCanvas, current());
        press(FIRE);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        tapMenuItem(5);
        assertEquals(1, MainMenuCanvas.screenState);
        // A tap near the corner closes the screen just as fire did.
        tap(1, 1);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
    }
}
