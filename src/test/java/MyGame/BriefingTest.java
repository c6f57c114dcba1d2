/*
 * Checks level 1's briefing, opened from the level select. It must show the civilian limit, the
 * enemy goal and the time limit, and a tap on its start button must begin play.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class BriefingTest extends GameHarness {
    @Test
    public void showsTheLevelsSpawnRowAndTheStartButtonPlays() {
        start();
        press(FIRE);
        // Four pixels into the first cell, as LevelSelectTest lays the cells out.
        tap(LevelSelectTest.cellX(0) + 4, LevelSelectTest.cellY(0) + 4);
        waitFor("the briefing", () -> current() == app.world && GameCanvas.state == GameCanvas.stateMission);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("Kill maximum 4 Civilians.") && shown.contains("Kill minimum 20 Enemies.")
                && shown.contains("Complete mission within 60 sec."));
        int button = Math.min(Screen.width, Screen.height);
        // The tap lands halfway down a button 0.15625 of the shorter side tall, whose top is three
        // units above the bottom. On 240 by 320 with unit 32, that is 320 - 96 + 18 = 242.
        tap(Screen.width / 2, Screen.height - 3 * Screen.unit + (int) (0.15625 * button) / 2);
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
    }
}
