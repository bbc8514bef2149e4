package layout;

/**
 * A laid-out element: its edges, its per-axis dimension behaviour (4 matches the parent), its
 * resolved geometry and how far each axis has been resolved (-1 not yet, 2 directly).
 */
public class LayoutState {
    /**
     * Both axes start at -1, not yet resolved.
     */
    public int horizontalResolution = -1;
    public int verticalResolution = -1;
    public final int[] dimensionBehaviors = new int[2];

    /**
     * Every edge has its own node from the start, so none of them is null.
     */
    public LayoutNode leftNode = new LayoutNode();
    public LayoutNode rightNode = new LayoutNode();
    public LayoutNode topNode = new LayoutNode();
    public LayoutNode bottomNode = new LayoutNode();
    public LayoutNode baselineNode = new LayoutNode();

    public int left;
    public int top;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineOffset;
    public int visibility;
}
