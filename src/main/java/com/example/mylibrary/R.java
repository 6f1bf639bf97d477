package com.example.mylibrary;

public final class R {
    private R() {}

    public static final class array {
        public static int reminder_colors = 2130903078;

        private array() {}
    }

    public static final class attr {
        public static int isFromWic = 2130969242;
        public static int textSize1 = 2130969910;

        private attr() {}
    }

    public static final class color {
        public static int ad_bg_color = 2131099676;
        public static int ad_simmer_color = 2131099678;
        public static int ads_banner_bg = 2131099680;
        public static int ads_banner_bg_b1 = 2131099681;
        public static int bannerLargeAdBG = 2131099726;
        public static int blackFinal = 2131099737;
        public static int black_and_white1 = 2131099738;
        public static int c_323232 = 2131099755;
        public static int c_DCDCDC = 2131099756;
        public static int c_DEDDE7 = 2131099757;
        public static int c_E4E4E4 = 2131099758;
        public static int c_E8E8E8 = 2131099759;
        public static int c_F4F3F8 = 2131099761;
        public static int c_ad_999999 = 2131099763;
        public static int c_ad_F5F5F5 = 2131099764;
        public static int c_ad_bg_color = 2131099765;
        public static int c_ad_bg_stroke_color = 2131099766;
        public static int c_ad_black = 2131099767;
        public static int c_ad_blackFinal = 2131099768;
        public static int c_ad_colorPrimary = 2131099769;
        public static int c_ad_description_color = 2131099770;
        public static int c_ad_title_color = 2131099771;
        public static int c_ad_white = 2131099772;
        public static int c_ad_whiteFinal = 2131099773;
        public static int ca_ad_subtitle_color = 2131099774;
        public static int call_text = 2131099784;
        public static int call_text65 = 2131099785;
        public static int card_bg = 2131099786;
        public static int colorWhite1 = 2131099794;
        public static int color_grey_dark1 = 2131099796;
        public static int gntAdGreen1 = 2131099878;
        public static int gray_back1 = 2131099883;
        public static int gray_back1_final = 2131099884;
        public static int gray_back2 = 2131099885;
        public static int gray_backFinal = 2131099886;
        public static int gray_backwhite1 = 2131099887;
        public static int gray_backwhite1_final = 2131099888;
        public static int gray_text = 2131099889;
        public static int hint_text_color = 2131099894;
        public static int lavender = 2131099899;
        public static int lavender_bg = 2131099900;
        public static int lavender_bg1 = 2131099901;
        public static int lightTransparent = 2131099902;
        public static int main_back1 = 2131100340;
        public static int red = 2131100938;
        public static int res_0x7f070013_ic_edit__0 = 2131100939;
        public static int shim_back = 2131100948;
        public static int shimmerViewBannerColor = 2131100950;
        public static int silver1 = 2131100952;
        public static int stockeCard = 2131100953;
        public static int tab_back_color = 2131100961;
        public static int tab_indicator_color = 2131100962;
        public static int theme_color = 2131100963;
        public static int tools_theme = 2131100975;
        public static int txt_black = 2131100979;
        public static int white = 2131100985;
        public static int whiteFinal = 2131100987;

        private color() {}
    }

    public static final class dimen {
        public static int _12sp = 2131165224;
        public static int _15sp = 2131165261;
        public static int _18sp = 2131165298;
        public static int _22sp = 2131165349;
        public static int height_banner_ads_medium = 2131166211;
        public static int height_banner_ads_shimmer_medium = 2131166212;
        public static int height_native_ads1 = 2131166213;

        private dimen() {}
    }

