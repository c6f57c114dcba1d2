package MyGame;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Shared state of the game: the screen size, the active screen, the frame delay, the orientation
 * flag, the fonts and the images that every screen draws.
 */
public final class Screen {
	public static int width;

	public static int height;

	/**
	 * A tenth of the screen height; unit is the same value.
	 */
	public static int margin;

	public static int unit;

	/**
	 * The menu is screen 0.
	 */
	public static int gameScreen = 1;

	public static int loadingScreenId = 2;

	public static int activeScreen;

	/**
	 * Milliseconds that the game loop sleeps between ticks.
	 */
	public static int frameRate = 70;

	public static boolean rotationOk = true;

	public static boolean soundOn = true;

	/**
	 * The menu images that MainMenuCanvas.unloadAssets frees: the six items and the sound-off
	 * image.
	 */
	public static int menuImageCount = 7;

	public static int accentColor = 0x0066CC;

	public static int panelColor = 0xFFCC00;

	public static Font font;

	public static Font bodyFont;

	public static Font infoFont;

	public static Font layoutFont;

	public static Font titleFont;

	public static Font messageFont;

	public static Font loadingFont;

	/**
	 * The banner drawn where no ad banner is.
	 */
	public static Image edgeImage;

	/**
	 * The picture drawn over the background.
	 */
	public static Image centerImage;

	public static Image cornerImage;

	public static Image headerImage;

	private static Random random = new Random();

	/**
	 * Needs width, height and margin set first.
	 */
	public static void setup() {
		// unit and margin always hold the same value.
		unit = margin;
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		bodyFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// These names share one Font object.
		infoFont = bodyFont;
		layoutFont = bodyFont;
		titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		messageFont = titleFont;
		loadingFont = titleFont;
		try {
			// A failed load is logged and leaves its image null; the loads after it still run.
			edgeImage = scaleImage(Image.createImage("/reusable/banner.png"), width - 2 * unit, unit);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			centerImage = scaleImage(Image.createImage("/reusable/overlay.png"), 3 * width / 4, height / 4);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			cornerImage = scaleImage(Image.createImage("/reusable/corner.png"), unit, unit);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			headerImage = scaleImage(Image.createImage("/reusable/header.png"), width / 2, unit);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nearest-pixel scaling that keeps the alpha channel.
	 */
	public static Image scaleImage(Image source, int w, int h) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		// w and h must be above zero, or createRGBImage throws IllegalArgumentException.
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Rounds down to the nearest source pixel, e.g. scaling 10 pixels to 4 takes
				// source columns 0, 2, 5 and 7.
				pixels[y * w + x] = sourcePixels[(y * sourceHeight / h) * sourceWidth + x * sourceWidth / w];
			}
		}
		// true keeps each pixel's alpha, so transparent areas stay transparent.
		return Image.createRGBImage(pixels, w, h, true);
	}

	/**
	 * A number from a up to, not including, b.
	 */
	public static int randomInt(int a, int b) {
		// b must exceed a; nextInt throws IllegalArgumentException when b - a is zero or less.
		return a + random.nextInt(b - a);
	}

	public static void toggleSound() {
		// Only the flag changes. SoundPlayer checks it when a sound starts, so a sound already
		// playing goes on.
		soundOn = !soundOn;
	}
}
