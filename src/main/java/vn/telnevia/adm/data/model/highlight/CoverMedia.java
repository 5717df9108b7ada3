/*
 * Gson target for a cover media object holding a media id, a crop rectangle given as a list of
 * numbers, and a cropped image version.
 */
package vn.telnevia.adm.data.model.highlight;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoverMedia{

	@SerializedName("media_id")
	public String mediaId;

	/**
	 * Its length and values are taken as they come from the JSON, with no checks.
	 */
	@SerializedName("crop_rect")
	public List<Double> cropRect;

	@SerializedName("cropped_image_version")
	public CroppedImageVersion croppedImageVersion;
}
