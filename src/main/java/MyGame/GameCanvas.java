/*
 * Routes each frame and input event to one of four views chosen by the static state field: play,
 * pause and game over (both drawn over play), and a mission briefing drawn here from
 * missionScreen's images. loadResources must run before enterState, which reads the start image's
 * width. enterState then resets the sub-screens, places the start button, switches to the briefing
 * and shows this canvas. update advances the active view and repaints synchronously. When the
 * canvas size stops matching Screen's stored size, input is ignored and paint shows a rotation
 * prompt instead.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdBanner;

/**
 * Canvas that routes painting and input to the play, pause, game-over and mission screens according
 * to the static state.
 */
public final class GameCanvas extends Canvas {
	/**
	 * Supplies the Display used by enterState and the sound that hideNotify pauses.
	 */
	public midMain midlet;

	public static int statePlay = 1;

	public static int statePause = 2;

	public static int stateGameOver = 3;

	public static int stateMission = 5;

	/**
	 * Static and public, so other classes can switch views by assigning it; paint, update and
	 * every input handler here branch on it.
	 */
	public static int state;

	public GameScene menuScreen;

	public HelpScreen helpScreen;

	private OptionsScreen optionsScreen;

	private ResourceHolder missionScreen;

	public static boolean ready = true;

	public GameCanvas(midMain midlet) {
		this.midlet = midlet;
		setFullScreenMode(true);
		menuScreen = new GameScene(this);
		helpScreen = new HelpScreen(this);
		optionsScreen = new OptionsScreen(this);
		missionScreen = new ResourceHolder(this);
	}

	/**
	 * The rotation counts as correct when either dimension still matches. For a stored 240x320
	 * size, a report of 320x240 matches neither, so rotationOk turns false. A bad rotation during
	 * play also sends the game back to its menu.
	 */
	protected final void sizeChanged(int width, int height) {
		if (width == Screen.width || height == Screen.height) {
			Screen.rotationOk = true;
		} else {
			Screen.rotationOk = false;
			if (state == statePlay) {
				menuScreen.goToMenu();
			}
		}
	}

