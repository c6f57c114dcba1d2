package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The cursor that keys move over the level; fire hits the target under it.
 */
public final class PlayerCursor {
	/**
	 * 0 left, 1 right, 2 stand, 3 up, 4 down.
	 */
	public static int moveDirection = 2;

	public Sprite sprite;

	public int x;

	public int y;

	public PlayerCursor(GameCanvas canvas) {
	}

	public final void paint(Graphics g) {
		// The sprite is placed on every paint, so move the cursor by changing x and y.
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
