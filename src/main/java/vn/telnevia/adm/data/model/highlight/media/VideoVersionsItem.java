/*
 * Gson target for one video rendition, giving its URL, pixel width and height, id and integer
 * type.
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoVersionsItem implements Serializable {

	@SerializedName("height")
	public int height;

	@SerializedName("id")
	public String id;

	@SerializedName("type")
	public int type;

	@SerializedName("url")
	public String url;

	@SerializedName("width")
	public int width;
}
