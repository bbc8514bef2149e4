/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.prefs;

public interface WorkToken {}
