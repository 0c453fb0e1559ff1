package com.tallerel.sdk.lib.util;

import android.content.Context;

import com.tallerel.sdk.common.core.AppContext;

public class R {

    private static int id(String name, String type) {
        Context context = AppContext.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static class id {
        public static int load_state_layout = id("xw_load_state_layout", "id");
        public static int title_layout = id("xw_title_layout", "id");
        public static int content_layout = id("xw_content_layout", "id");
        public static int title_background = id("xw_title_background", "id");
        public static int role_info_layout = id("xw_role_info_layout", "id");
        public static int no_role_layout = id("xw_no_role_layout", "id");
        public static int tv_account = id("xw_tv_account", "id");
        public static int tv_role_info = id("xw_tv_role_info", "id");
        public static int indicator = id("xw_indicator", "id");
        public static int view_pager = id("xw_view_pager", "id");
        public static int tv_tab_action = id("xw_tv_tab_action", "id");
        public static int tv_my_red_packet = id("xw_tv_my_red_packet", "id");
        public static int tv_bonus = id("xw_tv_bonus", "id");
        public static int tv_countdown = id("xw_tv_countdown", "id");
        public static int other_red_packet_layout = id("xw_other_red_packet_layout", "id");
        public static int iv_live_red_packet = id("xw_iv_live_red_packet", "id");
        public static int iv_overlord_red_packet = id("xw_iv_overlord_red_packet", "id");
        public static int tv_login_days = id("xw_tv_login_days", "id");
        public static int tv_red_packet_list = id("xw_tv_red_packet_list", "id");
        public static int tv_entry = id("xw_tv_entry", "id");
        public static int tv_rule = id("xw_tv_rule", "id");
        public static int tv_close = id("xw_tv_close", "id");
        public static int red_packet_list = id("xw_red_packet_list", "id");
        public static int tv_title = id("xw_tv_title", "id");
        public static int tv_amount = id("xw_tv_amount", "id");
        public static int tv_receive = id("xw_tv_receive", "id");
    }

    public static class layout {
        public static int activity_red_packet = id("xw_activity_red_packet", "layout");
        public static int fragment_red_packet = id("xw_fragment_red_packet", "layout");
        public static int item_red_packet = id("xw_item_red_packet", "layout");
    }

    public static class string {
        public static int colon = id("xw_colon", "string");
        public static int space = id("xw_space", "string");
    }

    public static class color {
        public static int title_background = id("xw_title_background", "color");
        public static int primary = id("xw_primary", "color");
        public static int button_background = id("xw_button_background", "color");
        public static int login_days_background = id("xw_login_days_background", "color");
        public static int tab_text_normal = id("xw_tab_text_normal", "color");
    }
}
