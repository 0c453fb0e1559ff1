/*
 * Persists the logged-in user as JSON text in a private preferences file, together with a login
 * extra string and a balance. Every read parses the stored text again, so the static getters
 * reflect the latest save. When no user is stored, or the text is invalid, they return empty
 * strings instead of throwing.
 */
package com.tallerel.sdk.common.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallerel.sdk.common.core.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("tallerel_user", Context.MODE_PRIVATE);
    }

    /**
     * Returns null for both absent and invalid text, so a corrupt entry reads the same as no user.
     */
    static UserInfo parse(String text) {
        try {
            return text == null ? null : new UserInfo(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Writes the extra first, then the user; both use apply, which queues the disk write but
     * updates the in-memory values at once.
     */
    public static void setCurrentUser(UserInfo user, String loginExtra) {
        prefs().edit().putString("login_extra", loginExtra).apply();
        saveUser(user);
    }

    public static void saveUser(UserInfo user) {
        prefs().edit().putString("current_user", user.toJson().toString()).apply();
    }

    public static UserInfo getCurrentUser() {
        return parse(prefs().getString("current_user", null));
    }

    public static String getLoginExtra() {
        return prefs().getString("login_extra", "");
    }

    public static String getUserName() {
        UserInfo user = getCurrentUser();
        return user == null ? "" : user.getUserName();
    }

    public static String getUserId() {
        UserInfo user = getCurrentUser();
        return user == null ? "" : user.getUserId();
    }

    public static String getSessionId() {
        UserInfo user = getCurrentUser();
        return user == null ? "" : user.getToken();
    }

    /**
     * The only instance method; it stores the balance as a float under its own key in the same
     * file.
     */
    public void updateBalance(float balance) {
        prefs().edit().putFloat("balance", balance).apply();
    }
}
