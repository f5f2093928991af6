package com.ZM.CandyCrush01;

public final class R {
    public static final class attr {
        public static final int adSize = 2130771974;
        public static final int adSizes = 2130771975;
        public static final int adUnitId = 2130771976;
        public static final int buttonSize = 2130771971;
        public static final int circleCrop = 2130771970;
        public static final int colorScheme = 2130771972;
        public static final int imageAspectRatio = 2130771969;
        public static final int imageAspectRatioAdjust = 2130771968;
        public static final int scopeUris = 2130771973;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131361800;
        public static final int common_google_signin_btn_text_dark_default = 2131361792;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361793;
        public static final int common_google_signin_btn_text_dark_focused = 2131361794;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361795;
        public static final int common_google_signin_btn_text_light = 2131361801;
        public static final int common_google_signin_btn_text_light_default = 2131361796;
        public static final int common_google_signin_btn_text_light_disabled = 2131361797;
        public static final int common_google_signin_btn_text_light_focused = 2131361798;
        public static final int common_google_signin_btn_text_light_pressed = 2131361799;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }
    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837508;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837510;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light_focused = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal = 2130837515;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837516;
        public static final int common_google_signin_btn_text_dark = 2130837517;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837521;
        public static final int common_google_signin_btn_text_light = 2130837522;
        public static final int common_google_signin_btn_text_light_disabled = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_pressed = 2130837526;
        public static final int game_icon = 2130837527;
        public static final int ic_launcher = 2130837528;
        public static final int smartads_btn_cancel = 2130837529;
        public static final int smartads_btn_cancel_click = 2130837530;
        public static final int smartads_btn_x_4 = 2130837531;
        public static final int smartads_btn_x_5 = 2130837532;
        public static final int smartads_btn_yes = 2130837533;
        public static final int smartads_btn_yes_click = 2130837534;
        public static final int smartads_btns_cancel = 2130837535;
        public static final int smartads_btns_yes = 2130837536;
        public static final int smartads_dialog_bg = 2130837537;
        public static final int smartads_ngs_bar = 2130837538;
        public static final int smartads_ngs_icon = 2130837539;
    }
    public static final class id {
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int auto = 2131427334;
        public static final int dark = 2131427335;
        public static final int icon_only = 2131427331;
        public static final int iv_icon = 2131427344;
        public static final int light = 2131427336;
        public static final int lyTx = 2131427339;
        public static final int nativeAdCallToAction = 2131427341;
        public static final int nativeAdIcon = 2131427338;
        public static final int nativeAdMedia = 2131427342;
        public static final int nativeAdTitle = 2131427340;
        public static final int nativeLy = 2131427343;
        public static final int nativeLyTx = 2131427337;
        public static final int none = 2131427330;
        public static final int standard = 2131427332;
        public static final int tv_explain = 2131427346;
        public static final int tv_name = 2131427345;
        public static final int wide = 2131427333;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }
    public static final class layout {
        public static final int smartads_native_unit = 2130903040;
        public static final int smartads_native_unit_long = 2130903041;
        public static final int smartads_notification = 2130903042;
    }
    public static final class raw {
        public static final int gtm_analytics = 2131034112;
    }
    public static final class string {
        public static final int accept = 2131230739;
        public static final int app_name = 2131230720;
        public static final int com_crashlytics_android_build_id = 2131230749;
        public static final int common_google_play_services_enable_button = 2131230723;
        public static final int common_google_play_services_enable_text = 2131230724;
        public static final int common_google_play_services_enable_title = 2131230725;
        public static final int common_google_play_services_install_button = 2131230726;
        public static final int common_google_play_services_install_text = 2131230727;
        public static final int common_google_play_services_install_title = 2131230728;
        public static final int common_google_play_services_notification_ticker = 2131230729;
        public static final int common_google_play_services_unknown_issue = 2131230722;
        public static final int common_google_play_services_unsupported_text = 2131230730;
        public static final int common_google_play_services_update_button = 2131230731;
        public static final int common_google_play_services_update_text = 2131230732;
        public static final int common_google_play_services_update_title = 2131230733;
        public static final int common_google_play_services_updating_text = 2131230734;
        public static final int common_google_play_services_wear_update_text = 2131230735;
        public static final int common_open_on_phone = 2131230736;
        public static final int common_signin_button_text = 2131230737;
        public static final int common_signin_button_text_long = 2131230738;
        public static final int create_calendar_message = 2131230740;
        public static final int create_calendar_title = 2131230741;
        public static final int debug_menu_ad_information = 2131230742;
        public static final int debug_menu_creative_preview = 2131230743;
        public static final int debug_menu_title = 2131230744;
        public static final int debug_menu_troubleshooting = 2131230745;
        public static final int decline = 2131230746;
        public static final int default_web_client_id = 2131230750;
        public static final int facebook_app_id = 2131230721;
        public static final int firebase_database_url = 2131230751;
        public static final int gcm_defaultSenderId = 2131230752;
        public static final int google_api_key = 2131230753;
        public static final int google_app_id = 2131230754;
        public static final int google_crash_reporting_api_key = 2131230755;
        public static final int google_storage_bucket = 2131230756;
        public static final int store_picture_message = 2131230747;
        public static final int store_picture_title = 2131230748;
    }
    public static final class style {
        public static final int AppTheme = 2131165187;
        public static final int Theme_Dialog_NoTitle = 2131165184;
        public static final int Theme_IAPTheme = 2131165188;
        public static final int UnityThemeSelector = 2131165189;
        public static final int dialog_banner = 2131165186;
        public static final int dialog_splash = 2131165185;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {2130771974, 2130771975, 2130771976};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771968, 2130771969, 2130771970};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {2130771971, 2130771972, 2130771973};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
    public static final class xml {
        public static final int global_tracker = 2130968576;
    }
}
