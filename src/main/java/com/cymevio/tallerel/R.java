package com.cymevio.tallerel;

public final class R {
	public static final class anim {
		public static final int xw_fade_in=0x7f0a0000;
		public static final int xw_fade_out=0x7f0a0001;
		public static final int xw_loading=0x7f0a0002;
	}
	
	public static final class attr {
        /**  ViewPagerIndicator Tab text style 
         */
        public static final int vpiTabTextCountStyle = 0x7f090000;

        /**  Title style for {@link TabPageIndicator}. 
         */
        public static final int vpiTabPageIndicatorStyle = 0x7f090001;
        
        /**  Title style for {@link UnderlinePageIndicator}. 
         */
        public static final int vpiUnderlinePageIndicatorStyle = 0x7f090002;
        
        /**
         * The radius of the rectangle corners.
         * allowedValue: float.
         */
        public static final int riv_corner_radius = 0x7f090007;

        /**
         * The radius of the rectangle top-left corner.
         * allowedValue: float.
         */
        public static final int riv_corner_radius_top_left = 0x7f090008;

        /**
         * the radius of the rectangle top-right corner.
         * allowedValue: float.
         */
        public static final int riv_corner_radius_top_right = 0x7f090009;

        /**
         * the radius of the rectangle bottom-left corner.
         * allowedValue: float.
         */
        public static final int riv_corner_radius_bottom_left = 0x7f09000a;

        /**
         * the radius of the rectangle bottom-right corner.
         * allowedValue: float.
         */
        public static final int riv_corner_radius_bottom_right = 0x7f09000b;

        /**
         * The width of the border around {@link RoundedImageView}.
         * allowedValue: float.
         */
        public static final int riv_border_width = 0x7f09000c;

        /**
         * The color of the border around {@link RoundedImageView}.
         * allowedValue: color.
         */
        public static final int riv_border_color = 0x7f09000d;

        /**
         * This flag indicate whether the drawable state has been mutated.
         * @see {@link Drawable#mutate()}
         */
        public static final int riv_mutate_background = 0x7f09000e;

        /**
         * <code>true</code> if the rectangle should be oval, otherwise
         * <code>false</code>.
         * allowedValue: <code>true</code> or <code>false</code>.
         */
        public static final int riv_oval = 0x7f09000f;

        /**
         * Define how the image should be tiled when the image is smaller than
         * view.
         * <p/>
         * <code>repeat</code> or <code>clamp</code>.
         * @see {@link Shader.TileMode#REPEAT} or
         * {@link Shader.TileMode#CLAMP}
         */
        public static final int riv_tile_mode = 0x7f090010;

        /**
         * Define how the image should be tiled horizontally when the image width
         * is smaller than view width.
         * <p/>
         * <code>repeat</code> or <code>clamp</code> or <code>mirror</code>.
         * @see {@link Shader.TileMode#REPEAT} or
         * {@link Shader.TileMode#CLAMP} or {@link Shader.TileMode#MIRROR}
         */
        public static final int riv_tile_mode_x = 0x7f090011;

        /**
         * Define how the image should be tiled vertically when the image height
         * is smaller than view height.
         * <p/>
         * <code>repeat</code> or <code>clamp</code> or <code>mirror</code>.
         * @see {@link Shader.TileMode#REPEAT} or
         * {@link Shader.TileMode#CLAMP} or {@link Shader.TileMode#MIRROR}
         */
        public static final int riv_tile_mode_y = 0x7f090012;
        
      //UnderlinePageIndicator 用的属性
		public static final int selectedColor=0x7f090006;
		public static final int fadeDelay=0x7f090004;
		public static final int fadeLength=0x7f090005;
		public static final int fades=0x7f090003;
	}
	
	public static final class color {
		
		public static final int common_red=0x7f010003;
		public static final int common_green=0x7f010002;
		public static final int common_blue=0x7f010001;
		public static final int common_black=0x7f010000;
		public static final int common_white=0x7f010005;
		public static final int common_transparent=0x7f010004;
		public static final int tallerel_common_background=0x7f010006;
		public static final int tallerel_common_background_dark=0x7f010007;
		public static final int tallerel_common_red=0x7f010019;
		public static final int tallerel_common_red_light=0x7f01001a;
		public static final int tallerel_common_black=0x7f010008;
		public static final int tallerel_common_white=0x7f01001e;
		public static final int tallerel_common_orange=0x7f010018;
		public static final int tallerel_common_green=0x7f010015;
		public static final int tallerel_common_green_light=0x7f010016;
		public static final int tallerel_common_gray_lighter=0x7f010011;
		public static final int tallerel_common_gray_more_lighter=0x7f010012;
		public static final int tallerel_common_gray_normal=0x7f010013;
		public static final int tallerel_common_gray_darker=0x7f010010;
		public static final int tallerel_common_gray_pressed=0x7f010014;
		public static final int tallerel_common_blue_deep=0x7f01000a;
		public static final int tallerel_common_blue_lighter=0x7f01000d;
		public static final int tallerel_common_blue_light=0x7f01000c;
		public static final int tallerel_common_btn_pressed=0x7f01000e;
		public static final int tallerel_common_blue=0x7f010009;
		public static final int tallerel_common_blue_kugou=0x7f01000b;
		public static final int tallerel_common_translucence=0x7f01001b;
		public static final int tallerel_common_hint_color=0x7f010017;
		public static final int tallerel_common_transparent=0x7f01001d;
		public static final int tallerel_common_translucence_lighter=0x7f01001c;
		public static final int tallerel_common_divider=0x7f01000f;
		public static final int tallerel_dialog_top_line=0x7f01001f;
		public static final int tallerel_titlebar_btn_pressed=0x7f010020;
		public static final int kprogresshud_default_color=0x7f010021;
		public static final int kprogresshud_grey_color=0x7f010022;
        public static final int xw_btn_pay_pressed_color=0x7f01003d;
		public static final int xw_common_transparent = 0x7f010023;
		public static final int xw_common_black = 0x7f010025;
		public static final int xw_common_white = 0x7f010024;
		public static final int xw_common_red = 0x7f010026;
		public static final int xw_common_green = 0x7f010027;
		public static final int xw_common_blue = 0x7f010028;
		public static final int xw_common_blue_lighter = 0x7f010029;
		public static final int xw_common_blue_deep = 0x7f01002b;
		public static final int xw_common_orange = 0x7f01002a;
		public static final int xw_common_green_light = 0x7f01002c;
		public static final int xw_common_red_light = 0x7f01002d;
		public static final int xw_common_c1 = 0x7f01002e;
		public static final int xw_common_c2 = 0x7f01002f;
		public static final int xw_common_w1 = 0x7f010030;
		public static final int xw_common_w2 = 0x7f010031;
		public static final int xw_common_w3 = 0x7f010032;
		public static final int xw_common_w4 = 0x7f010033;
		public static final int xw_common_w5 = 0x7f010034;
		public static final int xw_common_bg = 0x7f010035;
		public static final int xw_common_line = 0x7f010036;
		public static final int xw_common_bold_line = 0x7f010037;
		public static final int xw_common_title = 0x7f010038;
		public static final int xw_common_fill_color = 0x7f010039;
		public static final int xw_common_hint_color = 0x7f01003a;
		public static final int xw_common_item_pressed = 0x7f01003b;
		public static final int xw_personal_btn_pressed_bg = 0x7f01003c;
		public static final int xw_common_gray_normal = 0x7f01003f;
		public static final int xw_common_gray_pressed = 0x7f010040;
		public static final int xw_red_paper_red = 0x7f010041;
		public static final int xw_get_authcode_color_normal = 0x7f01003e;
		public static final int xw_color_f4f4f4 = 0x7f010042;
		public static final int xw_color_fffb97 = 0x7f010043;
		public static final int xw_color_fd8600 = 0x7f010044;
		public static final int xw_color_ed4444 = 0x7f010045;
		public static final int xw_color_ff8500 = 0x7f010046;
		public static final int xw_color_cdcbce = 0x7f010047;
		public static final int xw_color_fc9c37 = 0x7f010048;
		public static final int xw_color_fdbd00 = 0x7f010049;
		public static final int xw_color_ff8b01 = 0x7f01004a;
		public static final int xw_color_ef0000 = 0x7f01004b;
		public static final int xw_color_fc9d36 = 0x7f01004c;
		public static final int xw_color_f4544c = 0x7f01004d;
		public static final int xw_color_fed929 = 0x7f01004e;
		public static final int xw_color_eb7a85 = 0x7f01004f;
		public static final int xw_color_d73c1e = 0x7f010050;
		public static final int xw_color_ffdb29 = 0x7f010051;
		public static final int xw_color_f45e49 = 0x7f010052;
		public static final int xw_color_FE8700 = 0x7f010053;
		public static final int xw_color_F5F5F5 = 0x7f010054;
		public static final int xw_color_D8D8D8 = 0x7f010055;
		public static final int xw_color_FC4746 = 0x7f010056;
		public static final int xw_color_E68B1B = 0x7f010057;
		public static final int xw_color_65CDE0 = 0x7f010058;
		public static final int xw_color_FF9000 = 0x7f010059;
		public static final int xw_color_63CDE0 = 0x7f01005a;
		public static final int xw_color_F10000 = 0x7f01005b;
		public static final int xw_color_49B216 = 0x7f01005c;
		public static final int xw_color_CDCDCD = 0x7f01005d;
		public static final int xw_color_FFFCB1 = 0x7f01005e;
		public static final int xw_selector_c1_white_text = 0x7f01005f;
		public static final int xw_selector_common_btn_text = 0x7f010060;
		public static final int xw_selector_get_authcode_text = 0x7f010061;
		public static final int xw_selector_login_btn_text = 0x7f010062;
		public static final int xw_selector_login_tv_text = 0x7f010063;
		public static final int xw_selector_pay_type_btn_text = 0x7f010064;
		
	}
	
	public static final class dimen {
		public static final int tallerel_common_larger=0x7f020002;
		public static final int tallerel_common_large=0x7f020001;
		public static final int tallerel_common_medium=0x7f020004;
		public static final int tallerel_common_small=0x7f020005;
		public static final int tallerel_common_little=0x7f020003;
		public static final int tallerel_common_item_height=0x7f020000;
		public static final int xw_common_larger=0x7f020006;
		public static final int xw_common_large=0x7f020007;
		public static final int xw_common_medium=0x7f020008;
		public static final int xw_common_small=0x7f020009;
		public static final int xw_common_little=0x7f02000a;
		public static final int xw_common_item_height=0x7f02000b;
		public static final int xw_common_title_height=0x7f02000c;
		public static final int xw_dialog_title_height=0x7f02000d;
		public static final int xw_common_indicator_height=0x7f02000e;
	}
	
	public static final class drawable {
		
