package unity;

import app.resources.AssetUriBuilder;

public final class ScarTag {

    public final String tag;

    /**
     * The tag is built from the fixed prefix "UnityScar" and suffix.
     */
    public ScarTag(String suffix) {
        this.tag = AssetUriBuilder.concat("UnityScar", suffix);
    }
}
