/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.mediation.debugger.b.a;

/** An ad unit in the mediation debugger. */
public class a_2 {
}