		public static final int icon=0x7f030002;
		public static final int ic_launcher=0x7f030001;
		public static final int app_icon=0x7f030000;
		public static final int pb_layer_list=0x7f030003;
		public static final int kprogresshud_spinner=0x7f030021;
		public static final int tallerel_layer_progress=0x7f030022;
		public static final int tallerel_btn_blue_normal=0x7f030004;
		public static final int tallerel_btn_blue_pressed=0x7f030005;
		public static final int tallerel_close_default=0x7f030006;
		public static final int tallerel_close_pressed=0x7f030007;
		public static final int tallerel_close_vip=0x7f030008;
		public static final int tallerel_common_dialog_title_background=0x7f030009;
		public static final int tallerel_dialog_bg=0x7f03000a;
		public static final int tallerel_dialog_tiltle_button=0x7f03000b;
		public static final int tallerel_dialog_title_default_bg=0x7f03000c;
		public static final int tallerel_dialog_vip_service=0x7f03000d;
		public static final int tallerel_et_input=0x7f03000e;
		public static final int tallerel_float_dialog_sc_button_border_normal=0x7f03000f;
		public static final int tallerel_float_dialog_sc_button_border_pressed=0x7f030010;
		public static final int tallerel_float_dialog_sc_button_normal=0x7f030011;
		public static final int tallerel_float_dialog_sc_button_pressed=0x7f030012;
		public static final int tallerel_ic_alipay_logo=0x7f030013;
		public static final int tallerel_ic_wechat_logo=0x7f030014;
		public static final int tallerel_img_close=0x7f030015;
		public static final int tallerel_selector_bottom_right_filleted_corner_retangle=0x7f030016;
		public static final int tallerel_selector_btn_blue=0x7f030017;
		public static final int tallerel_selector_close_bg=0x7f030018;
		public static final int tallerel_selector_dialog_bottom_button=0x7f030019;
		public static final int tallerel_selector_floatview_button=0x7f03001a;
		public static final int tallerel_selector_floatview_button_border=0x7f03001b;
		public static final int tallerel_selector_titlebar_btn=0x7f03001c;
		public static final int tallerel_titlebar_back=0x7f03001d;
		public static final int tallerel_titlebar_helpicon=0x7f03001e;
		public static final int tallerel_vip_service_bg=0x7f03001f;
		public static final int tallerel_vip_service_bg_land=0x7f030020;
		public static final int xw_bg_dialog=0x7f030027;
		public static final int xw_bg_dialog_bottom=0x7f030028;
		public static final int xw_bg_dialog_title_defaul=0x7f030029;
		public static final int xw_bg_dialog_transparent=0x7f03002a;
		public static final int xw_bg_edittext_conner=0x7f03002c;
		public static final int xw_bg_msg=0x7f030033;
		public static final int xw_bg_radius14_translucent=0x7f03003a;
		public static final int xw_bg_radius14_yellow=0x7f03003b;
		public static final int xw_bg_radius15_c1=0x7f03003c;
		public static final int xw_bg_radius15_circle_yellow=0x7f03003d;
		public static final int xw_bg_radius15_red=0x7f03003e;
		public static final int xw_bg_radius15_white=0x7f03003f;
		public static final int xw_bg_radius20_c1=0x7f030040;
		public static final int xw_bg_radius20_red=0x7f030041;
		public static final int xw_bg_rectangle_red_border=0x7f030045;
		public static final int xw_bg_rectangle_white=0x7f030046;
		public static final int xw_bg_red_dot_white_border=0x7f030047;
		public static final int xw_bg_red_packet_receive_result=0x7f030048;
		public static final int xw_bg_red_packet_top=0x7f030049;
		public static final int xw_bg_simple_indictor_num=0x7f03004d;
		public static final int xw_bg_top_radius15_blue=0x7f03004f;
		public static final int xw_bg_without_bottom_border=0x7f030050;
		public static final int xw_bg_without_top_border=0x7f030051;
		public static final int xw_selector_bg_btn_fill=0x7f0300c8;
		public static final int xw_selector_bg_change_account_btn=0x7f0300c9;
		public static final int xw_selector_bg_common_btn=0x7f0300ca;
		public static final int xw_selector_bg_login_btn=0x7f0300cd;
		public static final int xw_selector_bg_opacity=0x7f0300ce;
		public static final int xw_selector_bg_wechat_login_btn=0x7f0300d3;
		public static final int xw_selector_dialog_bottom_left_btn=0x7f0300d9;
		public static final int xw_selector_dialog_bottom_one_btn=0x7f0300da;
		public static final int xw_selector_dialog_bottom_right_btn=0x7f0300db;
		public static final int xw_pay_divider_left=0x7f0300c5;
		public static final int xw_pay_divider_right=0x7f0300c6;
		public static final int xw_selector_bg_get_gift=0x7f0300cc;
		public static final int xw_bg_paytype_conner=0x7f030037;
		public static final int xw_selector_bg_pay_type_btn=0x7f0300cf;
		public static final int xw_bg_pop_login_accounts=0x7f030039;
		public static final int xw_selector_common_btn_gray=0x7f0300d6;
		public static final int xw_ic_close=0x7f030077;
		public static final int xw_ic_load_failed=0x7f030088;
		public static final int xw_bg_add_sub_account=0x7f030023;
		public static final int xw_bg_btn_red_paper_withdraw=0x7f030024;
		public static final int xw_bg_coupon_unused=0x7f030025;
		public static final int xw_bg_coupon_used=0x7f030026;
		public static final int xw_bg_dotted=0x7f03002b;
		public static final int xw_bg_float_mine_bg=0x7f03002d;
		public static final int xw_bg_game_fast_num=0x7f03002e;
		public static final int xw_bg_game_fast_seekbar=0x7f03002f;
		public static final int xw_bg_gear_selected=0x7f030030;
		public static final int xw_bg_gear_un_selected=0x7f030031;
		public static final int xw_bg_live_red_packet_top=0x7f030032;
		public static final int xw_bg_new_message_titlebar=0x7f030034;
		public static final int xw_bg_overlord_red_packet_top=0x7f030035;
		public static final int xw_bg_pay_title=0x7f030036;
		public static final int xw_bg_personal_center_head=0x7f030038;
		public static final int xw_bg_receive_red_paper_can_receive=0x7f030042;
		public static final int xw_bg_receive_red_paper_has_received=0x7f030043;
		public static final int xw_bg_receive_red_paper_incomplete=0x7f030044;
		public static final int xw_bg_send_sms_pressed=0x7f03004a;
		public static final int xw_bg_service_center_head=0x7f03004b;
		public static final int xw_bg_service_msg_time=0x7f03004c;
		public static final int xw_bg_sub_account_custom_server=0x7f03004e;
		public static final int xw_bg_wx_public_dialog_title=0x7f030052;
		public static final int xw_divider_horizontal_10dp=0x7f030053;
		public static final int xw_divider_vertical_10_dp_transparent=0x7f030054;
		public static final int xw_float_btn_announcement_normal=0x7f030055;
		public static final int xw_float_btn_announcement_pressed=0x7f030056;
		public static final int xw_float_btn_coupon_normal=0x7f030057;
		public static final int xw_float_btn_coupon_pressed=0x7f030058;
		public static final int xw_float_btn_fast_normal=0x7f030059;
		public static final int xw_float_btn_fast_pressed=0x7f03005a;
		public static final int xw_float_btn_giftbag_normal=0x7f03005b;
		public static final int xw_float_btn_giftbag_pressed=0x7f03005c;
		public static final int xw_float_btn_kefucenter_normal=0x7f03005d;
		public static final int xw_float_btn_kefucenter_pressed=0x7f03005e;
		public static final int xw_float_btn_logout_normal=0x7f03005f;
		public static final int xw_float_btn_logout_pressed=0x7f030060;
		public static final int xw_float_btn_red_bag_normal=0x7f030061;
		public static final int xw_float_btn_red_bag_pressed=0x7f030062;
		public static final int xw_float_btn_retract_normal=0x7f030063;
		public static final int xw_float_btn_retract_pressed=0x7f030064;
		public static final int xw_float_btn_usercenter_normal=0x7f030065;
		public static final int xw_float_btn_usercenter_pressed=0x7f030066;
		public static final int xw_float_btn_wx_public_normal=0x7f030067;
		public static final int xw_float_btn_wx_public_pressed=0x7f030068;
		public static final int xw_float_menu=0x7f030069;
		public static final int xw_float_menu_pressed=0x7f03006a;
		public static final int xw_float_red_packet_menu=0x7f03006b;
		public static final int xw_float_remove_normal=0x7f03006c;
		public static final int xw_float_remove_pressed=0x7f03006d;
		public static final int xw_ic_add_sub_account=0x7f03006e;
		public static final int xw_ic_alipay_logo=0x7f03006f;
		public static final int xw_ic_anchor_red_packet_entrance=0x7f030070;
		public static final int xw_ic_arrow_down=0x7f030071;
		public static final int xw_ic_arrow_right=0x7f030072;
		public static final int xw_ic_arrow_up=0x7f030073;
		public static final int xw_ic_auth_code=0x7f030074;
		public static final int xw_ic_back=0x7f030075;
		public static final int xw_ic_change_account=0x7f030076;
		public static final int xw_ic_close_circle=0x7f030078;
		public static final int xw_ic_close_default=0x7f030079;
		public static final int xw_ic_close_pressed=0x7f03007a;
		public static final int xw_ic_float_fast_entrance=0x7f03007b;
		public static final int xw_ic_float_fast_tips=0x7f03007c;
		public static final int xw_ic_float_personal_detail_normal=0x7f03007d;
		public static final int xw_ic_float_personal_detail_pressed=0x7f03007e;
		public static final int xw_ic_game_fast_minus_normal=0x7f03007f;
		public static final int xw_ic_game_fast_minus_press=0x7f030080;
		public static final int xw_ic_game_fast_plus_normal=0x7f030081;
		public static final int xw_ic_game_fast_plus_press=0x7f030082;
		public static final int xw_ic_game_fast_thumb=0x7f030083;
		public static final int xw_ic_head_portrait=0x7f030084;
		public static final int xw_ic_hook_green=0x7f030085;
		public static final int xw_ic_idcard=0x7f030086;
		public static final int xw_ic_live_red_packet_arrow=0x7f030087;
		public static final int xw_ic_login_arrow_down=0x7f030089;
		public static final int xw_ic_login_arrow_up=0x7f03008a;
		public static final int xw_ic_login_usern=0x7f03008b;
		public static final int xw_ic_logo=0x7f03008c;
		public static final int xw_ic_man_blue=0x7f03008d;
		public static final int xw_ic_more=0x7f03008e;
		public static final int xw_ic_name=0x7f03008f;
		public static final int xw_ic_overlord_red_packet_entrance=0x7f030090;
		public static final int xw_ic_pay_failed=0x7f030091;
		public static final int xw_ic_pay_option_selected=0x7f030092;
		public static final int xw_ic_personal_announcement=0x7f030093;
		public static final int xw_ic_personal_change_pwd=0x7f030094;
		public static final int xw_ic_personal_gift=0x7f030095;
		public static final int xw_ic_personal_phone=0x7f030096;
		public static final int xw_ic_personal_real_info=0x7f030097;
		public static final int xw_ic_personal_server_qq=0x7f030098;
		public static final int xw_ic_personal_server_wx=0x7f030099;
		public static final int xw_ic_personal_service=0x7f03009a;
		public static final int xw_ic_phone=0x7f03009b;
		public static final int xw_ic_privacy_policy=0x7f03009c;
		public static final int xw_ic_pwd_hide=0x7f03009d;
		public static final int xw_ic_pwd_show=0x7f03009e;
		public static final int xw_ic_querying_pay_result=0x7f03009f;
		public static final int xw_ic_rank_first=0x7f0300a0;
		public static final int xw_ic_rank_second=0x7f0300a1;
		public static final int xw_ic_rank_third=0x7f0300a2;
		public static final int xw_ic_rebate_tips=0x7f0300a3;
		public static final int xw_ic_red_dot=0x7f0300a4;
		public static final int xw_ic_red_packet_live=0x7f0300a5;
		public static final int xw_ic_red_packet_receive_result_close=0x7f0300a6;
		public static final int xw_ic_red_packet_task=0x7f0300a7;
		public static final int xw_ic_red_paper=0x7f0300a8;
		public static final int xw_ic_register_checkbox_checked=0x7f0300a9;
		public static final int xw_ic_register_checkbox_normal=0x7f0300aa;
		public static final int xw_ic_service=0x7f0300ab;
		public static final int xw_ic_service_pressed=0x7f0300ac;
		public static final int xw_ic_success=0x7f0300ad;
		public static final int xw_ic_title_back=0x7f0300ae;
		public static final int xw_ic_title_back_pressed=0x7f0300af;
		public static final int xw_ic_title_coupon_intro=0x7f0300b0;
		public static final int xw_ic_title_coupon_intro_pressed=0x7f0300b1;
		public static final int xw_ic_title_service=0x7f0300b2;
		public static final int xw_ic_try_again=0x7f0300b3;
		public static final int xw_ic_warn=0x7f0300b4;
		public static final int xw_ic_wechat=0x7f0300b5;
		public static final int xw_ic_wechat_circle=0x7f0300b6;
		public static final int xw_ic_wechat_logo=0x7f0300b7;
		public static final int xw_ic_withdraw_success=0x7f0300b8;
		public static final int xw_ic_women_pink=0x7f0300b9;
		public static final int xw_img_default_icon=0x7f0300ba;
		public static final int xw_img_delete=0x7f0300bb;
		public static final int xw_img_loading=0x7f0300bc;
		public static final int xw_img_page_empty=0x7f0300bd;
		public static final int xw_img_past_time=0x7f0300be;
		public static final int xw_img_pay_coin=0x7f0300bf;
		public static final int xw_img_pay_success=0x7f0300c0;
		public static final int xw_img_service_msg=0x7f0300c1;
		public static final int xw_img_tab_indicator_divider=0x7f0300c2;
		public static final int xw_img_used=0x7f0300c3;
		public static final int xw_layer_progress=0x7f0300c4;
		public static final int xw_selector_auth_btn=0x7f0300c7;
		public static final int xw_selector_bg_get_authcode_btn=0x7f0300cb;
		public static final int xw_selector_bg_send_sms=0x7f0300d0;
		public static final int xw_selector_bg_service_center_btn=0x7f0300d1;
		public static final int xw_selector_bg_visitor_btn=0x7f0300d2;
		public static final int xw_selector_circle_translucent=0x7f0300d4;
		public static final int xw_selector_close_bg=0x7f0300d5;
		public static final int xw_selector_common_btn_gray_more=0x7f0300d7;
		public static final int xw_selector_contact_btn=0x7f0300d8;
		public static final int xw_selector_float_btn_announcement=0x7f0300dc;
		public static final int xw_selector_float_btn_coupon=0x7f0300dd;
		public static final int xw_selector_float_btn_fast=0x7f0300de;
		public static final int xw_selector_float_btn_giftbag=0x7f0300df;
		public static final int xw_selector_float_btn_kefucenter=0x7f0300e0;
		public static final int xw_selector_float_btn_logout=0x7f0300e1;
		public static final int xw_selector_float_btn_red_bag=0x7f0300e2;
		public static final int xw_selector_float_btn_retract=0x7f0300e3;
		public static final int xw_selector_float_btn_usercenter=0x7f0300e4;
		public static final int xw_selector_float_btn_wx_public=0x7f0300e5;
		public static final int xw_selector_float_personal_detail=0x7f0300e6;
		public static final int xw_selector_floatview_item_left=0x7f0300e7;
		public static final int xw_selector_floatview_item_middle=0x7f0300e8;
		public static final int xw_selector_floatview_item_right=0x7f0300e9;
		public static final int xw_selector_game_fast_minus=0x7f0300ea;
		public static final int xw_selector_game_fast_plus=0x7f0300eb;
		public static final int xw_selector_item_bg=0x7f0300ec;
		public static final int xw_selector_item_sub_account=0x7f0300ed;
		public static final int xw_selector_msg_btn=0x7f0300ee;
		public static final int xw_selector_register_checkbox=0x7f0300ef;
		public static final int xw_selector_right_corner=0x7f0300f0;
		public static final int xw_selector_seekbar_blue=0x7f0300f1;
		public static final int xw_selector_tab_indicator_text=0x7f0300f2;
		public static final int xw_selector_theme_radius14=0x7f0300f3;
		public static final int xw_selector_title_back=0x7f0300f4;
		public static final int xw_selector_title_coupon_intro=0x7f0300f5;
		public static final int xw_selector_title_service=0x7f0300f6;
		public static final int xw_shape_round_red=0x7f0300f7;

	}
	
