/*
 * An EditText tied to one container and view id that reports its touches as messages to the
 * container's module and can tell whether an incoming message targets it. onTouchEvent builds a
 * JSON payload with the touch point in view coordinates and in container coordinates (shifted by
 * containerOffsetX/Y), then sends a message named for the action. When a touch ends and the
 * container does not auto-finish, it records this view's ad session as the controller's last
 * touched session. Handlers such as TextSizeHandler call matchesMessage before changing the view,
 * and the static gravity maps alignment codes to Gravity flags.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint({"AppCompatCustomView"})
public final class AdContainerEditText extends EditText {
    public final AdContainer container;
    // Written by TextSizeHandler together with the applied text size, so it mirrors the last
    // "font_size" received.
    public int fontSize;
    public int containerWidth;
    public int containerHeight;
    public int superValue;
    public int classValue;
    public int finalValue;
    public int fontStyle;
    public String nativeValue;
    public String importValue;
    // Added to every view-local touch coordinate to produce the container_x value sent in touch
    // messages.
    public int containerOffsetX;
    public int containerOffsetY;
    // Sent as "ad_session_id" in touch payloads and used as the key when recording the last
    // touched session.
    public String adSessionId;
    public final AdMessage message;
    public String sessionId;
    public final int viewId;

    public AdContainerEditText(final Context context, final AdMessage message, final int viewId, final AdContainer container) {
        super(context);
        this.viewId = viewId;
        this.message = message;
        this.container = container;
    }

    // Returns true only when all three match: payload "id" equals viewId, "container_id" equals
    // the container's id, and "ad_session_id" equals the container's session id.
    public final boolean matchesMessage(final AdMessage message) {
        JsonWrapper json = message.payload;
        if (json.getIntOrZero("id") == viewId) {
            int containerId = json.getIntOrZero("container_id");
            AdContainer container = this.container;
            if (containerId == container.containerId && json.getStringOrEmpty("ad_session_id").equals(container.adSessionId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(final MotionEvent event) {
        final SdkController controller = AdController.getController();
        final AdSessionManager sessionManager = controller.getSessionManager();
        final int actionMasked = event.getActionMasked();
        // Actions outside the six handled kinds return false, so the event is not consumed and can
        // reach other handling.
        if (actionMasked != MotionEvent.ACTION_DOWN && actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL && actionMasked != MotionEvent.ACTION_MOVE && actionMasked != MotionEvent.ACTION_POINTER_DOWN && actionMasked != MotionEvent.ACTION_POINTER_UP) {
            return false;
        }
        // Coordinates are truncated to int, e.g. x=12.7 with containerOffsetX=100 gives view_x 12
        // and container_x 112.
        final int x = (int)event.getX();
        final int y = (int)event.getY();
        final JsonWrapper jsonWrapper = new JsonWrapper();
        JsonUtils.putInt(viewId, jsonWrapper, "view_id");
        JsonUtils.putString(jsonWrapper, "ad_session_id", adSessionId);
        JsonUtils.putInt(containerOffsetX + x, jsonWrapper, "container_x");
        JsonUtils.putInt(containerOffsetY + y, jsonWrapper, "container_y");
        JsonUtils.putInt(x, jsonWrapper, "view_x");
        JsonUtils.putInt(y, jsonWrapper, "view_y");
        final AdContainer container = this.container;
        // The "id" key carries the container id, while the view's own id goes under "view_id".
        JsonUtils.putInt(container.containerId, jsonWrapper, "id");

        if (actionMasked != MotionEvent.ACTION_DOWN) {
            switch (actionMasked) {
                case MotionEvent.ACTION_UP: {
                    if (!container.autoFinish) {
                        // Skipped for auto-finishing containers, so only their non-auto-finish
                        // sessions become the controller's last touched session.
                        controller.lastTouchedSession = sessionManager.sessions.get(adSessionId);
                    }
                    new AdMessage(container.moduleId, jsonWrapper, "AdContainer.on_touch_ended").send();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    new AdMessage(container.moduleId, jsonWrapper, "AdContainer.on_touch_moved").send();
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    new AdMessage(container.moduleId, jsonWrapper, "AdContainer.on_touch_cancelled").send();
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // index of the pointer that went down
                    final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    // The payload already holds the primary pointer's position; these puts
                    // overwrite it with the pointer that just went down, which is reported as a
                    // new touch began.
                    JsonUtils.putInt((int)event.getX(pointerIndex) + containerOffsetX, jsonWrapper, "container_x");
                    JsonUtils.putInt((int)event.getY(pointerIndex) + containerOffsetY, jsonWrapper, "container_y");
                    JsonUtils.putInt((int)event.getX(pointerIndex), jsonWrapper, "view_x");
                    JsonUtils.putInt((int)event.getY(pointerIndex), jsonWrapper, "view_y");
                    new AdMessage(container.moduleId, jsonWrapper, "AdContainer.on_touch_began").send();
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // index of the pointer that went up
                    final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    // As with pointer down, the lifting pointer's position replaces the primary
                    // one, and it is handled like ACTION_UP, including the last-touched-session
                    // update.
                    JsonUtils.putInt((int)event.getX(pointerIndex) + containerOffsetX, jsonWrapper, "container_x");
                    JsonUtils.putInt((int)event.getY(pointerIndex) + containerOffsetY, jsonWrapper, "container_y");
                    JsonUtils.putInt((int)event.getX(pointerIndex), jsonWrapper, "view_x");
                    JsonUtils.putInt((int)event.getY(pointerIndex), jsonWrapper, "view_y");
                    if (!container.autoFinish) {
                        controller.lastTouchedSession = sessionManager.sessions.get(adSessionId);
                    }
                    new AdMessage(container.moduleId, jsonWrapper, "AdContainer.on_touch_ended").send();
                    break;
                }
            }
        } else {
            new AdMessage(container.moduleId, jsonWrapper, "AdContainer.on_touch_began").send();
        }

        // Every handled action returns true without calling super, so the view consumes the
        // gesture and EditText's own touch handling (focus, cursor) does not run here.
        return true;
    }

    // Gravity for an alignment code (0 centre, 1 start/top, 2 end/bottom); horizontal selects the horizontal axis.
    public static int gravity(final boolean horizontal, final int alignment) {
        // For example, gravity(true, 2) gives END, gravity(false, 0) gives CENTER_VERTICAL, and an
        // unknown code such as 3 gives CENTER on both axes.
        switch (alignment) {
            case 2: {
                if (horizontal) {
                    return Gravity.END;
                }
                return Gravity.BOTTOM;
            }
            case 1: {
                if (horizontal) {
                    return Gravity.START;
                }
                return Gravity.TOP;
            }
            case 0: {
                if (horizontal) {
                    return Gravity.CENTER_HORIZONTAL;
                }
                return Gravity.CENTER_VERTICAL;
            }
            default: {
                return Gravity.CENTER;
            }
        }
    }
}
