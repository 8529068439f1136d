/*
 * Gives each drawable name a fixed int constant, so code can refer to an image by field name
 * instead of by a raw number. The class holds 955 fields and cannot be instantiated. Their values
 * run from 0x7f070006 to 0x7f0703c0, and the fields are listed by name, each value one above the
 * field before it. The fields are independent, with no shared state and no call order. Each is a
 * static final int set from a literal, so javac copies the number into any class that reads it,
 * and that reader only sees a change made here after it is recompiled.
 */
package com.h3c.magic.app;

/**
 * Resource class of drawable
 */
public final class R$drawable {

    /**
     * Lowest value in the class. This field opens a run of 86 fields sharing its prefix, ending at
     * abc_vector_test with 0x7f07005b (0x5b − 0x06 + 1 = 86). Because the values are distinct
     * compile-time constants, any of them can serve as a case label in a switch without two labels
     * colliding.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    public static final int abc_btn_check_material_anim = 0x7f07000a;

    /**
     * The _000 and _015 endings are part of the name and give two separate IDs, 0x7f07000b and
     * 0x7f07000c. The radio pair and the switch pair a few fields below follow the same pattern
     * with 0x11/0x12 and 0x13/0x14.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public static final int abc_btn_colored_material = 0x7f07000d;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

    public static final int abc_btn_radio_material = 0x7f07000f;

    public static final int abc_btn_radio_material_anim = 0x7f070010;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public static final int abc_cab_background_internal_bg = 0x7f070015;

    public static final int abc_cab_background_top_material = 0x7f070016;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

    public static final int abc_control_background_material = 0x7f070018;

    public static final int abc_dialog_material_background = 0x7f070019;

    public static final int abc_edit_text_material = 0x7f07001a;

    public static final int abc_ic_ab_back_material = 0x7f07001b;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_menu_overflow_material = 0x7f070022;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

    public static final int abc_ic_search_api_material = 0x7f070026;

    /**
     * Full stars come in three sizes here (0x27, 0x28, 0x29), and the half stars follow in the
     * same size order. The half variant of a size is therefore the full one plus 3; for example,
     * 36dp moves from 0x7f070028 to 0x7f07002b.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070027;

    public static final int abc_ic_star_black_36dp = 0x7f070028;

    public static final int abc_ic_star_black_48dp = 0x7f070029;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

    public static final int abc_ic_voice_search_api_material = 0x7f07002d;

    public static final int abc_item_background_holo_dark = 0x7f07002e;

    public static final int abc_item_background_holo_light = 0x7f07002f;

    public static final int abc_list_divider_material = 0x7f070030;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

    /**
     * These eight list names starting here reappear later without the prefix, and each unprefixed
     * twin sits exactly 0x100 higher. For example, this field is 0x7f070032 and list_focused_holo
     * is 0x7f070132. They remain separate IDs, so changing a reference from one set to the other
     * changes which image is resolved.
     */
    public static final int abc_list_focused_holo = 0x7f070032;

    public static final int abc_list_longpressed_holo = 0x7f070033;

    public static final int abc_list_pressed_holo_dark = 0x7f070034;

    public static final int abc_list_pressed_holo_light = 0x7f070035;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

    /**
     * This dark/light pair (0x3a, 0x3b) is the only list selector pair in this run without an
     * unprefixed twin. The unprefixed list run ends at 0x7f070139, and the next field,
     * load_failed, takes 0x7f07013a.
     */
    public static final int abc_list_selector_holo_dark = 0x7f07003a;

    public static final int abc_list_selector_holo_light = 0x7f07003b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

    public static final int abc_ratingbar_indicator_material = 0x7f07003e;

    public static final int abc_ratingbar_material = 0x7f07003f;

    public static final int abc_ratingbar_small_material = 0x7f070040;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

    public static final int abc_seekbar_thumb_material = 0x7f070046;

    public static final int abc_seekbar_tick_mark_material = 0x7f070047;

    public static final int abc_seekbar_track_material = 0x7f070048;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

    public static final int abc_spinner_textfield_background_material = 0x7f07004a;

    public static final int abc_switch_thumb_material = 0x7f07004b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

    public static final int abc_tab_indicator_material = 0x7f07004d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

    public static final int abc_text_cursor_material = 0x7f07004f;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_search_material = 0x7f07005a;

    public static final int abc_vector_test = 0x7f07005b;

    public static final int add_mesh_route_auto = 0x7f07005c;

    public static final int add_mesh_route_code = 0x7f07005d;

    public static final int authsdk_bg_loading_dialog = 0x7f07005e;

    public static final int authsdk_checkbox_checked_bg = 0x7f07005f;

    public static final int authsdk_checkbox_uncheck_bg = 0x7f070060;

    public static final int authsdk_dialog_login_btn_bg = 0x7f070061;

    public static final int authsdk_dialog_shape_corner = 0x7f070062;

    public static final int authsdk_load_dot_white = 0x7f070063;

    public static final int authsdk_return_bg = 0x7f070064;

    public static final int authsdk_waiting_icon = 0x7f070065;

    public static final int avd_hide_password = 0x7f070066;

    public static final int avd_show_password = 0x7f070067;

    /**
     * The three battery IDs are consecutive: 0x7f070068, 0x7f070069, 0x7f07006a. No field is named
     * battery1, because the unsuffixed name holds the slot just before battery2.
     */
    public static final int battery = 0x7f070068;

    public static final int battery2 = 0x7f070069;

    public static final int battery3 = 0x7f07006a;

    public static final int bg_bottom_menu = 0x7f07006b;

    /**
     * The three button background states here follow name order (dis, nor, pre → 0x6c, 0x6d,
     * 0x6e), not any order of use.
     */
    public static final int bg_btn_dis = 0x7f07006c;

    public static final int bg_btn_nor = 0x7f07006d;

    public static final int bg_btn_pre = 0x7f07006e;

    public static final int bg_my = 0x7f07006f;

    public static final int bg_splash_countdown = 0x7f070070;

    public static final int bluewhite_progressbar = 0x7f070071;

    public static final int brvah_sample_footer_loading = 0x7f070072;

    public static final int brvah_sample_footer_loading_progress = 0x7f070073;

    public static final int btn_add_blue = 0x7f070074;

    public static final int btn_arrow_down = 0x7f070075;

    public static final int btn_arrow_up = 0x7f070076;

    public static final int btn_blue_line = 0x7f070077;

    public static final int btn_blue_oval = 0x7f070078;

    public static final int btn_cancel = 0x7f070079;

    /**
     * Each checkbox state is directly followed by the animation that leaves it: checked 0x7a, then
     * checked_to_unchecked 0x7b, then unchecked 0x7c, then unchecked_to_checked 0x7d. The radio
     * run below repeats this with off 0x8b, off_to_on 0x8c, on 0x8d and on_to_off 0x8e.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07007a;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007b;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f07007c;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007d;

    public static final int btn_down_arrows = 0x7f07007e;

    public static final int btn_edit = 0x7f07007f;

    public static final int btn_gray_bg = 0x7f070080;

    public static final int btn_gray_line = 0x7f070081;

    public static final int btn_gray_line_eaeaea = 0x7f070082;

    public static final int btn_gray_oval = 0x7f070083;

    /**
     * The home pair uses a _normal/_selected suffix pair (0x84, 0x85), while the me pair right
     * after it uses a bare name and _selected (0x86, 0x87). Building one name from the other
     * therefore needs a different rule for each pair.
     */
    public static final int btn_home_normal = 0x7f070084;

    public static final int btn_home_selected = 0x7f070085;

    public static final int btn_me = 0x7f070086;

    public static final int btn_me_selected = 0x7f070087;

    public static final int btn_msg = 0x7f070088;

    public static final int btn_msg_warn = 0x7f070089;

    public static final int btn_msgphone = 0x7f07008a;

    public static final int btn_radio_off_mtrl = 0x7f07008b;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008c;

    public static final int btn_radio_on_mtrl = 0x7f07008d;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008e;

    public static final int btn_service = 0x7f07008f;

    public static final int btn_show_group_dialog = 0x7f070090;

    public static final int btn_show_room_dialog = 0x7f070091;

    public static final int btn_switch = 0x7f070092;

    public static final int btn_triangle = 0x7f070093;

