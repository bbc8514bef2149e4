/*
 * Static helpers for the app's screens. They build asset paths under the bundled data folder, open
 * external views for the privacy page and the store listing, style the status bar, run a short
 * press animation and supply fixed reply texts for chats. Both launchers call isIntentResolvable
 * before starting an activity, and show a toast when no app can handle the link.
 */
package app.startup;

import app.dispatch.LogMessageUtils;
import app.resources.AssetUriBuilder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitarix.wukonggame.R;

import java.util.ArrayList;

import model.HeroItem;
import tasks.ScaleResetTask;

public final class AppUtils {
    /**
     * Joined by AssetUriBuilder from the asset URI prefix and the data folder name;
     * getProfilePicturePath appends "/profile.png" to this value.
     */
    public static final String assetBasePath = AssetUriBuilder.concat("file:///android_asset/", "data");
    public static final String galleryPath = "/gallery/";
    public static final String videoPath = "/video/";
    /**
     * Four fixed replies kept in an array, apart from the list that getReplyMessages builds.
     */
    public static final String[] messages = {"I can't sent you my photo,I'm very sorry","Sorry my phone don't have camera","No, I can't sent my picture to you, i'm very sorry","I don't know you, but let me think about sending my photo to you"};
    public static void openPrivacyPolicy(Context context) {
        final String url = "https://policy.example/view/privacy-policy";
        final Intent viewPrivacy = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        // NEW_TASK is required when the context is not an Activity, for example an application
        // context, or startActivity fails.
        viewPrivacy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        viewPrivacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Checking first avoids an ActivityNotFoundException when nothing handles the link; the
        // user gets a toast instead.
        if (isIntentResolvable(context, viewPrivacy)) {
            context.startActivity(viewPrivacy);
        } else {
            Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns a list with exactly one hero, named from the hero_name string resource.
     */
    public static ArrayList<HeroItem> buildHeroList(Context context) {
        ArrayList<HeroItem> items = new ArrayList<>();
        items.add(new HeroItem(context.getString(R.string.hero_name)));
        return items;
    }

    public static String getProfilePicturePath() {
        return LogMessageUtils.joinStrings(new StringBuilder(), assetBasePath, "/profile.png");
    }

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities in the default category, the ones
     * startActivity can pick for an implicit intent.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }

    // Opens the Play Store app; falls back to the web store page when it is missing.
    public static void rateApp(Context context) {
        try {
            final Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName()));
            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                // Pinning the intent to that package makes startActivity throw
                // ActivityNotFoundException when the package is absent, which moves control to the
                // catch block below.
                rateIntent.setPackage("com.android.vending");
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException ex) {
            final Intent rateIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + context.getPackageName()));
            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The web fallback is checked instead of started directly, because a device may also
            // lack a browser.
            if (isIntentResolvable(context, rateIntent)) {
                context.startActivity(rateIntent);
            } else {
                Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Clearing the translucent flag and adding DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for
     * setStatusBarColor to take effect; LAYOUT_FULLSCREEN lets content draw under the bar.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Builds a new list of nine replies on each call, so callers may change it freely; the raw
     * ArrayList return type means callers must cast each element to String.
     */
    public static ArrayList getReplyMessages() {
        ArrayList<String> messages = new ArrayList<>();
        messages.add("Awesome picture ! nice");
        messages.add("So cute images, i love it");
        messages.add("WOW it a wonderful pic");
        messages.add("Thanks for sending me your photo, it cute");
        messages.add("Cool ! what camera used for take this image");
        messages.add("I love it, it beautiful");
        messages.add("Very nice pic, i will save them in my Gallery");
        messages.add("This image contains some flow, but it nice i love it thanks");
        messages.add("Your are a amazing");
        return messages;
    }

    /**
     * Shrinks the view to 98% at once and posts a ScaleResetTask with the view and 1 to run after
     * 80 ms. The no-argument Handler binds to the current thread's looper, so the call must come
     * from a looper thread such as the UI thread.
     */
    public static void animatePress(View view) {
        view.setScaleX(0.98f);
        view.setScaleY(0.98f);

        new Handler().postDelayed(new ScaleResetTask(view, 1), 80);
    }
}
