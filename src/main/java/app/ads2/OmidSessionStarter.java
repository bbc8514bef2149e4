/*
 * Finds the omid session for a session id and attaches the given ad view and container to it, but
 * only when the session's state is 2.
 */
package app.ads2;

import com.adcolony.sdk.b1_2;

public final class OmidSessionStarter implements Runnable {
    public final AdSessionManager manager;
    public final String sessionId;
    public final b1_2 adView;
    public final AdContainer container;

    @Override
    public final void run() {
        try {
            AdSlot adSlot = manager.sessions.get(sessionId);
            AdWrapper wrapper = manager.wrappers.get(sessionId);
            // The slot's session takes precedence, and the wrapper's session is used only when the
            // slot is missing or has none.
            OmidSession omidSession = (adSlot == null ? null : adSlot.omidSession);
            if (omidSession == null && wrapper != null) {
                omidSession = wrapper.getOmidSession();
            }
            // A missing session maps to -1, so the state check below fails.
            int state = (omidSession == null ? -1 : omidSession.state);
            if (omidSession != null && state == 2) {
                omidSession.setAdSession(this.adView);
                omidSession.setContainer(this.container);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.log("IllegalArgumentException when creating omid session", 0, 0, true);
        }
    }

    public OmidSessionStarter(AdSessionManager manager, String sessionId, b1_2 adView, AdContainer container) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.adView = adView;
        this.container = container;
    }
}
