/*
 * Plays level one from the menu through the help picture to its first windows. It checks that
 * windows open only on cells the layout marks and that the cursor moves while a key is held and
 * stops on release. It also checks that FIRE on a window under the cursor hits the target and that
 * hits update the saved count, the casualty count and the HUD text.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PlayTest extends GameHarness {
    /**
     * Colour of the help picture's centre pixel; once the first window is picked, play must have
     * replaced it.
     */
    static final int HELP = 0x282828;

    @Test
    public void windowsOpenWithTargetsThatKeysAndTapsHit() throws Exception {
        start();
        press(FIRE);
        press(FIRE);
        waitFor("the briefing", () -> current() == app.world);
        press(FIRE);
        sleep(300);
        assertEquals("the help picture", HELP, pixel(Screen.width / 2, Screen.height / 2));
        GameScene scene = app.world.menuScreen;
        assertEquals(0, scene.hudPanel.seconds);
        press(UP);
        waitFor("the first window", () -> scene.levelView.spotPicked);
        assertNotEquals(HELP, pixel(Screen.width / 2, Screen.height / 2));
        Screen.frameRate = 5;

        Set<Integer> cells = new HashSet<>();
        // Collects distinct cells as row * 4 + col until three windows have been seen (row 2, col
        // 1 gives 9), and each must be a non-zero cell of ShapeTables.layoutOne.
        while (cells.size() < 3) {
            waitFor("an open window", () -> scene.levelView.hitSprite.getFrame() == 6);
            int row = scene.levelView.spotRow, col = scene.levelView.spotColumn;
            assertNotEquals(0, ShapeTables.layoutOne[row][col]);
            cells.add(row * 4 + col);
            waitFor("the window to close", () -> scene.levelView.hitSprite.getFrame() == 0);
        }

        // playerCursor is private, so reflection reads it to follow the cursor's position.
        Field field = GameScene.class.getDeclaredField("playerCursor");
        field.setAccessible(true);
        PlayerCursor cursor = (PlayerCursor) field.get(scene);
        display().keyPressed(RIGHT);
        // The key is held until the cursor's right edge passes one cell width, that is until it
        // overlaps the second column.
        waitFor("the cursor to move right", () -> cursor.x + cursor.sprite.getWidth() > cellWidth());
        display().keyReleased(RIGHT);
        display().keyPressed(DOWN);
        waitFor("the cursor to move down", () -> cursor.y + cursor.sprite.getHeight() > cellHeight());
        display().keyReleased(DOWN);
        settle();
        int x = cursor.x, y = cursor.y;
        sleep(50);
        assertEquals("the cursor stands once the key is up", x, cursor.x);
        assertEquals(y, cursor.y);
        // A window may open away from the cursor or be missed, so the loop waits for an open,
        // unhit window whose cell overlaps the cursor's rectangle on both axes and fires until
        // either counter moves.
        while (scene.hudPanel.saved + scene.hudPanel.casualties == 0) {
            waitFor("a window under the cursor", () -> scene.levelView.hitSprite.getFrame() == 6 && !scene.targetSet.hit
                    && scene.levelView.spotColumn * cellWidth() < x + cursor.sprite.getWidth() && x < (scene.levelView.spotColumn + 1) * cellWidth()
                    && scene.levelView.spotRow * cellHeight() < y + cursor.sprite.getHeight() && y < (scene.levelView.spotRow + 1) * cellHeight());
            press(FIRE);
        }
        assertTrue("fire hit the target", scene.targetSet.hit);

        int saved = scene.hudPanel.saved, casualties = scene.hudPanel.casualties;
        hit(scene, true);
        hit(scene, false);
        assertEquals(saved + 1, scene.hudPanel.saved);
        assertEquals(casualties + 1, scene.hudPanel.casualties);
        List<String> hud = texts();
        // The HUD must show both new counts, a best score equal to the new saved count, and the
        // current seconds.
        assertTrue(hud.toString(), hud.contains(String.valueOf(saved + 1)) && hud.contains(String.valueOf(casualties + 1))
                && hud.contains("BEST " + (saved + 1)) && hud.contains("TIME " + scene.hudPanel.seconds));
        assertTrue(scene.hudPanel.seconds > 0);
    }
}
