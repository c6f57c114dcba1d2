/*
 * Swaps the menu canvas's width and height, then expects the rotation prompt and that neither FIRE
 * nor a tap leaves the menu. After the size is restored, the prompt must be gone and FIRE must
 * start the game.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RotationTest extends GameHarness {
    @Test
    public void askForRotationAndIgnoreInputUntilItTurnsBack() {
        start();
        int width = Screen.width;
        int height = Screen.height;
        onEventThread(() -> app.menuCanvas.sizeChanged(height, width));
        assertTrue(texts().contains("PLEASE CHANGE ROTATION"));
        press(FIRE);
        tapMenuItem(2);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        onEventThread(() -> app.menuCanvas.sizeChanged(width, height));
        assertTrue(texts().isEmpty());
        press(FIRE);
        assertEquals(MainMenuCanvas.GAME_STATE, MainMenuCanvas.screenState);
    }
}
