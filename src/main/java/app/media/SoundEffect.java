/*
 * Wraps a MediaPlayer built from a raw resource id, either looping or playing once at half volume,
 * with play and pause that act only when the playing state would change. The two constructors
 * differ only in looping and volume; the oneShot value is never read, and passing it merely
 * selects the non-looping setup.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

public final class SoundEffect {
	public MediaPlayer mediaPlayer;

	public SoundEffect(Context context, int sound) {
		try {
			AudioManager audManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// MediaPlayer.create returns an already prepared player, so play needs no prepare
			// call; it returns null on failure, and the next call's exception lands in the outer
			// catch.
			mediaPlayer = MediaPlayer.create(context, sound);
			mediaPlayer.setLooping(true);
			try {
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			} catch(Exception e) {
				e.printStackTrace();
			}
			mediaPlayer.setVolume(100, 100);
			mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public SoundEffect(Context context, int sound, int oneShot)  {
		try {
			AudioManager audManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			mediaPlayer = MediaPlayer.create(context, sound);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.5f, 0.5f);
			try {
			     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			} catch(Exception e) {
				e.printStackTrace();
			}
			mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
       } catch(Exception e) {
		   e.printStackTrace();
		}
	}

	/**
	 * Checks isPlaying first so repeated calls leave a sound that is already playing untouched;
	 * any exception, including one from a null player, is ignored.
	 */
	public final void play() {
		MediaPlayer media = mediaPlayer;
        try {
            if (!media.isPlaying()) {
                media.start();
            }
        } catch (Exception e) {}
	}

	/**
	 * Pauses only a playing sound, so a later play resumes from the paused position; on a stopped
	 * or finished sound it does nothing.
	 */
	public final void pause() {
	    MediaPlayer media = mediaPlayer;
	    try {
            if (media.isPlaying()) {
                media.pause();
            }
        } catch (Exception e) {}
	}
}
