/*
 * Single callback delivering a text body with timing and append flags.
 */
package media.player;

public interface TextCueListener {
	void onText(CharSequence body, boolean timed, int duration, boolean append);
}
