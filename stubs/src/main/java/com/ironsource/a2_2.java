/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource;

import java.util.List;

/** The mediation auction of rewarded-video instances. */
public class a2_2 {
    /** Told the auction's result: the instances loaded, its duration and the failed keys. */
    public interface b_2 {
        void a(List<b2_2> adapters, long duration, List<String> failures);

        void onFailure(String error);
    }
}
