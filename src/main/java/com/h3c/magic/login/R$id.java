/*
 * Holds one public static final int per ID name, so code can name an element by a checked Java
 * identifier instead of a raw number. The class has no state or behaviour beyond these constants.
 * It cannot be instantiated or subclassed, and each value is a compile-time constant that javac
 * copies into every class that reads it, so a changed value only reaches callers that are compiled
 * again. Values rise in the order the names sort by character code, which puts uppercase names
 * first and orders numbered suffixes as text rather than as numbers.
 */
package com.h3c.magic.login;

/**
 * Final with a private constructor, so it serves only as a namespace for static constants. Every
 * field is public and final: any class can read them and none can reassign them.
 */
public final class R$id {
  /**
   * Each initializer is a constant expression, so these fields can stand in switch case labels,
   * and reading one does not initialize this class. Every value has 0x7f08 as its top sixteen
   * bits, so none is zero or negative. The values strictly rise down the file, so no two constants
   * share a value.
   */
  public static final int BOTTOM_END = 0x7f080001;

  public static final int BOTTOM_START = 0x7f080002;

  public static final int BaseQuickAdapter_databinding_support = 0x7f080003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080006;

  /**
   * FixedBehind and FixedFront take adjacent values (0x7f080009, 0x7f08000a) because their names
   * sort next to each other, not because the code links them.
   */
  public static final int FixedBehind = 0x7f080009;

  public static final int FixedFront = 0x7f08000a;

  public static final int MatchLayout = 0x7f08000c;

  public static final int NO_DEBUG = 0x7f08000d;

  public static final int SHOW_ALL = 0x7f08000f;

  public static final int SHOW_PATH = 0x7f080010;

  public static final int SHOW_PROGRESS = 0x7f080011;

  /**
   * Scale and the lowercase scale further down are separate constants with different values
   * (0x7f080013 and 0x7f0805a2), so a reference to one never matches the other.
   */
  public static final int Scale = 0x7f080013;

  public static final int TOP_END = 0x7f080014;

  public static final int TOP_START = 0x7f080015;

  public static final int Translate = 0x7f080016;

  public static final int about_agreement = 0x7f080017;

  public static final int about_checkNewVersion = 0x7f080018;

  public static final int about_privacy = 0x7f080019;

  public static final int about_weibo = 0x7f08001b;

  public static final int accelerate = 0x7f080027;

  public static final int access_bottom_margin = 0x7f08002b;

  public static final int access_tab_mi = 0x7f08003e;

  public static final int access_top_margin = 0x7f080041;

  public static final int accessibility_action_clickable_span = 0x7f080045;

  /**
   * The 32 constants accessibility_custom_action_0 to _31 take values in text order of their
   * names: _0, _1, _10 through _19, _2, _20 through _29, _3, _30, _31, then _4 through _9. So a
   * value is not _0 plus the index. Twelve names sort before _2, so _2 is 0x7f080052, twelve above
   * _0 at 0x7f080046, not two. Look each one up by name rather than by arithmetic.
   */
  public static final int accessibility_custom_action_0 = 0x7f080046;

  public static final int accessibility_custom_action_1 = 0x7f080047;

  /**
   * _10 takes the slot right after _1: 0x7f080047 + 1 = 0x7f080048.
   */
  public static final int accessibility_custom_action_10 = 0x7f080048;

  public static final int accessibility_custom_action_11 = 0x7f080049;

  public static final int accessibility_custom_action_12 = 0x7f08004a;

  public static final int accessibility_custom_action_13 = 0x7f08004b;

  public static final int accessibility_custom_action_14 = 0x7f08004c;

  public static final int accessibility_custom_action_15 = 0x7f08004d;

  public static final int accessibility_custom_action_16 = 0x7f08004e;

  public static final int accessibility_custom_action_17 = 0x7f08004f;

  public static final int accessibility_custom_action_18 = 0x7f080050;

  public static final int accessibility_custom_action_19 = 0x7f080051;

  /**
   * _2 comes only after all ten _1x names, at 0x7f080052.
   */
  public static final int accessibility_custom_action_2 = 0x7f080052;

  public static final int accessibility_custom_action_20 = 0x7f080053;

  public static final int accessibility_custom_action_21 = 0x7f080054;

  public static final int accessibility_custom_action_22 = 0x7f080055;

  public static final int accessibility_custom_action_23 = 0x7f080056;

  public static final int accessibility_custom_action_24 = 0x7f080057;

  public static final int accessibility_custom_action_25 = 0x7f080058;

  public static final int accessibility_custom_action_26 = 0x7f080059;

  public static final int accessibility_custom_action_27 = 0x7f08005a;

  public static final int accessibility_custom_action_28 = 0x7f08005b;

  public static final int accessibility_custom_action_29 = 0x7f08005c;

  /**
   * _3 follows _29 (0x7f08005c) directly at 0x7f08005d, and _30 and _31 come before _4.
   */
  public static final int accessibility_custom_action_3 = 0x7f08005d;

  public static final int accessibility_custom_action_30 = 0x7f08005e;

  public static final int accessibility_custom_action_31 = 0x7f08005f;

  public static final int accessibility_custom_action_4 = 0x7f080060;

  public static final int accessibility_custom_action_5 = 0x7f080061;

  public static final int accessibility_custom_action_6 = 0x7f080062;

  public static final int accessibility_custom_action_7 = 0x7f080063;

  public static final int accessibility_custom_action_8 = 0x7f080064;

  public static final int accessibility_custom_action_9 = 0x7f080065;

  public static final int action0 = 0x7f080066;

  public static final int action_bar = 0x7f080067;

  public static final int action_bar_activity_content = 0x7f080068;

  public static final int action_bar_container = 0x7f080069;

  public static final int action_bar_root = 0x7f08006a;

  public static final int action_bar_spinner = 0x7f08006b;

  public static final int action_bar_subtitle = 0x7f08006c;

  public static final int action_bar_title = 0x7f08006d;

  public static final int action_container = 0x7f08006e;

  public static final int action_context_bar = 0x7f08006f;

  public static final int action_divider = 0x7f080070;

  public static final int action_image = 0x7f080071;

  public static final int action_menu_divider = 0x7f080072;

  public static final int action_menu_presenter = 0x7f080073;

  public static final int action_mode_bar = 0x7f080074;

  public static final int action_mode_bar_stub = 0x7f080075;

  public static final int action_mode_close_button = 0x7f080076;

  public static final int action_text = 0x7f080077;

  public static final int actions = 0x7f080078;

  public static final int activity_chooser_view_content = 0x7f080079;

  public static final int add = 0x7f08007a;

  public static final int add_router_wait_iv = 0x7f08007c;

  public static final int add_router_wait_time = 0x7f08007d;

  public static final int address = 0x7f08008c;

  public static final int agreement_tv_cancel = 0x7f080090;

  public static final int agreement_tv_description = 0x7f080091;

  public static final int agreement_tv_ok = 0x7f080092;

  public static final int agreement_tv_title = 0x7f080093;

  public static final int alertTitle = 0x7f080094;

  public static final int aligned = 0x7f080095;

  public static final int always = 0x7f080097;

  public static final int android_device_home_all_function_btn = 0x7f080098;

  public static final int android_device_home_all_function_equipment_maintenance_cell = 0x7f080099;

  public static final int android_device_home_all_function_examination_cell = 0x7f08009a;

  public static final int android_device_home_all_function_forbidden_user_onine_cell = 0x7f08009b;

  public static final int android_device_home_all_function_game_acceleration_cell = 0x7f08009c;

  public static final int android_device_home_all_function_intelligence_band_width_cell = 0x7f08009d;

  public static final int android_device_home_all_function_led_set_cell = 0x7f08009e;

  public static final int android_device_home_all_function_mesh_cell = 0x7f08009f;

  public static final int android_device_home_all_function_net_set_cell = 0x7f0800a0;

