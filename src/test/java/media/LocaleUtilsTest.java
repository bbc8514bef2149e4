package media;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    @Test
    public void givesALocalesLayoutDirection() {
        assertEquals(View.LAYOUT_DIRECTION_RTL, LocaleUtils.LayoutDirectionApi17.getLayoutDirection(new Locale("ar")));
        assertEquals(View.LAYOUT_DIRECTION_LTR, LocaleUtils.LayoutDirectionApi17.getLayoutDirection(Locale.US));
        assertEquals(View.LAYOUT_DIRECTION_LTR, LocaleUtils.DEFAULT_LAYOUT_DIRECTION);
    }
}
