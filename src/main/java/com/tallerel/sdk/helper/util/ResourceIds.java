/*
 * Looks up resource ids by name at run time in the running app's package, so the SDK finds its
 * views, layouts, colors, strings and styles without a compile-time R class. Each nested class
 * holds its ids in static fields resolved once, when that class is first used, so AppContext must
 * already hold a context at that moment. A name that doesn't exist resolves to 0, which Android
 * treats as no resource, and a later use of that id then fails. Field names are shorter than the
 * resource names they look up.
 */
package com.tallerel.sdk.helper.util;

import android.content.Context;

import com.tallerel.sdk.common.core.AppContext;

public class ResourceIds {

    /**
     * Each call searches by name, type and package; the static fields below cache the result, so
     * every lookup runs only once per process.
     */
    private static int id(String name, String type) {
        Context context = AppContext.getContext();
        // getPackageName gives the running app's package, so the named resources have to be
        // present in that app for the lookup to succeed.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * View ids. The lookup string, not the field name, has to match the resource, e.g.
     * et_id_number looks up xw_et_id_number.
     */
    public static class IdRes {
        public static int content_layout = id("xw_content_layout", "id");
        public static int tv_tips = id("xw_tv_tips", "id");
        public static int et_name = id("xw_et_name", "id");
        public static int et_id_number = id("xw_et_id_number", "id");
        public static int btn_submit = id("xw_btn_submit", "id");
        public static int layout_loading = id("xw_layout_loading", "id");
        public static int tv_amount = id("xw_tv_amount", "id");
        public static int tv_account = id("xw_tv_account", "id");
        public static int view_account_bg = id("xw_view_account_bg", "id");
        public static int tv_all = id("xw_tv_all", "id");
        public static int tv_records = id("xw_tv_records", "id");
        public static int tv_tip = id("xw_tv_tip", "id");
        public static int tv_withdraw = id("xw_tv_withdraw", "id");
        public static int tv_notice = id("xw_tv_notice", "id");
        public static int layout_bank_card = id("xw_layout_bank_card", "id");
        public static int layout_account = id("xw_layout_account", "id");
        public static int layout_divider = id("xw_layout_divider", "id");
        public static int et_amount = id("xw_et_amount", "id");
        public static int layout_submit = id("xw_layout_submit", "id");
        /**
         * Unlike its neighbours, this name has no xw_ prefix, so it matches a view named progress
         * in the app's package.
         */
        public static int progress = id("progress", "id");
        public static int tv_record = id("xw_tv_record", "id");
        public static int status_bar = id("xw_status_bar", "id");
        public static int layout_amount = id("xw_layout_amount", "id");
        public static int iv_banner = id("xw_iv_banner", "id");
        public static int btn_grab = id("xw_btn_grab", "id");
        public static int tv_empty_tip = id("xw_tv_empty_tip", "id");
        public static int layout_item = id("xw_layout_item", "id");
        public static int view_item_header = id("xw_view_item_header", "id");
        public static int tv_title = id("xw_tv_title", "id");
        public static int tv_sender = id("xw_tv_sender", "id");
        public static int tv_money = id("xw_tv_money", "id");
    }

    /**
     * Layout ids; the field names differ from the resource names, e.g. live_withdraw looks up
     * xw_activity_live_withdraw and empty_view looks up xw_view_load_empty.
     */
    public static class LayoutRes {
        public static int identity_collect_full = id("xw_activity_identity_collect_full", "layout");
        public static int live_withdraw = id("xw_activity_live_withdraw", "layout");
        public static int live_red_packet = id("xw_activity_live_red_packet", "layout");
        public static int empty_view = id("xw_view_load_empty", "layout");
        public static int red_packet_item = id("xw_item_live_red_packet", "layout");
    }

    /**
     * Color ids only; callers still read the color value through Resources with this id.
     */
    public static class ColorRes {
        public static int accent = id("xw_accent", "color");
        public static int state_done = id("xw_state_done", "color");
        public static int account_bg = id("xw_account_bg", "color");
        public static int account_stroke = id("xw_account_stroke", "color");
        public static int submit_bg = id("xw_submit_bg", "color");
        public static int divider = id("xw_divider", "color");
        public static int title_background = id("xw_title_background", "color");
        public static int gradient_start = id("xw_gradient_start", "color");
        public static int gradient_end = id("xw_gradient_end", "color");
        public static int item_header = id("xw_item_header", "color");
        public static int item_title_bg = id("xw_item_title_bg", "color");
    }

    /**
     * String ids only; the text itself is read through Resources where it is used, so it follows
     * the current locale.
     */
    public static class StringRes {
        public static int balance_prefix = id("xw_balance_prefix", "string");
        public static int withdraw_tip_format = id("xw_withdraw_tip_format", "string");
        public static int bind_done = id("xw_bind_done", "string");
        public static int bind_todo = id("xw_bind_todo", "string");
        public static int identity_done = id("xw_identity_done", "string");
        public static int identity_todo = id("xw_identity_todo", "string");
        public static int live_withdraw_title = id("xw_live_withdraw_title", "string");
        public static int amount_empty = id("xw_amount_empty", "string");
        public static int live_red_packet_title = id("xw_live_red_packet_title", "string");
        public static int red_packet_empty = id("xw_red_packet_empty", "string");
        public static int red_packet_received = id("xw_red_packet_received", "string");
    }

    /**
     * Style ids, looked up with the style type, for use when styling text.
     */
    public static class StyleIds {
        public static int balance_number = id("xw_balance_number", "style");
        public static int balance_unit = id("xw_balance_unit", "style");
        public static int red_packet_amount_number = id("xw_red_packet_amount_number", "style");
        public static int red_packet_amount_unit = id("xw_red_packet_amount_unit", "style");
    }
}
