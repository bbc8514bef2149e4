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
        // Both branches return a NativeAdLoader, so FallbackAdLoader must be one of its subtypes.
        boolean isWidth =a0_2.a(context);
        return isWidth ? new NativeAdLoader(context, config, id):new FallbackAdLoader(context, config, id);
    }
}
