package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;
import com.bytedance.sdk.openadsdk.utils.a0_2;

public final class AdFactory {
    public static NativeAdLoader create(
            Context context,
            q_2 config,
            String id
    ) {
        // A wide (landscape) screen gets the NativeAdLoader, any other the FallbackAdLoader.
        return a0_2.a(context) ? new NativeAdLoader(context, config, id):new FallbackAdLoader(context, config, id);
    }
}
