/*
 * Full-screen canvas shown while assets change: it paints a black screen with one centred white
 * loading line, and on construction copies Screen.activeScreen into the static lastScreen.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas {
    public static int lastScreen;
    public static int screenArg;
    midMain app;
    int markerY;

    public LoadingCanvas(midMain app) {
        this.markerY = 10;
        this.app = app;
        setFullScreenMode(true);
        lastScreen = Screen.activeScreen;
    }

    public final void paint(Graphics g) {
        // Paint background (solid black)
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, Screen.width, Screen.height);

        g.setColor(255, 255, 255);
        g.setFont(Screen.loadingFont);

        // Draw centered "Loading Assets.." text
        String loadingText = "Loading Assets..";
        int textWidth = Screen.loadingFont.stringWidth(loadingText);
        int fontHeight = Screen.loadingFont.getHeight();
        // Centring example: on a 240-wide screen a 96-pixel string gives x = 72, and anchor 0 puts
        // the text's top-left corner at that point.
        int x = (Screen.width - textWidth) / 2;
        int y = (Screen.height - fontHeight) / 2;

        g.drawString(loadingText, x, y, 0);
    }
}
