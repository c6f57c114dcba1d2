/*
 * Leaves level one after one window has closed and the next has reached frame 1, then plays again
 * and checks that a window still opens.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecondLevelTest extends GameHarness {
    @Test
    public void aLevelLeftMidCycleOpensItsWindowsWhenPlayedAgain() {
        start();
        GameScene scene = play();
        Screen.frameRate = 5;
        waitFor("an open window", () -> scene.levelView.hitSprite.getFrame() == 6);
        waitFor("the window to close", () -> scene.levelView.hitSprite.getFrame() == 0);
        // Frame 1 is the next window's first step after the closed frame 0, so the pause is
        // pressed partway through a window's cycle.
        Screen.frameRate = 30;
        waitFor("the next window", () -> scene.levelView.hitSprite.getFrame() == 1);
        press(LEFT_SOFT);
        assertTrue("left past the hold", scene.levelView.rows > scene.levelView.health);
        press(DOWN);
        press(FIRE);
        waitFor("the main menu", () -> MainMenuCanvas.screenState == 0 && current() == app.menuCanvas);
        play();
        waitFor("an open window in the second level", () -> scene.levelView.hitSprite.getFrame() == 6);
    }
}
