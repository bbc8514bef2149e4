/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the app's
 * files name, own code. */
package com.applovin.impl.mediation.debugger;

/** The mediation debugger; this stand-in only records that it was asked to show. */
public class b_2 {
    public boolean shown;

    public void showMediationDebugger() {
        shown = true;
    }
}
