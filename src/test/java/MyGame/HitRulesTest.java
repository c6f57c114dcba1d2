/*
 * Checks that a hit counts only in a fully open window and only for that window's own target. A
 * tap while the window has just begun opening scores nothing. So do fire and a tap on another
 * target moved under the tap point.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class HitRulesTest extends GameHarness {
    @Test
    public void onlyTheTargetOfKillsInAFullyOpenWindowCounts() {
        start();
        GameScene scene = play();
        Screen.frameRate = 30;
        waitFor("a window starting to open", () -> scene.levelView.hitSprite.getFrame() == 1);
        int x = scene.levelView.spotColumn * cellWidth() + cellWidth() / 2, y = scene.levelView.spotRow * cellHeight() + cellHeight() / 2;
        tap(x, y);
        assertEquals("a half-open window", 0, scene.hudPanel.saved + scene.hudPanel.casualties);

        Screen.frameRate = 5;
        // A spot off cell 0,0 keeps the open window away from point 1,1, where another target is
        // placed.
        waitFor("an open window away from the corner", () -> scene.levelView.hitSprite.getFrame() == 6
                && scene.levelView.spotRow + scene.levelView.spotColumn > 0);
        Sprite[] targets = {scene.targetSet.target1, scene.targetSet.target2, scene.targetSet.target3,
                scene.targetSet.target4, scene.targetSet.target5, scene.targetSet.target6};
        // The next target in order, wrapping from target6 to target1, so it is never the window's
        // own.
        Sprite other = targets[(scene.levelView.targetIndex + 1) % 6];
        other.setPosition(0, 0);
        press(FIRE);
        tap(1, 1);
        assertEquals("the cursor and a tap on another target", 0, scene.hudPanel.saved + scene.hudPanel.casualties);
    }
}
