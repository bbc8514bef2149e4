package dynamic.layout;

/**
 * The style of one template node: how its width and height are chosen ("fixed", "auto", "flex",
 * "scale"), its insets, its text and its position (1 and 2 take it out of the flow).
 */
public final class NodeStyle {
    public String widthMode;
    public String heightMode;
    /**
     * 1 and 2 take the node out of the flow; any other value keeps it in.
     */
    public int positionType;
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public int paddingBottom;
    public float marginStart;
    public float marginEnd;
    public float marginTop;
    public float marginBottom;
    public float borderWidth;
    public float fontSize;
    public int letterSpacing;
    public double lineHeight;
    public int fontWeight;
    public boolean multiLine;
    public boolean limited;
    public int maxLines;
    /** Shown when the node has no content of its own. */
    public String fallback;
}
