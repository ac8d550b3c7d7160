package com.google.android.gms.appindexing;

public final class R {

    public static final class attr {

        // aapt resource value: 0x7f01005d
        public static final int buttonSize = 0x7f01005d;
        // aapt resource value: 0x7f010024
        public static final int circleCrop = 0x7f010024;
        // aapt resource value: 0x7f01005e
        public static final int colorScheme = 0x7f01005e;
        // aapt resource value: 0x7f010023
        public static final int imageAspectRatio = 0x7f010023;
        // aapt resource value: 0x7f010022
        public static final int imageAspectRatioAdjust = 0x7f010022;
        // aapt resource value: 0x7f01005f
        public static final int scopeUris = 0x7f01005f;
    }

    public static final class color {

        // aapt resource value: 0x7f0a001f
        public static final int common_action_bar_splitter = 0x7f0a001f;
        // aapt resource value: 0x7f0a0060
        public static final int common_google_signin_btn_text_dark = 0x7f0a0060;
        // aapt resource value: 0x7f0a0020
        public static final int common_google_signin_btn_text_dark_default = 0x7f0a0020;
        // aapt resource value: 0x7f0a0021
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0a0021;
        // aapt resource value: 0x7f0a0022
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0a0022;
        // aapt resource value: 0x7f0a0023
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0a0023;
        // aapt resource value: 0x7f0a0061
        public static final int common_google_signin_btn_text_light = 0x7f0a0061;
        // aapt resource value: 0x7f0a0024
        public static final int common_google_signin_btn_text_light_default = 0x7f0a0024;
        // aapt resource value: 0x7f0a0025
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0a0025;
        // aapt resource value: 0x7f0a0026
        public static final int common_google_signin_btn_text_light_focused = 0x7f0a0026;
        // aapt resource value: 0x7f0a0027
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0a0027;
        // aapt resource value: 0x7f0a0062
        public static final int common_plus_signin_btn_text_dark = 0x7f0a0062;
        // aapt resource value: 0x7f0a0028
        public static final int common_plus_signin_btn_text_dark_default = 0x7f0a0028;
        // aapt resource value: 0x7f0a0029
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0a0029;
        // aapt resource value: 0x7f0a002a
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f0a002a;
        // aapt resource value: 0x7f0a002b
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0a002b;
        // aapt resource value: 0x7f0a0063
        public static final int common_plus_signin_btn_text_light = 0x7f0a0063;
        // aapt resource value: 0x7f0a002c
        public static final int common_plus_signin_btn_text_light_default = 0x7f0a002c;
        // aapt resource value: 0x7f0a002d
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f0a002d;
        // aapt resource value: 0x7f0a002e
        public static final int common_plus_signin_btn_text_light_focused = 0x7f0a002e;
        // aapt resource value: 0x7f0a002f
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f0a002f;
    }

    public static final class dimen {
    }

    public static final class drawable {

        // aapt resource value: 0x7f02002f
        public static final int common_full_open_on_phone = 0x7f02002f;
        // aapt resource value: 0x7f020030
        public static final int common_google_signin_btn_icon_dark = 0x7f020030;
        // aapt resource value: 0x7f020031
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020031;
        // aapt resource value: 0x7f020032
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020032;
        // aapt resource value: 0x7f020033
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020033;
        // aapt resource value: 0x7f020034
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020034;
        // aapt resource value: 0x7f020035
        public static final int common_google_signin_btn_icon_light = 0x7f020035;
        // aapt resource value: 0x7f020036
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020036;
        // aapt resource value: 0x7f020037
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020037;
        // aapt resource value: 0x7f020038
        public static final int common_google_signin_btn_icon_light_normal = 0x7f020038;
        // aapt resource value: 0x7f020039
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f020039;
        // aapt resource value: 0x7f02003a
        public static final int common_google_signin_btn_text_dark = 0x7f02003a;
        // aapt resource value: 0x7f02003b
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02003b;
        // aapt resource value: 0x7f02003c
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02003c;
        // aapt resource value: 0x7f02003d
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02003d;
        // aapt resource value: 0x7f02003e
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f02003e;
        // aapt resource value: 0x7f02003f
        public static final int common_google_signin_btn_text_light = 0x7f02003f;
        // aapt resource value: 0x7f020040
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020040;
        // aapt resource value: 0x7f020041
        public static final int common_google_signin_btn_text_light_focused = 0x7f020041;
        // aapt resource value: 0x7f020042
        public static final int common_google_signin_btn_text_light_normal = 0x7f020042;
        // aapt resource value: 0x7f020043
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020043;
        // aapt resource value: 0x7f020044
        public static final int common_ic_googleplayservices = 0x7f020044;
        // aapt resource value: 0x7f020045
        public static final int common_plus_signin_btn_icon_dark = 0x7f020045;
        // aapt resource value: 0x7f020046
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020046;
        // aapt resource value: 0x7f020047
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020047;
        // aapt resource value: 0x7f020048
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f020048;
        // aapt resource value: 0x7f020049
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f020049;
        // aapt resource value: 0x7f02004a
        public static final int common_plus_signin_btn_icon_light = 0x7f02004a;
        // aapt resource value: 0x7f02004b
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02004b;
        // aapt resource value: 0x7f02004c
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02004c;
        // aapt resource value: 0x7f02004d
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f02004d;
        // aapt resource value: 0x7f02004e
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f02004e;
        // aapt resource value: 0x7f02004f
        public static final int common_plus_signin_btn_text_dark = 0x7f02004f;
        // aapt resource value: 0x7f020050
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020050;
        // aapt resource value: 0x7f020051
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020051;
        // aapt resource value: 0x7f020052
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020052;
        // aapt resource value: 0x7f020053
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020053;
        // aapt resource value: 0x7f020054
        public static final int common_plus_signin_btn_text_light = 0x7f020054;
        // aapt resource value: 0x7f020055
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020055;
        // aapt resource value: 0x7f020056
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020056;
        // aapt resource value: 0x7f020057
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020057;
        // aapt resource value: 0x7f020058
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f020058;
    }

