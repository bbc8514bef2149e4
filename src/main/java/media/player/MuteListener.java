/*
 * Declares a single callback for changes to a sound-mute flag.
 */
package media.player;

public interface MuteListener {
	void setSoundMute(boolean muted);
}