  public static final int android_device_home_all_function_timer_cell = 0x7f0800a1;

  public static final int android_device_home_all_function_wifi_advanced_cell = 0x7f0800a2;

  public static final int android_device_home_all_function_wifi_guest_cell = 0x7f0800a3;

  public static final int android_device_home_all_function_wifi_set_cell = 0x7f0800a4;

  public static final int android_device_home_all_function_wifi_share_btn = 0x7f0800a5;

  public static final int android_device_home_all_function_wifi_share_cell = 0x7f0800a6;

  public static final int android_device_home_all_function_wifi_speed_optimize_cell = 0x7f0800a7;

  public static final int android_device_home_all_function_wifi_strength_cell = 0x7f0800a8;

  public static final int android_device_home_allow_connect_device_cell_0 = 0x7f0800a9;

  public static final int android_device_home_equipment_maintenance_btn = 0x7f0800aa;

  public static final int android_device_home_game_acceleration_btn = 0x7f0800ab;

  /**
   * The 28 constants game_0 to game_27 follow the same text order as the accessibility group.
   * game_0 is 0x7f0800ac and game_1 is 0x7f0800ad, but game_10 takes the next slot at 0x7f0800ae.
   * So game_2 lands at 0x7f0800b8, twelve above game_0. A loop that adds an index to game_0 picks
   * the wrong constant from index 2 onward.
   */
  public static final int android_device_home_game_acceleration_game_0 = 0x7f0800ac;

  public static final int android_device_home_game_acceleration_game_1 = 0x7f0800ad;

  /**
   * Sits between game_1 and game_2 in value because "10" sorts before "2" as text.
   */
  public static final int android_device_home_game_acceleration_game_10 = 0x7f0800ae;

  public static final int android_device_home_game_acceleration_game_11 = 0x7f0800af;

  public static final int android_device_home_game_acceleration_game_12 = 0x7f0800b0;

  public static final int android_device_home_game_acceleration_game_13 = 0x7f0800b1;

  public static final int android_device_home_game_acceleration_game_14 = 0x7f0800b2;

  public static final int android_device_home_game_acceleration_game_15 = 0x7f0800b3;

  public static final int android_device_home_game_acceleration_game_16 = 0x7f0800b4;

  public static final int android_device_home_game_acceleration_game_17 = 0x7f0800b5;

  public static final int android_device_home_game_acceleration_game_18 = 0x7f0800b6;

  public static final int android_device_home_game_acceleration_game_19 = 0x7f0800b7;

  public static final int android_device_home_game_acceleration_game_2 = 0x7f0800b8;

  public static final int android_device_home_game_acceleration_game_20 = 0x7f0800b9;

  public static final int android_device_home_game_acceleration_game_21 = 0x7f0800ba;

  public static final int android_device_home_game_acceleration_game_22 = 0x7f0800bb;

  public static final int android_device_home_game_acceleration_game_23 = 0x7f0800bc;

  public static final int android_device_home_game_acceleration_game_24 = 0x7f0800bd;

  public static final int android_device_home_game_acceleration_game_25 = 0x7f0800be;

  public static final int android_device_home_game_acceleration_game_26 = 0x7f0800bf;

  public static final int android_device_home_game_acceleration_game_27 = 0x7f0800c0;

  /**
   * game_3 follows game_27 directly (0x7f0800c0 then 0x7f0800c1). Only game_3 to game_9, at
   * 0x7f0800c1 to 0x7f0800c7, run in numeric order with no names between them.
   */
  public static final int android_device_home_game_acceleration_game_3 = 0x7f0800c1;

  public static final int android_device_home_game_acceleration_game_4 = 0x7f0800c2;

  public static final int android_device_home_game_acceleration_game_5 = 0x7f0800c3;

  public static final int android_device_home_game_acceleration_game_6 = 0x7f0800c4;

  public static final int android_device_home_game_acceleration_game_7 = 0x7f0800c5;

  public static final int android_device_home_game_acceleration_game_8 = 0x7f0800c6;

  public static final int android_device_home_game_acceleration_game_9 = 0x7f0800c7;

  public static final int android_device_home_led_set_btn = 0x7f0800c8;

  public static final int android_device_home_mesh_btn = 0x7f0800c9;

  public static final int android_device_home_net_set_btn = 0x7f0800ca;

  public static final int android_device_home_timer_btn = 0x7f0800cb;

  public static final int android_device_home_wifi_strength_btn = 0x7f0800cc;

  public static final int animateToEnd = 0x7f0800cd;

  public static final int animateToStart = 0x7f0800ce;

  public static final int asConfigured = 0x7f0800db;

  public static final int async = 0x7f0800dc;

  public static final int authsdk_back_btn = 0x7f0800dd;

  public static final int authsdk_checkbox_view = 0x7f0800de;

  public static final int authsdk_iv_loading = 0x7f0800df;

  public static final int authsdk_lly_loading = 0x7f0800e0;

  public static final int authsdk_login_view = 0x7f0800e1;

  public static final int authsdk_logorl_view = 0x7f0800e2;

  public static final int authsdk_nologobg_view = 0x7f0800e3;

  public static final int authsdk_number_view = 0x7f0800e4;

  public static final int authsdk_progressBar = 0x7f0800e5;

  public static final int authsdk_protocol_view = 0x7f0800e6;

  public static final int authsdk_switch_view = 0x7f0800e7;

  public static final int authsdk_title_rl = 0x7f0800e8;

  public static final int authsdk_title_tv = 0x7f0800e9;

  public static final int authsdk_title_view = 0x7f0800ea;

  public static final int authsdk_webview = 0x7f0800eb;

  public static final int auto = 0x7f0800ec;

  public static final int autoComplete = 0x7f0800ed;

  public static final int autoCompleteToEnd = 0x7f0800ee;

  public static final int autoCompleteToStart = 0x7f0800ef;

  public static final int automatic = 0x7f0800f1;

  public static final int barrier = 0x7f0800f8;

  public static final int baseline = 0x7f0800f9;

  public static final int beginning = 0x7f0800fb;

  public static final int bind_cb_user_agreement = 0x7f080101;

  public static final int bind_tv_user_agreement = 0x7f080104;

  public static final int blocking = 0x7f080105;

  public static final int bottom = 0x7f080106;

  public static final int bottom_bar = 0x7f080108;

  public static final int bounce = 0x7f080112;

  public static final int btn_back = 0x7f080115;

  public static final int btn_del = 0x7f080119;

  public static final int btn_dir = 0x7f08011d;

  public static final int btn_ok = 0x7f080125;

  public static final int btn_preview = 0x7f080126;

  public static final int btn_show_origin = 0x7f08012c;

  public static final int buttonPanel = 0x7f08012f;

  public static final int camera = 0x7f080137;

  public static final int cancel_action = 0x7f080138;

  public static final int cancel_button = 0x7f080139;

  public static final int cb_check = 0x7f08013c;

  public static final int cb_origin = 0x7f080140;

  public static final int center = 0x7f08014c;

  public static final int centerCrop = 0x7f08014d;

  public static final int chain = 0x7f080150;

  public static final int checkable = 0x7f080156;

  public static final int checkable_view_stub = 0x7f080157;

  public static final int checkable_view_stub_rt = 0x7f080158;

  public static final int checkbox = 0x7f080159;

  public static final int checked = 0x7f08015a;

  public static final int chip = 0x7f08015e;

  /**
   * chip1, chip2 and chip3 run consecutively from 0x7f08015f to 0x7f080161. The bare chip
   * (0x7f08015e) and chip_group are separate constants.
   */
  public static final int chip1 = 0x7f08015f;

  public static final int chip2 = 0x7f080160;

  public static final int chip3 = 0x7f080161;

  public static final int chip_group = 0x7f080162;

  public static final int chronometer = 0x7f080164;

  public static final int ci_invite_user_icon = 0x7f080165;

  public static final int circle = 0x7f080166;

  public static final int circle_center = 0x7f080167;

