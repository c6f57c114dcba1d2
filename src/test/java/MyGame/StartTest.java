/*
 * Launches the MIDlet and follows its start: the loading screen with its text, then the menu
 * canvas in splash state -1 with no text, then state 0, reached between 0.6 and 3 seconds after
 * the splash was seen.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void showsLoadingThenTheSplashForAboutASecondThenTheMenu() {
        launch();
        waitFor("the loading screen", () -> current() instanceof LoadingCanvas);
        assertTrue(texts().contains("Loading Assets.."));
        waitFor("the splash", () -> current() == app.menuCanvas && MainMenuCanvas.screenState == -1);
        long splash = System.currentTimeMillis();
        assertTrue(texts().isEmpty());
        waitFor("the menu", () -> MainMenuCanvas.screenState == 0);
        long shown = System.currentTimeMillis() - splash;
        assertTrue("splash shown for " + shown + " ms", shown > 600 && shown < 3000);
    }
}
