/*
 * Callback set for ready, subtitle text, position and mute-state events.
 */
package media.player;

public interface PlayerListener {
	void onReady();
	void onSubtitle(CharSequence text, int length, int position, boolean replaceAll);
	void setTimeUpdate(int position);
	void setSoundMute(boolean muted);
}
