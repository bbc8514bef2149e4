/*
 * A mutable node of a layout tree that holds its tag, id, position, size, remaining width, parent,
 * child units, child lines and a root brick.
 */
package app.layout;

import java.util.HashMap;
import java.util.List;

public final class DynamicLayoutUnit {
    public List<List<DynamicLayoutUnit>> childLines;
    public float height;
    public final HashMap attributes = new HashMap();

    public float startX;
    public float startY;
    public float remainWidth;
    public float width;

    public List<DynamicLayoutUnit> childUnits;
    public DynamicLayoutUnit parent;
    public String tagName;
    public String unitId;
    public Brick rootBrick;
    public float x;
    public float y;

    /**
     * The text includes id, position, size, remaining width, root brick and children, but leaves
     * out parent, tagName, start coordinates, attributes and childLines.
     */
    @Override
    public String toString() {
        return "DynamicLayoutUnit{id='" + this.unitId + '\'' + ", x=" + this.x + ", y=" + this.y + ", width=" + this.width +
                ", height=" + this.height + ", remainWidth=" + this.remainWidth + ", rootBrick=" + this.rootBrick +
                ", childrenBrickUnits=" + this.childUnits + '}';
    }
}