    public static final int btn_warn_red = 0x7f070094;

    public static final int btn_webchat = 0x7f070095;

    public static final int btn_white_dl = 0x7f070096;

    public static final int btn_white_zc = 0x7f070097;

    /**
     * In this off/on pair the off ID comes first and on is off + 1 (0x98 → 0x99).
     */
    public static final int btn_wifi_off = 0x7f070098;

    public static final int btn_wifi_on = 0x7f070099;

    public static final int channel_progressbar = 0x7f07009a;

    public static final int checked_bg = 0x7f07009b;

    public static final int checked_bg_r14 = 0x7f07009c;

    public static final int curtain_progressbar = 0x7f07009d;

    public static final int dashline = 0x7f07009e;

    public static final int design_bottom_navigation_item_background = 0x7f07009f;

    public static final int design_fab_background = 0x7f0700a0;

    public static final int design_ic_visibility = 0x7f0700a1;

    public static final int design_ic_visibility_off = 0x7f0700a2;

    public static final int design_password_eye = 0x7f0700a3;

    public static final int design_snackbar_background = 0x7f0700a4;

    public static final int dev_add_sucess = 0x7f0700a5;

    public static final int dev_curtain_on = 0x7f0700a6;

    public static final int dev_dn_on = 0x7f0700a7;

    public static final int dev_droplight_on = 0x7f0700a8;

    public static final int dev_droplight_white = 0x7f0700a9;

    public static final int dev_kt_on = 0x7f0700aa;

    public static final int dev_lamp_on = 0x7f0700ab;

    public static final int dev_lock_on = 0x7f0700ac;

    /**
     * The 27 router device images run from 0x7f0700ad to 0x7f0700c7, so an int in that closed
     * range names one of these fields. Within the eight off/on pairs, the _on value is its _off
     * value plus one. Here b5 comes before b and m1 before m, because '5' and '1' sort before '_'.
     */
    public static final int dev_router_b5_off = 0x7f0700ad;

    public static final int dev_router_b5_on = 0x7f0700ae;

    public static final int dev_router_b_off = 0x7f0700af;

    public static final int dev_router_b_on = 0x7f0700b0;

    public static final int dev_router_f_off = 0x7f0700b1;

    public static final int dev_router_f_on = 0x7f0700b2;

    public static final int dev_router_h_off = 0x7f0700b3;

    public static final int dev_router_h_on = 0x7f0700b4;

    public static final int dev_router_m1_off = 0x7f0700b5;

    public static final int dev_router_m1_on = 0x7f0700b6;

    public static final int dev_router_m_off = 0x7f0700b7;

    public static final int dev_router_m_on = 0x7f0700b8;

    public static final int dev_router_off = 0x7f0700b9;

    public static final int dev_router_on = 0x7f0700ba;

    public static final int dev_router_r_off = 0x7f0700bb;

    public static final int dev_router_r_on = 0x7f0700bc;

    /**
     * The nine white router variants span 0x7f0700bd to 0x7f0700c5. Here the short suffix sorts
     * first (b before b5, m before m1), which is the reverse of the off/on pairs above. An index
     * learned in one run therefore does not carry over to the other.
     */
    public static final int dev_router_white = 0x7f0700bd;

    public static final int dev_router_white_b = 0x7f0700be;

    public static final int dev_router_white_b5 = 0x7f0700bf;

    public static final int dev_router_white_f = 0x7f0700c0;

    public static final int dev_router_white_h = 0x7f0700c1;

    public static final int dev_router_white_m = 0x7f0700c2;

    public static final int dev_router_white_m1 = 0x7f0700c3;

    public static final int dev_router_white_r = 0x7f0700c4;

    public static final int dev_router_white_x3 = 0x7f0700c5;

    public static final int dev_router_x3_off = 0x7f0700c6;

    public static final int dev_router_x3_on = 0x7f0700c7;

    public static final int gray_bg_progressbar = 0x7f0700c8;

    public static final int gray_circle_bg = 0x7f0700c9;

    public static final int gray_square_circle_bg_white_stroke = 0x7f0700ca;

    public static final int gray_theme_progressbar = 0x7f0700cb;

    public static final int h3c_logo = 0x7f0700cc;

    public static final int header_back_white = 0x7f0700cd;

    public static final int home_bg_blue = 0x7f0700ce;

    public static final int ic_action_close = 0x7f0700cf;

    public static final int ic_batch_sel = 0x7f0700d0;

    public static final int ic_clock_black_24dp = 0x7f0700d1;

    public static final int ic_keyboard_black_24dp = 0x7f0700d2;

    /**
     * ic_launcher is 0x7f0700d3 and its _alpha variant is 0x7f0700d4; they are two distinct
     * images.
     */
    public static final int ic_launcher = 0x7f0700d3;

    public static final int ic_launcher_alpha = 0x7f0700d4;

    public static final int ic_mtrl_checked_circle = 0x7f0700d5;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700d6;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d7;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700d8;

    public static final int ic_splash_logo = 0x7f0700d9;

    public static final int ic_warn = 0x7f0700da;

    public static final int icon_about = 0x7f0700db;

    public static final int icon_add = 0x7f0700dc;

    public static final int icon_address_arrow_selected = 0x7f0700dd;

    public static final int icon_administrators = 0x7f0700de;

    public static final int icon_an = 0x7f0700df;

    public static final int icon_background = 0x7f0700e0;

    public static final int icon_bed_small = 0x7f0700e1;

    public static final int icon_bg_add = 0x7f0700e2;

    public static final int icon_bg_select = 0x7f0700e3;

    public static final int icon_blue = 0x7f0700e4;

    public static final int icon_camera = 0x7f0700e5;

    public static final int icon_circle_selected = 0x7f0700e6;

    public static final int icon_circle_unselect = 0x7f0700e7;

    public static final int icon_clear = 0x7f0700e8;

    public static final int icon_clear_cache = 0x7f0700e9;

    public static final int icon_close_circle_filled = 0x7f0700ea;

    public static final int icon_data_share = 0x7f0700eb;

    public static final int icon_delete_1 = 0x7f0700ec;

    public static final int icon_device_replace = 0x7f0700ed;

    public static final int icon_device_share = 0x7f0700ee;

    public static final int icon_diagnostic_information = 0x7f0700ef;

    public static final int icon_download_new = 0x7f0700f0;

    public static final int icon_fl = 0x7f0700f1;

    public static final int icon_gray = 0x7f0700f2;

    public static final int icon_house3 = 0x7f0700f3;

    public static final int icon_lock = 0x7f0700f4;

    public static final int icon_ly = 0x7f0700f5;

    /**
     * This material icon run has 17 fields, from 0x7f0700f6 to 0x7f070106 (262 − 246 + 1).
     */
    public static final int icon_material_b1 = 0x7f0700f6;

    public static final int icon_material_b3 = 0x7f0700f7;

    public static final int icon_material_b5 = 0x7f0700f8;

    public static final int icon_material_curtain = 0x7f0700f9;

    public static final int icon_material_f1 = 0x7f0700fa;

    public static final int icon_material_h100 = 0x7f0700fb;

    public static final int icon_material_h200 = 0x7f0700fc;

    public static final int icon_material_k200 = 0x7f0700fd;

    public static final int icon_material_k300w = 0x7f0700fe;

    public static final int icon_material_r200 = 0x7f0700ff;

    public static final int icon_material_r2p = 0x7f070100;

    public static final int icon_material_r2pprog = 0x7f070101;

    public static final int icon_material_r300g = 0x7f070102;

    /**
     * The pl201, _d and _e variants take 0x103, 0x104 and 0x105. The key_add run near the end
     * lists the same three suffixes in the same order, each exactly 0x295 higher (0x7f070398 to
     * 0x7f07039a).
     */
    public static final int icon_material_switch_pl201 = 0x7f070103;

    public static final int icon_material_switch_pl201_d = 0x7f070104;

    public static final int icon_material_switch_pl201_e = 0x7f070105;

    public static final int icon_material_x3 = 0x7f070106;

    public static final int icon_news = 0x7f070107;

    public static final int icon_not_support = 0x7f070108;

    public static final int icon_online_service = 0x7f070109;

    public static final int icon_online_service_2 = 0x7f07010a;

    public static final int icon_phone = 0x7f07010b;

