package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The play HUD: terrorists hit and the best count on the left, casualties on the right, and the
 * seconds played.
 */
public final class HudPanel {
	public GameCanvas midlet;

	public Image leftPanel;

	public Image rightPanel;

	public Sprite coinSprite;

	public Sprite lifeSprite;

	/**
	 * The coin and life sheets are frameCols by frameRows frames, shown in frameOrder.
	 */
	public int frameCols = 3;

	public int frameRows = 1;

	public int[] frameOrder = {0, 1, 2};

	public int coinX;

	public int timeY;

	public int coins;

	public int saved;

	public int casualties;

	/**
	 * The best terrorist count, kept in Prefs under highTerroristCount.
	 */
	public int terroristCount;

	public int seconds;

	public int secondTick;

	public int secondTicks;

	public int hudCounter;

	public int animDelay;

	public int animTick;

	public int hudFlag;

	public int hudSpare;

	public int hudSpare2;

	public HudPanel(GameCanvas midlet) {
		this.midlet = midlet;
	}

	/**
	 * A terrorist hit; a count past the best is stored as the new best.
	 */
	public final void addCoin() {
		coins++;
		saved++;
		// saved counts this round's hits and terroristCount is the best. The store is written only
		// when the best is beaten, not on every hit.
		if (saved > terroristCount) {
			terroristCount = saved;
			Prefs.set("highTerroristCount", String.valueOf(terroristCount));
		}
	}

	/**
	 * A civilian hit; the fifth ends the game.
	 */
	public final void addLife() {
		// This only counts; nothing here ends the game.
		casualties++;
	}

	public final void paint(Graphics g) {
		// Centres one line of Screen.font in the left panel. The right panel's text reuses this y,
		// so it lines up only if both panels are equally tall.
		int textY = (leftPanel.getHeight() - Screen.font.getHeight()) / 2;
		g.setFont(Screen.font);
		g.setColor(255, 255, 255);
		g.drawImage(leftPanel, 0, 0, Graphics.TOP | Graphics.LEFT);
		coinSprite.setPosition(0, 0);
		coinSprite.paint(g);
		// The count starts 2 pixels right of the icon.
		g.drawString(String.valueOf(coins), coinSprite.getWidth() + 2, textY, Graphics.TOP | Graphics.LEFT);
		g.drawImage(rightPanel, coinX, 0, Graphics.TOP | Graphics.LEFT);
		lifeSprite.setPosition(coinX, 0);
		lifeSprite.paint(g);
		g.drawString(String.valueOf(casualties), coinX + lifeSprite.getWidth() + 2, textY, Graphics.TOP | Graphics.LEFT);
		// The time sits under the left panel and the best count under the right, at column coinX.
		g.drawString("TIME " + seconds, 0, timeY, Graphics.TOP | Graphics.LEFT);
		g.drawString("BEST " + terroristCount, coinX, timeY, Graphics.TOP | Graphics.LEFT);
	}
}
