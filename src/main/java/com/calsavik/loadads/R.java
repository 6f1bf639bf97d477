package com.calsavik.loadads;

public final class R {

    private R() {
    }

    public final static class color {

        private color() {
        }

        public static int ad_bg_color = 2131099676;
        public static int ad_description_color = 2131099677;
        public static int ad_simmer_color = 2131099678;
        public static int ad_tital_color = 2131099679;
        public static int bg_ad_button = 2131099728;
        public static int black = 2131099733;
        public static int c_0D9378 = 2131099754;
        public static int c_EDF8FF = 2131099760;
        public static int c_FCEFEB = 2131099762;
        public static int ca_black = 2131099775;
        public static int ca_color_primary = 2131099776;
        public static int ca_common_black = 2131099777;
        public static int ca_common_white = 2131099778;
        public static int ca_native_bg_language = 2131099779;
        public static int ca_native_bg_language_material = 2131099780;
        public static int ca_white = 2131099781;
        public static int colorPrimary = 2131099792;
        public static int crop_accent_color = 2131099810;
        public static int filter_ad_bg = 2131099875;
        public static int gntGray = 2131099879;
        public static int gntWhite = 2131099880;
        public static int gray = 2131099882;
        public static int shimmerColor = 2131100949;
        public static int windowBackgroundColor = 2131100988;
    }

    public final static class drawable {

        private drawable() {
        }

        public static int ads_bg_lib = 2131230861;
        public static int ads_icon = 2131230862;
        public static int ads_icon_language = 2131230863;
        public static int bg_ad_button = 2131230998;
        public static int bg_card_ads = 2131231003;
        public static int rounded_dialog = 2131231545;
    }

    public final static class font {

        private font() {
        }

        public static int roboto_bold = 2131296265;
        public static int roboto_medium = 2131296266;
        public static int roboto_regular = 2131296268;
    }

    public final static class id {

        private id() {
        }

        public static int adAdvertiser = 2131361866;
        public static int adDescription = 2131361870;
        public static int adIcon = 2131361871;
        public static int adTitle = 2131361873;
        public static int ad_body = 2131361877;
        public static int callToAction = 2131362039;
        public static int layAdTitle = 2131362476;
        public static int linearLayout3 = 2131362492;
        public static int mediaView = 2131362574;
        public static int textView3 = 2131362939;
    }

    public final static class layout {

        private layout() {
        }

        public static int layout_native_big_ad_mob = 2131558570;
        public static int lout_ads_admob_native_big_language = 2131558573;
        public static int lout_ads_admob_native_big_language_material = 2131558574;
        public static int lout_shimmer_ads_admob_native_language = 2131558576;
    }

    public final static class string {

        private string() {
        }

        public static int install = 2131952315;
    }

    public final static class style {

        private style() {
        }

        public static int AppAdsTheme = 2132017166;
        public static int AppTheme = 2132017200;
        public static int AppTheme_AdsLanguage = 2132017206;
        public static int progressDialog_style = 2132018851;
    }
}
