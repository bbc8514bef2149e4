package tabsservice;

/**
 * Callbacks a Custom Tabs session hands to the browser; Stub is the base for them.
 */
public interface ICustomTabsCallback {
    /**
     * The interface declares no methods, so Stub needs none.
     */
    class Stub implements ICustomTabsCallback {
    }
}
