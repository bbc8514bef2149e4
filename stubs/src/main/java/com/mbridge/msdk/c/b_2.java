/* Stand-in for the Mintegral SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.mbridge.msdk.c;

/** The settings of one app. */
public class b_2 {
}
