/*
 * Wraps a JSON object that holds the whole user state: getters read fields with opt defaults
 * (empty string, false, 0) and setters write straight into it. The object crosses a Parcel as its
 * JSON text and is rebuilt by UserManager.parse, so any field set here survives both parceling and
 * saving.
 */
package com.tallerel.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {

    /**
     * Not copied: the constructor argument and toJson's result are the same instance, so edits
     * through either one show in both.
     */
    private final JSONObject json;

    public UserInfo(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    /**
     * Rethrows the checked JSONException as an unchecked one, so the setters need no throws
     * clause.
     */
    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getUserId() {
        return json.optString("uid");
    }

    public String getUserName() {
        return json.optString("username");
    }

    public String getPassword() {
        return json.optString("password");
    }

    public String getToken() {
        return json.optString("token");
    }

    /**
     * The login id and token read the same uid and token keys; there are no separate login fields.
     */
    public String getLoginUserId() {
        return getUserId();
    }

    public String getLoginToken() {
        return getToken();
    }

    public String getScreenshotName() {
        return json.optString("screenshotName");
    }

    public boolean isRealNameUser() {
        return json.optBoolean("realNameUser");
    }

    public int getRealNameState() {
        return json.optInt("realNameState");
    }

    public void setRealNameState(int state) {
        put("realNameState", state);
    }

    public void setRealName(String realName) {
        put("realName", realName);
    }

    public void setIdNumber(String idNumber) {
        put("idNumber", idNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the JSON text is written, so createFromParcel must read back exactly one string.
        dest.writeString(json.toString());
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // parse returns null for text that isn't valid JSON, so unparceling can yield a null
            // entry.
            return UserManager.parse(in.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public void setPassword(String password) {
        put("password", password);
    }
}
