package vn.telnevia.adm;

/**
 * A tapped story item: the media url to open, its media type (1 is an image) and its size.
 */
public interface ClickListener {
    void onClick(String url, int mediaType, int width, int height);
}
