/*
 * Holds the candidates list that Gson fills from a JSON object's candidates key, and can be
 * Java-serialized.
 */
package vn.telnevia.adm.data.model.reelmedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageVersions2 implements Serializable {

	@SerializedName("candidates")
	public List<CandidatesItem> candidates;
}
