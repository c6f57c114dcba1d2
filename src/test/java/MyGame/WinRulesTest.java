/*
 * Starts level two with level one already completed and sets the HUD counts directly. The level is
 * won only when enough seconds have passed, casualties are few enough and enough enemies are
 * saved, all at once.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WinRulesTest extends GameHarness {
    @Test
    public void theWinNeedsEnemiesSecondsAndFewCasualtiesTogether() {
        start();
        Progress.complete(0);
        press(FIRE);
        press(RIGHT);
        GameScene scene = play();
        assertEquals(1, Progress.currentLevel);
        HudPanel hud = scene.hudPanel;
        Screen.frameRate = 2;
        // 15 saved is no win at 10 seconds; 3 casualties still block it at 47 seconds, and so do
        // 14 saved with 2 casualties.
        hud.saved = 15;
        waitFor("ten seconds", () -> hud.seconds >= 10);
        assertEquals("too soon", 0, Progress.unlocked[2]);
        hud.casualties = 3;
        waitFor("the time", () -> hud.seconds >= 47);
        assertEquals("too many casualties", 0, Progress.unlocked[2]);
        hud.saved = 14;
        hud.casualties = 2;
        int seconds = hud.seconds;
        waitFor("two seconds more", () -> hud.seconds >= seconds + 2);
        assertEquals("too few enemies", 0, Progress.unlocked[2]);
        hud.saved = 15;
        waitFor("the win", () -> Progress.unlocked[2] == 1);
    }
}
