package app.ads2;

import com.adcolony.sdk.b1_2;

public final class OmidSessionStarter implements Runnable {
    public final AdController2 manager;
    public final String sessionId;
    public final b1_2 session;
    public final AdContainer listener;

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.sessionId;
        AdController2 companion = this.manager;
        try {
            AdSlot adSlot = companion.sessions.get(str);
            AdWrapper omidSession = companion.wrappers.get(str);
            OmidSession omidManager = (adSlot == null ? null : adSlot.omidSession);
            if (omidManager == null && omidSession != null) {
                omidManager = omidSession.getOmidManager();
            }
            int state = (omidManager == null ? -1 : omidManager.state);
            if (omidManager != null && state == 2) {
                omidManager.setAdSession(this.session);
                omidManager.setListener(this.listener);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.log("IllegalArgumentException when creating omid session", 0, 0, true);
        }
    }

    public OmidSessionStarter(AdController2 adUnitRegistry, String str, b1_2 adSession, AdContainer adContainer) {
        this.manager = adUnitRegistry;
        this.sessionId = str;
        this.session = adSession;
        this.listener = adContainer;
    }
}