	/**
	 * Each image load has its own catch, so a missing file leaves only that field unchanged and
	 * the later loads still run.
	 */
	public final void loadResources() {
		try {
			menuScreen.loadImages();
			helpScreen.loadAssets();
			ResourceHolder screen = missionScreen;
			try {
				Screen.scaleImage(Image.createImage("/page3/level/bg.png"),
						Screen.width, Screen.height);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// Both briefing images are scaled from the shorter side. For a 240x320 portrait
				// screen that gives 100 by 37 pixels, from 0.41666... times 240 and 0.15625 times
				// 240 truncated.
				if (Screen.height < Screen.width) {
					screen.iconImage = Screen.scaleImage(Image
							.createImage("/page3/level/start.png"),
							(int) (0.4166666666666667 * Screen.height),
							(int) (0.15625 * Screen.height));
				} else {
					screen.iconImage = Screen.scaleImage(Image
							.createImage("/page3/level/start.png"),
							(int) (0.4166666666666667 * Screen.width),
							(int) (0.15625 * Screen.width));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (Screen.height < Screen.width) {
					screen.overlayImage = Screen.scaleImage(Image
							.createImage("/page3/level/mission.png"),
							(int) (0.4166666666666667 * Screen.height),
							(int) (0.15625 * Screen.height));
				} else {
					screen.overlayImage = Screen.scaleImage(Image
							.createImage("/page3/level/mission.png"),
							(int) (0.4166666666666667 * Screen.width),
							(int) (0.15625 * Screen.width));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only iconImage is cleared here. enterState and the briefing paint both read its size, so
	 * loadResources must run again before the next enterState.
	 */
	public final void unloadResources() {
		menuScreen.releaseImages();
		helpScreen.unloadAssets();
		missionScreen.iconImage = null;
	}

	public final void enterState() {
		Screen.activeScreen = Screen.gameScreen;
		ready = true;
		menuScreen.resetLevel();
		helpScreen.enter();
		optionsScreen.enter();
		ResourceHolder screen = missionScreen;
		// frame and count hold the start button's x and y. It is centred across and placed 3 units
		// above the bottom; with width 240 and a 100-pixel icon, x is 70.
		screen.frame = Screen.width / 2 - screen.iconImage.getWidth() / 2;
		screen.count = Screen.height - 3 * Screen.unit;
		state = stateMission;
		// The frame rate is 50 after a tap in the main menu and 70 otherwise.
		if (MainMenuCanvas.tapped) {
			Screen.frameRate = 50;
		} else {
			Screen.frameRate = 70;
		}

		// The canvas is shown last, so its first paint already sees the briefing state and the
		// placed button.
		Display.getDisplay(midlet).setCurrent(this);
	}

	/**
	 * The pause and game-over screens are drawn over the game, so the game is painted first.
	 */
	protected final void paint(Graphics g) {
		if (Screen.rotationOk) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, Screen.width, Screen.height);
			if (state == statePlay) {
				menuScreen.paint(g);
			} else if (state == statePause) {
				menuScreen.paint(g);
				helpScreen.paint(g);
			} else if (state == stateGameOver) {
				menuScreen.paint(g);
				optionsScreen.paint(g);
			} else if (state == stateMission) {
				// The briefing fills the panel colour, then draws a black rounded panel inset a
				// quarter unit, the start button and the centred mission title. Below them go
				// three goals read from columns 0, 1 and 2 of the current level's SpawnTable row,
				// one titleFont height apart, starting 4 units down.
				ResourceHolder screen = missionScreen;
				Graphics g2 = g;
				g2.setColor(Screen.panelColor);
				g2.fillRect(0, 0, Screen.width, Screen.height);
				g2.setColor(0);
				g2.fillRoundRect(Screen.unit / 4, Screen.unit / 4, Screen.width
						- Screen.unit / 2, Screen.height - Screen.unit / 2, 5, 5);
				g2.drawImage(screen.iconImage, screen.frame, screen.count, 0);
				g2.setColor(Screen.panelColor);
				g2.setFont(Screen.titleFont);
				g2.drawImage(screen.overlayImage,
						Screen.width / 2 - screen.overlayImage.getWidth() / 2,
						Screen.unit, 0);
				g2.drawImage(screen.iconImage, screen.frame, screen.count, 20);
				g2.setColor(255, 255, 255);
				g2.setFont(Screen.bodyFont);
				g2.drawString(
						new StringBuffer().append("Kill maximum ")
								.append(SpawnTable.spawnRows[Progress.currentLevel][0])
								.append(" Civilians.").toString(), Screen.unit / 2,
						4 * Screen.unit, 20);
				g2.drawString(
						new StringBuffer().append("Kill minimum ")
								.append(SpawnTable.spawnRows[Progress.currentLevel][1])
								.append(" Enemies.").toString(), Screen.unit / 2, 4
								* Screen.unit + Screen.titleFont.getHeight(),
						20);
				g2.drawString(
						new StringBuffer().append("Complete mission within ")
								.append(SpawnTable.spawnRows[Progress.currentLevel][2])
								.append(" sec.").toString(), Screen.unit / 2, 4
								* Screen.unit + 2 * Screen.titleFont.getHeight(),
						20);
			}
		} else {
			// The prompt is centred using Screen.height across and Screen.width down, the stored
			// dimensions swapped, matching a device turned away from the expected orientation.
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);
			g.setFont(Screen.titleFont);
			g.drawString("PLEASE CHANGE ROTATION",
					(Screen.height - Screen.titleFont
							.stringWidth("PLEASE CHANGE ROTATION")) / 2,
					(Screen.width - Screen.titleFont.getHeight()) / 2, 0);
		}
	}

	/**
	 * Presses reach only the play, pause and game-over screens; the briefing reacts to releases
	 * alone.
	 */
	protected final void keyPressed(int keyCode) {
		if (Screen.rotationOk) {
			if (state == statePlay) {
				menuScreen.keyPressed(keyCode);
			} else if (state == statePause) {
				helpScreen.keyPressed(keyCode);
			} else if (state == stateGameOver) {
				optionsScreen.keyPressed(keyCode);
			}
		}
	}

	protected final void keyReleased(int keyCode) {
		if (Screen.rotationOk) {
			if (state == statePlay) {
				menuScreen.keyReleased(keyCode);
			} else if (state == statePause) {
				helpScreen.keyReleased(keyCode);
			} else if (state == stateGameOver) {
				optionsScreen.keyReleased(keyCode);
			} else if (state == stateMission) {
				ResourceHolder screen = missionScreen;
				// Only code -5 changes anything here; every other listed code and any unlisted
				// code leave the briefing as it is.
				switch (keyCode) {
					case -2 :
					case -1 :
						return;
					case -7 :
					case -6 :
						return;
					// Fire on the briefing starts play and plays sound 1.
					case -5 :
						state = statePlay;
						screen.app.sound.playSound(1);
						return;
					case -4 :
					case -3 :
						return;
				}
			}
		}
	}

	/**
	 * Only the play screen receives presses and drags.
	 */
	protected final void pointerPressed(int px, int py) {
		if (Screen.rotationOk) {
			if (state == statePlay) {
				menuScreen.pointerPressed(px, py);
			}
		}
	}

	protected final void pointerReleased(int px, int py) {
		if (Screen.rotationOk) {
			if (state == statePlay) {
				menuScreen.pointerReleased(px, py);
			} else if (state == statePause) {
				helpScreen.pointerReleased(px, py);
			} else if (state == stateGameOver) {
				optionsScreen.pointerReleased(px, py);
			} else if (state == stateMission) {
				ResourceHolder screen = missionScreen;
				// A tap in the bottom-right corner does nothing here. Otherwise, a tap in the top
				// or bottom strip calls Advertisement. The strip is the banner's height when a
				// banner image exists, else edgeImage's height. px > 0 excludes the first column.
				if (px > Screen.width - Screen.cornerImage.getWidth()
						&& py > Screen.height - Screen.cornerImage.getHeight()) {
				} else if (AdBanner.bannerImage != null) {
					if (px > 0 && py < AdBanner.bannerImage.getHeight()) {
						screen.app.Advertisement();
					} else if (px > 0
							&& py > Screen.height - AdBanner.bannerImage.getHeight()) {
						screen.app.Advertisement();
					}
				} else if (px > 0 && py < Screen.edgeImage.getHeight()) {
					screen.app.Advertisement();
				} else if (px > 0 && py > Screen.height - Screen.edgeImage.getHeight()) {
					screen.app.Advertisement();
				}
				// This start-button test runs whether or not a strip was hit. Its bounds are
				// strict, so the button's edge pixels miss.
				if (px > screen.frame
						&& px < screen.frame + screen.iconImage.getWidth()
						&& py > screen.count
						&& py < screen.count + screen.iconImage.getHeight()) {
					state = statePlay;
					screen.app.sound.playSound(1);
				}
			}
		}
	}

	public final void pointerDragged(int px, int py) {
		if (Screen.rotationOk) {
			if (state == statePlay) {
				menuScreen.pointerDragged(px, py);
			}
		}
	}

	protected final void hideNotify() {
		super.hideNotify();
		// Moves from play to the pause screen and pauses sound 1 when the canvas is hidden.
		if (state == statePlay) {
			state = statePause;
			midlet.sound.pause(1);
		}
	}

	protected final void showNotify() {
		super.showNotify();
	}

	/**
	 * The briefing and the rotation prompt have no update step but are still repainted on every
	 * call.
	 */
	public final void update() {
		if (Screen.rotationOk) {
			if (state == statePlay) {
				menuScreen.update();
			} else if (state == statePause) {
				helpScreen.update();
			} else if (state == stateGameOver) {
				optionsScreen.update();
			}
		}
		repaint();
		// serviceRepaints blocks until the pending paint finishes, so each update call completes
		// its frame before returning.
		serviceRepaints();
	}
}
