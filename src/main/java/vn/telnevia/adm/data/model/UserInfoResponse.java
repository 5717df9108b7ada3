package vn.telnevia.adm.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user's profile, as users/{id}/info/ gives it.
 */
public class UserInfoResponse extends BaseResponse {

	@SerializedName("user")
	private StoriesTrayResponse.Tray.User user;

	public StoriesTrayResponse.Tray.User getUser() {
		return user;
	}
}
