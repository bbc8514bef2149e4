package ui.actions;

import android.content.DialogInterface;
import android.text.TextUtils;

public final class VideoCloseListener implements DialogInterface.OnClickListener {
    public final AdPresenter presenter;

    public VideoCloseListener(final AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Negative button closes the video: run the close action if one is set, otherwise close the ad
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Reported before either close path, so it is sent whichever runs.
            presenter.reportEvent("video_close", null);
            // isEmpty treats null and empty alike; both fall back to closeAd.
            if (!TextUtils.isEmpty(presenter.adInfo.closeAction)) {
                presenter.performCloseAction();
            } else {
                presenter.closeAd();
            }
        }
    }
}
