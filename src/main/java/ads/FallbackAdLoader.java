package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;

/**
 * The native ad loader AdFactory picks when the context's screen is not wide.
 */
public class FallbackAdLoader extends NativeAdLoader {
    /**
     * Adds nothing to NativeAdLoader; only the type tells the two apart.
     */
    public FallbackAdLoader(Context context, q_2 config, String id) {
        super(context, config, id);
    }
}
