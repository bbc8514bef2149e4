/* Stand-in for the AppLovin MAX SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.applovin.mediation;

public interface MaxError {
}
