package MyGame;

/**
 * The thread that runs the game: each tick it advances the active screen, then sleeps
 * Screen.frameRate milliseconds.
 */
public final class GameLoop extends Thread {
    private MainMenuCanvas menuCanvas;
    private GameCanvas world;
    private LoadingCanvas loadingCanvas;

    public GameLoop(MainMenuCanvas menuCanvas, GameCanvas world, LoadingCanvas loadingCanvas) {
        this.menuCanvas = menuCanvas;
        this.world = world;
        this.loadingCanvas = loadingCanvas;
        // The loop starts ticking from the constructor, so all three canvases are read from the
        // first tick on.
        start();
    }

    public final void run() {
        while (true) {
            // Exactly one screen advances per tick, chosen by Screen.activeScreen; 0 is the menu.
            if (Screen.activeScreen == 0) {
                menuCanvas.update();
            } else if (Screen.activeScreen == Screen.gameScreen) {
                world.update();
            } else if (Screen.activeScreen == Screen.loadingScreenId && loadingCanvas.isShown()) {
                // Shown only once midMain.Display has freed the old assets, so none loaded here is
                // freed.
                if (LoadingCanvas.lastScreen == 0) {
                    menuCanvas.loadAssets();
                    menuCanvas.showState(LoadingCanvas.screenArg);
                } else if (LoadingCanvas.lastScreen == Screen.gameScreen) {
                    world.loadResources();
                    world.enterState();
                }
            }
            try {
                // The delay is read on every tick, so a new Screen.frameRate takes effect at once.
                // An interrupt only cuts one sleep short, and the loop never exits.
                Thread.sleep(Screen.frameRate);
            } catch (InterruptedException e) {
            }
        }
    }
}
