/* Stand-in for the IronSource demand-only banner layout (not served here): only the members the app's
 * files name, own code. */
package com.ironsource.mediationsdk.demandOnly;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The layout that holds a demand-only banner; do_ is the banner view it shows. */
public class ISDemandOnlyBannerLayout extends FrameLayout {
    public View do_;

    public ISDemandOnlyBannerLayout(Context context) {
        super(context);
    }
}
