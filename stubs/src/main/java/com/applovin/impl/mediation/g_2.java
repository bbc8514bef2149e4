/* Stand-in for an internal class of the AppLovin SDK (not served here): the mediation adapter
 * wrapper, only the members the app's files name, own code. No adapter runs: each call is kept in
 * lastCall (its name, then its arguments). */
package com.applovin.impl.mediation;

import android.app.Activity;

public class g_2 {
    public final String tag;
    public Object[] lastCall;

    public g_2(String tag) {
        this.tag = tag;
    }

    /** The wrapper's text for log lines. */
    public static String d(g_2 wrapper) {
        return "MediationAdapterWrapper{adapterTag=" + wrapper.tag + "}";
    }

    public static void throw_(g_2 wrapper, com.applovin.impl.mediation.b.a_2 ad, Activity activity) {
        wrapper.lastCall = new Object[]{"throw_", ad, activity};
    }

    public static void break_(g_2 wrapper, Activity activity) {
        wrapper.lastCall = new Object[]{"break_", activity};
    }

    public static void const_(g_2 wrapper, String key, Runnable callback) {
        wrapper.lastCall = new Object[]{"const_", key, callback};
    }

    public static void else_(g_2 wrapper, Runnable callback,
                             com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters parameters,
                             Activity activity) {
        wrapper.lastCall = new Object[]{"else_", callback, parameters, activity};
    }

    public static void do_(g_2 wrapper,
                           com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters,
                           Activity activity) {
        wrapper.lastCall = new Object[]{"do_", parameters, activity};
    }

    public static void catch_(g_2 wrapper,
                              com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters,
                              Activity activity) {
        wrapper.lastCall = new Object[]{"catch_", parameters, activity};
    }

    public static void final_(g_2 wrapper, Runnable callback) {
        wrapper.lastCall = new Object[]{"final_", callback};
    }

    public static void import_(g_2 wrapper, Activity activity) {
        wrapper.lastCall = new Object[]{"import_", activity};
    }
}
