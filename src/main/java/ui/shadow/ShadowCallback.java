/*
 * Empty interface with no methods, usable only as a type.
 */
package ui.shadow;

public interface ShadowCallback {
}
