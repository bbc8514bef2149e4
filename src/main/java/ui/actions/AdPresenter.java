package ui.actions;

import java.util.ArrayList;
import java.util.List;

import app.view.PageView;

/**
 * The presenter of a video ad: it keeps the events it reports and closes its view, or first shows
 * the page of the ad's close action.
 */
public class AdPresenter {
    public static final class AdInfo {
        public String closeAction;
    }

    public final AdInfo adInfo = new AdInfo();
    public final PageView<?> view;
    public final List<String> reportedEvents = new ArrayList<>();

    public AdPresenter(PageView<?> view) {
        this.view = view;
    }

    public void reportEvent(String name, String value) {
        // A null value records the name alone; otherwise "name:value", so reportEvent("skip", "3")
        // stores "skip:3".
        reportedEvents.add(value == null ? name : name + ":" + value);
    }

    /** The close action names the page shown after the video: the view loads it. */
    public void performCloseAction() {
        view.reload();
    }

    public void closeAd() {
        // Closes the view directly, without showing the close action's page first.
        view.close();
    }
}
