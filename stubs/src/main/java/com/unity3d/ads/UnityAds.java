/* Stand-in for the Unity Ads SDK (not served here): only the members the app calls, own code;
 * nothing is fetched from a network. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** One process-wide SDK: initialised once with a game id, then loads and shows by placement id. */
public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /* Process-wide state, as in the SDK. */
    public static boolean initialized;
    public static String gameId;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Reports complete, or a failure without a game id. */
    public static void initialize(Context context, final String id, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        gameId = id;
        // Set at once, unlike Unity Ads, which reports initialized only after its setup finishes.
        initialized = !empty(id);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!empty(id)) listener.onInitializationComplete();
                else listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "No game id");
            }
        });
    }

    /** Reports loaded, or a failure without a placement id. */
    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (!empty(placementId)) listener.onUnityAdsAdLoaded(placementId);
                else listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id");
            }
        });
    }

    /** Reports the show started, then completed. */
    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options,
                            final IUnityAdsShowListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (empty(placementId)) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.INVALID_ARGUMENT, "No placement id");
                    return;
                }
                listener.onUnityAdsShowStart(placementId);
            }
        });
        // Always COMPLETED here, never SKIPPED; Unity Ads reports what the user did.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !empty(placementId)) {
                    listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            }
        });
    }
}