    public static final int icon_phone_service = 0x7f07010c;

    public static final int icon_position_information = 0x7f07010d;

    public static final int icon_safety_checked = 0x7f07010e;

    public static final int icon_scan = 0x7f07010f;

    public static final int icon_scene = 0x7f070110;

    public static final int icon_set1 = 0x7f070111;

    public static final int icon_share_app = 0x7f070112;

    public static final int icon_share_device = 0x7f070113;

    public static final int icon_shop = 0x7f070114;

    public static final int icon_sm = 0x7f070115;

    public static final int icon_star_off = 0x7f070116;

    public static final int icon_star_on = 0x7f070117;

    public static final int icon_store = 0x7f070118;

    public static final int icon_store_blue = 0x7f070119;

    public static final int icon_store_white = 0x7f07011a;

    public static final int icon_suggest = 0x7f07011b;

    public static final int icon_system_information = 0x7f07011c;

    public static final int icon_user_content_data = 0x7f07011d;

    public static final int icon_user_identification = 0x7f07011e;

    public static final int icon_user_interaction_data = 0x7f07011f;

    /**
     * icon_warranty_card (0x7f070120) and icon_warrantycard (0x7f070121) differ only by an
     * underscore but are separate IDs, so picking the wrong spelling silently shows the other
     * image.
     */
    public static final int icon_warranty_card = 0x7f070120;

    public static final int icon_warrantycard = 0x7f070121;

    public static final int icon_wifi_energy = 0x7f070122;

    public static final int icon_wifi_standard = 0x7f070123;

    public static final int icon_wifi_strong = 0x7f070124;

    public static final int img_blue = 0x7f070125;

    public static final int img_gray_bg = 0x7f070126;

    public static final int img_top_corner_black_bg = 0x7f070127;

    public static final int img_top_corner_white_bg = 0x7f070128;

    /**
     * These two holo backgrounds mirror the prefixed pair near the top (0x2e, 0x2f), but they sit
     * 0xfb higher rather than 0x100. No single offset links prefixed and unprefixed names. The
     * third field, _transparent (0x12b), has no prefixed twin.
     */
    public static final int item_background_holo_dark = 0x7f070129;

    public static final int item_background_holo_light = 0x7f07012a;

    public static final int item_background_holo_transparent = 0x7f07012b;

    public static final int k200add = 0x7f07012c;

    public static final int k300add = 0x7f07012d;

    public static final int keys1 = 0x7f07012e;

    public static final int keys2 = 0x7f07012f;

    public static final int ksw_md_thumb = 0x7f070130;

    public static final int layer_splash_bg = 0x7f070131;

    /**
     * The unprefixed twins of the prefixed list names at the top. For example,
     * list_pressed_holo_dark is 0x7f070134 against 0x7f070034.
     */
    public static final int list_focused_holo = 0x7f070132;

    public static final int list_longpressed_holo = 0x7f070133;

    public static final int list_pressed_holo_dark = 0x7f070134;

    public static final int list_pressed_holo_light = 0x7f070135;

    public static final int list_selector_background_transition_holo_dark = 0x7f070136;

    public static final int list_selector_background_transition_holo_light = 0x7f070137;

    public static final int list_selector_disabled_holo_dark = 0x7f070138;

    public static final int list_selector_disabled_holo_light = 0x7f070139;

    public static final int load_failed = 0x7f07013a;

    public static final int login_bg_btn_login_disenable = 0x7f07013b;

    public static final int login_bg_btn_login_enable = 0x7f07013c;

    public static final int login_bg_btn_main_login = 0x7f07013d;

    public static final int login_bg_btn_main_login_gray = 0x7f07013e;

    public static final int login_bg_btn_main_login_red = 0x7f07013f;

    public static final int login_btn_blue_dl = 0x7f070140;

    public static final int login_btn_blue_invite = 0x7f070141;

    /**
     * The three login button states follow name order: disable 0x142, normal 0x143, pressed 0x144.
     * Their numeric order says nothing about which state comes first in use.
     */
    public static final int login_btn_disable = 0x7f070142;

    public static final int login_btn_normal = 0x7f070143;

    public static final int login_btn_pressed = 0x7f070144;

    public static final int login_btn_yzm = 0x7f070145;

    public static final int login_btn_yzm_disabled = 0x7f070146;

    public static final int login_dev_search = 0x7f070147;

    public static final int login_dev_search_err = 0x7f070148;

    public static final int login_ic_loading = 0x7f070149;

    /**
     * The plain check circle (0x14a) and its _filled form (0x14b) are adjacent but separate
     * images.
     */
    public static final int login_icon_check_circle = 0x7f07014a;

    public static final int login_icon_check_circle_filled = 0x7f07014b;

    public static final int login_icon_phone = 0x7f07014c;

    public static final int login_icon_phoneyzm = 0x7f07014d;

    public static final int login_icon_wechat = 0x7f07014e;

    public static final int login_icon_yh = 0x7f07014f;

    public static final int login_pic_bg_white = 0x7f070150;

    public static final int login_room_edit_img = 0x7f070151;

    public static final int login_room_name_img = 0x7f070152;

    public static final int login_selector_choice = 0x7f070153;

    public static final int login_selector_color = 0x7f070154;

    public static final int login_selector_invite = 0x7f070155;

    public static final int login_selector_login = 0x7f070156;

    public static final int login_selector_login_new = 0x7f070157;

    public static final int login_selector_yzm = 0x7f070158;

    public static final int login_shape_login_phone_img = 0x7f070159;

    public static final int login_shape_login_phone_layout = 0x7f07015a;

    public static final int login_shape_login_pwd_img = 0x7f07015b;

    public static final int login_shape_login_pwd_layout = 0x7f07015c;

    public static final int login_shape_square_bg = 0x7f07015d;

    public static final int material_cursor_drawable = 0x7f07015e;

    public static final int material_ic_calendar_black_24dp = 0x7f07015f;

    public static final int material_ic_clear_black_24dp = 0x7f070160;

    public static final int material_ic_edit_black_24dp = 0x7f070161;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070162;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070163;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070164;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070165;

    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070166;

    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070167;

    public static final int mtrl_dialog_background = 0x7f070168;

    public static final int mtrl_dropdown_arrow = 0x7f070169;

    public static final int mtrl_ic_arrow_drop_down = 0x7f07016a;

    public static final int mtrl_ic_arrow_drop_up = 0x7f07016b;

    public static final int mtrl_ic_cancel = 0x7f07016c;

    public static final int mtrl_ic_error = 0x7f07016d;

    public static final int mtrl_popupmenu_background = 0x7f07016e;

    public static final int mtrl_popupmenu_background_dark = 0x7f07016f;

    public static final int mtrl_tabs_default_indicator = 0x7f070170;

    public static final int navigation_empty_icon = 0x7f070171;

    public static final int net_guide_bridge = 0x7f070172;

    public static final int net_guide_dhcp = 0x7f070173;

    public static final int net_guide_pppoe = 0x7f070174;

    public static final int net_guide_staticip = 0x7f070175;

    public static final int net_guide_wireless_repeat = 0x7f070176;

    public static final int normal_bg = 0x7f070177;

    public static final int notification_action_background = 0x7f070178;

    public static final int notification_bg = 0x7f070179;

    public static final int notification_bg_low = 0x7f07017a;

    public static final int notification_bg_low_normal = 0x7f07017b;

    public static final int notification_bg_low_pressed = 0x7f07017c;

    public static final int notification_bg_normal = 0x7f07017d;

    public static final int notification_bg_normal_pressed = 0x7f07017e;

    public static final int notification_icon_background = 0x7f07017f;

    public static final int notification_template_icon_bg = 0x7f070180;

    public static final int notification_template_icon_low_bg = 0x7f070181;

    public static final int notification_tile_bg = 0x7f070182;

    public static final int notify_panel_notification_icon_bg = 0x7f070183;

    public static final int np_numberpicker_selection_divider = 0x7f070184;

    public static final int numberpicker_selection_divider = 0x7f070185;

    public static final int pho_man = 0x7f070186;

    public static final int pho_user_icon = 0x7f070187;

    public static final int pho_woman = 0x7f070188;

    public static final int pic_ad_x3 = 0x7f070189;

    public static final int pic_attention = 0x7f07018a;

