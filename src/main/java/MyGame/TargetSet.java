package MyGame;

import javax.microedition.lcdui.game.Sprite;

/**
 * The six targets, enemies 1 to 4 and civilians 5 and 6, and the blood shown after a hit.
 */
public final class TargetSet {
	public GameCanvas midlet;

	public Sprite target1;

	public Sprite target2;

	public Sprite target3;

	public Sprite target4;

	public Sprite target5;

	public Sprite target6;

	public Sprite blood;

	public boolean hit;

	public int animTick;

	public int animDelay;

	/**
	 * The frame sequence of the GameScene.gridCols by gridRows target sheets.
	 */
	public int[] delayFrames = {0, 1, 2};

	public TargetSet(GameCanvas midlet) {
		this.midlet = midlet;
	}
}
