package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The in-game pause menu, drawn over the game: RESUME plays on, MENU leaves for the main menu.
 */
public final class HelpScreen {
	private GameCanvas canvas;

	private Image buttonImage;

	private int selected;

	private String[] labels = {"RESUME", "MENU"};

	public HelpScreen(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public final void loadAssets() {
		try {
			// Half the screen wide and two title lines tall. paint and pointerReleased take the
			// button size from this image, so loadAssets must run before either.
			buttonImage = Screen.scaleImage(Image.createImage("/reusable/button.png"),
					Screen.width / 2, 2 * Screen.titleFont.getHeight());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void unloadAssets() {
		buttonImage = null;
	}

	public final void enter() {
		selected = 0;
	}

	public final void update() {
	}

	/**
	 * Button i sits at buttonY(i), centred; the selected one is framed.
	 */
	public final void paint(Graphics g) {
		g.setFont(Screen.titleFont);
		for (int i = 0; i < labels.length; i++) {
			int x = (Screen.width - buttonImage.getWidth()) / 2;
			g.drawImage(buttonImage, x, buttonY(i), Graphics.TOP | Graphics.LEFT);
			if (i == selected) {
				g.setColor(Screen.accentColor);
				// drawRect spans width + 1 pixels, so starting at x - 2 with width + 3 ends at x +
				// w + 1, two pixels clear of each side.
				g.drawRect(x - 2, buttonY(i) - 2, buttonImage.getWidth() + 3, buttonImage.getHeight() + 3);
			}
			g.setColor(255, 255, 255);
			// The text is one line tall inside a two-line button, so its top half a line down
			// centres it.
			g.drawString(labels[i], Screen.width / 2, buttonY(i) + Screen.titleFont.getHeight() / 2,
					Graphics.TOP | Graphics.HCENTER);
		}
	}

	public final void keyPressed(int keyCode) {
		// Up and down both flip between the buttons, which works only while there are exactly two
		// labels.
		if (keyCode == -1 || keyCode == -2) {
			selected = 1 - selected;
		}
	}

	/**
	 * Fire acts on release, as everywhere in the game, so that the release does not reach the
	 * screen that the choice shows.
	 */
	public final void keyReleased(int keyCode) {
		if (keyCode == -5) {
			choose(selected);
		}
	}

	public final void pointerReleased(int x, int y) {
		for (int i = 0; i < labels.length; i++) {
			// The bounds are strict, so a tap on the button's very edge picks nothing.
			if (x > (Screen.width - buttonImage.getWidth()) / 2
					&& x < (Screen.width + buttonImage.getWidth()) / 2 && y > buttonY(i)
					&& y < buttonY(i) + buttonImage.getHeight()) {
				choose(i);
			}
		}
	}

	private int buttonY(int i) {
		// Buttons are three title lines apart and two tall, leaving a one-line gap.
		return Screen.height / 3 + 3 * i * Screen.titleFont.getHeight();
	}

	private void choose(int i) {
		if (i == 0) {
			// Only the state changes; the loaded assets stay.
			GameCanvas.state = GameCanvas.statePlay;
		} else {
			canvas.midlet.Display(0, MainMenuCanvas.MENU_STATE);
		}
	}
}
