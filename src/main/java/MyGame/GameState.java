package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameState {
	public GameCanvas owner;

	public Image image;

	public int offsetX;

	public int rows;

	public int cols;

	public int count;

	public int windowFrameRows = 1;

	public int windowFrameCols = 4;

	public Sprite idleSprite;

	public Sprite walkSprite;

	public Sprite hitSprite;

	public Sprite deadSprite;

	public Sprite jumpSprite;

	public Sprite attackSprite;

	public int spotRow;

	public int spotColumn;

	public int frame;

	public int delay;

	public int direction;

	public int health;

	public boolean spotPicked;

	/**
	 * The opening window's frames, one a step; update waits for the seventh, index 6.
	 */
	public int[] openSequence = {0, 0, 1, 1, 2, 2, 3};

	public int targetIndex;

	public int civilians;

	public int enemies;

	public int[][] grid;

	public int spotIndex;

	public GameState(GameCanvas canvas) {
		this.owner = canvas;
	}

	/**
	 * Copies a cols x count block into ShapeTables.currentLayout; source must be at least that large
	 * in both dimensions.
	 */
	public final void copyGrid(int[][] source) {
		for (int i = 0; i < cols; i++) {
			for (int j = 0; j < count; j++) {
				ShapeTables.currentLayout[i][j] = source[i][j];
			}
		}
	}

	/**
	 * Draws the background and the 4 by 4 cells of ShapeTables.currentLayout: 1 a building floor, 2 a
	 * hut floor, each with a closed window, and 5 a rooftop on the column below it. Once a spot is
	 * picked (spotRow, spotColumn), it draws there the opening window, the target of index
	 * targetIndex and, after a hit, the blood.
	 */
	public final void paint(Graphics g) {
		int cellWidth = Screen.width / 4;
		int cellHeight = Screen.height / 4 - Screen.margin / 4;
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				int code = ShapeTables.currentLayout[row][col];
				if (code == 1 || code == 2) {
					paintAt(g, code == 1 ? idleSprite : walkSprite, col * cellWidth, row * cellHeight);
					paintAt(g, jumpSprite, col * cellWidth, row * cellHeight);
				} else if (code == 5) {
					paintAt(g, deadSprite, col * cellWidth, (row + 1) * cellHeight - deadSprite.getHeight());
				}
			}
		}
		if (spotPicked) {
			TargetSet targets = owner.menuScreen.targetSet;
			Sprite[] all = {targets.target1, targets.target2, targets.target3, targets.target4,
					targets.target5, targets.target6};
			paintAt(g, attackSprite, spotColumn * cellWidth, spotRow * cellHeight);
			paintAt(g, hitSprite, spotColumn * cellWidth, spotRow * cellHeight);
			paintAt(g, all[targetIndex], spotColumn * cellWidth, spotRow * cellHeight);
			if (targets.hit) {
				paintAt(g, targets.blood, spotColumn * cellWidth, spotRow * cellHeight);
			}
		}
	}

	private void paintAt(Graphics g, Sprite sprite, int x, int y) {
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
