/* Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): only the members the
 * app calls, own code; nothing is fetched from a network. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        // The domain is dropped here; the SDK keeps it.
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