    public static final int pic_bg2 = 0x7f07018b;

    public static final int pic_bg4 = 0x7f07018c;

    public static final int pic_bg_blue = 0x7f07018d;

    public static final int pic_circle_gray = 0x7f07018e;

    public static final int pic_dissatisfied = 0x7f07018f;

    public static final int pic_error = 0x7f070190;

    public static final int pic_fastdis_bx54 = 0x7f070191;

    public static final int pic_home_fragment_bg = 0x7f070192;

    public static final int pic_line_gray_vertical = 0x7f070193;

    public static final int pic_no_message = 0x7f070194;

    public static final int pic_radar = 0x7f070195;

    public static final int pic_red = 0x7f070196;

    public static final int pic_satisfied = 0x7f070197;

    public static final int pic_sysmsg_load = 0x7f070198;

    public static final int pic_welcome = 0x7f070199;

    public static final int pic_welcome2 = 0x7f07019a;

    public static final int public_arrow_down = 0x7f07019b;

    public static final int public_arrow_left_new = 0x7f07019c;

    public static final int public_arrow_right_new = 0x7f07019d;

    public static final int public_arrow_up = 0x7f07019e;

    public static final int public_bg_7cb4ef_corner = 0x7f07019f;

    public static final int public_bg_developing = 0x7f0701a0;

    public static final int public_bg_developing_white = 0x7f0701a1;

    public static final int public_bg_dialog_wait = 0x7f0701a2;

    public static final int public_bg_ecf2fe_radius8 = 0x7f0701a3;

    public static final int public_bg_f6f6f6_corner = 0x7f0701a4;

    public static final int public_bg_f6f6f6_corner_r16 = 0x7f0701a5;

    public static final int public_bg_fb5858_radius8 = 0x7f0701a6;

    public static final int public_bg_gray_corner = 0x7f0701a7;

    public static final int public_bg_gray_cornersr = 0x7f0701a8;

    public static final int public_bg_nogame = 0x7f0701a9;

    public static final int public_bg_okgame = 0x7f0701aa;

    public static final int public_bg_tips_1 = 0x7f0701ab;

    public static final int public_bg_tips_2 = 0x7f0701ac;

    public static final int public_bg_white_circularbead = 0x7f0701ad;

    public static final int public_bg_white_corner = 0x7f0701ae;

    public static final int public_bg_white_radius14 = 0x7f0701af;

    public static final int public_bg_white_radius8 = 0x7f0701b0;

    public static final int public_bg_white_topradius8 = 0x7f0701b1;

    public static final int public_btn_7cb4ef = 0x7f0701b2;

    public static final int public_btn_blue_bg = 0x7f0701b3;

    public static final int public_btn_selected_blue = 0x7f0701b4;

    public static final int public_camera_add = 0x7f0701b5;

    public static final int public_circle_358ce3 = 0x7f0701b6;

    public static final int public_circle_69b973 = 0x7f0701b7;

    public static final int public_circle_7ed321 = 0x7f0701b8;

    public static final int public_circle_d8d8d8 = 0x7f0701b9;

    public static final int public_circle_d9ad56 = 0x7f0701ba;

    public static final int public_circle_db1414 = 0x7f0701bb;

    public static final int public_circle_db5053 = 0x7f0701bc;

    public static final int public_circle_e5a32d = 0x7f0701bd;

    public static final int public_circle_fb5858 = 0x7f0701be;

    public static final int public_dde1e7_1pt_line = 0x7f0701bf;

    public static final int public_down_small = 0x7f0701c0;

    public static final int public_encryption_pwd_btn_bg = 0x7f0701c1;

    public static final int public_fastdis_circle_blue = 0x7f0701c2;

    /**
     * The four numbered dots follow the circle: dotN equals 0x7f0701c2 + N, so dot3 is 0x7f0701c5,
     * and dot_list comes next at 0x7f0701c7.
     */
    public static final int public_fastdis_dot1 = 0x7f0701c3;

    public static final int public_fastdis_dot2 = 0x7f0701c4;

    public static final int public_fastdis_dot3 = 0x7f0701c5;

    public static final int public_fastdis_dot4 = 0x7f0701c6;

    public static final int public_fastdis_dot_list = 0x7f0701c7;

    public static final int public_gboost_cn = 0x7f0701c8;

    public static final int public_gboost_cn_small = 0x7f0701c9;

    public static final int public_gboost_uu = 0x7f0701ca;

    public static final int public_gboost_uu_small = 0x7f0701cb;

    public static final int public_gray_circle_close = 0x7f0701cc;

    public static final int public_head_bg_new = 0x7f0701cd;

    public static final int public_head_small_bg = 0x7f0701ce;

    public static final int public_head_small_my_bg = 0x7f0701cf;

    public static final int public_ic_arrow_back_white_24dp = 0x7f0701d0;

    public static final int public_ic_blue_point = 0x7f0701d1;

    public static final int public_ic_blue_top_bg = 0x7f0701d2;

    public static final int public_ic_cable_bg = 0x7f0701d3;

    public static final int public_ic_curtain_bg = 0x7f0701d4;

    public static final int public_ic_curtain_off = 0x7f0701d5;

    public static final int public_ic_curtain_on = 0x7f0701d6;

    public static final int public_ic_curtain_thumb = 0x7f0701d7;

    public static final int public_ic_gray_edit = 0x7f0701d8;

    public static final int public_ic_gray_list = 0x7f0701d9;

    public static final int public_ic_gray_point = 0x7f0701da;

    public static final int public_ic_green_point = 0x7f0701db;

    public static final int public_ic_green_point_big = 0x7f0701dc;

    public static final int public_ic_guide_dhcp_fail = 0x7f0701dd;

    public static final int public_ic_guide_error = 0x7f0701de;

    public static final int public_ic_guide_unlink = 0x7f0701df;

    public static final int public_ic_link_check = 0x7f0701e0;

    public static final int public_ic_orange_point = 0x7f0701e1;

    public static final int public_ic_red_point = 0x7f0701e2;

    public static final int public_ic_red_top_bg = 0x7f0701e3;

    /**
     * The switch images here pair _off with _on, off first and on one higher: 0x1e4/0x1e5 for
     * switch1_bg, 0x1e7/0x1e8 for left, 0x1e9/0x1ea for right, and 0x1eb/0x1ec for power.
     * switch2_bg (0x1e6) stands alone.
     */
    public static final int public_ic_switch1_bg_off = 0x7f0701e4;

    public static final int public_ic_switch1_bg_on = 0x7f0701e5;

    public static final int public_ic_switch2_bg = 0x7f0701e6;

    public static final int public_ic_switch2_left_off = 0x7f0701e7;

    public static final int public_ic_switch2_left_on = 0x7f0701e8;

    public static final int public_ic_switch2_right_off = 0x7f0701e9;

    public static final int public_ic_switch2_right_on = 0x7f0701ea;

    public static final int public_ic_switch_power_off = 0x7f0701eb;

    public static final int public_ic_switch_power_on = 0x7f0701ec;

    public static final int public_ic_yellow_top_bg = 0x7f0701ed;

    public static final int public_icon_3dot = 0x7f0701ee;

    public static final int public_icon_3dot_white = 0x7f0701ef;

    public static final int public_icon_add = 0x7f0701f0;

    public static final int public_icon_add_new = 0x7f0701f1;

    public static final int public_icon_add_rectangle = 0x7f0701f2;

    public static final int public_icon_app_qrcode = 0x7f0701f3;

    public static final int public_icon_back = 0x7f0701f4;

    public static final int public_icon_blue_bg = 0x7f0701f5;

    /**
     * The bare choice name (0x1f6) comes before its _off (0x1f7) and _on (0x1f8) forms. Off
     * therefore sorts ahead of on, even though all three share one stem.
     */
    public static final int public_icon_choice = 0x7f0701f6;

    public static final int public_icon_choice_off = 0x7f0701f7;

    public static final int public_icon_choice_on = 0x7f0701f8;

    public static final int public_icon_circle_add = 0x7f0701f9;

    public static final int public_icon_circle_set = 0x7f0701fa;

    public static final int public_icon_circle_up = 0x7f0701fb;

    public static final int public_icon_clean = 0x7f0701fc;

    public static final int public_icon_cn_gboost_mini = 0x7f0701fd;

