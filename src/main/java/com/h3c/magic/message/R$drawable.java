/*
 * Maps each drawable name to the fixed int id that the Android resource system uses to find that
 * drawable, one public static final int per name, with nothing computed at run time. Code turns an
 * id into an image, shape or selector by asking the app's Resources for it, so each number matters
 * only as a key that must match an entry in the packaged resource table. Every value shares the
 * high bits 0x7f07, and the values climb strictly from the first field to the last, from
 * 0x7f070006 up to 0x7f0703c0. The class holds no state beyond these constants and cannot be
 * instantiated.
 */
package com.h3c.magic.message;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is read statically as R$drawable.name. Each field is a constant
 * variable in the Java sense, so its value is fixed into any class that reads it when that class
 * is built. Changing a number here therefore has no effect on callers until they are rebuilt as
 * well. The same property lets these ids serve as case labels in a switch statement.
 */
public final class R$drawable {
    /**
     * Ids follow the standard Android layout 0xPPTTEEEE: a package byte 0x7f, a type byte 0x07
     * shared by every field in this class, and a 16-bit entry index. For this first entry the
     * index is 0x0006, and the full value is 2130706432 + 458752 + 6 = 2131165190 in decimal, the
     * form in which logs and debuggers often print resource ids. An id with no matching entry in
     * the packaged table makes Resources lookups throw Resources.NotFoundException.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * The _000 and _015 variants sit at consecutive values 0x7f07000b and 0x7f07000c. Treat them
     * as unrelated keys rather than stepping from one to the other, because nothing in this class
     * ties the numeric step to the names.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * The two numbered switch variants are again adjacent, 0x7f070013 and 0x7f070014. The digits
     * in the names play no part in the values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    /**
     * A trailing size in a name, such as _24dp, is only part of the identifier. The id carries no
     * size or density; at run time Resources chooses among the configuration variants registered
     * under that single id.
     */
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
     * The three full stars take 0x7f070027 to 0x7f070029 and the three half stars take 0x7f07002a
     * to 0x7f07002c. A size of 36 therefore maps to 0x7f070028 for a full star and 0x7f07002b for
     * a half star, and code that picks one should name the constant directly.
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
     * These abc_list_ names share suffixes with the plain list_ entries further down, yet their
     * ids differ. abc_list_focused_holo is 0x7f070032 while list_focused_holo is 0x7f070132.
     * Passing one where the other is meant silently loads a different drawable, with no error
     * raised.
     */
    public static final int abc_list_focused_holo = 0x7f070032;
    public static final int abc_list_longpressed_holo = 0x7f070033;
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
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
    /**
     * Values are not contiguous across the whole class. add_mesh_route_auto is exactly one above
     * abc_vector_test, but bg_btn_dis further down is two above battery3. No id can safely be
     * derived by adding an offset to another.
     */
    public static final int add_mesh_route_auto = 0x7f07005c;
    public static final int add_mesh_route_code = 0x7f07005d;
    /**
     * The eight authsdk_ entries occupy the unbroken run 0x7f07005e to 0x7f070065. That is an
     * accident of the current values, not a range that callers may iterate.
     */
    public static final int authsdk_bg_loading_dialog = 0x7f07005e;
    public static final int authsdk_checkbox_checked_bg = 0x7f07005f;
    public static final int authsdk_checkbox_uncheck_bg = 0x7f070060;
    public static final int authsdk_dialog_login_btn_bg = 0x7f070061;
    public static final int authsdk_dialog_shape_corner = 0x7f070062;
    public static final int authsdk_load_dot_white = 0x7f070063;
    public static final int authsdk_return_bg = 0x7f070064;
    public static final int authsdk_waiting_icon = 0x7f070065;
    /**
     * The hide and show entries are adjacent, 0x7f070066 and 0x7f070067. Code that toggles between
     * them must hold both constants instead of adding or subtracting one.
     */
    public static final int avd_hide_password = 0x7f070066;
    public static final int avd_show_password = 0x7f070067;
    /**
     * battery, battery2 and battery3 take 0x7f070068, 0x7f070069 and 0x7f07006a. The unsuffixed
     * name has the lowest value of the three.
     */
    public static final int battery = 0x7f070068;
    public static final int battery2 = 0x7f070069;
    public static final int battery3 = 0x7f07006a;
    /**
     * The dis, nor and pre button variants are three separate keys at 0x7f07006c, 0x7f07006d and
     * 0x7f07006e. Code that draws a button state has to pick one of them by name.
     */
    public static final int bg_btn_dis = 0x7f07006c;
    public static final int bg_btn_nor = 0x7f07006d;
    public static final int bg_btn_pre = 0x7f07006e;
    public static final int bluewhite_progressbar = 0x7f070071;
    public static final int brvah_sample_footer_loading = 0x7f070072;
    public static final int brvah_sample_footer_loading_progress = 0x7f070073;
    public static final int btn_blue_line = 0x7f070077;
    public static final int btn_blue_oval = 0x7f070078;
    /**
     * State and transition entries interleave by name. The run is checked at 0x7f07007a,
     * checked_to_unchecked at 0x7f07007b, unchecked at 0x7f07007c and unchecked_to_checked at
     * 0x7f07007d. The transition for a state therefore does not sit at a fixed offset from that
     * state.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f07007a;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007b;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07007c;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007d;
    public static final int btn_down_arrows = 0x7f07007e;
    public static final int btn_gray_bg = 0x7f070080;
    public static final int btn_gray_line = 0x7f070081;
    public static final int btn_gray_line_eaeaea = 0x7f070082;
    public static final int btn_gray_oval = 0x7f070083;
    public static final int btn_msg = 0x7f070088;
    public static final int btn_msg_warn = 0x7f070089;
    public static final int btn_msgphone = 0x7f07008a;
    /**
     * The radio run follows the same interleaving: off at 0x7f07008b, off_to_on at 0x7f07008c, on
     * at 0x7f07008d and on_to_off at 0x7f07008e.
     */
    public static final int btn_radio_off_mtrl = 0x7f07008b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008c;
    public static final int btn_radio_on_mtrl = 0x7f07008d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008e;
    public static final int btn_service = 0x7f07008f;
    public static final int btn_show_group_dialog = 0x7f070090;
    public static final int btn_show_room_dialog = 0x7f070091;
    public static final int btn_warn_red = 0x7f070094;
    public static final int btn_webchat = 0x7f070095;
    public static final int channel_progressbar = 0x7f07009a;
    public static final int curtain_progressbar = 0x7f07009d;
    public static final int dashline = 0x7f07009e;
    public static final int design_bottom_navigation_item_background = 0x7f07009f;
    public static final int design_fab_background = 0x7f0700a0;
    public static final int design_ic_visibility = 0x7f0700a1;
    public static final int design_ic_visibility_off = 0x7f0700a2;
    public static final int design_password_eye = 0x7f0700a3;
    public static final int design_snackbar_background = 0x7f0700a4;
    public static final int dev_add_sucess = 0x7f0700a5;
    /**
     * Within every dev_router_ model suffix, the _on value is currently the _off value plus one.
     * Examples are b5 at 0x7f0700ad and 0x7f0700ae, and x3 at 0x7f0700c6 and 0x7f0700c7. That
     * holds only for these numbers and is no contract, so map a state to an id by naming both
     * constants.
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
     * The nine dev_router_white entries, one plain and eight with model suffixes, fill 0x7f0700bd
     * to 0x7f0700c5 without a break. Their suffixes are the same set used by the on and off pairs
     * above.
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
    /**
     * The progressbar ids here and the channel and curtain ones above are independent keys. Each
     * names its own entry in the resource table.
     */
    public static final int gray_bg_progressbar = 0x7f0700c8;
    public static final int gray_circle_bg = 0x7f0700c9;
    public static final int gray_square_circle_bg_white_stroke = 0x7f0700ca;
    public static final int gray_theme_progressbar = 0x7f0700cb;
    public static final int header_back_white = 0x7f0700cd;
    public static final int ic_action_close = 0x7f0700cf;
    public static final int ic_batch_sel = 0x7f0700d0;
    public static final int ic_clock_black_24dp = 0x7f0700d1;
    public static final int ic_keyboard_black_24dp = 0x7f0700d2;
    /**
     * ic_launcher at 0x7f0700d3 and ic_launcher_alpha at 0x7f0700d4 are distinct entries.
     * Replacing one with the other changes which drawable loads.
     */
    public static final int ic_launcher = 0x7f0700d3;
    public static final int ic_launcher_alpha = 0x7f0700d4;
    public static final int ic_mtrl_checked_circle = 0x7f0700d5;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700d6;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d7;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700d8;
    public static final int ic_splash_logo = 0x7f0700d9;
    public static final int ic_warn = 0x7f0700da;
    /**
     * The icon_ group starts at 0x7f0700db and runs in name order. Its values rise with the names
     * but skip some numbers, for example icon_administrators at 0x7f0700de and icon_background at
     * 0x7f0700e0.
     */
    public static final int icon_about = 0x7f0700db;
    public static final int icon_add = 0x7f0700dc;
    public static final int icon_address_arrow_selected = 0x7f0700dd;
    public static final int icon_administrators = 0x7f0700de;
    public static final int icon_background = 0x7f0700e0;
    public static final int icon_bg_add = 0x7f0700e2;
    public static final int icon_bg_select = 0x7f0700e3;
    public static final int icon_blue = 0x7f0700e4;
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
    public static final int icon_gray = 0x7f0700f2;
    public static final int icon_house3 = 0x7f0700f3;
    public static final int icon_lock = 0x7f0700f4;
    /**
     * The pl201 entry and its _d and _e variants take 0x7f070103 to 0x7f070105. The earlier
     * icon_material_ names jump by several values between neighbours.
     */
    public static final int icon_material_curtain = 0x7f0700f9;
    public static final int icon_material_k200 = 0x7f0700fd;
    public static final int icon_material_k300w = 0x7f0700fe;
    public static final int icon_material_switch_pl201 = 0x7f070103;
    public static final int icon_material_switch_pl201_d = 0x7f070104;
    public static final int icon_material_switch_pl201_e = 0x7f070105;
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
    /**
     * icon_star_off is 0x7f070116 and icon_star_on is 0x7f070117. This pair is adjacent like the
     * dev_router pairs, but the wifi pairs further down are not.
     */
    public static final int icon_star_off = 0x7f070116;
    public static final int icon_star_on = 0x7f070117;
    /**
     * The three icon_store variants fill 0x7f070118 to 0x7f07011a.
     */
    public static final int icon_store = 0x7f070118;
    public static final int icon_store_blue = 0x7f070119;
    public static final int icon_store_white = 0x7f07011a;
    public static final int icon_suggest = 0x7f07011b;
    public static final int icon_system_information = 0x7f07011c;
    public static final int icon_user_content_data = 0x7f07011d;
    public static final int icon_user_identification = 0x7f07011e;
    public static final int icon_user_interaction_data = 0x7f07011f;
    /**
     * icon_warranty_card at 0x7f070120 and icon_warrantycard at 0x7f070121 differ only by an
     * underscore, yet they are separate ids. A typo between them still compiles and loads the
     * other entry.
     */
    public static final int icon_warranty_card = 0x7f070120;
    public static final int icon_warrantycard = 0x7f070121;
    /**
     * The three icon_wifi_ levels fill 0x7f070122 to 0x7f070124. They are keyed by name, not by
     * any level number.
     */
    public static final int icon_wifi_energy = 0x7f070122;
    public static final int icon_wifi_standard = 0x7f070123;
    public static final int icon_wifi_strong = 0x7f070124;
    public static final int img_blue = 0x7f070125;
    public static final int img_gray_bg = 0x7f070126;
    public static final int img_top_corner_black_bg = 0x7f070127;
    public static final int img_top_corner_white_bg = 0x7f070128;
    public static final int item_background_holo_dark = 0x7f070129;
    public static final int item_background_holo_light = 0x7f07012a;
    public static final int item_background_holo_transparent = 0x7f07012b;
    public static final int k200add = 0x7f07012c;
    public static final int k300add = 0x7f07012d;
    /**
     * keys1 and keys2 are adjacent, 0x7f07012e and 0x7f07012f.
     */
    public static final int keys1 = 0x7f07012e;
    public static final int keys2 = 0x7f07012f;
    public static final int ksw_md_thumb = 0x7f070130;
    /**
     * These plain list_ ids mirror the abc_list_ names above at values exactly 0x100 higher. For
     * example, list_pressed_holo_dark is 0x7f070134 and abc_list_pressed_holo_dark is 0x7f070034.
     * Do not rely on that distance.
     */
    public static final int list_focused_holo = 0x7f070132;
    public static final int list_longpressed_holo = 0x7f070133;
    public static final int list_pressed_holo_dark = 0x7f070134;
    public static final int list_pressed_holo_light = 0x7f070135;
    public static final int list_selector_background_transition_holo_dark = 0x7f070136;
    public static final int list_selector_background_transition_holo_light = 0x7f070137;
    public static final int list_selector_disabled_holo_dark = 0x7f070138;
    public static final int list_selector_disabled_holo_light = 0x7f070139;
    /**
     * Neighbouring names can be far apart in value. load_failed is 0x7f07013a and the next field,
     * material_cursor_drawable, is 0x7f07015e, a step of 0x24, which is 36.
     */
    public static final int load_failed = 0x7f07013a;
    /**
     * The material_ic_ icons fill 0x7f07015f to 0x7f070167 in name order, nine ids for nine names.
     */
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
    /**
     * The mtrl_ entries continue straight on from the material_ ones, 0x7f070168 to 0x7f070170.
     */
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
    /**
     * The five net_guide_ entries take 0x7f070172 to 0x7f070176. Code that shows one per
     * connection mode should map each mode to its constant explicitly.
     */
    public static final int net_guide_bridge = 0x7f070172;
    public static final int net_guide_dhcp = 0x7f070173;
    public static final int net_guide_pppoe = 0x7f070174;
    public static final int net_guide_staticip = 0x7f070175;
    public static final int net_guide_wireless_repeat = 0x7f070176;
    /**
     * The notification_ and notify_ entries fill 0x7f070178 to 0x7f070183 with no break. The
     * background names with normal, low and pressed are separate keys rather than one stateful id.
     */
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
    /**
     * np_numberpicker_selection_divider at 0x7f070184 and numberpicker_selection_divider at
     * 0x7f070185 are distinct entries despite sharing most of the name.
     */
    public static final int np_numberpicker_selection_divider = 0x7f070184;
    public static final int numberpicker_selection_divider = 0x7f070185;
    public static final int pho_man = 0x7f070186;
    public static final int pho_user_icon = 0x7f070187;
    /**
     * The pic_ entries rise with the names but leave holes, for example pic_circle_gray at
     * 0x7f07018e after pic_bg4 at 0x7f07018c.
     */
    public static final int pic_ad_x3 = 0x7f070189;
    public static final int pic_attention = 0x7f07018a;
    public static final int pic_bg2 = 0x7f07018b;
    public static final int pic_bg4 = 0x7f07018c;
    public static final int pic_circle_gray = 0x7f07018e;
    public static final int pic_error = 0x7f070190;
    public static final int pic_home_fragment_bg = 0x7f070192;
    public static final int pic_line_gray_vertical = 0x7f070193;
    public static final int pic_no_message = 0x7f070194;
    public static final int pic_radar = 0x7f070195;
    public static final int pic_red = 0x7f070196;
    public static final int pic_sysmsg_load = 0x7f070198;
    public static final int pic_welcome2 = 0x7f07019a;
    /**
     * The four public_arrow_ directions take 0x7f07019b to 0x7f07019e. Their order is down,
     * left_new, right_new, up, so a direction index cannot be added to the first value.
     */
    public static final int public_arrow_down = 0x7f07019b;
    public static final int public_arrow_left_new = 0x7f07019c;
    public static final int public_arrow_right_new = 0x7f07019d;
    public static final int public_arrow_up = 0x7f07019e;
    /**
     * Suffixes in public_bg_ names, such as radius8 or corner_r16, are part of the identifier
     * only. The id itself encodes no radius or colour.
     */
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
    /**
     * The nine public_circle_ entries fill 0x7f0701b6 to 0x7f0701be. They are keyed only by their
     * full names as written.
     */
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
    /**
     * fastdis dot1 to dot4 currently sit at 0x7f0701c2 + n for n = 1 to 4, so dot3 is 0x7f0701c5.
     * A lookup by index should still use an explicit array of these constants, because arithmetic
     * from circle_blue would break if any value changes.
     */
    public static final int public_fastdis_circle_blue = 0x7f0701c2;
    public static final int public_fastdis_dot1 = 0x7f0701c3;
    public static final int public_fastdis_dot2 = 0x7f0701c4;
    public static final int public_fastdis_dot3 = 0x7f0701c5;
    public static final int public_fastdis_dot4 = 0x7f0701c6;
    public static final int public_fastdis_dot_list = 0x7f0701c7;
    /**
     * The four gboost entries pair a full and a _small variant for each of cn and uu, at
     * 0x7f0701c8 to 0x7f0701cb.
     */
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
     * Switch parts come as separate ids for on and off. switch1_bg_off and switch1_bg_on are
     * 0x7f0701e4 and 0x7f0701e5, and the left and right halves of switch2 each have their own
     * pair.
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
    /**
     * The public_icon_ group is the largest run here, from 0x7f0701ee for public_icon_3dot to
     * 0x7f07023f for public_icon_yes, with every value in between used.
     */
    public static final int public_icon_3dot = 0x7f0701ee;
    public static final int public_icon_3dot_white = 0x7f0701ef;
    public static final int public_icon_add = 0x7f0701f0;
    public static final int public_icon_add_new = 0x7f0701f1;
    public static final int public_icon_add_rectangle = 0x7f0701f2;
    public static final int public_icon_app_qrcode = 0x7f0701f3;
    public static final int public_icon_back = 0x7f0701f4;
    public static final int public_icon_blue_bg = 0x7f0701f5;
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
     * The eye_close and eye_open entries here, 0x7f070208 and 0x7f070209, are separate from
     * router_icon_eye_close and router_icon_eye_open further down, 0x7f0702b4 and 0x7f0702b5.
     */
    public static final int public_icon_eye_close = 0x7f070208;
    public static final int public_icon_eye_open = 0x7f070209;
    public static final int public_icon_game = 0x7f07020a;
    public static final int public_icon_gray_search = 0x7f07020b;
    public static final int public_icon_help = 0x7f07020c;
    /**
     * hide_off is 0x7f07020d and hide_on is 0x7f07020e.
     */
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
     * The four signal entries are consecutive, 0x7f070228 to 0x7f07022b, so a level of 2
     * corresponds to 0x7f07022a today. An array {public_icon_signal_0, …, public_icon_signal_3}
     * indexed by level stays correct if values move, while adding a level to signal_0 does not.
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
     * Unlike the dev_router pairs, on and off here are not always one apart. public_icon_wifi is
     * 0x7f070236 but public_icon_wifi_off is 0x7f07023b, five higher. The wifi6 and wifi7 pairs,
     * however, are adjacent at 0x7f070237/0x7f070238 and 0x7f070239/0x7f07023a.
     */
    public static final int public_icon_wifi = 0x7f070236;
    public static final int public_icon_wifi6 = 0x7f070237;
    public static final int public_icon_wifi6_off = 0x7f070238;
    public static final int public_icon_wifi7 = 0x7f070239;
    public static final int public_icon_wifi7_off = 0x7f07023a;
    public static final int public_icon_wifi_off = 0x7f07023b;
    public static final int public_icon_wifi_strength = 0x7f07023c;
    /**
     * wired and wired_off are adjacent, 0x7f07023d and 0x7f07023e.
     */
    public static final int public_icon_wired = 0x7f07023d;
    public static final int public_icon_wired_off = 0x7f07023e;
    public static final int public_icon_yes = 0x7f07023f;
    public static final int public_level_wifi = 0x7f070240;
    public static final int public_level_wifi_strength = 0x7f070241;
    public static final int public_line_black_1px = 0x7f070242;
    public static final int public_line_white_1px = 0x7f070243;
    /**
     * The five loading names take 0x7f070244 to 0x7f070248 and are unrelated keys. Swapping
     * public_loading_ani for public_loading_anim compiles but loads a different entry.
     */
    public static final int public_load_gif = 0x7f070244;
    public static final int public_loading = 0x7f070245;
    public static final int public_loading_ani = 0x7f070246;
    public static final int public_loading_anim = 0x7f070247;
    public static final int public_loading_icon = 0x7f070248;
    public static final int public_logistic_btn_bg_blue = 0x7f070249;
    public static final int public_logistic_btn_bg_white = 0x7f07024a;
    public static final int public_pic_bg_blue = 0x7f07024b;
    /**
     * port close and open are adjacent, 0x7f07024c and 0x7f07024d, and the lan and wan entries
     * follow at 0x7f07024e and 0x7f07024f.
     */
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
     * public_select_psd_eyes at 0x7f070257 and router_select_psd_eyes at 0x7f0702ee share a suffix
     * but are separate ids.
     */
    public static final int public_select_psd_eyes = 0x7f070257;
    public static final int public_shape_gray_corner_12px = 0x7f070258;
    public static final int public_shape_textview_label_bg = 0x7f070259;
    public static final int public_switch_pop_bg = 0x7f07025a;
    /**
     * The five tick entries, selected, selected_radius, selecting, unselect and unselected_radius,
     * fill 0x7f07025b to 0x7f07025f. Each state has its own key.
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
     * radar is 0x7f070266, and radar_circle1 to radar_circle4 follow at 0x7f070266 + n for n = 1
     * to 4. The digits are still only part of the names.
     */
    public static final int radar = 0x7f070266;
    public static final int radar_circle1 = 0x7f070267;
    public static final int radar_circle2 = 0x7f070268;
    public static final int radar_circle3 = 0x7f070269;
    public static final int radar_circle4 = 0x7f07026a;
    /**
     * The nine ripple_background entries fill 0x7f07026b to 0x7f070273. The suffixes such as _r3
     * and _r16 carry no value of their own.
     */
    public static final int ripple_background = 0x7f07026b;
    public static final int ripple_background_bottom = 0x7f07026c;
    public static final int ripple_background_bottom_r3 = 0x7f07026d;
    public static final int ripple_background_radius = 0x7f07026e;
    public static final int ripple_background_radius_blue = 0x7f07026f;
    public static final int ripple_background_radius_gray = 0x7f070270;
    public static final int ripple_background_top = 0x7f070271;
    public static final int ripple_background_top_r16 = 0x7f070272;
    public static final int ripple_background_top_r3 = 0x7f070273;
    /**
     * The router_ entries jump widely between neighbours: 0x7f070278, then 0x7f070288, then
     * 0x7f0702b4. Their positions give no hint of how many values lie between them.
     */
    public static final int router_arrow_left = 0x7f070278;
    public static final int router_gust_wifi_default_img = 0x7f070288;
    public static final int router_icon_eye_close = 0x7f0702b4;
    public static final int router_icon_eye_open = 0x7f0702b5;
    public static final int router_icon_router_wifi = 0x7f0702c4;
    public static final int router_icon_router_wifi_power = 0x7f0702c5;
    public static final int router_icon_wifi_share = 0x7f0702d4;
    public static final int router_link_check = 0x7f0702d6;
    public static final int router_select_psd_eyes = 0x7f0702ee;
    /**
     * The scan and scanner entries run from 0x7f07031d to 0x7f070320, just before the selector_
     * block.
     */
    public static final int scan_new_dev_blue_point = 0x7f07031d;
    public static final int scanner_bound_bg = 0x7f07031e;
    public static final int scanner_laser_line = 0x7f07031f;
    public static final int scanner_light_img = 0x7f070320;
    /**
     * The selector_ block starts at 0x7f070321. Each selector is one id; any per-state choice
     * happens inside the resource it names, not in this class.
     */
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
    public static final int selector_main_btn_bg = 0x7f07032e;
    public static final int selector_main_btn_bg_new = 0x7f07032f;
    public static final int selector_main_btn_bg_stroke = 0x7f070330;
    public static final int selector_main_btn_bg_stroke_blue = 0x7f070331;
    public static final int selector_main_btn_bg_stroke_disabled = 0x7f070332;
    public static final int selector_main_btn_bg_stroke_hint2 = 0x7f070333;
    public static final int selector_main_btn_blue = 0x7f070334;
    public static final int selector_main_btn_white_bg = 0x7f070335;
    public static final int selector_main_check_box_bg_stroke_gray_blue = 0x7f070336;
    public static final int selector_rescan_btn_bg = 0x7f07033a;
    /**
     * The selector_router variants use the same model suffixes as the dev_router_ pairs, at
     * 0x7f07033b to 0x7f070347. Nothing here links a selector to its on and off drawables except
     * the names.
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
     * The smartdev selectors for curtain, default and switch1 each have _26 and _58 variants at
     * adjacent values, for example curtain_26 at 0x7f07034b and curtain_58 at 0x7f07034c.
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
     * The four _enabled selectors fill 0x7f07035a to 0x7f07035d in the order wifi6, wifi7, wifi,
     * wired.
     */
    public static final int selector_wifi6_enabled = 0x7f07035a;
    public static final int selector_wifi7_enabled = 0x7f07035b;
    public static final int selector_wifi_enabled = 0x7f07035c;
    public static final int selector_wired_enabled = 0x7f07035d;
    /**
     * The shape_ block runs from 0x7f07035e to 0x7f070385. Names that look like sizes or colours,
     * such as radius8 or e7e7e7, are plain identifiers.
     */
    public static final int shape_bg_radius30_whtie = 0x7f07035e;
    public static final int shape_bg_radius8_e7e7e7 = 0x7f07035f;
    public static final int shape_bg_radius8_ecf2fe = 0x7f070360;
    public static final int shape_bg_radius8_whtie = 0x7f070361;
    public static final int shape_dialog_nettype = 0x7f070363;
    public static final int shape_green_signal = 0x7f070365;
    public static final int shape_indicator_bg = 0x7f070368;
    /**
     * The shape_main_btn_ entries fill 0x7f070369 to 0x7f07037d without a gap: twenty-one ids for
     * twenty-one names.
     */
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
    /**
     * shape_marin_btn_stroke_pressed is a separately spelled name at 0x7f070380. A reference
     * spelled main instead of marin fails to compile, because no such field exists.
     */
    public static final int shape_marin_btn_stroke_pressed = 0x7f070380;
    public static final int shape_red_signal = 0x7f070381;
    public static final int shape_stroke_blue_10pt_corner = 0x7f070382;
    public static final int shape_stroke_gray_10pt_corner = 0x7f070383;
    public static final int shape_yellow_signal = 0x7f070385;
    public static final int smart_device_door = 0x7f070387;
    public static final int smartdev_add_key_img = 0x7f070388;
    public static final int smartdev_add_scan_img = 0x7f070389;
    /**
     * In the smartdev_ pairs, _on is the _off value plus one. For example, curtain_26_off is
     * 0x7f07038c and curtain_26_on is 0x7f07038d. As with dev_router, choose the id by name rather
     * than by adding one.
     */
    public static final int smartdev_curtain_26_off = 0x7f07038c;
    public static final int smartdev_curtain_26_on = 0x7f07038d;
    public static final int smartdev_curtain_58_off = 0x7f07038e;
    public static final int smartdev_curtain_58_on = 0x7f07038f;
    public static final int smartdev_default_26_off = 0x7f070390;
    public static final int smartdev_default_26_on = 0x7f070391;
    public static final int smartdev_default_58_off = 0x7f070392;
    public static final int smartdev_default_58_on = 0x7f070393;
    /**
     * smartdev_empty_default is 0x7f070394 and the next field, smartdev_switch1_26_off, is
     * 0x7f07039d, nine higher.
     */
    public static final int smartdev_empty_default = 0x7f070394;
    public static final int smartdev_switch1_26_off = 0x7f07039d;
    public static final int smartdev_switch1_26_on = 0x7f07039e;
    public static final int smartdev_switch1_58_off = 0x7f07039f;
    public static final int smartdev_switch1_58_on = 0x7f0703a0;
    public static final int smartdev_switch2_26_off = 0x7f0703a1;
    public static final int smartdev_switch2_26_on = 0x7f0703a2;
    public static final int splash_screen = 0x7f0703a3;
    public static final int test_custom_background = 0x7f0703a6;
    public static final int text_select_bg = 0x7f0703a8;
    public static final int text_select_color = 0x7f0703a9;
    public static final int textcolor = 0x7f0703aa;
    /**
     * The gray and red timeline_warn entries are adjacent, 0x7f0703ab and 0x7f0703ac.
     */
    public static final int timeline_warn_gray = 0x7f0703ab;
    public static final int timeline_warn_red = 0x7f0703ac;
    public static final int tooltip_frame_dark = 0x7f0703ae;
    public static final int tooltip_frame_light = 0x7f0703af;
    /**
     * The fifteen umeng_ entries fill 0x7f0703b0 to 0x7f0703be in an unbroken run.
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
     * This is the last and highest id in the class, with entry index 0x03c0 = 960. That gives a
     * decimal value of 2131165184 + 960 = 2131166144. Every field here therefore lies between
     * 2131165190 and 2131166144.
     */
    public static final int white_theme_progress = 0x7f0703c0;

    /**
     * Empty and private, so only this class could create an instance, and nothing in it does. All
     * use goes through the static constants.
     */
    private R$drawable() {
    }
}
