/*
 * Checks level unlocking. A fresh start opens only level one, and reaching level one's goal shows
 * the mission-over picture and unlocks level two. After a return to the menu the unlock survives a
 * reload, so RIGHT then FIRE starts level two's briefing.
 */
package MyGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProgressTest extends GameHarness {
    @Test
    public void onlyLevelOneIsOpenAtFirstAndAWonLevelOpensTheNextForGood() {
        start();
        assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, Progress.unlocked);
        GameScene scene = play();
        Screen.frameRate = 2;
        // Writes the goal value from SpawnTable.spawnRows[0][1] straight into the saved count
        // instead of playing it out.
        scene.hudPanel.saved = SpawnTable.spawnRows[0][1];
        waitFor("the mission-over picture", () -> pixel(Screen.width / 2, Screen.height / 4) == 0x009600);
        press(LEFT_SOFT);
        press(LEFT_SOFT);
        press(DOWN);
        press(FIRE);
        waitFor("the main menu", () -> MainMenuCanvas.screenState == 0 && current() == app.menuCanvas);
        press(FIRE);
        assertArrayEquals("reloaded from the record store", new int[] {1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, Progress.unlocked);
        press(RIGHT);
        press(FIRE);
        waitFor("level 2's briefing", () -> current() == app.world && GameCanvas.state == GameCanvas.stateMission);
        assertEquals(1, Progress.currentLevel);
        assertTrue(texts().contains("Kill minimum 15 Enemies."));
    }
}
