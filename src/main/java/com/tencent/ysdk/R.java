package com.tencent.ysdk;

public final class R
{
	public static final class style
	{
		public static final int AppTheme = 2131558404;
		public static final int Dialog_Fullscreen = 2131558547;
		public static final int com_tencent_ysdk_dialog_theme = 2131558720;
		public static final int unipay_text = 2131558745;
		public static final int unipay_toast = 2131558746;
	}

	public static final class string
	{
		public static final int action_settings = 2131492883;
		public static final int app_name = 2131492884;
		public static final int com_tencent_ysdk_real_name_agreement = 2131492885;
		public static final int com_tencent_ysdk_real_name_agreement_ok = 2131492886;
		public static final int com_tencent_ysdk_real_name_agreement_tips = 2131492887;
		public static final int com_tencent_ysdk_real_name_agreement_url = 2131492888;
		public static final int com_tencent_ysdk_real_name_back = 2131492889;
		public static final int com_tencent_ysdk_real_name_commit = 2131492890;
		public static final int com_tencent_ysdk_real_name_commit_progress_msg = 2131492891;
		public static final int com_tencent_ysdk_real_name_des1 = 2131492892;
		public static final int com_tencent_ysdk_real_name_des1_qq_str = 2131492893;
		public static final int com_tencent_ysdk_real_name_des1_wx_str = 2131492894;
		public static final int com_tencent_ysdk_real_name_des2 = 2131492895;
		public static final int com_tencent_ysdk_real_name_dialog_webview_title = 2131492896;
		public static final int com_tencent_ysdk_real_name_fail = 2131492897;
		public static final int com_tencent_ysdk_real_name_fail_count_limit = 2131492898;
		public static final int com_tencent_ysdk_real_name_fail_invalid_birth = 2131492899;
		public static final int com_tencent_ysdk_real_name_fail_invalid_id = 2131492900;
		public static final int com_tencent_ysdk_real_name_fail_invalid_name = 2131492901;
		public static final int com_tencent_ysdk_real_name_fail_invalid_para = 2131492902;
		public static final int com_tencent_ysdk_real_name_fail_reg_already = 2131492903;
		public static final int com_tencent_ysdk_real_name_fail_server_error = 2131492904;
		public static final int com_tencent_ysdk_real_name_identity_num = 2131492905;
		public static final int com_tencent_ysdk_real_name_identity_type = 2131492906;
		public static final int com_tencent_ysdk_real_name_login = 2131492907;
		public static final int com_tencent_ysdk_real_name_name = 2131492908;
		public static final int com_tencent_ysdk_real_name_qq = 2131492909;
		public static final int com_tencent_ysdk_real_name_success = 2131492910;
		public static final int com_tencent_ysdk_real_name_success_des = 2131492911;
		public static final int com_tencent_ysdk_real_name_title = 2131492912;
		public static final int com_tencent_ysdk_real_name_tryagain = 2131492913;
		public static final int disconnected_setting = 2131492914;
		public static final int error_title = 2131492915;
		public static final int error_word = 2131492916;
		public static final int floating_window_result_release_memory_tips = 2131492917;
		public static final int force_pop_view_content = 2131492918;
		public static final int force_pop_view_title = 2131492919;
		public static final int hello_world = 2131492921;
		public static final int message_text = 2131492922;
	}

	public static final class layout
	{
		public static final int com_tencent_ysdk_ad = 2131361817;
		public static final int com_tencent_ysdk_auth_result_dialog = 2131361818;
		public static final int com_tencent_ysdk_fuscreenpic_image = 2131361819;
		public static final int com_tencent_ysdk_icon_errerpage = 2131361820;
		public static final int com_tencent_ysdk_icon_float_menu_view = 2131361821;
		public static final int com_tencent_ysdk_icon_floatmenu_bg = 2131361822;
		public static final int com_tencent_ysdk_icon_force_pop_view = 2131361823;
		public static final int com_tencent_ysdk_icon_icon_view = 2131361824;
		public static final int com_tencent_ysdk_icon_item_view = 2131361825;
		public static final int com_tencent_ysdk_icon_sample = 2131361826;
		public static final int com_tencent_ysdk_icon_window_result_layout = 2131361827;
		public static final int com_tencent_ysdk_msgbox_popwindow_view = 2131361828;
		public static final int com_tencent_ysdk_msgbox_tips_view = 2131361829;
		public static final int com_tencent_ysdk_qr = 2131361830;
		public static final int com_tencent_ysdk_real_name_dialog = 2131361831;
		public static final int com_tencent_ysdk_real_name_main = 2131361832;
		public static final int com_tencent_ysdk_real_name_webview_dialog = 2131361833;
		public static final int com_tencent_ysdk_share_panel_view = 2131361834;
		public static final int com_tencent_ysdk_share_panel_view_land = 2131361835;
		public static final int con_tencent_ysdk_fullscreenpic_view = 2131361836;
		public static final int unipay_layout_activity_web = 2131361937;
		public static final int unipay_layout_activity_web_x5 = 2131361938;
		public static final int unipay_layout_loadding = 2131361939;
	}

