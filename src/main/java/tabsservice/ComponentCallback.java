package tabsservice;

/**
 * Callbacks a Custom Tabs session hands to the browser; ComponentBase is the base for them.
 */
public interface ComponentCallback {
    class ComponentBase implements ComponentCallback {
    }
}
