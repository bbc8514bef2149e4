/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource;

/** One instance's result in the mediation auction. */
public class b2_2 {
    private final Object instance;
    private final String reason;
    private final String key;
    private final String prefix;
    private final long duration;

    public b2_2(Object instance, String reason, String key, String prefix, long duration) {
        this.instance = instance;
        this.reason = reason;
        this.key = key;
        this.prefix = prefix;
        this.duration = duration;
    }

    /** The loaded instance, or null when it failed. */
    public Object a() {
        return instance;
    }

    /** Why it failed. */
    public String b() {
        return reason;
    }

    /** The instance's key. */
    public String c() {
        return key;
    }

    /** The prefix of its key in the instance list. */
    public String d() {
        return prefix;
    }

    /** How long its load took, in ms. */
    public long e() {
        return duration;
    }
}
