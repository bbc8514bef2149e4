/*
 * Passed to AppLovinSdk.initializeSdk by ApplovinManager; the completion callback is empty, so no
 * work waits on initialization.
 */
package app.ads3;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration){
    }
}
