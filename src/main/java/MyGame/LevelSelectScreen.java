/*
 * Shows a 4 by 3 grid of level tiles with lock icons, a highlight frame under a cursor, top and
 * bottom strips and a back corner. Pressing -5 or tapping an unlocked tile selects that level and
 * opens the game canvas in the mission state. resetLayout loads progress and cursor geometry, and
 * loadImages builds the sprites. paint positions the tiles, and handlePointer hit-tests against
 * those positions, so paint must run before taps count. Because paint draws 12 cells, levelSprites
 * and Progress.unlocked need at least 12 entries.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdBanner;

public final class LevelSelectScreen {
	private midMain game;

	/**
	 * Set by taps and zeroed by resetLayout. paint compares it with Progress.levelCount to choose
	 * where the top strip goes.
	 */
	private int selectedLevel = 0;

	private int gridRows = 4;

	private int gridCols = 3;

	/**
	 * Copied once at construction, and it sizes levelSprites; later changes to Progress.levelCount
	 * do not resize the array.
	 */
	private int levelCount = Progress.levelCount;

	private Sprite[] levelSprites = new Sprite[levelCount];

	private Sprite backSprite;

	private int gridStartX;

	private int gridStartY;

	/**
	 * cursorX and cursorY are the highlight's top-left corner for tile 0; the other cells offset
	 * from them.
	 */
	private int cursorX;

	private int cursorY;

	/**
	 * Values 0 to 11 are grid cells in row order, 12 is the bottom strip and 13 is the top strip.
	 */
	private int cursorIndex;

	/**
	 * A fifth of this value is the vertical gap between tile rows.
	 */
	private int rowSpacing;

	private Sprite lockSprite;

	/**
	 * Counts cells during paint so each tile is checked against its own Progress.unlocked entry.
	 */
	private int cellIndex;

	public LevelSelectScreen(MainMenuCanvas menu) {
		this.game = menu.app;
	}

	public final void loadImages() {
		try {
			for (int i = 0; i < levelCount; i++) {
				// Tiles are a quarter of the width wide. With height 320 and unit 32, their height
				// is (320 - 40 - 32) / 5 = 49.
				Image img0 = Screen.scaleImage(Image.createImage(new StringBuffer()
						.append("/page3/level/square").append(i).append(".png")
						.toString()), Screen.width / 4,
						(Screen.height - 5 * Screen.unit / 4 - Screen.unit) / 5);
				// A load failure ends this loop, leaving later tiles null.
				levelSprites[i] = new Sprite(img0, img0.getWidth(), img0.getHeight());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		Image img2 = null;
		try {
			// The highlight is a quarter unit larger than a tile each way, 68x57 for 60x49 tiles,
			// so it shows as a frame around the tile drawn over it.
			img2 = Screen.scaleImage(Image.createImage("/page3/level/back.png"),
					Screen.width / 4 + Screen.unit / 4,
					(Screen.height - 5 * Screen.unit / 4 - Screen.unit) / 5
							+ Screen.unit / 4);
		} catch (IOException e) {
			e.printStackTrace();
		}
		backSprite = new Sprite(img2, img2.getWidth(), img2.getHeight());

		Image img3 = null;
		try {
			img3 = Screen.scaleImage(Image.createImage("/page3/level/lock.png"),
					Screen.unit, Screen.unit);
		} catch (IOException e) {
			e.printStackTrace();
		}
		lockSprite = new Sprite(img3, img3.getWidth(), img3.getHeight());
	}

	/**
	 * lockSprite is kept; loadImages must run again before paint uses the level sprites.
	 */
	public final void releaseImages() {
		for (int i = 0; i < levelCount; i++) {
			levelSprites[i] = null;
		}
		backSprite = null;
	}

	/**
	 * Reloads progress first so the lock icons drawn by paint match the saved state.
	 */
	public final void resetLayout() {
		selectedLevel = 0;
		Progress.reset();
		Progress.load();

		// With width 240 and unit 32, the cursor is at (11, 44) and paint places tile 0 at (15,
		// 48). That puts the highlight 4 pixels up and left of the tile and 8 pixels larger,
		// framing it evenly.
		gridStartX = Screen.width / 4 / 4;
		gridStartY = 5 * Screen.unit / 4;
		cursorX = gridStartX - Screen.unit / 8;
		cursorY = gridStartY + Screen.unit / 8;
		cursorIndex = 0;
		// With height 320 and unit 32, this is (320 - 40 - 32) / 5 = 49, giving a row gap of 9.
		rowSpacing = (Screen.height - gridStartY - Screen.unit) / 5;
		cellIndex = 0;
	}

	protected final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, Screen.width, Screen.height);
		// Anchor 3 centres both images on the screen centre.
		g.drawImage(game.menuCanvas.background, Screen.width / 2, Screen.height / 2, 3);
		g.drawImage(Screen.centerImage, Screen.width / 2, Screen.height / 2, 3);

		// The highlight is drawn before the tiles so they cover its middle. Each column step adds
		// a tile width plus width/16, and each row step adds a tile height plus rowSpacing/5, the
		// same steps the grid loop uses.
		if (cursorIndex == 0) {
			backSprite.setPosition(cursorX, cursorY);
			backSprite.paint(g);
		}

		if (cursorIndex == 1) {
			backSprite.setPosition(cursorX + levelSprites[0].getWidth()
					+ Screen.width / 16, cursorY);
			backSprite.paint(g);
		}

		if (cursorIndex == 2) {
			backSprite.setPosition(cursorX + 2 * levelSprites[0].getWidth()
					+ 2 * Screen.width / 16, cursorY);
			backSprite.paint(g);
		}

		if (cursorIndex == 3) {
			backSprite.setPosition(cursorX, cursorY + levelSprites[0].getHeight()
					+ rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 4) {
			backSprite.setPosition(cursorX + levelSprites[0].getWidth()
					+ Screen.width / 16, cursorY + levelSprites[0].getHeight()
					+ rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 5) {
			backSprite.setPosition(cursorX + 2 * levelSprites[0].getWidth()
					+ 2 * Screen.width / 16, cursorY + levelSprites[0].getHeight()
					+ rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 6) {
			backSprite.setPosition(cursorX, cursorY + 2 * levelSprites[0].getHeight()
					+ 2 * rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 7) {
			backSprite.setPosition(cursorX + levelSprites[0].getWidth()
					+ Screen.width / 16, cursorY + 2 * levelSprites[0].getHeight()
					+ 2 * rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 8) {
			backSprite.setPosition(cursorX + 2 * levelSprites[0].getWidth()
					+ 2 * Screen.width / 16, cursorY + 2
					* levelSprites[0].getHeight() + 2 * rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 9) {
			backSprite.setPosition(cursorX, cursorY + 3 * levelSprites[0].getHeight()
					+ 3 * rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 10) {
			backSprite.setPosition(cursorX + levelSprites[0].getWidth()
					+ Screen.width / 16, cursorY + 3 * levelSprites[0].getHeight()
					+ 3 * rowSpacing / 5);
			backSprite.paint(g);
		}

		if (cursorIndex == 11) {
			backSprite.setPosition(cursorX + 2 * levelSprites[0].getWidth()
					+ 2 * Screen.width / 16, cursorY + 3
					* levelSprites[0].getHeight() + 3 * rowSpacing / 5);
			backSprite.paint(g);
		}

		// For the two strip cells the highlight sprite is only moved, not painted. An accentColor
		// rectangle the size of edgeImage fills the strip instead, and the strip image is drawn
		// over it later.
		if (cursorIndex == 12) {
			backSprite.setPosition(Screen.width / 2, Screen.height - Screen.unit);
			g.setColor(Screen.accentColor);
			g.fillRect(Screen.unit, Screen.height - Screen.edgeImage.getHeight(),
					Screen.edgeImage.getWidth(), Screen.edgeImage.getHeight());
		}

		if (cursorIndex == 13) {
			backSprite.setPosition(Screen.width / 2, 0);
			g.setColor(Screen.accentColor);
			g.fillRect(Screen.unit, 0, Screen.edgeImage.getWidth(),
					Screen.edgeImage.getHeight());
		}

		// The grid origin is recomputed on every paint: 1.5 units down, with x returning to
		// width/16 at the start of each row.
		gridStartY = Screen.unit + Screen.unit / 2;
		int spriteIndex = 0;
		cellIndex = 0;
		for (int row = 0; row < gridRows; row++) {
			gridStartX = Screen.width / 16;
			for (int col = 0; col < gridCols; col++) {
				levelSprites[spriteIndex].setPosition(gridStartX, gridStartY);
				levelSprites[spriteIndex].paint(g);
				// Stops spriteIndex at levelCount.
				if (spriteIndex < levelCount) {
					spriteIndex++;
				}
				// The lock sits a third of its width and a quarter of its height inside the tile's
				// corner.
				if (Progress.unlocked[cellIndex] == 0) {
					lockSprite.setPosition(gridStartX + lockSprite.getWidth() / 3,
							gridStartY + lockSprite.getHeight() / 4);
					lockSprite.paint(g);
				}
				gridStartX += levelSprites[0].getWidth() + Screen.width / 16;
				cellIndex++;
			}
			gridStartY += levelSprites[0].getHeight() + rowSpacing / 5;
		}

		// Strips use the banner image when one is loaded, else edgeImage. When selectedLevel
		// equals levelCount, the top strip moves to mid-height with anchor 6, vertical centre and
		// left.
		if (AdBanner.bannerImage != null) {
			if (selectedLevel != Progress.levelCount) {
				g.drawImage(AdBanner.bannerImage, Screen.unit, 0, 20);
				g.drawImage(AdBanner.bannerImage, Screen.unit, Screen.height
						- AdBanner.bannerImage.getHeight(), 20);
			} else {
				g.drawImage(AdBanner.bannerImage, Screen.unit, Screen.height / 2, 6);
				g.drawImage(AdBanner.bannerImage, Screen.unit, Screen.height
						- AdBanner.bannerImage.getHeight(), 20);
			}
		} else if (selectedLevel != Progress.levelCount) {
			g.drawImage(Screen.edgeImage, Screen.unit, 0, 20);
			g.drawImage(Screen.edgeImage, Screen.unit, Screen.height
					- Screen.edgeImage.getHeight(), 20);
		} else {
			g.drawImage(Screen.edgeImage, Screen.unit, Screen.height / 2, 6);
			g.drawImage(Screen.edgeImage, Screen.unit, Screen.height
					- Screen.edgeImage.getHeight(), 20);
		}

		// The back corner is anchored at the bottom-right screen corner.
		g.drawImage(Screen.cornerImage, Screen.width, Screen.height, Graphics.BOTTOM | Graphics.RIGHT);
	}

	public final void handleKey(int code) {
		switch (code) {
			case -2 :
			case -1 :
				return;
			// Code -7 returns to the main menu by setting screenState to 0.
			case -7 :
				MainMenuCanvas.screenState = 0;
				return;
			case -6 :
				return;
			case -5 :
				// On a tile, only an unlocked level starts. On the strip cells 12 and 13,
				// Advertisement is called instead.
				if (cursorIndex < Progress.levelCount) {
					if (Progress.unlocked[cursorIndex] == 1) {
						Progress.selectLevel(cursorIndex);
						game.Display(Screen.gameScreen, GameCanvas.stateMission);
					}
				} else {
					game.Advertisement();
				}
				return;
			case -4 :
				// Cursor steps wrap between 13 and 0. With levelCount 12, code -4 walks 0 to 11,
				// then 12, 13 and back to 0, and -3 walks the same order in reverse.
				if (cursorIndex == 13) {
					cursorIndex = 0;
				} else if (cursorIndex <= Progress.levelCount) {
					cursorIndex++;
				}
				return;
			case -3 :
				if (cursorIndex == 0) {
					cursorIndex = 13;
				} else if (cursorIndex > 0) {
					cursorIndex--;
				}
				return;
		}
	}

	protected final void handlePointer(int px, int py) {
		if (px > Screen.width - Screen.cornerImage.getWidth()
				&& py > Screen.height - Screen.cornerImage.getHeight()) {
			MainMenuCanvas.screenState = 0;
		} else if (AdBanner.bannerImage != null) {
			if (px > 0 && py < AdBanner.bannerImage.getHeight()) {
				game.Advertisement();
			} else if (px > 0
					&& py > Screen.height - AdBanner.bannerImage.getHeight()) {
				game.Advertisement();
			}
		} else if (px > 0 && py < Screen.edgeImage.getHeight()) {
			game.Advertisement();
		} else if (px > 0 && py > Screen.height - Screen.edgeImage.getHeight()) {
			game.Advertisement();
		}

		// Hit-testing uses the positions set by the last paint call.
		for (int i = 0; i < levelCount; i++) {
			if (px > levelSprites[i].getX()
					&& px < levelSprites[i].getX() + levelSprites[i].getWidth()
					&& py > levelSprites[i].getY()
					&& py < levelSprites[i].getY() + levelSprites[i].getHeight()) {
				selectedLevel = i;
				if (selectedLevel < Progress.levelCount) {
					if (Progress.unlocked[selectedLevel] == 1) {
						Progress.selectLevel(selectedLevel);
						// Pushing i past levelCount ends the loop after the first unlocked match.
						i = levelCount + 1;
						game.Display(Screen.gameScreen, GameCanvas.stateMission);
					}
				} else {
					game.Advertisement();
				}
			}
		}
	}

	static {
		String[] levelNames = {"LEVEL 1", "LEVEL 2", "LEVEL 3", "LEVEL 4", "LEVEL 5",
				"LEVEL 6", "MORE FUN"};
	}
}