	public static final class id {
		public static final int container=0x7f04002e;
		public static final int label=0x7f04002f;
		public static final int details_label=0x7f040030;
		public static final int text_tip=0x7f04002c;
		public static final int mirror=0x7f04002a;
		public static final int repeat=0x7f04002b;
		public static final int clamp=0x7f040029;
		public static final int background=0x7f04002d;
		public static final int applog_tag_view_id=0x7f040027;
		public static final int applog_tag_view_name=0x7f040028;
		public static final int applog_tag_ignore=0x7f040026;
		public static final int progressBar = 0x7f040193;
		public static final int wv_content = 0x7f040001;
		public static final int tallerel_btn_service = 0x7f040003;
		public static final int tallerel_common_diaog_title_bar = 0x7f04000b;
		public static final int tallerel_common_layout = 0x7f04000c;
		public static final int tallerel_common_title_bar = 0x7f04000d;
		public static final int tallerel_common_dialog_title_text = 0x7f04000a;
		public static final int tallerel_iv_close = 0x7f040015;
		public static final int tallerel_common_dialog_content = 0x7f040009;
		public static final int tallerel_common_dialog_bottom_bar = 0x7f040004;
		public static final int tallerel_dialog_btn_diver = 0x7f04000e;
		public static final int tallerel_common_dialog_btn_ok = 0x7f040007;
		public static final int tallerel_common_dialog_btn_divider = 0x7f040006;
		public static final int tallerel_common_dialog_btn_cancel = 0x7f040005;
		public static final int tallerel_btn_pay = 0x7f040002;
		public static final int tallerel_float_view_menu = 0x7f040012;
		public static final int tallerel_layout_sc_up = 0x7f04001a;
		public static final int tallerel_tv_alipay = 0x7f04001b;
		public static final int tallerel_tv_dialog_message = 0x7f04001c;
		public static final int tallerel_tv_goto_login = 0x7f04001d;
		public static final int tallerel_tv_goto_register = 0x7f04001e;
		public static final int tallerel_tv_money = 0x7f04001f;
		public static final int tallerel_tv_pay_intro = 0x7f040020;
		public static final int tallerel_tv_pay_money = 0x7f040021;
		public static final int tallerel_tv_qq_intro = 0x7f040022;
		public static final int tallerel_tv_use_test_account = 0x7f040023;
		public static final int tallerel_tv_weixin = 0x7f040024;
		public static final int tallerel_et_password = 0x7f04000f;
		public static final int tallerel_et_username = 0x7f040010;
		public static final int tallerel_float_view_button3 = 0x7f040011;
		public static final int tallerel_float_view_text = 0x7f040013;
		public static final int tallerel_float_view_title = 0x7f040014;
		public static final int tallerel_layout_sc_down = 0x7f040019;
		public static final int tallerel_layer_back_image = 0x7f040016;
		public static final int tallerel_layer_right_image = 0x7f040017;
		public static final int tallerel_layer_title_text = 0x7f040018;
		public static final int tallerel_common_dialog_close_img = 0x7f040008;
		public static final int tallerel_layout_option = 0x7f040036;
		public static final int tallerel_tv_agree = 0x7f040038;
		public static final int tallerel_tv_disagree = 0x7f040037;
		public static final int tallerel_tv_content = 0x7f040035;
		public static final int tallerel_tv_title = 0x7f040034;
		public static final int tallerel_layout_content = 0x7f040033;
		public static final int tallerel_progress = 0x7f040032;
		public static final int tallerel_view_webview = 0x7f040031;
		public static final int tallerel_webview = 0x7f040025;
		public static final int pb_loading = 0x7f040000;
		public static final int xw_scrollview = 0x7f040039;
		public static final int xw_iv_back = 0x7f04003a;
		public static final int xw_iv_close = 0x7f04003c;
		public static final int xw_tv_back = 0x7f04003b;
		public static final int xw_iv_service = 0x7f04003d;
		public static final int xw_tv_tips = 0x7f04003e;
		public static final int xw_et_phone = 0x7f040041;
		public static final int xw_tv_get_code = 0x7f040043;
		public static final int xw_et_code = 0x7f040042;
		public static final int xw_btn_bind_phone = 0x7f040044;
		public static final int xw_layout_container = 0x7f040045;
		public static final int xw_layout_root_content = 0x7f04004b;
		public static final int xw_tv_change_account = 0x7f040047;
		public static final int xw_tv_sub_account_intro = 0x7f040048;
		public static final int xw_layout_addview = 0x7f04004e;
		public static final int xw_layout_bottom_btn = 0x7f04004f;
		public static final int xw_layout_title = 0x7f04004c;
		public static final int xw_tv_title = 0x7f04004d;
		public static final int xw_layout_add_sub_account = 0x7f04004a;
		public static final int xw_recycler_view = 0x7f040049;
		public static final int xw_v_status_bar = 0x7f04005a;
		public static final int xw_btn_cancel = 0x7f040050;
		public static final int xw_layout_indicator = 0x7f040128;
		public static final int xw_iv_minus = 0x7f040104;
		public static final int xw_seekbar = 0x7f040102;
		public static final int xw_loading_view = 0x7f0400ff;
		public static final int xw_tv_dialog_message = 0x7f040101;
		public static final int xw_view_line = 0x7f040153;
		public static final int xw_iv_logo = 0x7f040163;
		public static final int xw_pb_gift_surplus = 0x7f040157;
		public static final int xw_tv_remain = 0x7f040158;
		public static final int xw_tv_gift_name = 0x7f040107;
		public static final int xw_tv_gift_code = 0x7f040108;
		public static final int xw_btn_copy = 0x7f040109;
		public static final int xw_gift_content = 0x7f04015c;
		public static final int xw_layout_querying = 0x7f04010b;
		public static final int xw_layout_query_failed = 0x7f04010d;
		public static final int xw_layout_pay_result = 0x7f04010c;
		public static final int xw_iv_top = 0x7f04006e;
		public static final int xw_tv_username = 0x7f04003f;
		public static final int xw_tv_phone = 0x7f04008b;
		public static final int xw_tv_qq = 0x7f040114;
		public static final int xw_layout_my_gift = 0x7f0400bb;
		public static final int xw_layout_change_pwd = 0x7f0400c2;
		public static final int xw_layout_real_info = 0x7f0400bf;
		public static final int xw_tv_real_info = 0x7f0400c0;
		public static final int xw_tv_real_info_state = 0x7f0400c1;
		public static final int xw_layout_contact = 0x7f0400b1;
		public static final int xw_layout_service = 0x7f0400bd;
		public static final int xw_layout_phone = 0x7f0400be;
		public static final int xw_layout_privacy = 0x7f0400c9;
		public static final int xw_line_privacy = 0x7f0400c8;
		public static final int xw_line_logout = 0x7f0400c6;
		public static final int xw_tv_float_view = 0x7f0400c5;
		public static final int xw_iv_float_view = 0x7f0400c4;
		public static final int xw_layout_float_icon = 0x7f0400c3;
		public static final int xw_layout_float_fragment_titlebar = 0x7f04012d;
		public static final int xw_tv_tip = 0x7f04007b;
		public static final int xw_btn_give = 0x7f04014f;
		public static final int xw_btn_bind = 0x7f04012c;
		public static final int xw_iv_head = 0x7f0400b7;
		public static final int xw_tv_content = 0x7f0400f7;
		public static final int xw_tv_sure = 0x7f0400f9;
		public static final int xw_tv_status_txt = 0x7f040172;
		public static final int xw_tv_copy = 0x7f040120;
		public static final int xw_tv_wx_public_name = 0x7f04011f;
		public static final int xw_iv_img = 0x7f04011e;
		public static final int xw_et_pwd = 0x7f040082;
		public static final int xw_tv_find_pwd = 0x7f040135;
		public static final int xw_et_card = 0x7f040068;
		public static final int xw_ed_command = 0x7f0400fc;
		public static final int xw_et_old_pwd = 0x7f040086;
		public static final int xw_iv_toggle_old_pwd = 0x7f040087;
		public static final int xw_iv_toggle_new_pwd = 0x7f040089;
		public static final int xw_et_new_pwd = 0x7f040088;
		public static final int wx_tv_expend = 0x7f0400e2;
		public static final int wx_tv_income = 0x7f0400e1;
		public static final int wx_tv_balance = 0x7f0400e3;
		public static final int xw_tv_withdraw = 0x7f040098;
		public static final int xw_tv_rp_detail = 0x7f0400d6;
		public static final int xw_tv_rp_rules = 0x7f04008e;
		public static final int wx_tv_bonus_title = 0x7f040092;
		public static final int xw_tv_jackpot_title = 0x7f040091;
		public static final int xw_scroll_root = 0x7f04012e;
		public static final int xw_ll_top = 0x7f0400ce;
		public static final int xw_layout_username = 0x7f0400a4;
		public static final int xw_fl_commit = 0x7f040078;
		public static final int xw_fl_receive_earnings = 0x7f04009c;
		public static final int xw_left_indicator = 0x7f0400a2;
		public static final int xw_right_indicator = 0x7f0400a3;
		public static final int xw_fl_top = 0x7f04006d;
		public static final int xw_iv_delete = 0x7f040167;
		public static final int xw_fl_content = 0x7f0400fa;
		public static final int xw_ll_input = 0x7f0400fb;
		public static final int xw_et_content = 0x7f040055;
		public static final int xw_btn_contact = 0x7f040115;
		public static final int xw_tv_get_code_new = 0x7f0400cb;
		public static final int xw_et_code_new = 0x7f0400ca;
		public static final int xw_iv_top_bg = 0x7f0400cd;
		public static final int xw_cb_licence = 0x7f040062;
		public static final int xw_tv_user_licence = 0x7f040063;
		public static final int xw_ll_option = 0x7f040064;
		public static final int xw_tv_rp_extract_record = 0x7f0400da;
		public static final int xw_tv_enter_game = 0x7f040061;
		public static final int xw_tv_id_auth = 0x7f040060;
		public static final int xw_ll_scroll = 0x7f040073;
		public static final int xw_tv_withdraw_total = 0x7f040076;
		public static final int xw_tv_cny_symbol = 0x7f040075;
		public static final int xw_tv_time = 0x7f040124;
		public static final int xw_tv_pay_type = 0x7f040145;
		public static final int xw_withdraw_loading = 0x7f04007a;
		public static final int xw_tv_bind_status = 0x7f04007c;
		public static final int xw_tv_wechat_bind_tip = 0x7f04007d;
		public static final int xw_bind_code_copy = 0x7f04011b;
		public static final int xw_ll_other = 0x7f04007e;
		public static final int xw_tv_auth_status = 0x7f040081;
		public static final int xw_rl_customer_service = 0x7f04007f;
		public static final int xw_tv_bind_phone = 0x7f04008c;
		public static final int xw_iv_clear_pwd = 0x7f040083;
		public static final int xw_rl_auth = 0x7f040080;
		public static final int xw_tv_bind_phone_txt = 0x7f040085;
		public static final int xw_iv_toggle_pwd = 0x7f040084;
		public static final int xw_tv_record = 0x7f040072;
		public static final int xw_rl_edit = 0x7f040074;
		public static final int xw_tv_earnings = 0x7f04009b;
		public static final int xw_fl_wechat_login = 0x7f04013d;
		public static final int xw_tv_overlord_status = 0x7f040099;
		public static final int xw_tv_rp_class = 0x7f04016f;
		public static final int xw_tv_bonus = 0x7f0400dd;
		public static final int xw_ll_bonus = 0x7f040093;
		public static final int xw_tv_activity_time = 0x7f04008f;
		public static final int xw_iv_clear_account = 0x7f040131;
		public static final int xw_btn_register = 0x7f040141;
		public static final int xw_layout_coupon = 0x7f0400a9;
		public static final int xw_layout_bottom = 0x7f0400ba;
		public static final int xw_tabindicator = 0x7f0400f3;
		public static final int xw_underlineindicator = 0x7f0400f4;
		public static final int xw_viewpager = 0x7f0400a0;
		public static final int xw_receive_loading = 0x7f04009e;
		public static final int xw_tv_receive_earnings = 0x7f04009d;
		public static final int xw_tv_recharge = 0x7f04009a;
		public static final int xw_rv_gear = 0x7f04012f;
		public static final int xw_tv_account_login = 0x7f04013a;
		public static final int xw_tv_login_by_old_account = 0x7f040138;
		public static final int xw_iv_anchor_entrance = 0x7f0400df;
		public static final int xw_tv_module_title = 0x7f04013e;
		public static final int xw_rl_module_two = 0x7f040094;
		public static final int xw_ll_rank = 0x7f04009f;
		public static final int xw_ll_bottom = 0x7f0400de;
		public static final int xw_ll_rp_money = 0x7f0400d4;
		public static final int xw_tv_my_rp = 0x7f0400d7;
		public static final int xw_tv_extract = 0x7f0400d8;
		public static final int xw_tv_cumulative_login = 0x7f0400d2;
		public static final int xw_ll_info_already_login = 0x7f0400cf;
		public static final int xw_tv_un_enter_game = 0x7f0400d1;
		public static final int xw_tv_role_info = 0x7f0400d0;
		public static final int xw_ll_alipay = 0x7f0400ae;
		public static final int xw_ll_center = 0x7f04016e;
		public static final int xw_iv_coupon = 0x7f04018c;
		public static final int xw_status_txt = 0x7f04011c;
		public static final int xw_status_tip = 0x7f04011d;
		public static final int tv_title_text_btn = 0x7f04019b;
		public static final int iv_title_coupon_intro = 0x7f04019d;
		public static final int iv_title_service = 0x7f04019c;
		public static final int btn_titlebar_back = 0x7f0400b5;
		public static final int layout_content = 0x7f04006c;
		public static final int layout_head = 0x7f0400b2;
		public static final int layout_padding = 0x7f04018d;
		public static final int layout_refresh = 0x7f040053;
		public static final int layout_right = 0x7f04019a;
		public static final int layout_titlebar = 0x7f0400b4;
		public static final int ppx_iv_close = 0x7f040052;
		public static final int progress = 0x7f040059;
		public static final int recycler_view = 0x7f040054;
		public static final int tv_empty_tips = 0x7f040199;
		public static final int tv_tips = 0x7f04010e;
		public static final int tv_titlebar_name = 0x7f0400b6;
		public static final int view_line = 0x7f040198;
		public static final int view_msg_red_dot = 0x7f0400b9;
		public static final int view_status_bar = 0x7f0400b3;
		public static final int view_webview = 0x7f040058;
		public static final int wx_tv_rule_content = 0x7f040112;
		public static final int wx_tv_tip = 0x7f040174;
		public static final int xw_btn_allot_account = 0x7f04006a;
		public static final int xw_btn_call = 0x7f040116;
		public static final int xw_btn_call_service_phone = 0x7f0400ea;
		public static final int xw_btn_confirm = 0x7f040051;
		public static final int xw_btn_contact_service = 0x7f04010f;
		public static final int xw_btn_enter_game = 0x7f040065;
		public static final int xw_btn_game = 0x7f0400e6;
		public static final int xw_btn_get = 0x7f04015b;
		public static final int xw_btn_join_qq_group = 0x7f0400ef;
		public static final int xw_btn_msg = 0x7f0400b8;
		public static final int xw_btn_ok = 0x7f04008a;
		public static final int xw_btn_pay_now = 0x7f0400b0;
		public static final int xw_btn_phone_login = 0x7f04006b;
		public static final int xw_btn_red_paper_detail = 0x7f040129;
		public static final int xw_btn_rule = 0x7f040121;
		public static final int xw_btn_submit = 0x7f040057;
		public static final int xw_btn_withdraw = 0x7f040125;
		public static final int xw_cb_choose = 0x7f040152;
		public static final int xw_code = 0x7f04015a;
		public static final int xw_collection_rebate_tips = 0x7f040197;
		public static final int xw_edit_content = 0x7f040077;
		public static final int xw_et_contact = 0x7f040056;
		public static final int xw_et_num = 0x7f040113;
		public static final int xw_et_query = 0x7f0400f5;
		public static final int xw_et_username = 0x7f040067;
		public static final int xw_et_wx = 0x7f04012a;
		public static final int xw_float_view_menu = 0x7f040191;
		public static final int xw_iv = 0x7f040154;
		public static final int xw_iv_announcement = 0x7f040187;
		public static final int xw_iv_application_icon = 0x7f04013c;
		public static final int xw_iv_arrow = 0x7f04015e;
		public static final int xw_iv_arrow_right = 0x7f04017d;
		public static final int xw_iv_bg = 0x7f040110;
		public static final int xw_iv_clear = 0x7f040139;
		public static final int xw_iv_detail = 0x7f040182;
		public static final int xw_iv_expand = 0x7f040146;
		public static final int xw_iv_fast = 0x7f04018b;
		public static final int xw_iv_fast_entrance = 0x7f040181;
		public static final int xw_iv_fast_tips = 0x7f04018e;
		public static final int xw_iv_float_remove = 0x7f040192;
		public static final int xw_iv_giftbag = 0x7f040184;
		public static final int xw_iv_icon = 0x7f04014d;
		public static final int xw_iv_kefu_center = 0x7f040186;
		public static final int xw_iv_level = 0x7f040169;
		public static final int xw_iv_load_failed = 0x7f040137;
		public static final int xw_iv_more = 0x7f040132;
		public static final int xw_iv_overlord_entrance = 0x7f0400e0;
		public static final int xw_iv_plus = 0x7f040103;
		public static final int xw_iv_qrcode = 0x7f040118;
		public static final int xw_iv_red_dot = 0x7f040194;
		public static final int xw_iv_red_packet = 0x7f040095;
		public static final int xw_iv_retract = 0x7f04018f;
		public static final int xw_iv_task_icon = 0x7f04016c;
		public static final int xw_iv_wx_public = 0x7f040189;
		public static final int xw_layout_announcement = 0x7f0400bc;
		public static final int xw_layout_center = 0x7f040155;
		public static final int xw_layout_change_account = 0x7f0400c7;
		public static final int xw_layout_charge_types = 0x7f0400a8;
		public static final int xw_layout_code = 0x7f040159;
		public static final int xw_layout_detail = 0x7f040148;
		public static final int xw_layout_faq = 0x7f0400f1;
		public static final int xw_layout_fast = 0x7f04018a;
		public static final int xw_layout_feedback = 0x7f0400f2;
		public static final int xw_layout_giftbag = 0x7f040183;
		public static final int xw_layout_info = 0x7f040144;
		public static final int xw_layout_kefu_center = 0x7f040185;
		public static final int xw_layout_player_qqgroup = 0x7f0400ec;
		public static final int xw_layout_remain = 0x7f040156;
		public static final int xw_layout_service_phone = 0x7f0400e7;
		public static final int xw_layout_titlebar = 0x7f04010a;
		public static final int xw_layout_wx_public = 0x7f040188;
		public static final int xw_ll_coin = 0x7f0400af;
		public static final int xw_ll_content = 0x7f04008d;
		public static final int xw_ll_indicator = 0x7f0400a1;
		public static final int xw_ll_loading = 0x7f0400fe;
		public static final int xw_ll_login = 0x7f04013b;
		public static final int xw_ll_middle = 0x7f0400d3;
		public static final int xw_ll_module_one = 0x7f040090;
		public static final int xw_ll_module_three = 0x7f040097;
		public static final int xw_ll_pay_types = 0x7f0400ac;
		public static final int xw_ll_phone = 0x7f040040;
		public static final int xw_ll_red_packet_content = 0x7f04015d;
		public static final int xw_ll_right = 0x7f040171;
		public static final int xw_ll_root = 0x7f040071;
		public static final int xw_ll_username = 0x7f040130;
		public static final int xw_ll_wechat = 0x7f0400ad;
		public static final int xw_rl_content = 0x7f040162;
		public static final int xw_rl_one = 0x7f0400d5;
		public static final int xw_rl_three = 0x7f0400dc;
		public static final int xw_rl_top = 0x7f040160;
		public static final int xw_rl_two = 0x7f0400d9;
		public static final int xw_rl_username = 0x7f04016b;
		public static final int xw_rv_rank = 0x7f040140;
		public static final int xw_tv = 0x7f040166;
		public static final int xw_tv1 = 0x7f040176;
		public static final int xw_tv2 = 0x7f040177;
		public static final int xw_tv3 = 0x7f040178;
		public static final int xw_tv_account = 0x7f040046;
		public static final int xw_tv_age_tip = 0x7f040069;
		public static final int xw_tv_all_bonus = 0x7f040123;
		public static final int xw_tv_amount = 0x7f040111;
		public static final int xw_tv_balance = 0x7f040070;
		public static final int xw_tv_bind_code = 0x7f04011a;
		public static final int xw_tv_bind_tip = 0x7f040119;
		public static final int xw_tv_bottom = 0x7f04015f;
		public static final int xw_tv_can_withdraw_bonus = 0x7f040126;
		public static final int xw_tv_cash = 0x7f04006f;
		public static final int xw_tv_close = 0x7f040117;
		public static final int xw_tv_coin = 0x7f0400ab;
		public static final int xw_tv_commit = 0x7f040079;
		public static final int xw_tv_contact = 0x7f04005c;
		public static final int xw_tv_contact_qq = 0x7f04005b;
		public static final int xw_tv_countdown = 0x7f0400db;
		public static final int xw_tv_coupon_choose_tips = 0x7f0400aa;
		public static final int xw_tv_coupon_content = 0x7f040150;
		public static final int xw_tv_coupon_time = 0x7f040151;
		public static final int xw_tv_delay_enter = 0x7f04017c;
		public static final int xw_tv_detail = 0x7f040179;
		public static final int xw_tv_download_app = 0x7f040190;
		public static final int xw_tv_earnings_status = 0x7f040096;
		public static final int xw_tv_end_time = 0x7f040175;
		public static final int xw_tv_fast_num = 0x7f040105;
		public static final int xw_tv_fast_register = 0x7f040134;
		public static final int xw_tv_game_name = 0x7f0400a5;
		public static final int xw_tv_game_qq = 0x7f0400e5;
		public static final int xw_tv_game_qq_tips = 0x7f0400e4;
		public static final int xw_tv_gear_limit = 0x7f040180;
		public static final int xw_tv_gear_money = 0x7f04017f;
		public static final int xw_tv_identity_tips = 0x7f040066;
		public static final int xw_tv_intro = 0x7f040195;
		public static final int xw_tv_latest_login = 0x7f04017b;
		public static final int xw_tv_level = 0x7f04016a;
		public static final int xw_tv_limit = 0x7f04014c;
		public static final int xw_tv_loading_tip = 0x7f040100;
		public static final int xw_tv_login = 0x7f0400f6;
		public static final int xw_tv_modify_pwd = 0x7f04005f;
		public static final int xw_tv_money = 0x7f0400a6;
		public static final int xw_tv_money_txt = 0x7f040170;
		public static final int xw_tv_msg = 0x7f040165;
		public static final int xw_tv_my_rank = 0x7f04013f;
		public static final int xw_tv_name = 0x7f040164;
		public static final int xw_tv_need_money = 0x7f0400a7;
		public static final int xw_tv_new = 0x7f040143;
		public static final int xw_tv_option = 0x7f04016d;
		public static final int xw_tv_order = 0x7f04014a;
		public static final int xw_tv_phone_login = 0x7f040133;
		public static final int xw_tv_player_qqgroup = 0x7f0400ee;
		public static final int xw_tv_player_qqgroup_tips = 0x7f0400ed;
		public static final int xw_tv_pwd = 0x7f04005e;
		public static final int xw_tv_range = 0x7f04014e;
		public static final int xw_tv_rebate_intro = 0x7f040196;
		public static final int xw_tv_receive = 0x7f0400fd;
		public static final int xw_tv_register = 0x7f040136;
		public static final int xw_tv_service_phone = 0x7f0400e9;
		public static final int xw_tv_service_phone_tips = 0x7f0400e8;
		public static final int xw_tv_service_tips = 0x7f0400cc;
		public static final int xw_tv_shortup = 0x7f04005d;
		public static final int xw_tv_status_message = 0x7f040173;
		public static final int xw_tv_submit = 0x7f040106;
		public static final int xw_tv_target = 0x7f040149;
		public static final int xw_tv_target_type = 0x7f040147;
		public static final int xw_tv_title_desc = 0x7f040161;
		public static final int xw_tv_top = 0x7f040142;
		public static final int xw_tv_txt_all_bonus = 0x7f040122;
		public static final int xw_tv_txt_can_withdraw_bonus = 0x7f040127;
		public static final int xw_tv_value = 0x7f04014b;
		public static final int xw_tv_wx = 0x7f04012b;
		public static final int xw_tv_wx_bind_code = 0x7f0400f8;
		public static final int xw_view_divider = 0x7f040168;
		public static final int xw_view_divider_left = 0x7f04017a;
		public static final int xw_view_divider_player_qqgroup = 0x7f0400f0;
		public static final int xw_view_divider_right = 0x7f04017e;
		public static final int xw_view_divider_service_phone = 0x7f0400eb;
	}
	
