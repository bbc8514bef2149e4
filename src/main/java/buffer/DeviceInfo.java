package buffer;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.id_2;
import androidx.lifecycle.qH;

import callbacks.Callback;
import callbacks.CallbackResult;

import checks.NullChecks;

import com.pgl.ssdk.ces.a_2;

import context.CoroutineContext;

import coroutines.Builders;
import coroutines.Dispatchers;
import coroutines.Job;

import dispatch.CoroutineDispatcher;

import java.util.concurrent.atomic.AtomicReference;

import jobs.SupervisorJobs;

import mainthread.MainDispatchers;

import org.json.JSONObject;

import owner.LifecycleProvider;

import symbols.Symbol;

/**
 * The instance is created lazily by table constructors without synchronisation.
 */
public final class DeviceInfo implements Callback {
    public static DeviceInfo instance;

    public static String deviceId;
    public static Context appContext;
    public static String token = "";
    /**
     * Initial code written into the device JSON until changed elsewhere.
     */
    public static int errorCode = 504;

    public static final Symbol noDecision = new Symbol("NO_DECISION");

    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleProvider owner) {
        NullChecks.checkParameter(owner, "<this>");
        qH lifecycle = owner.getLifecycle();
        NullChecks.checkParameter(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl lifecycleScopeImpl;
        boolean stored;
        do {
            // The lifecycle's atomic slot holds at most one scope; the first stored scope is
            // reused for every later call.
            AtomicReference atomicReference = lifecycle.do_;
            lifecycleScopeImpl = (LifecycleCoroutineScopeImpl) atomicReference.get();

            if (lifecycleScopeImpl != null) {
                return lifecycleScopeImpl;
            }

            // The scope uses a supervisor job, so one failed child does not cancel its siblings,
            // and runs on the immediate main dispatcher.
            Job job = SupervisorJobs.create();
            CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
            CoroutineContext context = job.plus(MainDispatchers.MAIN.getImmediate());
            lifecycleScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, context);

            while (true) {

                // Compare-and-set only succeeds while the slot is empty; losing the race discards
                // this new scope and the outer loop returns the winner.
                if (atomicReference.compareAndSet(null, lifecycleScopeImpl)) {
                    stored = true;
                    break;
                } else {
                    Object existingValue = atomicReference.get();
                    if (existingValue != null) {
                        stored = false;
                        break; // Another thread set the value, retry the outer loop
                    }
                }
            }
        } while (!stored);
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        // Only the thread that stored the scope launches its registration coroutine, so it is
        // launched once per lifecycle.
        Builders.launch(lifecycleScopeImpl, MainDispatchers.MAIN.getImmediate(), new id_2(lifecycleScopeImpl, null), 2);
        return lifecycleScopeImpl;
    }



    public static String buildDeviceJson() {
        String deviceEncStr = "";
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("os", "Android");
            deviceInfo.put("version", "1.0.0.1-rc.1");
            // A non-empty static token is preferred; otherwise the lookup result is used, falling
            // back to an empty string if it throws.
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
            // JSON is Base64 encoded without line breaks using the platform default charset.
            deviceEncStr = Base64.encodeToString(deviceInfo.toString().getBytes(), Base64.NO_WRAP);
        } catch (Throwable e) {
        }
        return  deviceEncStr;
    }

    @Override
    public void onResult(Object context) {
        // The result is cast and not otherwise used, so a wrong type throws here.
        CallbackResult result = (CallbackResult) context;
    }
}
