package app.ads2;

public final class ModuleListener implements AdSlot.SessionListener {
    public final AdController3 host;

    public ModuleListener(AdController3 adManager) {
        this.host = adManager;
    }
}