	public static final class layout {
		
		public static final int tallerel_common_title_bar=0x7f050007;
		public static final int tallerel_common_dialog_text=0x7f050006;
		public static final int tallerel_common_dialog_bottom_bar=0x7f050005;
		public static final int tallerel_common_dialog=0x7f050004;
		
		public static final int tallerel_activity_vip_service=0x7f050002;
		public static final int tallerel_activity_vip_service_land=0x7f050003;
		public static final int tallerel_layout_float_view=0x7f05000c;
		public static final int tallerel_dialog_debug_pay=0x7f050009;
		public static final int tallerel_activity_debug_pay=0x7f050001;
		public static final int tallerel_dialog_debug_login=0x7f050008;
		public static final int tallerel_dialog_debug_register=0x7f05000a;
		public static final int tallerel_activity_game_web=0x7f050010;
		public static final int kprogresshud_hud=0x7f05000f;

		public static final int xw_dialog_new_message = 0x7f050041;
		public static final int xw_activity_login = 0x7f050023;
		public static final int xw_activity_common_dialog = 0x7f050015;
		public static final int xw_activity_get_allot_account_success = 0x7f05001c;
		public static final int xw_activity_modify_allot_pwd = 0x7f050024;
		public static final int xw_activity_tab_and_fragment = 0x7f050037;
		public static final int applog_activity_simulate = 0x7f05000e;
		public static final int xw_fragment_login_by_account = 0x7f05005d;
		public static final int xw_fragment_login_by_phone = 0x7f05005f;
		public static final int xw_fragment_login_loading = 0x7f050062;
		public static final int activity_game_web = 0x7f050000;
		public static final int xw_item_sub_account = 0x7f050078;
		public static final int xw_activity_choose_sub_account = 0x7f050014;
		public static final int xw_dialog_add_sub_account = 0x7f050038;
		public static final int xw_activity_service_center = 0x7f050035;
		public static final int xw_dialog_common = 0x7f05003c;
		public static final int xw_view_header_message = 0x7f050082;
		public static final int xw_activity_msg_list = 0x7f050029;
		public static final int xw_dialog_wx_public = 0x7f05004c;
		public static final int xw_float_fragment_mine = 0x7f05004f;
		public static final int xw_activity_bind_phone = 0x7f050012;
		public static final int xw_activity_pay = 0x7f05002d;
		public static final int xw_dialog_pay_result_query = 0x7f050042;
		public static final int xw_dialog_protocol = 0x7f050043;
		public static final int xw_fragment_find_pwd = 0x7f05005a;
		public static final int xw_activity_red_packet = 0x7f050031;
		public static final int xw_item_red_packet = 0x7f050071;
		public static final int xw_item_red_packet_tip = 0x7f050074;

