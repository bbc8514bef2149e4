/*
 * Builds an ExoPlayer for one URL and shows it in the activity's player view with controls hidden,
 * choosing a DASH, HLS, RTSP or progressive source from the type inferred from the URL. HTTP loads
 * follow redirects between http and https and send the app name as user agent. Playback starts
 * once the player is ready, a listener loops the video when it ends, and any playback error stops
 * the player and shows a short toast. The activity must already have a content view containing the
 * expected player view id.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.mitarix.wukonggame.R;

public final class VideoPlayer {
	public static long startPosition;
	public final AudioManager audioManager;
	public final StyledPlayerView playerView;
    public final ExoPlayer exoPlayer;

	public VideoPlayer(final Activity activity, String url) {
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		playerView = activity.findViewById(R.id.simpleExoPlayerView);
		MediaSource mediaSource;
		DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
		httpFactory.setAllowCrossProtocolRedirects(true);
		httpFactory.setUserAgent(activity.getString(R.string.app_name));
		// Wrapping the HTTP factory lets file, asset and content URIs load too, while http and
		// https requests go through httpFactory.
		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity.getApplicationContext(), httpFactory);
		DefaultLoadControl loadControl = new DefaultLoadControl();
		AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory();
		// Adaptive selection lets DASH and HLS switch between bitrate variants as bandwidth
		// changes.
		DefaultTrackSelector trackChooser = new DefaultTrackSelector(activity.getApplicationContext(), selectionFactory);
		exoPlayer = new SimpleExoPlayer.Builder(activity.getApplicationContext())
				.setTrackSelector(trackChooser)
				.setLoadControl(loadControl)
				.build();
		playerView.setPlayer(exoPlayer);
		playerView.setUseController(false);
		playerView.requestFocus();
		Uri uri = Uri.parse(url);
		// The type comes from the URI's scheme or extension, e.g. a path ending in .mpd gives
		// TYPE_DASH and .m3u8 gives TYPE_HLS, while an unrecognised extension gives TYPE_OTHER.
		int contentType = Util.inferContentType(uri);
		MediaItem entry = MediaItem.fromUri(uri);
		// Pick the media source by the stream type of the URL
		if(contentType == C.TYPE_DASH) {
			mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(entry);
		} else if(contentType == C.TYPE_OTHER) {
			mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(entry);
		} else if(contentType == C.TYPE_RTSP) {
			// The RTSP source opens its own connection, so it takes neither dataSourceFactory nor
			// the HTTP settings.
			mediaSource = new RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(uri));
		} else if(contentType == C.TYPE_HLS) {
			// Chunkless preparation lets HLS prepare from the playlist alone when it declares
			// codecs, without first loading a media segment.
			mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
					.setAllowChunklessPreparation(true)
					.createMediaSource(entry);
		} else {
			// Any remaining type, such as SmoothStreaming, is treated as a single progressive
			// file.
			mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(entry);
		} 
		// Replace the player's playlist with the single source
		exoPlayer.setMediaSource(mediaSource);
		// prepare starts loading asynchronously; with playWhenReady set, playback begins as soon
		// as buffering reaches STATE_READY.
		exoPlayer.prepare();
		exoPlayer.setPlayWhenReady(true);
		exoPlayer.addListener(new Player.Listener() {
			@Override
			public final void onPlayerError(@NonNull ExoPlaybackException error) {
				// stop moves the player to idle, and nothing here prepares it again, so playback
				// stays off after an error.
				exoPlayer.stop();
				Toast.makeText(activity.getApplicationContext(), "Failed to get video, try later !", Toast.LENGTH_SHORT)
				.show();
			}

			@Override
			public final void onPlaybackStateChanged(int playbackstate) {
				// STATE_ENDED seeks back to the start, so the video loops, and STATE_READY turns
				// auto play back on.
				if (playbackstate == Player.STATE_READY) {
					exoPlayer.setPlayWhenReady(true);
				} else if (playbackstate == Player.STATE_ENDED) {
					// Seeking away from the ended state sends the player back through buffering,
					// and playWhenReady is still true, so playback restarts from zero once it
					// reaches READY.
					exoPlayer.seekTo(0L);
				}
			}
		});
	}
}
