/*
 * Holds a menu reference; activating or deactivating both set the shared
 * MainMenuCanvas.screenState to 0.
 */
package MyGame;

public final class BlankScreen {
	MainMenuCanvas menu;

	public BlankScreen(MainMenuCanvas menu) {
		this.menu = menu;
	}

	public final void activate() {
		MainMenuCanvas.screenState = 0;
	}

	public final void deactivate() {
		MainMenuCanvas.screenState = 0;
	}
}