		public static final int xw_item_pop_login_accounts = 0x7f05006e;
		public static final int xw_item_float_tool_panel = 0x7f05006a;
		public static final int xw_view_float_tool_panel = 0x7f05007f;
		public static final int xw_view_float_menu = 0x7f05007d;
		public static final int xw_dialog_red_packet_rule = 0x7f050045;
		public static final int xw_dialog_coupon_intro = 0x7f05003d;
		public static final int xw_item_coupon = 0x7f050068;
		public static final int xw_activity_coupon_choose = 0x7f050018;
		public static final int xw_dialog_fast_control = 0x7f05003e;
		public static final int xw_pop_login_accounts = 0x7f05007a;
		public static final int xw_dialog_snote = 0x7f050049;
		public static final int xw_view_loading = 0x7f050087;
		public static final int xw_view_load_error = 0x7f050086;
		public static final int xw_fragment_login_failed = 0x7f050061;
		public static final int xw_dialog_red_packet_result = 0x7f050044;
		public static final int xw_dialog_red_paper_rule = 0x7f050046;
		public static final int xw_activity_red_packet_detail = 0x7f050032;
		public static final int xw_item_red_packet_detail = 0x7f050072;
		public static final int xw_float_fragment_red_paper_detail_list = 0x7f050054;
		public static final int xw_fragment_login_by_allot_account = 0x7f05005e;
		public static final int xw_item_red_paper_detail = 0x7f050076;
		public static final int xw_dialog_withdraw_result = 0x7f05004b;
		public static final int xw_float_fragment_red_paper_withdraw = 0x7f050055;
		public static final int xw_activity_red_packet_extract_record = 0x7f050033;
		public static final int xw_item_red_packet_extract_record = 0x7f050073;
		public static final int xw_activity_identity_collect = 0x7f05001d;
		public static final int xw_activity_identity_collect_before_register = 0x7f05001e;
		public static final int xw_dialog_request_withdraw = 0x7f050047;
		public static final int xw_fragment_common_loading = 0x7f050059;
		public static final int xw_item_red_paper = 0x7f050075;
		public static final int xw_activity_gear_withdraw = 0x7f05001b;
		public static final int xw_fragment_gear_withdraw = 0x7f05005b;
		public static final int xw_item_withdraw_gear = 0x7f050079;
		public static final int xw_fragment_overlord_rank = 0x7f050063;
		public static final int xw_item_rank_title = 0x7f050070;
		public static final int xw_item_rank_content = 0x7f05006f;
		public static final int xw_item_live_red_packet = 0x7f05006c;
		public static final int xw_activity_live_red_packet = 0x7f050021;
		public static final int xw_dialog_message = 0x7f050040;
		public static final int xw_activity_modify_pwd = 0x7f050025;
		public static final int xw_activity_modify_pwd_full = 0x7f050027;
		public static final int xw_activity_rebind_phone_full = 0x7f050030;
		public static final int xw_activity_bind_phone_full = 0x7f050013;
		public static final int xw_view_title_bar = 0x7f050088;
		public static final int xw_item_announcement_list = 0x7f050066;
		public static final int xw_float_fragment_title_bar = 0x7f050056;
		public static final int xw_float_fragment_bind_phone = 0x7f05004d;
		public static final int xw_float_fragment_modify_pwd = 0x7f050050;
		public static final int xw_float_fragment_rebind_phone = 0x7f050052;
		public static final int xw_activity_identity_collect_full = 0x7f05001f;
		public static final int xw_float_fragment_identity_collect = 0x7f05004e;
		public static final int xw_activity_online_control_identity = 0x7f05002b;
		public static final int xw_view_float_remove = 0x7f05007e;
		public static final int xw_activity_online_control = 0x7f05002a;
		public static final int xw_item_service_msg = 0x7f050077;
		public static final int xw_activity_server_msg_list = 0x7f050034;
		public static final int xw_view_header_rebate_list = 0x7f050084;
		public static final int xw_item_charge_history = 0x7f050067;
		public static final int xw_fragment_common_list = 0x7f050057;
		public static final int xw_activity_common_list = 0x7f050016;
		public static final int xw_view_footer_base_no_more = 0x7f050081;
		public static final int xw_view_footer_base = 0x7f050080;
		public static final int xw_item_personal_msg = 0x7f05006d;
		public static final int xw_activity_personal_center = 0x7f05002e;
		public static final int xw_activity_overlord_red_packet = 0x7f05002c;
		public static final int xw_view_float_fast_entrance = 0x7f05007b;
		public static final int xw_view_float_item_new = 0x7f05007c;
		public static final int xw_fragment_list_gray_bg = 0x7f05005c;
		public static final int xw_activity_list_gray_bg = 0x7f050020;
		public static final int xw_activity_common_list_no_refresh = 0x7f050017;
		public static final int xw_fragment_common_list_no_refresh = 0x7f050058;
        public static final int xw_view_header_rebate_history_list = 0x7f050083;
        public static final int xw_item_coupon_choose = 0x7f050069;
        public static final int xw_dialog_service = 0x7f050048;
        public static final int xw_activity_game_web = 0x7f05001a;

