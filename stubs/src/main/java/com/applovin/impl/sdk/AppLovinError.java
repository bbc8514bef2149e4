/* Stand-in for an internal class of the AppLovin SDK (not served here): only the members the
 * app's files name, own code. */
package com.applovin.impl.sdk;

public class AppLovinError {
    public final int code;
    public final String message;

    public AppLovinError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
