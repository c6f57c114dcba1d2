/*
 * Checks that firing on the menu item four DOWN presses away ends the MIDlet.
 */
package MyGame;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameHarness {
    @Test
    public void exitEndsTheMidlet() {
        start();
        for (int i = 0; i < 4; i++) {
            press(DOWN);
        }
        display().keyPressed(FIRE);
        display().keyReleased(FIRE);
        waitFor("the emulator's launcher", () -> MIDletBridge.getCurrentMIDlet() != app);
        // A null menu canvas is taken as the sign that destroyApp ran.
        assertNull("destroyApp ran", app.menuCanvas);
    }
}