  public static final int clear_text = 0x7f080169;

  public static final int clockwise = 0x7f08016c;

  public static final int collapseActionView = 0x7f08016f;

  public static final int confirm_button = 0x7f080171;

  public static final int container = 0x7f080173;

  public static final int container_et = 0x7f080174;

  public static final int content = 0x7f080175;

  public static final int contentPanel = 0x7f080176;

  public static final int contiguous = 0x7f080177;

  public static final int coordinator = 0x7f080178;

  public static final int cos = 0x7f08017a;

  public static final int counterclockwise = 0x7f08017c;

  public static final int custom = 0x7f08017f;

  public static final int customPanel = 0x7f080180;

  public static final int cut = 0x7f080181;

  public static final int cv_crop_image = 0x7f080182;

  public static final int date_picker_actions = 0x7f080183;

  public static final int day = 0x7f080184;

  public static final int decelerate = 0x7f080185;

  public static final int decelerateAndComplete = 0x7f080186;

  public static final int decor_content_parent = 0x7f080187;

  public static final int default_activity_button = 0x7f080188;

  public static final int deltaRelative = 0x7f080189;

  public static final int design_bottom_sheet = 0x7f08018a;

  public static final int design_menu_item_action_area = 0x7f08018b;

  public static final int design_menu_item_action_area_stub = 0x7f08018c;

  public static final int design_menu_item_text = 0x7f08018d;

  public static final int design_navigation_view = 0x7f08018e;

  public static final int dialog_button = 0x7f0801c7;

  public static final int dialog_cancel = 0x7f0801c8;

  public static final int dialog_clear = 0x7f0801c9;

  public static final int dialog_description = 0x7f0801ca;

  public static final int dialog_edit = 0x7f0801cb;

  public static final int dialog_ok = 0x7f0801cc;

  public static final int dialog_progress = 0x7f0801cd;

  public static final int dialog_title = 0x7f0801ce;

  /**
   * dialog_title2, dialog_title2_begin and dialog_title2_end are three separate IDs with adjacent
   * values; a shared prefix does not group them in any way the code can use.
   */
  public static final int dialog_title2 = 0x7f0801cf;

  public static final int dialog_title2_begin = 0x7f0801d0;

  public static final int dialog_title2_end = 0x7f0801d1;

  public static final int disableHome = 0x7f0801d4;

  public static final int disjoint = 0x7f0801d7;

  /**
   * The dlg_ constants sort end_hour, end_min, ok, start_hour, start_min, so the start fields get
   * higher values than the end fields even though start comes first in meaning.
   */
  public static final int dlg_end_hour = 0x7f0801d9;

  public static final int dlg_end_min = 0x7f0801da;

  public static final int dlg_ok = 0x7f0801db;

  public static final int dlg_start_hour = 0x7f0801dc;

  public static final int dlg_start_min = 0x7f0801dd;

  public static final int dragDown = 0x7f0801f1;

  public static final int dragEnd = 0x7f0801f2;

  public static final int dragLeft = 0x7f0801f3;

  public static final int dragRight = 0x7f0801f4;

  public static final int dragStart = 0x7f0801f5;

  public static final int dragUp = 0x7f0801f6;

  public static final int dropdown_menu = 0x7f0801f7;

  public static final int easeIn = 0x7f0801f8;

  public static final int easeInOut = 0x7f0801f9;

  public static final int easeOut = 0x7f0801fa;

  public static final int ed_magic_account = 0x7f0801ff;

  public static final int ed_psd = 0x7f080204;

  public static final int edit_query = 0x7f080215;

  public static final int elastic = 0x7f080216;

  public static final int enable_service_text = 0x7f080217;

  public static final int end = 0x7f080219;

  public static final int endToStart = 0x7f08021a;

  public static final int end_padder = 0x7f08021b;

  public static final int et = 0x7f08021e;

  public static final int expand_activities_button = 0x7f080233;

  public static final int expanded_menu = 0x7f080234;

  public static final int fade = 0x7f080238;

  public static final int fill = 0x7f08023f;

  public static final int filled = 0x7f080242;

  public static final int fingerDragHelper = 0x7f080243;

  public static final int fitCenter = 0x7f080248;

  public static final int fitXY = 0x7f08024a;

  public static final int fixed = 0x7f08024b;

  public static final int flip = 0x7f08024e;

  public static final int floating = 0x7f08024f;

  public static final int fm_center_progress_container = 0x7f080250;

  public static final int fm_image_show_origin_container = 0x7f080251;

  public static final int footer_bar = 0x7f080252;

  public static final int forever = 0x7f080253;

  public static final int ghost_view = 0x7f08025f;

  public static final int ghost_view_holder = 0x7f080260;

  public static final int gif_view = 0x7f080261;

  public static final int glide_custom_view_target_tag = 0x7f080262;

  public static final int gone = 0x7f080263;

  public static final int gridview = 0x7f080267;

  public static final int group_divider = 0x7f080268;

  public static final int guideline = 0x7f080274;

  public static final int hardware = 0x7f080275;

  public static final int header_back = 0x7f080284;

  public static final int header_right = 0x7f080285;

  public static final int header_right_add_key = 0x7f080286;

  public static final int header_right_add_scan = 0x7f080287;

  public static final int header_save_iv = 0x7f080289;

  public static final int header_title = 0x7f08028a;

  public static final int height = 0x7f08028b;

  public static final int home = 0x7f08028d;

  public static final int homeAsUp = 0x7f08028e;

  public static final int honorRequest = 0x7f080294;

  public static final int hour = 0x7f080295;

  public static final int icon = 0x7f080296;

  public static final int icon_group = 0x7f08029a;

  public static final int id_tag_autolayout_margin = 0x7f08029b;

  public static final int id_tag_autolayout_padding = 0x7f08029c;

  public static final int id_tag_autolayout_size = 0x7f08029d;

  public static final int ifRoom = 0x7f08029e;

  public static final int ignore = 0x7f08029f;

  public static final int ignoreRequest = 0x7f0802a0;

  public static final int il_scanadd_tab = 0x7f0802a1;

  public static final int image = 0x7f0802a2;

  public static final int imgCloseButton = 0x7f0802a3;

  public static final int img_close = 0x7f0802a4;

  public static final int img_download = 0x7f0802a5;

  public static final int indicator_container = 0x7f0802aa;

  public static final int info = 0x7f0802ab;

  public static final int invisible = 0x7f0802ac;

  public static final int inward = 0x7f0802ad;

  public static final int italic = 0x7f0802ae;

  public static final int item_add_device_title = 0x7f0802af;

  public static final int item_address_img = 0x7f0802b0;

  public static final int item_address_tv = 0x7f0802b1;

  public static final int item_btn_devselect_alert = 0x7f0802b7;

  public static final int item_btn_devselect_tag = 0x7f0802b8;

  public static final int item_btn_devselect_tag_support = 0x7f0802b9;

  public static final int item_btn_devselect_tag_unsupport = 0x7f0802ba;

  public static final int item_checkbox = 0x7f0802bc;

  public static final int item_delete = 0x7f0802c0;

  public static final int item_divider = 0x7f0802c1;

  public static final int item_img = 0x7f0802c8;

  public static final int item_iv_devselect_icon = 0x7f0802cd;

  public static final int item_line = 0x7f0802d3;

  public static final int item_name = 0x7f0802db;

  public static final int item_right_img = 0x7f0802e0;

  public static final int item_right_layout = 0x7f0802e1;

  public static final int item_right_text = 0x7f0802e2;

  public static final int item_root_layout = 0x7f0802e3;

  public static final int item_si = 0x7f0802e6;

  public static final int item_switch = 0x7f0802e8;

  public static final int item_title = 0x7f0802f0;

  public static final int item_title_hint = 0x7f0802f1;

  public static final int item_touch_helper_previous_elevation = 0x7f0802f2;

  public static final int item_tv = 0x7f0802f3;

