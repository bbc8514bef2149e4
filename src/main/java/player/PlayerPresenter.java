package player;

import app.view.PlayerView;
import app.view.Presenter;

/**
 * Presenter of a media playback view.
 */
public interface PlayerPresenter extends Presenter<PlayerView> {
}
