/*
 * MIDlet entry point that builds the screens and routes ad and link requests. constructorMainApp
 * creates, in a fixed order, the banner ad, menu canvas, game canvas, sound player and loading
 * canvas, then hands the three canvases to a GameLoop. Display switches to the loading canvas and
 * drops menu and game assets; full records which canvas to return to and shows the full-screen ad
 * that resumeMainApp later resumes. startApp must run before full, exitApp or resumeMainApp, since
 * they use the ad it creates.
 */
package MyGame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AppHost;
import unnamed.BannerAd;
import unnamed.FullScreenAd;

public class midMain extends MIDlet implements AppHost {

    MainMenuCanvas menuCanvas;
    GameCanvas world;
    private LoadingCanvas loadingCanvas;

    private String adKey;
    private String fullScreenKey;
    private String facebookUrl;
    private int currentScreen;
    private Displayable currentDisplayable;

    private BannerAd adManager;
    private FullScreenAd fullScreenAd;
    public SoundPlayer sound;

    public midMain() {
        adKey = "YOUR_BANNER_APP_ID";
        fullScreenKey = "YOUR_FULLSCREEN_APP_ID";
        facebookUrl = "https://social.example/pages/example-studio";
        currentScreen = 0;
        adKey.length();
        fullScreenKey.length();
    }

    public void startApp() {
        // The full-screen ad is created on every startApp call, so a resume replaces it.
        fullScreenAd = new FullScreenAd(this, fullScreenKey);
    }

    public void pauseApp() {
    }

    /**
     * Clears the menu reference, then tells the platform the MIDlet has finished.
     */
    public void destroyApp(boolean unconditional) {
        menuCanvas = null;
        notifyDestroyed();
    }

    /**
     * Order matters: the menu canvas sets Screen.width and height, which the margin
     * and Screen.setup read next.
     */
    public void constructorMainApp() {
        // Initialize ad manager and canvases
        adManager = new BannerAd(this, adKey);
        menuCanvas = new MainMenuCanvas(this);
        // Initialize globals from setup
        Screen.margin = (int) (Screen.height * 0.10);
        Screen.setup();
        // main game canvas
        world = new GameCanvas(this);
        // sound manager
        sound = new SoundPlayer(this);
        // loading screen
        loadingCanvas = new LoadingCanvas(this);
        new GameLoop(menuCanvas, world, loadingCanvas);
    }

    public void startMainApp() {
        // Takes the loading path with the current screen index, 0 until changed, and parameter -1.
        Display(currentScreen, -1);
    }

    public void resumeMainApp() {
        fullScreenAd.resume(currentDisplayable);
    }

    public void Advertisement() {
        if (BannerAd.image != null) {
            // With a banner image the ad manager opens it; otherwise the social page is requested
            // and any exception is dropped.
            adManager.open();
        } else {
            try {
                platformRequest(facebookUrl);
            } catch (Exception ex) {
            }
        }
    }

    public void Display(int screenIndex, int param) {
        currentScreen = screenIndex;
        // Transfer to the loading screen with the required parameters
        Screen.activeScreen = Screen.loadingScreenId;
        LoadingCanvas.screenArg = param;
        LoadingCanvas.lastScreen = currentScreen;
        // The loading canvas is made current before both unload calls; markerY then moves from 10
        // to Screen.width / 4, e.g. 60 on a 240-wide screen.
        loadingCanvas.markerY = 10;
        Screen.frameRate = 50;
        Display.getDisplay(this).setCurrent(loadingCanvas);
        // Unload current assets to free memory
        menuCanvas.unloadAssets();
        world.unloadResources();
        loadingCanvas.markerY = Screen.width / 4;
    }

    public void full() {
        if (Screen.rotationOk) {
            // currentDisplayable keeps its earlier value if currentScreen matches none of the
            // three ids; nothing at all happens while rotation is wrong.
            if (currentScreen == 0) {
                currentDisplayable = menuCanvas;
            } else if (currentScreen == Screen.gameScreen) {
                currentDisplayable = world;
            } else if (currentScreen == Screen.loadingScreenId) {
                currentDisplayable = loadingCanvas;
            }
            fullScreenAd.show();
        }
    }

    public void exitApp() {
        fullScreenAd.exit();
    }

    public void beginApp() {
    }
}
