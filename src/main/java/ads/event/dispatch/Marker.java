/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package ads.event.dispatch;

public interface Marker {}
