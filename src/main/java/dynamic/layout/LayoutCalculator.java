/*
 * Computes the width and height of a tree of DynamicLayoutUnit nodes, where each container holds
 * its child units in lines. measureNode sizes one unit: a leaf takes its size from its width and
 * height modes and from measureText's estimate, while a container measures each child line through
 * measureGroup and, when the lines overflow, shares its height among them through layoutLines.
 * measureGroup lays one line out horizontally and lets FlexDistributor split the width among its
 * items. Three maps cache results: by unit id, by the joined ids of a line, and by id plus bounds.
 * clearNode and clearGroup drop the first two before a unit or line is measured again at new
 * bounds.
 */
package dynamic.layout;

import render.RenderConfig;

import android.text.TextUtils;

import app.App;
import app.layout.DynamicLayoutUnit;
import dynamic.layout.NodeStyle;
import dynamic.layout.TypeCodes;
import app.util4.DebugUtils;

import com.bytedance.sdk.component.utils.m_2;
import com.bytedance.sdk.component.utils.t_2;

import logo.LogoResolver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cached entries last for the life of an instance. measureCache is never emptied, and the other
 * two maps lose entries only one by one through clearNode and clearGroup.
 */
public final class LayoutCalculator {
    /**
     * Sizes from measureNode, keyed by unitId. A stored zero-by-zero size is treated as missing
     * and is computed again on the next call.
     */
    public final HashMap<String, UnitSize> nodeSizes = new HashMap<>();
    /**
     * Line sizes from measureGroup, keyed by joinIds of the line, so units a and b give the key
     * "a-b".
     */
    public final HashMap<String, UnitSize> groupSizes = new HashMap<>();
    /**
     * Unclamped measureText results, keyed by id and both bounds, as in "u1_100.0_40.0". A call
     * with a different bound therefore makes a separate entry.
     */
    public final HashMap<String, UnitSize> measureCache = new HashMap<>();
    /**
     * Seconds left on the countdown. It is read only to choose one or two placeholder digits for
     * the skip countdown text.
     */
    public final double countdown;
    /**
     * Star components are allowed when this is 4; with App.isDebug() true, any other value gives
     * star texts a zero size.
     */
    public final int displayType;
    /**
     * Only range-checked against 0..5 when App.isDebug() is true. The star text that gets measured
     * is always a placeholder such as "0.0" or "str".
     */
    public final double starRating;
    /**
     * Supplies the ad type, skipEnabled and skipOffset that the skip-countdown branch of
     * measureText reads.
     */
    public final RenderConfig config;

    /**
     * Only stores the inputs; nothing is measured until measureNode is called.
     */
    public LayoutCalculator(double countdown, int displayType, double starRating, String extra, RenderConfig config) {
        Math.random();
        this.countdown = countdown;
        this.displayType = displayType;
        this.starRating = starRating;
        this.config = config;
    }

