/*
 * Checks under Robolectric that AdFactory.create picks its loader class by screen orientation.
 * Portrait gives a FallbackAdLoader; landscape gives a plain NativeAdLoader carrying the given
 * meta and slot id.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.f0.q_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdFactoryTest {

    @Test
    public void picksNativeLoaderOnWideScreenAndFallbackOtherwise() {
        Context context = RuntimeEnvironment.getApplication();
        q_2 meta = new q_2();

        RuntimeEnvironment.setQualifiers("port");
        NativeAdLoader narrow = AdFactory.create(context, meta, "slot-1");
        assertEquals(FallbackAdLoader.class, narrow.getClass());

        // The application is fetched again after switching qualifiers, so create is given the
        // context under the landscape configuration.
        RuntimeEnvironment.setQualifiers("land");
        NativeAdLoader wide = AdFactory.create(RuntimeEnvironment.getApplication(), meta, "slot-2");
        assertEquals(NativeAdLoader.class, wide.getClass());
        // assertSame checks that the loader keeps the very meta object passed in.
        assertSame(meta, wide.config);
        assertEquals("slot-2", wide.id);
    }
}
