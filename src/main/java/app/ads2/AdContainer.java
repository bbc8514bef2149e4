package app.ads2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.HashMap;

/**
 * The frame an ad's native views sit in, above the ad's web view. Its messages name it by
 * container_id and ad_session_id.
 */
public final class AdContainer extends FrameLayout {
    public final int containerId;
    public final String adSessionId;
    public final int moduleId;
    public boolean autoFinish;
    public int height;
    public final HashMap<Integer, View> views = new HashMap<>();
    public final HashMap<Integer, ContainerChild> children = new HashMap<>();

    public AdContainer(Context context, int containerId, String adSessionId, int moduleId) {
        super(context);
        this.containerId = containerId;
        this.adSessionId = adSessionId;
        this.moduleId = moduleId;
    }

    public final boolean matchesMessage(AdMessage message) {
        JsonWrapper json = message.payload;
        // Missing keys read as 0 and empty, so a message without container_id matches only
        // container 0, and only with an empty session id.
        return json.getIntOrZero("container_id") == containerId
                && json.getStringOrEmpty("ad_session_id").equals(adSessionId);
    }
}
