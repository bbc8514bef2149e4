package tabsservice;

/**
 * The bound Custom Tabs service, as a connector and a session hold it.
 */
public interface ICustomTabsService {
}