  public static final int item_tv_devselect_name = 0x7f0802f7;

  public static final int item_tv_devselect_sn = 0x7f0802f8;

  public static final int item_upgrade = 0x7f080304;

  public static final int iv_ad = 0x7f080309;

  public static final int iv_add_confirm_back = 0x7f08030a;

  public static final int iv_back = 0x7f08030e;

  public static final int iv_clear = 0x7f080311;

  public static final int iv_cover = 0x7f080312;

  public static final int iv_eye_psd = 0x7f08031a;

  public static final int iv_folder_check = 0x7f08031e;

  public static final int iv_share_add_back = 0x7f080338;

  public static final int iv_thumb = 0x7f08033c;

  public static final int jumpToEnd = 0x7f080342;

  public static final int jumpToStart = 0x7f080343;

  public static final int labelGroup = 0x7f080348;

  public static final int labeled = 0x7f080349;

  public static final int largeLabel = 0x7f08034a;

  public static final int layout = 0x7f08034d;

  public static final int left = 0x7f080351;

  public static final int leftToRight = 0x7f080352;

  /**
   * line3 directly follows line1 in value (0x7f080353, 0x7f080354); no line2 constant exists here.
   */
  public static final int line1 = 0x7f080353;

  public static final int line3 = 0x7f080354;

  public static final int linear = 0x7f080356;

  public static final int linear_wheel = 0x7f080357;

  public static final int listMode = 0x7f080358;

  public static final int listView = 0x7f080359;

  public static final int list_item = 0x7f08035a;

  public static final int ll_add_route_auto = 0x7f080364;

  public static final int ll_add_route_close = 0x7f080365;

  public static final int ll_add_route_code = 0x7f080366;

  public static final int ll_header_right = 0x7f080381;

  public static final int ll_item = 0x7f080382;

  public static final int ll_room_name = 0x7f080394;

  public static final int ll_week_block = 0x7f0803a9;

  public static final int load_more_load_end_view = 0x7f0803b3;

  public static final int load_more_load_fail_view = 0x7f0803b4;

  public static final int load_more_loading_view = 0x7f0803b5;

  public static final int loading = 0x7f0803b6;

  public static final int loading_progress = 0x7f0803b7;

  public static final int loading_text = 0x7f0803b8;

  public static final int login_btn_bind_login = 0x7f0803b9;

  public static final int login_btn_devselect_tag_add = 0x7f0803ba;

  public static final int login_btn_devselect_tag_notcfg = 0x7f0803bb;

  public static final int login_btn_devselect_tag_unsupport = 0x7f0803bc;

  public static final int login_btn_login_login = 0x7f0803bd;

  public static final int login_btn_research = 0x7f0803be;

  public static final int login_cb_user_agreement = 0x7f0803bf;

  public static final int login_et_bind_key = 0x7f0803c0;

  public static final int login_et_bind_phone = 0x7f0803c1;

  public static final int login_et_forget_phone = 0x7f0803c2;

  public static final int login_et_login_key = 0x7f0803c3;

  public static final int login_et_login_phone = 0x7f0803c4;

  public static final int login_iv_bind_back = 0x7f0803c5;

  public static final int login_iv_bind_line = 0x7f0803c6;

  public static final int login_iv_check_back = 0x7f0803c7;

  public static final int login_iv_devdis_err = 0x7f0803c8;

  public static final int login_iv_devdis_err1 = 0x7f0803c9;

  public static final int login_iv_devdis_err2 = 0x7f0803ca;

  public static final int login_iv_devdis_err3 = 0x7f0803cb;

  public static final int login_iv_devdis_gif = 0x7f0803cc;

  public static final int login_iv_devselect_icon = 0x7f0803cd;

  public static final int login_iv_forget_back = 0x7f0803ce;

  public static final int login_iv_forget_line = 0x7f0803cf;

  public static final int login_iv_forget_title = 0x7f0803d0;

  public static final int login_iv_login_back = 0x7f0803d1;

  public static final int login_iv_login_line = 0x7f0803d2;

  public static final int login_iv_login_line2 = 0x7f0803d3;

  public static final int login_iv_setpwd_title = 0x7f0803d4;

  public static final int login_iv_wechat_login = 0x7f0803d5;

  public static final int login_ll = 0x7f0803d6;

  public static final int login_ll_forget_phone_block = 0x7f0803d7;

  public static final int login_ll_setpwd_block = 0x7f0803d8;

  public static final int login_ll_user_agree = 0x7f0803d9;

  public static final int login_lv_devdis_devs = 0x7f0803da;

  public static final int login_lv_devselect_devs = 0x7f0803db;

  public static final int login_lv_good_type = 0x7f0803dc;

  public static final int login_pe_login_key = 0x7f0803dd;

  public static final int login_pe_setpwd_insert = 0x7f0803de;

  public static final int login_pe_setpwd_repeat = 0x7f0803df;

  public static final int login_radar_scan = 0x7f0803e0;

  public static final int login_rl_bind_topbar = 0x7f0803e1;

  public static final int login_rl_check_info_block = 0x7f0803e2;

  public static final int login_rl_check_topbar = 0x7f0803e3;

  public static final int login_rl_devdis_err = 0x7f0803e4;

  public static final int login_rl_devdis_searching = 0x7f0803e5;

  public static final int login_rl_devselect_back = 0x7f0803e6;

  public static final int login_rl_devselect_title = 0x7f0803e7;

  public static final int login_rl_forget_topbar = 0x7f0803e8;

  public static final int login_rl_info_block = 0x7f0803e9;

  public static final int login_rl_login_topbar = 0x7f0803ea;

  public static final int login_rl_password_block = 0x7f0803eb;

  public static final int login_rl_roomlist_back = 0x7f0803ec;

  public static final int login_rl_roommanage_back = 0x7f0803ed;

  public static final int login_rl_scanadd_back = 0x7f0803ee;

  public static final int login_rl_scanadd_title = 0x7f0803ef;

  public static final int login_rl_setpwd_back = 0x7f0803f0;

  public static final int login_rl_setpwd_topbar = 0x7f0803f1;

  public static final int login_rl_thirdparty_block = 0x7f0803f2;

  public static final int login_rv_goods = 0x7f0803f3;

  public static final int login_tv_check_confirm = 0x7f0803f4;

  public static final int login_tv_check_desc = 0x7f0803f5;

  public static final int login_tv_check_getcode = 0x7f0803f6;

  public static final int login_tv_check_phone_num = 0x7f0803f7;

  public static final int login_tv_check_title = 0x7f0803f8;

  public static final int login_tv_desc = 0x7f0803f9;

  public static final int login_tv_devdis_selectdesc = 0x7f0803fa;

  public static final int login_tv_devselect_desc = 0x7f0803fb;

  public static final int login_tv_devselect_name = 0x7f0803fc;

  public static final int login_tv_forget_get = 0x7f0803fd;

  public static final int login_tv_login_forget = 0x7f0803fe;

  public static final int login_tv_login_mode = 0x7f0803ff;

  public static final int login_tv_reset_confirm = 0x7f080400;

  public static final int login_tv_third_party = 0x7f080401;

  public static final int login_tv_title = 0x7f080402;

  public static final int login_tv_user_agreement = 0x7f080403;

  public static final int login_v_divider = 0x7f080404;

  public static final int login_vcet_input = 0x7f080405;

  public static final int logo = 0x7f080406;

  public static final int lottie_layer_name = 0x7f080407;

  public static final int margin = 0x7f08040c;

  public static final int marginBottom = 0x7f08040d;

  public static final int marginLeft = 0x7f08040e;

  public static final int marginRight = 0x7f08040f;

  public static final int marginTop = 0x7f080410;

  public static final int mask = 0x7f080411;

  public static final int masked = 0x7f080412;

  public static final int masker = 0x7f080413;

  public static final int material_clock_display = 0x7f080414;

  public static final int material_clock_face = 0x7f080415;

