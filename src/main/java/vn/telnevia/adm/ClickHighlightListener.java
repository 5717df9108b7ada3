package vn.telnevia.adm;

/**
 * A tapped highlight cover: the highlight's id and title.
 */
public interface ClickHighlightListener {
    void onClick(String id, String title);
}
