package solver;

import layout.LayoutNode;

/**
 * Holds the solver variables of layout nodes: each node gets its own variable, and a variable
 * pinned with setValue keeps that value.
 */
public class Layouter {

    public Variable createVariable(LayoutNode node) {
        // Every call makes a new variable, even for a node that already has one, so callers keep
        // one per node.
        return new Variable(node);
    }

    public void setValue(Variable variable, int value) {
        variable.value = value;
        // Pinned marks the value as fixed; a later setValue replaces it and leaves it pinned.
        variable.pinned = true;
    }

    public static final class Variable {
        public final LayoutNode node;
        public int value;
        public boolean pinned;

        public Variable(LayoutNode node) {
            this.node = node;
        }
    }
}
