/*
 * Top-level media response that adds the list of reels under "reels_media" to the inherited
 * status.
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.telnevia.adm.data.model.BaseResponse;

public class HighlightMediaResponse extends BaseResponse {

	@SerializedName("reels_media")
	public List<ReelsMediaItem> reelsMedia;
}