    public static final int public_icon_correct_blue = 0x7f0701fe;

    public static final int public_icon_delete = 0x7f0701ff;

    public static final int public_icon_delete2 = 0x7f070200;

    public static final int public_icon_device_default = 0x7f070201;

    public static final int public_icon_device_default_large = 0x7f070202;

    public static final int public_icon_dot_1 = 0x7f070203;

    public static final int public_icon_dot_2 = 0x7f070204;

    public static final int public_icon_down = 0x7f070205;

    public static final int public_icon_down_green = 0x7f070206;

    public static final int public_icon_edit = 0x7f070207;

    /**
     * This eye pair (0x208, 0x209) is separate from the router eye pair at 0x7f0702b4 and
     * 0x7f0702b5, even though the suffixes match.
     */
    public static final int public_icon_eye_close = 0x7f070208;

    public static final int public_icon_eye_open = 0x7f070209;

    public static final int public_icon_game = 0x7f07020a;

    public static final int public_icon_gray_search = 0x7f07020b;

    public static final int public_icon_help = 0x7f07020c;

    public static final int public_icon_hide_off = 0x7f07020d;

    public static final int public_icon_hide_on = 0x7f07020e;

    public static final int public_icon_info = 0x7f07020f;

    public static final int public_icon_info_bule = 0x7f070210;

    public static final int public_icon_info_full = 0x7f070211;

    public static final int public_icon_key = 0x7f070212;

    public static final int public_icon_left_white = 0x7f070213;

    public static final int public_icon_list_empty = 0x7f070214;

    public static final int public_icon_loading = 0x7f070215;

    public static final int public_icon_log = 0x7f070216;

    public static final int public_icon_ok = 0x7f070217;

    public static final int public_icon_other_gboost_mini = 0x7f070218;

    public static final int public_icon_port = 0x7f070219;

    public static final int public_icon_port_link = 0x7f07021a;

    public static final int public_icon_port_unlink = 0x7f07021b;

    public static final int public_icon_right = 0x7f07021c;

    public static final int public_icon_right_white = 0x7f07021d;

    public static final int public_icon_router48x48 = 0x7f07021e;

    public static final int public_icon_router_network_good = 0x7f07021f;

    public static final int public_icon_scan_example = 0x7f070220;

    public static final int public_icon_scan_sn = 0x7f070221;

    public static final int public_icon_search = 0x7f070222;

    public static final int public_icon_search_empty = 0x7f070223;

    public static final int public_icon_search_gray = 0x7f070224;

    public static final int public_icon_set = 0x7f070225;

    public static final int public_icon_share_circle = 0x7f070226;

    public static final int public_icon_share_wechat = 0x7f070227;

    /**
     * The signal level image is 0x7f070228 + n for n from 0 to 3; for example, level 2 gives
     * 0x7f07022a. Any arithmetic on these must stay within 0 to 3, because 0x7f07022c is a storage
     * icon, not a signal level.
     */
    public static final int public_icon_signal_0 = 0x7f070228;

    public static final int public_icon_signal_1 = 0x7f070229;

    public static final int public_icon_signal_2 = 0x7f07022a;

    public static final int public_icon_signal_3 = 0x7f07022b;

    public static final int public_icon_storage = 0x7f07022c;

    public static final int public_icon_tick = 0x7f07022d;

    public static final int public_icon_tools = 0x7f07022e;

    public static final int public_icon_up_blue = 0x7f07022f;

    public static final int public_icon_uu = 0x7f070230;

    public static final int public_icon_uu_big = 0x7f070231;

    public static final int public_icon_video_blue = 0x7f070232;

    public static final int public_icon_video_mini = 0x7f070233;

    public static final int public_icon_warn = 0x7f070234;

    public static final int public_icon_warn_red = 0x7f070235;

    /**
     * The _off form of a wifi icon is not always adjacent to its base. wifi6 and wifi7 each get
     * _off at +1 (0x237→0x238, 0x239→0x23a), but plain wifi (0x236) gets its _off at 0x23b, five
     * higher. This happens because '6' and '7' sort before '_'. The wired pair below is adjacent
     * (0x23d, 0x23e).
     */
    public static final int public_icon_wifi = 0x7f070236;

    public static final int public_icon_wifi6 = 0x7f070237;

    public static final int public_icon_wifi6_off = 0x7f070238;

    public static final int public_icon_wifi7 = 0x7f070239;

    public static final int public_icon_wifi7_off = 0x7f07023a;

    public static final int public_icon_wifi_off = 0x7f07023b;

    public static final int public_icon_wifi_strength = 0x7f07023c;

    public static final int public_icon_wired = 0x7f07023d;

    public static final int public_icon_wired_off = 0x7f07023e;

    public static final int public_icon_yes = 0x7f07023f;

    public static final int public_level_wifi = 0x7f070240;

    public static final int public_level_wifi_strength = 0x7f070241;

    public static final int public_line_black_1px = 0x7f070242;

    public static final int public_line_white_1px = 0x7f070243;

    /**
     * Several loading images have close names. public_loading_ani (0x246) and public_loading_anim
     * (0x247) differ by one letter but are distinct, as are public_loading (0x245) and
     * public_loading_icon (0x248).
     */
    public static final int public_load_gif = 0x7f070244;

    public static final int public_loading = 0x7f070245;

    public static final int public_loading_ani = 0x7f070246;

    public static final int public_loading_anim = 0x7f070247;

    public static final int public_loading_icon = 0x7f070248;

    public static final int public_logistic_btn_bg_blue = 0x7f070249;

    public static final int public_logistic_btn_bg_white = 0x7f07024a;

    public static final int public_pic_bg_blue = 0x7f07024b;

    public static final int public_point_port_close = 0x7f07024c;

    public static final int public_point_port_open = 0x7f07024d;

    public static final int public_port_lan = 0x7f07024e;

    public static final int public_port_wan = 0x7f07024f;

    public static final int public_rip_bg_c3 = 0x7f070250;

    public static final int public_router_head_bg = 0x7f070251;

    public static final int public_router_off = 0x7f070252;

    public static final int public_router_online = 0x7f070253;

    public static final int public_scan_edit_bg = 0x7f070254;

    public static final int public_scan_result_buttom_bg = 0x7f070255;

    public static final int public_scan_result_top_bg = 0x7f070256;

    /**
     * This eyes selector (0x7f070257) and the router eyes selector (0x7f0702ee) are separate IDs
     * with the same suffix.
     */
    public static final int public_select_psd_eyes = 0x7f070257;

    public static final int public_shape_gray_corner_12px = 0x7f070258;

    public static final int public_shape_textview_label_bg = 0x7f070259;

    public static final int public_switch_pop_bg = 0x7f07025a;

    /**
     * Five tick states: selected 0x25b, selected_radius 0x25c, selecting 0x25d, unselect 0x25e,
     * unselected_radius 0x25f. The radius twin of unselect carries the stem unselected, so it
     * cannot be built by appending _radius.
     */
    public static final int public_tick_selected = 0x7f07025b;

    public static final int public_tick_selected_radius = 0x7f07025c;

    public static final int public_tick_selecting = 0x7f07025d;

    public static final int public_tick_unselect = 0x7f07025e;

    public static final int public_tick_unselected_radius = 0x7f07025f;

    public static final int public_up_small = 0x7f070260;

    public static final int public_waitdialog_bg = 0x7f070261;

    public static final int public_waitdialog_close = 0x7f070262;

    public static final int public_wating_anim = 0x7f070263;

    public static final int public_wating_icon = 0x7f070264;

    public static final int public_white_bg = 0x7f070265;

    /**
     * The base radar image is 0x7f070266, and the numbered circles follow it: circleN equals
     * 0x7f070266 + N, so circle4 is 0x7f07026a. It is distinct from pic_radar at 0x7f070195.
     */
    public static final int radar = 0x7f070266;

    public static final int radar_circle1 = 0x7f070267;

    public static final int radar_circle2 = 0x7f070268;

    public static final int radar_circle3 = 0x7f070269;

    public static final int radar_circle4 = 0x7f07026a;

    public static final int ripple_background = 0x7f07026b;

    public static final int ripple_background_bottom = 0x7f07026c;

    public static final int ripple_background_bottom_r3 = 0x7f07026d;

