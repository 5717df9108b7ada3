/*
 * Holds one stored user as a numeric id, a username and a key string; they are set only in the
 * constructor and are read through getters.
 */
package vn.telnevia.adm.data.model;

public class LocalDbUser {
    private long _ID;
    private String USERNAME;
    private String USER_PK;

    public LocalDbUser(long _ID, String USERNAME, String USER_PK) {
        this._ID = _ID;
        this.USERNAME = USERNAME;
        this.USER_PK = USER_PK;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public String getUSER_PK() {
        return USER_PK;
    }

    public long get_ID() {
        return _ID;
    }
}