	public static final class id
	{
		public static final int cancel = 2131230741;
		public static final int com_tencent_ysdk_ad_imageView = 2131230746;
		public static final int com_tencent_ysdk_ad_jumpover = 2131230747;
		public static final int com_tencent_ysdk_bbs = 2131230748;
		public static final int com_tencent_ysdk_container = 2131230749;
		public static final int com_tencent_ysdk_fullscreenpic_icon = 2131230750;
		public static final int com_tencent_ysdk_fullscreenpic_imageView = 2131230751;
		public static final int com_tencent_ysdk_fullscreenpic_loading = 2131230752;
		public static final int com_tencent_ysdk_fullscreenpic_textView = 2131230753;
		public static final int com_tencent_ysdk_icon_content = 2131230754;
		public static final int com_tencent_ysdk_icon_error_icon = 2131230755;
		public static final int com_tencent_ysdk_icon_error_title = 2131230756;
		public static final int com_tencent_ysdk_icon_error_word = 2131230757;
		public static final int com_tencent_ysdk_icon_errorpage = 2131230758;
		public static final int com_tencent_ysdk_icon_flash_line = 2131230759;
		public static final int com_tencent_ysdk_icon_float_view_screen_capture = 2131230760;
		public static final int com_tencent_ysdk_icon_float_view_vertical_Item = 2131230761;
		public static final int com_tencent_ysdk_icon_floatwindow = 2131230762;
		public static final int com_tencent_ysdk_icon_forcepop_banner = 2131230763;
		public static final int com_tencent_ysdk_icon_forcepop_button = 2131230764;
		public static final int com_tencent_ysdk_icon_forcepop_content = 2131230765;
		public static final int com_tencent_ysdk_icon_forcepop_layout = 2131230766;
		public static final int com_tencent_ysdk_icon_forcepop_title = 2131230767;
		public static final int com_tencent_ysdk_icon_forcepop_xx = 2131230768;
		public static final int com_tencent_ysdk_icon_fresh_btn = 2131230769;
		public static final int com_tencent_ysdk_icon_h5_container = 2131230770;
		public static final int com_tencent_ysdk_icon_h5_layout = 2131230771;
		public static final int com_tencent_ysdk_icon_h5_xx = 2131230772;
		public static final int com_tencent_ysdk_icon_icon = 2131230773;
		public static final int com_tencent_ysdk_icon_icon_layout = 2131230774;
		public static final int com_tencent_ysdk_icon_icon_redl = 2131230775;
		public static final int com_tencent_ysdk_icon_icon_redr = 2131230776;
		public static final int com_tencent_ysdk_icon_item_icon = 2131230777;
		public static final int com_tencent_ysdk_icon_item_red = 2131230778;
		public static final int com_tencent_ysdk_icon_item_word = 2131230779;
		public static final int com_tencent_ysdk_icon_iv_rocket = 2131230780;
		public static final int com_tencent_ysdk_icon_mengban_icon = 2131230781;
		public static final int com_tencent_ysdk_icon_movetoremove_icon = 2131230782;
		public static final int com_tencent_ysdk_icon_tv_mem_free_tips = 2131230783;
		public static final int com_tencent_ysdk_icon_tv_speedup_tips = 2131230784;
		public static final int com_tencent_ysdk_icon_webView = 2131230785;
		public static final int com_tencent_ysdk_icon_xiaoxi_icon = 2131230786;
		public static final int com_tencent_ysdk_loadingIm = 2131230787;
		public static final int com_tencent_ysdk_qq = 2131230788;
		public static final int com_tencent_ysdk_qrCodeIm = 2131230789;
		public static final int com_tencent_ysdk_qzone = 2131230790;
		public static final int com_tencent_ysdk_real_name_act_agreement = 2131230791;
		public static final int com_tencent_ysdk_real_name_act_back = 2131230792;
		public static final int com_tencent_ysdk_real_name_act_commit = 2131230793;
		public static final int com_tencent_ysdk_real_name_act_des1 = 2131230794;
		public static final int com_tencent_ysdk_real_name_act_identity_num = 2131230795;
		public static final int com_tencent_ysdk_real_name_act_identity_num_must = 2131230796;
		public static final int com_tencent_ysdk_real_name_act_identity_type = 2131230797;
		public static final int com_tencent_ysdk_real_name_act_identity_type_must = 2131230798;
		public static final int com_tencent_ysdk_real_name_act_name = 2131230799;
		public static final int com_tencent_ysdk_real_name_act_name_must = 2131230800;
		public static final int com_tencent_ysdk_real_name_agreement_check_box = 2131230801;
		public static final int com_tencent_ysdk_real_name_dialog_close = 2131230802;
		public static final int com_tencent_ysdk_real_name_dialog_confirm = 2131230803;
		public static final int com_tencent_ysdk_real_name_dialog_img_tips = 2131230804;
		public static final int com_tencent_ysdk_real_name_dialog_tips = 2131230805;
		public static final int com_tencent_ysdk_real_name_dialog_tips_des = 2131230806;
		public static final int com_tencent_ysdk_real_name_dialog_tips_qq = 2131230807;
		public static final int com_tencent_ysdk_real_name_webview_dialog_close = 2131230808;
		public static final int com_tencent_ysdk_real_name_webview_dialog_webview = 2131230809;
		public static final int com_tencent_ysdk_screenshot = 2131230810;
		public static final int com_tencent_ysdk_tipsTv = 2131230811;
		public static final int com_tencent_ysdk_wx = 2131230812;
		public static final int com_tencent_ysdk_wx_time_line = 2131230813;
		public static final int comfirm_button = 2131230814;
		public static final int content = 2131230815;
		public static final int fullscreenpic_container = 2131230828;
		public static final int fullscreenpic_viewpager = 2131230829;
		public static final int id_forcepop_banner = 2131230833;
		public static final int msg = 2131230849;
		public static final int title = 2131231169;
		public static final int unipay_id_LoadingTxt = 2131231181;
		public static final int unipay_id_ProgressDialog = 2131231182;
		public static final int unipay_id_WebView = 2131231183;
		public static final int unipay_progress = 2131231184;
		public static final int ysdk_msg_box_tips_button = 2131231190;
		public static final int ysdk_msg_box_tips_icon = 2131231191;
		public static final int ysdk_msg_box_tips_msg = 2131231192;
		public static final int ysdk_msg_box_tips_title = 2131231193;
		public static final int yyb_logo = 2131231194;
	}

