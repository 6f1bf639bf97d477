package com.evvatec.soundrecorder;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int taptocontinue = 2130772022;

        private anim() {
        }
    }

    public static final class array {
        public static int pref_language_codes = 2130903075;
        public static int pref_language_name_new = 2130903076;
        public static int pref_language_trans = 2130903077;

        private array() {
        }
    }

    public static final class attr {
        public static int avColor = 2130968695;
        public static int avDensity = 2130968696;
        public static int avGravity = 2130968697;
        public static int avSpeed = 2130968698;
        public static int avType = 2130968699;
        public static int avWidth = 2130968700;
        public static int chunkAlignTo = 2130968845;
        public static int chunkColor = 2130968846;
        public static int chunkMaxHeight = 2130968847;
        public static int chunkMinHeight = 2130968848;
        public static int chunkRoundedCorners = 2130968849;
        public static int chunkSoftTransition = 2130968850;
        public static int chunkSpace = 2130968851;
        public static int chunkWidth = 2130968852;
        public static int direction = 2130969027;
        public static int stateNonPlayingColor = 2130969777;
        public static int statePlayingColor = 2130969778;

        private attr() {
        }
    }

    public static final class color {
        public static int av_dark_blue = 2131099714;
        public static int av_deep_orange = 2131099715;
        public static int av_green = 2131099716;
        public static int av_light_blue = 2131099717;
        public static int av_orange = 2131099718;
        public static int av_red = 2131099719;
        public static int av_yellow = 2131099720;
        public static int bg = 2131099727;
        public static int bg_dlg = 2131099729;
        public static int bg_overlay_onoff = 2131099730;
        public static int bg_overlay_top = 2131099731;
        public static int black = 2131099733;
        public static int black10 = 2131099734;
        public static int black60 = 2131099735;
        public static int black80 = 2131099736;
        public static int blue = 2131099739;
        public static int bluelight = 2131099740;
        public static int colorAccent = 2131099791;
        public static int colorPrimary = 2131099792;
        public static int colorPrimaryDark = 2131099793;
        public static int dark_gary = 2131099811;
        public static int dark_grey = 2131099812;
        public static int dlg_rename_highlight = 2131099864;
        public static int dlg_text_color = 2131099865;
        public static int gray = 2131099882;
        public static int grid_line = 2131099890;
        public static int ic_launcher_background = 2131099896;
        public static int lang_native_ad_bg = 2131099897;
        public static int lang_native_ad_border = 2131099898;
        public static int light_gray_ad = 2131099903;
        public static int playback_indicator = 2131100924;
        public static int poupbg = 2131100926;
        public static int rb_selector = 2131100937;
        public static int red = 2131100938;
        public static int selection_border = 2131100947;
        public static int shimmer_color = 2131100951;
        public static int sub_yellow05 = 2131100954;
        public static int theme_color = 2131100963;
        public static int timecode = 2131100973;
        public static int timecode_shadow = 2131100974;
        public static int waveform_selected = 2131100982;
        public static int waveform_unselected = 2131100983;
        public static int waveform_unselected_bkgnd_overlay = 2131100984;
        public static int white = 2131100985;
        public static int white60 = 2131100986;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_icon = 2131230910;
        public static int bg_agree_continue = 2131230999;
        public static int bg_btn_recorder = 2131231001;
        public static int bg_continue = 2131231004;
        public static int bg_overlaytop_onebg = 2131231008;
        public static int bg_overlaytop_twobg = 2131231009;
        public static int bg_popup = 2131231010;
        public static int bg_pre_next = 2131231011;
        public static int bg_recoring_item = 2131231012;
        public static int bg_resume = 2131231013;
        public static int bg_sbs = 2131231015;
        public static int bg_sbs_continue = 2131231016;
        public static int bg_sbs_top_girl = 2131231017;
        public static int bg_setting_dlg = 2131231018;
        public static int bg_tap_to_continue = 2131231019;
        public static int bg_top_girl = 2131231020;
        public static int border_ads = 2131231022;
        public static int button_shape = 2131231036;
        public static int custom_progress_drawable = 2131231059;
        public static int ic_add_location = 2131231167;
        public static int ic_back = 2131231176;
        public static int ic_cdo_button = 2131231192;
        public static int ic_checkuncheck_radio = 2131231197;
        public static int ic_close = 2131231206;
        public static int ic_delete = 2131231211;
        public static int ic_done = 2131231216;
        public static int ic_dote = 2131231217;
        public static int ic_favorite = 2131231224;
        public static int ic_favorite_squre = 2131231225;
        public static int ic_fill_favorite = 2131231266;
        public static int ic_item_play = 2131231319;
        public static int ic_launcher_background = 2131231322;
        public static int ic_launcher_foreground = 2131231323;
        public static int ic_location = 2131231325;
        public static int ic_menu = 2131231332;
        public static int ic_next = 2131231345;
        public static int ic_pause = 2131231353;
        public static int ic_play = 2131231367;
        public static int ic_player_notplay = 2131231370;
        public static int ic_previous = 2131231373;
        public static int ic_rate_arrow = 2131231377;
        public static int ic_rate_fill = 2131231378;
        public static int ic_rate_five = 2131231379;
        public static int ic_rate_four = 2131231380;
        public static int ic_rate_one = 2131231381;
        public static int ic_rate_three = 2131231382;
        public static int ic_rate_top_bg = 2131231383;
        public static int ic_rate_tow = 2131231384;
        public static int ic_rate_unfill = 2131231385;
        public static int ic_record = 2131231386;
        public static int ic_record_notification = 2131231387;
        public static int ic_record_pause = 2131231388;
        public static int ic_sbs_done = 2131231394;
        public static int ic_sbs_effect = 2131231395;
        public static int ic_sbs_next = 2131231396;
        public static int ic_select_radio_btn = 2131231401;
        public static int ic_setting = 2131231406;
        public static int ic_splash_banner = 2131231414;
        public static int ic_splash_wave = 2131231415;
        public static int ic_stop_warn = 2131231419;
        public static int ic_top_aftercall = 2131231422;
        public static int ic_top_caller = 2131231423;
        public static int ic_top_overlay = 2131231424;
        public static int ic_unselect_radio_btn = 2131231428;
        public static int lang_bg_ads = 2131231444;
        public static int pausebtn = 2131231527;
        public static int playbtn = 2131231529;
        public static int seekbar = 2131231548;
        public static int seekbar_thumb = 2131231549;

        private drawable() {
        }
    }

    public static final class font {
        public static int plus_jakarta_sans_bold = 2131296260;
        public static int plus_jakarta_sans_medium = 2131296261;
        public static int plus_jakarta_sans_regular = 2131296262;
        public static int plus_jakarta_sans_semibold = 2131296263;
        public static int righteous_regular = 2131296264;
        public static int robotomono_bold = 2131296269;

        private font() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131361874;
        public static int ad_app_icon = 2131361875;
        public static int ad_body = 2131361877;
        public static int ad_call_to_action = 2131361878;
        public static int ad_headline = 2131361882;
        public static int anView = 2131361941;
        public static int audioRecordView = 2131361973;
        public static int bottom = 2131362000;
        public static int btnCancel = 2131362020;
        public static int btnDeleteSelected = 2131362021;
        public static int btnSave = 2131362022;
        public static int cbSelectRecording = 2131362048;
        public static int center = 2131362049;
        public static int clvBottom = 2131362089;
        public static int cslBody = 2131362133;
        public static int cslCenter = 2131362134;
        public static int cslHeader = 2131362135;
        public static int currentDate = 2131362136;
        public static int emptyView = 2131362240;
        public static int enbaleLable = 2131362243;
        public static int etAddTitle = 2131362254;
        public static int etRename = 2131362255;
        public static int flAds = 2131362366;
        public static int getNativeId2 = 2131362382;
        public static int getNative_id = 2131362383;
        public static int iDelete = 2131362411;
        public static int iInfo = 2131362412;
        public static int iOpenwith = 2131362413;
        public static int iRename = 2131362414;
        public static int iSetas = 2131362415;
        public static int iShare = 2131362416;
        public static int icApp = 2131362417;
        public static int imageView2 = 2131362426;
        public static int imageView3 = 2131362427;
        public static int img_next = 2131362435;
        public static int ivArrowRating = 2131362455;
        public static int ivBack = 2131362456;
        public static int ivClose = 2131362457;
        public static int ivFavorite = 2131362458;
        public static int ivItemPlay = 2131362459;
        public static int ivLocation = 2131362460;
        public static int ivMenu = 2131362461;
        public static int ivNotplay = 2131362462;
        public static int ivOverlayBanner = 2131362463;
        public static int ivPlayPause = 2131362464;
        public static int ivRatingIcon = 2131362465;
        public static int ivRecord = 2131362466;
        public static int ivRecordPause = 2131362467;
        public static int ivSetting = 2131362469;
        public static int lavNext = 2131362473;
        public static int lavSplash = 2131362474;
        public static int lavSplashlotti = 2131362475;
        public static int leftToRight = 2131362479;
        public static int linearLayout = 2131362490;
        public static int linearLayout2 = 2131362491;
        public static int linearLayout3 = 2131362492;
        public static int linearLayout4 = 2131362493;
        public static int linearLayout5 = 2131362494;
        public static int listView = 2131362496;
        public static int llAdView = 2131362503;
        public static int llAds = 2131362504;
        public static int llAudioTrack = 2131362505;
        public static int llBackward = 2131362506;
        public static int llCallSetting = 2131362507;
        public static int llContinueContainer = 2131362508;
        public static int llDetailContainer = 2131362509;
        public static int llFeedback = 2131362510;
        public static int llForward = 2131362511;
        public static int llInapp = 2131362512;
        public static int llItemRecording = 2131362513;
        public static int llLanguageItem = 2131362514;
        public static int llLanguages = 2131362515;
        public static int llLocationData = 2131362516;
        public static int llManageSbs = 2131362517;
        public static int llOverlay = 2131362518;
        public static int llPaused = 2131362519;
        public static int llPrivacyPolicy = 2131362520;
        public static int llPrivacyPolicyTermCondition = 2131362521;
        public static int llRateUs = 2131362522;
        public static int llRating = 2131362523;
        public static int llRecording = 2131362524;
        public static int llRestore = 2131362525;
        public static int llResume = 2131362526;
        public static int llShare = 2131362527;
        public static int llSubScription = 2131362528;
        public static int llTaptoContinue = 2131362529;
        public static int llTheme = 2131362530;
        public static int llTitle = 2131362531;
        public static int llTopBanner = 2131362532;
        public static int lltapfullscreenclick = 2131362533;
        public static int lout_bottom = 2131362537;
        public static int main = 2131362539;
        public static int progressBar = 2131362731;
        public static int radio_language_name = 2131362747;
        public static int rbDark = 2131362756;
        public static int rbGrpAudioTrack = 2131362757;
        public static int rbGrpTheme = 2131362758;
        public static int rbLanguage = 2131362759;
        public static int rbLight = 2131362760;
        public static int rbMono = 2131362761;
        public static int rbStereo = 2131362762;
        public static int rbSystemDefault = 2131362763;
        public static int recyclerView = 2131362767;
        public static int rightToLeft = 2131362802;
        public static int rly_AdsConsent = 2131362807;
        public static int rvRecordingList = 2131362810;
        public static int sbPlayer = 2131362816;
        public static int shimmerContainerNative = 2131362857;
        public static int simpleRatingBar = 2131362865;
        public static int stcCallOnOff = 2131362902;
        public static int switchAnimation = 2131362910;
        public static int textView = 2131362937;
        public static int textView2 = 2131362938;
        public static int textView3 = 2131362939;
        public static int textView4 = 2131362940;
        public static int textView5 = 2131362941;
        public static int topLayout = 2131362963;
        public static int tv1 = 2131362986;
        public static int tv2 = 2131362987;
        public static int tv3 = 2131362988;
        public static int tv4 = 2131362989;
        public static int tvAdsContainLable = 2131362990;
        public static int tvAftercall = 2131362991;
        public static int tvAppName = 2131362992;
        public static int tvAudioTrack = 2131362993;
        public static int tvCallSubTitle = 2131362994;
        public static int tvCallTitle = 2131362995;
        public static int tvContinue = 2131362996;
        public static int tvDelete = 2131362997;
        public static int tvDlgTitle = 2131362998;
        public static int tvDuration = 2131362999;
        public static int tvFreeVPI = 2131363000;
        public static int tvHomeTitle = 2131363001;
        public static int tvIsNew = 2131363002;
        public static int tvItemDayMonth = 2131363003;
        public static int tvItemDuration = 2131363004;
        public static int tvItemLocation = 2131363005;
        public static int tvItemTitle = 2131363006;
        public static int tvLangName = 2131363007;
        public static int tvLangPreview = 2131363008;
        public static int tvLanguageName = 2131363009;
        public static int tvLocation = 2131363010;
        public static int tvMaxDuration = 2131363011;
        public static int tvMinDuration = 2131363012;
        public static int tvMineType = 2131363013;
        public static int tvName = 2131363014;
        public static int tvNoFavorite = 2131363015;
        public static int tvNoRecord = 2131363016;
        public static int tvOverlay = 2131363017;
        public static int tvOverlayAfterCall = 2131363018;
        public static int tvPath = 2131363019;
        public static int tvPlayTitle = 2131363020;
        public static int tvRateUs = 2131363021;
        public static int tvRatingSubTitel = 2131363022;
        public static int tvRatingTitel = 2131363023;
        public static int tvRestore = 2131363024;
        public static int tvResume = 2131363025;
        public static int tvSave = 2131363026;
        public static int tvSbsPrivacyPolicy = 2131363027;
        public static int tvSbsTermCondition = 2131363028;
        public static int tvSbsTitle = 2131363029;
        public static int tvSectionHeader = 2131363030;
        public static int tvSize = 2131363031;
        public static int tvSubTitle = 2131363032;
        public static int tvText = 2131363033;
        public static int tvTheme = 2131363034;
        public static int tvTimeTitle = 2131363035;
        public static int tvTimer = 2131363036;
        public static int tvTrack = 2131363037;
        public static int tvTryLimitedVersion = 2131363038;
        public static int tvVersion = 2131363039;
        public static int tvVoicerecorderpro = 2131363040;
        public static int tvYearlyPrice = 2131363041;
        public static int txtLoadingAd = 2131363045;
        public static int txt_pravicy = 2131363050;
        public static int view = 2131363062;
        public static int view2 = 2131363063;
        public static int visualizer = 2131363075;
        public static int vvCenter = 2131363076;
        public static int waveformSeekBar = 2131363078;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_after_call = 2131558429;
        public static int activity_caller_permission = 2131558430;
        public static int activity_favorite = 2131558432;
        public static int activity_language = 2131558433;
        public static int activity_main = 2131558434;
        public static int activity_overlay = 2131558437;
        public static int activity_player = 2131558438;
        public static int activity_pop_up = 2131558439;
        public static int activity_recording = 2131558440;
        public static int activity_recover = 2131558441;
        public static int activity_setting = 2131558442;
        public static int activity_splash = 2131558443;
        public static int activity_subscription = 2131558444;
        public static int custom_native_admod_medium = 2131558464;
        public static int dlg_audio_track = 2131558516;
        public static int dlg_choose_theme = 2131558517;
        public static int dlg_goto_setting = 2131558518;
        public static int dlg_goto_setting_micro_audio = 2131558519;
        public static int dlg_information = 2131558520;
        public static int dlg_language = 2131558521;
        public static int dlg_rename = 2131558522;
        public static int dlg_splash_back = 2131558523;
        public static int dlg_storage_full = 2131558524;
        public static int feedback_dialog = 2131558539;
        public static int item_language = 2131558560;
        public static int item_language_dialog = 2131558561;
        public static int item_recoring = 2131558564;
        public static int item_recover = 2131558565;
        public static int progress_dialog = 2131558666;
        public static int sectionheader = 2131558670;

        private layout() {
        }
    }

    public static final class menu {
        public static int popup_menu = 2131689479;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755020;
        public static int ic_launcher_foreground = 2131755021;
        public static int ic_launcher_round = 2131755022;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int button_animation = 2131886083;
        public static int button_animation_changes = 2131886084;
        public static int on_off_animation = 2131886091;
        public static int sample = 2131886092;
        public static int sbs_gift = 2131886093;
        public static int sbs_right_arrow = 2131886094;
        public static int vr_splash_anim = 2131886095;

        private raw() {
        }
    }

    public static final class string {
        public static int FEEDBACK = 2131951617;
        public static int _100_free_during_trial = 2131951620;
        public static int _1_open_settings = 2131951621;
        public static int _1_tap_permissions = 2131951622;
        public static int _2_tap_permissions = 2131951623;
        public static int _3_find_audio_files = 2131951624;
        public static int _3_find_microphone = 2131951625;
        public static int _3_find_microphone_and_audio_files = 2131951626;
        public static int _3_find_microphone_and_audio_files_notification = 2131951627;
        public static int _3_find_notifications = 2131951628;
        public static int _for_3_days = 2131951629;
        public static int accept_policy = 2131951662;
        public static int accessibility_service_description = 2131951664;
        public static int add_location = 2131951670;
        public static int add_title = 2131951674;
        public static int admob_app_id = 2131951678;
        public static int ads_consent = 2131951679;
        public static int after_call = 2131951680;
        public static int after_subtitle = 2131951681;
        public static int agree_amp_continue = 2131951682;
        public static int allow = 2131951741;
        public static int allow_access = 2131951742;
        public static int allow_display_over_other_apps = 2131951746;
        public static int app_name = 2131951771;
        public static int app_namewithhash = 2131951772;
        public static int app_widget_description = 2131951775;
        public static int applovin_sdk_key = 2131951788;
        public static int audio_files = 2131951801;
        public static int audio_recording = 2131951805;
        public static int audio_recording_notifications = 2131951806;
        public static int audio_track = 2131951807;
        public static int awesome = 2131951818;
        public static int call_permission_required = 2131951862;
        public static int call_settings = 2131951864;
        public static int cancel = 2131951869;
        public static int cancel_anytime_by_one_click = 2131951870;
        public static int choose_allow = 2131951888;
        public static int choose_allow_main = 2131951889;
        public static int choose_theme = 2131951893;
        public static int close = 2131951899;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951904;
        public static int continues = 2131951938;
        public static int dark = 2131951972;
        public static int delete = 2131951987;
        public static int deleteMessage = 2131951988;
        public static int delete_recording_message = 2131951989;
        public static int delete_recording_title = 2131951990;
        public static int deleterecording = 2131951991;
        public static int deny = 2131951995;
        public static int discardrecording = 2131952007;
        public static int draw_over_other_apps_is = 2131952018;
        public static int duration = 2131952021;
        public static int english = 2131952040;
        public static int enter_new_name = 2131952041;
        public static int enter_the_name_of_the_file = 2131952044;
        public static int favourites = 2131952157;
        public static int feedback = 2131952163;
        public static int fetching = 2131952164;
        public static int file_name_connot_be_empty = 2131952170;
        public static int file_path = 2131952172;
        public static int fileinfo = 2131952174;
        public static int find_phone_call = 2131952190;
        public static int find_the_app = 2131952191;
        public static int five_star = 2131952216;
        public static int four_star = 2131952227;
        public static int free_vip = 2131952228;
        public static int gcm_defaultSenderId = 2131952235;
        public static int general = 2131952236;
        public static int go_ad_free = 2131952253;
        public static int go_to_settings = 2131952254;
        public static int google_api_key = 2131952255;
        public static int google_app_id = 2131952256;
        public static int google_crash_reporting_api_key = 2131952257;
        public static int google_storage_bucket = 2131952258;
        public static int grant = 2131952260;
        public static int great = 2131952262;
        public static int idle = 2131952284;
        public static int in_app = 2131952292;
        public static int info = 2131952312;
        public static int internet_conn = 2131952318;
        public static int itemSelected = 2131952327;
        public static int languages = 2131952348;
        public static int leavingthis = 2131952357;
        public static int light = 2131952360;
        public static int loading = 2131952364;
        public static int loading_ad = 2131952365;
        public static int manage_call_screen = 2131952454;
        public static int manage_subscription = 2131952457;
        public static int microphone = 2131952495;
        public static int mine_type = 2131952498;
        public static int mircro_audio_permission_required = 2131952501;
        public static int mono = 2131952507;
        public static int msg_splash_back = 2131952523;
        public static int name = 2131952592;
        public static int no = 2131952602;
        public static int no_application_found_to_open_the_link = 2131952605;
        public static int no_favorite = 2131952614;
        public static int no_purchases_found_to_restore = 2131952623;
        public static int no_web_browser_found_to_open_the_link = 2131952629;
        public static int not_enough_space_to_continue = 2131952632;
        public static int notifications = 2131952642;
        public static int offline_notification_text = 2131952660;
        public static int ohno = 2131952667;
        public static int ok = 2131952668;
        public static int one = 2131952670;
        public static int one_star = 2131952671;
        public static int open_settings_then = 2131952673;
        public static int open_with = 2131952675;
        public static int other = 2131952676;
        public static int overlay_detail = 2131952683;
        public static int overlay_permission = 2131952684;
        public static int overlay_subtitle = 2131952685;
        public static int paused = 2131952705;
        public static int permission_require = 2131952715;
        public static int permission_required = 2131952716;
        public static int permission_required_to_use_the_nrecording_app = 2131952717;
        public static int permissions = 2131952718;
        public static int phone_call = 2131952719;
        public static int please_give_rating = 2131952735;
        public static int please_grant_write_permission_in_the_app_settings = 2131952736;
        public static int please_wait = 2131952738;
        public static int policy_pravicy = 2131952739;
        public static int privacy_policy = 2131952747;
        public static int privacy_subtitile = 2131952748;
        public static int privacypolicy = 2131952749;
        public static int pro = 2131952751;
        public static int project_id = 2131952756;
        public static int purchases_restored_successfully = 2131952762;
        public static int rate_on_console = 2131952768;
        public static int rate_us = 2131952770;
        public static int rationalidalog = 2131952772;
        public static int read_our = 2131952775;
        public static int record_respectfully_around_others = 2131952778;
        public static int recording = 2131952780;
        public static int recording_in_progress = 2131952781;
        public static int recording_in_progresss = 2131952782;
        public static int recording_paused = 2131952783;
        public static int remove_all_ads = 2131952796;
        public static int rename = 2131952801;
        public static int restore = 2131952822;
        public static int resume = 2131952827;
        public static int save = 2131952850;
        public static int select_language = 2131952891;
        public static int set_as = 2131952901;
        public static int settingdialog = 2131952903;
        public static int settings = 2131952904;
        public static int share = 2131952908;
        public static int share_text = 2131952910;
        public static int showing_ads = 2131952922;
        public static int size = 2131952946;
        public static int stereo = 2131952974;
        public static int stop = 2131952978;
        public static int stoprecording = 2131952981;
        public static int storage = 2131952982;
        public static int system_default = 2131952994;
        public static int tap_to_active = 2131953002;
        public static int tap_to_continue = 2131953003;
        public static int termandcondition = 2131953008;
        public static int thanks = 2131953014;
        public static int thebestwecanget = 2131953015;
        public static int theme = 2131953016;
        public static int this_process_may_contain_ads = 2131953019;
        public static int three_star = 2131953021;
        public static int to_start_recording_please = 2131953035;
        public static int toast_msg_capture_and_share_your_voice_recordings_instantly = 2131953036;
        public static int toast_msg_deleted = 2131953037;
        public static int toast_msg_error_file_not_found = 2131953038;
        public static int toast_msg_failed_to_insert_media_file = 2131953039;
        public static int toast_msg_failed_to_set_ringtone_error = 2131953040;
        public static int toast_msg_mp3_file_does_not_exist = 2131953041;
        public static int toast_msg_no_application_found_to_open_the_link = 2131953042;
        public static int toast_msg_no_apps_available_to_share_the_audio_file = 2131953043;
        public static int toast_msg_no_music_player_found = 2131953044;
        public static int toast_msg_no_web_browser_found_to_open_the_link = 2131953045;
        public static int toast_msg_not_delete = 2131953046;
        public static int toast_msg_permissions_denied = 2131953047;
        public static int toast_msg_ringtone_set_successfully = 2131953048;
        public static int toast_msg_voice_file_not_found = 2131953049;
        public static int tow_star = 2131953056;
        public static int trylimitedversion = 2131953152;
        public static int two = 2131953156;
        public static int unlimited_access_all_features = 2131953171;
        public static int voice_recorder = 2131953213;
        public static int we_promise_that = 2131953217;
        public static int welcome_to_the_nvoice_recorder = 2131953226;
        public static int what_is = 2131953227;
        public static int what_is_after_call = 2131953228;
        public static int why_do_we_need_these_permissions = 2131953232;
        public static int write_permission_requird = 2131953272;
        public static int write_required_title = 2131953274;
        public static int year_auto_renews_cancel_anytime = 2131953283;
        public static int yes = 2131953284;
        public static int yourrecording = 2131953287;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_TransparentWindow = 2132017545;
        public static int CustomAlertDialogMessage = 2132017858;
        public static int CustomAlertDialogTitle = 2132017859;
        public static int DialogMessageTextAppearance = 2132017863;
        public static int MaterialAlertDialog = 2132017905;
        public static int MaterialBottomSheetDialog = 2132017928;
        public static int MyAlertDialogStyle2 = 2132017933;
        public static int OverlayActivityTheme = 2132017944;
        public static int PopupMenu = 2132017961;
        public static int SplashScreenTheme = 2132018056;
        public static int SubscriptionAcitivityTheme = 2132018059;
        public static int Theme_AggrementApp = 2132018189;
        public static int Theme_Transparent = 2132018297;
        public static int Theme_VoiceRecorder = 2132018298;
        public static int etColor = 2132018850;

        private style() {
        }
    }

    public static final class styleable {
        public static int AudioRecordView_chunkAlignTo = 0;
        public static int AudioRecordView_chunkColor = 1;
        public static int AudioRecordView_chunkMaxHeight = 2;
        public static int AudioRecordView_chunkMinHeight = 3;
        public static int AudioRecordView_chunkRoundedCorners = 4;
        public static int AudioRecordView_chunkSoftTransition = 5;
        public static int AudioRecordView_chunkSpace = 6;
        public static int AudioRecordView_chunkWidth = 7;
        public static int AudioRecordView_direction = 8;
        public static int BaseVisualizer_avColor = 0;
        public static int BaseVisualizer_avDensity = 1;
        public static int BaseVisualizer_avGravity = 2;
        public static int BaseVisualizer_avSpeed = 3;
        public static int BaseVisualizer_avType = 4;
        public static int BaseVisualizer_avWidth = 5;
        public static int SoundVisualizerBarView_stateNonPlayingColor = 0;
        public static int SoundVisualizerBarView_statePlayingColor = 1;
        public static int[] AudioRecordView = {R.attr.chunkAlignTo, R.attr.chunkColor, R.attr.chunkMaxHeight, R.attr.chunkMinHeight, R.attr.chunkRoundedCorners, R.attr.chunkSoftTransition, R.attr.chunkSpace, R.attr.chunkWidth, R.attr.direction};
        public static int[] BaseVisualizer = {R.attr.avColor, R.attr.avDensity, R.attr.avGravity, R.attr.avSpeed, R.attr.avType, R.attr.avWidth};
        public static int[] SoundVisualizerBarView = {R.attr.stateNonPlayingColor, R.attr.statePlayingColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_provider_paths = 2132148227;

        private xml() {
        }
    }
}
