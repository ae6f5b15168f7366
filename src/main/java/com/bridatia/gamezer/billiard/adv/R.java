package com.bridatia.gamezer.billiard.adv;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int mapType = 0x7f010003;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
    }
    public static final class color {
        public static final int adv_color_nomal_1 = 0x7f05000a;
        public static final int adv_color_nomal_2 = 0x7f05000c;
        public static final int adv_color_nomal_pressed_1 = 0x7f05000b;
        public static final int adv_color_nomal_pressed_2 = 0x7f05000d;
        public static final int adv_color_nomal_pressed_3 = 0x7f05000e;
        public static final int adv_leaving_bg = 0x7f05000f;
        public static final int adv_progress_bg = 0x7f050010;
        public static final int common_action_bar_splitter = 0x7f050009;
        public static final int common_signin_btn_dark_text_default = 0x7f050000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f050002;
        public static final int common_signin_btn_dark_text_focused = 0x7f050003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f050001;
        public static final int common_signin_btn_default_background = 0x7f050008;
        public static final int common_signin_btn_light_text_default = 0x7f050004;
        public static final int common_signin_btn_light_text_disabled = 0x7f050006;
        public static final int common_signin_btn_light_text_focused = 0x7f050007;
        public static final int common_signin_btn_light_text_pressed = 0x7f050005;
        public static final int common_signin_btn_text_dark = 0x7f050012;
        public static final int common_signin_btn_text_light = 0x7f050013;
        public static final int dialog_background = 0x7f050011;
    }
    public static final class dimen {
        public static final int progress_image_size = 0x7f080000;
        public static final int progress_text_size = 0x7f080001;
    }
    public static final class drawable {
        public static final int adv_btn_selector_1 = 0x7f020000;
        public static final int adv_btn_selector_2 = 0x7f020001;
        public static final int adv_btn_selector_3 = 0x7f020002;
        public static final int adv_close = 0x7f020003;
        public static final int adv_loading = 0x7f020004;
        public static final int adv_loading_rotate = 0x7f020005;
        public static final int adv_progress_dialog_background = 0x7f020006;
        public static final int common_signin_btn_icon_dark = 0x7f020027;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020028;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020029;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02002a;
        public static final int common_signin_btn_icon_disabled_light = 0x7f02002b;
        public static final int common_signin_btn_icon_focus_dark = 0x7f02002c;
        public static final int common_signin_btn_icon_focus_light = 0x7f02002d;
        public static final int common_signin_btn_icon_light = 0x7f02002e;
        public static final int common_signin_btn_icon_normal_dark = 0x7f02002f;
        public static final int common_signin_btn_icon_normal_light = 0x7f020030;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020031;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020032;
        public static final int common_signin_btn_text_dark = 0x7f020033;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020034;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020035;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020036;
        public static final int common_signin_btn_text_disabled_light = 0x7f020037;
        public static final int common_signin_btn_text_focus_dark = 0x7f020038;
        public static final int common_signin_btn_text_focus_light = 0x7f020039;
        public static final int common_signin_btn_text_light = 0x7f02003a;
        public static final int common_signin_btn_text_normal_dark = 0x7f02003b;
        public static final int common_signin_btn_text_normal_light = 0x7f02003c;
        public static final int common_signin_btn_text_pressed_dark = 0x7f02003d;
        public static final int common_signin_btn_text_pressed_light = 0x7f02003e;
        public static final int dialog_bg = 0x7f020043;
        public static final int ic_plusone_medium_off_client = 0x7f020069;
        public static final int ic_plusone_small_off_client = 0x7f02006a;
        public static final int ic_plusone_standard_off_client = 0x7f02006b;
        public static final int ic_plusone_tall_off_client = 0x7f02006c;
        public static final int rate_checkbox = 0x7f02009f;
        public static final int rate_checkbox_checked = 0x7f0200a0;
        public static final int rate_checkbox_selector = 0x7f0200a1;
        public static final int rate_star = 0x7f0200a2;
        public static final int rate_star_selected = 0x7f0200a3;
        public static final int rate_star_selector = 0x7f0200a4;
    }
    public static final class id {
        public static final int adbanner_exit = 0x7f0a0018;
        public static final int adv_container_layout = 0x7f0a0010;
        public static final int adv_container_layout_1 = 0x7f0a0011;
        public static final int adv_rate_checkbox = 0x7f0a0012;
        public static final int adv_rate_exit = 0x7f0a0014;
        public static final int adv_rate_no_more_tips = 0x7f0a0013;
        public static final int adv_rate_star_0 = 0x7f0a000a;
        public static final int adv_rate_star_1 = 0x7f0a000b;
        public static final int adv_rate_star_2 = 0x7f0a000c;
        public static final int adv_rate_star_3 = 0x7f0a000d;
        public static final int adv_rate_star_4 = 0x7f0a000e;
        public static final int adv_rate_star_container = 0x7f0a0009;
        public static final int adv_rate_star_tip = 0x7f0a000f;
        public static final int cancel = 0x7f0a0015;
        public static final int dialog_view = 0x7f0a0005;
        public static final int dialogmessage = 0x7f0a0017;
        public static final int extraButton = 0x7f0a0019;
        public static final int hybrid = 0x7f0a0000;
        public static final int img = 0x7f0a0006;
        public static final int negativeButton = 0x7f0a001a;
        public static final int none = 0x7f0a0001;
        public static final int normal = 0x7f0a0002;
        public static final int positiveButton = 0x7f0a001b;
        public static final int rect_container = 0x7f0a0016;
        public static final int satellite = 0x7f0a0003;
        public static final int terrain = 0x7f0a0004;
        public static final int tipTextView = 0x7f0a0007;
        public static final int title = 0x7f0a0008;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }
    public static final class layout {
        public static final int adv_progress_layout = 0x7f030000;
        public static final int adv_progress_small_layout = 0x7f030001;
        public static final int adv_rate_dialog = 0x7f030002;
        public static final int adv_show_dialog = 0x7f030003;
        public static final int adv_show_exit = 0x7f030004;
        public static final int adv_show_leave = 0x7f030005;
    }
    public static final class string {
        public static final int adv_3_rate_tips = 0x7f060028;
        public static final int adv_advertisement = 0x7f060029;
        public static final int adv_close = 0x7f060020;
        public static final int adv_exit_cancel = 0x7f060024;
        public static final int adv_exit_confirm = 0x7f060023;
        public static final int adv_exit_message = 0x7f060022;
        public static final int adv_exit_title = 0x7f060021;
        public static final int adv_leaving = 0x7f060026;
        public static final int adv_loading = 0x7f060025;
        public static final int adv_no_more_tips = 0x7f060027;
        public static final int adv_rate_cancel = 0x7f06001e;
        public static final int adv_rate_extra = 0x7f06001f;
        public static final int adv_rate_for_us = 0x7f06001b;
        public static final int adv_rate_ok = 0x7f06001d;
        public static final int adv_rate_tips = 0x7f06001c;
        public static final int auth_client_needs_enabling_title = 0x7f060015;
        public static final int auth_client_needs_installation_title = 0x7f060016;
        public static final int auth_client_needs_update_title = 0x7f060017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f060018;
        public static final int auth_client_requested_by_msg = 0x7f060019;
        public static final int auth_client_using_bad_version_title = 0x7f060014;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
        public static final int common_google_play_services_network_error_text = 0x7f06000a;
        public static final int common_google_play_services_network_error_title = 0x7f060009;
        public static final int common_google_play_services_unknown_issue = 0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f060010;
        public static final int common_google_play_services_unsupported_text = 0x7f06000f;
        public static final int common_google_play_services_unsupported_title = 0x7f06000e;
        public static final int common_google_play_services_update_button = 0x7f060011;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int common_signin_button_text = 0x7f060012;
        public static final int common_signin_button_text_long = 0x7f060013;
        public static final int location_client_powered_by_google = 0x7f06001a;
    }
    public static final class style {
        public static final int adv_btn_style_1 = 0x7f090001;
        public static final int adv_btn_style_2 = 0x7f090002;
        public static final int adv_custom_dialog = 0x7f090003;
        public static final int text_18_ffffff = 0x7f090000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