    public static final int ripple_background_radius = 0x7f07026e;

    public static final int ripple_background_radius_blue = 0x7f07026f;

    public static final int ripple_background_radius_gray = 0x7f070270;

    public static final int ripple_background_top = 0x7f070271;

    public static final int ripple_background_top_r16 = 0x7f070272;

    public static final int ripple_background_top_r3 = 0x7f070273;

    public static final int room_bed_big = 0x7f070274;

    public static final int room_devices_empty_img = 0x7f070275;

    public static final int room_sofa = 0x7f070276;

    public static final int room_table = 0x7f070277;

    public static final int router_arrow_left = 0x7f070278;

    public static final int router_blue_dash = 0x7f070279;

    public static final int router_btn_blue_next = 0x7f07027a;

    public static final int router_card_bottom = 0x7f07027b;

    public static final int router_card_center = 0x7f07027c;

    public static final int router_card_head_tools = 0x7f07027d;

    public static final int router_card_item = 0x7f07027e;

    public static final int router_card_top = 0x7f07027f;

    public static final int router_detection_about_version = 0x7f070280;

    public static final int router_detection_ap_net = 0x7f070281;

    public static final int router_detection_default_icon = 0x7f070282;

    public static final int router_detection_device_check = 0x7f070283;

    public static final int router_detection_exchange_pc = 0x7f070284;

    public static final int router_detection_title = 0x7f070285;

    public static final int router_examination_magnifier = 0x7f070286;

    public static final int router_examination_roundview = 0x7f070287;

    public static final int router_gust_wifi_default_img = 0x7f070288;

    public static final int router_ic_ap_manager_ceiling_type = 0x7f070289;

    public static final int router_ic_ap_manager_edit_name = 0x7f07028a;

    public static final int router_ic_ap_manager_offline = 0x7f07028b;

    public static final int router_ic_ap_manager_offline_icon = 0x7f07028c;

    public static final int router_ic_ap_manager_online = 0x7f07028d;

    public static final int router_ic_ap_manager_panel_type = 0x7f07028e;

    public static final int router_ic_child_configure = 0x7f07028f;

    public static final int router_ic_child_upgrading = 0x7f070290;

    public static final int router_ic_mesh_add_child = 0x7f070291;

    public static final int router_ic_mesh_logo_b5 = 0x7f070292;

    public static final int router_ic_mesh_logo_child = 0x7f070293;

    public static final int router_ic_mesh_logo_main = 0x7f070294;

    public static final int router_ic_net_auto = 0x7f070295;

    public static final int router_ic_new_firefly = 0x7f070296;

    public static final int router_ic_set_mesh = 0x7f070297;

    public static final int router_icon_2_4ghz = 0x7f070298;

    public static final int router_icon_5ghz = 0x7f070299;

    public static final int router_icon_bandup = 0x7f07029a;

    public static final int router_icon_blacklist = 0x7f07029b;

    public static final int router_icon_choice = 0x7f07029c;

    public static final int router_icon_cloud = 0x7f07029d;

    public static final int router_icon_detection = 0x7f07029e;

    /**
     * Nine brand icons, each directly followed by its _off twin. In this run _off is the base
     * value plus one, from 0x7f07029f/0x7f0702a0 through 0x7f0702af/0x7f0702b0, for 18 fields in
     * all.
     */
    public static final int router_icon_device_brand_apple = 0x7f07029f;

    public static final int router_icon_device_brand_apple_off = 0x7f0702a0;

    public static final int router_icon_device_brand_h3c = 0x7f0702a1;

    public static final int router_icon_device_brand_h3c_off = 0x7f0702a2;

    public static final int router_icon_device_brand_huawei = 0x7f0702a3;

    public static final int router_icon_device_brand_huawei_off = 0x7f0702a4;

    public static final int router_icon_device_brand_magic = 0x7f0702a5;

    public static final int router_icon_device_brand_magic_off = 0x7f0702a6;

    public static final int router_icon_device_brand_meizu = 0x7f0702a7;

    public static final int router_icon_device_brand_meizu_off = 0x7f0702a8;

    public static final int router_icon_device_brand_mi = 0x7f0702a9;

    public static final int router_icon_device_brand_mi_off = 0x7f0702aa;

    public static final int router_icon_device_brand_oppo = 0x7f0702ab;

    public static final int router_icon_device_brand_oppo_off = 0x7f0702ac;

    public static final int router_icon_device_brand_samsung = 0x7f0702ad;

    public static final int router_icon_device_brand_samsung_off = 0x7f0702ae;

    public static final int router_icon_device_brand_vivo = 0x7f0702af;

    public static final int router_icon_device_brand_vivo_off = 0x7f0702b0;

    public static final int router_icon_dont_wire = 0x7f0702b1;

    public static final int router_icon_dont_wire_small = 0x7f0702b2;

    public static final int router_icon_examination = 0x7f0702b3;

    public static final int router_icon_eye_close = 0x7f0702b4;

    public static final int router_icon_eye_open = 0x7f0702b5;

    public static final int router_icon_gamenet = 0x7f0702b6;

    public static final int router_icon_gateway = 0x7f0702b7;

    public static final int router_icon_guset_set = 0x7f0702b8;

    public static final int router_icon_help = 0x7f0702b9;

    public static final int router_icon_high_set = 0x7f0702ba;

    public static final int router_icon_magic = 0x7f0702bb;

    public static final int router_icon_maintain = 0x7f0702bc;

    public static final int router_icon_monitor = 0x7f0702bd;

    public static final int router_icon_mothproof = 0x7f0702be;

    public static final int router_icon_net_connection = 0x7f0702bf;

    public static final int router_icon_reboot = 0x7f0702c0;

    public static final int router_icon_reborn = 0x7f0702c1;

    public static final int router_icon_red_cancel = 0x7f0702c2;

    public static final int router_icon_router_set = 0x7f0702c3;

    public static final int router_icon_router_wifi = 0x7f0702c4;

    public static final int router_icon_router_wifi_power = 0x7f0702c5;

    public static final int router_icon_search_white = 0x7f0702c6;

    public static final int router_icon_set_color = 0x7f0702c7;

    public static final int router_icon_set_light = 0x7f0702c8;

    public static final int router_icon_set_net = 0x7f0702c9;

    public static final int router_icon_set_night = 0x7f0702ca;

    public static final int router_icon_set_safe = 0x7f0702cb;

    public static final int router_icon_set_time = 0x7f0702cc;

    public static final int router_icon_sleep = 0x7f0702cd;

    public static final int router_icon_smartband = 0x7f0702ce;

    public static final int router_icon_smartnet = 0x7f0702cf;

    public static final int router_icon_system_state = 0x7f0702d0;

    public static final int router_icon_update = 0x7f0702d1;

    public static final int router_icon_web_advance_set = 0x7f0702d2;

    public static final int router_icon_wifi_5_26 = 0x7f0702d3;

    public static final int router_icon_wifi_share = 0x7f0702d4;

    public static final int router_icon_young_net = 0x7f0702d5;

    public static final int router_link_check = 0x7f0702d6;

    public static final int router_link_fail = 0x7f0702d7;

    public static final int router_link_success = 0x7f0702d8;

    public static final int router_mesh_upgrade_thumb = 0x7f0702d9;

    public static final int router_optimization_btn = 0x7f0702da;

    public static final int router_optimization_rocket = 0x7f0702db;

    public static final int router_pic_dif_in_24_50 = 0x7f0702dc;

    public static final int router_pic_fastdis_connected = 0x7f0702dd;

    public static final int router_pic_fastdis_phone = 0x7f0702de;

    public static final int router_pic_fastdis_route = 0x7f0702df;

    public static final int router_pic_fastdis_unconnect = 0x7f0702e0;

    public static final int router_pic_fastdis_wifi_tip = 0x7f0702e1;

    public static final int router_pic_lock = 0x7f0702e2;

    /**
     * The numbered wifi picture is 0x7f0702e3 + N for N from 0 to 3, so wifi2 is 0x7f0702e5. The
     * next value, 0x7f0702e7, belongs to an arrow image.
     */
    public static final int router_pic_wifi0 = 0x7f0702e3;

    public static final int router_pic_wifi1 = 0x7f0702e4;

