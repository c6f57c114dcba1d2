package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.junit.Rule;
import org.junit.rules.Timeout;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts midMain in MicroEmulator in-process, as the emulator starts it, and acts on it with key
 * and pointer events sent through the emulator's display, as the device sends them. Each test
 * class runs in a JVM of its own, since the MIDlet's static state lives as long as the JVM.
 */
public abstract class GameHarness {
    /**
     * MIDP game key codes as the emulator sends them; the screens compare against the same
     * numbers.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static final String STUDIO_PAGE = "https://social.example/pages/example-studio";

    /** The URLs that the MIDlet asked the device to open. */
    static final List<String> requests = new CopyOnWriteArrayList<>();

    static midMain app;

    @Rule
    public Timeout timeout = Timeout.seconds(120);

    /** The last frame that texts() painted. */
    static J2SEMutableImage frame;

    /** Starts the MIDlet as MicroEmulator does. */
    static void launch() {
        // Added on each launch. With one launch per JVM, requests are never counted twice. The URL
        // kept is the text after the first colon, trimmed.
        Message.addListener((level, title, text, thrown) -> {
            if (text != null && text.startsWith("MIDlet requests")) {
                requests.add(text.substring(text.indexOf(':') + 1).trim());
            }
        });
        // --usesystemclassloader loads the MIDlet with the test's class loader, so the statics
        // read here are the ones the game writes.
        Headless.main(new String[] {"--usesystemclassloader", "MyGame.midMain", "--propertiesjad", "src/main/MyGame.jad"});
        // The MIDlet comes up on another thread, so poll until it is current.
        waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof midMain);
        app = (midMain) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet and waits for the main menu past the splash. */
    static void start() {
        launch();
        // screenState 0 on the menu canvas marks the menu, past the splash.
        waitFor("the main menu", () -> current() == app.menuCanvas && MainMenuCanvas.screenState == 0);
    }

    /** From the main menu: PLAY, level 1, its briefing, then the first input that ends the help picture. */
    static GameScene play() {
        press(FIRE);
        assertEquals(MainMenuCanvas.GAME_STATE, MainMenuCanvas.screenState);
        press(FIRE);
        waitFor("the briefing", () -> current() == app.world && GameCanvas.state == GameCanvas.stateMission);
        press(FIRE);
        assertEquals(GameCanvas.statePlay, GameCanvas.state);
        press(UP);
        GameScene scene = app.world.menuScreen;
        // Once a window has been picked, spotRow and spotColumn are meaningful.
        waitFor("the first window", () -> scene.levelView.spotPicked);
        return scene;
    }

    /** Waits until the MIDlet has asked for the studio page count times in all. */
    static void waitForStudioPage(int count) {
        waitFor("request " + count + " of the studio page", () -> requests.size() >= count);
        // The pause lets a duplicate request arrive, so the count can be checked as exact rather
        // than as a minimum.
        sleep(100);
        assertEquals(count, requests.size());
        assertEquals(STUDIO_PAGE, requests.get(count - 1));
    }

    static Displayable current() {
        return Display.getDisplay(app).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(app).getDisplayAccess();
    }

    /**
     * Each half settles before the next event or check, so handlers that act on release have run.
     */
    static void press(int key) {
        display().keyPressed(key);
        settle();
        display().keyReleased(key);
        settle();
    }

    /** Taps x, y once the game loop has drawn the screen that the user sees. */
    static void tap(int x, int y) {
        // frameRate is read here, so a test that lowers it also shortens this wait.
        sleep(3 * Screen.frameRate);
        settle();
        display().pointerPressed(x, y);
        // Press and release go back to back, as one tap.
        display().pointerReleased(x, y);
        settle();
    }

    /** Runs on the emulator's event thread after every event sent so far, and waits for it. */
    static void onEventThread(Runnable task) {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events already queued, on the event thread; the latch waits
        // for that.
        Display.getDisplay(app).callSerially(() -> {
            task.run();
            done.countDown();
        });
        try {
            // After 5 seconds await returns without failing, and the caller goes on.
            done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void settle() {
        onEventThread(() -> { });
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // 30 seconds per wait, inside the 120-second limit for the whole test.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(1);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Paints the current screen as the device would, and returns the strings it draws. */
    static List<String> texts() {
        List<String> drawn = new CopyOnWriteArrayList<>();
        // Sized from Screen.width and height, so this needs Screen set up first.
        frame = new J2SEMutableImage(Screen.width, Screen.height);
        Graphics2D screen = (Graphics2D) frame.getImage().getGraphics();
        screen.setClip(0, 0, Screen.width, Screen.height);
        Graphics g = new J2SEDisplayGraphics(screen, frame) {
            public void drawString(String text, int x, int y, int anchor) {
                drawn.add(text);
                super.drawString(text, x, y, anchor);
            }
        };
        // Painted on the event thread so it cannot interleave with key or pointer handling.
        onEventThread(() -> display().paint(g));
        return new ArrayList<>(drawn);
    }

    /** The colour that the current screen paints at x, y. */
    static int pixel(int x, int y) {
        texts();
        // The mask drops alpha so colours compare as 0xRRGGBB, like LOCK and HIGHLIGHT.
        return ((BufferedImage) frame.getImage()).getRGB(x, y) & 0xFFFFFF;
    }

    /** Taps the middle of main menu item i (0 to 5), where MainMenuCanvas.showState lays it out. */
    static void tapMenuItem(int i) {
        // big is a third of the shorter side, and taps go small / 2 into each item. On 240 by 320
        // with a 32-pixel banner, item 0 is tapped at 180, 228.
        int big = Math.min(Screen.width, Screen.height) / 3;
        int small = big / 2;
        int[] x = {Screen.width - big, 0, 0, big / 2, Screen.width - big, Screen.width - big / 2};
        int[] y = {Screen.height - Screen.edgeImage.getHeight() - big, Screen.height - Screen.edgeImage.getHeight() - small,
                Screen.edgeImage.getHeight(), Screen.edgeImage.getHeight(), Screen.edgeImage.getHeight(), Screen.edgeImage.getHeight()};
        tap(x[i] + small / 2, y[i] + small / 2);
    }

    static int cellWidth() {
        // The grid is 4 by 4 windows; on 240 by 320 with margin 32 each cell is 60 by 72.
        return Screen.width / 4;
    }

    static int cellHeight() {
        return Screen.height / 4 - Screen.margin / 4;
    }

    /** Waits for a fully open window whose target is a terrorist (or a civilian), and taps it. */
    static void hit(GameScene scene, boolean terrorist) {
        int before = scene.hudPanel.saved + scene.hudPanel.casualties;
        // The window can close between the check and the tap, so tapping repeats until a hit
        // counts.
        while (scene.hudPanel.saved + scene.hudPanel.casualties == before) {
            // Frame 6 is the fully open window; targets 0 to 3 are terrorists.
            waitFor("an open window", () -> scene.levelView.hitSprite.getFrame() == 6 && !scene.targetSet.hit
                    && (scene.levelView.targetIndex < 4) == terrorist);
            tap(scene.levelView.spotColumn * cellWidth() + cellWidth() / 2, scene.levelView.spotRow * cellHeight() + cellHeight() / 2);
            waitFor("the window to close", () -> scene.levelView.hitSprite.getFrame() != 6 || scene.targetSet.hit);
        }
    }

    /** Plays the running level with taps until five civilians are hit. */
    static void lose(GameScene scene) {
        // 5-millisecond ticks make windows cycle fast. The change lasts for the rest of the JVM.
        Screen.frameRate = 5;
        while (scene.hudPanel.casualties < 5) {
            hit(scene, false);
        }
    }
}
