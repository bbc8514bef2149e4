package app.media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.go;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mitarix.wukonggame.R;

import common.Checks;
import common.PlatformUtils;

import core.BufferControl;
import core.CombinedTimeline;
import core.ExtractorAdapterFactory;
import core.InvalidSeekException;
import core.MediaEntry;
import core.ModelLoader;
import core.ModelLoaderFactory;
import core.PlaybackError;
import core.PlaybackSnapshot;
import core.PlaybackWorker;
import core.PlayerBuilder;
import core.PlayerEngine;
import core.PlayerEvents;
import core.SourceList;

import datasource.ContentSource;
import datasource.HttpSource;
import datasource.RetryPolicy;

import drm.DrmManager;
import drm.DrmSessions;
import drm.HostConfig;

import extractor.HostState;

import hlssupport.SegmentExtractorFactory;
import hlssupport.SegmentSourceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.SocketFactory;

import manifest.ManifestReader;

import mediasource.CompositeLoaderFactory;
import mediasource.MenuProvider;
import mediasource.PlayableSource;
import mediasource.Shuffle;
import mediasource.SourceBase;

import playlist.FilteredPlaylistParsers;
import playlist.NetworkManager;
import playlist.PlaylistTracker;

import selection.AdaptiveSelection;
import selection.TrackChooser;

import streamfilter.FilteringReader;
import streamfilter.TrackKey;

/**
 * Binds a player to the activity's view and starts playing url as soon as the constructor runs.
 */
public final class VideoPlayer {
	public static long startPosition;
	public final AudioManager audioManager;
	public final StyledPlayerView playerView;
    public final PlayerEngine exoPlayer;

