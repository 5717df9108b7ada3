/*
 * Common base for JSON responses: Gson fills status from the "status" key, and subclasses inherit
 * it; status is null when the key is absent.
 */
package vn.telnevia.adm.data.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("status")
    protected String status;

    public String getStatus() {
        return status;
    }

}
