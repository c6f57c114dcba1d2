// Stand-in for the ad library's banner images (package unnamed), which cannot be had: no banner
// is ever served, so both stay null.
package unnamed;

import javax.microedition.lcdui.Image;

public class AdBanner {
    public static Image bannerImage;
    public static Image image;
}