	public VideoPlayer(final Activity activity, String url) {
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		playerView = (StyledPlayerView) activity.findViewById(R.id.simpleExoPlayerView);
		SourceBase mediaSource;
		HttpSource.Factory httpFactory = new HttpSource.Factory();
		httpFactory.followRedirects = true;
		httpFactory.userAgent = activity.getString(com.wang.avi.R.string.app_name);  
		ContentSource.Factory dataSourceFactory = new ContentSource.Factory(activity.getApplicationContext(), httpFactory);
		BufferControl loadControl = new BufferControl();
		AdaptiveSelection.Factory selectionFactory = new AdaptiveSelection.Factory();
		Object defaults = TrackChooser.sharedDefaults;
		TrackChooser trackChooser = new TrackChooser(activity.getApplicationContext(), selectionFactory);
		PlayerBuilder builder = new PlayerBuilder(activity.getApplicationContext());
		// Each supplier may be set only before the builder is marked built, and it is marked built
		// before the engine is created, so the builder cannot be reused.
		Checks.checkState(!builder.built);
		builder.selectorSupplier = new ModelLoader(trackChooser);
		Checks.checkState(!builder.built);
		builder.loadControlSupplier = new ModelLoaderFactory(loadControl);
		Checks.checkState(!builder.built);
		builder.built = true;
		exoPlayer = new PlayerEngine(builder);
		playerView.setPlayer(exoPlayer);
		// No on-screen controls, so playback is driven only by the listener below.
		playerView.setUseController(false);
		playerView.requestFocus();
		Uri parse = Uri.parse(url);
		Uri parse2 = Uri.parse(String.valueOf(parse));
		MediaEntry.Builder entryBuilder = new MediaEntry.Builder();
		entryBuilder.uri = parse2;
		MediaEntry.Builder entryBuilder2 = entryBuilder;
		int contentType = PlatformUtils.contentTypeOf(parse);
		MediaEntry entry = entryBuilder2.build();
		MediaEntry.SourceInfo entrySource = entry.source;
		// Pick the media source by the stream type of the URL
		if(contentType == 0) {
			DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
			// Throws NullPointerException if the entry has no source info.
			entrySource.getClass();
			List<TrackKey> list = entrySource.streamKeys;
			ManifestReader manifestReader = new ManifestReader();
			// With stream keys present, the manifest is filtered down to those tracks.
			mediaSource = new DashMediaSource(entry, dashFactory.if__2, !list.isEmpty() ? new FilteringReader<>(manifestReader, list) : manifestReader, dashFactory.do_, dashFactory.new_, dashFactory.for_.sessionsFor(entry), dashFactory.try_, dashFactory.case_, dashFactory.else_);
		} else if(contentType == 4) {
			HostState hostState = new HostState();
			ExtractorAdapterFactory extractorFactory = new ExtractorAdapterFactory(hostState);
			Object lock = new Object();
			RetryPolicy retryPolicy = new RetryPolicy();
			entrySource.getClass();
			entry.source.getClass();
			MediaEntry.DrmInfo drmInfo = entry.source.drm;
			DrmManager drmManager = null;
			DrmSessions drmSessions;
			// DRM sessions are created only when the entry carries DRM info and the SDK level is
			// 18 or higher. Otherwise the unsupported sessions are used.
			if(drmInfo != null && PlatformUtils.sdkInt >= 18) {
				synchronized(lock) {
					if(!PlatformUtils.equal(drmInfo, null)) {
						drmManager = HostConfig.create(drmInfo);
					}
					drmManager.getClass();
					drmSessions = drmManager;
				}
			} else {
				drmSessions = DrmSessions.unsupported;
			}
			mediaSource = new MenuProvider(entry, dataSourceFactory, extractorFactory, drmSessions, retryPolicy, 1048576);
		} else if(contentType == 3) {
			RtspMediaSource.Factory rtspFactory = new RtspMediaSource.Factory();
			MediaEntry.Builder rtspBuilder = new MediaEntry.Builder();
			// RTSP builds its own entry from the parsed URI and does not reuse entry.
			rtspBuilder.uri = parse;
			MediaEntry rtspEntry = rtspBuilder.build();
			rtspEntry.source.getClass();
			go transportFactory = new go(rtspFactory.do_);
			String userAgent = rtspFactory.if__2;
			SocketFactory socketFactory = rtspFactory.for_;
			mediaSource = new RtspMediaSource(rtspEntry, transportFactory, userAgent, socketFactory);
		} else if(contentType == 2) {
			HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
			hlsFactory.goto_ = true;
			entrySource.getClass();
			NetworkManager playlistParsers = hlsFactory.for_;
			List<TrackKey> list2 = entrySource.streamKeys;
			// Filters HLS playlists by the stream keys in the same way as the DASH manifest.
			if(!list2.isEmpty()) {
				playlistParsers = new FilteredPlaylistParsers(hlsFactory.for_, list2);
			}
			SegmentSourceFactory segmentSources = hlsFactory.do_;
			SegmentExtractorFactory segmentExtractors = hlsFactory.if__2;
			CompositeLoaderFactory loaderFactory = hlsFactory.try_;
			DrmSessions drmSessions = hlsFactory.case_.sessionsFor(entry);
			RetryPolicy retryPolicy = hlsFactory.else_;
			hlsFactory.new_.getClass();
			mediaSource = new HlsMediaSource(entry, segmentSources, segmentExtractors, loaderFactory, drmSessions, retryPolicy, new PlaylistTracker(hlsFactory.do_, retryPolicy, playlistParsers), hlsFactory.break_, hlsFactory.goto_, hlsFactory.this_);
		} else {
			HostState hostState2 = new HostState();
			ExtractorAdapterFactory extractorFactory2 = new ExtractorAdapterFactory(hostState2);
			Object lock2 = new Object();
			RetryPolicy retryPolicy2 = new RetryPolicy();
			entrySource.getClass();
			entry.source.getClass();
			MediaEntry.DrmInfo drmInfo2 = entry.source.drm;
			DrmManager drmManager2 = null;
			DrmSessions drmSessions2;
			if(drmInfo2 != null && PlatformUtils.sdkInt >= 18) {
				synchronized(lock2) {
					if(!PlatformUtils.equal(drmInfo2, null)) {
						drmManager2 = HostConfig.create(drmInfo2);
					}
					drmManager2.getClass();
					drmSessions2 = drmManager2;
				}
			} else {
				drmSessions2 = DrmSessions.unsupported;
			}
			mediaSource = new MenuProvider(entry, dataSourceFactory, extractorFactory2, drmSessions2, retryPolicy2, 1048576);
		} 
		// Replace the player's playlist with the single source
		exoPlayer.verifyThread();
		List<PlayableSource> singletonList = Collections.singletonList(mediaSource);
		exoPlayer.verifyThread();
		exoPlayer.verifyThread();
		exoPlayer.currentIndexOf(exoPlayer.snapshot);
		exoPlayer.getCurrentPosition();
		// Counts one more operation that the worker has yet to acknowledge.
		exoPlayer.pendingAcks = exoPlayer.pendingAcks + 1;
		if(!exoPlayer.holderSnapshots.isEmpty()) {
			int size = exoPlayer.holderSnapshots.size();
			// Removes from the end so the remaining indexes stay valid. The shuffle order then
			// shrinks by the same count.
			for(int index = size - 1; index >= 0; index--) {
				exoPlayer.holderSnapshots.remove(index);
			}
			exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndRemove(size);
		}
		ArrayList<SourceList.Holder> arrayList = new ArrayList<>();
		int i = 0;
		while(i < singletonList.size()) {
			SourceList.Holder holder = new SourceList.Holder(singletonList.get(i), exoPlayer.lazyPreparation);
			arrayList.add(holder);
			exoPlayer.holderSnapshots.add(i + 0, new PlayerEngine.HolderSnapshot(holder.source.timeline, holder.uid));
			i++;
		}
		// Grows the shuffle order by the number of new holders, so its length matches
		// holderSnapshots.
		exoPlayer.shuffleOrder = exoPlayer.shuffleOrder.cloneAndAdd(arrayList.size());
		CombinedTimeline timeline = new CombinedTimeline(exoPlayer.holderSnapshots, exoPlayer.shuffleOrder);
		if(!timeline.isEmpty() && -1 >= timeline.windowCount) {
			throw new InvalidSeekException();
		}
		int startIndex = timeline.firstIndex(exoPlayer.shuffleEnabled);
		// -9223372036854775807L is Long.MIN_VALUE + 1, which ExoPlayer uses as an unset time, so
		// the start window's default position applies.
		PlaybackSnapshot masked = exoPlayer.maskTimeline(exoPlayer.snapshot, timeline, exoPlayer.resolvePosition(timeline, startIndex, -9223372036854775807L));
		int state = masked.state;
		// State 1 is kept. Otherwise the state becomes 2 when startIndex lies inside a non-empty
		// timeline, and 4 when it does not.
		if(startIndex != -1 && state != 1) {
		state = !timeline.isEmpty() && startIndex < timeline.windowCount ? 2 : 4;
		}
		PlaybackSnapshot updated = masked.withState(state);
		long startPositionUs = PlatformUtils.toMicros(-9223372036854775807L);
		Shuffle shuffle = exoPlayer.shuffleOrder;
		PlaybackWorker worker = exoPlayer.worker;
		worker.getClass();
		PlaybackWorker.SourceListUpdate update = new PlaybackWorker.SourceListUpdate(arrayList, shuffle, startIndex, startPositionUs);
		// The worker applies message 17 asynchronously, so the masked snapshot below reflects the
		// new list until then.
		worker.handler.obtainMessage(17, update).send();
		// The period-change flag is set only when the first period's uid differs and the old
		// timeline was not empty.
		exoPlayer.updateSnapshot(updated, 0, 1, !exoPlayer.snapshot.period.uid.equals(updated.period.uid) && !exoPlayer.snapshot.timeline.isEmpty(), 4, exoPlayer.positionUsOf(updated), -1, false);
		// With auto play on, playback begins as soon as preparation reaches a playable state.
		exoPlayer.prepare();
		exoPlayer.setAutoPlay(true);
		exoPlayer.listeners.add(new PlayerEvents.Listener() {
			@Override
			public final void onError(@NonNull PlaybackError error) {
				// An error stops playback and shows a toast without retrying.
				exoPlayer.stop();
				Toast.makeText(activity.getApplicationContext(), "Failed to get video, try later !", Toast.LENGTH_SHORT)
				.show();
			}

			@Override
			public final void onStateChanged(int playbackstate) {
				// States 2 and 4 issue the same seek, so it repeats on every such transition, and
				// state 3 turns auto play back on.
				if(playbackstate == 2) {
					exoPlayer.seek(5, 0L);
				} else if (playbackstate == 3) {
					exoPlayer.setAutoPlay(true);
				} else if (playbackstate == 4) {
					exoPlayer.seek(5, 0L);
				}
			}
		});
	}
}
