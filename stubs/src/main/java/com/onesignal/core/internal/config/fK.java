/* Stand-in for OneSignal's config model (OneSignal SDK, not served): a plain model with no fields
 * of its own; nothing is fetched from a network. */
package com.onesignal.core.internal.config;

import model.Model;

public class fK extends Model {
}
