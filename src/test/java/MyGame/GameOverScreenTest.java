/*
 * Plays level 1 until five civilians are hit, then checks the game-over menu. Fire on the
 * preselected RETRY returns to the level's briefing with every counter cleared. After losing
 * again, a tap on MENU opens the level select.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class GameOverScreenTest extends GameHarness {
    @Test
    public void retryReplaysTheLevelFromItsBriefingAndMenuGoesToTheLevelSelect() {
        start();
        GameScene scene = play();
        lose(scene);
        waitFor("the game-over screen", () -> GameCanvas.state == GameCanvas.stateGameOver);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("RETRY") && shown.contains("MENU"));
        press(FIRE);
        waitFor("the briefing again", () -> current() == app.world && GameCanvas.state == GameCanvas.stateMission);
        // Any queued event runs first, so the briefing must outlast the fire release that chose
        // RETRY.
        settle();
        assertEquals("still the briefing", GameCanvas.stateMission, GameCanvas.state);
        assertEquals(0, Progress.currentLevel);
        press(FIRE);
        // Seconds, hits and casualties all start from zero on the retry.
        assertEquals(0, scene.hudPanel.casualties + scene.hudPanel.saved + scene.hudPanel.seconds);
        assertTrue(GameCanvas.ready);
        press(UP);
        lose(scene);
        waitFor("the game-over screen", () -> GameCanvas.state == GameCanvas.stateGameOver);
        // MENU's top is a third of the height plus three title-font lines. Two pixels lower falls
        // inside it, since pointerReleased tests strict bounds.
        tap(Screen.width / 2, Screen.height / 3 + 3 * Screen.titleFont.getHeight() + 2);
        waitFor("the level select", () -> current() == app.menuCanvas && MainMenuCanvas.screenState == MainMenuCanvas.GAME_STATE);
    }
}
