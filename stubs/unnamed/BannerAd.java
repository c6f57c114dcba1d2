// Stand-in for the ad library's banner loader (package unnamed), which cannot be had: it loads
// no banner, so image stays null and the game draws its own.
package unnamed;

import javax.microedition.lcdui.Image;

public class BannerAd {
    public static Image image;

    public BannerAd(AppHost host, String key) {
    }

    public void open() {
    }
}