    public static final class drawable {
        public static int ads_icon = 2131230862;
        public static int ads_rounded_corner_bg = 2131230864;
        public static int ads_rounded_tag_bg = 2131230865;
        public static int bg_ad_attribute = 2131230997;
        public static int bg_banner_ad_container_medium = 2131231000;
        public static int bg_button_common_1 = 2131231002;
        public static int bg_card_ads = 2131231003;
        public static int bg_native_ad_big_corner = 2131231005;
        public static int bg_native_cdo_action_button = 2131231006;
        public static int bg_native_cdo_cancel_button = 2131231007;
        public static int bg_round_corner_white = 2131231014;
        public static int get_start_rounded_cornor = 2131231153;
        public static int ic_about_us = 2131231158;
        public static int ic_action_add = 2131231159;
        public static int ic_action_block_m = 2131231160;
        public static int ic_action_call_m = 2131231161;
        public static int ic_action_close = 2131231162;
        public static int ic_action_msg_m = 2131231163;
        public static int ic_action_notifi_m = 2131231164;
        public static int ic_action_user = 2131231165;
        public static int ic_add = 2131231166;
        public static int ic_app_icon = 2131231169;
        public static int ic_appicon_notification = 2131231170;
        public static int ic_back_msg = 2131231177;
        public static int ic_button_bg = 2131231181;
        public static int ic_button_bg_small = 2131231182;
        public static int ic_calender1 = 2131231183;
        public static int ic_call_fill = 2131231190;
        public static int ic_cdo_button = 2131231192;
        public static int ic_cdo_record = 2131231193;
        public static int ic_close = 2131231206;
        public static int ic_delete_reminder = 2131231212;
        public static int ic_edit = 2131231219;
        public static int ic_email = 2131231221;
        public static int ic_empty_reminder = 2131231222;
        public static int ic_incomming = 2131231317;
        public static int ic_message11 = 2131231333;
        public static int ic_missed_call = 2131231337;
        public static int ic_outgoing = 2131231352;
        public static int ic_record = 2131231386;
        public static int ic_selected = 2131231402;
        public static int ic_send = 2131231403;
        public static int ic_unchecked = 2131231425;
        public static int ic_web = 2131231432;
        public static int img_call_sch = 2131231433;
        public static int img_call_send = 2131231434;
        public static int img_clock_reminder = 2131231435;
        public static int img_date_reminder = 2131231437;
        public static int png_logo = 2131231530;
        public static int profile_icon = 2131231532;
        public static int round_circle_blu = 2131231539;
        public static int round_circle_border = 2131231540;
        public static int round_circle_gray = 2131231541;
        public static int round_reminder_color = 2131231542;
        public static int round_reminder_color_1 = 2131231543;
        public static int rounded_corner_violet = 2131231544;

        private drawable() {}
    }

    public static final class font {
        public static int google_sans_medium = 2131296256;
        public static int google_sans_regular = 2131296257;
        public static int googlesans_regular = 2131296258;
        public static int googlesansmed = 2131296259;

        private font() {}
    }

