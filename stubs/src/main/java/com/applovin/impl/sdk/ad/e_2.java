/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.sdk.ad;

/** An ad zone. */
public class e_2 {
}
