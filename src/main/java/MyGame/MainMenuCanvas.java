/*
 * Runs the title menu as a small state machine held in the static screenState: -1 is a splash
 * wait, then MENU_STATE, ABOUT_STATE, CONTROLS_STATE, GAME_STATE and EXIT_STATE. loadAssets must
 * run before showState, because showState, paint, update and the input handlers all read item
 * image sizes to place the buttons. Each update call advances the splash counter, slides scrollX
 * toward its resting point and repaints synchronously. Key and pointer handlers move selectedItem
 * or hit-test the button rectangles, and activateSelected turns the chosen index into a state
 * change or a call on the midMain host. In the game state, painting and input are handed to a
 * LevelSelectScreen.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.BannerAd;

public final class MainMenuCanvas extends Canvas {
    public midMain app;
    /**
     * Set on every pointer release and cleared by showState; nothing in this class reads it.
     */
    public static boolean tapped;
    /**
     * Ranges over 0..itemCount inclusive, seven values, because moveSelection wraps at itemCount,
     * while itemX and itemY hold only six slots.
     */
    private int selectedItem;
    private int itemCount;
    /**
     * Horizontal centre of the sliding area; it starts past the right edge and update moves it
     * left.
     */
    private int scrollX;
    /**
     * Counts update calls during the splash state; only incremented here, never reset.
     */
    private int fadeCounter;
    private int[] itemX;
    private int[] itemY;
    /**
     * Index 0 is the large button and 1..itemCount the small ones, so seven images for six layout
     * slots.
     */
    private Image[] itemImages;
    private Image selectionImage;
    public Image background;
    private Image fadeImage;
    private BlankScreen controlsScreen;
    private BlankScreen aboutScreen;
    private LevelSelectScreen gameScreen;
    public static int MENU_STATE;
    private static int ABOUT_STATE;
    private static int CONTROLS_STATE;
    public static int GAME_STATE;
    private static int EXIT_STATE;
    public static int screenState;

    public MainMenuCanvas(midMain app) {
        this.selectedItem = 0;
        this.itemCount = 6;
        // Sized itemCount + 1 so loadAssets can fill index 0 and then indices 1 through itemCount.
        this.itemImages = new Image[itemCount + 1];
        String[] menuTexts = {"PLAY", "CONTROLS", "SOUND", "ABOUT", "EXIT", "FACEBOOK", "MORE FUN"};
        this.itemX = new int[itemCount];
        this.itemY = new int[itemCount];
        this.app = app;
        setFullScreenMode(true);
        // Screen size is read here, so this constructor must run before anything reads
        // Screen.width.
        Screen.width = getWidth();
        Screen.height = getHeight();
        // The sub-screens are built after the size is stored and receive this canvas as their
        // menu.
        aboutScreen = new BlankScreen(this);
        controlsScreen = new BlankScreen(this);
        gameScreen = new LevelSelectScreen(this);
    }

    protected final void sizeChanged(int w, int h) {
        // Compares against the size stored in the constructor, which is not updated here: from
        // 240x320, a change to 320x240 clears rotationOk, while 240x300 keeps it set because the
        // width still matches.
        if (w == Screen.width || h == Screen.height) {
            Screen.rotationOk = true;
        } else {
            Screen.rotationOk = false;
        }
    }

    public final void loadAssets() {
        try {
            int buttonSize;
            // buttonSize is the shorter screen side, so the grid fits either orientation.
            if (Screen.height > Screen.width) {
                buttonSize = Screen.width;
            } else {
                buttonSize = Screen.height;
            }
            // Load and scale background buttons
            itemImages[0] = Screen.scaleImage(Image.createImage("/page2/square0.png"), buttonSize / (itemCount / 2), buttonSize / (itemCount / 2));
            selectionImage = Screen.scaleImage(Image.createImage("/reusable/fade.png"), buttonSize / (itemCount / 2), buttonSize / (itemCount / 2));

            // Load menu item images
            for (int i = 1; i <= itemCount; i++) {
                // The small buttons get a sixth of buttonSize: buttonSize 240 gives 40x40 for each
                // of the six images.
                itemImages[i] = Screen.scaleImage(Image.createImage("/page2/square" + i + ".png"), buttonSize / itemCount, buttonSize / itemCount);
            }

            fadeImage = Screen.scaleImage(Image.createImage("/reusable/fade.png"), buttonSize / itemCount, buttonSize / itemCount);
            background = Screen.scaleImage(Image.createImage("/page1/game.png"), Screen.width, Screen.height);

            // An IOException from any createImage skips every load after it, leaving those fields
            // null; the exception is only printed.
            gameScreen.loadImages();
            app.world.loadResources();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void unloadAssets() {
        // Clears the first Screen.menuImageCount slots only; selectionImage is kept.
        for (int i = 0; i < Screen.menuImageCount; i++) {
            itemImages[i] = null;
        }
        fadeImage = null;
        background = null;
        // The level-select images are released along with the menu's own.
        gameScreen.releaseImages();
    }

    public final void showState(int state) {
        // Resets selection and slider each time the menu is shown; itemImages[0] must be loaded or
        // getWidth throws NullPointerException.
        Screen.activeScreen = 0;
        screenState = state;
        selectedItem = 0;
        // Example: width 240 and an 80-wide item 0 give scrollX = 280, half a button past the
        // right edge.
        scrollX = Screen.width + itemImages[0].getWidth() / 2;
        // At 70 the splash wait in update lasts 1000 / 70 = 14 calls.
        Screen.frameRate = 70;
        Display.getDisplay(app).setCurrent(this);

        // Layout example for width 240 with an 80-wide item 0: itemX[0] = 160, itemX[3] = 40,
        // itemX[5] = 200 and itemX[4] = 160; rows 0 and 1 sit above the bottom edge image and row
        // 2 just below the top one.
        itemY[0] = Screen.height - Screen.edgeImage.getHeight() - itemImages[0].getHeight();
        itemY[1] = Screen.height - Screen.edgeImage.getHeight() - itemImages[1].getHeight();
        itemY[2] = Screen.edgeImage.getHeight();
        itemX[0] = Screen.width - itemImages[0].getWidth();
        itemX[1] = 0;
        itemX[2] = 0;
        itemX[3] = itemImages[0].getWidth() / 2;
        itemX[5] = Screen.width - itemImages[0].getWidth() / 2;
        itemX[4] = itemX[5] - itemImages[0].getWidth() / 2;

        gameScreen.resetLayout();
        tapped = false;
    }

    protected final void paint(Graphics g) {
        // Everything below is skipped while the orientation differs from the stored size; the else
        // branch shows the rotation message instead.
        if (Screen.rotationOk) {
            Graphics graphics = g;
            MainMenuCanvas mainMenuCanvas = this;

            // Clear background black
            graphics.setColor(0);
            graphics.fillRect(0, 0, mainMenuCanvas.getWidth(), mainMenuCanvas.getHeight());

            // Draw background image centered
            graphics.drawImage(mainMenuCanvas.background, Screen.width / 2, Screen.height / 2, 3);

            // Draw the overlay once past the splash state
            if (screenState >= 0) {
                // Excludes the splash value -1, so the overlay first appears once update moves
                // screenState to 0.
                graphics.drawImage(Screen.centerImage, Screen.width / 2, Screen.height / 2, 3);
            }

            if (screenState == MENU_STATE) {
                // Draw bottom banner
                if (BannerAd.image != null) {
                    // Banner image; position depends on selectedItem
                    if (mainMenuCanvas.selectedItem != mainMenuCanvas.itemCount) {
                        graphics.drawImage(BannerAd.image, mainMenuCanvas.itemImages[0].getWidth(), Screen.height - Screen.edgeImage.getHeight(), 3);
                    } else {
                        graphics.drawImage(BannerAd.image, mainMenuCanvas.itemImages[0].getWidth(), Screen.height / 2, 6);
                    }
                } else {
                    if (mainMenuCanvas.selectedItem != mainMenuCanvas.itemCount) {
                        graphics.drawImage(Screen.edgeImage, Screen.width / 2 - mainMenuCanvas.itemImages[0].getWidth(), Screen.height - Screen.edgeImage.getHeight(), 0);
                    } else {
                        // With no banner image, selecting index 6 fills the accent colour behind
                        // the edge image, which serves as its highlight.
                        graphics.setColor(Screen.accentColor);
                        graphics.fillRect(Screen.width / 2 - mainMenuCanvas.itemImages[0].getWidth(), Screen.height - Screen.edgeImage.getHeight(), Screen.edgeImage.getWidth(), Screen.edgeImage.getHeight());
                        graphics.drawImage(Screen.edgeImage, Screen.width / 2 - mainMenuCanvas.itemImages[0].getWidth(), Screen.height - Screen.edgeImage.getHeight(), 0);
                    }
                }

                // Set color white for sprites
                graphics.setColor(16777215);

                // Loop items
                for (int i = 0; i < mainMenuCanvas.itemX.length; i++) {
                    // Buttons 0 and 1 use their own rows; 2 to 5 all use itemY[2] and differ only
                    // in x.
                    if (i <= 1) {
                        // Items 0 and 1 use their own rows
                        graphics.drawImage(mainMenuCanvas.itemImages[i], mainMenuCanvas.itemX[i], mainMenuCanvas.itemY[i], 0);
                    } else {
                        // Remaining items share row 2
                        graphics.drawImage(mainMenuCanvas.itemImages[i], mainMenuCanvas.itemX[i], mainMenuCanvas.itemY[2], 0);
                        // Sound item: draw the off image when sound is off
                        if (!Screen.soundOn) {
                            // While sound is off, the image at index itemCount is drawn over slot
                            // 3 on each pass with i of 2 or more; while it is on, item 3 is
                            // redrawn only when selected.
                            graphics.drawImage(mainMenuCanvas.itemImages[mainMenuCanvas.itemCount], mainMenuCanvas.itemX[3], mainMenuCanvas.itemY[2], 0);
                        } else if (mainMenuCanvas.selectedItem == 3 && Screen.soundOn) {
                            graphics.drawImage(mainMenuCanvas.itemImages[3], mainMenuCanvas.itemX[3], mainMenuCanvas.itemY[2], 0);
                        }
                    }

                    // If not selected draw fade image
                    if (mainMenuCanvas.selectedItem != i) {
                        if (i == 0) {
                            graphics.drawImage(mainMenuCanvas.selectionImage, mainMenuCanvas.itemX[0], mainMenuCanvas.itemY[0], 0);
                        }
                        if (i == 1) {
                            graphics.drawImage(mainMenuCanvas.fadeImage, mainMenuCanvas.itemX[1], mainMenuCanvas.itemY[1], 0);
                        }
                        graphics.drawImage(mainMenuCanvas.fadeImage, mainMenuCanvas.itemX[i], mainMenuCanvas.itemY[2], 0);
                    }
                }
                // Stops here so no other state's drawing runs on the menu.
                return;
            }

            // ABOUT state drawing
            if (screenState == ABOUT_STATE) {
                BlankScreen about = aboutScreen;
                Graphics g2 = graphics;
                BlankScreen aboutScreen = about;

                g2.setColor(255, 255, 0);
                g2.setFont(Screen.infoFont);
                // getAppProperty reads the named MIDlet attribute from the application descriptor
                // or manifest.
                String appName = aboutScreen.menu.app.getAppProperty("MIDlet-Name");
                int textX = (Screen.width - Screen.layoutFont.stringWidth(appName)) / 2;
                int y = 0;
                g2.drawString(appName, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String version = aboutScreen.menu.app.getAppProperty("MIDlet-Version");
                String versionText = "Version " + version;
                textX = (Screen.width - Screen.layoutFont.stringWidth(versionText)) / 2;
                g2.drawString(versionText, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 0);
                g2.setFont(Screen.infoFont);
                String vendor = aboutScreen.menu.app.getAppProperty("MIDlet-Vendor");
                String vendorText = "By " + vendor;
                textX = (Screen.width - Screen.layoutFont.stringWidth(vendorText)) / 2;
                g2.drawString(vendorText, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 0);
                g2.setFont(Screen.infoFont);
                String support = "Support";
                textX = (Screen.width - Screen.layoutFont.stringWidth(support)) / 2;
                g2.drawString(support, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String email = "support@studio.example";
                textX = (Screen.width - Screen.layoutFont.stringWidth(email)) / 2;
                g2.drawString(email, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 0);
                g2.setFont(Screen.infoFont);
                String disclaimer = "DISCLAIMER";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimer)) / 2;
                g2.drawString(disclaimer, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String disclaimerText = "This software is provided";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimerText)) / 2;
                g2.drawString(disclaimerText, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String disclaimerText2 = "with no warranty of any kind.";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimerText2)) / 2;
                g2.drawString(disclaimerText2, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String disclaimerText3 = "We are not responsible for";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimerText3)) / 2;
                g2.drawString(disclaimerText3, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String disclaimerText4 = "any damage caused.";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimerText4)) / 2;
                g2.drawString(disclaimerText4, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String disclaimerText5 = "For any query/copyright issue";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimerText5)) / 2;
                g2.drawString(disclaimerText5, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Screen.infoFont);
                String disclaimerText6 = "email support@studio.example";
                textX = (Screen.width - Screen.layoutFont.stringWidth(disclaimerText6)) / 2;
                g2.drawString(disclaimerText6, textX, y, 0);

                return;
            }

            // CONTROLS_STATE
            if (screenState == CONTROLS_STATE) {
                // Same pattern as the about page: infoFont set once, layoutFont used for centring
                // and line spacing.
                Graphics g2 = graphics;
                int y = 0;

                g2.setColor(255, 255, 0);
                g2.setFont(Screen.infoFont);
                String title = "Controls";
                int textX = (Screen.width - Screen.layoutFont.stringWidth(title)) / 2;
                g2.drawString(title, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line1 = "A) For Touch Press On Terrorists,";
                textX = (Screen.width - Screen.layoutFont.stringWidth(line1)) / 2;
                g2.drawString(line1, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line2 = "To Hit The Terrorists.";
                textX = (Screen.width - Screen.layoutFont.stringWidth(line2)) / 2;
                g2.drawString(line2, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line3 = "B) For Keypad Move The Pointer,";
                textX = (Screen.width - Screen.layoutFont.stringWidth(line3)) / 2;
                g2.drawString(line3, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line4 = "And Press Ok To Hit The Terrorists.";
                textX = (Screen.width - Screen.layoutFont.stringWidth(line4)) / 2;
                g2.drawString(line4, textX, y, 0);
                y += Screen.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line5 = "C) Dont Hit The People.";
                textX = (Screen.width - Screen.layoutFont.stringWidth(line5)) / 2;
                g2.drawString(line5, textX, y, 0);

                return;
            }

            // GAME_STATE
            if (screenState == GAME_STATE) {
                // The level-select screen paints over the background and overlay already drawn
                // above.
                gameScreen.paint(g);
                return;
            }

            // EXIT_STATE
            if (screenState == EXIT_STATE) {
                // The exit state shows only the background and overlay.
                return;
            }

        } else {
            // Show message asking for rotation
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 255, 255);
            g.setFont(Screen.messageFont);
            String msg = "PLEASE CHANGE ROTATION";
            int msgWidth = Screen.messageFont.stringWidth(msg);
            int msgHeight = Screen.messageFont.getHeight();
            // Centres with Screen.height for x and Screen.width for y, which suits a view turned a
            // quarter from the size stored in the constructor.
            g.drawString(msg, (Screen.height - msgWidth) / 2, (Screen.width - msgHeight) / 2, 0);
        }
    }

    protected final void keyPressed(int keyCode) {
        if (Screen.rotationOk && screenState == MENU_STATE) {
            // Key codes -7 and -6 are ignored; only -2 and -1 move the selection.
            if (keyCode != -7) { // Ignore key -7
                if (keyCode == -6) {
                    // ignore
                } else if (keyCode == -2) { // move selection forward, wrapping to 0
                    // Forward wrap: from 6 the selection goes to 0, otherwise it adds 1.
                    moveSelection(itemCount, 0, 1);
                } else if (keyCode == -1) { // move selection back, wrapping to the last item
                    // Backward wrap: from 0 the selection goes to 6, otherwise it subtracts 1.
                    moveSelection(0, itemCount, -1);
                }
            }
        }
    }

    protected final void keyReleased(int keyCode) {
        if (Screen.rotationOk) {
            if (screenState == MENU_STATE) {
                // In the menu only key code -5 acts; every other code does nothing.
                switch (keyCode) {
                    case -3:
                    case -1:
                    case -6:
                    case -7:
                        break;
                    case -5: // fire: activate the selection
                        activateSelected();
                        break;
                }
            } else if (screenState == CONTROLS_STATE) {
                // Any key release in the controls or about state goes to that sub-screen, whatever
                // the key.
                controlsScreen.activate();
            } else if (screenState == ABOUT_STATE) {
                aboutScreen.activate();
            } else if (screenState == GAME_STATE) {
                // The level-select screen receives every released key code unfiltered.
                gameScreen.handleKey(keyCode);
            }
        }
    }

    private void activateSelected() {
        // Index mapping: 0 game, 1 external page then full-screen ad, 2 controls, 3 sound toggle,
        // 4 exit, 5 full-screen ad then about, 6 advertisement.
        if (selectedItem == 0) {
            // PLAY game
            screenState = GAME_STATE;
        } else if (selectedItem == 1) {
            // Any exception from platformRequest is dropped, so app.full() still runs.
            try {
                app.platformRequest("https://social.example/pages/example-studio");
            } catch (Exception ex) {
            }
            app.full();
        } else if (selectedItem == 2) {
            // CONTROLS screen
            screenState = CONTROLS_STATE;
        } else if (selectedItem == 3) {
            // toggle sound
            Screen.toggleSound();
        } else if (selectedItem == 4) {
            // EXIT app
            app.exitApp();
        } else if (selectedItem == 5) {
            // ABOUT screen
            app.full();
            screenState = ABOUT_STATE;
        } else if (selectedItem == 6) {
            // open the advertisement
            app.Advertisement();
        }
    }

    protected final void pointerPressed(int x, int y) {
        // no-op
    }

    protected final void pointerReleased(int x, int y) {
        // Set before the rotation check, so taps count even while the rotation message shows.
        tapped = true;
        if (Screen.rotationOk) {
            // The literal 0 is the value of MENU_STATE.
            if (screenState == 0) {
                int i;
                for (i = 0; i < itemCount; i++) {
                    if (i <= 1) {
                        // Strict comparisons exclude taps on a button's edge; the first hit
                        // activates that item and break stops further checks.
                        if (x > itemX[i] && x < itemX[i] + itemImages[i].getWidth() && y > itemY[i] && y < itemY[i] + itemImages[i].getHeight()) {
                            selectedItem = i;
                            activateSelected();
                            scrollX = Screen.width + itemImages[i].getWidth() / 2;
                            break;
                        }
                    } else if (x > itemX[i] && x < itemX[i] + itemImages[i].getWidth() && y > itemY[2] && y < itemY[2] + itemImages[i].getHeight()) {
                        selectedItem = i;
                        activateSelected();
                        scrollX = Screen.width + itemImages[i].getWidth() / 2;
                        break;
                    }
                }

                // Check the sliding area, then the banner
                if (x > scrollX - itemImages[1].getWidth() / 2
                        && x < scrollX + itemImages[1].getWidth() / 2
                        && y > 2 * Screen.margin + Screen.headerImage.getHeight()
                        && y < 2 * Screen.margin + Screen.headerImage.getHeight() + itemImages[1].getHeight()) {
                    activateSelected();
                } else if (BannerAd.image != null) {
                    // Only with no slider hit, a tap right of the first small button's width and
                    // within the banner's height from the bottom opens the advertisement.
                    if (x > itemImages[1].getWidth() && y > Screen.height - BannerAd.image.getHeight()) {
                        app.Advertisement();
                    }
                } else if (x > itemImages[1].getWidth() && y > Screen.height - Screen.edgeImage.getHeight()) {
                    app.Advertisement();
                }

            } else if (screenState == ABOUT_STATE) {
                // In the sub-screens any release, anywhere, calls deactivate.
                aboutScreen.deactivate();
            } else if (screenState == CONTROLS_STATE) {
                controlsScreen.deactivate();
            } else if (screenState == GAME_STATE) {
                gameScreen.handlePointer(x, y);
            }
        }
    }

    protected final void pointerDragged(int x, int y) {
        // no-op
    }

    /**
     * If the selection equals from it jumps to to, otherwise it moves by step, keeping it within
     * 0..itemCount.
     */
    private void moveSelection(int from, int to, int step) {
        if (selectedItem == from) {
            selectedItem = to;
        } else {
            selectedItem += step;
        }
        // Restarts the slide so the sliding area re-enters from the right after every move.
        scrollX = Screen.width + itemImages[0].getWidth() / 2;
    }

    public final void update() {
        if (Screen.rotationOk) {
            if (screenState == -1) {
                // At frame rate 70 this is 14, so the menu appears after 14 splash calls; a frame
                // rate of 0 would throw ArithmeticException.
                int delayTicks = 1000 / Screen.frameRate;
                if (fadeCounter >= delayTicks) {
                    screenState = 0;
                } else {
                    fadeCounter++;
                }
            } else if (screenState == 0) {
                // Slides left by 2% of the width per call until the resting point; width 240 with
                // item 0 at 80 gives steps of 4 from 280 to 160, which takes 30 calls.
                if (scrollX > itemImages[0].getWidth() + (Screen.width - itemImages[0].getWidth()) / 2) {
                    scrollX -= (int) (Screen.width * 0.02);
                }
            } else if (screenState == ABOUT_STATE) {
                if (scrollX > itemImages[0].getWidth() + (Screen.width - itemImages[0].getWidth()) / 2) {
                    scrollX -= (int) (Screen.width * 0.02);
                }
            } else if (screenState == CONTROLS_STATE) {
                if (scrollX > itemImages[0].getWidth() + (Screen.width - itemImages[0].getWidth()) / 2) {
                    scrollX -= (int) (Screen.width * 0.02);
                }
            }
        }
        // serviceRepaints blocks until paint finishes, and both run even while the rotation
        // message is showing.
        repaint();
        serviceRepaints();
    }

    static {
        tapped = false;
        // Starting at -1 means the splash wait runs before the menu is first drawn.
        screenState = -1;
        MENU_STATE = 0;
        ABOUT_STATE = 1;
        CONTROLS_STATE = 2;
        GAME_STATE = 3;
        EXIT_STATE = 4;
    }
}
