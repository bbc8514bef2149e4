/*
 * Callback pair for playback position updates and playback completion.
 */
package media.player;

public interface PlaybackListener {
	void setTimeUpdate(int position);
	void onFinish();
}
