/*
 * Serializable wrapper around the list of candidate images found under "candidates".
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageVersions2 implements Serializable {

	@SerializedName("candidates")
	public List<CandidatesItem> candidates;
}