	public static final class drawable
	{
		public static final int bg_round_corner = 2131165259;
		public static final int com_tencent_ysdk_auth_button_bg = 2131165261;
		public static final int com_tencent_ysdk_auth_icon_close = 2131165262;
		public static final int com_tencent_ysdk_icon_admin_apply_bg = 2131165263;
		public static final int com_tencent_ysdk_icon_admin_apply_flash = 2131165264;
		public static final int com_tencent_ysdk_icon_admin_apply_rocket = 2131165265;
		public static final int com_tencent_ysdk_icon_admin_launch_logo = 2131165266;
		public static final int com_tencent_ysdk_icon_app_bg = 2131165267;
		public static final int com_tencent_ysdk_icon_baoquanicon = 2131165268;
		public static final int com_tencent_ysdk_icon_bg_corner = 2131165269;
		public static final int com_tencent_ysdk_icon_bg_redcorner = 2131165270;
		public static final int com_tencent_ysdk_icon_close = 2131165271;
		public static final int com_tencent_ysdk_icon_common_errorpage_btn_selector = 2131165272;
		public static final int com_tencent_ysdk_icon_errorpageicon = 2131165273;
		public static final int com_tencent_ysdk_icon_fenge = 2131165274;
		public static final int com_tencent_ysdk_icon_forcepopbanner = 2131165275;
		public static final int com_tencent_ysdk_icon_forcepopbutton = 2131165276;
		public static final int com_tencent_ysdk_icon_forcepopxx = 2131165277;
		public static final int com_tencent_ysdk_icon_fuliicon = 2131165278;
		public static final int com_tencent_ysdk_icon_gonglvicon = 2131165279;
		public static final int com_tencent_ysdk_icon_h5 = 2131165280;
		public static final int com_tencent_ysdk_icon_h5_xx = 2131165281;
		public static final int com_tencent_ysdk_icon_head = 2131165282;
		public static final int com_tencent_ysdk_icon_icon = 2131165283;
		public static final int com_tencent_ysdk_icon_icon_weak = 2131165284;
		public static final int com_tencent_ysdk_icon_jiasuicon = 2131165285;
		public static final int com_tencent_ysdk_icon_loading = 2131165286;
		public static final int com_tencent_ysdk_icon_movetoremove_flap_icon = 2131165287;
		public static final int com_tencent_ysdk_icon_red = 2131165288;
		public static final int com_tencent_ysdk_icon_rednum = 2131165289;
		public static final int com_tencent_ysdk_icon_remove = 2131165290;
		public static final int com_tencent_ysdk_icon_remove_focus = 2131165291;
		public static final int com_tencent_ysdk_icon_screen_capture = 2131165292;
		public static final int com_tencent_ysdk_icon_state_bg_disable_bd = 2131165293;
		public static final int com_tencent_ysdk_icon_state_bg_normal_bd = 2131165294;
		public static final int com_tencent_ysdk_icon_state_bg_normal_bd_pressed = 2131165295;
		public static final int com_tencent_ysdk_icon_xiaoxi_icon = 2131165296;
		public static final int com_tencent_ysdk_logo = 2131165297;
		public static final int com_tencent_ysdk_real_name_btn_bg = 2131165298;
		public static final int com_tencent_ysdk_real_name_btn_close = 2131165299;
		public static final int com_tencent_ysdk_real_name_btn_frame_bg = 2131165300;
		public static final int com_tencent_ysdk_real_name_btn_nor = 2131165301;
		public static final int com_tencent_ysdk_real_name_btn_sel = 2131165302;
		public static final int com_tencent_ysdk_real_name_btn_text_color = 2131165303;
		public static final int com_tencent_ysdk_real_name_btn_text_frame_color = 2131165304;
		public static final int com_tencent_ysdk_real_name_check_nor = 2131165305;
		public static final int com_tencent_ysdk_real_name_check_sel = 2131165306;
		public static final int com_tencent_ysdk_real_name_checkbox_style = 2131165307;
		public static final int com_tencent_ysdk_real_name_close_nor = 2131165308;
		public static final int com_tencent_ysdk_real_name_close_sel = 2131165309;
		public static final int com_tencent_ysdk_real_name_correct = 2131165310;
		public static final int com_tencent_ysdk_real_name_del = 2131165311;
		public static final int com_tencent_ysdk_real_name_item_bg = 2131165312;
		public static final int com_tencent_ysdk_real_name_must = 2131165313;
		public static final int com_tencent_ysdk_real_name_success = 2131165314;
		public static final int com_tencent_ysdk_real_name_warning = 2131165315;
		public static final int com_tencent_ysdk_share_logo_qq = 2131165316;
		public static final int com_tencent_ysdk_share_logo_qzone = 2131165317;
		public static final int com_tencent_ysdk_share_logo_timeline = 2131165318;
		public static final int com_tencent_ysdk_share_logo_wechat = 2131165319;
		public static final int com_tencent_ysdk_share_logo_yyb = 2131165320;
		public static final int unipay_pic_load = 2131165572;
		public static final int unipay_pic_tipsbg_thin = 2131165573;
	}

