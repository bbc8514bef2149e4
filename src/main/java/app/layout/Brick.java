package app.layout;

import dynamic.layout.NodeStyle;

/**
 * One component of a dynamic ad template: its type, its content and its style.
 */
public final class Brick {
    /**
     * Public and mutable, set after construction; any field may be null.
     */
    public String componentType;
    public String content;
    public NodeStyle style;
}
