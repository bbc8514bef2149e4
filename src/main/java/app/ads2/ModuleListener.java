package app.ads2;

public final class ModuleListener implements MarkerInterface {
    public final AdController3 host;

    public ModuleListener(AdController3 host) {
        this.host = host;
    }
}
