package app.util;

/**
 * The shared service that CollectionUtilsKt hands out.
 */
public class SharedService {
}
