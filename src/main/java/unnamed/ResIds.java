/*
 * Integer resource ids for the common play-services strings and the sign-in button drawables,
 * grouped into one nested class for strings and one for drawables. Each value is a compile-time
 * constant. Java copies a constant's number into any code that uses it, so changing a value here
 * takes effect only after that code is recompiled.
 */
package unnamed;

public final class ResIds {
    /**
     * String resource ids for the enable, install, update, unsupported and updating prompts. They
     * also cover the notification channel name and ticker, the open-on-phone text, and the short
     * and long sign-in button labels.
     */
    public static final class StringIds {

        public static final int common_google_play_services_enable_button = 2131623988;
        public static final int common_google_play_services_enable_text = 2131623989;
        public static final int common_google_play_services_enable_title = 2131623990;
        public static final int common_google_play_services_install_button = 2131623991;
        public static final int common_google_play_services_install_text = 2131623992;
        public static final int common_google_play_services_install_title = 2131623993;
        public static final int common_google_play_services_notification_channel_name = 2131623994;
        public static final int common_google_play_services_notification_ticker = 2131623995;
        public static final int common_google_play_services_unsupported_text = 2131623997;
        public static final int common_google_play_services_update_button = 2131623998;
        public static final int common_google_play_services_update_text = 2131623999;
        public static final int common_google_play_services_update_title = 2131624000;
        public static final int common_google_play_services_updating_text = 2131624001;
        public static final int common_google_play_services_wear_update_text = 2131624002;
        public static final int common_open_on_phone = 2131624003;
        public static final int common_signin_button_text = 2131624004;
        public static final int common_signin_button_text_long = 2131624005;
    }
    /**
     * Drawable resource ids for the sign-in button in icon and text styles. These come in dark,
     * light and disabled forms, with focused, normal and background variants. The open-on-phone
     * image and the two googleg images are listed as well.
     */
    public static final class DrawableIds {
        public static final int common_google_signin_btn_icon_dark = 2131230826;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230827;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230828;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230829;
        public static final int common_google_signin_btn_icon_disabled = 2131230830;
        public static final int common_google_signin_btn_icon_light = 2131230831;
        public static final int common_google_signin_btn_icon_light_focused = 2131230832;
        public static final int common_google_signin_btn_icon_light_normal = 2131230833;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230834;
        public static final int common_google_signin_btn_text_dark = 2131230835;
        public static final int common_google_signin_btn_text_dark_focused = 2131230836;
        public static final int common_google_signin_btn_text_dark_normal = 2131230837;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230838;
        public static final int common_google_signin_btn_text_disabled = 2131230839;
        public static final int common_google_signin_btn_text_light = 2131230840;
        public static final int common_google_signin_btn_text_light_focused = 2131230841;
        public static final int common_google_signin_btn_text_light_normal = 2131230842;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230843;
        public static final int common_full_open_on_phone = 2131230825;
        public static final int googleg_disabled_color_18 = 2131230851;
        public static final int googleg_standard_color_18 = 2131230852;
    }
}