        public static final int xw_dialog_bind_wx_step = 0x7f05003a;

        public static final int tallerel_dialog_pay_select = 0x7f05000b;
        public static final int tallerel_view_sc_controle = 0x7f05000d;
        public static final int tallerel_dialog_privacy = 0x7f050011;
        public static final int xw_activity_feedback = 0x7f050019;
        public static final int xw_activity_live_withdraw = 0x7f050022;
        public static final int xw_activity_modify_pwd_by_phone = 0x7f050026;
        public static final int xw_activity_more = 0x7f050028;
        public static final int xw_activity_rebind_phone = 0x7f05002f;
        public static final int xw_activity_setting_pwd = 0x7f050036;
        public static final int xw_dialog_auth = 0x7f050039;
        public static final int xw_dialog_command_red_packet = 0x7f05003b;
        public static final int xw_dialog_gift = 0x7f05003f;
        public static final int xw_dialog_wechat_public_account_bind = 0x7f05004a;
        public static final int xw_float_fragment_modify_pwd_by_phone = 0x7f050051;
        public static final int xw_float_fragment_red_paper = 0x7f050053;
        public static final int xw_fragment_login_by_wechat = 0x7f050060;
        public static final int xw_fragment_register = 0x7f050064;
        public static final int xw_fragment_tab_and_fragment = 0x7f050065;
        public static final int xw_item_gift_list = 0x7f05006b;
        public static final int xw_view_load_empty = 0x7f050085;

	}
	
	public static final class raw {
		public static final int tallerel_version=0x7f060000;
		public static final int xw_channel=0x7f060001;
		public static final int xw_sc_flag=0x7f060002;
	}
	
	public static final class string {
		public static final int tallerel_input_username=0x7f070007;
		public static final int app_name=0x7f070000;
		public static final int tallerel_pay_title=0x7f07000b;
		public static final int tallerel_pay_select=0x7f07000a;
		public static final int tallerel_pay_weixin=0x7f07000c;
		
		public static final int tallerel_pay_alipay=0x7f070009;
		public static final int tallerel_comfirm_dialog_title=0x7f070001;
		public static final int tallerel_dialog_cancel=0x7f070002;
		public static final int tallerel_dialog_ensure=0x7f070003;
		public static final int tallerel_warm_hint_1=0x7f07000f;
		public static final int tallerel_use_test_account=0x7f07000d;
		public static final int tallerel_input_password=0x7f070006;
		public static final int tallerel_goto_register=0x7f070005;
		public static final int tallerel_goto_login=0x7f070004;
		
		public static final int xw_sdk_name=0x7f070010;
		public static final int xw_account_hint = 0x7f07001a;
		public static final int xw_password_hint = 0x7f07001f;
		public static final int xw_phone_hint = 0x7f07001d;
		public static final int xw_new_phone_hint = 0x7f07001e;
		public static final int xw_code_hint = 0x7f07002d;
		public static final int xw_binded_phone_code_hint = 0x7f07002e;
		public static final int xw_new_smscode = 0x7f07008e;
		public static final int xw_old_phone_smscode = 0x7f07008c;
		public static final int xw_new_password_hint = 0x7f070092;
		public static final int xw_pwd_hint = 0x7f070030;
		public static final int xw_confirm_reset_pwd = 0x7f070031;
		public static final int xw_instructions = 0x7f070086;
		public static final int xw_new_pwd_hint = 0x7f07002f;
		public static final int xw_allot_account_shortup = 0x7f070037;
		public static final int xw_login_loading = 0x7f070034;
		public static final int xw_find_pwd_by_server = 0x7f070033;
		public static final int xw_find_pwd_tips = 0x7f070032;
		public static final int xw_download_app_tip = 0x7f0700aa;
		public static final int xw_call = 0x7f07005a;
		public static final int xw_network_error = 0x7f07003b;
		public static final int xw_apk_is_broken = 0x7f07009f;
		public static final int xw_install_failed_and_try_again = 0x7f0700a5;
		public static final int xw_account_login = 0x7f070025;
		public static final int xw_get_back = 0x7f070028;
		public static final int xw_get_code = 0x7f070024;
		public static final int xw_title_find_pwd = 0x7f07002c;
		public static final int xw_bind_phone_txt = 0x7f070045;
		public static final int xw_pay_success = 0x7f070099;
		public static final int xw_pay_now= 0x7f070073;
		public static final int xw_customer_service= 0x7f07005b;
		public static final int xw_player_qq_group= 0x7f070055;
		public static final int xw_consult_phone= 0x7f070053;
		public static final int xw_call_phone= 0x7f070054;
		public static final int xw_contact= 0x7f070059;
		public static final int xw_faq= 0x7f070056;
		public static final int xw_submit= 0x7f07005c;
		public static final int xw_img_preview_select= 0x7f0700a6;
		public static final int xw_loading= 0x7f07007e;
		public static final int xw_load_failed_tips= 0x7f07007f;
		public static final int xw_load_failed_retry_tips= 0x7f070080;
		public static final int xw_load_failed_and_click= 0x7f070081;
		public static final int xw_empty_data_tips= 0x7f070082;
		public static final int xw_change_pwd= 0x7f07004a;
		public static final int xw_privacy_policy= 0x7f070039;
		public static final int xw_coin= 0x7f070069;
		public static final int xw_wechat= 0x7f070067;
		public static final int xw_alipay= 0x7f070068;
		public static final int xw_type= 0x7f07007b;
		public static final int xw_enter_game= 0x7f070013;
		public static final int xw_real_info= 0x7f070049;
		public static final int xw_get_back_to_login=0x7f070027;
		public static final int xw_register_and_enter_game=0x7f070029;
		public static final int xw_agree_agreement=0x7f07002b;
		public static final int xw_login_by_old_account=0x7f07003a;
		public static final int xw_get_allot_account_success=0x7f070036;
		public static final int xw_title_account_login=0x7f070017;
		public static final int xw_title_phone_login=0x7f070018;
		public static final int xw_phone_login=0x7f070019;
		public static final int xw_input_account_or_phone_hint=0x7f07001b;
		public static final int xw_account_hint_limit=0x7f07001c;
		public static final int xw_password_hint_limit=0x7f070022;
		public static final int xw_new_password_hint_limit=0x7f070023;
		public static final int xw_bind_now=0x7f0700cc;
		public static final int xw_go_to_allot_account=0x7f070014;
		public static final int xw_add_sub_account=0x7f0700b8;
		public static final int xw_register_new_account=0x7f070015;
		public static final int xw_close=0x7f07008b;
		public static final int xw_share=0x7f0700bf;
		public static final int xw_copy=0x7f07003c;
		public static final int xw_gift_code=0x7f07003e;
		public static final int xw_more=0x7f07003d;
		public static final int xw_charge=0x7f07003f;
		public static final int xw_msg=0x7f070043;
		public static final int xw_bind_phone=0x7f070044;
		public static final int xw_sure_to_bind=0x7f070046;
		public static final int xw_bind_phone_selectable=0x7f070048;
		public static final int xw_sure_to_rebind=0x7f070047;
		public static final int xw_show_float_icon=0x7f07004d;
		public static final int xw_hide_float_icon=0x7f07004c;
		public static final int xw_exclusive_service=0x7f07006c;
		public static final int xw_service_center=0x7f070042;
		public static final int xw_coin_balance=0x7f070087;
		public static final int xw_coinpay_no_first_coupon=0x7f070088;
		public static final int xw_collect_identity=0x7f070089;
		public static final int xw_online_control_collect_identity=0x7f07008a;
		public static final int xw_identity_card_hint=0x7f07005e;
		public static final int xw_identity_card_submit=0x7f07005f;
		public static final int xw_identity_card_cancel=0x7f070060;
		public static final int xw_choose_pay_type=0x7f070066;
		public static final int xw_sign_rmb=0x7f07006b;

