package vn.telnevia.adm.data.model.reelmedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One size of an image, with its url.
 */
public class CandidatesItem implements Serializable {

	@SerializedName("width")
	public int width;

	@SerializedName("height")
	public int height;

	@SerializedName("url")
	public String url;
}
