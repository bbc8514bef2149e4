package models;

/**
 * One video of the video list: the video's address and its thumbnail's.
 */
public final class VideoItem {
    /**
     * Both addresses are kept as given, and neither is checked.
     */
    public final String videoUrl;
    public final String thumbnailUrl;

    public VideoItem(String videoUrl, String thumbnailUrl) {
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
    }
}