    /**
     * Builds the groupSizes key by joining unit ids with "-": units a, b and c give "a-b-c", and
     * an empty list gives "". Two lines with the same ids in the same order share one key.
     */
    public static String joinIds(List<DynamicLayoutUnit> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String unitId = list.get(i).unitId;
            if (i < list.size() - 1) {
                builder.append(unitId);
                builder.append("-");
            } else {
                builder.append(unitId);
            }
        }
        return builder.toString();
    }

    /**
     * Tells whether a line counts as width-flexible. Any unit with width mode "flex" makes the
     * answer true at once. Otherwise the answer comes from units with width mode "auto" and
     * non-null child lines, checked recursively: a unit whose lines are all flexible sets the
     * result, and a later such unit with a non-flexible line clears it again. Example: [auto with
     * all lines flex, fixed] gives true, [auto with all lines flex, auto with a fixed line] gives
     * false, and a line of fixed units gives false.
     */
    public static boolean isFlexContainer(List<DynamicLayoutUnit> list) {
        Iterator<DynamicLayoutUnit> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().rootBrick.style.widthMode, "flex")) {
                return true;
            }
        }
        // The labeled loop keeps using this one iterator, so a restart resumes at the next unit
        // rather than at the first.
        Iterator<DynamicLayoutUnit> autoIterator = list.iterator();
        outer:
        while (true) {
            // This is reset on every restart, so only units after the last non-flex line can make
            // the result true.
            boolean allFlex = false;
            while (autoIterator.hasNext()) {
                DynamicLayoutUnit unit = autoIterator.next();
                if (TextUtils.equals(unit.rootBrick.style.widthMode, "auto")) {
                    List<List<DynamicLayoutUnit>> childLines = unit.childLines;
                    if (childLines != null) {
                        int count = 0;
                        for (List<DynamicLayoutUnit> line : childLines) {
                            count++;
                            // a non-flex line resets the result and continues with the next unit
                            if (!isFlexContainer(line)) {
                                continue outer;
                            }
                            // This is reached only after the last line has passed. An auto unit
                            // whose line list is empty leaves the result as it was.
                            if (count == childLines.size()) {
                                allFlex = true;
                            }
                        }
                    }
                }
            }
            return allFlex;
        }
    }

    /**
     * Returns the cached size, or null when the unit has not been measured since it was last
     * cleared.
     */
    public final UnitSize getNodeSize(DynamicLayoutUnit unit) {
        return this.nodeSizes.get(unit.unitId);
    }

    /**
     * True for a container of auto height whose content can stretch vertically. With a single
     * line, every child in it must be flexible, and an empty line counts as yes. With several
     * lines, one line that holds a flex item is enough. Leaves, non-auto heights, and null or
     * empty line lists give false. isFlexible calls back into this method, so the check recurses
     * through nested auto containers.
     */
    public final boolean isAutoContainer(DynamicLayoutUnit unit) {
        List<DynamicLayoutUnit> childUnits = unit.childUnits;
        if (!(childUnits != null && childUnits.size() > 0)) {
            return false;
        }
        if (!TextUtils.equals(unit.rootBrick.style.heightMode, "auto")) {
            return false;
        }
        List<List<DynamicLayoutUnit>> childLines = unit.childLines;
        if (childLines != null && childLines.size() > 0) {
            if (childLines.size() == 1) {
                for (DynamicLayoutUnit child : childLines.get(0)) {
                    if (!isFlexible(child)) {
                        return false;
                    }
                }
                return true;
            }
            for (List<DynamicLayoutUnit> line : childLines) {
                if (hasFlexItem(line, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops the cached size of a line and, through clearNode, the sizes of every unit in it and of
     * their descendants, so the next measureGroup recomputes everything. A null or empty list is
     * ignored.
     */
    public final void clearGroup(List<DynamicLayoutUnit> list) {
        if (list != null && list.size() > 0) {
            String key = joinIds(list);
            groupSizes.remove(key);
            for (DynamicLayoutUnit unit : list) {
                clearNode(unit);
            }
        }
    }

    /**
     * Removes the unit's own size and recurses into each child line through clearGroup. Together
     * the two methods walk the whole subtree.
     */
    public final void clearNode(DynamicLayoutUnit unit) {
        this.nodeSizes.remove(unit.unitId);
        List<List<DynamicLayoutUnit>> childLines = unit.childLines;
        if (childLines != null && childLines.size() > 0) {
            for (List<DynamicLayoutUnit> line : childLines) {
                clearGroup(line);
            }
        }
    }

    /**
     * Estimates the content size of a leaf within maxWidth and maxHeight. Special component types
     * get a placeholder text or a fixed box, measured through TextRenderer; other text falls back
     * to an arithmetic estimate built from font size, spacing and line height. The raw result is
     * cached, and then each side is clamped to its bound in a fresh UnitSize, so a caller can
     * change the returned object without touching the cache.
     */
    public final UnitSize measureText(DynamicLayoutUnit unit, float maxWidth, float maxHeight) {
        UnitSize result = new UnitSize();
        // A null style returns a zero size and leaves the cache untouched.
        if (unit.rootBrick.style == null) {
            return result;
        }
        String cacheKey = unit.unitId + "_" + maxWidth + "_" + maxHeight;
        UnitSize measured;
        if (measureCache.containsKey(cacheKey)) {
            measured = measureCache.get(cacheKey);
        } else {
            NodeStyle style = unit.rootBrick.style;
            float fontSize = style.fontSize;
            int letterSpacing = style.letterSpacing;
            double lineHeight = style.lineHeight;
            int fontWeight = style.fontWeight;
            boolean multiLine = style.multiLine;
            boolean limited = style.limited;
            int maxLines = style.maxLines;
            String content = unit.rootBrick.content;
            // The style values reach TextRenderer and the fallback estimate as this JSON string. A
            // failing put, since JSONObject rejects NaN and infinite numbers, prints the trace and
            // skips that key and every key after it.
            JSONObject object = new JSONObject();
            try {
                object.put("fontSize", fontSize);
                object.put("letterSpacing", letterSpacing);
                object.put("lineHeight", lineHeight);
                object.put("maxWidth", maxWidth);
                object.put("fontWeight", fontWeight);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String componentType = unit.rootBrick.componentType;
            String styleJson = object.toString();
            String adType = config.adType;
            boolean debug = App.isDebug();
            // Every branch in this block sets measured and leaves either by break or by reaching
            // its end, where the fixed-size result is used.
            textSize:
            {
                // With App.isDebug() true, star and score texts get a zero size unless displayType
                // is 4.
                if (debug && displayType != 4 && (TextUtils.equals(componentType, "text_star")
                        || TextUtils.equals(componentType, "score-count")
                        || TextUtils.equals(componentType, "score-count-type-1")
                        || TextUtils.equals(componentType, "score-count-type-2"))) {
                    measured = new UnitSize(0);
                } else {
                    UnitSize size = new UnitSize();
                    boolean isSvg = content.startsWith("<svg");
                    fixedSize:
                    {
                        // SVG content and the component types in TextRenderer.fixedSizeTypes get a
                        // fixed size below, with no text measured.
                        if (!isSvg && !TextRenderer.fixedSizeTypes.contains(componentType)) {
                            boolean isLogo = "logo".equals(componentType);
                            double parsedFontSize = 0.0;
                            // When App.isDebug() is false, a logo measures an image instead of
                            // text if its content carries "adx:" or if TextRenderer.isAdxLogo()
                            // holds. The last argument is null in the second case and "" in the
                            // first.
                            if (isLogo) {
                                if (!App.isDebug()
                                        && (!TextUtils.isEmpty(content) && content.contains("adx:") || TextRenderer.isAdxLogo())) {
                                    if (TextRenderer.isAdxLogo()) {
                                        measured = TextRenderer.createImage(size, content, styleJson, null);
                                        break textSize;
                                    }
                                    measured = TextRenderer.createImage(size, content, styleJson, "");
                                    break textSize;
                                }
                                // The default logo box is 20 wide, or 10 for "union" content, and
                                // 10 high.
                                size.width = "union".equals(content) ? 10.0F : 20.0F;
                                size.height = 10.0F;
                                // With App.isDebug() true, the height follows the style font size
                                // instead; a missing or non-numeric fontSize leaves it at 0.
                                if (App.isDebug()) {
                                    String logoType = LogoResolver.resolve(componentType, content);
                                    try {
                                        parsedFontSize = Double.parseDouble(new JSONObject(styleJson).optString("fontSize"));
                                    } catch (Throwable e) {
                                        // keeps a font size of 0
                                    }
                                    float logoHeight = (float) parsedFontSize;
                                    // A resolved type that contains "logoad" is measured as the
                                    // text "AD", with its height forced to the font size.
                                    if (logoType.contains("logoad")) {
                                        measured = TextRenderer.createText("AD", styleJson, false);
                                        measured.height = logoHeight;
                                        break textSize;
                                    }
                                    size.height = logoHeight;
                                }
                            } else {
                                // These two types have the value t_2.k gives for the named key put
                                // in front of their content. The joined text is then measured by
                                // the content list further down.
                                if ("development-name".equals(componentType)) {
                                    content = t_2.k(App.getContext(), "tt_text_privacy_development") + content;
                                }
                                if ("app-version".equals(componentType)) {
                                    content = t_2.k(App.getContext(), "tt_text_privacy_app_version") + content;
                                }
                                // The content is parsed as an integer count. Non-numeric content
                                // counts as 0, and a negative count gives a zero size only when
                                // App.isDebug() is true.
                                if ("score-count".equals(componentType)) {
                                    int count = 0;
                                    try {
                                        count = Integer.parseInt(content);
                                    } catch (NumberFormatException e) {
                                        // keeps a count of 0
                                    }
                                    if (App.isDebug() && count < 0) {
                                        measured = new UnitSize(0);
                                        break textSize;
                                    }
                                    measured = TextRenderer.createText("("
                                            + String.format(t_2.k(App.getContext(), "tt_comment_num"), Integer.valueOf(count))
                                            + ")", styleJson, false);
                                    break textSize;
                                }
                                if ("score-count-type-2".equals(componentType)) {
                                    int count = 0;
                                    try {
                                        count = Integer.parseInt(content);
                                    } catch (NumberFormatException e) {
                                        // keeps a count of 0
                                    }
                                    if (App.isDebug() && count < 0) {
                                        measured = new UnitSize(0);
                                        break textSize;
                                    }
                                    // The count is grouped by DecimalFormat in the default locale,
                                    // so 1234567 is measured as "(1,234,567)" where the separator
                                    // is a comma.
                                    measured = TextRenderer.createText("(" + String.format(new DecimalFormat("###,###,###").format(count),
                                            Integer.valueOf(count)) + ")", styleJson, false);
                                    break textSize;
                                }
                                if ("feedback-dislike".equals(componentType)) {
                                    // With App.isDebug() true, the feedback box is made square by
                                    // setting its width to the measured height.
                                    measured = TextRenderer.createText(t_2.k(App.getContext(), "tt_reward_feedback"), styleJson, false);
                                    if (App.isDebug()) {
                                        measured.width = measured.height;
                                    }
                                    break textSize;
                                }
                                // The countdown is measured with placeholder zeros so the box has
                                // room for the right number of digits. When skipping is on and
                                // DebugUtils.isEligibleAdType accepts the ad type, the rounded
                                // countdown minus skipOffset decides. For example, 14.6 rounds to
                                // 15, and with skipOffset 6 that gives 9, which is below 10, so a
                                // single "0" is used; otherwise "00" is used.
                                if ("skip-with-time-countdown".equals(componentType)
                                        || TextUtils.equals("skip-with-countdowns-video-countdown", componentType)) {
                                    boolean skipEnabled = config.skipEnabled;
                                    if (skipEnabled && DebugUtils.isEligibleAdType(adType)) {
                                        if ((int) (countdown + 0.5) - config.skipOffset < 10) {
                                            measured = TextRenderer.createText(String.format(t_2.k(App.getContext(), "tt_reward_full_skip"), "0"),
                                                    styleJson, false);
                                            break textSize;
                                        }
                                        measured = TextRenderer.createText(String.format(t_2.k(App.getContext(), "tt_reward_full_skip"), "00"),
                                                styleJson, false);
                                        break textSize;
                                    }
                                    // Without the skip variant, the plain seconds text is "0S"
                                    // under 10 seconds and "00S" from 10 up.
                                    if (countdown < 10.0) {
                                        measured = TextRenderer.createText("0S", styleJson, false);
                                        break textSize;
                                    }
                                    measured = TextRenderer.createText("00S", styleJson, false);
                                    break textSize;
                                }
                                if (TextUtils.equals("skip-with-countdowns-skip-btn", componentType)) {
                                    measured = TextRenderer.createText("| " + t_2.k(App.getContext(), "tt_reward_screen_skip_tx"), styleJson, false);
                                    break textSize;
                                }
                                if (TextUtils.equals("skip-with-countdowns-skip-countdown", componentType)) {
                                    measured = TextRenderer.createText("| "
                                            + String.format(t_2.k(App.getContext(), "tt_reward_full_skip_count_down"), "00"),
                                            styleJson, false);
                                    break textSize;
                                }
                                if ("skip-with-time-skip-btn".equals(componentType)) {
                                    measured = TextRenderer.createText("| " + t_2.k(App.getContext(), "tt_reward_screen_skip_tx"), styleJson, false);
                                    // With App.isDebug() true, the height is rescaled by
                                    // lineHeight over 1.2, so 24 with lineHeight 1.5 becomes 30.
                                    // The width is then set equal to the height, giving a square
                                    // button.
                                    if (App.isDebug()) {
                                        try {
                                            double lineHeightValue = new JSONObject(styleJson).optDouble("lineHeight");
                                            measured.height = (float) (measured.height * lineHeightValue / 1.2);
                                        } catch (Throwable e) {
                                            // keeps the measured height
                                        }
                                        measured.width = measured.height;
                                    }
                                    break textSize;
                                }
                                if ("skip".equals(componentType)) {
                                    measured = TextRenderer.createText(t_2.k(App.getContext(), "tt_reward_screen_skip_tx"), styleJson, false);
                                    break textSize;
                                }
                                if ("timedown".equals(componentType)) {
                                    measured = TextRenderer.createText("0.0", styleJson, false);
                                    break textSize;
                                }
                                // text_star measures the placeholder "0.0". With App.isDebug()
                                // true, a rating outside 0..5 gives a zero size instead.
                                boolean isTextStar = "text_star".equals(componentType);
                                if (isTextStar) {
                                    if (App.isDebug() && (starRating < 0.0 || starRating > 5.0)) {
                                        measured = new UnitSize(0);
                                        break textSize;
                                    }
                                    measured = TextRenderer.createText("0.0", styleJson, false);
                                    break textSize;
                                }
                                if (TextUtils.equals("privacy-detail", componentType)) {
                                    measured = TextRenderer.createText("Permission list | Privacy policy", styleJson, false);
                                    break textSize;
                                }
                                if ("arrowButton".equals(componentType)) {
                                    measured = TextRenderer.createText("Download", styleJson, false);
                                    break textSize;
                                }
                                // Titles are measured as one line, with newlines turned into
                                // spaces. The third argument is true for this type alone.
                                if ("title".equals(componentType)) {
                                    try {
                                        measured = TextRenderer.createText(content.replace('\n', ' '), styleJson, true);
                                        break textSize;
                                    } catch (Exception e) {
                                        // falls through to the generic text measurement
                                    }
                                }
                                // These types measure their actual content as it stands.
                                if ("fillButton".equals(componentType) || "text".equals(componentType) || "button".equals(componentType)
                                        || "downloadWithIcon".equals(componentType) || "downloadButton".equals(componentType)
                                        || "laceButton".equals(componentType) || "cardButton".equals(componentType)
                                        || "colourMixtureButton".equals(componentType) || "arrowButton".equals(componentType)
                                        || "source".equals(componentType) || TextUtils.equals("app-version", componentType)
                                        || TextUtils.equals("development-name", componentType)) {
                                    measured = TextRenderer.createText(content, styleJson, false);
                                    break textSize;
                                }
                                // Fallback estimate for any other type. Each character is taken as
                                // fontSize wide, with letterSpacing between characters, so 5
                                // characters at fontSize 14 and spacing 1 give (14 + 1) * 5 - 1 =
                                // 74. A JSONException leaves the size at zero.
                                try {
                                    JSONObject styleObject = new JSONObject(styleJson);
                                    int length = content.length();
                                    float textFontSize = (float) styleObject.optDouble("fontSize");
                                    float spacing = (float) styleObject.optDouble("letterSpacing");
                                    float lineHeightRatio = (float) styleObject.optDouble("lineHeight");
                                    float availableWidth = (float) styleObject.optDouble("maxWidth");
                                    float totalLength = (textFontSize + spacing) * length - spacing;
                                    m_2.b("DynamicBaseWidget",
                                            "getDomSizeFromNative letterSpacing==" + spacing + ",lineHeight==" + lineHeightRatio
                                            + ",maxWidth ==" + availableWidth + ",totalStrLength" + totalLength);
                                    // The muted and icon types are squares whose side is the font
                                    // size.
                                    if ("muted".equals(componentType)) {
                                        size.width = textFontSize;
                                        size.height = textFontSize;
                                    } else {
                                        // A star row is as high as its measured text and five font
                                        // sizes wide, for example 60 for fontSize 12. With
                                        // App.isDebug() true, it gets a zero size if the rating is
                                        // out of range or displayType is not 4.
                                        if ("star".equals(componentType)) {
                                            if (App.isDebug() && (starRating < 0.0 || starRating > 5.0 || displayType != 4)) {
                                                measured = new UnitSize(0);
                                                break textSize;
                                            }
                                            measured = TextRenderer.createText("str", styleJson, false);
                                            measured.width = textFontSize * 5.0F;
                                            break textSize;
                                        }
                                        if ("icon".equals(componentType)) {
                                            size.width = textFontSize;
                                            size.height = textFontSize;
                                        } else {
                                            float textHeight;
                                            // Multi-line text takes the full width and counts its
                                            // lines as the number of whole widths plus one, so 74
                                            // over a width of 50 gives 2 lines. The style's
                                            // maxLines is kept only when limited is set and the
                                            // count reaches it. The height is lineHeight *
                                            // fontSize * lines * 1.2, so 1.0 * 14 * 2 * 1.2 =
                                            // 33.6.
                                            if (multiLine) {
                                                int lines = (int) (totalLength / availableWidth) + 1;
                                                if (!limited || lines < maxLines) {
                                                    maxLines = lines;
                                                }
                                                textHeight = (float) (lineHeightRatio * textFontSize * maxLines * 1.2);
                                            } else {
                                                // Single-line text is one line high and narrows to
                                                // the estimate when it fits: 74 within 100 gives
                                                // width 74, while an estimate of 120 keeps the width
                                                // at 100.
                                                textHeight = (float) (lineHeightRatio * textFontSize * 1.2);
                                                if (!(totalLength > availableWidth)) {
                                                    availableWidth = totalLength;
                                                }
                                            }
                                            size.width = availableWidth;
                                            size.height = textHeight;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // SVG content and fixed-size types land here. "close" becomes a square
                            // of the font size; anything else, or a failure while reading the
                            // style, gets 10 by 10.
                            try {
                                if ("close".equals(componentType)) {
                                    size.height = size.width = (float) new JSONObject(styleJson).optDouble("fontSize");
                                    break fixedSize;
                                }
                            } catch (Exception e) {
                                // falls back to the default size below
                            }
                            size.width = 10.0F;
                            size.height = 10.0F;
                        }
                    }
                    measured = size;
                }
            }
            // Zero sizes are cached here too, unlike in nodeSizes and groupSizes, where a zero
            // entry counts as missing.
            measureCache.put(cacheKey, measured);
        }
        // Each side is clamped to its bound, so a 120-wide estimate within a 100 bound returns
        // 100.
        result.width = Math.min(measured.width, maxWidth);
        result.height = Math.min(measured.height, maxHeight);
        return result;
    }

    /**
     * Lays out one line horizontally within maxWidth and returns its width and height. Units with
     * positionType 1 or 2 are measured but add nothing to the line's size. In-flow units are first
     * measured at the full bounds to get their natural widths, then turned into FlexItems and
     * split over maxWidth by FlexDistributor, and any unit whose share differs is measured again
     * at that share. The row height is that of the tallest non-flexible unit, and flexible units
     * are then stretched to it. A cached zero-by-zero size is computed again.
     */
    public final UnitSize measureGroup(List<DynamicLayoutUnit> list, float maxWidth, float maxHeight) {
        String key = joinIds(list);
        UnitSize size = groupSizes.get(key);
        if (size == null || size.width == 0.0F && size.height == 0.0F) {
            joinIds(list);
            size = new UnitSize();
            ArrayList<DynamicLayoutUnit> positioned = new ArrayList<>();
            ArrayList<DynamicLayoutUnit> inFlow = new ArrayList<>();
            for (DynamicLayoutUnit unit : list) {
                NodeStyle style = unit.rootBrick.style;
                int positionType = style.positionType;
                if (positionType == 1 || positionType == 2) {
                    positioned.add(unit);
                }
                if (positionType != 1 && positionType != 2) {
                    inFlow.add(unit);
                }
            }
            // Positioned units get the full bounds; their sizes go into nodeSizes but do not count
            // toward this group's size.
            for (DynamicLayoutUnit unit : positioned) {
                measureNode(unit, maxWidth, maxHeight);
            }
            if (inFlow.size() > 0) {
                ArrayList<Float> widths = new ArrayList<>();
                // This first pass caches each unit at the full bounds. widths holds the natural
                // widths in the same order as inFlow.
                for (DynamicLayoutUnit unit : inFlow) {
                    widths.add(Float.valueOf(measureNode(unit, maxWidth, maxHeight).width));
                }
                ArrayList<FlexItem> items = new ArrayList<>();
                int index = 0;
                for (int i = 0; i < inFlow.size(); i++) {
                    DynamicLayoutUnit unit = inFlow.get(i);
                    String widthMode = unit.rootBrick.style.widthMode;
                    float width = unit.width;
                    boolean isFlex = TextUtils.equals(widthMode, "flex");
                    if (TextUtils.equals(widthMode, "auto")) {
                        // an auto-width unit is flexible when one of its lines is
                        isFlex = false;
                        List<List<DynamicLayoutUnit>> childLines = unit.childLines;
                        if (childLines != null && childLines.size() > 0) {
                            for (List<DynamicLayoutUnit> line : childLines) {
                                if (isFlexContainer(line)) {
                                    isFlex = true;
                                    break;
                                }
                            }
                        }
                    }
                    // A non-flexible unit becomes a fixed item of its natural width. A flexible
                    // unit keeps unit.width as its size and its natural width as flexBasis, while
                    // fixed items get a flexBasis of 0.
                    FlexItem item = new FlexItem();
                    if (!isFlex) {
                        width = widths.get(i);
                    }
                    item.size = width;
                    item.fixed = !isFlex;
                    item.flexBasis = isFlex ? widths.get(i).floatValue() : 0.0F;
                    items.add(item);
                }
                float totalFixed = 0.0F;
                for (FlexItem item : items) {
                    if (item.fixed) {
                        totalFixed += item.size;
                    }
                }
                // When the fixed items alone overflow, the excess is cut evenly from the
                // auto-width fixed items and rounded up to 0.001. For example, a fixed total of
                // 130 in a width of 100 with two auto items cuts 15 from each. If none of them is
                // auto-width, nothing is cut here.
                if (totalFixed > maxWidth) {
                    int flexCount = 0;
                    for (int i = 0; i < inFlow.size(); i++) {
                        if (items.get(i).fixed
                                && TextUtils.equals(inFlow.get(i).rootBrick.style.widthMode, "auto")) {
                            flexCount++;
                        }
                    }
                    if (flexCount > 0) {
                        float shrink = (float) (Math.ceil((totalFixed - maxWidth) / flexCount * 1000.0F) / 1000.0);
                        for (int i = 0; i < inFlow.size(); i++) {
                            FlexItem item = items.get(i);
                            if (item.fixed && TextUtils.equals(inFlow.get(i).rootBrick.style.widthMode, "auto")) {
                                item.size -= shrink;
                            }
                        }
                    }
                }
                // The result is read index by index alongside inFlow, so it must keep the order
                // and count of items.
                List<FlexItem> distributed = FlexDistributor.distribute(maxWidth, items);
                float totalWidth = 0.0F;
                // Only units whose final width differs from their first measurement lose their
                // cached sizes, so the next measureNode call recomputes them at the new width.
                // Units whose width is unchanged return their first-pass size.
                for (int i = 0; i < inFlow.size(); i++) {
                    totalWidth += distributed.get(i).size;
                    if (widths.get(i).floatValue() != distributed.get(i).size) {
                        clearNode(inFlow.get(i));
                    }
                }
                // allFlexible ends true only when every in-flow unit is flexible; the loop stops
                // at the first unit that is not.
                int counted = 0;
                boolean allFlexible = false;
                for (DynamicLayoutUnit unit : inFlow) {
                    counted++;
                    if (!isFlexible(unit)) {
                        allFlexible = false;
                        break;
                    }
                    if (counted == inFlow.size()) {
                        allFlexible = true;
                    }
                }
                float rowHeight;
                // An all-flexible row fills maxHeight. Any other row starts at 0 and grows to the
                // height of its tallest non-flexible unit.
                if (allFlexible) {
                    rowHeight = maxHeight;
                } else {
                    rowHeight = 0.0F;
                }
                ArrayList<UnitSize> sizes = new ArrayList<>();
                for (int i = 0; i < inFlow.size(); i++) {
                    DynamicLayoutUnit unit = inFlow.get(i);
                    UnitSize unitSize = measureNode(unit, distributed.get(i).size, maxHeight);
                    if (!isFlexible(unit)) {
                        rowHeight = Math.max(rowHeight, unitSize.height);
                    }
                    sizes.add(unitSize);
                }
                ArrayList<Float> heights = new ArrayList<>();
                for (UnitSize unitSize : sizes) {
                    heights.add(Float.valueOf(unitSize.height));
                }
                if (!allFlexible) {
                    // stretch flexible units to the row height
                    for (; index < inFlow.size(); index++) {
                        DynamicLayoutUnit unit = inFlow.get(index);
                        // Only units whose height differs from the row height are measured again.
                        // Their new sizes go into nodeSizes but do not change this group's width
                        // or height.
                        if (isFlexible(unit) && heights.get(index).floatValue() != rowHeight) {
                            clearNode(unit);
                            measureNode(unit, distributed.get(index).size, rowHeight);
                        }
                    }
                }
                // The group width is the sum of all distributed widths, flexible items included.
                size.width = totalWidth;
                size.height = rowHeight;
            }
            // The size is stored even when it is zero, but such an entry is ignored on the next
            // lookup.
            groupSizes.put(joinIds(list), size);
        }
        return size;
    }

    /**
     * Shares maxHeight among a container's lines, which is the vertical counterpart of the width
     * split in measureGroup. Each line becomes one FlexItem: a flexible line gets size 1.0 and is
     * not fixed, and any other line is fixed at its measured height. Lines whose distributed
     * height differs from that size are cleared and measured again at the new height. An empty
     * list does nothing.
     */
    public final void layoutLines(List<List<DynamicLayoutUnit>> lines, float maxWidth, float maxHeight) {
        if (lines.size() > 0) {
            int index = 0;
            // If any line has a plain flex-height item, the scaled-item check in hasFlexItem is
            // skipped for every line below; otherwise it is applied to all of them.
            boolean anyFlex = false;
            for (List<DynamicLayoutUnit> line : lines) {
                if (hasFlexItem(line, false)) {
                    anyFlex = true;
                }
            }
            ArrayList<FlexItem> items = new ArrayList<>();
            for (List<DynamicLayoutUnit> line : lines) {
                FlexItem item = new FlexItem();
                boolean flexible = hasFlexItem(line, !anyFlex);
                UnitSize groupSize = measureGroup(line, maxWidth, maxHeight);
                item.size = flexible ? 1.0F : groupSize.height;
                item.fixed = !flexible;
                items.add(item);
            }
            List<FlexItem> distributed = FlexDistributor.distribute(maxHeight, items);
            for (; index < lines.size(); index++) {
                // A flexible line's stored 1.0 is compared as well, so a flexible line is measured
                // again whenever its share is not exactly 1.0.
                if (items.get(index).size != distributed.get(index).size) {
                    List<DynamicLayoutUnit> line = lines.get(index);
                    clearGroup(line);
                    measureGroup(line, maxWidth, distributed.get(index).size);
                }
            }
        }
    }

    /**
     * Returns the outer size of a unit, with margins, padding and border included, within width
     * and height, and caches it by unitId. A null unit gives null, and a non-positive bound gives
     * a zero size. A leaf sizes itself from its width and height modes, using measureText for auto
     * content. A container works out its content box from its modes and measures each child line
     * through measureGroup. It then shrinks to its widest line or shares its height through
     * layoutLines, as its modes require.
     */
    public final UnitSize measureNode(DynamicLayoutUnit unit, float width, float height) {
        if (unit == null) {
            return null;
        }
        UnitSize size = getNodeSize(unit);
        float flexLines = 0.0F;
        if (size == null || size.width == 0.0F && size.height == 0.0F) {
            size = new UnitSize();
            if (!(height <= 0.0F) && !(width <= 0.0F)) {
                List<DynamicLayoutUnit> childUnits = unit.childUnits;
                if (!(childUnits != null && childUnits.size() > 0)) {
                    // Empty content without a fallback style, and the "creative-playable-bait"
                    // type, take no space.
                    if (TextUtils.isEmpty(unit.rootBrick.content) && unit.rootBrick.style.fallback == null) {
                        size = new UnitSize(0);
                    } else if (TextUtils.equals(unit.rootBrick.componentType, "creative-playable-bait")) {
                        size = new UnitSize(0);
                    } else {
                        float unitWidth = unit.width;
                        float unitHeight = unit.height;
                        NodeStyle style = unit.rootBrick.style;
                        String widthMode = style.widthMode;
                        String heightMode = style.heightMode;
                        int paddingStart = style.paddingStart;
                        int paddingEnd = style.paddingEnd;
                        int paddingTop = style.paddingTop;
                        float horizontalPadding = paddingStart + paddingEnd;
                        int paddingBottom = style.paddingBottom;
                        float verticalPadding = paddingTop + paddingBottom;
                        // horizontalPadding and verticalPadding are padding alone, while the
                        // insets add margins on both sides and the border twice. For example,
                        // padding 4 + 4, margins 2 + 2 and border 1 give a horizontalInset of 14.
                        float horizontalSpacing = paddingStart + paddingEnd + style.marginStart + style.marginEnd;
                        float borderWidth = style.borderWidth;
                        float horizontalInset = borderWidth * 2.0F + horizontalSpacing;
                        float verticalInset = borderWidth * 2.0F + (paddingTop + paddingBottom + style.marginTop + style.marginBottom);
                        // Width modes: "fixed" takes unit.width capped by the bound, "auto" takes
                        // the measured text width plus insets, "flex" keeps the whole bound, and
                        // any other mode takes unit.width without a cap.
                        if (!TextUtils.equals(widthMode, "fixed")) {
                            if (TextUtils.equals(widthMode, "auto")) {
                                // The text gets the bounds minus the insets. When the height is
                                // also auto, the text height plus insets becomes unitHeight, which
                                // the height step below reads.
                                UnitSize textSize = measureText(unit, width - horizontalInset, height - verticalInset);
                                unitWidth = textSize.width + horizontalInset;
                                if (TextUtils.equals(heightMode, "auto")) {
                                    width = unitWidth;
                                    unitHeight = textSize.height + verticalInset;
                                } else {
                                    width = unitWidth;
                                }
                            } else if (TextUtils.equals(widthMode, "flex")) {
                                if (TextUtils.equals(heightMode, "auto")) {
                                    unitHeight = measureText(unit, width - horizontalInset, height - verticalInset).height + verticalInset;
                                }
                            } else {
                                width = unitWidth;
                            }
                        } else {
                            width = Math.min(unitWidth, width);
                            if (TextUtils.equals(heightMode, "auto")) {
                                unitHeight = measureText(unit, width - horizontalInset, height - verticalInset).height + verticalInset;
                            }
                        }
                        if (TextUtils.equals(heightMode, "scale")) {
                            // unit height holds the aspect ratio here
                            float scaledHeight = Math.round((width - horizontalPadding) / unitHeight) + verticalPadding;
                            if (scaledHeight > height) {
                                width = Math.round((height - verticalPadding) * unitHeight) + horizontalPadding;
                            } else {
                                height = scaledHeight;
                            }
                        } else if (TextUtils.equals(heightMode, "fixed")) {
                            height = Math.min(unitHeight + verticalPadding, height);
                        } else if (!TextUtils.equals(heightMode, "flex")) {
                            height = unitHeight;
                        }
                        size = new UnitSize();
                        size.width = width;
                        size.height = height;
                    }
                } else {
                    float unitWidth = unit.width;
                    float unitHeight = unit.height;
                    NodeStyle style = unit.rootBrick.style;
                    float horizontalSpacing = style.paddingStart + style.paddingEnd + style.marginStart + style.marginEnd;
                    float borderWidth = style.borderWidth;
                    float horizontalInset = borderWidth * 2.0F + horizontalSpacing;
                    float verticalInset = borderWidth * 2.0F + (style.paddingTop + style.paddingBottom + style.marginTop + style.marginBottom);
                    String widthMode = style.widthMode;
                    String heightMode = style.heightMode;
                    // Fixed and other width modes cap unit.width by the bound, while flex and auto
                    // start from the whole bound. Removing the insets gives the content width.
                    float contentWidth = (!TextUtils.equals(widthMode, "flex") && !TextUtils.equals(widthMode, "auto")
                            ? Math.min(unitWidth, width) : width) - horizontalInset;
                    float outerHeight;
                    // A scaled container that would overflow is fitted to the bound, and its
                    // content width is derived again from the ratio. Fixed heights are capped by
                    // the bound, while auto and flex heights start from it.
                    if (TextUtils.equals(heightMode, "scale")) {
                        outerHeight = Math.round(contentWidth / unitHeight) + verticalInset;
                        if (outerHeight > height) {
                            contentWidth = Math.round((height - verticalInset) * unitHeight);
                            outerHeight = height;
                        }
                    } else if (!TextUtils.equals(heightMode, "auto") && !TextUtils.equals(heightMode, "flex")) {
                        outerHeight = Math.min(unitHeight, height);
                    } else {
                        outerHeight = height;
                    }
                    float contentHeight = outerHeight - verticalInset;
                    List<List<DynamicLayoutUnit>> childLines = unit.childLines;
                    float maxLineWidth = 0.0F;
                    float totalHeight = 0.0F;
                    // childLines must be non-null here, because childUnits is non-empty.
                    for (List<DynamicLayoutUnit> line : childLines) {
                        UnitSize groupSize = measureGroup(line, contentWidth, contentHeight);
                        // Flexible lines are counted rather than measured for width, so
                        // maxLineWidth holds the widest line whose width is fixed.
                        if (isFlexContainer(line)) {
                            flexLines += 1.0F;
                        } else {
                            maxLineWidth = Math.max(maxLineWidth, groupSize.width);
                        }
                        // For a carousel, totalHeight is replaced on each line by the larger of
                        // unit.height and that line's height, so the last line decides. Other
                        // containers stack the heights of their lines.
                        if (unit.rootBrick.componentType.equals("carousel")) {
                            totalHeight = Math.max(unit.height, groupSize.height);
                        } else {
                            totalHeight += groupSize.height;
                        }
                    }
                    // An auto-width container whose lines are all flexible takes the whole bound.
                    // Otherwise every line is measured again at the widest fixed-width line.
                    if (TextUtils.equals(widthMode, "auto")) {
                        if (flexLines == childLines.size()) {
                            contentWidth = width;
                        } else {
                            // shrink every line to the widest non-flex line
                            for (List<DynamicLayoutUnit> line : childLines) {
                                clearGroup(line);
                                measureGroup(line, maxLineWidth, contentHeight);
                            }
                            contentWidth = maxLineWidth;
                        }
                    }
                    // An auto-height container hugs its stacked lines when they fit within the
                    // outer bound height. When they don't, it keeps its content height and
                    // layoutLines shares that height. Fixed and flex heights share it the same
                    // way, but only when the lines overflow.
                    if (TextUtils.equals(heightMode, "auto")) {
                        if (totalHeight <= height) {
                            contentHeight = totalHeight;
                        } else {
                            layoutLines(childLines, contentWidth, contentHeight);
                        }
                    } else if ((TextUtils.equals(heightMode, "fixed") || TextUtils.equals(heightMode, "flex"))
                            && contentHeight < totalHeight) {
                        layoutLines(childLines, contentWidth, contentHeight);
                    }
                    float finalHeight = contentHeight + verticalInset;
                    // Both sides are clamped to the bounds the caller passed in.
                    size.width = Math.min(contentWidth + horizontalInset, width);
                    size.height = Math.min(finalHeight, height);
                }
            } else {
                size.width = 0.0F;
                size.height = 0.0F;
            }
            // Zero sizes are stored too, and the check above makes such entries count as missing.
            this.nodeSizes.put(unit.unitId, size);
        }
        return size;
    }

    /**
     * A unit can stretch vertically when its height mode is "flex" or when it is an auto
     * container. A null unit is never flexible.
     */
    public final boolean isFlexible(DynamicLayoutUnit unit) {
        if (unit == null) {
            return false;
        }
        if (TextUtils.equals(unit.rootBrick.style.heightMode, "flex")) {
            return true;
        }
        return isAutoContainer(unit);
    }

    /**
     * True when the line holds a unit with height mode "flex", any auto container, or, with
     * checkScaled, a unit of flex width and scale height whose component type maps to 7 in
     * TypeCodes.codes. That map lookup runs only for such flex-width, scale-height units, and a
     * type missing from the map makes the unboxing throw a NullPointerException.
     */
    public final boolean hasFlexItem(List<DynamicLayoutUnit> list, boolean checkScaled) {
        for (DynamicLayoutUnit unit : list) {
            NodeStyle style = unit.rootBrick.style;
            String heightMode = style.heightMode;
            if (TextUtils.equals(heightMode, "flex") || checkScaled && (TextUtils.equals(style.widthMode, "flex")
                    && TextUtils.equals(style.heightMode, "scale")
                    && TypeCodes.codes.get(unit.rootBrick.componentType).intValue() == 7
                    || TextUtils.equals(heightMode, "flex"))) {
                return true;
            }
        }
        for (DynamicLayoutUnit unit : list) {
            if (isAutoContainer(unit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One entry handed to FlexDistributor. size is the width or height before distribution, and
     * fixed marks items that do not stretch. flexBasis carries a flexible item's natural width in
     * measureGroup and stays 0 in layoutLines.
     */
    public static final class FlexItem implements Cloneable {
        public float size;
        public boolean fixed;
        public float flexBasis;

        @Override
        public final Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * A mutable pair of width and height. The caches store these objects directly, so a size
     * returned by measureNode, measureGroup or getNodeSize is the cached instance itself.
     */
    public static final class UnitSize {
        public float width;
        public float height;

        public UnitSize() {
            super();
        }

        /**
         * Gives a width and height of 0 whatever the argument; this is the zero size used for
         * units that take no space.
         */
        public UnitSize(final int width) {
            super();
            this.width = 0.0f;
            this.height = 0.0f;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("UnitSize{width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append('}');
            return sb.toString();
        }
    }
}