  public static final int material_clock_hand = 0x7f080416;

  public static final int material_clock_period_am_button = 0x7f080417;

  public static final int material_clock_period_pm_button = 0x7f080418;

  public static final int material_clock_period_toggle = 0x7f080419;

  public static final int material_hour_text_input = 0x7f08041a;

  public static final int material_hour_tv = 0x7f08041b;

  public static final int material_label = 0x7f08041c;

  public static final int material_minute_text_input = 0x7f08041d;

  public static final int material_minute_tv = 0x7f08041e;

  public static final int material_textinput_timepicker = 0x7f08041f;

  public static final int material_timepicker_cancel_button = 0x7f080420;

  public static final int material_timepicker_container = 0x7f080421;

  public static final int material_timepicker_edit_text = 0x7f080422;

  public static final int material_timepicker_mode_button = 0x7f080423;

  public static final int material_timepicker_ok_button = 0x7f080424;

  public static final int material_timepicker_view = 0x7f080425;

  public static final int material_value_index = 0x7f080426;

  public static final int maxHeight = 0x7f080427;

  public static final int maxWidth = 0x7f080428;

  public static final int media_actions = 0x7f080429;

  public static final int message = 0x7f080430;

  public static final int middle = 0x7f08043f;

  public static final int minHeight = 0x7f080440;

  public static final int minWidth = 0x7f080441;

  public static final int mini = 0x7f080442;

  public static final int minute = 0x7f080443;

  public static final int month = 0x7f080444;

  public static final int month_grid = 0x7f080445;

  public static final int month_navigation_bar = 0x7f080446;

  public static final int month_navigation_fragment_toggle = 0x7f080447;

  public static final int month_navigation_next = 0x7f080448;

  public static final int month_navigation_previous = 0x7f080449;

  public static final int month_title = 0x7f08044a;

  public static final int motion_base = 0x7f08044d;

  public static final int mtrl_anchor_parent = 0x7f080450;

  public static final int mtrl_calendar_day_selector_frame = 0x7f080451;

  public static final int mtrl_calendar_days_of_week = 0x7f080452;

  public static final int mtrl_calendar_frame = 0x7f080453;

  public static final int mtrl_calendar_main_pane = 0x7f080454;

  public static final int mtrl_calendar_months = 0x7f080455;

  public static final int mtrl_calendar_selection_frame = 0x7f080456;

  public static final int mtrl_calendar_text_input_frame = 0x7f080457;

  public static final int mtrl_calendar_year_selector_frame = 0x7f080458;

  public static final int mtrl_card_checked_layer_id = 0x7f080459;

  public static final int mtrl_child_content_container = 0x7f08045a;

  public static final int mtrl_internal_children_alpha_tag = 0x7f08045b;

  public static final int mtrl_motion_snapshot_view = 0x7f08045c;

  public static final int mtrl_picker_fullscreen = 0x7f08045d;

  public static final int mtrl_picker_header = 0x7f08045e;

  public static final int mtrl_picker_header_selection_text = 0x7f08045f;

  public static final int mtrl_picker_header_title_and_selection = 0x7f080460;

  public static final int mtrl_picker_header_toggle = 0x7f080461;

  public static final int mtrl_picker_text_input_date = 0x7f080462;

  public static final int mtrl_picker_text_input_range_end = 0x7f080463;

  public static final int mtrl_picker_text_input_range_start = 0x7f080464;

  public static final int mtrl_picker_title_text = 0x7f080465;

  public static final int mtrl_view_tag_bottom_padding = 0x7f080466;

  public static final int multiply = 0x7f080467;

  public static final int navigation_header_container = 0x7f08047c;

  public static final int netSet_dhcp_cell = 0x7f08047d;

  public static final int netSet_pppoe_cell = 0x7f08047e;

  public static final int netSet_staticIP_cell = 0x7f08047f;

  public static final int netSet_trunking_cell = 0x7f080480;

  public static final int netSet_wireless_cell = 0x7f080481;

  public static final int never = 0x7f080485;

  public static final int none = 0x7f080488;

  public static final int normal = 0x7f080489;

  public static final int notification_background = 0x7f08048a;

  public static final int notification_main_column = 0x7f08048b;

  public static final int notification_main_column_container = 0x7f08048c;

  public static final int np__decrement = 0x7f08048d;

  public static final int np__increment = 0x7f08048e;

  public static final int np__numberpicker_input = 0x7f08048f;

  public static final int off = 0x7f080491;

  public static final int on = 0x7f080492;

  public static final int one_keylogin_desc = 0x7f080493;

  public static final int one_keylogin_title = 0x7f080494;

  public static final int outline = 0x7f080495;

  public static final int outward = 0x7f080496;

  public static final int packed = 0x7f080497;

  public static final int padding = 0x7f080498;

  public static final int paddingBottom = 0x7f080499;

  public static final int paddingLeft = 0x7f08049a;

  public static final int paddingRight = 0x7f08049b;

  public static final int paddingTop = 0x7f08049c;

  public static final int parallax = 0x7f08049d;

  public static final int parent = 0x7f08049e;

  public static final int parentPanel = 0x7f08049f;

  public static final int parentRelative = 0x7f0804a0;

  public static final int parent_matrix = 0x7f0804a1;

  public static final int password_toggle = 0x7f0804a2;

  public static final int path = 0x7f0804a3;

  public static final int pathRelative = 0x7f0804a4;

  public static final int pb_channel_num = 0x7f0804a5;

  public static final int pb_channel_progress = 0x7f0804a6;

  public static final int pb_progress = 0x7f0804a8;

  public static final int percent = 0x7f0804ad;

  public static final int photo_view = 0x7f0804ae;

  public static final int pin = 0x7f0804af;

  public static final int pns_nav_return = 0x7f0804b0;

  public static final int pns_nav_title = 0x7f0804b1;

  public static final int pns_optional_layer_container = 0x7f0804b2;

  public static final int pns_protocol_checkbox = 0x7f0804b3;

  public static final int pns_protocol_textview = 0x7f0804b4;

  public static final int position = 0x7f0804c7;

  public static final int postLayout = 0x7f0804c8;

  public static final int progress_bar_parent = 0x7f0804cb;

  public static final int progress_circular = 0x7f0804cd;

  public static final int progress_horizontal = 0x7f0804ce;

  public static final int progress_view = 0x7f0804cf;

  public static final int pubic_et_pwddialog_pwd = 0x7f0804d1;

  public static final int pubic_tv_pwddialog_title = 0x7f0804d2;

  public static final int public_btn_pwddialog_commit = 0x7f0804d3;

  public static final int public_dialog_listview = 0x7f0804d4;

  public static final int public_iv_waitactivity = 0x7f0804d5;

  public static final int public_iv_waitdialog = 0x7f0804d6;

  public static final int public_lv_listview = 0x7f0804d7;

  public static final int public_rl_listvie_close = 0x7f0804d8;

  public static final int public_rl_waitdialog_cancel = 0x7f0804d9;

  public static final int public_toolbar = 0x7f0804da;

  public static final int public_toolbar_back = 0x7f0804db;

  public static final int public_toolbar_title = 0x7f0804dc;

  public static final int public_tv_listview_title = 0x7f0804dd;

  public static final int public_tv_ok = 0x7f0804de;

  public static final int public_tv_pwddialog_alert = 0x7f0804df;

  public static final int public_tv_waitactivity_content = 0x7f0804e0;

  public static final int public_tv_waitdialog_content = 0x7f0804e1;

  public static final int public_yes_no_dialog_2 = 0x7f0804e2;

  public static final int radio = 0x7f0804ec;

  /**
   * The rb_modseraddr_ suffixes sort as text: intrd10, magic, rd10, rd18, rd19, rd7, slb. So rd7
   * (0x7f0804f3) has a higher value than rd19 (0x7f0804f2), and value order says nothing about the
   * numbers in the names.
   */
  public static final int rb_modseraddr_intrd10 = 0x7f0804ee;

