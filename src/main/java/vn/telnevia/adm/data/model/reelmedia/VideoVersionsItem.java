/*
 * Holds one video variant: its url with width, height, id and type, each copied from the
 * same-named JSON key.
 */
package vn.telnevia.adm.data.model.reelmedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoVersionsItem implements Serializable {

	@SerializedName("width")
	public int width;

	@SerializedName("id")
	public String id;

	@SerializedName("type")
	public int type;

	@SerializedName("height")
	public int height;

	@SerializedName("url")
	public String url;
}
