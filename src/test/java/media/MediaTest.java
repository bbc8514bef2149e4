/*
 * Checks that a media item configuration is rebuilt from a Bundle, including its nested lists of
 * interactions and subtitle batches. It also checks that a locale's script direction gives the
 * matching layout direction.
 */
package media;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Test
    public void rebuildsAMediaItemConfigurationFromABundle() {
        // This bundle goes into the batch list below, so parsing turns it into a
        // SubtitleConfiguration that keeps its language.
        Bundle subtitle = new Bundle();
        subtitle.putParcelable(MediaItem.SubtitleConfiguration.FIELD_URI, Uri.parse("file:///s.vtt"));
        subtitle.putString(MediaItem.SubtitleConfiguration.FIELD_LANGUAGE, "en");
        Bundle bundle = new Bundle();
        bundle.putParcelable(MediaItem.Configuration.KEY_URI, Uri.parse("file:///v.mp4"));
        bundle.putString(MediaItem.Configuration.KEY_TYPE, "video/mp4");
        bundle.putString(MediaItem.Configuration.KEY_CACHE_KEY, "v1");
        // Even an empty nested bundle yields an Interaction entry.
        bundle.putParcelableArrayList(MediaItem.Configuration.KEY_INTERACTIONS, new ArrayList<>(List.of(new Bundle())));
        bundle.putParcelableArrayList(MediaItem.Configuration.KEY_INTERACTION_BATCHES, new ArrayList<>(List.of(subtitle)));

        // The parser returns a general type, so the result is cast to Configuration.
        MediaItem.Configuration item = (MediaItem.Configuration) new BundleParser().createFromBundle(bundle);
        assertEquals(Uri.parse("file:///v.mp4"), item.uri);
        assertEquals("video/mp4", item.type);
        assertEquals("v1", item.cacheKey);
        assertTrue(item.interactions.get(0) instanceof MediaItem.Interaction);
        MediaItem.SubtitleConfiguration batch = (MediaItem.SubtitleConfiguration) item.interactionBatches.get(0);
        assertEquals("en", batch.language);

        // only the URI is required: absent lists are empty
        bundle.remove(MediaItem.Configuration.KEY_INTERACTIONS);
        item = (MediaItem.Configuration) new BundleParser().createFromBundle(bundle);
        assertTrue(item.interactions.isEmpty());
        // A bundle with no URI is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> new BundleParser().createFromBundle(new Bundle()));
    }

    @Test
    public void givesALocalesLayoutDirection() {
        // Arabic is written right to left and so maps to RTL, while US English maps to LTR.
        assertEquals(View.LAYOUT_DIRECTION_RTL, LocaleUtils.LayoutDirectionApi17.getLayoutDirection(new Locale("ar")));
        assertEquals(View.LAYOUT_DIRECTION_LTR, LocaleUtils.LayoutDirectionApi17.getLayoutDirection(Locale.US));
    }
}
