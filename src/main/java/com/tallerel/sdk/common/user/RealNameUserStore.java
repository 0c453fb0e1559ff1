/*
 * Stores one user as JSON under its own key in the user preferences; getUser returns null when no
 * user is saved or the saved text can't be parsed.
 */
package com.tallerel.sdk.common.user;

public class RealNameUserStore {

    public static void saveUser(UserInfo user) {
        UserManager.prefs().edit().putString("real_name_user", user.toJson().toString()).apply();
    }

    public static UserInfo getUser() {
        return UserManager.parse(UserManager.prefs().getString("real_name_user", null));
    }
}