  public static final int rb_modseraddr_magic = 0x7f0804ef;

  public static final int rb_modseraddr_rd10 = 0x7f0804f0;

  public static final int rb_modseraddr_rd18 = 0x7f0804f1;

  public static final int rb_modseraddr_rd19 = 0x7f0804f2;

  public static final int rb_modseraddr_rd7 = 0x7f0804f3;

  public static final int rb_modseraddr_slb = 0x7f0804f4;

  public static final int rectangle = 0x7f0804f6;

  public static final int rectangles = 0x7f0804f7;

  public static final int recycler = 0x7f0804f8;

  public static final int restart = 0x7f0804fd;

  public static final int reverse = 0x7f080501;

  public static final int reverseSawtooth = 0x7f080502;

  /**
   * rg_modseraddr_set sorts after the rb_modseraddr_ constants and gets its own value. It is not
   * derived from them.
   */
  public static final int rg_modseraddr_set = 0x7f080503;

  public static final int right = 0x7f080504;

  public static final int rightToLeft = 0x7f080505;

  public static final int right_icon = 0x7f080506;

  public static final int right_img = 0x7f080507;

  public static final int right_side = 0x7f080508;

  public static final int rl_back = 0x7f080510;

  public static final int rl_title = 0x7f08053d;

  public static final int room_add_btn = 0x7f080547;

  public static final int room_name_tv = 0x7f08054a;

  public static final int root = 0x7f08054d;

  public static final int rootView = 0x7f08054e;

  public static final int root_ll = 0x7f080550;

  public static final int rounded = 0x7f080554;

  public static final int row_index_key = 0x7f080585;

  public static final int rv_adminset_admin = 0x7f080587;

  public static final int rv_adminset_device = 0x7f080588;

  public static final int rv_devicelist = 0x7f08058a;

  public static final int rv_devpermission_admin = 0x7f08058b;

  public static final int rv_roomlist = 0x7f08059a;

  public static final int rv_share_records = 0x7f08059b;

  public static final int rv_time = 0x7f08059d;

  public static final int save_non_transition_alpha = 0x7f08059e;

  public static final int save_overlay_view = 0x7f08059f;

  public static final int sawtooth = 0x7f0805a0;

  /**
   * Lowercase scale is distinct from Scale near the top of the class. Only the exact case of the
   * name selects the constant.
   */
  public static final int scale = 0x7f0805a2;

  public static final int scanner_led = 0x7f0805a3;

  public static final int scanner_title = 0x7f0805a4;

  public static final int score_five_star_btn = 0x7f0805a5;

  public static final int score_five_star_tv = 0x7f0805a6;

  public static final int score_four_star_btn = 0x7f0805a7;

  public static final int score_four_star_tv = 0x7f0805a8;

  public static final int score_one_star_btn = 0x7f0805a9;

  public static final int score_one_star_tv = 0x7f0805aa;

  public static final int score_three_star_btn = 0x7f0805ac;

  public static final int score_three_star_tv = 0x7f0805ad;

  public static final int score_two_star_btn = 0x7f0805ae;

  public static final int score_two_star_tv = 0x7f0805af;

  public static final int screen = 0x7f0805b0;

  public static final int scrollIndicatorDown = 0x7f0805b2;

  public static final int scrollIndicatorUp = 0x7f0805b3;

  /**
   * scrollView (0x7f0805b4) and scroll_view (0x7f0805b5) differ only by case and an underscore,
   * yet they are separate IDs. Using the wrong spelling refers to a different element.
   */
  public static final int scrollView = 0x7f0805b4;

  public static final int scroll_view = 0x7f0805b5;

  public static final int scrollable = 0x7f0805b6;

  public static final int search_badge = 0x7f0805b8;

  public static final int search_bar = 0x7f0805b9;

  public static final int search_button = 0x7f0805ba;

  public static final int search_close_btn = 0x7f0805bb;

  public static final int search_edit_frame = 0x7f0805bc;

  public static final int search_go_btn = 0x7f0805be;

  public static final int search_mag_icon = 0x7f0805c4;

  public static final int search_plate = 0x7f0805c5;

  public static final int search_src_text = 0x7f0805cd;

  public static final int search_voice_btn = 0x7f0805d0;

  public static final int select = 0x7f0805d5;

  public static final int selectCheckable = 0x7f0805d6;

  public static final int select_dialog_listview = 0x7f0805d7;

  public static final int selected = 0x7f0805dc;

  public static final int selection_type = 0x7f0805dd;

  public static final int sh_progress_text = 0x7f0805df;

  public static final int sh_progress_view = 0x7f0805e0;

  public static final int shortcut = 0x7f0805e5;

  public static final int showCustom = 0x7f0805e6;

  public static final int showHome = 0x7f0805e7;

  public static final int showTitle = 0x7f0805e8;

  /**
   * The unsuffixed si_bandwidth_cell (0x7f0805fa) is its own ID, one below si_bandwidth_cell_0
   * (0x7f0805fb). It is not an alias for any numbered cell.
   */
  public static final int si_bandwidth_cell = 0x7f0805fa;

  public static final int si_bandwidth_cell_0 = 0x7f0805fb;

  public static final int si_bandwidth_cell_1 = 0x7f0805fc;

  public static final int si_bandwidth_cell_2 = 0x7f0805fd;

  public static final int si_bandwidth_cell_3 = 0x7f0805fe;

  /**
   * With single-digit suffixes, text order and numeric order agree. So si_bandwidth_mode_cell_0 to
   * _7 happen to be consecutive, from 0x7f0805ff to 0x7f080606 (0x7f0805ff + 7).
   */
  public static final int si_bandwidth_mode_cell_0 = 0x7f0805ff;

  public static final int si_bandwidth_mode_cell_1 = 0x7f080600;

  public static final int si_bandwidth_mode_cell_2 = 0x7f080601;

  public static final int si_bandwidth_mode_cell_3 = 0x7f080602;

  public static final int si_bandwidth_mode_cell_4 = 0x7f080603;

  public static final int si_bandwidth_mode_cell_5 = 0x7f080604;

  public static final int si_bandwidth_mode_cell_6 = 0x7f080605;

  public static final int si_bandwidth_mode_cell_7 = 0x7f080606;

  /**
   * si_cell_0 to si_cell_9 run consecutively from 0x7f080608 to 0x7f080611 (0x608 + 9 = 0x611).
   * Like the other numbered groups, they are still separate names that only happen to be adjacent.
   */
  public static final int si_cell_0 = 0x7f080608;

  public static final int si_cell_1 = 0x7f080609;

  public static final int si_cell_2 = 0x7f08060a;

  public static final int si_cell_3 = 0x7f08060b;

  public static final int si_cell_4 = 0x7f08060c;

  public static final int si_cell_5 = 0x7f08060d;

  public static final int si_cell_6 = 0x7f08060e;

  public static final int si_cell_7 = 0x7f08060f;

  public static final int si_cell_8 = 0x7f080610;

  public static final int si_cell_9 = 0x7f080611;

  /**
   * si_device_invite_log_cell_0 to _9 run from 0x7f080619 to 0x7f080622.
   */
  public static final int si_device_invite_log_cell_0 = 0x7f080619;

  public static final int si_device_invite_log_cell_1 = 0x7f08061a;

  public static final int si_device_invite_log_cell_2 = 0x7f08061b;

  public static final int si_device_invite_log_cell_3 = 0x7f08061c;

  public static final int si_device_invite_log_cell_4 = 0x7f08061d;

  public static final int si_device_invite_log_cell_5 = 0x7f08061e;

  public static final int si_device_invite_log_cell_6 = 0x7f08061f;

  public static final int si_device_invite_log_cell_7 = 0x7f080620;

  public static final int si_device_invite_log_cell_8 = 0x7f080621;

  public static final int si_device_invite_log_cell_9 = 0x7f080622;

