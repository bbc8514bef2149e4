/*
 * Click listener that calls try_ on its context only when that context is an
 * AdColonyAdViewActivity; for any other context the click does nothing.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import com.adcolony.sdk.AdColonyAdViewActivity;

public final class CloseClickListener implements View.OnClickListener{
    public final Context context;

    @Override
    public final void onClick(View view) {
        if (this.context instanceof AdColonyAdViewActivity) {
            ((AdColonyAdViewActivity)this.context).try_();
        }
    }

    public CloseClickListener(Context context) {
        super();
        this.context = context;
    }
}