    public static final class id {

        // aapt resource value: 0x7f0b0021
        public static final int adjust_height = 0x7f0b0021;
        // aapt resource value: 0x7f0b0022
        public static final int adjust_width = 0x7f0b0022;
        // aapt resource value: 0x7f0b0030
        public static final int auto = 0x7f0b0030;
        // aapt resource value: 0x7f0b0031
        public static final int dark = 0x7f0b0031;
        // aapt resource value: 0x7f0b002d
        public static final int icon_only = 0x7f0b002d;
        // aapt resource value: 0x7f0b0032
        public static final int light = 0x7f0b0032;
        // aapt resource value: 0x7f0b0023
        public static final int none = 0x7f0b0023;
        // aapt resource value: 0x7f0b001e
        public static final int normal = 0x7f0b001e;
        // aapt resource value: 0x7f0b002e
        public static final int standard = 0x7f0b002e;
        // aapt resource value: 0x7f0b002f
        public static final int wide = 0x7f0b002f;
        // aapt resource value: 0x7f0b005b
        public static final int test = 0x7f0b005b;
    }

    public static final class integer {

        // aapt resource value: 0x7f0c0000
        public static final int google_play_services_version = 0x7f0c0000;
    }

    public static final class layout {
    }

    public static final class raw {
    }

    public static final class string {

        // aapt resource value: 0x7f070025
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f070025;
        // aapt resource value: 0x7f070026
        public static final int auth_google_play_services_client_google_display_name = 0x7f070026;
        // aapt resource value: 0x7f070000
        public static final int common_google_play_services_api_unavailable_text = 0x7f070000;
        // aapt resource value: 0x7f070001
        public static final int common_google_play_services_enable_button = 0x7f070001;
        // aapt resource value: 0x7f070002
        public static final int common_google_play_services_enable_text = 0x7f070002;
        // aapt resource value: 0x7f070003
        public static final int common_google_play_services_enable_title = 0x7f070003;
        // aapt resource value: 0x7f070004
        public static final int common_google_play_services_install_button = 0x7f070004;
        // aapt resource value: 0x7f070005
        public static final int common_google_play_services_install_text_phone = 0x7f070005;
        // aapt resource value: 0x7f070006
        public static final int common_google_play_services_install_text_tablet = 0x7f070006;
        // aapt resource value: 0x7f070007
        public static final int common_google_play_services_install_title = 0x7f070007;
        // aapt resource value: 0x7f070008
        public static final int common_google_play_services_invalid_account_text = 0x7f070008;
        // aapt resource value: 0x7f070009
        public static final int common_google_play_services_invalid_account_title = 0x7f070009;
        // aapt resource value: 0x7f07000a
        public static final int common_google_play_services_network_error_text = 0x7f07000a;
        // aapt resource value: 0x7f07000b
        public static final int common_google_play_services_network_error_title = 0x7f07000b;
        // aapt resource value: 0x7f07000c
        public static final int common_google_play_services_notification_ticker = 0x7f07000c;
        // aapt resource value: 0x7f07000d
        public static final int common_google_play_services_restricted_profile_text = 0x7f07000d;
        // aapt resource value: 0x7f07000e
        public static final int common_google_play_services_restricted_profile_title = 0x7f07000e;
        // aapt resource value: 0x7f07000f
        public static final int common_google_play_services_sign_in_failed_text = 0x7f07000f;
        // aapt resource value: 0x7f070010
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070010;
        // aapt resource value: 0x7f070011
        public static final int common_google_play_services_unknown_issue = 0x7f070011;
        // aapt resource value: 0x7f070012
        public static final int common_google_play_services_unsupported_text = 0x7f070012;
        // aapt resource value: 0x7f070013
        public static final int common_google_play_services_unsupported_title = 0x7f070013;
        // aapt resource value: 0x7f070014
        public static final int common_google_play_services_update_button = 0x7f070014;
        // aapt resource value: 0x7f070015
        public static final int common_google_play_services_update_text = 0x7f070015;
        // aapt resource value: 0x7f070016
        public static final int common_google_play_services_update_title = 0x7f070016;
        // aapt resource value: 0x7f070017
        public static final int common_google_play_services_updating_text = 0x7f070017;
        // aapt resource value: 0x7f070018
        public static final int common_google_play_services_updating_title = 0x7f070018;
        // aapt resource value: 0x7f070019
        public static final int common_google_play_services_wear_update_text = 0x7f070019;
        // aapt resource value: 0x7f07001a
        public static final int common_open_on_phone = 0x7f07001a;
        // aapt resource value: 0x7f07001b
        public static final int common_signin_button_text = 0x7f07001b;
        // aapt resource value: 0x7f07001c
        public static final int common_signin_button_text_long = 0x7f07001c;
    }

    public static final class style {
    }

    public static final class styleable {

        public static final int[] LoadingImageView = {
            0x7f010022, 0x7f010023, 0x7f010024
        };
        // aapt resource value: 2
        public static final int LoadingImageView_circleCrop = 2;
        // aapt resource value: 1
        public static final int LoadingImageView_imageAspectRatio = 1;
        // aapt resource value: 0
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {
            0x7f01005d, 0x7f01005e, 0x7f01005f
        };
        // aapt resource value: 0
        public static final int SignInButton_buttonSize = 0;
        // aapt resource value: 1
        public static final int SignInButton_colorScheme = 1;
        // aapt resource value: 2
        public static final int SignInButton_scopeUris = 2;
    }
}
