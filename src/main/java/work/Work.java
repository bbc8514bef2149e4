package work;

/**
 * A unit of work that runs once and may give a value.
 */
public interface Work {
    /**
     * Returns Object so every kind of work shares this one interface.
     */
    Object execute();
}