    public static final int router_pic_wifi2 = 0x7f0702e5;

    public static final int router_pic_wifi3 = 0x7f0702e6;

    public static final int router_right_arrow3 = 0x7f0702e7;

    public static final int router_right_white = 0x7f0702e8;

    public static final int router_select_card_bottom = 0x7f0702e9;

    public static final int router_select_card_center = 0x7f0702ea;

    public static final int router_select_card_item = 0x7f0702eb;

    public static final int router_select_card_top = 0x7f0702ec;

    public static final int router_select_optimize_btn = 0x7f0702ed;

    public static final int router_select_psd_eyes = 0x7f0702ee;

    public static final int router_selector_ap_manager_icon = 0x7f0702ef;

    /**
     * The numbered brand selector is 0x7f0702f0 + n for n from 0 to 8; for example, brand_5 is
     * 0x7f0702f5. An index of 9 would reach 0x7f0702f9, which is router_selector_next.
     */
    public static final int router_selector_device_brand_0 = 0x7f0702f0;

    public static final int router_selector_device_brand_1 = 0x7f0702f1;

    public static final int router_selector_device_brand_2 = 0x7f0702f2;

    public static final int router_selector_device_brand_3 = 0x7f0702f3;

    public static final int router_selector_device_brand_4 = 0x7f0702f4;

    public static final int router_selector_device_brand_5 = 0x7f0702f5;

    public static final int router_selector_device_brand_6 = 0x7f0702f6;

    public static final int router_selector_device_brand_7 = 0x7f0702f7;

    public static final int router_selector_device_brand_8 = 0x7f0702f8;

    public static final int router_selector_next = 0x7f0702f9;

    public static final int router_shape_bg_gray_cornersr_21 = 0x7f0702fa;

    public static final int router_shape_circle_gray = 0x7f0702fb;

    public static final int router_shape_disable_bg = 0x7f0702fc;

    public static final int router_shape_edit_bg = 0x7f0702fd;

    public static final int router_shape_head_bg_radius17_whtie = 0x7f0702fe;

    public static final int router_shape_head_bg_radius2 = 0x7f0702ff;

    public static final int router_shape_head_bg_radius30_half_white = 0x7f070300;

    public static final int router_shape_head_bg_radius30_whtie = 0x7f070301;

    public static final int router_shape_head_bg_radius8_whtie = 0x7f070302;

    public static final int router_shape_head_bg_white_cornersr_21 = 0x7f070303;

    public static final int router_shape_red_stroke_bg = 0x7f070304;

    public static final int router_shape_rl_mesh = 0x7f070305;

    public static final int router_shape_search_entrance_bg = 0x7f070306;

    public static final int router_shape_search_his_bg = 0x7f070307;

    public static final int router_shape_theme_bg = 0x7f070308;

    public static final int router_stroke_bg_radius3_whtie = 0x7f070309;

    public static final int router_tool_ap = 0x7f07030a;

    public static final int router_tool_detection = 0x7f07030b;

    public static final int router_tool_game = 0x7f07030c;

    public static final int router_tool_guest = 0x7f07030d;

    public static final int router_tool_join_device = 0x7f07030e;

    public static final int router_tool_join_mode = 0x7f07030f;

    public static final int router_tool_light = 0x7f070310;

    public static final int router_tool_mesh = 0x7f070311;

    public static final int router_tool_mothproof = 0x7f070312;

    public static final int router_tool_network = 0x7f070313;

    public static final int router_tool_pwd = 0x7f070314;

    public static final int router_tool_reboot = 0x7f070315;

    public static final int router_tool_smart_band = 0x7f070316;

    public static final int router_tool_system_info = 0x7f070317;

    public static final int router_tool_timing = 0x7f070318;

    public static final int router_tool_update = 0x7f070319;

    public static final int router_tool_web = 0x7f07031a;

    public static final int router_tool_wifi_set = 0x7f07031b;

    public static final int router_tool_young_net = 0x7f07031c;

    public static final int scan_new_dev_blue_point = 0x7f07031d;

    public static final int scanner_bound_bg = 0x7f07031e;

    public static final int scanner_laser_line = 0x7f07031f;

    public static final int scanner_light_img = 0x7f070320;

    public static final int selector_17radiu_btn_bg_blue = 0x7f070321;

    public static final int selector_7ab3f1_circle_corner = 0x7f070322;

    public static final int selector_back_press = 0x7f070323;

    public static final int selector_check_btn = 0x7f070324;

    public static final int selector_check_btn_radius = 0x7f070325;

    public static final int selector_choice = 0x7f070326;

    public static final int selector_encryption_text_color = 0x7f070327;

    public static final int selector_gray_btn = 0x7f070328;

    public static final int selector_grid_camera_bg = 0x7f070329;

    public static final int selector_hide_btn = 0x7f07032a;

    public static final int selector_item_checked = 0x7f07032b;

    public static final int selector_line_blue = 0x7f07032c;

    public static final int selector_login = 0x7f07032d;

    public static final int selector_main_btn_bg = 0x7f07032e;

    public static final int selector_main_btn_bg_new = 0x7f07032f;

    public static final int selector_main_btn_bg_stroke = 0x7f070330;

    public static final int selector_main_btn_bg_stroke_blue = 0x7f070331;

    public static final int selector_main_btn_bg_stroke_disabled = 0x7f070332;

    public static final int selector_main_btn_bg_stroke_hint2 = 0x7f070333;

    public static final int selector_main_btn_blue = 0x7f070334;

    public static final int selector_main_btn_white_bg = 0x7f070335;

    public static final int selector_main_check_box_bg_stroke_gray_blue = 0x7f070336;

    public static final int selector_menu_home = 0x7f070337;

    public static final int selector_menu_me = 0x7f070338;

    public static final int selector_register = 0x7f070339;

    public static final int selector_rescan_btn_bg = 0x7f07033a;

    /**
     * The router selectors order their suffixes like the white run (b before b5, m before m1), not
     * like the off/on pairs. They also add _online, _online_new, _tip_color and _wifi_strength, so
     * the thirteen IDs here (0x33b to 0x347) do not line up one-to-one with either image run.
     */
    public static final int selector_router = 0x7f07033b;

    public static final int selector_router_b = 0x7f07033c;

    public static final int selector_router_b5 = 0x7f07033d;

    public static final int selector_router_f = 0x7f07033e;

    public static final int selector_router_h = 0x7f07033f;

    public static final int selector_router_m = 0x7f070340;

    public static final int selector_router_m1 = 0x7f070341;

    public static final int selector_router_online = 0x7f070342;

    public static final int selector_router_online_new = 0x7f070343;

    public static final int selector_router_r = 0x7f070344;

    public static final int selector_router_tip_color = 0x7f070345;

    public static final int selector_router_wifi_strength = 0x7f070346;

    public static final int selector_router_x3 = 0x7f070347;

    public static final int selector_score_star_btn = 0x7f070348;

    public static final int selector_select_blue = 0x7f070349;

    public static final int selector_simple_white2gray = 0x7f07034a;

    /**
     * Each size-suffixed selector here (curtain, default and switch1 at 26 and 58, and switch2 at
     * 26 only) has a matching _off/_on image pair further down. switch1 also gets _bg and _power
     * selectors, and switch2 gets _bg_left and _bg_right.
     */
    public static final int selector_smartdev_curtain_26 = 0x7f07034b;

    public static final int selector_smartdev_curtain_58 = 0x7f07034c;

    public static final int selector_smartdev_default_26 = 0x7f07034d;

    public static final int selector_smartdev_default_58 = 0x7f07034e;

    public static final int selector_smartdev_switch1_26 = 0x7f07034f;

    public static final int selector_smartdev_switch1_58 = 0x7f070350;

    public static final int selector_smartdev_switch1_bg = 0x7f070351;

    public static final int selector_smartdev_switch1_power = 0x7f070352;

    public static final int selector_smartdev_switch2_26 = 0x7f070353;

    public static final int selector_smartdev_switch2_bg_left = 0x7f070354;

    public static final int selector_smartdev_switch2_bg_right = 0x7f070355;

    public static final int selector_tick_btn = 0x7f070356;

    public static final int selector_time_week = 0x7f070357;

    public static final int selector_top_ok = 0x7f070358;

