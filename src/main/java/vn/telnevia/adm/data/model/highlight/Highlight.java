/*
 * Response wrapping the list of tray entries under "tray" along with the inherited status; tray is
 * null when the key is missing.
 */
package vn.telnevia.adm.data.model.highlight;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.telnevia.adm.data.model.BaseResponse;

public class Highlight extends BaseResponse {

	@SerializedName("tray")
	public List<TrayItem> tray;
}
