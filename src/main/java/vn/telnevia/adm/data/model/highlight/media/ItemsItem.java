/*
 * Gson target for one media entry in a reel: identifiers, media type, its image candidates and
 * video versions, original dimensions, timestamps, flags and the owning user. It is Serializable,
 * so it can travel with the response tree.
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemsItem implements Serializable {

	@SerializedName("client_cache_key")
	public String clientCacheKey;

	@SerializedName("is_reel_media")
	public boolean isReelMedia;

	@SerializedName("can_reshare")
	public boolean canReshare;

	@SerializedName("image_versions2")
	public ImageVersions2 imageVersions2;

	/**
	 * originalHeight and originalWidth are raw pixel counts from the JSON; nothing here checks or
	 * scales them.
	 */
	@SerializedName("original_height")
	public int originalHeight;

	@SerializedName("organic_tracking_token")
	public String organicTrackingToken;

	/**
	 * Null when the key is absent, so callers must check it before reading video entries.
	 */
	@SerializedName("video_versions")
	public List<VideoVersionsItem> videoVersions;

	@SerializedName("code")
	public String code;

	@SerializedName("imported_taken_at")
	public int importedTakenAt;

	/**
	 * Declared as Object, so any JSON value or null fits; Gson turns a nested object into a Map.
	 */
	@SerializedName("caption")
	public Object caption;

	@SerializedName("supports_reel_reactions")
	public boolean supportsReelReactions;

	@SerializedName("id")
	public String id;

	@SerializedName("can_reply")
	public boolean canReply;

	@SerializedName("media_type")
	public int mediaType;

	@SerializedName("has_audio")
	public boolean hasAudio;

	@SerializedName("user")
	public User user;

	@SerializedName("photo_of_you")
	public boolean photoOfYou;

	/**
	 * A long field, unlike the int timestamps, so large values fit here that would make takenAt or
	 * importedTakenAt fail to parse.
	 */
	@SerializedName("device_timestamp")
	public long deviceTimestamp;

	@SerializedName("filter_type")
	public int filterType;

	@SerializedName("show_one_tap_fb_share_tooltip")
	public boolean showOneTapFbShareTooltip;

	@SerializedName("caption_is_edited")
	public boolean captionIsEdited;

	@SerializedName("has_shared_to_fb")
	public int hasSharedToFb;

	/**
	 * Parsed as float, so fractional values keep only about seven significant digits.
	 */
	@SerializedName("video_duration")
	public float videoDuration;

	@SerializedName("taken_at")
	public int takenAt;

	@SerializedName("original_width")
	public int originalWidth;

	@SerializedName("caption_position")
	public int captionPosition;

	/**
	 * A long field, so numeric ids up to 9223372036854775807 parse exactly.
	 */
	@SerializedName("pk")
	public long pk;
}
