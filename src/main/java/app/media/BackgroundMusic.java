/*
 * Sets up one looping MediaPlayer for a music track read from the app's assets and prepares it
 * synchronously, so a caller can start it through the public mediaPlayer field. Every step sits
 * inside try blocks, so construction never throws; a failed step leaves the player in whatever
 * state it had reached.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public final class BackgroundMusic {
	 public MediaPlayer mediaPlayer;
	 public AssetFileDescriptor afd;
	 
	 public BackgroundMusic(Context context) {
		 try {
            AudioManager audManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setScreenOnWhilePlaying(false);
			try {
			     mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			} catch (Exception ex) {
				ex.printStackTrace();
			 }
            mediaPlayer.setVolume(80, 80);
            mediaPlayer.setLooping(true);
			mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
			try {
				// openFd only opens assets stored uncompressed in the package; if it throws, afd
				// stays null and the next block's NullPointerException falls to the outer catch.
				afd = context.getResources().getAssets().openFd("data/audio.mp3");
			} catch (IOException e) {}
			try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The player keeps its own copy of the descriptor, so this one can be closed.
                afd.close();
			} catch (IOException e) {}
			try {
                // prepare blocks until the source is decodable, which start requires.
                mediaPlayer.prepare();
			} catch (IOException e) {}
		 } catch (Exception e) {}
	 }
}