    /**
     * The bare wifi selector (0x359) comes before the _enabled selectors for wifi6 (0x35a), wifi7
     * (0x35b), plain wifi (0x35c) and wired (0x35d). As with the icons, plain wifi sorts after 6
     * and 7.
     */
    public static final int selector_wifi = 0x7f070359;

    public static final int selector_wifi6_enabled = 0x7f07035a;

    public static final int selector_wifi7_enabled = 0x7f07035b;

    public static final int selector_wifi_enabled = 0x7f07035c;

    public static final int selector_wired_enabled = 0x7f07035d;

    public static final int shape_bg_radius30_whtie = 0x7f07035e;

    public static final int shape_bg_radius8_e7e7e7 = 0x7f07035f;

    public static final int shape_bg_radius8_ecf2fe = 0x7f070360;

    public static final int shape_bg_radius8_whtie = 0x7f070361;

    public static final int shape_default_bg = 0x7f070362;

    public static final int shape_dialog_nettype = 0x7f070363;

    public static final int shape_divider_identifying = 0x7f070364;

    public static final int shape_green_signal = 0x7f070365;

    public static final int shape_icv_et_bg_focus = 0x7f070366;

    public static final int shape_icv_et_bg_normal = 0x7f070367;

    public static final int shape_indicator_bg = 0x7f070368;

    public static final int shape_main_btn_disable = 0x7f070369;

    public static final int shape_main_btn_disable_new = 0x7f07036a;

    public static final int shape_main_btn_normal = 0x7f07036b;

    public static final int shape_main_btn_normal_blue = 0x7f07036c;

    public static final int shape_main_btn_normal_horizontal = 0x7f07036d;

    public static final int shape_main_btn_normal_new = 0x7f07036e;

    public static final int shape_main_btn_normal_new_blue_disable_stroke = 0x7f07036f;

    public static final int shape_main_btn_normal_new_blue_pressed_stroke = 0x7f070370;

    public static final int shape_main_btn_normal_new_blue_stroke = 0x7f070371;

    public static final int shape_main_btn_normal_new_gray_stroke = 0x7f070372;

    public static final int shape_main_btn_normal_new_orange_stroke = 0x7f070373;

    public static final int shape_main_btn_normal_new_red_stroke = 0x7f070374;

    public static final int shape_main_btn_normal_white_new = 0x7f070375;

    public static final int shape_main_btn_pressed = 0x7f070376;

    public static final int shape_main_btn_pressed_blue = 0x7f070377;

    public static final int shape_main_btn_pressed_new = 0x7f070378;

    public static final int shape_main_btn_pressed_white_new = 0x7f070379;

    public static final int shape_main_btn_red_bg = 0x7f07037a;

    public static final int shape_main_btn_stroke = 0x7f07037b;

    public static final int shape_main_btn_stroke_disable = 0x7f07037c;

    public static final int shape_main_btn_white_bg = 0x7f07037d;

    public static final int shape_main_check_box_blue_bg = 0x7f07037e;

    public static final int shape_main_check_box_gray_bg = 0x7f07037f;

    public static final int shape_marin_btn_stroke_pressed = 0x7f070380;

    public static final int shape_red_signal = 0x7f070381;

    public static final int shape_stroke_blue_10pt_corner = 0x7f070382;

    public static final int shape_stroke_gray_10pt_corner = 0x7f070383;

    public static final int shape_switch_device_btn = 0x7f070384;

    public static final int shape_yellow_signal = 0x7f070385;

    public static final int simple_splitter = 0x7f070386;

    public static final int smart_device_door = 0x7f070387;

    public static final int smartdev_add_key_img = 0x7f070388;

    public static final int smartdev_add_scan_img = 0x7f070389;

    public static final int smartdev_bg_doorlock_pwd = 0x7f07038a;

    public static final int smartdev_card_doorlock_pwd = 0x7f07038b;

    /**
     * Image pairs for the smartdev selectors: off comes first and on is off + 1 in each of the
     * seven pairs, from 0x38c/0x38d through 0x3a1/0x3a2. switch2 has no 58 size.
     */
    public static final int smartdev_curtain_26_off = 0x7f07038c;

    public static final int smartdev_curtain_26_on = 0x7f07038d;

    public static final int smartdev_curtain_58_off = 0x7f07038e;

    public static final int smartdev_curtain_58_on = 0x7f07038f;

    public static final int smartdev_default_26_off = 0x7f070390;

    public static final int smartdev_default_26_on = 0x7f070391;

    public static final int smartdev_default_58_off = 0x7f070392;

    public static final int smartdev_default_58_on = 0x7f070393;

    public static final int smartdev_empty_default = 0x7f070394;

    public static final int smartdev_ic_doorlock = 0x7f070395;

    public static final int smartdev_icon_down = 0x7f070396;

    public static final int smartdev_key_add_ct201 = 0x7f070397;

    public static final int smartdev_key_add_pl201 = 0x7f070398;

    public static final int smartdev_key_add_pl201_d = 0x7f070399;

    public static final int smartdev_key_add_pl201_e = 0x7f07039a;

    /**
     * The top background for the key-add screens (0x39b) follows the four key_add images (0x397 to
     * 0x39a) because "top" sorts after the model names.
     */
    public static final int smartdev_key_add_top_bg = 0x7f07039b;

    public static final int smartdev_shield = 0x7f07039c;

    public static final int smartdev_switch1_26_off = 0x7f07039d;

    public static final int smartdev_switch1_26_on = 0x7f07039e;

    public static final int smartdev_switch1_58_off = 0x7f07039f;

    public static final int smartdev_switch1_58_on = 0x7f0703a0;

    public static final int smartdev_switch2_26_off = 0x7f0703a1;

    public static final int smartdev_switch2_26_on = 0x7f0703a2;

    public static final int splash_screen = 0x7f0703a3;

    public static final int tag_bg = 0x7f0703a4;

    public static final int tag_blue_btn_bg = 0x7f0703a5;

    public static final int test_custom_background = 0x7f0703a6;

    /**
     * text_color (0x7f0703a7) and textcolor (0x7f0703aa) differ only by an underscore and are
     * three IDs apart, with text_select_bg and text_select_color between them.
     */
    public static final int text_color = 0x7f0703a7;

    public static final int text_select_bg = 0x7f0703a8;

    public static final int text_select_color = 0x7f0703a9;

    public static final int textcolor = 0x7f0703aa;

    public static final int timeline_warn_gray = 0x7f0703ab;

    public static final int timeline_warn_red = 0x7f0703ac;

    public static final int toast_bg = 0x7f0703ad;

    public static final int tooltip_frame_dark = 0x7f0703ae;

    public static final int tooltip_frame_light = 0x7f0703af;

    /**
     * The fifteen fields starting here share one prefix and occupy 0x7f0703b0 through 0x7f0703be
     * with no gap (958 − 944 + 1 = 15).
     */
    public static final int umeng_push_notification_default_small_icon = 0x7f0703b0;

    public static final int umeng_socialize_back_icon = 0x7f0703b1;

    public static final int umeng_socialize_btn_bg = 0x7f0703b2;

    public static final int umeng_socialize_copy = 0x7f0703b3;

    public static final int umeng_socialize_copyurl = 0x7f0703b4;

    public static final int umeng_socialize_delete = 0x7f0703b5;

    public static final int umeng_socialize_edit_bg = 0x7f0703b6;

    public static final int umeng_socialize_fav = 0x7f0703b7;

    public static final int umeng_socialize_menu_default = 0x7f0703b8;

    public static final int umeng_socialize_more = 0x7f0703b9;

    public static final int umeng_socialize_share_music = 0x7f0703ba;

    public static final int umeng_socialize_share_video = 0x7f0703bb;

    public static final int umeng_socialize_share_web = 0x7f0703bc;

    public static final int umeng_socialize_wechat = 0x7f0703bd;

    public static final int umeng_socialize_wxcircle = 0x7f0703be;

    public static final int userinfo_con = 0x7f0703bf;

    /**
     * Highest value in the class: 0x7f0703c0, which is 0x7f070006 + 954 for the 955th field.
     */
    public static final int white_theme_progress = 0x7f0703c0;

    /**
     * The only constructor is private and empty, so no instance can be made, and every member is
     * read through the class itself.
     */
    private R$drawable() {
    }
}
