package MyGame;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameState {
	public GameCanvas owner;

	public Image image;

	public int offsetX;

	public int rows;

	public int cols;

	public int count;

	public int speed = 1;

	public int maxHealth = 4;

	public Sprite idleSprite;

	public Sprite walkSprite;

	public Sprite hitSprite;

	public Sprite deadSprite;

	public Sprite jumpSprite;

	public Sprite attackSprite;

	public int score;

	public int timer;

	public int frame;

	public int delay;

	public int direction;

	public int health;

	public boolean alive;

	/**
	 * Seven entries, one for each name in the level-select name list.
	 */
	public int[] levelOrder = {0, 0, 1, 1, 2, 2, 3};

	public int kills;

	public int civilians;

	public int enemies;

	public int[][] grid;

	public int level;

	public GameState(GameCanvas canvas) {
		this.owner = canvas;
	}

	/**
	 * Copies a cols x count block into ShapeTables.emptyLayout; source must be at least that large
	 * in both dimensions.
	 */
	public final void copyGrid(int[][] source) {
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < count; j++) {
				ShapeTables.emptyLayout[i][j] = source[i][j];
			}
		}
	}
}
