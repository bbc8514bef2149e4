/*
 * Joins prefix and assetPath into one new string, with nothing inserted between them.
 */
package app.resources;

public final class AssetUriBuilder {
    public static String concat(String prefix, String assetPath) {
        return new StringBuilder(prefix).append(assetPath).toString();
    }
}