    public static final class id {
        public static int ImageView = 2131361797;
        public static int adAdvertiser = 2131361866;
        public static int adAttribute = 2131361867;
        public static int adContainerBanner = 2131361868;
        public static int adContainerFullBanner = 2131361869;
        public static int adDescription = 2131361870;
        public static int adIcon = 2131361871;
        public static int adMediaView = 2131361872;
        public static int adTitle = 2131361873;
        public static int ad_app_icon = 2131361875;
        public static int ad_app_icon_Lay = 2131361876;
        public static int ad_body = 2131361877;
        public static int ad_call_to_action = 2131361878;
        public static int ad_choices_container_load = 2131361879;
        public static int ad_headline = 2131361882;
        public static int ad_media = 2131361883;
        public static int ad_view = 2131361885;
        public static int btnAdCancel = 2131362018;
        public static int btnCallToAction = 2131362019;
        public static int calendar = 2131362033;
        public static int callLaterLayout = 2131362034;
        public static int callLaterText = 2131362035;
        public static int callTime = 2131362037;
        public static int callTime1 = 2131362038;
        public static int callToAction = 2131362039;
        public static int callType = 2131362040;
        public static int callTypeText1 = 2131362041;
        public static int caller_avatar = 2131362043;
        public static int cancelReminder = 2131362044;
        public static int cl_top_layout = 2131362078;
        public static int cl_top_layout_1 = 2131362079;
        public static int cl_user_profile = 2131362080;
        public static int clearTitle = 2131362083;
        public static int contactName = 2131362121;
        public static int contactNumber = 2131362122;
        public static int content = 2131362124;
        public static int createReminder = 2131362132;
        public static int date_picker = 2131362165;
        public static int dialog = 2131362179;
        public static int durationLayout = 2131362225;
        public static int editContact = 2131362231;
        public static int editIcon = 2131362232;
        public static int editText = 2131362233;
        public static int emoji = 2131362239;
        public static int emptyView = 2131362240;
        public static int frameMain = 2131362375;
        public static int frameMain1 = 2131362376;
        public static int frame_color_item = 2131362377;
        public static int frame_main = 2131362378;
        public static int frame_selected_back = 2131362379;
        public static int helpLayout = 2131362400;
        public static int hour_picker = 2131362410;
        public static int imgAdIcon = 2131362429;
        public static int img_app_icon = 2131362430;
        public static int img_calli_call = 2131362431;
        public static int img_delete = 2131362432;
        public static int img_main_close = 2131362433;
        public static int img_message = 2131362434;
        public static int itemTvContactFirstLetter = 2131362448;
        public static int ivRecording = 2131362468;
        public static int layAdTitle = 2131362476;
        public static int li_delete = 2131362482;
        public static int li_main = 2131362483;
        public static int linearLayout3 = 2131362492;
        public static int loutBannerAd = 2131362535;
        public static int loutFullBannerAd = 2131362536;
        public static int mediaView = 2131362574;
        public static int media_lay = 2131362577;
        public static int messageText = 2131362579;
        public static int messages = 2131362581;
        public static int minutes_picker = 2131362584;
        public static int missedCallLayout = 2131362585;
        public static int nScroll = 2131362620;
        public static int native_ad_icon_load = 2131362621;
        public static int native_ad_sponsored_label_load = 2131362622;
        public static int native_ad_title = 2131362623;
        public static int notTalkLayout = 2131362648;
        public static int notTalkText = 2131362649;
        public static int onWayLayout = 2131362661;
        public static int onWayText = 2131362662;
        public static int primary = 2131362728;
        public static int profileLayout = 2131362730;
        public static int reminderColorListView = 2131362768;
        public static int reminderDetails = 2131362769;
        public static int reminderLayout = 2131362770;
        public static int reminderListView = 2131362771;
        public static int reminderTitle = 2131362772;
        public static int rl_main_ads_view = 2131362806;
        public static int saveReminder = 2131362812;
        public static int secondary = 2131362840;
        public static int selectCallLater = 2131362842;
        public static int selectNotTalk = 2131362843;
        public static int selectOnWay = 2131362844;
        public static int sendCallLaterText = 2131362848;
        public static int sendLayout = 2131362849;
        public static int sendMail = 2131362850;
        public static int sendMesssage = 2131362851;
        public static int sendNotTalkText = 2131362852;
        public static int sendOnWayText = 2131362853;
        public static int setReminderLayout = 2131362854;
        public static int smsIcon = 2131362870;
        public static int smsText = 2131362871;
        public static int tabLayout = 2131362911;
        public static int tertiary = 2131362929;
        public static int textView3 = 2131362939;
        public static int time_picker = 2131362956;
        public static int toolbar = 2131362961;
        public static int totalCallCount = 2131362971;
        public static int totalCallLayout = 2131362972;
        public static int tvDuration = 2131362999;
        public static int txtAdAdvertiser = 2131363042;
        public static int txtAdDescription = 2131363043;
        public static int txtAdTitle = 2131363044;
        public static int txt_app_name = 2131363046;
        public static int txt_call_status = 2131363047;
        public static int txt_calli_info = 2131363048;
        public static int txt_day = 2131363049;
        public static int txt_time = 2131363051;
        public static int txt_user_pro_name = 2131363052;
        public static int viewForSpace = 2131363064;
        public static int viewForSpaceFull = 2131363065;
        public static int viewPager = 2131363066;
        public static int web = 2131363079;

        private id() {}
    }

    public static final class layout {
        public static int activity_main_call = 2131558435;
        public static int fragment_after_call = 2131558542;
        public static int fragment_message_cdo = 2131558543;
        public static int fragment_more_option = 2131558544;
        public static int fragment_reminder_cdo = 2131558545;
        public static int fragment_settings_cdo = 2131558546;
        public static int item_call_history_new = 2131558554;
        public static int item_reminder_history_new = 2131558566;
        public static int layout_native_ad_mob_small = 2131558569;
        public static int layout_time_date_picker = 2131558571;
        public static int list_item_reminder_color = 2131558572;
        public static int lout_ads_admob_native_big_language = 2131558573;
        public static int lout_ads_native_medium_cdo_screen = 2131558575;
        public static int native_ads_admob_new = 2131558648;
        public static int shimmer_native_with_media = 2131558674;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755020;
        public static int ic_launcher_round = 2131755022;

