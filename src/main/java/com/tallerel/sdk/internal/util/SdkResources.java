/*
 * Resolves view, layout and drawable ids by name in the running app's package and caches each one
 * in a static field when its nested class is first used. AppContext must already hold a context at
 * that moment, and a name missing from the app resolves to 0. The lookup works the same way as in
 * ResourceIds, so names shared by both classes resolve to the same id.
 */
package com.tallerel.sdk.internal.util;

import android.content.Context;

import com.tallerel.sdk.common.core.AppContext;

public class SdkResources {

    /**
     * A name, type and package search through Resources; each field below runs it once.
     */
    private static int id(String name, String type) {
        Context context = AppContext.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * View ids. Several names, such as xw_tv_tips and xw_btn_submit, are also looked up by
     * ResourceIds, and both give the same id in the same package.
     */
    public static class IdRes {
        public static int tv_tips = id("xw_tv_tips", "id");
        public static int tv_notice = id("xw_tv_notice", "id");
        public static int et_name = id("xw_et_name", "id");
        public static int et_id_card = id("xw_et_id_card", "id");
        public static int btn_submit = id("xw_btn_submit", "id");
        public static int btn_cancel = id("xw_btn_cancel", "id");
        public static int iv_close = id("xw_iv_close", "id");
        public static int tv_title = id("xw_tv_title", "id");
        public static int tv_name = id("xw_tv_name", "id");
        public static int tv_id = id("xw_tv_id", "id");
        public static int btn_bind = id("xw_btn_bind", "id");
        public static int btn_enter_game = id("xw_btn_enter_game", "id");
        public static int tv_agreement = id("xw_tv_agreement", "id");
        public static int btn_modify_pwd = id("xw_btn_modify_pwd", "id");
        public static int tv_service_account = id("xw_tv_service_account", "id");
        public static int tv_service_link = id("xw_tv_service_link", "id");
        public static int cb_agree = id("xw_cb_agree", "id");
        public static int layout_background = id("xw_layout_background", "id");
        /**
         * This one lacks the xw_ prefix, so it matches a view named layout_content in the app.
         */
        public static int layout_content = id("layout_content", "id");
        public static int btn_login = id("xw_btn_login", "id");
        public static int btn_alt_login = id("xw_btn_alt_login", "id");
        public static int et_username = id("xw_et_username", "id");
        public static int et_pwd = id("xw_et_pwd", "id");
        public static int btn_exit = id("xw_btn_exit", "id");
        public static int et_new_pwd = id("xw_et_new_pwd", "id");
    }

    /**
     * Field names drop the xw_ prefix and otherwise match the resource names exactly.
     */
    public static class LayoutRes {
        public static int activity_identity_collect = id("xw_activity_identity_collect", "layout");
        public static int activity_get_allot_account_success = id("xw_activity_get_allot_account_success", "layout");
        public static int activity_identity_collect_before_register = id("xw_activity_identity_collect_before_register", "layout");
        public static int activity_login = id("xw_activity_login", "layout");
        public static int activity_offline_force = id("xw_activity_offline_force", "layout");
        public static int activity_modify_allot_pwd = id("xw_activity_modify_allot_pwd", "layout");
    }

    /**
     * Drawable ids, resolved with the drawable type; like the others they stay 0 when the name is
     * missing.
     */
    public static class DrawableRes {
        public static int bg_content = id("xw_bg_content", "drawable");
        public static int bg_loading = id("xw_bg_loading", "drawable");
    }
}
