package app.ads2;

import android.app.Activity;

/**
 * The SDK's own ad activity; ready once its ad is shown.
 */
public class ViewActivity extends Activity {
    public boolean ready;
}