		public static final int xw_setting_password_hint = 0x7f070020;
		public static final int xw_old_password_hint = 0x7f070021;
		public static final int xw_start_to_fast = 0x7f0700b4;
		public static final int xw_rp_detail = 0x7f0700d7;
		
		public static final int wx_rp_rules_underline = 0x7f0700d4;
		public static final int wx_rp_extract_record_underline = 0x7f0700d3;
		public static final int wx_rp_extract = 0x7f0700d2;
		public static final int xw_rp_detail_underline = 0x7f0700d1;
		public static final int wx_rp_jackpot_title = 0x7f0700e0;
		public static final int wx_rp_bonus_title = 0x7f0700e1;
		public static final int wx_rp_bonus_unit = 0x7f0700e2;
		public static final int wx_rp_cny_symbol = 0x7f0700e4;
		public static final int wx_rp_receive_ing = 0x7f0700e3;
		public static final int wx_rp_receive_result_title = 0x7f0700e5;
		public static final int wx_rp_receive_result_sure = 0x7f0700e6;
		public static final int wx_rp_receive_result_tip = 0x7f0700e7;
		public static final int wx_rp_receive_success = 0x7f0700e8;
		public static final int wx_rp_no_live_red_packet_tip = 0x7f0700e9;
		public static final int wx_rp_no_red_packet_detail_tip = 0x7f0700ea;
		public static final int wx_rp_live_red_packet_withdraw = 0x7f0700eb;
		public static final int wx_rp_withdraw_wechat = 0x7f0700ed;
		public static final int wx_rp_withdraw_total = 0x7f0700ee;
		public static final int wx_rp_withdraw_balance = 0x7f0700ec;
		public static final int wx_rp_withdraw_edit_hint = 0x7f0700ef;
		public static final int wx_rp_withdraw_commit = 0x7f0700f0;
		public static final int wx_rp_wechat_public_account_bind = 0x7f0700f1;
		public static final int wx_rp_wechat_public_account_already_bind = 0x7f0700f2;
		public static final int wx_rp_wechat_bind_guide = 0x7f0700f3;
		public static final int wx_rp_customer_service = 0x7f0700f4;
		public static final int wx_rp_auth = 0x7f0700f5;
		public static final int wx_rp_un_auth = 0x7f0700f6;
		public static final int wx_rp_already_auth = 0x7f0700f7;
		public static final int wx_rp_withdraw_submit = 0x7f0700f8;
		public static final int wx_rp_withdraw_gear_select_tip = 0x7f0700f9;
		public static final int wx_rp_overlord_earnings = 0x7f0700fa;
		public static final int wx_rp_overlord_unlock = 0x7f0700fb;
		public static final int wx_rp_overlord_lock = 0x7f0700fc;
		public static final int wx_rp_platform_overlord = 0x7f0700fd;
		public static final int wx_rp_overlord_reach = 0x7f0700fe;
		public static final int wx_rp_overlord_not_reach = 0x7f0700ff;
		public static final int wx_rp_overlord_recharge = 0x7f070100;
		public static final int wx_rp_overlord_total_earnings = 0x7f070101;
		public static final int wx_rp_overlord_receive_earnings = 0x7f070102;
		public static final int wx_rp_overlord_this_rank_module_title = 0x7f070104;
		public static final int wx_rp_overlord_last_rank_module_title = 0x7f070103;
		public static final int wx_rp_overlord_rank = 0x7f070105;
		public static final int wx_rp_overlord_not_on_rank = 0x7f070106;
		public static final int wx_rp_overlord_username = 0x7f070107;
		public static final int wx_rp_overlord_lj_earnings = 0x7f070108;
		public static final int wx_rp_back = 0x7f070109;

        public static final int xw_accept_chars = 0x7f070077;

        public static final int tallerel_password = 0x7f070008;
        public static final int tallerel_username = 0x7f07000e;
        public static final int xw_dialog_cancel = 0x7f070011;
        public static final int xw_dialog_ensure = 0x7f070012;
        public static final int xw_fast_register = 0x7f070016;
        public static final int xw_account_register = 0x7f070026;
        public static final int xw_enter_game_is_agree_agreement = 0x7f07002a;
        public static final int xw_login_get_allot_account = 0x7f070035;
        public static final int xw_change_account = 0x7f070038;
        public static final int xw_gift = 0x7f070040;
        public static final int xw_announcement = 0x7f070041;
        public static final int xw_modify = 0x7f07004b;
        public static final int xw_contact_service = 0x7f07004e;
        public static final int xw_fast_contact_service = 0x7f07004f;
        public static final int xw_contact_service_with_underline = 0x7f070050;
        public static final int xw_has_question = 0x7f070051;
        public static final int xw_game_service_qq = 0x7f070052;
        public static final int xw_feedback = 0x7f070057;
        public static final int xw_join_qq_group = 0x7f070058;
        public static final int xw_username_hint = 0x7f07005d;
        public static final int xw_quit_app = 0x7f070061;
        public static final int xw_enter_game_now = 0x7f070062;
        public static final int xw_charge_account_tag = 0x7f070063;
        public static final int xw_go_coin_tag = 0x7f070064;
        public static final int xw_go_coin = 0x7f070065;
        public static final int xw_charge_now = 0x7f07006a;
        public static final int xw_pay_center = 0x7f07006d;
        public static final int xw_pay_game_name = 0x7f07006e;
        public static final int xw_pay_username = 0x7f07006f;
        public static final int xw_pay_money = 0x7f070070;
        public static final int xw_pay_need_money = 0x7f070071;
        public static final int xw_charge_type = 0x7f070072;
        public static final int xw_service_msg = 0x7f070074;
        public static final int xw_enter_detail = 0x7f070075;
        public static final int xw_gift_remain_tag = 0x7f070076;
        public static final int xw_time = 0x7f070078;
        public static final int xw_money_amount = 0x7f070079;
        public static final int xw_pay_type = 0x7f07007a;
        public static final int xw_activation_code = 0x7f07007c;
        public static final int xw_get_gift_dialog_tips = 0x7f07007d;
        public static final int xw_feedback_content_hint = 0x7f070083;
        public static final int xw_feedback_contact_hint = 0x7f070084;
        public static final int xw_feedback_tips = 0x7f070085;
        public static final int xw_new_phone = 0x7f07008d;
        public static final int xw_rebind_phone = 0x7f07008f;
        public static final int xw_rebind_tips = 0x7f070090;
        public static final int xw_identity_tips = 0x7f070091;
        public static final int xw_confirm_modify = 0x7f070093;
        public static final int xw_old_pwd_hint = 0x7f070094;
        public static final int xw_modify_pwd_tips = 0x7f070095;
        public static final int xw_modify_pwd_by_phone_tips = 0x7f070096;
        public static final int xw_collect_identity_tips = 0x7f070097;
        public static final int xw_querying_pay_result = 0x7f070098;
        public static final int xw_request_pay_failed = 0x7f07009a;
        public static final int xw_rebate_tips = 0x7f07009b;
        public static final int xw_setting_pwd_by_phone_tips = 0x7f07009c;
        public static final int xw_float_remove_tips = 0x7f07009d;
        public static final int xw_bind_phone_for_account_safe = 0x7f07009e;
        public static final int xw_installing_and_wait = 0x7f0700a0;
        public static final int xw_file_path_error = 0x7f0700a1;
        public static final int xw_install_space_not_enough = 0x7f0700a2;
        public static final int xw_sign_is_different = 0x7f0700a3;
        public static final int xw_sdk_version_too_low = 0x7f0700a4;
        public static final int xw_sdcard_not_mount = 0x7f0700a7;
        public static final int xw_sdcard_not_enough_space = 0x7f0700a8;
        public static final int xw_sdcard_is_filled = 0x7f0700a9;
        public static final int xw_care_wx_public = 0x7f0700ab;
        public static final int xw_search_gift_on_wx_public = 0x7f0700ac;
        public static final int xw_method1 = 0x7f0700ad;
        public static final int xw_method2 = 0x7f0700ae;
        public static final int xw_longclick_img = 0x7f0700af;
        public static final int xw_save_img = 0x7f0700b0;
        public static final int xw_search_on_wx = 0x7f0700b1;
        public static final int xw_copy_wx_public = 0x7f0700b2;
        public static final int xw_game_fast = 0x7f0700b3;
        public static final int xw_curr_account = 0x7f0700b5;
        public static final int xw_choose_sub_account = 0x7f0700b6;
        public static final int xw_sub_account_intro = 0x7f0700b7;
        public static final int xw_sub_account_update_tips = 0x7f0700b9;
        public static final int xw_input_sub_account_name = 0x7f0700ba;
        public static final int xw_rebate_sub_account = 0x7f0700bb;
        public static final int xw_your_personal_custom_server = 0x7f0700bc;
        public static final int xw_copy_wx = 0x7f0700bd;
        public static final int xw_open_qq = 0x7f0700be;
        public static final int xw_coupon_intro = 0x7f0700c0;
        public static final int xw_choose_coupon = 0x7f0700c1;
        public static final int xw_coupon_alert = 0x7f0700c2;
        public static final int xw_no_coupon = 0x7f0700c3;
        public static final int xw_go_coin_monsupport_cupon_tips = 0x7f0700c4;
        public static final int xw_all_bonus = 0x7f0700c5;
        public static final int xw_can_withdraw_bonus = 0x7f0700c6;
        public static final int xw_activity_rule = 0x7f0700c7;
        public static final int xw_withdraw = 0x7f0700c8;
        public static final int xw_my_red_paper = 0x7f0700c9;
        public static final int xw_red_paper_detail = 0x7f0700ca;
        public static final int xw_red_paper_withdraw_now = 0x7f0700cb;
        public static final int xw_weixin_bind = 0x7f0700cd;
        public static final int xw_app_account_fast_login = 0x7f0700ce;
        public static final int xw_app_auth_loading = 0x7f0700cf;
        public static final int xw_rp_un_login = 0x7f0700d0;
        public static final int xw_single_space = 0x7f0700d5;
        public static final int xw_half_space = 0x7f0700d6;
        public static final int wx_rp_extract_record = 0x7f0700d8;
        public static final int wx_rp_rules = 0x7f0700d9;
        public static final int wx_rp_live = 0x7f0700da;
        public static final int wx_rp_command_title = 0x7f0700db;
        public static final int wx_rp_command_hint = 0x7f0700dc;
        public static final int wx_rp_receive = 0x7f0700dd;
        public static final int wx_rp_receive_loading = 0x7f0700de;
        public static final int wx_rp_overlord_benefit_plan = 0x7f0700df;
	}
	
