// Stand-in for the ad library's host callbacks (package unnamed), which cannot be had: the
// methods that midMain implements and that the stand-ins in this folder call.
package unnamed;

public interface AppHost {
    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();

    void destroyApp(boolean unconditional);
}
