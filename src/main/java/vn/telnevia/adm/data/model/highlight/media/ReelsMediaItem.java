/*
 * Gson target for one reel: its id, title, type, counts, flags, cover media, owning user and the
 * list of media entries under "items".
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReelsMediaItem implements Serializable {

	@SerializedName("prefetch_count")
	public int prefetchCount;

	@SerializedName("can_reshare")
	public boolean canReshare;

	/**
	 * Declared as Object, so any JSON type is accepted, and a number arrives as a Double.
	 */
	@SerializedName("seen")
	public Object seen;

	@SerializedName("media_count")
	public int mediaCount;

	@SerializedName("id")
	public String id;

	@SerializedName("title")
	public String title;

	@SerializedName("can_reply")
	public boolean canReply;

	@SerializedName("reel_type")
	public String reelType;

	/**
	 * Null when the key is absent; an empty JSON array gives an empty list instead.
	 */
	@SerializedName("items")
	public List<ItemsItem> items;

	@SerializedName("cover_media")
	public CoverMedia coverMedia;

	@SerializedName("latest_reel_media")
	public int latestReelMedia;

	@SerializedName("user")
	public User user;

	@SerializedName("created_at")
	public int createdAt;
}
