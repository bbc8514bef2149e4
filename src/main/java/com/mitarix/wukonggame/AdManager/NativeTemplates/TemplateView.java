/*
 * FrameLayout that inflates a native ad template layout chosen by an XML attribute and fills it
 * from a NativeAd. The constructor inflates the layout, and onFinishInflate then finds the
 * NativeAdView and its child views. Because onFinishInflate runs only when this view is inflated
 * from XML, the view fields stay null if the view is built in code. setNativeAd writes the ad's
 * text, rating, icon and body into those views and registers them with the NativeAdView before
 * passing it the ad. setStyles recolors the same views and so also needs the lookups done first.
 */
package com.mitarix.wukonggame.AdManager.NativeTemplates;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mitarix.wukonggame.R;

import util.logging.CollectionUtils;

import styles.TemplateStyle;

/**
 * Class that displays a NativeAdView in a given template.
 */
public class TemplateView extends FrameLayout {

    /**
     * Layout resource id that was inflated, compared in getTemplateTypeName.
     */
    public int templateType;

    public NativeAdView nativeAdView;
    public TextView headlineView;
    public TextView secondaryView;
    public TextView bodyView;
    public RatingBar ratingBar;
    public Button ctaButton;
    public ImageView iconView;
    public MediaView mediaView;

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes =
                context.getTheme().obtainStyledAttributes(attrs, CollectionUtils.nativeTypeAttrs, 0, 0);

        try {
            // Index 0 of nativeTypeAttrs (native_type) selects the template layout; without it the small
            // template is used.
            templateType = attributes.getResourceId(0, R.layout.gnt_small_template_view);
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            attributes.recycle();
        }

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the chosen layout as this frame's child, so the later findViewById calls search
        // it.
        inflater.inflate(templateType, this);
    }

    /**
     * Applies the style's colours to the template's views; entries left null are not changed.
     */
    public void setStyles(TemplateStyle styles) {
        if (styles.mainBackgroundColor != null) {
            // Templates given a background colour must contain a view with the background id.
            RelativeLayout templateBackground = findViewById(R.id.background);
            templateBackground.setBackground(styles.mainBackgroundColor);
        }
        if (styles.primaryTextColor != null) {
            headlineView.setTextColor(styles.primaryTextColor);
        }
        if (styles.secondaryTextColor != null) {
            secondaryView.setTextColor(styles.secondaryTextColor);
        }
        // bodyView is the only view checked for null, so other templates may omit the body.
        if (styles.bodyTextColor != null && bodyView != null) {
            bodyView.setTextColor(styles.bodyTextColor);
        }
        if (styles.callToActionTextColor != null) {
            ctaButton.setTextColor(styles.callToActionTextColor);
        }
        if (styles.callToActionBackgroundColor != null) {
            ctaButton.setBackground(styles.callToActionBackgroundColor);
        }
        // Redraws and remeasures after the colours and backgrounds change.
        invalidate();
        requestLayout();
    }

    /**
     * Retrieve nativeAd view so adLoader will be able to assign a native ad
     */
    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        ratingBar = findViewById(R.id.rating_bar);
        // Disabled so the bar only displays stars and takes no input.
        ratingBar.setEnabled(false);
        ctaButton = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     */
    public void setNativeAd(NativeAd nativeAd) {

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setMediaView(mediaView);
        secondaryView.setVisibility(View.VISIBLE);

        // Secondary line choice: a non-empty store with an empty advertiser registers the store
        // view. Otherwise a non-empty advertiser registers the advertiser view and its text
        // replaces store, and if neither applies the text is empty. For example, store "S" with
        // advertiser "A" shows "A".
        boolean hasOnlyStore = false;
        String storeStr = nativeAd.getStore();
        String advertiserStr = nativeAd.getAdvertiser();
        if (!TextUtils.isEmpty(storeStr) && TextUtils.isEmpty(advertiserStr)) {
            hasOnlyStore = true;
        }
        if (hasOnlyStore) {
            nativeAdView.setStoreView(secondaryView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(secondaryView);
            store = advertiser;
        } else {
            store = "";
        }

        headlineView.setText(headline);
        ctaButton.setText(cta);

        //  Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            secondaryView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            secondaryView.setText(store);
            secondaryView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }

        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }

        // Some templates have no body view, so the body is set and registered only when it exists.
        if (bodyView != null) {
            bodyView.setText(body);
            nativeAdView.setBodyView(bodyView);
        }

        // Comes after every asset view is registered, so the NativeAdView has its views in place
        // when it receives the ad.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * @return The name of the chosen template.
     */
    public String getTemplateTypeName() {
        // Only the small layout has a name; any other layout gives an empty string.
        if (templateType == R.layout.gnt_small_template_view) {
            return "small_template";
        } else {
            return "";
        }
    }
}
