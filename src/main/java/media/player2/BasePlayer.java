/*
 * Abstract holder for one listener of each callback kind and a released flag that starts false. It
 * implements PlayerListeners, which declares no methods of its own.
 */
package media.player2;

public abstract class BasePlayer implements PlayerListeners {
    public PlayerListeners.BufferingListener bufferingListener;
    public PlayerListeners.CompletionListener completionListener;
    public PlayerListeners.ErrorListener errorListener;
    public PlayerListeners.InfoListener infoListener;
    public PlayerListeners.PreparedListener preparedListener;
    public boolean released = false;
    public PlayerListeners.SeekCompleteListener seekCompleteListener;
    public PlayerListeners.VideoSizeListener videoSizeListener;
}
