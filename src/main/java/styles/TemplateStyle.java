package styles;

import android.graphics.drawable.ColorDrawable;

/**
 * Colours for a native ad template (TemplateView.setStyles). An entry left null keeps the
 * template layout's own.
 */
public final class TemplateStyle {
    public ColorDrawable mainBackgroundColor;
    /**
     * Boxed so that null can mean unset, while 0 is still a real, transparent colour.
     */
    public Integer primaryTextColor;
    public Integer secondaryTextColor;
    public Integer bodyTextColor;
    public Integer callToActionTextColor;
    public ColorDrawable callToActionBackgroundColor;
}