	public static final class dimen
	{
		public static final int activity_horizontal_margin = 2131099715;
		public static final int activity_vertical_margin = 2131099716;
		public static final int com_tencent_ysdk_real_name_auth_button_top = 2131099717;
		public static final int com_tencent_ysdk_real_name_auth_check_box_top = 2131099718;
		public static final int com_tencent_ysdk_real_name_auth_edit_height = 2131099719;
		public static final int com_tencent_ysdk_real_name_auth_edit_text_size = 2131099720;
		public static final int com_tencent_ysdk_real_name_auth_edit_top = 2131099721;
		public static final int com_tencent_ysdk_real_name_auth_text_top = 2131099722;
		public static final int com_tencent_ysdk_real_name_auth_title_padding = 2131099723;
		public static final int com_tencent_ysdk_real_name_auth_title_size = 2131099724;
	}

	public static final class color
	{
		public static final int apk_list_bg = 2131034128;
		public static final int com_tencent_ysdk_real_name_title_color = 2131034144;
		public static final int download_btn_pressed = 2131034150;
		public static final int download_btn_solid_disable = 2131034151;
		public static final int download_btn_stroke_disable = 2131034152;
		public static final int download_btn_stroke_normal = 2131034153;
		public static final int floating_winddow_result_text_color_highlight = 2131034154;
		public static final int white = 2131034213;
	}

	public static final class array
	{
		public static final int com_tencent_ysdk_identity_type_str_arr = 2130837504;
	}

	public static final class anim
	{
		public static final int unipay_anim_in_from_left = 2130771981;
		public static final int unipay_anim_in_from_right = 2130771982;
		public static final int unipay_anim_out_to_left = 2130771983;
		public static final int unipay_anim_out_to_right = 2130771984;
	}
}
