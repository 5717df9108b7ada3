package vn.telnevia.adm.data.model.highlight;

import vn.telnevia.adm.data.model.reelmedia.CandidatesItem;

/**
 * An image's url and size, read from the same keys as reelmedia.CandidatesItem.
 */
public class CroppedImageVersion extends CandidatesItem {
}
