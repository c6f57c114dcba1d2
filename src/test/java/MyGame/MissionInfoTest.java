/*
 * During play, both the right soft key and a tap near the bottom-right corner must switch to the
 * mission briefing, which shows the level-one goal, and each time FIRE must return to play.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MissionInfoTest extends GameHarness {
    @Test
    public void theRightSoftKeyOrTheBottomRightButtonShowsTheBriefing() {
        start();
        play();
        press(RIGHT_SOFT);
        assertEquals(GameCanvas.stateMission, GameCanvas.state);
        assertTrue(texts().contains("Kill minimum 20 Enemies."));
        press(FIRE);
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
        tap(Screen.width - 2, Screen.height - 2);
        assertEquals(GameCanvas.stateMission, GameCanvas.state);
        press(FIRE);
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
    }
}
