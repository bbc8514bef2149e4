package app.ads2;

import android.content.Context;
import android.view.View;

/**
 * A custom native view placed in an AdContainer under an id.
 */
public class ContainerChild extends View {
    /**
     * Adds nothing to View; its id is the key in the container's children map.
     */
    public ContainerChild(Context context) {
        super(context);
    }
}
