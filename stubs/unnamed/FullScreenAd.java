// Stand-in for the ad library's full-screen ad (package unnamed), which cannot be had. It serves
// no ad: it starts the app, hands the screen straight back, and ends the MIDlet on exit.
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class FullScreenAd {
    private static boolean started;
    private AppHost host;

    /**
     * The first one made builds and starts the app; a later one (startApp after a pause) resumes it.
     */
    public FullScreenAd(AppHost host, String key) {
        this.host = host;
        if (!started) {
            started = true;
            host.constructorMainApp();
            host.startMainApp();
        } else {
            host.resumeMainApp();
        }
    }

    public void show() {
        host.resumeMainApp();
    }

    public void resume(Displayable displayable) {
        Display.getDisplay((MIDlet) host).setCurrent(displayable);
    }

    public void exit() {
        host.destroyApp(true);
    }
}
