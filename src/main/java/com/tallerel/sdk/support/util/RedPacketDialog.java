/*
 * Looks up resource ids by name at runtime instead of through generated constants, grouped by
 * resource type into nested classes of static int fields. Each field calls id with a name and a
 * type. id searches the running app's package through Resources.getIdentifier. A nested class
 * resolves all of its fields the first time any of its members is touched, so AppContext must
 * already hold a context at that point.
 */
package com.tallerel.sdk.support.util;

import android.content.Context;

import com.tallerel.sdk.common.core.AppContext;

/**
 * Has no state of its own; all values live in the nested classes, and each of those is loaded
 * independently.
 */
public class RedPacketDialog {

    /**
     * getIdentifier returns 0 when no resource matches. Using that 0 later makes findViewById
     * return null and makes inflation or resource reads throw Resources.NotFoundException. Results
     * are kept in static fields, so each name is searched only once per process.
     */
    private static int id(String name, String type) {
        // If this throws while a nested class is being initialized, the first access fails with
        // ExceptionInInitializerError, and every later access to that class fails with
        // NoClassDefFoundError.
        Context context = AppContext.getContext();
        // Searches under the running app's package name, which is where resources merged in from
        // libraries are placed.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * View ids, all looked up with type "id". Reading any one field resolves every name in this
     * class at once.
     */
    public static class IdRes {
        /**
         * For example, identityName holds whatever id the app assigned to xw_identity_name, or 0
         * if no layout or ids file declares that name.
         */
        public static int identityName = id("xw_identity_name", "id");
        public static int identityFcmTip = id("xw_identity_fcm_tip", "id");
        public static int identityConfigTip = id("xw_identity_config_tip", "id");
        public static int identityClose = id("xw_identity_close", "id");
        public static int identityIdNumber = id("xw_identity_id_number", "id");
        public static int identityConfirm = id("xw_identity_confirm", "id");
        public static int identityLogout = id("xw_identity_logout", "id");
        public static int redPacketStatusBar = id("xw_red_packet_status_bar", "id");
        public static int redPacketLoading = id("xw_red_packet_loading", "id");
        public static int redPacketHeader = id("xw_red_packet_header", "id");
        public static int redPacketTopCard = id("xw_red_packet_top_card", "id");
        public static int redPacketDividerContainer = id("xw_red_packet_divider_container", "id");
        public static int redPacketBalanceCard = id("xw_red_packet_balance_card", "id");
        public static int redPacketSectionOne = id("xw_red_packet_section_one", "id");
        public static int redPacketSectionTwo = id("xw_red_packet_section_two", "id");
        public static int redPacketTime = id("xw_red_packet_time", "id");
        public static int redPacketDigits = id("xw_red_packet_digits", "id");
        public static int redPacketRuleButton = id("xw_red_packet_rule_button", "id");
        public static int redPacketDesc = id("xw_red_packet_desc", "id");
        public static int redPacketFirstAction = id("xw_red_packet_first_action", "id");
        public static int redPacketSecondAction = id("xw_red_packet_second_action", "id");
        public static int redPacketUserName = id("xw_red_packet_user_name", "id");
        public static int redPacketAmount = id("xw_red_packet_amount", "id");
        public static int redPacketAmountSecond = id("xw_red_packet_amount_second", "id");
        public static int redPacketRuleLink = id("xw_red_packet_rule_link", "id");
        public static int redPacketClaim = id("xw_red_packet_claim", "id");
        public static int redPacketTip = id("xw_red_packet_tip", "id");
        public static int redPacketContentPanel = id("xw_red_packet_content_panel", "id");
        public static int redPacketBottomCard = id("xw_red_packet_bottom_card", "id");
        public static int redPacketPager = id("xw_red_packet_pager", "id");
        public static int redPacketDivider = id("xw_red_packet_divider", "id");
        public static int redPacketFirstIndicator = id("xw_red_packet_first_indicator", "id");
        public static int redPacketSecondIndicator = id("xw_red_packet_second_indicator", "id");
        public static int loadingLayout = id("xw_loading_layout", "id");
        public static int maxAmountText = id("xw_max_amount_text", "id");
        public static int ruleText = id("xw_rule_text", "id");
        public static int submitText = id("xw_submit_text", "id");
        public static int amountList = id("xw_amount_list", "id");
        public static int infoLayout = id("xw_info_layout", "id");
        public static int submitButton = id("xw_submit_button", "id");
        public static int accountText = id("xw_account_text", "id");
        public static int nameText = id("xw_name_text", "id");
        public static int statusButton = id("xw_status_button", "id");
        public static int submitProgress = id("xw_submit_progress", "id");
        public static int serviceLayout = id("xw_service_layout", "id");
        public static int bindLayout = id("xw_bind_layout", "id");
        public static int bindTipText = id("xw_bind_tip_text", "id");
        public static int amountText = id("xw_amount_text", "id");
        public static int amountDescText = id("xw_amount_desc_text", "id");
    }

    /**
     * Layout ids for inflation. A 0 here makes LayoutInflater.inflate throw
     * Resources.NotFoundException rather than return an empty view.
     */
    public static class LayoutRes {
        public static int onlineControlIdentity = id("xw_activity_online_control_identity", "layout");
        public static int overlordRedPacket = id("xw_activity_overlord_red_packet", "layout");
        public static int withdrawFragment = id("xw_fragment_gear_withdraw", "layout");
        public static int withdrawAmountItem = id("xw_item_withdraw_gear", "layout");
    }

    /**
     * These hold color resource ids, not ARGB values. They must be resolved, for example with
     * getResources().getColor, before being passed to DrawableUtil methods, which expect ARGB
     * ints.
     */
    public static class ColorRes {
        public static int timeBackground = id("xw_time_background", "color");
        public static int dividerSpace = id("xw_divider_space", "color");
        public static int cardColor = id("xw_card_color", "color");
        public static int digitBackground = id("xw_digit_background", "color");
        public static int dividerLine = id("xw_divider_line", "color");
        public static int indicator = id("xw_indicator", "color");
        public static int listDivider = id("xw_list_divider", "color");
        public static int actionActive = id("xw_action_active", "color");
        public static int actionInactive = id("xw_action_inactive", "color");
        public static int claimGradientStart = id("xw_claim_gradient_start", "color");
        public static int claimGradientEnd = id("xw_claim_gradient_end", "color");
        public static int claimDisabled = id("xw_claim_disabled", "color");
        public static int buttonDoneBg = id("xw_button_done_bg", "color");
        public static int buttonPendingBg = id("xw_button_pending_bg", "color");
        public static int dividerColor = id("xw_divider_color", "color");
        public static int submitButtonBg = id("xw_submit_button_bg", "color");
    }

    /**
     * String resource ids, to be turned into text with getString. A 0 makes getString throw
     * Resources.NotFoundException.
     */
    public static class StringRes {
        public static int overlordRedPacketTitle = id("xw_overlord_red_packet_title", "string");
        public static int firstActionActive = id("xw_first_action_active", "string");
        public static int secondActionActive = id("xw_second_action_active", "string");
        public static int firstActionInactive = id("xw_first_action_inactive", "string");
        public static int secondActionInactive = id("xw_second_action_inactive", "string");
        public static int amountUnit = id("xw_amount_unit", "string");
        public static int accountStatusDone = id("xw_account_status_done", "string");
        public static int accountStatusPending = id("xw_account_status_pending", "string");
        public static int bindStatusDone = id("xw_bind_status_done", "string");
        public static int bindStatusPending = id("xw_bind_status_pending", "string");
        public static int selectAmountTip = id("wx_rp_withdraw_gear_select_tip", "string");
        public static int accountNameFormat = id("xw_account_name_format", "string");
    }

    /**
     * Style ids, looked up with type "style", suited to TextView.setTextAppearance or a
     * TextAppearanceSpan.
     */
    public static class StyleIds {
        public static int amountValueText = id("xw_amount_value_text", "style");
        public static int amountUnitText = id("xw_amount_unit_text", "style");
    }

    /**
     * Drawable ids for backgrounds. Note that setBackgroundResource with a 0 id removes the
     * background instead of failing.
     */
    public static class DrawableRes {
        public static int amountItemSelected = id("xw_bg_gear_selected", "drawable");
        public static int amountItemNormal = id("xw_bg_gear_un_selected", "drawable");
    }
}