  /**
   * si_device_shareAble_ sorts before si_device_shared_ because uppercase A (65) comes before
   * lowercase d (100) in character order. That is why this group, 0x7f080623 to 0x7f08062c,
   * precedes the shared groups.
   */
  public static final int si_device_shareAble_cell_0 = 0x7f080623;

  public static final int si_device_shareAble_cell_1 = 0x7f080624;

  public static final int si_device_shareAble_cell_2 = 0x7f080625;

  public static final int si_device_shareAble_cell_3 = 0x7f080626;

  public static final int si_device_shareAble_cell_4 = 0x7f080627;

  public static final int si_device_shareAble_cell_5 = 0x7f080628;

  public static final int si_device_shareAble_cell_6 = 0x7f080629;

  public static final int si_device_shareAble_cell_7 = 0x7f08062a;

  public static final int si_device_shareAble_cell_8 = 0x7f08062b;

  public static final int si_device_shareAble_cell_9 = 0x7f08062c;

  /**
   * si_device_shared_cell_0 to _9 (0x7f08062d to 0x7f080636) come before
   * si_device_shared_user_cell_0 to _9 (0x7f080637 to 0x7f080640) because "cell" sorts before
   * "user".
   */
  public static final int si_device_shared_cell_0 = 0x7f08062d;

  public static final int si_device_shared_cell_1 = 0x7f08062e;

  public static final int si_device_shared_cell_2 = 0x7f08062f;

  public static final int si_device_shared_cell_3 = 0x7f080630;

  public static final int si_device_shared_cell_4 = 0x7f080631;

  public static final int si_device_shared_cell_5 = 0x7f080632;

  public static final int si_device_shared_cell_6 = 0x7f080633;

  public static final int si_device_shared_cell_7 = 0x7f080634;

  public static final int si_device_shared_cell_8 = 0x7f080635;

  public static final int si_device_shared_cell_9 = 0x7f080636;

  public static final int si_device_shared_user_cell_0 = 0x7f080637;

  public static final int si_device_shared_user_cell_1 = 0x7f080638;

  public static final int si_device_shared_user_cell_2 = 0x7f080639;

  public static final int si_device_shared_user_cell_3 = 0x7f08063a;

  public static final int si_device_shared_user_cell_4 = 0x7f08063b;

  public static final int si_device_shared_user_cell_5 = 0x7f08063c;

  public static final int si_device_shared_user_cell_6 = 0x7f08063d;

  public static final int si_device_shared_user_cell_7 = 0x7f08063e;

  public static final int si_device_shared_user_cell_8 = 0x7f08063f;

  public static final int si_device_shared_user_cell_9 = 0x7f080640;

  public static final int si_divider = 0x7f080641;

  /**
   * The si_*_mode_cell constants sort alphabetically by ordinal word, not by rank: fifth
   * (0x7f080644), first, fourth, second, sixth, third (0x7f08067e). Value order therefore does not
   * match first-to-sixth order.
   */
  public static final int si_fifth_mode_cell = 0x7f080644;

  public static final int si_first_mode_cell = 0x7f080646;

  /**
   * The protocol cells follow the same word order: first (0x7f080647), fourth (0x7f080649), second
   * (0x7f080672), third (0x7f08067f).
   */
  public static final int si_first_protocol_cell = 0x7f080647;

  public static final int si_fourth_mode_cell = 0x7f080648;

  public static final int si_fourth_protocol_cell = 0x7f080649;

  public static final int si_hint = 0x7f08064e;

  public static final int si_layoutRoot = 0x7f080652;

  public static final int si_left_img = 0x7f080658;

  public static final int si_left_img_parent = 0x7f080659;

  public static final int si_mode_title_cell = 0x7f08065c;

  public static final int si_protocol_title_cell = 0x7f080666;

  public static final int si_right_img = 0x7f08066c;

  public static final int si_right_img_parent = 0x7f08066d;

  public static final int si_right_layout = 0x7f08066e;

  public static final int si_right_text = 0x7f080670;

  public static final int si_second_mode_cell = 0x7f080671;

  public static final int si_second_protocol_cell = 0x7f080672;

  /**
   * si_segment_control_title_0 to _2 are consecutive, 0x7f080673 to 0x7f080675.
   */
  public static final int si_segment_control_title_0 = 0x7f080673;

  public static final int si_segment_control_title_1 = 0x7f080674;

  public static final int si_segment_control_title_2 = 0x7f080675;

  public static final int si_sixth_mode_cell = 0x7f080677;

  public static final int si_switch_button = 0x7f08067b;

  public static final int si_switch_button_parent = 0x7f08067c;

  public static final int si_third_mode_cell = 0x7f08067e;

  public static final int si_third_protocol_cell = 0x7f08067f;

  public static final int si_title = 0x7f080680;

  public static final int si_title_parent = 0x7f080681;

  /**
   * si_unEncryption_mode_cell sorts after si_title_parent because lowercase u follows t. Its
   * capital E plays no part in where it lands.
   */
  public static final int si_unEncryption_mode_cell = 0x7f080682;

  public static final int sin = 0x7f0806ad;

  public static final int slide = 0x7f0806af;

  public static final int smallLabel = 0x7f0806b0;

  public static final int snackbar_action = 0x7f0806e2;

  public static final int snackbar_text = 0x7f0806e3;

  public static final int socialize_image_view = 0x7f0806e6;

  public static final int socialize_text_view = 0x7f0806e7;

  public static final int software = 0x7f0806e8;

  public static final int spacer = 0x7f0806ea;

  public static final int spline = 0x7f0806ec;

  public static final int split_action_bar = 0x7f0806ed;

  public static final int spread = 0x7f0806ee;

  public static final int spread_inside = 0x7f0806ef;

  public static final int square = 0x7f0806f0;

  public static final int src_atop = 0x7f0806f1;

  public static final int src_in = 0x7f0806f2;

  public static final int src_over = 0x7f0806f3;

  public static final int srl_classics_arrow = 0x7f0806f4;

  public static final int srl_classics_center = 0x7f0806f5;

  public static final int srl_classics_progress = 0x7f0806f6;

  public static final int srl_classics_title = 0x7f0806f7;

  public static final int srl_classics_update = 0x7f0806f8;

  public static final int srl_rooms_refresh = 0x7f0806fe;

  public static final int standard = 0x7f0806ff;

  public static final int start = 0x7f080700;

  public static final int startHorizontal = 0x7f080701;

  public static final int startToEnd = 0x7f080702;

  public static final int startVertical = 0x7f080703;

  public static final int staticLayout = 0x7f080704;

  public static final int staticPostLayout = 0x7f080705;

  public static final int status_bar_latest_event_content = 0x7f080708;

  public static final int stop = 0x7f08070a;

  public static final int stretch = 0x7f08070b;

  public static final int submenuarrow = 0x7f08070c;

  public static final int submit_area = 0x7f08070d;

  public static final int swipe_menu_layout = 0x7f080712;

  public static final int tabMode = 0x7f080716;

  public static final int tab_img = 0x7f080717;

  public static final int tab_tv = 0x7f080718;

  public static final int tag_accessibility_actions = 0x7f080719;

  public static final int tag_accessibility_clickable_spans = 0x7f08071a;

  public static final int tag_accessibility_heading = 0x7f08071b;

  public static final int tag_accessibility_pane_title = 0x7f08071c;

  public static final int tag_screen_reader_focusable = 0x7f08071d;

  public static final int tag_transition_group = 0x7f08071e;

  public static final int tag_unhandled_key_event_manager = 0x7f08071f;

  public static final int tag_unhandled_key_listeners = 0x7f080720;

  public static final int test_checkbox_android_button_tint = 0x7f080721;

  public static final int test_checkbox_app_button_tint = 0x7f080722;

  public static final int test_radiobutton_android_button_tint = 0x7f080723;

  public static final int test_radiobutton_app_button_tint = 0x7f080724;

  public static final int text = 0x7f080725;

