/*
 * Holds process-wide static state (a shared instance, device id, application context, token and a
 * numeric code) and turns part of it into Base64-encoded JSON text. buildDeviceJson reads token,
 * appContext and errorCode at call time, so whatever values they hold then are what it encodes.
 * appContext is used only when token is null or empty. Table's constructor creates the shared
 * instance the first time any table is built.
 */
package buffer;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import callbacks.Callback;
import callbacks.CallbackResult;

import com.pgl.ssdk.ces.a_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import org.json.JSONObject;

public final class DeviceInfo implements Callback {
    /**
     * Created by Table's constructor when it is still null.
     */
    public static DeviceInfo instance;

    public static String deviceId;
    public static Context appContext;
    /**
     * Starts empty, so buildDeviceJson takes the a_2.meta branch until a non-empty token is
     * assigned.
     */
    public static String token = "";
    /**
     * Sent as the "code" value, 504 unless reassigned.
     */
    public static int errorCode = 504;

    public static final Symbol noDecision = new Symbol("NO_DECISION");

    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        // The lifecycle's atomic slot holds at most one scope (supervisor job, immediate main
        // dispatcher), stored by compare-and-set and registered once: androidx's own lifecycleScope,
        // since that slot is private to androidx.lifecycle.
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }



    /**
     * Returns an empty string if anything in the block throws, because the outer catch swallows
     * every Throwable before deviceEncStr is reassigned.
     */
    public static String buildDeviceJson() {
        String deviceEncStr = "";
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("os", "Android");
            deviceInfo.put("version", "1.0.0.1-rc.1");
            // A null token and an empty token both take the else branch. If that lookup throws,
            // token_id is still written as an empty string.
            if (token != null && token.length() > 0) {
                deviceInfo.put("token_id", token);
            } else  {
                try {
                    deviceInfo.put("token_id", a_2.meta(303, appContext, null));
                } catch (Throwable t) {
                    deviceInfo.put("token_id", "");
                }
            }
            deviceInfo.put("code", errorCode);
            // NO_WRAP keeps the result on one line with no trailing newline. getBytes() uses the
            // platform default charset.
            deviceEncStr = Base64.encodeToString(deviceInfo.toString().getBytes(), Base64.NO_WRAP);
        } catch (Throwable e) {
        }
        return  deviceEncStr;
    }

    @Override
    public void onResult(Object value) {
        // An argument that is not a CallbackResult throws ClassCastException here.
        CallbackResult result = (CallbackResult) value;
    }
}
