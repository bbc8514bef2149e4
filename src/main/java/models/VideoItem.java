package models;

/**
 * One video of the video list: name is the video's address, url its thumbnail's.
 */
public final class VideoItem {
    public final String name;
    public final String url;

    public VideoItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