  public static final int text2 = 0x7f080726;

  public static final int textSize = 0x7f080728;

  public static final int textSpacerNoButtons = 0x7f080729;

  public static final int textSpacerNoTitle = 0x7f08072a;

  public static final int text_input_end_icon = 0x7f08072d;

  public static final int text_input_error_icon = 0x7f08072e;

  public static final int text_input_start_icon = 0x7f08072f;

  public static final int textinput_counter = 0x7f080730;

  public static final int textinput_error = 0x7f080731;

  public static final int textinput_helper_text = 0x7f080732;

  public static final int textinput_placeholder = 0x7f080733;

  public static final int textinput_prefix_text = 0x7f080734;

  public static final int textinput_suffix_text = 0x7f080735;

  public static final int time = 0x7f080738;

  public static final int title = 0x7f08073a;

  public static final int titleDividerNoCustom = 0x7f08073b;

  public static final int title_container = 0x7f08073c;

  public static final int title_template = 0x7f080740;

  public static final int title_toolbar = 0x7f080741;

  public static final int top = 0x7f080746;

  /**
   * topBar (0x7f080747) and top_bar (0x7f080749) are separate IDs, with topPanel between them.
   * Each spelling refers to its own element.
   */
  public static final int topBar = 0x7f080747;

  public static final int topPanel = 0x7f080748;

  public static final int top_bar = 0x7f080749;

  public static final int touch_outside = 0x7f08074b;

  public static final int transition_current_scene = 0x7f08074e;

  public static final int transition_layout_save = 0x7f08074f;

  public static final int transition_position = 0x7f080750;

  public static final int transition_scene_layoutid_cache = 0x7f080751;

  public static final int transition_transform = 0x7f080752;

  public static final int triangle = 0x7f080753;

  public static final int tv_add_submit = 0x7f080761;

  public static final int tv_cancel = 0x7f080769;

  public static final int tv_channel_current = 0x7f08076d;

  public static final int tv_des = 0x7f08077b;

  public static final int tv_everyday = 0x7f080788;

  public static final int tv_folder_name = 0x7f08078a;

  /**
   * The weekday constants sort alphabetically: friday, monday, saturday, sunday, thursday,
   * tuesday, wednesday. Value order is not calendar order, so iterating by value would not walk
   * the week. tv_everyday and tv_workday are separate IDs outside that run.
   */
  public static final int tv_friday = 0x7f08078b;

  public static final int tv_image_count = 0x7f080790;

  public static final int tv_indicator = 0x7f080791;

  public static final int tv_invite_add_btn = 0x7f080792;

  public static final int tv_invite_btn = 0x7f080793;

  public static final int tv_invite_user_name = 0x7f080794;

  public static final int tv_invite_user_phone = 0x7f080795;

  public static final int tv_item_goodtype_title = 0x7f080797;

  public static final int tv_left_wheel = 0x7f08079f;

  public static final int tv_modseraddr_cancel = 0x7f0807aa;

  public static final int tv_modseraddr_hand = 0x7f0807ab;

  public static final int tv_modseraddr_old = 0x7f0807ac;

  public static final int tv_monday = 0x7f0807ad;

  public static final int tv_ok = 0x7f0807ba;

  public static final int tv_prompt = 0x7f0807c5;

  public static final int tv_right_wheel = 0x7f0807d0;

  public static final int tv_room_save = 0x7f0807d1;

  public static final int tv_saturday = 0x7f0807d7;

  public static final int tv_sunday = 0x7f0807f0;

  public static final int tv_sure = 0x7f0807f1;

  public static final int tv_thursday = 0x7f0807f7;

  public static final int tv_title = 0x7f080800;

  public static final int tv_tuesday = 0x7f080804;

  public static final int tv_wednesday = 0x7f08080a;

  public static final int tv_workday = 0x7f080819;

  public static final int txt_load = 0x7f08081a;

  public static final int umeng_back = 0x7f08081c;

  public static final int umeng_del = 0x7f08081d;

  public static final int umeng_image_edge = 0x7f08081e;

  public static final int umeng_share_btn = 0x7f08081f;

  public static final int umeng_share_icon = 0x7f080820;

  public static final int umeng_socialize_follow = 0x7f080821;

  public static final int umeng_socialize_follow_check = 0x7f080822;

  public static final int umeng_socialize_share_bottom_area = 0x7f080823;

  public static final int umeng_socialize_share_edittext = 0x7f080824;

  public static final int umeng_socialize_share_titlebar = 0x7f080825;

  public static final int umeng_socialize_share_word_num = 0x7f080826;

  public static final int umeng_socialize_titlebar = 0x7f080827;

  public static final int umeng_title = 0x7f080828;

  public static final int umeng_web_title = 0x7f080829;

  public static final int unchecked = 0x7f08082a;

  public static final int uniform = 0x7f08082b;

  public static final int unlabeled = 0x7f08082c;

  public static final int up = 0x7f08082d;

  public static final int upadte_bar = 0x7f08082e;

  public static final int update_progress = 0x7f08082f;

  public static final int upush_notification_app_name = 0x7f080830;

  public static final int upush_notification_banner = 0x7f080831;

  public static final int upush_notification_content = 0x7f080832;

  public static final int upush_notification_content_layout = 0x7f080833;

  public static final int upush_notification_date = 0x7f080834;

  public static final int upush_notification_large_iv = 0x7f080835;

  public static final int upush_notification_shade_iv = 0x7f080836;

  public static final int upush_notification_small_icon = 0x7f080837;

  public static final int upush_notification_title = 0x7f080838;

  public static final int upush_notification_top_layout = 0x7f080839;

  public static final int useLogo = 0x7f08083a;

  public static final int v_divider = 0x7f08084f;

  /**
   * viewPager (0x7f080872) and viewpager (0x7f080878) differ only by case and are separate IDs.
   */
  public static final int viewPager = 0x7f080872;

  public static final int view_margin = 0x7f080875;

  public static final int view_offset_helper = 0x7f080876;

  public static final int viewpager = 0x7f080878;

  public static final int visible = 0x7f080879;

  public static final int vp_adminset_tab = 0x7f08087b;

  public static final int vp_scanadd_tab = 0x7f08087c;

  public static final int wave_1 = 0x7f08087e;

  public static final int wave_2 = 0x7f08087f;

  public static final int wave_text = 0x7f080880;

  /**
   * webView (0x7f080881) and webview (0x7f080882) differ only by case. Each, like authsdk_webview
   * and wv_content, is its own constant.
   */
  public static final int webView = 0x7f080881;

  public static final int webview = 0x7f080882;

  public static final int width = 0x7f080883;

  public static final int withText = 0x7f080898;

  public static final int withinBounds = 0x7f080899;

  public static final int wrap = 0x7f08089a;

  public static final int wrap_content = 0x7f08089b;

  public static final int wv_content = 0x7f08089c;

  public static final int year = 0x7f08089d;

  public static final int zero_corner_chip = 0x7f08089e;

  public static final int zxing_back_button = 0x7f08089f;

  public static final int zxing_barcode_scanner = 0x7f0808a0;

  public static final int zxing_barcode_surface = 0x7f0808a1;

  public static final int zxing_camera_closed = 0x7f0808a2;

  public static final int zxing_camera_error = 0x7f0808a3;

  public static final int zxing_decode = 0x7f0808a4;

  public static final int zxing_decode_failed = 0x7f0808a5;

  public static final int zxing_decode_succeeded = 0x7f0808a6;

  public static final int zxing_possible_result_points = 0x7f0808a7;

  public static final int zxing_preview_failed = 0x7f0808a8;

  public static final int zxing_prewiew_size_ready = 0x7f0808a9;

  public static final int zxing_status_view = 0x7f0808aa;

  public static final int zxing_viewfinder_view = 0x7f0808ab;

  /**
   * Private and empty, so no instance can exist. None is needed, since every member is a static
   * constant.
   */
  private R$id() {}
}
