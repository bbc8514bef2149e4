package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;

/**
 * Loader of one native ad: the context, the ad meta and the slot id it was made for.
 */
public class NativeAdLoader {
    public final Context context;
    public final q_2 config;
    public final String id;

    /**
     * All three are stored as given; none is checked for null here.
     */
    public NativeAdLoader(Context context, q_2 config, String id) {
        this.context = context;
        this.config = config;
        this.id = id;
    }
}
