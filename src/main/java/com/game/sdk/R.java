package com.game.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int download_confirm_dialog_slide_right_in = 2130771999;
        public static int download_confirm_dialog_slide_up = 2130772000;
        public static int in_activity = 2130772018;
        public static int out_activity = 2130772019;
        public static int push_bottom_in = 2130772020;
        public static int push_buttom_out = 2130772021;

        private anim() {
        }
    }

    public static final class attr {
        public static int indicatoColor = 2130968828;
        public static int indicatoHeight = 2130968829;
        public static int layoutManager = 2130968952;
        public static int progress_reached_bar_height = 2130969012;
        public static int progress_reached_color = 2130969013;
        public static int progress_text_color = 2130969014;
        public static int progress_text_offset = 2130969015;
        public static int progress_text_size = 2130969016;
        public static int progress_text_visibility = 2130969017;
        public static int progress_unreached_bar_height = 2130969018;
        public static int progress_unreached_color = 2130969019;
        public static int reverseLayout = 2130969026;
        public static int spanCount = 2130969047;
        public static int stackFromEnd = 2130969053;
        public static int textDefColor = 2130969124;
        public static int textSelColor = 2130969127;
        public static int textSize = 2130969128;

        private attr() {
        }
    }

    public static final class color {
        public static int huo_00ffffff = 2131099733;
        public static int huo_1d1e26 = 2131099734;
        public static int huo_1e90ff = 2131099735;
        public static int huo_2477CB = 2131099736;
        public static int huo_29B6E2 = 2131099737;
        public static int huo_303039 = 2131099738;
        public static int huo_3a3d40 = 2131099739;
        public static int huo_41434c = 2131099740;
        public static int huo_4169e1 = 2131099741;
        public static int huo_6495ed = 2131099742;
        public static int huo_836026 = 2131099743;
        public static int huo_848484 = 2131099744;
        public static int huo_8f8e92 = 2131099745;
        public static int huo_black_0 = 2131099746;
        public static int huo_black_1 = 2131099747;
        public static int huo_black_2 = 2131099748;
        public static int huo_black_3 = 2131099749;
        public static int huo_black_4 = 2131099750;
        public static int huo_black_5 = 2131099751;
        public static int huo_black_6 = 2131099752;
        public static int huo_black_7 = 2131099753;
        public static int huo_black_8 = 2131099754;
        public static int huo_black_9 = 2131099755;
        public static int huo_c3c3c3 = 2131099756;
        public static int huo_c8c8c8 = 2131099757;
        public static int huo_cccccc = 2131099758;
        public static int huo_cff5ee = 2131099759;
        public static int huo_e7fbf7 = 2131099760;
        public static int huo_eaeaea = 2131099761;
        public static int huo_ececec = 2131099762;
        public static int huo_ed752d = 2131099763;
        public static int huo_efd5a9 = 2131099764;
        public static int huo_efefef = 2131099765;
        public static int huo_f5f5f5 = 2131099766;
        public static int huo_f9f9f9 = 2131099767;
        public static int huo_ff0000 = 2131099768;
        public static int huo_ff650b = 2131099769;
        public static int huo_ff6a06 = 2131099770;
        public static int huo_ffffff = 2131099771;
        public static int huo_tming = 2131099772;

        private color() {
        }
    }

    public static final class drawable {
        public static int ad_logo = 2131230810;
        public static int bg_image = 2131230905;
        public static int bg_pay_title = 2131230906;
        public static int btn_1 = 2131230909;
        public static int btn_2 = 2131230910;
        public static int btn_3 = 2131230911;
        public static int btn_bg_pay = 2131230912;
        public static int ct_logo_image = 2131230932;
        public static int dialog_page_background = 2131230948;
        public static int download_confirm_background_confirm = 2131230949;
        public static int download_confirm_background_landscape = 2131230950;
        public static int download_confirm_background_portrait = 2131230951;
        public static int foot = 2131230953;
        public static int huo_anti_bg = 2131230956;
        public static int huo_bg_img = 2131230957;
        public static int huo_btn_code = 2131230958;
        public static int huo_delete = 2131230959;
        public static int huo_dot_line = 2131230960;
        public static int huo_exit_close = 2131230961;
        public static int huo_exit_close1 = 2131230962;
        public static int huo_exit_close1_p = 2131230963;
        public static int huo_exit_close_p = 2131230964;
        public static int huo_exit_confirm = 2131230965;
        public static int huo_exit_confirm_p = 2131230966;
        public static int huo_exit_dialog_bg2 = 2131230967;
        public static int huo_fast_login_bg = 2131230968;
        public static int huo_input_area = 2131230969;
        public static int huo_loading = 2131230970;
        public static int huo_login_bg = 2131230971;
        public static int huo_sdk_btn_selector_color = 2131230972;
        public static int huo_sdk_pay_choice_bg = 2131230973;
        public static int huo_sdk_pay_choice_bg2 = 2131230974;
        public static int huo_sdk_sdk_bg_edit_two = 2131230975;
        public static int huo_sdk_ttw_delete = 2131230976;
        public static int huo_sdk_ttw_loading = 2131230977;
        public static int huo_sdk_ttw_quilogin_bg = 2131230978;
        public static int huo_sdk_update_bg = 2131230979;
        public static int huo_sdk_user = 2131230980;
        public static int huo_select_a_img_s = 2131230981;
        public static int huo_select_p_img_close = 2131230982;
        public static int huo_select_p_img_white = 2131230983;
        public static int huo_select_p_img_yellow = 2131230984;
        public static int huo_select_p_white_bg = 2131230985;
        public static int huo_select_pay_click = 2131230986;
        public static int huo_select_regiter_click = 2131230987;
        public static int huo_share_bg = 2131230988;
        public static int huo_switch_btn = 2131230989;
        public static int zenrotor_corner_solid_cff5ee_left = 2131230990;
        public static int zenrotor_ed752d_radio_bg = 2131230991;
        public static int huosdk_f9f9f9_solid_gray_corner = 2131230992;
        public static int zenrotor_left_white = 2131230993;
        public static int zenrotor_leftjt = 2131230994;
        public static int zenrotor_masterpay_arrow = 2131230995;
        public static int zenrotor_rightjt = 2131230996;
        public static int zenrotor_switch_right = 2131230997;
        public static int zenrotor_uc_update = 2131230998;
        public static int zenrotor_uc_xuanzhong = 2131230999;
        public static int ic_download_confirm_close = 2131231001;
        public static int ic_logo = 2131231002;
        public static int icon_close = 2131231009;
        public static int login_btn_bg = 2131231222;
        public static int login_btn_de = 2131231223;
        public static int login_btn_normal = 2131231224;
        public static int login_btn_press = 2131231225;
        public static int login_btn_touch = 2131231226;
        public static int login_btn_unable = 2131231227;
        public static int login_view_bg = 2131231228;
        public static int mytel_app_launcher = 2131231231;
        public static int oauth_logo_of_chinamobile = 2131231248;
        public static int pay_bg = 2131231249;
        public static int splash_bg_custom_skip_view = 2131231255;
        public static int xxx_login_delete = 2131231426;
        public static int xxx_login_selected = 2131231427;
        public static int yl_act = 2131231428;
        public static int yl_close = 2131231429;
        public static int yl_dialog_background = 2131231430;
        public static int yl_pay_close = 2131231431;
        public static int yl_phone = 2131231432;
        public static int yl_pwd = 2131231433;
        public static int yl_sdk_tencent_btn = 2131231434;

        private drawable() {
        }
    }

    public static final class id {
        public static int bt_getcode = 2131296316;
        public static int btn_account_register = 2131296317;
        public static int btn_close = 2131296320;
        public static int btn_forget = 2131296321;
        public static int btn_pay = 2131296322;
        public static int btn_qu_register = 2131296323;
        public static int btn_quick = 2131296324;
        public static int btn_register = 2131296325;
        public static int but_cancel = 2131296327;
        public static int but_close = 2131296328;
        public static int but_confirm = 2131296329;
        public static int cmcc_ouath_image_logo = 2131296343;
        public static int cmcc_ouath_navi_container = 2131296344;
        public static int cmcc_ouath_navi_return = 2131296345;
        public static int cmcc_ouath_navi_title = 2131296346;
        public static int cmcc_ouath_other_way = 2131296347;
        public static int cmcc_ouath_state_text = 2131296348;
        public static int cmcc_ouath_view = 2131296349;
        public static int dittext_account_input = 2131296401;
        public static int dittext_input = 2131296402;
        public static int dittext_qu_input = 2131296403;
        public static int dot_line = 2131296404;
        public static int download_confirm_close = 2131296405;
        public static int download_confirm_confirm = 2131296406;
        public static int download_confirm_content = 2131296407;
        public static int download_confirm_holder = 2131296408;
        public static int download_confirm_progress_bar = 2131296409;
        public static int download_confirm_reload_button = 2131296410;
        public static int download_confirm_root = 2131296411;
        public static int edittext_account_pwd = 2131296413;
        public static int edittext_pasw = 2131296414;
        public static int edittext_qu_paw = 2131296415;
        public static int express_container = 2131296422;
        public static int frame_layout = 2131296429;
        public static int huo_iv_pay = 2131296436;
        public static int huo_ll_choice = 2131296437;
        public static int huo_ll_choice1 = 2131296438;
        public static int huo_rv_pay = 2131296439;
        public static int huo_sdk_btn_cancel = 2131296440;
        public static int huo_sdk_btn_confirm = 2131296441;
        public static int huo_sdk_iv_circle = 2131296442;
        public static int huo_sdk_iv_delete = 2131296443;
        public static int huo_sdk_iv_fastLoading = 2131296444;
        public static int huo_sdk_ll_fast_login = 2131296445;
        public static int huo_sdk_ll_pw = 2131296446;
        public static int huo_sdk_lv_pw = 2131296447;
        public static int huo_sdk_mid_line = 2131296448;
        public static int huo_sdk_pb_down = 2131296449;
        public static int huo_sdk_tv_downContent = 2131296450;
        public static int huo_sdk_tv_fastChangeAccount = 2131296451;
        public static int huo_sdk_tv_fastUserName = 2131296452;
        public static int huo_sdk_tv_msg = 2131296453;
        public static int huo_sdk_tv_updateContent = 2131296454;
        public static int huo_sdk_tv_updateDesc = 2131296455;
        public static int huo_sdk_tv_updateTitle = 2131296456;
        public static int huo_sdk_tv_username = 2131296457;
        public static int huo_sdk_up_line = 2131296458;
        public static int huo_sdk_update_root = 2131296459;
        public static int huo_tv_pay_name = 2131296460;
        public static int huo_tv_pay_zekou = 2131296461;
        public static int zenrotor_centertv = 2131296462;
        public static int zenrotor_goods_detail_rl = 2131296463;
        public static int zenrotor_pay_goods = 2131296464;
        public static int zenrotor_pay_method = 2131296465;
        public static int zenrotor_pay_real_price = 2131296466;
        public static int zenrotor_prepay_price = 2131296467;
        public static int zenrotor_title_back = 2131296468;
        public static int zenrotor_title_close = 2131296469;
        public static int zenrotor_tv_prepay = 2131296470;
        public static int zenrotor_tv_price_left = 2131296471;
        public static int zenrotor_tv_voucher = 2131296472;
        public static int zenrotor_voucher_pay_left = 2131296473;
        public static int huou_sdk_qian = 2131296474;
        public static int inputlayout1 = 2131296480;
        public static int invisible = 2131296481;
        public static int linear01 = 2131297112;
        public static int ll_btn_root = 2131297116;
        public static int ll_get_code = 2131297119;
        public static int ll_pm = 2131297120;
        public static int ll_root = 2131297121;
        public static int ll_sdk_money_voucher = 2131297122;
        public static int ll_tail_number = 2131297123;
        public static int ll_voucher_desc = 2131297124;
        public static int ll_voucher_group_title = 2131297125;
        public static int ll_voucher_moneyTicket = 2131297126;
        public static int ll_voucher_notsell = 2131297127;
        public static int mast_ll_root = 2131297132;
        public static int masterlv_footer_content = 2131297133;
        public static int masterlv_footer_hint_textview = 2131297134;
        public static int masterlv_footer_progressbar = 2131297135;
        public static int masterlv_header_arrow = 2131297136;
        public static int masterlv_header_content = 2131297137;
        public static int masterlv_header_hint_textview = 2131297138;
        public static int masterlv_header_progressbar = 2131297139;
        public static int masterlv_header_text = 2131297140;
        public static int masterlv_header_time = 2131297141;
        public static int progressBar1 = 2131297193;
        public static int relaLayout_1 = 2131297204;
        public static int rl_voucher_scope = 2131297208;
        public static int taskList_lv = 2131297261;
        public static int tv_agreement = 2131297307;
        public static int tv_get_code = 2131297314;
        public static int tv_register = 2131297319;
        public static int tv_title = 2131297320;
        public static int tv_verification = 2131297322;
        public static int tv_voucher_click = 2131297323;
        public static int tv_voucher_group_title = 2131297324;
        public static int tv_voucher_group_title2 = 2131297325;
        public static int tv_voucher_notsell_content = 2131297326;
        public static int tv_voucher_num = 2131297327;
        public static int tv_voucher_price_ladder = 2131297328;
        public static int tv_voucher_scope = 2131297329;
        public static int tv_voucher_title = 2131297330;
        public static int tv_voucher_validity = 2131297331;
        public static int tv_voucher_y = 2131297332;
        public static int txt_msg = 2131297333;
        public static int visible = 2131297344;

        private id() {
        }
    }

    public static final class layout {
        public static int custom_port_dialog_action_bar = 2131492904;
        public static int download_confirm_dialog = 2131492921;
        public static int huo_dialog_exit_view = 2131492923;
        public static int huo_item_pay = 2131492924;
        public static int huo_sdk_activity_update = 2131492925;
        public static int huo_sdk_auto_login = 2131492926;
        public static int huo_sdk_dialog_loading = 2131492927;
        public static int huo_sdk_include_fast_login = 2131492928;
        public static int huo_sdk_pop_record_account = 2131492929;
        public static int huo_sdk_pop_record_account_list_item = 2131492930;
        public static int zenrotor_csj_exbanner = 2131492931;
        public static int zenrotor_fragment_account_register = 2131492932;
        public static int zenrotor_fragment_phone_register = 2131492933;
        public static int zenrotor_fragment_quick_register = 2131492934;
        public static int zenrotor_item_pay = 2131492935;
        public static int zenrotor_item_subscript_view = 2131492936;
        public static int zenrotor_masterpay_footer = 2131492937;
        public static int zenrotor_masterpay_header = 2131492938;
        public static int zenrotor_multi_purpose = 2131492939;
        public static int zenrotor_new_pay = 2131492940;
        public static int zenrotor_newpay_ticket = 2131492941;
        public static int zenrotor_pay_title = 2131492942;
        public static int zenrotor_paydetail_ac = 2131492943;
        public static int oauth_root_view = 2131493112;
        public static int yl_loding_view = 2131493129;

        private layout() {
        }
    }

    public static final class string {
        public static int app_key_not_found = 2131689519;
        public static int huo_bt_pay_click = 2131689592;
        public static int huo_bt_register = 2131689593;
        public static int huo_dia_chuli = 2131689594;
        public static int huo_find_new_version = 2131689595;
        public static int huo_footer_more = 2131689596;
        public static int huo_footer_more_songkai = 2131689597;
        public static int huo_forget_number = 2131689598;
        public static int huo_get_code = 2131689599;
        public static int huo_header_all_jiazai = 2131689600;
        public static int huo_header_err_jiazai = 2131689601;
        public static int huo_header_oldtime = 2131689602;
        public static int huo_header_shuaxin = 2131689603;
        public static int huo_header_shuaxin_jiazai = 2131689604;
        public static int huo_header_shuaxin_songkai = 2131689605;
        public static int huo_login_waiting = 2131689606;
        public static int huo_new_version_type = 2131689607;
        public static int huo_pay_center = 2131689608;
        public static int huo_pay_goodsname = 2131689609;
        public static int huo_pay_maket = 2131689610;
        public static int huo_pay_makey_get = 2131689611;
        public static int huo_pay_makey_name = 2131689612;
        public static int huo_pay_makey_stime = 2131689613;
        public static int huo_pay_makey_userone = 2131689614;
        public static int huo_pay_nortiket = 2131689615;
        public static int huo_pay_ptb = 2131689616;
        public static int huo_pay_realmoney = 2131689617;
        public static int huo_pay_rmb_flag = 2131689618;
        public static int huo_pay_select_type = 2131689619;
        public static int huo_pay_shiyong = 2131689620;
        public static int huo_switch_account = 2131689621;
        public static int huo_tail_number = 2131689622;
        public static int huo_tv_agreement = 2131689623;
        public static int huo_tv_get_code = 2131689624;
        public static int huo_tv_register_msg = 2131689625;
        public static int huo_tv_verification = 2131689626;
        public static int huo_version_download_login = 2131689627;
        public static int huo_version_next_update = 2131689628;
        public static int huo_version_now_update = 2131689629;

        private string() {
        }
    }

    public static final class style {
        public static int AnimBottom = 2131755011;
        public static int DownloadConfirmDialogAnimationRight = 2131755216;
        public static int DownloadConfirmDialogAnimationUp = 2131755217;
        public static int DownloadConfirmDialogFullScreen = 2131755218;
        public static int MyDialogStyleBottom = 2131755228;
        public static int TransparentActivityTheme = 2131755414;
        public static int huo_sdk_customDialog = 2131755557;
        public static int qg_dialog_style = 2131755563;
        public static int yl_sdk_customDialog = 2131755584;

        private style() {
        }
    }

    public static final class styleable {
        public static int HorizontalProgressBarWithNumber_progress_reached_bar_height;
        public static int HorizontalProgressBarWithNumber_progress_reached_color;
        public static int HorizontalProgressBarWithNumber_progress_text_color;
        public static int HorizontalProgressBarWithNumber_progress_text_offset;
        public static int HorizontalProgressBarWithNumber_progress_text_size;
        public static int HorizontalProgressBarWithNumber_progress_text_visibility;
        public static int HorizontalProgressBarWithNumber_progress_unreached_bar_height;
        public static int HorizontalProgressBarWithNumber_progress_unreached_color;
        public static int PagerTabHead_android_textStyle;
        public static int PagerTabHead_indicatoColor;
        public static int PagerTabHead_indicatoHeight;
        public static int PagerTabHead_textDefColor;
        public static int PagerTabHead_textSelColor;
        public static int PagerTabHead_textSize;
        public static int RecyclerView_android_descendantFocusability;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable;
        public static int RecyclerView_fastScrollVerticalThumbDrawable;
        public static int RecyclerView_fastScrollVerticalTrackDrawable;
        public static int RecyclerView_layoutManager;
        public static int RecyclerView_reverseLayout;
        public static int RecyclerView_spanCount;
        public static int RecyclerView_stackFromEnd;
        public static int[] HorizontalProgressBarWithNumber = {2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019};
        public static int[] PagerTabHead = {16842903, 2130968828, 2130968829, 2130969124, 2130969127, 2130969128};
        public static int[] RecyclerView = {16842948, 16842993, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968952, 2130969026, 2130969047, 2130969053};

        static {
            HorizontalProgressBarWithNumber_progress_reached_bar_height = 0;
            HorizontalProgressBarWithNumber_progress_reached_color = 1;
            HorizontalProgressBarWithNumber_progress_text_color = 2;
            HorizontalProgressBarWithNumber_progress_text_offset = 3;
            HorizontalProgressBarWithNumber_progress_text_size = 4;
            HorizontalProgressBarWithNumber_progress_text_visibility = 5;
            HorizontalProgressBarWithNumber_progress_unreached_bar_height = 6;
            HorizontalProgressBarWithNumber_progress_unreached_color = 7;
            PagerTabHead_android_textStyle = 0;
            PagerTabHead_indicatoColor = 1;
            PagerTabHead_indicatoHeight = 2;
            PagerTabHead_textDefColor = 3;
            PagerTabHead_textSelColor = 4;
            PagerTabHead_textSize = 5;
            RecyclerView_android_orientation = 0;
            RecyclerView_android_descendantFocusability = 1;
            RecyclerView_fastScrollEnabled = 2;
            RecyclerView_fastScrollHorizontalThumbDrawable = 3;
            RecyclerView_fastScrollHorizontalTrackDrawable = 4;
            RecyclerView_fastScrollVerticalThumbDrawable = 5;
            RecyclerView_fastScrollVerticalTrackDrawable = 6;
            RecyclerView_layoutManager = 7;
            RecyclerView_reverseLayout = 8;
            RecyclerView_spanCount = 9;
            RecyclerView_stackFromEnd = 10;
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static int anythink_bk_gdt_file_path = 2131886080;
        public static int anythink_bk_sigmob_file_path = 2131886081;
        public static int anythink_bk_tt_file_path = 2131886082;
        public static int bd_file_paths = 2131886083;
        public static int file_paths = 2131886084;
        public static int mb_provider_paths = 2131886087;
        public static int network_config = 2131886088;
        public static int pangle_file_paths = 2131886090;

        private xml() {
        }
    }
}
