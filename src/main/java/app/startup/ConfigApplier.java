/*
 * Applies a fetched JSON configuration for a ConnectionHelper. It stores the redirect link and
 * then either moves to the update screen or saves each ad-network setting, checks the app's
 * package name and tells the splash controller to continue. Any JSONException, such as one from a
 * missing key, switches the splash screen to its try-again view instead. It starts activities and
 * changes views, so it must run on the UI thread, and it casts the helper's callback to
 * SplashController.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;

import com.mitarix.wukonggame.Activities.SplashActivity;
import com.mitarix.wukonggame.Activities.UpdateActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import connection.ConnectionCallback;
import ui.listeners.SplashController;

public final class ConfigApplier implements Runnable {
    public final String configJson;
    public final ConnectionHelper owner;

    @Override
    public final void run() {
        String jsonData = this.configJson;
        ConnectionHelper host = this.owner;
        try {
            JSONObject root = new JSONObject(jsonData);
            // getJSONObject throws when a key is missing, so if either section is absent control
            // jumps to the catch block before anything is stored.
            JSONObject redirectObj = root.getJSONObject("AppRedirect");
            JSONObject adsObj = root.getJSONObject("AdsController");

            boolean redirectFlag = redirectObj.getBoolean("status");
            String deepLink = redirectObj.getString("redirect_link");
            AppPreferences pref = host.preferences;
            // The link is saved before the branch, so it is stored whether or not redirection
            // happens.
            pref.editor.putString("deepLink", deepLink);
            pref.editor.apply();

            Activity activity = host.activity;
            // When status is true, the ad settings and the package check are skipped; finish
            // removes the current activity from the back stack.
            if (redirectFlag) {
                Intent intent = new Intent(activity, UpdateActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

            // Each value is applied right after it is put. If a key is missing partway through,
            // for example Unity_Banner, the earlier keys up to UnityGameID stay written and the
            // later ones keep their old values.
            pref.editor.putString("BannerNetwork", adsObj.getString("BannerNetwork"));
            pref.editor.apply();
            pref.editor.putString("InterstitialNetwork", adsObj.getString("InterstitialNetwork"));
            pref.editor.apply();
            // IntervalClick must be a number or a numeric string, or getInt throws JSONException.
            pref.editor.putInt("AdInterval", adsObj.getInt("IntervalClick"));
            pref.editor.apply();
            pref.editor.putString("AdMobBanner", adsObj.getString("AdMob_Banner"));
            pref.editor.apply();
            pref.editor.putString("AdMobInterstitial", adsObj.getString("AdMob_InterstitialAd"));
            pref.editor.apply();
            pref.editor.putString("ApplovinBanner", adsObj.getString("Applovin_Banner"));
            pref.editor.apply();
            pref.editor.putString("ApplovinInterstitial", adsObj.getString("Applovin_InterstitialAd"));
            pref.editor.apply();
            pref.editor.putString("UnityGameID", adsObj.getString("Unity_GameID"));
            pref.editor.apply();
            pref.editor.putString("UnityBanner", adsObj.getString("Unity_Banner"));
            pref.editor.apply();
            pref.editor.putString("UnityInterstitial", adsObj.getString("Unity_InterstitialAd"));
            pref.editor.apply();
            pref.editor.putString("WortiseAppKey", adsObj.getString("Wortise_AppKey"));
            pref.editor.apply();
            pref.editor.putString("WortiseBanner", adsObj.getString("Wortise_Banner"));
            pref.editor.apply();
            pref.editor.putString("WortiseInterstitial", adsObj.getString("Wortise_InterstitialAd"));
            pref.editor.apply();
            pref.editor.putString("IronSourceKey", adsObj.getString("IronSourceKey"));
            pref.editor.apply();
            // The expected package name is kept Base64-encoded and decoded with flag 0 (DEFAULT)
            // before it is compared.
            byte[] encodedPackage = "Y29tLm5ld2JsYWNrbXl0aC53dWtvbmdnYW1l".getBytes(StandardCharsets.UTF_8);
            String verifiedPackage = new String(Base64.decode(encodedPackage, 0));
            String currentPackage = activity.getPackageName();
            boolean launch = true;
            String data = AppUtils.assetBasePath;
            // A mismatching package name sends the user to the update screen instead of continuing.
            if (!verifiedPackage.equals(currentPackage)) {
                Intent intent2 = new Intent(activity, UpdateActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
                activity.finish();
                launch = false;
            }

            // onConnectionChecked runs only when the package check passed and a callback is set. This
            // cast requires the callback to be a SplashController.
            if (launch && host.callback != null) {
                ConnectionCallback cb = host.callback;
                ((SplashController) cb).onConnectionChecked();
            }
        } catch (JSONException e) {
            ConnectionCallback cb = host.callback;
            if (cb != null) {
                // This reaches into the controller's SplashActivity to hide the loading view and
                // show the try-again view, so the failure is visible.
                SplashActivity splash = ((SplashController) cb).activity;
                splash.loadingView.setVisibility(View.GONE);
                splash.tryAgainView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Only keeps the helper and the raw text; parsing waits until run.
     */
    public ConfigApplier(ConnectionHelper owner, String configJson) {
        this.owner = owner;
        this.configJson = configJson;
    }
}
