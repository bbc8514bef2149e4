package app.ads2;

import com.adcolony.sdk.b1_2;

/**
 * An ad's Open Measurement (viewability) session: state 2 when it can start, 3 once it is
 * tracking its web view inside its container.
 */
public final class OmidSession {
    public int state;
    public b1_2 adView;
    public AdContainer container;

    /**
     * Attaching the web view is what moves the session to tracking, state 3.
     */
    public final void setAdSession(b1_2 adView) {
        this.adView = adView;
        state = 3;
    }

    public final void setContainer(AdContainer container) {
        this.container = container;
    }
}
