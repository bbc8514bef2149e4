/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource;

/** An ad unit's settings; h() gives its session depth. */
public class bb_2 {
    private final int sessionDepth;

    public bb_2(int sessionDepth) {
        this.sessionDepth = sessionDepth;
    }

    public int h() {
        return sessionDepth;
    }
}
