package media;

/**
 * A rating of a track: its kind and its value, -1 when unrated.
 */
public final class RatingValue implements BundleStorable {
    /**
     * Both keys are read back by FACTORY; a missing entry comes back as -1, the unrated value.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_VALUE = "value";

    /** Rebuilds a rating from the Bundle it was stored in. */
    public static final BundleStorable.Creator FACTORY = bundle ->
            new RatingValue(bundle.getInt(KEY_TYPE, -1), bundle.getFloat(KEY_VALUE, -1f));

    /**
     * Fixed at construction; a changed rating needs a new RatingValue.
     */
    public final int type;
    public final float value;

    public RatingValue(int type, float value) {
        this.type = type;
        this.value = value;
    }
}
