package layout;

import solver.Layouter;

/** One edge (anchor) of a laid-out element: its margin and, once created, its solver variable. */
public class LayoutNode {
    public int margin;
    /**
     * Null until the solver variable is created for this edge.
     */
    public Layouter.Variable variable;
}
