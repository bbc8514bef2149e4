package dynamic.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Measures template text with the style JSON that LayoutCalculator builds (fontSize, letterSpacing,
 * lineHeight, maxWidth, fontWeight).
 */
public final class TextRenderer {
    /** The component types whose size is fixed rather than measured from their text. */
    public static final HashSet<String> fixedSizeTypes = new HashSet<>(Arrays.asList("close", "image", "video"));

    /** Set when the ad's logo is the ad exchange's image. */
    public static boolean adxLogo;

    /**
     * adxLogo is static, so one value serves every template at once.
     */
    public static boolean isAdxLogo() {
        return adxLogo;
    }

    /** The logo image: a square as high as the font. */
    public static LayoutCalculator.UnitSize createImage(LayoutCalculator.UnitSize size, String content, String styleJson, String extra) {
        // The square's side is the font size. A missing or unreadable style gives 0 by 0, and
        // content and extra are not read.
        float fontSize = (float) style(styleJson).optDouble("fontSize", 0);
        size.width = fontSize;
        size.height = fontSize;
        return size;
    }

    /** The text laid out within maxWidth, on one line when singleLine is set. */
    public static LayoutCalculator.UnitSize createText(String text, String styleJson, boolean singleLine) {
        JSONObject style = style(styleJson);
        float fontSize = (float) style.optDouble("fontSize", 0);
        float spacing = (float) style.optDouble("letterSpacing", 0);
        // lineHeight multiplies the font size and defaults to 1.
        float lineHeight = (float) style.optDouble("lineHeight", 1);
        float maxWidth = (float) style.optDouble("maxWidth", 0);
        TextPaint paint = new TextPaint();
        paint.setTextSize(fontSize);
        paint.setFakeBoldText(style.optInt("fontWeight") >= 700);
        // Android takes letter spacing in ems, so pixels are divided by the font size (2 px at 16
        // px is 0.125). A zero size leaves spacing unset to avoid a division by zero.
        if (fontSize > 0) {
            paint.setLetterSpacing(spacing / fontSize);
        }
        float width = paint.measureText(text);
        int lines = 1;
        // Wraps only when one line is wider than maxWidth, and the width then becomes maxWidth. A
        // maxWidth of 0 sets no limit.
        if (!singleLine && maxWidth > 0 && width > maxWidth) {
            StaticLayout layout = new StaticLayout(text, paint, (int) Math.ceil(maxWidth), Layout.Alignment.ALIGN_NORMAL,
                    1f, 0f, false);
            lines = layout.getLineCount();
            width = maxWidth;
        }
        LayoutCalculator.UnitSize size = new LayoutCalculator.UnitSize();
        size.width = width;
        // E.g. 3 lines at 14 px with lineHeight 1.5 give 63 px.
        size.height = lines * fontSize * lineHeight;
        return size;
    }

    private static JSONObject style(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // a style that can't be read measures as empty
            return new JSONObject();
        }
    }
}
