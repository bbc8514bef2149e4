/* Stand-in for the Unity Ads SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. Calls are kept in lastCall (name, then arguments). */
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public Object[] lastCall;

    public static void if__2(BiddingBaseManager manager, String token) {
        manager.lastCall = new Object[]{"if__2", token};
    }

    public static void do_(BiddingBaseManager manager) {
        manager.lastCall = new Object[]{"do_"};
    }

    public static void for_(BiddingBaseManager manager, BiddingSignals signals) {
        manager.lastCall = new Object[]{"for_", signals};
    }
}
