/*
 * Holds int constants in the packed form Android uses for resource IDs (0xPPTTEEEE: package byte,
 * type byte, 16-bit entry index), for use as view IDs and view-tag keys. Each field is a public
 * static final int with a literal initializer, so Java treats it as a constant variable. The
 * compiler copies the number into every class that reads the field, and the field can serve as a
 * switch case label. The class holds no mutable state and has no methods, and the private
 * constructor blocks instances. Declaration order follows neither value nor name throughout.
 */
package com.h3c.magic.commonres;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * callers only read its static fields. Because the fields are compile-time constants, editing a
 * value here does not change classes already compiled against the old number until they are
 * recompiled.
 */
public final class R$id {
    /**
     * Worked decode of one value: 2131230723 is 0x7F080003, since 0x7F000000 is 2130706432 and
     * 0x00080000 is 524288, which sum to 2131230720, and 3 is added to that. Every value in this
     * class lies between 2131230721 and 2131232939, so each has the same upper 16 bits 0x7F08. The
     * difference between two fields is therefore the difference of their entry indices.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230723;
    public static final int BaseQuickAdapter_dragging_support = 2131230724;
    public static final int BaseQuickAdapter_swiping_support = 2131230725;
    public static final int BaseQuickAdapter_viewholder_support = 2131230726;
    /**
     * BOTTOM_END (2131230721) is smaller than the four fields declared above it, which begin at
     * 2131230723. Numeric order here does not follow declaration order, so code must not assume
     * that a later field holds a larger ID.
     */
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * MatchLayout (2131230732) and NO_DEBUG (2131230733) are consecutive numbers but are declared
     * hundreds of fields apart. Values from the second run that starts at NO_DEBUG fill gaps
     * between values of this first run.
     */
    public static final int MatchLayout = 2131230732;
    /**
     * Java names are case-sensitive, so Scale (2131230739) and scale (2131232162 further down) are
     * two separate constants with unrelated values. Choosing the wrong one refers to a different
     * view or tag, and no compile error results. Translate is a single field with no lowercase
     * partner in this class.
     */
    public static final int Scale = 2131230739;
    public static final int SHOW_ALL = 2131230735;
    public static final int SHOW_PATH = 2131230736;
    public static final int SHOW_PROGRESS = 2131230737;
    public static final int TOP_END = 2131230740;
    public static final int TOP_START = 2131230741;
    public static final int Translate = 2131230742;
    /**
     * The lowercase names of this run start at 2131230759. The values from 2131230743 up to it are
     * either held by fields of the second run, such as about_agreement at 2131230743, or held by
     * no field here at all, as with 2131230746. The range is not contiguous, so no ID can be found
     * by counting from another field.
     */
    public static final int accelerate = 2131230759;
    public static final int accessibility_action_clickable_span = 2131230789;
    /**
     * The numeric suffix does not map arithmetically to the ID. Values follow the text order of
     * the suffix, so _0 is 2131230790, _1 is 2131230791 and _10 is 2131230792, while _2 is
     * 2131230802. Adding n to _0 gives the right field only for n of 0 or 1. For n = 2 it yields
     * 2131230792, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131230790;
    public static final int accessibility_custom_action_1 = 2131230791;
    public static final int accessibility_custom_action_10 = 2131230792;
    public static final int accessibility_custom_action_11 = 2131230793;
    public static final int accessibility_custom_action_12 = 2131230794;
    public static final int accessibility_custom_action_13 = 2131230795;
    public static final int accessibility_custom_action_14 = 2131230796;
    public static final int accessibility_custom_action_15 = 2131230797;
    public static final int accessibility_custom_action_16 = 2131230798;
    public static final int accessibility_custom_action_17 = 2131230799;
    public static final int accessibility_custom_action_18 = 2131230800;
    public static final int accessibility_custom_action_19 = 2131230801;
    public static final int accessibility_custom_action_2 = 2131230802;
    public static final int accessibility_custom_action_20 = 2131230803;
    public static final int accessibility_custom_action_21 = 2131230804;
    public static final int accessibility_custom_action_22 = 2131230805;
    public static final int accessibility_custom_action_23 = 2131230806;
    public static final int accessibility_custom_action_24 = 2131230807;
    public static final int accessibility_custom_action_25 = 2131230808;
    public static final int accessibility_custom_action_26 = 2131230809;
    public static final int accessibility_custom_action_27 = 2131230810;
    public static final int accessibility_custom_action_28 = 2131230811;
    public static final int accessibility_custom_action_29 = 2131230812;
    public static final int accessibility_custom_action_3 = 2131230813;
    public static final int accessibility_custom_action_30 = 2131230814;
    public static final int accessibility_custom_action_31 = 2131230815;
    public static final int accessibility_custom_action_4 = 2131230816;
    public static final int accessibility_custom_action_5 = 2131230817;
    public static final int accessibility_custom_action_6 = 2131230818;
    public static final int accessibility_custom_action_7 = 2131230819;
    public static final int accessibility_custom_action_8 = 2131230820;
    public static final int accessibility_custom_action_9 = 2131230821;
    /**
     * The action_* fields run from 2131230822 to 2131230840 with one value each and no gaps. They
     * are independent keys, and nothing in this class groups them beyond their names.
     */
    public static final int action0 = 2131230822;
    public static final int action_bar = 2131230823;
    public static final int action_bar_activity_content = 2131230824;
    public static final int action_bar_container = 2131230825;
    public static final int action_bar_root = 2131230826;
    public static final int action_bar_spinner = 2131230827;
    public static final int action_bar_subtitle = 2131230828;
    public static final int action_bar_title = 2131230829;
    public static final int action_container = 2131230830;
    public static final int action_context_bar = 2131230831;
    public static final int action_divider = 2131230832;
    public static final int action_image = 2131230833;
    public static final int action_menu_divider = 2131230834;
    public static final int action_menu_presenter = 2131230835;
    public static final int action_mode_bar = 2131230836;
    public static final int action_mode_bar_stub = 2131230837;
    public static final int action_mode_close_button = 2131230838;
    public static final int action_text = 2131230839;
    public static final int actions = 2131230840;
    public static final int activity_chooser_view_content = 2131230841;
    public static final int add = 2131230842;
    public static final int alertTitle = 2131230868;
    public static final int aligned = 2131230869;
    public static final int always = 2131230871;
    /**
     * allow_connect_device_cell_0 holds 2131230889. The next two values, 2131230890 and
     * 2131230891, belong to android_device_home_equipment_maintenance_btn and
     * android_device_home_game_acceleration_btn, which are declared in the second run. Fields that
     * share a name prefix are therefore spread over both runs.
     */
    public static final int android_device_home_allow_connect_device_cell_0 = 2131230889;
    /**
     * The 28 fields game_0 through game_27 fill exactly 2131230892 to 2131230919, because 919 -
     * 892 + 1 = 28. Within the block they are ordered by suffix text: _0, _1, _10 to _19, _2, _20
     * to _27, then _3 to _9. Worked example: _5 is 2131230915, while 2131230892 + 5 = 2131230897
     * is _13.
     */
    public static final int android_device_home_game_acceleration_game_0 = 2131230892;
    public static final int android_device_home_game_acceleration_game_1 = 2131230893;
    public static final int android_device_home_game_acceleration_game_10 = 2131230894;
    public static final int android_device_home_game_acceleration_game_11 = 2131230895;
    public static final int android_device_home_game_acceleration_game_12 = 2131230896;
    public static final int android_device_home_game_acceleration_game_13 = 2131230897;
    public static final int android_device_home_game_acceleration_game_14 = 2131230898;
    public static final int android_device_home_game_acceleration_game_15 = 2131230899;
    public static final int android_device_home_game_acceleration_game_16 = 2131230900;
    public static final int android_device_home_game_acceleration_game_17 = 2131230901;
    public static final int android_device_home_game_acceleration_game_18 = 2131230902;
    public static final int android_device_home_game_acceleration_game_19 = 2131230903;
    public static final int android_device_home_game_acceleration_game_2 = 2131230904;
    public static final int android_device_home_game_acceleration_game_20 = 2131230905;
    public static final int android_device_home_game_acceleration_game_21 = 2131230906;
    public static final int android_device_home_game_acceleration_game_22 = 2131230907;
    public static final int android_device_home_game_acceleration_game_23 = 2131230908;
    public static final int android_device_home_game_acceleration_game_24 = 2131230909;
    public static final int android_device_home_game_acceleration_game_25 = 2131230910;
    public static final int android_device_home_game_acceleration_game_26 = 2131230911;
    public static final int android_device_home_game_acceleration_game_27 = 2131230912;
    public static final int android_device_home_game_acceleration_game_3 = 2131230913;
    public static final int android_device_home_game_acceleration_game_4 = 2131230914;
    /**
     * Because _9 is last in text order, it takes the block's top value 2131230919. _8 is
     * 2131230918, so only the single-digit tail _3 to _9 is consecutive in both suffix and value.
     */
    public static final int android_device_home_game_acceleration_game_5 = 2131230915;
    public static final int android_device_home_game_acceleration_game_6 = 2131230916;
    public static final int android_device_home_game_acceleration_game_7 = 2131230917;
    public static final int android_device_home_game_acceleration_game_8 = 2131230918;
    public static final int android_device_home_game_acceleration_game_9 = 2131230919;
    /**
     * animateToEnd and animateToStart take 2131230925 and 2131230926, directly after
     * android_device_home_wifi_strength_btn (2131230924) from the second run. This is another
     * point where the two runs meet in number.
     */
    public static final int animateToEnd = 2131230925;
    public static final int animateToStart = 2131230926;
    public static final int asConfigured = 2131230939;
    public static final int async = 2131230940;
    public static final int auto = 2131230956;
    public static final int autoComplete = 2131230957;
    public static final int autoCompleteToEnd = 2131230958;
    public static final int autoCompleteToStart = 2131230959;
    public static final int automatic = 2131230961;
    public static final int barrier = 2131230968;
    public static final int baseline = 2131230969;
    public static final int beginning = 2131230971;
    public static final int blocking = 2131230981;
    public static final int bottom = 2131230982;
    public static final int bottom_bar = 2131230984;
    public static final int bounce = 2131230994;
    public static final int btn_back = 2131230997;
    public static final int btn_del = 2131231001;
    public static final int btn_dir = 2131231005;
    public static final int btn_ok = 2131231013;
    public static final int btn_preview = 2131231014;
    public static final int btn_show_origin = 2131231020;
    public static final int buttonPanel = 2131231023;
    public static final int camera = 2131231031;
    public static final int cancel_action = 2131231032;
    public static final int cancel_button = 2131231033;
    public static final int cb_check = 2131231036;
    public static final int cb_origin = 2131231040;
    /**
     * center and centerCrop are consecutive (2131231052 and 2131231053). Any two fields compare by
     * int equality, and distinct names here carry distinct numbers even where one name is a prefix
     * of another.
     */
    public static final int center = 2131231052;
    public static final int centerCrop = 2131231053;
    public static final int chain = 2131231056;
    public static final int checkable = 2131231062;
    public static final int checkbox = 2131231065;
    public static final int checked = 2131231066;
    public static final int chip = 2131231070;
    /**
     * chip1, chip2 and chip3 follow chip (2131231070) as 2131231071 to 2131231073. With
     * single-digit suffixes, chip + n gives chipN for n from 1 to 3 only.
     */
    public static final int chip1 = 2131231071;
    public static final int chip2 = 2131231072;
    public static final int chip3 = 2131231073;
    public static final int chip_group = 2131231074;
    public static final int chronometer = 2131231076;
    public static final int circle = 2131231078;
    public static final int circle_center = 2131231079;
    public static final int clear_text = 2131231081;
    public static final int clockwise = 2131231084;
    public static final int collapseActionView = 2131231087;
    public static final int confirm_button = 2131231089;
    public static final int container = 2131231091;
    public static final int content = 2131231093;
    public static final int contentPanel = 2131231094;
    public static final int contiguous = 2131231095;
    public static final int coordinator = 2131231096;
    public static final int cos = 2131231098;
    public static final int counterclockwise = 2131231100;
    public static final int custom = 2131231103;
    public static final int customPanel = 2131231104;
    public static final int cut = 2131231105;
    public static final int cv_crop_image = 2131231106;
    public static final int date_picker_actions = 2131231107;
    public static final int decelerate = 2131231109;
    public static final int decelerateAndComplete = 2131231110;
    public static final int decor_content_parent = 2131231111;
    public static final int default_activity_button = 2131231112;
    public static final int deltaRelative = 2131231113;
    public static final int design_bottom_sheet = 2131231114;
    public static final int design_menu_item_action_area = 2131231115;
    public static final int design_menu_item_action_area_stub = 2131231116;
    public static final int design_menu_item_text = 2131231117;
    public static final int design_navigation_view = 2131231118;
    public static final int dialog_button = 2131231175;
    public static final int disableHome = 2131231188;
    public static final int disjoint = 2131231191;
    public static final int dragDown = 2131231217;
    public static final int dragEnd = 2131231218;
    public static final int dragLeft = 2131231219;
    public static final int dragRight = 2131231220;
    public static final int dragStart = 2131231221;
    public static final int dragUp = 2131231222;
    public static final int dropdown_menu = 2131231223;
    public static final int easeIn = 2131231224;
    public static final int easeInOut = 2131231225;
    public static final int easeOut = 2131231226;
    public static final int edit_query = 2131231253;
    public static final int elastic = 2131231254;
    public static final int enable_service_text = 2131231255;
    public static final int end = 2131231257;
    public static final int endToStart = 2131231258;
    public static final int end_padder = 2131231259;
    public static final int expand_activities_button = 2131231283;
    public static final int expanded_menu = 2131231284;
    public static final int fade = 2131231288;
    public static final int fill = 2131231295;
    public static final int filled = 2131231298;
    public static final int fingerDragHelper = 2131231299;
    public static final int fitCenter = 2131231304;
    public static final int fitXY = 2131231306;
    public static final int fixed = 2131231307;
    /**
     * FixedBehind (2131230729) and FixedFront (2131230730) are declared among the lowercase f
     * names, yet their values sit inside the uppercase block that runs from 2131230721 to
     * 2131230742. This run places names without regard to case, while the numbers put uppercase
     * names first.
     */
    public static final int FixedBehind = 2131230729;
    public static final int FixedFront = 2131230730;
    public static final int flip = 2131231310;
    public static final int floating = 2131231311;
    public static final int fm_center_progress_container = 2131231312;
    public static final int fm_image_show_origin_container = 2131231313;
    public static final int footer_bar = 2131231314;
    public static final int forever = 2131231315;
    public static final int ghost_view = 2131231327;
    public static final int ghost_view_holder = 2131231328;
    public static final int gif_view = 2131231329;
    public static final int glide_custom_view_target_tag = 2131231330;
    public static final int gone = 2131231331;
    public static final int gridview = 2131231335;
    public static final int group_divider = 2131231336;
    public static final int guideline = 2131231348;
    public static final int hardware = 2131231349;
    public static final int header_save_iv = 2131231369;
    public static final int height = 2131231371;
    public static final int home = 2131231373;
    public static final int homeAsUp = 2131231374;
    public static final int honorRequest = 2131231380;
    public static final int icon = 2131231382;
    public static final int icon_group = 2131231386;
    /**
     * When one of these fields is passed as the key to View.setTag(int, Object), Android requires
     * the key's top byte to be at least 2 and throws IllegalArgumentException otherwise.
     * 2131231387 >>> 24 is 0x7F (127), so every value in this class meets that rule.
     */
    public static final int id_tag_autolayout_margin = 2131231387;
    public static final int id_tag_autolayout_padding = 2131231388;
    public static final int id_tag_autolayout_size = 2131231389;
    public static final int ifRoom = 2131231390;
    public static final int ignore = 2131231391;
    public static final int ignoreRequest = 2131231392;
    public static final int image = 2131231394;
    public static final int imgCloseButton = 2131231395;
    public static final int img_download = 2131231397;
    public static final int indicator_container = 2131231402;
    public static final int info = 2131231403;
    public static final int invisible = 2131231404;
    public static final int inward = 2131231405;
    public static final int italic = 2131231406;
    public static final int item_btn_devselect_alert = 2131231415;
    public static final int item_btn_devselect_tag_support = 2131231417;
    public static final int item_btn_devselect_tag_unsupport = 2131231418;
    public static final int item_line = 2131231443;
    public static final int item_root_layout = 2131231459;
    /**
     * item_touch_helper_previous_elevation (2131231474) differs by one from item_tv (2131231475).
     * Adjacent values carry no link in meaning, so a range check over IDs would mix unrelated
     * names.
     */
    public static final int item_touch_helper_previous_elevation = 2131231474;
    public static final int item_tv = 2131231475;
    public static final int item_tv_devselect_sn = 2131231480;
    public static final int iv_cover = 2131231506;
    public static final int iv_folder_check = 2131231518;
    public static final int iv_thumb = 2131231548;
    public static final int jumpToEnd = 2131231554;
    public static final int jumpToStart = 2131231555;
    public static final int labelGroup = 2131231560;
    public static final int labeled = 2131231561;
    public static final int largeLabel = 2131231562;
    public static final int layout = 2131231565;
    public static final int left = 2131231569;
    public static final int leftToRight = 2131231570;
    public static final int line1 = 2131231571;
    public static final int line3 = 2131231572;
    public static final int linear = 2131231574;
    public static final int linear_wheel = 2131231575;
    public static final int listMode = 2131231576;
    public static final int listView = 2131231577;
    public static final int list_item = 2131231578;
    /**
     * The three load_more_* fields are consecutive (2131231667 to 2131231669) and are followed
     * directly by loading, loading_progress and loading_text (2131231670 to 2131231672). Six
     * related names thus share one contiguous block.
     */
    public static final int load_more_load_end_view = 2131231667;
    public static final int load_more_load_fail_view = 2131231668;
    public static final int load_more_loading_view = 2131231669;
    public static final int loading = 2131231670;
    public static final int loading_progress = 2131231671;
    public static final int loading_text = 2131231672;
    public static final int lottie_layer_name = 2131231751;
    public static final int margin = 2131231756;
    public static final int marginBottom = 2131231757;
    public static final int marginLeft = 2131231758;
    public static final int marginRight = 2131231759;
    public static final int marginTop = 2131231760;
    public static final int mask = 2131231761;
    public static final int masked = 2131231762;
    public static final int masker = 2131231763;
    public static final int material_clock_display = 2131231764;
    public static final int material_clock_face = 2131231765;
    public static final int material_clock_hand = 2131231766;
    public static final int material_clock_period_am_button = 2131231767;
    public static final int material_clock_period_pm_button = 2131231768;
    public static final int material_clock_period_toggle = 2131231769;
    public static final int material_hour_text_input = 2131231770;
    public static final int material_hour_tv = 2131231771;
    public static final int material_label = 2131231772;
    public static final int material_minute_text_input = 2131231773;
    public static final int material_minute_tv = 2131231774;
    public static final int material_textinput_timepicker = 2131231775;
    public static final int material_timepicker_cancel_button = 2131231776;
    public static final int material_timepicker_container = 2131231777;
    public static final int material_timepicker_edit_text = 2131231778;
    public static final int material_timepicker_mode_button = 2131231779;
    public static final int material_timepicker_ok_button = 2131231780;
    public static final int material_timepicker_view = 2131231781;
    public static final int material_value_index = 2131231782;
    public static final int maxHeight = 2131231783;
    public static final int maxWidth = 2131231784;
    public static final int media_actions = 2131231785;
    public static final int message = 2131231792;
    public static final int middle = 2131231807;
    public static final int minHeight = 2131231808;
    public static final int minWidth = 2131231809;
    public static final int mini = 2131231810;
    public static final int month_grid = 2131231813;
    public static final int month_navigation_bar = 2131231814;
    public static final int month_navigation_fragment_toggle = 2131231815;
    public static final int month_navigation_next = 2131231816;
    public static final int month_navigation_previous = 2131231817;
    public static final int month_title = 2131231818;
    public static final int motion_base = 2131231821;
    /**
     * The mtrl_* fields run without gaps from 2131231824 to 2131231846, in the text order of their
     * names.
     */
    public static final int mtrl_anchor_parent = 2131231824;
    public static final int mtrl_calendar_day_selector_frame = 2131231825;
    public static final int mtrl_calendar_days_of_week = 2131231826;
    public static final int mtrl_calendar_frame = 2131231827;
    public static final int mtrl_calendar_main_pane = 2131231828;
    public static final int mtrl_calendar_months = 2131231829;
    public static final int mtrl_calendar_selection_frame = 2131231830;
    public static final int mtrl_calendar_text_input_frame = 2131231831;
    public static final int mtrl_calendar_year_selector_frame = 2131231832;
    public static final int mtrl_card_checked_layer_id = 2131231833;
    public static final int mtrl_child_content_container = 2131231834;
    public static final int mtrl_internal_children_alpha_tag = 2131231835;
    public static final int mtrl_motion_snapshot_view = 2131231836;
    public static final int mtrl_picker_fullscreen = 2131231837;
    public static final int mtrl_picker_header = 2131231838;
    public static final int mtrl_picker_header_selection_text = 2131231839;
    public static final int mtrl_picker_header_title_and_selection = 2131231840;
    public static final int mtrl_picker_header_toggle = 2131231841;
    public static final int mtrl_picker_text_input_date = 2131231842;
    public static final int mtrl_picker_text_input_range_end = 2131231843;
    public static final int mtrl_picker_text_input_range_start = 2131231844;
    public static final int mtrl_picker_title_text = 2131231845;
    public static final int mtrl_view_tag_bottom_padding = 2131231846;
    public static final int multiply = 2131231847;
    public static final int navigation_header_container = 2131231868;
    public static final int never = 2131231877;
    public static final int none = 2131231880;
    public static final int normal = 2131231881;
    public static final int notification_background = 2131231882;
    public static final int notification_main_column = 2131231883;
    public static final int notification_main_column_container = 2131231884;
    /**
     * np__decrement, np__increment and np__numberpicker_input keep their double underscore as part
     * of the Java name. They hold 2131231885 to 2131231887.
     */
    public static final int np__decrement = 2131231885;
    public static final int np__increment = 2131231886;
    public static final int np__numberpicker_input = 2131231887;
    public static final int off = 2131231889;
    public static final int on = 2131231890;
    public static final int outline = 2131231893;
    public static final int outward = 2131231894;
    public static final int packed = 2131231895;
    public static final int padding = 2131231896;
    public static final int paddingBottom = 2131231897;
    public static final int paddingLeft = 2131231898;
    public static final int paddingRight = 2131231899;
    public static final int paddingTop = 2131231900;
    public static final int parallax = 2131231901;
    public static final int parent = 2131231902;
    public static final int parentPanel = 2131231903;
    public static final int parentRelative = 2131231904;
    public static final int parent_matrix = 2131231905;
    public static final int password_toggle = 2131231906;
    public static final int path = 2131231907;
    public static final int pathRelative = 2131231908;
    public static final int percent = 2131231917;
    public static final int photo_view = 2131231918;
    public static final int pin = 2131231919;
    public static final int position = 2131231943;
    public static final int postLayout = 2131231944;
    public static final int progress_bar_parent = 2131231947;
    public static final int progress_circular = 2131231949;
    public static final int progress_horizontal = 2131231950;
    public static final int progress_view = 2131231951;
    /**
     * public_dialog_listview (2131231956) and the other public_* fields of this run are
     * interleaved in value with the public_* fields of the second run, such as
     * public_iv_waitactivity at 2131231957. The full set for one prefix is therefore spread across
     * both runs.
     */
    public static final int public_dialog_listview = 2131231956;
    public static final int public_toolbar = 2131231962;
    public static final int public_toolbar_back = 2131231963;
    public static final int public_toolbar_title = 2131231964;
    public static final int public_tv_waitactivity_content = 2131231968;
    public static final int public_yes_no_dialog_2 = 2131231970;
    public static final int radio = 2131231980;
    public static final int rectangle = 2131231990;
    public static final int rectangles = 2131231991;
    public static final int recycler = 2131231992;
    public static final int restart = 2131231997;
    public static final int reverse = 2131232001;
    public static final int reverseSawtooth = 2131232002;
    public static final int right = 2131232004;
    public static final int rightToLeft = 2131232005;
    public static final int right_icon = 2131232006;
    public static final int right_side = 2131232008;
    public static final int root = 2131232077;
    public static final int rootView = 2131232078;
    public static final int rounded = 2131232084;
    public static final int row_index_key = 2131232133;
    public static final int rv_time = 2131232157;
    public static final int save_non_transition_alpha = 2131232158;
    public static final int save_overlay_view = 2131232159;
    public static final int sawtooth = 2131232160;
    /**
     * Lowercase scale (2131232162) lies far from uppercase Scale (2131230739). Placing the two
     * names next to each other in the file would not bring their values together.
     */
    public static final int scale = 2131232162;
    public static final int scanner_led = 2131232163;
    public static final int screen = 2131232176;
    public static final int scrollIndicatorDown = 2131232178;
    public static final int scrollIndicatorUp = 2131232179;
    public static final int scrollView = 2131232180;
    public static final int scroll_view = 2131232181;
    public static final int scrollable = 2131232182;
    public static final int search_badge = 2131232184;
    public static final int search_bar = 2131232185;
    public static final int search_button = 2131232186;
    public static final int search_close_btn = 2131232187;
    public static final int search_edit_frame = 2131232188;
    public static final int search_go_btn = 2131232190;
    public static final int search_mag_icon = 2131232196;
    public static final int search_plate = 2131232197;
    public static final int search_src_text = 2131232205;
    public static final int search_voice_btn = 2131232208;
    public static final int select = 2131232213;
    public static final int selectCheckable = 2131232214;
    public static final int select_dialog_listview = 2131232215;
    public static final int selected = 2131232220;
    public static final int selection_type = 2131232221;
    public static final int sh_progress_text = 2131232223;
    public static final int sh_progress_view = 2131232224;
    public static final int shortcut = 2131232229;
    public static final int showCustom = 2131232230;
    public static final int showHome = 2131232231;
    public static final int showTitle = 2131232232;
    /**
     * With only single-digit suffixes, si_cell_0 to si_cell_9 hold 2131232264 to 2131232273 in
     * suffix order. Here _0 + n gives si_cell_n for n from 0 to 9, for example 2131232264 + 7 =
     * 2131232271, which is si_cell_7. The same pattern applied to a two-digit suffix would fail,
     * as in the accessibility_custom_action_* block.
     */
    public static final int si_cell_0 = 2131232264;
    public static final int si_cell_1 = 2131232265;
    public static final int si_cell_2 = 2131232266;
    public static final int si_cell_3 = 2131232267;
    public static final int si_cell_4 = 2131232268;
    public static final int si_cell_5 = 2131232269;
    public static final int si_cell_6 = 2131232270;
    public static final int si_cell_7 = 2131232271;
    public static final int si_cell_8 = 2131232272;
    public static final int si_cell_9 = 2131232273;
    /**
     * si_device_invite_log_cell_0 begins at 2131232281. The values 2131232274 to 2131232280 are
     * held by no field in this class, so the block's start cannot be derived from si_cell_9.
     */
    public static final int si_device_invite_log_cell_0 = 2131232281;
    public static final int si_device_invite_log_cell_1 = 2131232282;
    public static final int si_device_invite_log_cell_2 = 2131232283;
    public static final int si_device_invite_log_cell_3 = 2131232284;
    public static final int si_device_invite_log_cell_4 = 2131232285;
    public static final int si_device_invite_log_cell_5 = 2131232286;
    public static final int si_device_invite_log_cell_6 = 2131232287;
    public static final int si_device_invite_log_cell_7 = 2131232288;
    public static final int si_device_invite_log_cell_8 = 2131232289;
    public static final int si_device_invite_log_cell_9 = 2131232290;
    /**
     * The four ten-field si_device_* blocks follow one another with no gap, from 2131232281 to
     * 2131232320. An index past 9 therefore yields a neighbouring group's ID, and no error occurs.
     * Worked example: si_device_invite_log_cell_0 + 10 = 2131232291, which is
     * si_device_shareAble_cell_0.
     */
    public static final int si_device_shareAble_cell_0 = 2131232291;
    public static final int si_device_shareAble_cell_1 = 2131232292;
    public static final int si_device_shareAble_cell_2 = 2131232293;
    public static final int si_device_shareAble_cell_3 = 2131232294;
    public static final int si_device_shareAble_cell_4 = 2131232295;
    public static final int si_device_shareAble_cell_5 = 2131232296;
    public static final int si_device_shareAble_cell_6 = 2131232297;
    public static final int si_device_shareAble_cell_7 = 2131232298;
    public static final int si_device_shareAble_cell_8 = 2131232299;
    public static final int si_device_shareAble_cell_9 = 2131232300;
    public static final int si_device_shared_cell_0 = 2131232301;
    public static final int si_device_shared_cell_1 = 2131232302;
    public static final int si_device_shared_cell_2 = 2131232303;
    public static final int si_device_shared_cell_3 = 2131232304;
    public static final int si_device_shared_cell_4 = 2131232305;
    public static final int si_device_shared_cell_5 = 2131232306;
    public static final int si_device_shared_cell_6 = 2131232307;
    public static final int si_device_shared_cell_7 = 2131232308;
    public static final int si_device_shared_cell_8 = 2131232309;
    public static final int si_device_shared_cell_9 = 2131232310;
    /**
     * si_device_shared_user_cell_9 (2131232320) sits just below si_divider (2131232321) from the
     * second run, so this run of blocks ends where an unrelated name begins.
     */
    public static final int si_device_shared_user_cell_0 = 2131232311;
    public static final int si_device_shared_user_cell_1 = 2131232312;
    public static final int si_device_shared_user_cell_2 = 2131232313;
    public static final int si_device_shared_user_cell_3 = 2131232314;
    public static final int si_device_shared_user_cell_4 = 2131232315;
    public static final int si_device_shared_user_cell_5 = 2131232316;
    public static final int si_device_shared_user_cell_6 = 2131232317;
    public static final int si_device_shared_user_cell_7 = 2131232318;
    public static final int si_device_shared_user_cell_8 = 2131232319;
    public static final int si_device_shared_user_cell_9 = 2131232320;
    /**
     * si_segment_control_title_0 to _2 hold 2131232371 to 2131232373. The value just below,
     * 2131232370, is si_second_protocol_cell, and 2131232374 is held by no field here.
     */
    public static final int si_segment_control_title_0 = 2131232371;
    public static final int si_segment_control_title_1 = 2131232372;
    public static final int si_segment_control_title_2 = 2131232373;
    public static final int si_switch_button_parent = 2131232380;
    public static final int sin = 2131232429;
    public static final int slide = 2131232431;
    public static final int smallLabel = 2131232432;
    public static final int snackbar_action = 2131232482;
    public static final int snackbar_text = 2131232483;
    public static final int socialize_image_view = 2131232486;
    public static final int socialize_text_view = 2131232487;
    public static final int software = 2131232488;
    public static final int spacer = 2131232490;
    public static final int spline = 2131232492;
    public static final int split_action_bar = 2131232493;
    public static final int spread = 2131232494;
    public static final int spread_inside = 2131232495;
    public static final int square = 2131232496;
    public static final int src_atop = 2131232497;
    public static final int src_in = 2131232498;
    public static final int src_over = 2131232499;
    public static final int srl_classics_arrow = 2131232500;
    public static final int srl_classics_center = 2131232501;
    public static final int srl_classics_progress = 2131232502;
    public static final int srl_classics_title = 2131232503;
    public static final int srl_classics_update = 2131232504;
    public static final int standard = 2131232511;
    public static final int start = 2131232512;
    public static final int startHorizontal = 2131232513;
    public static final int startToEnd = 2131232514;
    public static final int startVertical = 2131232515;
    public static final int staticLayout = 2131232516;
    public static final int staticPostLayout = 2131232517;
    public static final int status_bar_latest_event_content = 2131232520;
    public static final int stop = 2131232522;
    public static final int stretch = 2131232523;
    public static final int submenuarrow = 2131232524;
    public static final int submit_area = 2131232525;
    public static final int tabMode = 2131232534;
    /**
     * The tag_* fields hold 2131232537 to 2131232544 in a single run. As setTag keys they pass the
     * top-byte rule noted for id_tag_autolayout_margin.
     */
    public static final int tag_accessibility_actions = 2131232537;
    public static final int tag_accessibility_clickable_spans = 2131232538;
    public static final int tag_accessibility_heading = 2131232539;
    public static final int tag_accessibility_pane_title = 2131232540;
    public static final int tag_screen_reader_focusable = 2131232541;
    public static final int tag_transition_group = 2131232542;
    public static final int tag_unhandled_key_event_manager = 2131232543;
    public static final int tag_unhandled_key_listeners = 2131232544;
    public static final int test_checkbox_android_button_tint = 2131232545;
    public static final int test_checkbox_app_button_tint = 2131232546;
    public static final int test_radiobutton_android_button_tint = 2131232547;
    public static final int test_radiobutton_app_button_tint = 2131232548;
    public static final int text = 2131232549;
    public static final int text2 = 2131232550;
    public static final int textSize = 2131232552;
    public static final int textSpacerNoButtons = 2131232553;
    public static final int textSpacerNoTitle = 2131232554;
    public static final int text_input_end_icon = 2131232557;
    public static final int text_input_error_icon = 2131232558;
    public static final int text_input_start_icon = 2131232559;
    public static final int textinput_counter = 2131232560;
    public static final int textinput_error = 2131232561;
    public static final int textinput_helper_text = 2131232562;
    public static final int textinput_placeholder = 2131232563;
    public static final int textinput_prefix_text = 2131232564;
    public static final int textinput_suffix_text = 2131232565;
    /**
     * time (2131232568) is followed by title (2131232570), which is declared in the second run,
     * and then by titleDividerNoCustom (2131232571). 2131232569 has no field here.
     */
    public static final int time = 2131232568;
    public static final int titleDividerNoCustom = 2131232571;
    public static final int title_container = 2131232572;
    public static final int title_template = 2131232576;
    public static final int title_toolbar = 2131232577;
    public static final int top = 2131232582;
    public static final int topBar = 2131232583;
    public static final int topPanel = 2131232584;
    public static final int top_bar = 2131232585;
    public static final int touch_outside = 2131232587;
    public static final int transition_current_scene = 2131232590;
    public static final int transition_layout_save = 2131232591;
    public static final int transition_position = 2131232592;
    public static final int transition_scene_layoutid_cache = 2131232593;
    public static final int transition_transform = 2131232594;
    public static final int triangle = 2131232595;
    public static final int tv_des = 2131232635;
    public static final int tv_folder_name = 2131232650;
    public static final int tv_image_count = 2131232656;
    public static final int tv_indicator = 2131232657;
    public static final int tv_left_wheel = 2131232671;
    public static final int tv_prompt = 2131232709;
    public static final int tv_right_wheel = 2131232720;
    public static final int txt_load = 2131232794;
    public static final int umeng_back = 2131232796;
    public static final int umeng_del = 2131232797;
    public static final int umeng_image_edge = 2131232798;
    public static final int umeng_share_btn = 2131232799;
    public static final int umeng_share_icon = 2131232800;
    public static final int umeng_socialize_follow = 2131232801;
    public static final int umeng_socialize_follow_check = 2131232802;
    public static final int umeng_socialize_share_bottom_area = 2131232803;
    public static final int umeng_socialize_share_edittext = 2131232804;
    public static final int umeng_socialize_share_titlebar = 2131232805;
    public static final int umeng_socialize_share_word_num = 2131232806;
    public static final int umeng_socialize_titlebar = 2131232807;
    public static final int umeng_title = 2131232808;
    public static final int umeng_web_title = 2131232809;
    public static final int unchecked = 2131232810;
    public static final int uniform = 2131232811;
    public static final int unlabeled = 2131232812;
    public static final int up = 2131232813;
    public static final int upush_notification_app_name = 2131232816;
    public static final int upush_notification_banner = 2131232817;
    public static final int upush_notification_content = 2131232818;
    public static final int upush_notification_content_layout = 2131232819;
    public static final int upush_notification_date = 2131232820;
    public static final int upush_notification_large_iv = 2131232821;
    public static final int upush_notification_shade_iv = 2131232822;
    public static final int upush_notification_small_icon = 2131232823;
    public static final int upush_notification_title = 2131232824;
    public static final int upush_notification_top_layout = 2131232825;
    public static final int useLogo = 2131232826;
    /**
     * viewPager (2131232882) and viewpager (2131232888) differ only in case but are separate
     * constants, six values apart.
     */
    public static final int viewPager = 2131232882;
    public static final int viewpager = 2131232888;
    public static final int visible = 2131232889;
    /**
     * view_offset_helper (2131232886) is declared after visible (2131232889) despite its smaller
     * value, which is another break between declaration order and numeric order.
     */
    public static final int view_offset_helper = 2131232886;
    public static final int webView = 2131232897;
    public static final int width = 2131232899;
    public static final int withText = 2131232920;
    public static final int withinBounds = 2131232921;
    public static final int wrap = 2131232922;
    public static final int wrap_content = 2131232923;
    public static final int zero_corner_chip = 2131232926;
    /**
     * The zxing_* fields of this run hold 2131232927 and 2131232929 to 2131232939. 2131232928
     * belongs to zxing_barcode_scanner in the second run. 2131232939 is the largest value in the
     * class, 16,250,708 below Integer.MAX_VALUE, and its entry index is 0x08AB (2219).
     */
    public static final int zxing_back_button = 2131232927;
    public static final int zxing_barcode_surface = 2131232929;
    public static final int zxing_camera_closed = 2131232930;
    public static final int zxing_camera_error = 2131232931;
    public static final int zxing_decode = 2131232932;
    public static final int zxing_decode_failed = 2131232933;
    public static final int zxing_decode_succeeded = 2131232934;
    public static final int zxing_possible_result_points = 2131232935;
    public static final int zxing_preview_failed = 2131232936;
    public static final int zxing_prewiew_size_ready = 2131232937;
    public static final int zxing_status_view = 2131232938;
    public static final int zxing_viewfinder_view = 2131232939;
    /**
     * A second alphabetical run starts here, with its own uppercase name first. NO_DEBUG is
     * 2131230733, which falls between SHOW_ALL's neighbours in the first run. Fields of this run
     * keep distinct names from the first, and their values fill gaps between the first run's
     * values.
     */
    public static final int NO_DEBUG = 2131230733;
    public static final int about_agreement = 2131230743;
    public static final int about_checkNewVersion = 2131230744;
    public static final int about_privacy = 2131230745;
    public static final int about_weibo = 2131230747;
    public static final int add_router_wait_iv = 2131230844;
    public static final int add_router_wait_time = 2131230845;
    public static final int address = 2131230860;
    public static final int agreement_tv_cancel = 2131230864;
    public static final int agreement_tv_description = 2131230865;
    public static final int agreement_tv_ok = 2131230866;
    public static final int agreement_tv_title = 2131230867;
    public static final int android_device_home_all_function_btn = 2131230872;
    public static final int android_device_home_all_function_equipment_maintenance_cell = 2131230873;
    public static final int android_device_home_all_function_examination_cell = 2131230874;
    public static final int android_device_home_all_function_forbidden_user_onine_cell = 2131230875;
    public static final int android_device_home_all_function_game_acceleration_cell = 2131230876;
    public static final int android_device_home_all_function_intelligence_band_width_cell = 2131230877;
    public static final int android_device_home_all_function_led_set_cell = 2131230878;
    public static final int android_device_home_all_function_mesh_cell = 2131230879;
    public static final int android_device_home_all_function_net_set_cell = 2131230880;
    public static final int android_device_home_all_function_timer_cell = 2131230881;
    public static final int android_device_home_all_function_wifi_advanced_cell = 2131230882;
    public static final int android_device_home_all_function_wifi_guest_cell = 2131230883;
    public static final int android_device_home_all_function_wifi_set_cell = 2131230884;
    public static final int android_device_home_all_function_wifi_share_btn = 2131230885;
    public static final int android_device_home_all_function_wifi_share_cell = 2131230886;
    public static final int android_device_home_all_function_wifi_speed_optimize_cell = 2131230887;
    public static final int android_device_home_all_function_wifi_strength_cell = 2131230888;
    /**
     * The *_btn fields of android_device_home are split across the game_acceleration_game block.
     * equipment_maintenance_btn and game_acceleration_btn (2131230890 and 2131230891) sit below
     * the block. led_set_btn through wifi_strength_btn (2131230920 to 2131230924) start right
     * after game_9 at 2131230919.
     */
    public static final int android_device_home_equipment_maintenance_btn = 2131230890;
    public static final int android_device_home_game_acceleration_btn = 2131230891;
    public static final int android_device_home_led_set_btn = 2131230920;
    public static final int android_device_home_mesh_btn = 2131230921;
    public static final int android_device_home_net_set_btn = 2131230922;
    public static final int android_device_home_timer_btn = 2131230923;
    public static final int android_device_home_wifi_strength_btn = 2131230924;
    public static final int checkable_view_stub = 2131231063;
    public static final int checkable_view_stub_rt = 2131231064;
    /**
     * day (2131231108) lies between date_picker_actions (2131231107) and decelerate (2131231109)
     * from the first run. Values from both runs interleave one by one here.
     */
    public static final int day = 2131231108;
    public static final int dialog_cancel = 2131231176;
    public static final int dialog_clear = 2131231177;
    public static final int dialog_description = 2131231178;
    public static final int dialog_edit = 2131231179;
    public static final int dialog_ok = 2131231180;
    public static final int dialog_progress = 2131231181;
    public static final int dialog_title = 2131231182;
    public static final int dialog_title2 = 2131231183;
    public static final int dialog_title2_begin = 2131231184;
    public static final int dialog_title2_end = 2131231185;
    /**
     * The start and end hour and minute fields are not laid out as fixed pairs. dlg_end_hour and
     * dlg_end_min are 2131231193 and 2131231194, dlg_ok takes 2131231195, and dlg_start_hour and
     * dlg_start_min follow at 2131231196 and 2131231197.
     */
    public static final int dlg_end_hour = 2131231193;
    public static final int dlg_end_min = 2131231194;
    public static final int dlg_ok = 2131231195;
    public static final int dlg_start_hour = 2131231196;
    public static final int dlg_start_min = 2131231197;
    public static final int ed_psd = 2131231236;
    public static final int header_back = 2131231364;
    public static final int header_right = 2131231365;
    public static final int header_title = 2131231370;
    public static final int hour = 2131231381;
    public static final int img_close = 2131231396;
    public static final int item_address_img = 2131231408;
    public static final int item_address_tv = 2131231409;
    public static final int item_btn_devselect_tag = 2131231416;
    public static final int item_img = 2131231432;
    public static final int item_iv_devselect_icon = 2131231437;
    public static final int item_name = 2131231451;
    public static final int item_tv_devselect_name = 2131231479;
    public static final int iv_ad = 2131231497;
    public static final int iv_back = 2131231502;
    public static final int iv_clear = 2131231505;
    public static final int iv_eye_psd = 2131231514;
    public static final int ll_add_route_auto = 2131231588;
    public static final int ll_add_route_close = 2131231589;
    public static final int ll_add_route_code = 2131231590;
    public static final int ll_week_block = 2131231657;
    public static final int logo = 2131231750;
    public static final int minute = 2131231811;
    public static final int month = 2131231812;
    public static final int netSet_dhcp_cell = 2131231869;
    public static final int netSet_pppoe_cell = 2131231870;
    public static final int netSet_staticIP_cell = 2131231871;
    public static final int netSet_trunking_cell = 2131231872;
    public static final int netSet_wireless_cell = 2131231873;
    public static final int pb_channel_num = 2131231909;
    public static final int pb_channel_progress = 2131231910;
    public static final int pb_progress = 2131231912;
    public static final int pubic_et_pwddialog_pwd = 2131231953;
    public static final int pubic_tv_pwddialog_title = 2131231954;
    public static final int public_btn_pwddialog_commit = 2131231955;
    public static final int public_iv_waitactivity = 2131231957;
    public static final int public_iv_waitdialog = 2131231958;
    public static final int public_lv_listview = 2131231959;
    public static final int public_rl_listvie_close = 2131231960;
    public static final int public_rl_waitdialog_cancel = 2131231961;
    public static final int public_tv_listview_title = 2131231965;
    public static final int public_tv_ok = 2131231966;
    public static final int public_tv_pwddialog_alert = 2131231967;
    public static final int public_tv_waitdialog_content = 2131231969;
    /**
     * The rb_modseraddr_* fields follow the text order of their suffixes, so rd10 (2131231984)
     * comes before rd18, rd19 and rd7 (2131231987). A numeric part of the name says nothing about
     * the order of the values.
     */
    public static final int rb_modseraddr_intrd10 = 2131231982;
    public static final int rb_modseraddr_magic = 2131231983;
    public static final int rb_modseraddr_rd10 = 2131231984;
    public static final int rb_modseraddr_rd18 = 2131231985;
    public static final int rb_modseraddr_rd19 = 2131231986;
    public static final int rb_modseraddr_rd7 = 2131231987;
    public static final int rb_modseraddr_slb = 2131231988;
    public static final int rg_modseraddr_set = 2131232003;
    public static final int rl_back = 2131232016;
    public static final int rl_title = 2131232061;
    public static final int scanner_title = 2131232164;
    /**
     * Each score button and text pair differs by exactly one, with tv = btn + 1, for example
     * 2131232165 and 2131232166 for five. Across pairs the order is alphabetical: five, four, one,
     * three, two. So one_star_btn (2131232169) is larger than five_star_btn. 2131232171 has no
     * field, so three_star_btn is 2131232172 rather than one_star_tv + 1.
     */
    public static final int score_five_star_btn = 2131232165;
    public static final int score_five_star_tv = 2131232166;
    public static final int score_four_star_btn = 2131232167;
    public static final int score_four_star_tv = 2131232168;
    public static final int score_one_star_btn = 2131232169;
    public static final int score_one_star_tv = 2131232170;
    public static final int score_three_star_btn = 2131232172;
    public static final int score_three_star_tv = 2131232173;
    public static final int score_two_star_btn = 2131232174;
    public static final int score_two_star_tv = 2131232175;
    /**
     * si_bandwidth_cell (2131232250) comes directly before si_bandwidth_cell_0 to _3 (2131232251
     * to 2131232254). si_bandwidth_mode_cell_0 to _7 (2131232255 to 2131232262) follow without a
     * gap. So si_bandwidth_cell_0 + 4 equals si_bandwidth_mode_cell_0.
     */
    public static final int si_bandwidth_cell = 2131232250;
    public static final int si_bandwidth_cell_0 = 2131232251;
    public static final int si_bandwidth_cell_1 = 2131232252;
    public static final int si_bandwidth_cell_2 = 2131232253;
    public static final int si_bandwidth_cell_3 = 2131232254;
    public static final int si_bandwidth_mode_cell_0 = 2131232255;
    public static final int si_bandwidth_mode_cell_1 = 2131232256;
    public static final int si_bandwidth_mode_cell_2 = 2131232257;
    public static final int si_bandwidth_mode_cell_3 = 2131232258;
    public static final int si_bandwidth_mode_cell_4 = 2131232259;
    public static final int si_bandwidth_mode_cell_5 = 2131232260;
    public static final int si_bandwidth_mode_cell_6 = 2131232261;
    public static final int si_bandwidth_mode_cell_7 = 2131232262;
    public static final int si_divider = 2131232321;
    /**
     * The ordinal-named cells sort by spelling, so their values do not rise with the ordinal.
     * fifth is 2131232324, first 2131232326, fourth 2131232328, second 2131232369, sixth
     * 2131232375 and third 2131232382.
     */
    public static final int si_fifth_mode_cell = 2131232324;
    public static final int si_first_mode_cell = 2131232326;
    public static final int si_first_protocol_cell = 2131232327;
    public static final int si_fourth_mode_cell = 2131232328;
    public static final int si_fourth_protocol_cell = 2131232329;
    public static final int si_hint = 2131232334;
    public static final int si_layoutRoot = 2131232338;
    public static final int si_left_img = 2131232344;
    public static final int si_left_img_parent = 2131232345;
    public static final int si_mode_title_cell = 2131232348;
    public static final int si_protocol_title_cell = 2131232358;
    public static final int si_right_img = 2131232364;
    public static final int si_right_img_parent = 2131232365;
    public static final int si_right_layout = 2131232366;
    public static final int si_right_text = 2131232368;
    public static final int si_second_mode_cell = 2131232369;
    public static final int si_second_protocol_cell = 2131232370;
    public static final int si_sixth_mode_cell = 2131232375;
    public static final int si_switch_button = 2131232379;
    public static final int si_third_mode_cell = 2131232382;
    public static final int si_third_protocol_cell = 2131232383;
    public static final int si_title = 2131232384;
    public static final int si_title_parent = 2131232385;
    public static final int si_unEncryption_mode_cell = 2131232386;
    public static final int title = 2131232570;
    public static final int tv_cancel = 2131232617;
    public static final int tv_channel_current = 2131232621;
    /**
     * The weekday fields are ordered by spelling, not by calendar: friday 2131232651, monday
     * 2131232685, saturday 2131232727, sunday 2131232752, thursday 2131232759, tuesday 2131232772
     * and wednesday 2131232778. A day index has to be mapped to a field by name, because no
     * arithmetic relation holds.
     */
    public static final int tv_everyday = 2131232648;
    public static final int tv_friday = 2131232651;
    public static final int tv_modseraddr_cancel = 2131232682;
    public static final int tv_modseraddr_hand = 2131232683;
    public static final int tv_modseraddr_old = 2131232684;
    public static final int tv_monday = 2131232685;
    public static final int tv_ok = 2131232698;
    public static final int tv_saturday = 2131232727;
    public static final int tv_sunday = 2131232752;
    public static final int tv_sure = 2131232753;
    public static final int tv_thursday = 2131232759;
    public static final int tv_title = 2131232768;
    public static final int tv_tuesday = 2131232772;
    public static final int tv_wednesday = 2131232778;
    public static final int tv_workday = 2131232793;
    public static final int upadte_bar = 2131232814;
    public static final int update_progress = 2131232815;
    public static final int v_divider = 2131232847;
    public static final int wave_1 = 2131232894;
    public static final int wave_2 = 2131232895;
    public static final int wave_text = 2131232896;
    /**
     * webview (2131232898) and webView (2131232897 in the first run) are separate constants one
     * apart. Java's case sensitivity is the only thing telling the two names apart.
     */
    public static final int webview = 2131232898;
    public static final int wv_content = 2131232924;
    public static final int year = 2131232925;
    /**
     * zxing_barcode_scanner (2131232928) fills the single gap in the first run's zxing_* block,
     * between zxing_back_button and zxing_barcode_surface.
     */
    public static final int zxing_barcode_scanner = 2131232928;

    /**
     * The private constructor is the only constructor, and nothing in the class calls it, so no
     * instance of the class is ever created.
     */
    private R$id() {
    }
}
