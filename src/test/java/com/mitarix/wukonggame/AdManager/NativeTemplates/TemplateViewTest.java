/*
 * Checks that TemplateView copies a NativeAd's fields into its child views and registers them on
 * its NativeAdView. The test builds the template without a layout and calls onFinishInflate to
 * bind its children. It then passes in a NativeAd subclass with fixed values and compares each
 * view, plus the rating bar's visibility and value.
 */
package com.mitarix.wukonggame.AdManager.NativeTemplates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TemplateViewTest {
    /**
     * Kept in a field so assertSame can confirm the icon view holds this exact drawable object.
     */
    private final Drawable icon = new ColorDrawable(Color.RED);

    /**
     * Only the getters the template reads are overridden. getAdvertiser returns null while
     * getStore has a value, and for that case the test expects secondaryView to be hidden.
     */
    private final class Ad extends NativeAd {
        @Override public String getHeadline() { return "Wukong Game"; }
        @Override public String getBody() { return "Play with the Monkey King"; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public String getStore() { return "Google Play"; }
        @Override public String getAdvertiser() { return null; }
        @Override public Double getStarRating() { return 4.5; }
        @Override public Image getIcon() {
            return new Image() {
                @Override public Drawable getDrawable() { return icon; }
            };
        }
    }

    @Test
    public void theTemplateFillsItsViewsFromTheNativeAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateView template = new TemplateView(activity, null);
        // What inflating a TemplateView from a layout does once its children are in.
        template.onFinishInflate();
        NativeAd ad = new Ad();

        template.setNativeAd(ad);

        assertEquals("Wukong Game", template.headlineView.getText().toString());
        assertEquals("Play with the Monkey King", template.bodyView.getText().toString());
        assertEquals("Install", template.ctaButton.getText().toString());
        assertEquals(View.VISIBLE, template.ratingBar.getVisibility());
        assertEquals(4.5f, template.ratingBar.getRating(), 0.01f);
        // With a star rating present, the rating bar shows 4.5 and the secondary line stays GONE.
        assertEquals(View.GONE, template.secondaryView.getVisibility());
        assertSame(icon, template.iconView.getDrawable());
        // The ad and the headline view must both be registered on the NativeAdView, not only shown
        // as text.
        assertSame(ad, template.getNativeAdView().getNativeAd());
        assertSame(template.headlineView, template.getNativeAdView().getHeadlineView());
    }
}
