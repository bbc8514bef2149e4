package render;

/**
 * How an ad is rendered: its type, and whether and after how many seconds it may be skipped.
 */
public final class RenderConfig {
    public String adType;
    public boolean skipEnabled;
    /**
     * Seconds before the ad may be skipped; this matters only when skipEnabled is true.
     */
    public int skipOffset;
}
