package MyGame;

import javax.microedition.lcdui.Graphics;

/**
 * The game-over menu, drawn over the game with the fonts: RETRY plays the level again from its
 * briefing, MENU goes to the level select.
 */
public final class OptionsScreen {
	private GameCanvas canvas;

	private int selected;

	private String[] labels = {"RETRY", "MENU"};

	public OptionsScreen(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public final void enter() {
		selected = 0;
	}

	public final void update() {
	}

	/**
	 * Button i is half the screen wide and two lines tall at buttonY(i), centred; the selected one
	 * is filled.
	 */
	public final void paint(Graphics g) {
		g.setFont(Screen.titleFont);
		for (int i = 0; i < labels.length; i++) {
			// 0 is black, the fill of an unselected button.
			g.setColor(i == selected ? Screen.accentColor : 0);
			g.fillRect(Screen.width / 4, buttonY(i), Screen.width / 2, 2 * Screen.titleFont.getHeight());
			g.setColor(255, 255, 255);
			// The outline is drawn at the fill's size, but drawRect reaches one pixel further
			// right and down.
			g.drawRect(Screen.width / 4, buttonY(i), Screen.width / 2, 2 * Screen.titleFont.getHeight());
			g.drawString(labels[i], Screen.width / 2, buttonY(i) + Screen.titleFont.getHeight() / 2,
					Graphics.TOP | Graphics.HCENTER);
		}
	}

	public final void keyPressed(int keyCode) {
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
			// This matches the painted quarter-to-three-quarters width; the strict bounds ignore a
			// tap on the edge.
			if (x > Screen.width / 4 && x < 3 * Screen.width / 4 && y > buttonY(i)
					&& y < buttonY(i) + 2 * Screen.titleFont.getHeight()) {
				choose(i);
			}
		}
	}

	/**
	 * Three title lines apart and two tall. The game-over test taps MENU two pixels below
	 * buttonY(1).
	 */
	private int buttonY(int i) {
		return Screen.height / 3 + 3 * i * Screen.titleFont.getHeight();
	}

	private void choose(int i) {
		if (i == 0) {
			// This re-enters the game at stateMission, so a retry replays the briefing instead of
			// resuming.
			canvas.midlet.Display(Screen.gameScreen, GameCanvas.stateMission);
		} else {
			canvas.midlet.Display(0, MainMenuCanvas.GAME_STATE);
		}
	}
}
