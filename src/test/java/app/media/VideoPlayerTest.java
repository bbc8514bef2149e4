/*
 * Robolectric tests for VideoPlayer, which plays an address on the StyledPlayerView with id
 * simpleExoPlayerView set as the activity's content. Players are created through play, which keeps
 * each one so tearDown can release it. ExoPlayer loads on its own threads, so runUntil sleeps and
 * advances the main looper until a condition holds or about 5 s pass. The tests check that an
 * asset clip reaches the ready state, that a seek keeps its position after rebuffering, and that
 * the media source is picked from the address: HLS, DASH, progressive MP4 and RTSP.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.mitarix.wukonggame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private static final String CLIP = "file:///android_asset/data/video/1.mp4";
    private final List<VideoPlayer> players = new ArrayList<>();
    private Activity activity;
    private StyledPlayerView view;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new StyledPlayerView(activity);
        // The view is found by this id, so the id must be set before any player is created.
        view.setId(R.id.simpleExoPlayerView);
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        for (VideoPlayer player : players) {
            // Releasing frees each player's threads and resources before the next test builds a
            // new activity.
            player.exoPlayer.release();
        }
    }

    @Test
    public void playsTheAssetClipOnTheView() throws Exception {
        VideoPlayer player = play(CLIP);
        assertSame(player.exoPlayer, view.getPlayer());
        // The current media item keeps the address exactly as given.
        assertEquals(CLIP, player.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.exoPlayer.getPlayWhenReady());
        runUntil(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, player.exoPlayer.getPlaybackState());
    }

    @Test
    public void bufferingAfterASeekKeepsThePosition() throws Exception {
        VideoPlayer player = play(CLIP);
        runUntil(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        player.exoPlayer.seekTo(1000); // buffers again at 1 s of the 2 s clip
        runUntil(() -> player.exoPlayer.getPlaybackState() == Player.STATE_READY);
        // If the position fell below 1000 ms, its value becomes the failure message.
        assertTrue(String.valueOf(player.exoPlayer.getCurrentPosition()), player.exoPlayer.getCurrentPosition() >= 1000);
    }

    @Test
    public void picksTheSourceByTheAddress() throws Exception {
        // A one-segment VOD playlist whose segment does not exist. Only the manifest has to load
        // for the check, so the missing media does not matter.
        VideoPlayer hls = play(file("clip.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXT-X-PLAYLIST-TYPE:VOD\n"
                + "#EXTINF:1.0,\nmissing.ts\n#EXT-X-ENDLIST\n"));
        // A static one-period MPD with a single video representation pointing at a missing file;
        // again only the parsed manifest is checked.
        VideoPlayer dash = play(file("clip.mpd", "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
                + " mediaPresentationDuration=\"PT1S\"><Period><AdaptationSet mimeType=\"video/mp4\">"
                + "<Representation id=\"1\" bandwidth=\"1000\" codecs=\"avc1.42c00a\"><BaseURL>missing.mp4</BaseURL>"
                + "</Representation></AdaptationSet></Period></MPD>"));
        VideoPlayer mp4 = play(CLIP);
        runUntil(() -> hls.exoPlayer.getCurrentManifest() != null && dash.exoPlayer.getCurrentManifest() != null
                && mp4.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertTrue(hls.exoPlayer.getCurrentManifest() instanceof HlsManifest);
        assertTrue(dash.exoPlayer.getCurrentManifest() instanceof DashManifest);
        // A plain MP4 source has no manifest.
        assertNull(mp4.exoPlayer.getCurrentManifest());

        // rtsp:// goes to the RTSP source, which opens the session with an OPTIONS request
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(10000);
            play("rtsp://127.0.0.1:" + server.getLocalPort() + "/clip");
            String[] firstLine = new String[1];
            // Accepting on a separate thread lets the main looper keep being idled while the
            // player connects. Any failure leaves firstLine null, which String.valueOf turns into
            // "null", so the assertion fails with a readable message.
            Thread accept = new Thread(() -> {
                try (Socket client = server.accept()) {
                    firstLine[0] = new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                } catch (Exception ignored) {
                }
            });
            accept.start();
            runUntil(() -> !accept.isAlive());
            assertTrue(firstLine[0], String.valueOf(firstLine[0]).startsWith("OPTIONS rtsp://127.0.0.1:"));
        }
    }

    private VideoPlayer play(String address) {
        VideoPlayer player = new VideoPlayer(activity, address);
        players.add(player);
        return player;
    }

    private String file(String name, String text) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return "file://" + file.getAbsolutePath();
    }

    /** ExoPlayer works on its own threads: lets them run while the main looper is idled. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 500 rounds of 10 ms; callers assert the condition themselves
        // afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
