package MyGame;

import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts midMain in MicroEmulator in-process, as the emulator starts it, and acts on it with key
 * and pointer events sent through the emulator's display. Each test class runs in its own JVM.
 */
public abstract class GameHarness {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** The URLs that the MIDlet asked the device to open. */
    static final List<String> requests = new CopyOnWriteArrayList<>();

    static midMain app;

    /** Starts the MIDlet and waits for the main menu past the splash. */
    static void start() {
        Message.addListener((level, title, text, thrown) -> {
            if (text != null && text.startsWith("MIDlet requests")) {
                requests.add(text.substring(text.indexOf(':') + 1).trim());
            }
        });
        Headless.main(new String[] {"--usesystemclassloader", "MyGame.midMain", "--propertiesjad", "src/main/MyGame.jad"});
        waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof midMain);
        app = (midMain) MIDletBridge.getCurrentMIDlet();
        waitFor("the main menu", () -> current() == app.menuCanvas && MainMenuCanvas.screenState == 0);
    }

    static Displayable current() {
        return Display.getDisplay(app).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(app).getDisplayAccess();
    }

    static void press(int key) {
        display().keyPressed(key);
        display().keyReleased(key);
        settle();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        settle();
    }

    /** Waits until the emulator's event thread has handled every event sent so far. */
    static void settle() {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(app).callSerially(done::countDown);
        try {
            done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(2);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Paints the current canvas as the device would and returns the colour at x, y. */
    static int pixel(int x, int y) {
        Image frame = Image.createImage(Screen.width, Screen.height);
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(app).callSerially(() -> {
            Displayable shown = current();
            if (shown instanceof MainMenuCanvas) {
                ((MainMenuCanvas) shown).paint(frame.getGraphics());
            } else if (shown instanceof GameCanvas) {
                ((GameCanvas) shown).paint(frame.getGraphics());
            }
            done.countDown();
        });
        try {
            done.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        int[] rgb = new int[1];
        frame.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
