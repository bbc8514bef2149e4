/* Stand-in for the IronSource (LevelPlay) mediation SDK (not served here): only the members the app
 * calls, own code; nothing is fetched from a network. */
package com.ironsource.mediationsdk;

/** A provider's smash (one instance of one network). */
public abstract class a0_2 {
    /** The instance's key. */
    public abstract String c();
}
