/*
 * Gson target for a reel or media owner: id, username, full name, profile picture id and URL, and
 * profile flags.
 */
package vn.telnevia.adm.data.model.highlight.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

	@SerializedName("has_anonymous_profile_picture")
	public boolean hasAnonymousProfilePicture;

	@SerializedName("full_name")
	public String fullName;

	@SerializedName("is_private")
	public boolean isPrivate;

	@SerializedName("is_favorite")
	public boolean isFavorite;

	@SerializedName("profile_pic_id")
	public String profilePicId;

	@SerializedName("is_unpublished")
	public boolean isUnpublished;

	@SerializedName("is_verified")
	public boolean isVerified;

	@SerializedName("profile_pic_url")
	public String profilePicUrl;

	/**
	 * Stored as a double, so ids above 2^53 lose precision; 9007199254740993, for example, parses
	 * as 9007199254740992.
	 */
	@SerializedName("pk")
	public double pk;

	@SerializedName("username")
	public String username;
}