	public static final class style {
		public static final int AppTheme=0x7f080001;
		public static final int AppBaseTheme=0x7f080000;
		
		
		public static final int TalleRelSDK=0x7f080002;
		public static final int TalleRelSDK_Divider=0x7f080003;
		public static final int TalleRelSDK_Divider_Vertical=0x7f080005;
		public static final int TalleRelSDK_Divider_Horizontal=0x7f080004;
		public static final int TalleRelSDK_Permission=0x7f080006;
		public static final int TalleRelSdkDialog=0x7f080007;
		public static final int TalleRelAppTheme=0x7f080008;
		public static final int TalleRelAppTheme_TranslucentStatus=0x7f080009;
		public static final int TalleRelAppTheme_FullScreen=0x7f08000a;
		public static final int TalleRelAppTheme_Dialog=0x7f08000b;
		public static final int TalleRelAppTheme_Tab=0x7f08000c;
		public static final int TalleRelTabPageIndicator=0x7f08000d;
		public static final int TalleRelTabTextCountStyle=0x7f08000e;
        public static final int TalleRelTabPageIndicator_Text=0x7f08000f;
        public static final int TalleRelUnderlinePageIndicator=0x7f080010;
        public static final int TalleRelPermission=0x7f080011;
        public static final int TalleRelPriceRedDp50=0x7f080012;
        public static final int TalleRelPriceRedDp30=0x7f080013;
        public static final int TalleRelPriceWhiteDp36=0x7f080014;
        public static final int TalleRelPriceED4444Dp21=0x7f080015;
        public static final int TalleRelPriceRedDp15=0x7f080016;
        public static final int TalleRelPriceWhiteDp15=0x7f080017;
        public static final int TalleRelPrice333333Dp12=0x7f080018;
	}
	
	public static final class xml {
		
		public final static int xw_network_security_config = 0x7f0b0001;
		public final static int xw_file_paths = 0x7f0b0000;
	}

    public static final class styleable {
        /**
         * Attributes that can be used with a RoundedImageView.
         * <p>
         * Includes the parent class (ImageView) attributes.
         * @see #xw_RoundedImageView_android_scaleType
         * @see #xw_RoundedImageView_riv_corner_radius
         * @see #xw_RoundedImageView_riv_corner_radius_top_left
         * @see #xw_RoundedImageView_riv_corner_radius_top_right
         * @see #xw_RoundedImageView_riv_corner_radius_bottom_left
         * @see #xw_RoundedImageView_riv_corner_radius_bottom_right
         * @see #xw_RoundedImageView_riv_border_width
         * @see #xw_RoundedImageView_riv_border_color
         * @see #xw_RoundedImageView_riv_mutate_background
         * @see #xw_RoundedImageView_riv_oval
         * @see #xw_RoundedImageView_riv_tile_mode
         * @see #xw_RoundedImageView_riv_tile_mode_x
         * @see #xw_RoundedImageView_riv_tile_mode_y
         */
        public static final int[] xw_RoundedImageView = {
                android.R.attr.scaleType,
                R.attr.riv_corner_radius,
                R.attr.riv_corner_radius_top_left,
                R.attr.riv_corner_radius_top_right,
                R.attr.riv_corner_radius_bottom_left,
                R.attr.riv_corner_radius_bottom_right,
                R.attr.riv_border_width,
                R.attr.riv_border_color,
                R.attr.riv_mutate_background,
                R.attr.riv_oval,
                R.attr.riv_tile_mode,
                R.attr.riv_tile_mode_x,
                R.attr.riv_tile_mode_y,
        };
        /**
         * <p>
         * This symbol is the offset where the {@link android.R.attr#scaleType}
         * attribute's value can be found in the {@link #xw_RoundedImageView} array.
         * @attr name android:scaleType
         * @see android.R.styleable#ImageView_scaleType
         */
        public static final int xw_RoundedImageView_android_scaleType = 0;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#riv_corner_radius}
         * attribute's value can be found in the {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * The radius of the rectangle corners.
         * <p>
         * allowedValue: float.
         */
        public static final int xw_RoundedImageView_riv_corner_radius = 1;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_corner_radius_top_left} attribute's value can be found
         * in the {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * The radius of the rectangle top-left corner.
         * <p>
         * allowedValue: float.
         */
        public static final int xw_RoundedImageView_riv_corner_radius_top_left = 2;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_corner_radius_top_right} attribute's value can be
         * found in the {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * the radius of the rectangle top-right corner.
         * <p>
         * allowedValue: float.
         */
        public static final int xw_RoundedImageView_riv_corner_radius_top_right = 3;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_corner_radius_bottom_left} attribute's value can be
         * found in the {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * the radius of the rectangle bottom-left corner.
         * <p>
         * allowedValue: float.
         */
        public static final int xw_RoundedImageView_riv_corner_radius_bottom_left = 4;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_corner_radius_bottom_right} attribute's value can be
         * found in the {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * the radius of the rectangle bottom-right corner.
         * <p>
         * allowedValue: float.
         */
        public static final int xw_RoundedImageView_riv_corner_radius_bottom_right = 5;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_border_width} attribute's value can be found in the
         * {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * The width of the border around {@link RoundedImageView}.
         * <p>
         * allowedValue: float.
         */
        public static final int xw_RoundedImageView_riv_border_width = 6;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_border_color} attribute's value can be found in the
         * {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * The color of the border around {@link RoundedImageView}.
         * <p>
         * allowedValue: color.
         */
        public static final int xw_RoundedImageView_riv_border_color = 7;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_mutate_background} attribute's value can be found in
         * the {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * This flag indicate whether the drawable state has been mutated.
         * @see {@link android.graphics.drawable.Drawable#mutate()}
         */
        public static final int xw_RoundedImageView_riv_mutate_background = 8;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_oval} attribute's value can be found in the
         * {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * <code>true</code> if the rectangle should be oval, otherwise
         * <code>false</code>.
         * <p>
         * allowedValue: <code>true</code> or <code>false</code>.
         */
        public static final int xw_RoundedImageView_riv_oval = 9;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_tile_mode} attribute's value can be found in the
         * {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * Define how the image should be tiled when the image is smaller than
         * view.
         * <p>
         * <code>repeat</code> or <code>clamp</code>.
         * @see {@link android.graphics.Shader.TileMode#REPEAT} or
         * {@link android.graphics.Shader.TileMode#CLAMP}
         */
        public static final int xw_RoundedImageView_riv_tile_mode = 10;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_tile_mode_x} attribute's value can be found in the
         * {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * Define how the image should be tiled horizontally when the image width
         * is smaller than view width.
         * <p>
         * <code>repeat</code> or <code>clamp</code> or <code>mirror</code>.
         * @see {@link android.graphics.Shader.TileMode#REPEAT} or
         * {@link android.graphics.Shader.TileMode#CLAMP} or {@link android.graphics.Shader.TileMode#MIRROR}
         */
        public static final int xw_RoundedImageView_riv_tile_mode_x = 11;
        /**
         * <p>
         * This symbol is the offset where the
         * {@link R.attr#riv_tile_mode_y} attribute's value can be found in the
         * {@link #xw_RoundedImageView} array.
         * @attr description
         * <p>
         * Define how the image should be tiled vertically when the image height
         * is smaller than view height.
         * <p>
         * <code>repeat</code> or <code>clamp</code> or <code>mirror</code>.
         * @see {@link android.graphics.Shader.TileMode#REPEAT} or
         * {@link android.graphics.Shader.TileMode#CLAMP} or {@link android.graphics.Shader.TileMode#MIRROR}
         */
        public static final int xw_RoundedImageView_riv_tile_mode_y = 12;

        public static final int[] xw_TabCommonStyle={R.attr.vpiTabTextCountStyle,R.attr.vpiTabPageIndicatorStyle,R.attr.vpiUnderlinePageIndicatorStyle};
        
        public static final int xw_TabCommonStyle_vpiTabTextCountStyle=0x00000000;
        public static final int xw_TabCommonStyle_vpiTabPageIndicatorStyle=0x00000001;
        public static final int xw_TabCommonStyle_vpiUnderlinePageIndicatorStyle=0x00000002;
        
        public static final int[] xw_UnderlinePageIndicator={android.R.attr.background, R.attr.fades, R.attr.fadeDelay,
        	R.attr.fadeLength, R.attr.selectedColor};
        
        public static final int xw_UnderlinePageIndicator_android_background=0x00000000;
        public static final int xw_UnderlinePageIndicator_fades=0x00000001;
        public static final int xw_UnderlinePageIndicator_fadeDelay=0x00000002;
        public static final int xw_UnderlinePageIndicator_fadeLength=0x00000003;
        public static final int xw_UnderlinePageIndicator_selectedColor=0x00000004;

    };
}
