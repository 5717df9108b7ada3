package vn.telnevia.adm.data.model.highlight.media;

/**
 * An image's url and size, read from the same keys as reelmedia.CandidatesItem.
 */
public class CandidatesItem extends vn.telnevia.adm.data.model.reelmedia.CandidatesItem {
}
