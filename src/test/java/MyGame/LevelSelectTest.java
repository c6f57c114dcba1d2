/*
 * Checks the twelve-cell level select. Every level past the first shows a lock, and the highlight
 * frame follows the keys. The right soft key and a tap in the corner return to the menu, and fire
 * on level 1 opens its briefing.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class LevelSelectTest extends GameHarness {
    /**
     * RGB values with alpha masked off, as pixel returns them.
     */
    static final int LOCK = 0x505050, HIGHLIGHT = 0xFADC00;

    /**
     * Left edge of cell i: a sixteenth of the width, plus a quarter and a sixteenth per column. On
     * a 240-wide screen the columns start at 15, 90 and 165.
     */
    static int cellX(int i) {
        return Screen.width / 16 + i % 3 * (Screen.width / 4 + Screen.width / 16);
    }

    /**
     * Top of cell i: rows is a fifth of the height left under the header, and each grid row steps
     * down by rows plus a fifth of it. On 320 high with unit 32, rows is 49, so the rows start at
     * 48, 106, 164 and 222.
     */
    static int cellY(int i) {
        int rows = (Screen.height - 5 * Screen.unit / 4 - Screen.unit) / 5;
        return 3 * Screen.unit / 2 + i / 3 * (rows + rows / 5);
    }

    @Test
    public void twelveLevelsUnderLocksAHighlightThatMovesAndBackToTheMenu() {
        start();
        press(FIRE);
        for (int i = 0; i < 12; i++) {
            // A point inside the lock picture, offset into the cell by fractions of a unit. Only
            // cell 0 may lack the lock colour there.
            int lock = pixel(cellX(i) + Screen.unit / 2 + Screen.unit / 3, cellY(i) + Screen.unit / 2 + Screen.unit / 4);
            assertEquals("level " + (i + 1), i > 0, lock == LOCK);
        }
        // One pixel above the cell's top lies on the highlight frame.
        assertEquals(HIGHLIGHT, pixel(cellX(0) + 4, cellY(0) - 1));
        press(RIGHT);
        assertNotEquals(HIGHLIGHT, pixel(cellX(0) + 4, cellY(0) - 1));
        assertEquals(HIGHLIGHT, pixel(cellX(1) + 4, cellY(1) - 1));
        press(RIGHT_SOFT);
        assertEquals(MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        press(FIRE);
        tap(Screen.width - 2, Screen.height - 2);
        assertEquals("the corner", MainMenuCanvas.MENU_STATE, MainMenuCanvas.screenState);
        press(FIRE);
        // The highlight left on level 2 appears to be kept across the visits to the menu, so one
        // LEFT brings it back to level 1.
        press(LEFT);
        press(FIRE);
        waitFor("level 1's briefing", () -> current() == app.world && GameCanvas.state == GameCanvas.stateMission);
        assertEquals(0, Progress.currentLevel);
    }
}
