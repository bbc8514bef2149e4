package database;

/**
 * Where the ad-log dispatcher's stored events end up; only held as a type.
 */
public interface Sink {
}
