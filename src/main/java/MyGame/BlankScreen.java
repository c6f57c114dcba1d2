package MyGame;

/**
 * Both methods only reset MainMenuCanvas.screenState to 0.
 */
public final class BlankScreen {
	public BlankScreen(MainMenuCanvas menu) {
	}

	public final void activate() {
		MainMenuCanvas.screenState = 0;
	}

	public final void deactivate() {
		MainMenuCanvas.screenState = 0;
	}
}
