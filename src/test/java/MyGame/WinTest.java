/*
 * Scores saved hits on level one until the goal from SpawnTable.spawnRows[0][1] is met, then
 * expects the mission-over picture, level two unlocked, and the unlock flags stored under
 * unlockedLevels as one digit per level.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WinTest extends GameHarness {
    @Test
    public void meetingTheGoalsShowsMissionOverAndOpensTheNextLevel() {
        start();
        GameScene scene = play();
        Screen.frameRate = 2;
        while (scene.hudPanel.saved < SpawnTable.spawnRows[0][1]) {
            hit(scene, true);
        }
        waitFor("the mission-over picture", () -> pixel(Screen.width / 2, Screen.height / 4) == 0x009600);
        assertEquals(1, Progress.unlocked[1]);
        assertEquals("saved", "110000000000", Prefs.get("unlockedLevels"));
    }
}
