/* Stand-in for the AppLovin MAX adapter API (not served here): only the members the app's files
 * name, own code. */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
