package jwf;

/**
 * The shared service that CollectionUtilsKt hands out.
 */
public class fK {
}
