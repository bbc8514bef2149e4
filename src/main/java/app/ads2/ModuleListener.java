/*
 * Implements MarkerInterface and holds only a reference to its host SdkController.
 */
package app.ads2;

public final class ModuleListener implements MarkerInterface {
    public final SdkController host;

    public ModuleListener(SdkController host) {
        this.host = host;
    }
}
