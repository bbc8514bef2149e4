/* Stand-in for the IronSource SDK (not served here): only the members the app's files name, own
 * code; nothing is fetched. */
package com.ironsource.environment.thread;

public enum IronSourceThreadManager {
    INSTANCE
}
