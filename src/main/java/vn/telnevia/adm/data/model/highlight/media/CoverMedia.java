/*
 * Serializable form of the cover media object used in the media-response tree, so the whole tree
 * can go through Java serialization; every object it references must be Serializable as well.
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoverMedia implements Serializable {

	@SerializedName("media_id")
	public String mediaId;

	@SerializedName("crop_rect")
	public List<Double> cropRect;

	@SerializedName("cropped_image_version")
	public CroppedImageVersion croppedImageVersion;
}
