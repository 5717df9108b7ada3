/*
 * Models a reel response as a subclass of BaseResponse; Gson fills each annotated field from the
 * JSON key it names. The items list holds one ItemsItem per entry, and any key not sent leaves its
 * field null, zero or false.
 */
package vn.telnevia.adm.data.model.reelmedia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.telnevia.adm.data.model.BaseResponse;

public class ReelMediaResponse extends BaseResponse {

	@SerializedName("has_besties_media")
	public boolean hasBestiesMedia;

	@SerializedName("prefetch_count")
	public int prefetchCount;

	@SerializedName("media_count")
	public int mediaCount;

	@SerializedName("can_reply")
	public boolean canReply;

	@SerializedName("reel_type")
	public String reelType;

	@SerializedName("expiring_at")
	public int expiringAt;

	@SerializedName("latest_reel_media")
	public int latestReelMedia;

	@SerializedName("can_reshare")
	public boolean canReshare;

	@SerializedName("items")
	public List<ItemsItem> items;

	@SerializedName("id")
	public double id;

	@SerializedName("seen")
	public int seen;
}
