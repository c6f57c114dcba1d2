/*
 * Checks that taps on locked levels start nothing. Moving left from the first level reaches the
 * cell that requests the studio page, and level 1 still starts. Saved progress also comes back
 * through Progress.load.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LevelRulesTest extends GameHarness {
    @Test
    public void lockedLevelsDoNotStartTheCursorWrapsAndProgressLoadsBack() {
        start();
        press(FIRE);
        press(RIGHT);
        press(FIRE);
        tap(LevelSelectTest.cellX(2) + 4, LevelSelectTest.cellY(2) + 4);
        assertSame("locked levels 2 and 3 start nothing", app.menuCanvas, current());
        assertEquals(MainMenuCanvas.GAME_STATE, MainMenuCanvas.screenState);
        press(LEFT);
        press(LEFT);
        press(FIRE);
        waitForStudioPage(1);
        press(RIGHT);
        press(FIRE);
        waitFor("level 1's briefing", () -> current() == app.world && GameCanvas.state == GameCanvas.stateMission);

        // complete(0) saves "110000000000". reset closes level 2 in memory only, and load reopens
        // it from the saved digits while level 3 stays closed. load only ever opens levels, so the
        // reset must come first.
        Progress.complete(0);
        Progress.reset();
        assertEquals(0, Progress.unlocked[1]);
        Progress.load();
        assertEquals(1, Progress.unlocked[1]);
        assertEquals(0, Progress.unlocked[2]);
    }
}
