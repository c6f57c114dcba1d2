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

	/**
	 * The harness waits for this to be clear before it taps a window.
	 */
	public boolean hit;

	public int animTick;

	/**
	 * Ticks between blood frames, counted in animTick.
	 */
	public int animDelay;

	/**
	 * The frame sequence of the GameScene.gridCols by gridRows target sheets. It keeps to the first
	 * frame: MicroEmulator 2.0.4's Sprite throws on a pixel-level collision of any later frame, and
	 * the fire key tests every target that way.
	 */
	public int[] delayFrames = {0};

	public TargetSet(GameCanvas midlet) {
		this.midlet = midlet;
	}
}