        private mipmap() {}
    }

    public static final class string {
        public static int add_contact = 2131951667;
        public static int app_name = 2131951771;
        public static int bottom_sheet_behavior = 2131951842;
        public static int calendar = 2131951849;
        public static int can_call_you_later = 2131951867;
        public static int can_not_talk_right_now = 2131951868;
        public static int cdo_banner_id = 2131951874;
        public static int cdo_screen_banner_Ad = 2131951875;
        public static int cdo_screen_banner_Ad_1 = 2131951876;
        public static int cdo_screen_native_Ad = 2131951877;
        public static int completed_call = 2131951923;
        public static int create_reminder = 2131951961;
        public static int duration = 2131952021;
        public static int edit_contact = 2131952025;
        public static int getNative_id = 2131952245;
        public static int i_am_on_my_way = 2131952282;
        public static int incoming_call = 2131952306;
        public static int messages = 2131952494;
        public static int missed_call = 2131952502;
        public static int no_title = 2131952628;
        public static int number_not = 2131952650;
        public static int number_of_calls_with = 2131952651;
        public static int outgoing_call = 2131952682;
        public static int private_number = 2131952750;
        public static int remind_me_about = 2131952791;
        public static int send_mail = 2131952897;
        public static int share_your_expirence = 2131952912;
        public static int tap_set_date_and_time = 2131953001;
        public static int this_month = 2131953018;
        public static int title_cancel = 2131953029;
        public static int title_help_to_identify = 2131953030;
        public static int title_save = 2131953031;
        public static int title_summary = 2131953032;
        public static int title_today = 2131953033;
        public static int title_yesterday = 2131953034;
        public static int unknown = 2131953169;
        public static int web = 2131953218;
        public static int write_personal_message = 2131953273;

        private string() {}
    }

    public static final class style {
        public static int AdsAppTheme = 2132017153;
        public static int AdsAppTheme1 = 2132017154;
        public static int AppTheme_Ads = 2132017204;
        public static int AppTheme_Ads1 = 2132017205;
        public static int CdoAppTheme1 = 2132017854;
        public static int CollapsingToolbarCollapsedText = 2132017855;
        public static int CollapsingToolbarExpandedText = 2132017856;
        public static int PreferenceCategory = 2132017962;
        public static int ScheduledSampleTextStyle = 2132017980;
        public static int TextButton = 2132018185;
        public static int TextPrimary = 2132018186;
        public static int TextSecondary = 2132018187;
        public static int TextTertiary = 2132018188;
        public static int ThemeCheck = 2132018300;
        public static int ThemeParentView = 2132018416;
        public static int ThemeRoundedImageView = 2132018417;
        public static int Theme_VoiceRecorder1 = 2132018299;
        public static int Toolbar = 2132018418;
        public static int ToolbarText = 2132018420;
        public static int WheelPicker = 2132018427;
        public static int Widget_CalendarView_Custom = 2132018502;
        public static int adsBannerFrameContainerLoutMediumCDO = 2132018814;
        public static int adsBannerMainLoutMediumCDO = 2132018815;
        public static int adsBannerShimmerLoutMediumCDO = 2132018816;
        public static int adsBannerShimmerSubLoutMediumCDO = 2132018817;
        public static int adsBannerShimmerSubViewFullCDO = 2132018818;
        public static int adsBannerShimmerSubViewMediumCDO = 2132018819;
        public static int adsBannerSubFrameLoutFullCDO = 2132018820;
        public static int adsBannerSubFrameLoutMediumCDO = 2132018821;
        public static int circularImageview = 2132018822;
        public static int roundedCornerImageView = 2132018852;
        public static int roundedImageViewRounded = 2132018853;
        public static int textTest = 2132018854;
        public static int textTest2 = 2132018855;

        private style() {}
    }

    public static final class styleable {
        public static int[] CustomSearchView = new int[] {2130969242};
        public static int CustomSearchView_isFromWic = 0;

        private styleable() {}
    }
}
