/*
 * Plays level one to a loss. Four casualties leave GameCanvas.ready set, and the fifth clears it
 * while the centre pixel shows the game-over picture and the state is still statePlay. The
 * game-over state follows only after more than 1.8 seconds.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoseTest extends GameHarness {
    @Test
    public void theFifthCasualtyShowsGameOverThenTheOptionsAfterTwoSeconds() {
        start();
        GameScene scene = play();
        Screen.frameRate = 5;
        for (int i = 0; i < 4; i++) {
            hit(scene, false);
        }
        assertTrue("four casualties play on", GameCanvas.ready);
        hit(scene, false);
        // The clock starts at the fifth hit, so the measured delay includes the wait for ready to
        // clear.
        long over = System.currentTimeMillis();
        waitFor("the game to end", () -> !GameCanvas.ready);
        assertEquals("the game-over picture", 0x960000, pixel(Screen.width / 2, Screen.height / 2));
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
        waitFor("the game-over screen", () -> GameCanvas.state == GameCanvas.stateGameOver);
        long shown = System.currentTimeMillis() - over;
        assertTrue("shown after " + shown + " ms", shown > 1800);
        assertFalse(GameCanvas.ready);
    }
}
