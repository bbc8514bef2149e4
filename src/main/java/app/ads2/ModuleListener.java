package app.ads2;

public final class ModuleListener implements AdSlot.SessionListener {
    public final AdManager host;

    public ModuleListener(AdManager adManager) {
        this.host = adManager;
    }
}
