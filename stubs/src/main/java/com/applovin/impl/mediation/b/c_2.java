/* Stand-in for an internal class of the AppLovin SDK (not served here): a mediated ad value,
 * only the members the app's files name, own code. */
package com.applovin.impl.mediation.b;

public class c_2 {
}
