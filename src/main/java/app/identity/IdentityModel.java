package app.identity;

import model.Model;

/**
 * The one identity of this install, kept by IdentityModelStore.
 */
public class IdentityModel extends Model {
}
