/*
 * Plain holder of public counters and two images, keeping the owning GameCanvas's midlet as app.
 */
package MyGame;

import javax.microedition.lcdui.Image;

public final class ResourceHolder {
    public int count;
    public int frame;
    public Image iconImage;
    public Image overlayImage;
    public midMain app;

    public ResourceHolder(GameCanvas owner) {
        this.app = owner.midlet;
    }
}
