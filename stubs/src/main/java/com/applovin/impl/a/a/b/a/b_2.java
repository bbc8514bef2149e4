/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the app's
 * files name, own code. */
package com.applovin.impl.a.a.b.a;

/** A list adapter of the mediation debugger; it redraws nothing in this stand-in. */
public class b_2 {
    public int changes;

    public void notifyDataSetChanged() {
        changes++;
    }
}
