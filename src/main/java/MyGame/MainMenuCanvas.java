package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.BannerAd;

/**
 * Main menu canvas; screenState picks between splash (-1), menu 0, about 1, controls 2, game 3 and
 * exit 4.
 */
public final class MainMenuCanvas extends Canvas {
    public midMain app;
    public static boolean tapped;
    private int selectedItem;
    private int itemCount;
    private int scrollX;
    private int fadeCounter;
    private int[] itemX;
    private int[] itemY;
    private Image[] itemImages;
    private Image selectionImage;
    public Image background;
    private Image fadeImage;
    private BlankScreen controlsScreen;
    private AboutScreen aboutScreen;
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
        // One slot more than itemCount: index itemCount holds the extra image drawn when sound is
        // off.
        this.itemImages = new Image[itemCount + 1];
        // These labels are never used further in the constructor.
        String[] menuTexts = {"PLAY", "CONTROLS", "SOUND", "ABOUT", "EXIT", "FACEBOOK", "MORE FUN"};
        this.itemX = new int[itemCount];
        this.itemY = new int[itemCount];
        this.app = app;
        setFullScreenMode(true);
        // Screen size is read here, so this constructor must run before anything reads
        // Globals.screenWidth.
        Globals.screenWidth = getWidth();
        Globals.screenHeight = getHeight();
        aboutScreen = new AboutScreen(this);
        controlsScreen = new BlankScreen(this);
        gameScreen = new LevelSelectScreen(this);
    }

    protected final void sizeChanged(int w, int h) {
        // Either dimension matching counts as correct orientation.
        if (w == Globals.screenWidth || h == Globals.screenHeight) {
            Globals.orientationOk = true;
        } else {
            Globals.orientationOk = false;
        }
    }

    /**
     * Buttons are sized from the shorter screen side; image load errors are printed and the rest
     * is skipped.
     */
    public final void loadAssets() {
        try {
            int buttonSize;
            if (Globals.screenHeight > Globals.screenWidth) {
                buttonSize = Globals.screenWidth;
            } else {
                buttonSize = Globals.screenHeight;
            }
            // Load and scale background buttons
            itemImages[0] = Globals.scaleImage(Image.createImage("/page2/square0.png"), buttonSize / (itemCount / 2), buttonSize / (itemCount / 2));
            selectionImage = Globals.scaleImage(Image.createImage("/reusable/fade.png"), buttonSize / (itemCount / 2), buttonSize / (itemCount / 2));

            // Load menu item images
            for (int i = 1; i <= itemCount; i++) {
                // Loads square1 to square6 at one sixth of the shorter side, 40 square for 240.
                itemImages[i] = Globals.scaleImage(Image.createImage("/page2/square" + i + ".png"), buttonSize / itemCount, buttonSize / itemCount);
            }

            fadeImage = Globals.scaleImage(Image.createImage("/reusable/fade.png"), buttonSize / itemCount, buttonSize / itemCount);
            background = Globals.scaleImage(Image.createImage("/page1/game.png"), Globals.screenWidth, Globals.screenHeight);

            gameScreen.loadImages();
            app.world.loadResources();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void unloadAssets() {
        // Clears the first Settings.menuImageCount slots only; selectionImage is kept.
        for (int i = 0; i < Settings.menuImageCount; i++) {
            itemImages[i] = null;
        }
        fadeImage = null;
        background = null;
        gameScreen.releaseImages();
    }

    /**
     * Must run after loadAssets, because it reads item image sizes.
     */
    public final void showState(int state) {
        Globals.activeScreen = 0;
        screenState = state;
        selectedItem = 0;
        // Starts the slider half a button past the right edge, so update slides it in.
        scrollX = Globals.screenWidth + itemImages[0].getWidth() / 2;
        Globals.frameRate = 70;
        Display.getDisplay(app).setCurrent(this);

        // Items 0 and 1 sit just above the banner; every other item uses row 2 at the banner
        // height.
        itemY[0] = Globals.screenHeight - Globals.defaultBanner.getHeight() - itemImages[0].getHeight();
        itemY[1] = Globals.screenHeight - Globals.defaultBanner.getHeight() - itemImages[1].getHeight();
        itemY[2] = Globals.defaultBanner.getHeight();
        itemX[0] = Globals.screenWidth - itemImages[0].getWidth();
        itemX[1] = 0;
        itemX[2] = 0;
        itemX[3] = itemImages[0].getWidth() / 2;
        itemX[5] = Globals.screenWidth - itemImages[0].getWidth() / 2;
        // Item 4 is laid out half a button left of item 5.
        itemX[4] = itemX[5] - itemImages[0].getWidth() / 2;

        gameScreen.resetLayout();
        tapped = false;
    }

    protected final void paint(Graphics g) {
        if (Globals.orientationOk) {
            Graphics graphics = g;
            MainMenuCanvas mainMenuCanvas = this;

            // Clear background black
            graphics.setColor(0);
            graphics.fillRect(0, 0, mainMenuCanvas.getWidth(), mainMenuCanvas.getHeight());

            // Draw background image centered
            graphics.drawImage(mainMenuCanvas.background, Globals.screenWidth / 2, Globals.screenHeight / 2, 3);

            // Draw the overlay once past the splash state
            if (screenState >= 0) {
                graphics.drawImage(Globals.overlayImage, Globals.screenWidth / 2, Globals.screenHeight / 2, 3);
            }

            // Literal 0 is MENU_STATE.
            if (screenState == 0) { // MENU_STATE
                // Draw bottom banner
                if (BannerAd.image != null) {
                    // Banner image; position depends on selectedItem
                    if (mainMenuCanvas.selectedItem != mainMenuCanvas.itemCount) {
                        graphics.drawImage(BannerAd.image, mainMenuCanvas.itemImages[0].getWidth(), Globals.screenHeight - Globals.defaultBanner.getHeight(), 3);
                    } else {
                        graphics.drawImage(BannerAd.image, mainMenuCanvas.itemImages[0].getWidth(), Globals.screenHeight / 2, 6);
                    }
                } else {
                    if (mainMenuCanvas.selectedItem != mainMenuCanvas.itemCount) {
                        graphics.drawImage(Globals.defaultBanner, Globals.screenWidth / 2 - mainMenuCanvas.itemImages[0].getWidth(), Globals.screenHeight - Globals.defaultBanner.getHeight(), 0);
                    } else {
                        graphics.setColor(Globals.bannerColor);
                        graphics.fillRect(Globals.screenWidth / 2 - mainMenuCanvas.itemImages[0].getWidth(), Globals.screenHeight - Globals.defaultBanner.getHeight(), Globals.defaultBanner.getWidth(), Globals.defaultBanner.getHeight());
                        graphics.drawImage(Globals.defaultBanner, Globals.screenWidth / 2 - mainMenuCanvas.itemImages[0].getWidth(), Globals.screenHeight - Globals.defaultBanner.getHeight(), 0);
                    }
                }

                // Set color white for sprites
                graphics.setColor(16777215);

                // Loop items
                for (int i = 0; i < mainMenuCanvas.itemX.length; i++) {
                    if (i <= 1) {
                        // Items 0 and 1 use their own rows
                        graphics.drawImage(mainMenuCanvas.itemImages[i], mainMenuCanvas.itemX[i], mainMenuCanvas.itemY[i], 0);
                    } else {
                        // Remaining items share row 2
                        graphics.drawImage(mainMenuCanvas.itemImages[i], mainMenuCanvas.itemX[i], mainMenuCanvas.itemY[2], 0);
                        // Sound item: draw the off image when sound is off
                        if (!Globals.soundOn) {
                            // itemImages[itemCount] is the extra slot set aside as the sound-off
                            // image.
                            graphics.drawImage(mainMenuCanvas.itemImages[mainMenuCanvas.itemCount], mainMenuCanvas.itemX[3], mainMenuCanvas.itemY[2], 0);
                        } else if (mainMenuCanvas.selectedItem == 3 && Globals.soundOn) {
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
                        // Unselected items always get a fade at row 2, items 0 and 1 as well.
                        graphics.drawImage(mainMenuCanvas.fadeImage, mainMenuCanvas.itemX[i], mainMenuCanvas.itemY[2], 0);
                    }
                }
                return;
            }

            // ABOUT state drawing
            if (screenState == ABOUT_STATE) {
                AboutScreen about = aboutScreen;
                Graphics g2 = graphics;
                AboutScreen aboutScreen = about;

                g2.setColor(255, 255, 0);
                g2.setFont(Globals.infoFont);
                // Reads the name from the MIDlet properties; width is measured with layoutFont but
                // text is drawn in infoFont.
                String appName = aboutScreen.menu.app.getAppProperty("MIDlet-Name");
                int textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(appName)) / 2;
                int y = 0;
                g2.drawString(appName, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String version = aboutScreen.menu.app.getAppProperty("MIDlet-Version");
                String versionText = "Version " + version;
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(versionText)) / 2;
                g2.drawString(versionText, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 0);
                g2.setFont(Globals.infoFont);
                String vendor = aboutScreen.menu.app.getAppProperty("MIDlet-Vendor");
                String vendorText = "By " + vendor;
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(vendorText)) / 2;
                g2.drawString(vendorText, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 0);
                g2.setFont(Globals.infoFont);
                String support = "Support";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(support)) / 2;
                g2.drawString(support, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String email = "support@studio.example";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(email)) / 2;
                g2.drawString(email, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 0);
                g2.setFont(Globals.infoFont);
                String disclaimer = "DISCLAIMER";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimer)) / 2;
                g2.drawString(disclaimer, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String disclaimerText = "This software is provided";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimerText)) / 2;
                g2.drawString(disclaimerText, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String disclaimerText2 = "with no warranty of any kind.";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimerText2)) / 2;
                g2.drawString(disclaimerText2, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String disclaimerText3 = "We are not responsible for";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimerText3)) / 2;
                g2.drawString(disclaimerText3, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String disclaimerText4 = "any damage caused.";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimerText4)) / 2;
                g2.drawString(disclaimerText4, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String disclaimerText5 = "For any query/copyright issue";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimerText5)) / 2;
                g2.drawString(disclaimerText5, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                g2.setFont(Globals.infoFont);
                String disclaimerText6 = "email support@studio.example";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(disclaimerText6)) / 2;
                g2.drawString(disclaimerText6, textX, y, 0);

                return;
            }

            // CONTROLS_STATE
            if (screenState == CONTROLS_STATE) {
                Graphics g2 = graphics;
                int y = 0;

                g2.setColor(255, 255, 0);
                g2.setFont(Globals.infoFont);
                String title = "Controls";
                int textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(title)) / 2;
                g2.drawString(title, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line1 = "A) For Touch Press On Terrorists,";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(line1)) / 2;
                g2.drawString(line1, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line2 = "To Hit The Terrorists.";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(line2)) / 2;
                g2.drawString(line2, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line3 = "B) For Keypad Move The Pointer,";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(line3)) / 2;
                g2.drawString(line3, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line4 = "And Press Ok To Hit The Terrorists.";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(line4)) / 2;
                g2.drawString(line4, textX, y, 0);
                y += Globals.layoutFont.getHeight();

                g2.setColor(255, 255, 255);
                String line5 = "C) Dont Hit The People.";
                textX = (Globals.screenWidth - Globals.layoutFont.stringWidth(line5)) / 2;
                g2.drawString(line5, textX, y, 0);

                return;
            }

            // GAME_STATE
            if (screenState == GAME_STATE) {
                gameScreen.paint2(g);
                return;
            }

            // EXIT_STATE
            if (screenState == EXIT_STATE) {
                return;
            }

        } else {
            // Show message asking for rotation
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());

            g.setColor(255, 255, 255);
            g.setFont(Globals.messageFont);
            String msg = "PLEASE CHANGE ROTATION";
            int msgWidth = Globals.messageFont.stringWidth(msg);
            int msgHeight = Globals.messageFont.getHeight();
            // Width and height are swapped, since this message shows when the screen is rotated.
            g.drawString(msg, (Globals.screenHeight - msgWidth) / 2, (Globals.screenWidth - msgHeight) / 2, 0);
        }
    }

    protected final void keyPressed(int keyCode) {
        if (Globals.orientationOk && screenState == 0) { // MENU_STATE
            // -7 and -6 are ignored; -2 and -1 move the selection.
            if (keyCode != -7) { // Ignore key -7
                if (keyCode == -6) {
                    // ignore
                } else if (keyCode == -2) { // move selection forward, wrapping to 0
                    // Moving forward from item 6 wraps to 0.
                    moveSelection(itemCount, 0, 1);
                } else if (keyCode == -1) { // move selection back, wrapping to the last item
                    // Moving back from 0 jumps to itemCount, so 6 is reachable by key but not by
                    // touch.
                    moveSelection(0, itemCount, -1);
                }
            }
        }
    }

    protected final void keyReleased(int keyCode) {
        if (Globals.orientationOk) {
            if (screenState == 0) { // MENU_STATE
                switch (keyCode) {
                    case -3:
                    case -1:
                    case -6:
                    case -7:
                        break;
                    // Only -5 acts; the listed codes and all others do nothing.
                    case -5: // fire: activate the selection
                        activateSelected();
                        break;
                }
            } else if (screenState == CONTROLS_STATE) {
                controlsScreen.activate();
            } else if (screenState == ABOUT_STATE) {
                aboutScreen.activate();
            } else if (screenState == GAME_STATE) {
                gameScreen.handleKey(keyCode);
            }
        }
    }

    /**
     * Reads selectedItem, so callers must set it first.
     */
    private void activateSelected() {
        if (selectedItem == 0) {
            // PLAY game
            screenState = GAME_STATE;
        } else if (selectedItem == 1) {
            try {
                app.platformRequest("https://social.example/pages/example-studio");
            } catch (Exception ex) {
            }
            // Shows the full-screen ad after the link, whether or not the request failed.
            app.full();
        } else if (selectedItem == 2) {
            // CONTROLS screen
            screenState = CONTROLS_STATE;
        } else if (selectedItem == 3) {
            // toggle sound
            Globals.toggleSound();
        } else if (selectedItem == 4) {
            // EXIT app
            app.exitApp();
        } else if (selectedItem == 5) {
            // ABOUT screen
            app.full();
            // full is called before the state change, so it records the menu screen.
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
        // Set on every release, even while orientation is wrong.
        tapped = true;
        if (Globals.orientationOk) {
            if (screenState == 0) {
                int i;
                // Hit test uses strict bounds, so a tap on an image edge misses.
                for (i = 0; i < itemCount; i++) {
                    if (i <= 1) {
                        if (x > itemX[i] && x < itemX[i] + itemImages[i].getWidth() && y > itemY[i] && y < itemY[i] + itemImages[i].getHeight()) {
                            selectedItem = i;
                            activateSelected();
                            // A hit resets the slider so it slides in again.
                            scrollX = Globals.screenWidth + itemImages[i].getWidth() / 2;
                            break;
                        }
                    } else if (x > itemX[i] && x < itemX[i] + itemImages[i].getWidth() && y > itemY[2] && y < itemY[2] + itemImages[i].getHeight()) {
                        selectedItem = i;
                        activateSelected();
                        scrollX = Globals.screenWidth + itemImages[i].getWidth() / 2;
                        break;
                    }
                }

                // Check the sliding area, then the banner
                if (x > scrollX - itemImages[1].getWidth() / 2
                        && x < scrollX + itemImages[1].getWidth() / 2
                        && y > 2 * Globals.margin + Globals.headerImage.getHeight()
                        && y < 2 * Globals.margin + Globals.headerImage.getHeight() + itemImages[1].getHeight()) {
                    activateSelected();
                } else if (BannerAd.image != null) {
                    // Banner area is right of the first button width and inside the banner height
                    // from the bottom.
                    if (x > itemImages[1].getWidth() && y > Globals.screenHeight - BannerAd.image.getHeight()) {
                        app.Advertisement();
                    }
                } else if (x > itemImages[1].getWidth() && y > Globals.screenHeight - Globals.defaultBanner.getHeight()) {
                    app.Advertisement();
                }

            } else if (screenState == ABOUT_STATE) {
                aboutScreen.onPointerReleased();
            } else if (screenState == CONTROLS_STATE) {
                controlsScreen.onPointerReleased();
            } else if (screenState == GAME_STATE) {
                gameScreen.handlePointer(x, y);
            }
        }
    }

    protected final void pointerDragged(int x, int y) {
        // no-op
    }

    /**
     * At from the selection jumps to to; otherwise it steps by step.
     */
    private void moveSelection(int from, int to, int step) {
        if (selectedItem == from) {
            selectedItem = to;
        } else {
            selectedItem += step;
        }
        scrollX = Globals.screenWidth + itemImages[0].getWidth() / 2;
    }

    public final void update() {
        if (Globals.orientationOk) {
            if (screenState == -1) {
                // At 70 frames per second this is 14 ticks, at 50 it is 20.
                int delayTicks = 1000 / Globals.frameRate;
                if (fadeCounter >= delayTicks) {
                    screenState = 0;
                } else {
                    fadeCounter++;
                }
            } else if (screenState == 0) {
                // Slides left by 2% of the width per frame until centred in the space right of the
                // first button.
                if (scrollX > itemImages[0].getWidth() + (Globals.screenWidth - itemImages[0].getWidth()) / 2) {
                    scrollX -= (int) (Globals.screenWidth * 0.02);
                }
            } else if (screenState == ABOUT_STATE) {
                if (scrollX > itemImages[0].getWidth() + (Globals.screenWidth - itemImages[0].getWidth()) / 2) {
                    scrollX -= (int) (Globals.screenWidth * 0.02);
                }
            } else if (screenState == CONTROLS_STATE) {
                if (scrollX > itemImages[0].getWidth() + (Globals.screenWidth - itemImages[0].getWidth()) / 2) {
                    scrollX -= (int) (Globals.screenWidth * 0.02);
                }
            }
        }
        // Repaints every frame, even while orientation is wrong.
        repaint();
        serviceRepaints();
    }

    static {
        tapped = false;
        // Starts in the splash state, which update leaves after the delay.
        screenState = -1;
        MENU_STATE = 0;
        ABOUT_STATE = 1;
        CONTROLS_STATE = 2;
        GAME_STATE = 3;
        EXIT_STATE = 4;
    }
}
