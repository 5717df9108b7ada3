package vn.telnevia.adm.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reels tray: one entry per followed user who has stories.
 */
public class StoriesTrayResponse extends BaseResponse {

	@SerializedName("tray")
	private List<Tray> tray;

	public List<Tray> getTray() {
		return tray;
	}

	public static class Tray {

		/**
		 * When the user's newest story was taken, in seconds.
		 */
		@SerializedName("latest_reel_media")
		public long latestReelMedia;

		@SerializedName("user")
		private User user;

		public User getUser() {
			return user;
		}

		public static class User {

			/**
			 * The JSON number is read as its digits, so long ids keep every one.
			 */
			@SerializedName("pk")
			private String pk;

			@SerializedName("username")
			private String username;

			@SerializedName("full_name")
			private String fullname;

			@SerializedName("profile_pic_url")
			private String profilePicUrl;

			public String getPk() {
				return pk;
			}

			public String getUsername() {
				return username;
			}

			public String getFullname() {
				return fullname;
			}

			public String getProfilePicUrl() {
				return profilePicUrl;
			}
		}
	}
}
