/*
 * Describes one entry of a reel response's items array: Gson copies each JSON key named in
 * @SerializedName into the matching public field. Keys absent from the JSON leave fields at their
 * defaults, which is null for objects and lists and zero or false for primitives. Nested video and
 * image versions come as VideoVersionsItem and ImageVersions2, so one item carries every media
 * variant sent with it.
 */
package vn.telnevia.adm.data.model.reelmedia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemsItem implements Serializable{

	@SerializedName("video_versions")
	public List<VideoVersionsItem> videoVersions;

	@SerializedName("code")
	public String code;

	/**
	 * Declared as Object, so Gson builds whatever the JSON holds here: a map for an object, a
	 * String, a number as Double, or null.
	 */
	@SerializedName("caption")
	public Object caption;

	@SerializedName("photo_of_you")
	public boolean photoOfYou;

	@SerializedName("is_dash_eligible")
	public int isDashEligible;

	@SerializedName("has_shared_to_fb")
	public int hasSharedToFb;

	@SerializedName("media_type")
	public int mediaType;

	@SerializedName("image_versions2")
	public ImageVersions2 imageVersions2;

	@SerializedName("taken_at")
	public int takenAt;

	@SerializedName("video_duration")
	public double videoDuration;

	@SerializedName("filter_type")
	public int filterType;

	@SerializedName("show_one_tap_fb_share_tooltip")
	public boolean showOneTapFbShareTooltip;

	@SerializedName("original_width")
	public int originalWidth;

	@SerializedName("client_cache_key")
	public String clientCacheKey;

	@SerializedName("organic_tracking_token")
	public String organicTrackingToken;

	@SerializedName("can_reply")
	public boolean canReply;

	@SerializedName("expiring_at")
	public int expiringAt;

	@SerializedName("supports_reel_reactions")
	public boolean supportsReelReactions;

	@SerializedName("has_audio")
	public boolean hasAudio;

	@SerializedName("pk")
	public long pk;

	@SerializedName("can_reshare")
	public boolean canReshare;

	@SerializedName("is_reel_media")
	public boolean isReelMedia;

	@SerializedName("original_height")
	public int originalHeight;

	@SerializedName("device_timestamp")
	public long deviceTimestamp;

	@SerializedName("id")
	public String id;

	@SerializedName("caption_is_edited")
	public boolean captionIsEdited;

	@SerializedName("caption_position")
	public int captionPosition;
}
