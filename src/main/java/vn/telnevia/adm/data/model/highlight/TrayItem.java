/*
 * Gson target for one tray entry: its id, title, type string, counts, ranking positions and cover
 * media.
 */
package vn.telnevia.adm.data.model.highlight;

import com.google.gson.annotations.SerializedName;

public class TrayItem{

	@SerializedName("media_count")
	public int mediaCount;

	/**
	 * Declared as Object, so Gson accepts any JSON type here, producing a String, Double, Boolean,
	 * List or Map depending on the value.
	 */
	@SerializedName("can_reshare")
	public Object canReshare;

	@SerializedName("seen")
	public Object seen;

	@SerializedName("id")
	public String id;

	@SerializedName("title")
	public String title;

	@SerializedName("can_reply")
	public boolean canReply;

	@SerializedName("prefetch_count")
	public int prefetchCount;

	@SerializedName("reel_type")
	public String reelType;

	@SerializedName("cover_media")
	public CoverMedia coverMedia;

	/**
	 * An int field, so a JSON number beyond 2147483647 makes Gson fail the whole parse.
	 */
	@SerializedName("latest_reel_media")
	public int latestReelMedia;

	@SerializedName("seen_ranked_position")
	public int seenRankedPosition;

	@SerializedName("ranked_position")
	public int rankedPosition;
}
