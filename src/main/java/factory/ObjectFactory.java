package factory;

/** Makes a new object on each call. */
public interface ObjectFactory {
    /**
     * Callers may keep and change the result without affecting other callers.
     */
    Object create();
}
