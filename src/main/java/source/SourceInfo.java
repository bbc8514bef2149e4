package source;

/**
 * Where a notification came from.
 */
public final class SourceInfo {
    /** The kind of device and push service that delivered the notification. */
    public enum SourceType {
        /**
         * Only these three sources have a constant.
         */
        ANDROID,
        FIRE,
        HUAWEI
    }
}
