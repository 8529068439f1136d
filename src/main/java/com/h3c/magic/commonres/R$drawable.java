/*
 * Holds int identifiers for drawable resources, one public static final int per drawable name, for
 * use wherever the Android API expects a drawable resource ID. Most fields take their number in
 * the declaration and are therefore constant variables. Fifty-six fields are declared blank and
 * get their numbers from the static initializer when the class is initialized. Beyond those 56
 * assignments nothing is computed at run time and there is no mutable state.
 */
package com.h3c.magic.commonres;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated, and callers read its fields statically, for example R$drawable.battery. Every
 * field is static final int, so once class initialization finishes no value can change for the
 * life of the process.
 */
public final class R$drawable {
    /**
     * A field set from a literal like this one is a constant variable, so javac copies 2131165190
     * straight into the bytecode of any class that reads it, and that reader never touches this
     * class at run time. Changing the number here therefore has no effect on already-compiled
     * readers until they are recompiled too.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    /**
     * In declaration order the numbers rise: this entry is 2131165191, exactly one above the
     * previous 2131165190. The rise is steady only in stretches, so a drawable should never be
     * found by adding an offset to another field.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_vector_test = 2131165275;
    public static final int add_mesh_route_auto = 2131165276;
    public static final int add_mesh_route_code = 2131165277;
    /**
     * Here the sequence jumps from 2131165277 on the field above to 2131165286, a step of 9 rather
     * than 1. IDs must therefore be taken field by field by name, not computed from a neighbour.
     */
    public static final int avd_hide_password = 2131165286;
    public static final int avd_show_password = 2131165287;
    /**
     * This field has no initializer, which makes it a blank final, and Java requires it to be
     * assigned exactly once; the static block does so with 2131165288. Because it is not a
     * constant variable, readers load it at run time instead of having the number inlined. It also
     * cannot appear as a case label in a switch or as an annotation value, and the first read of
     * it triggers initialization of this class.
     */
    public static final int battery;
    /**
     * Like battery3 below, this field gets its number from the static block: battery2 is
     * 2131165289 and battery3 is 2131165290. The three battery fields thus sit in order between
     * avd_show_password at 2131165287 and bg_btn_dis at 2131165292, even though their declarations
     * carry no values.
     */
    public static final int battery2;
    public static final int battery3;
    /**
     * Inline numbering resumes here at 2131165292 after the deferred battery fields end at
     * 2131165290, and no field in this class holds 2131165291.
     */
    public static final int bg_btn_dis = 2131165292;
    public static final int bg_btn_nor = 2131165293;
    public static final int bg_btn_pre = 2131165294;
    public static final int bluewhite_progressbar = 2131165297;
    public static final int brvah_sample_footer_loading = 2131165298;
    public static final int brvah_sample_footer_loading_progress = 2131165299;
    public static final int btn_blue_line = 2131165303;
    public static final int btn_blue_oval = 2131165304;
    public static final int btn_checkbox_checked_mtrl = 2131165306;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165307;
    public static final int btn_checkbox_unchecked_mtrl = 2131165308;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165309;
    public static final int btn_down_arrows = 2131165310;
    public static final int btn_gray_bg = 2131165312;
    public static final int btn_gray_line = 2131165313;
    /**
     * A blank final set to 2131165314 in the static block, exactly the value between btn_gray_line
     * at 2131165313 and btn_gray_oval at 2131165315. The rising order holds across inline and
     * deferred fields alike.
     */
    public static final int btn_gray_line_eaeaea;
    public static final int btn_gray_oval = 2131165315;
    public static final int btn_msg = 2131165320;
    public static final int btn_msg_warn = 2131165321;
    public static final int btn_msgphone = 2131165322;
    public static final int btn_radio_off_mtrl = 2131165323;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165324;
    public static final int btn_radio_on_mtrl = 2131165325;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165326;
    public static final int btn_service = 2131165327;
    public static final int btn_show_group_dialog = 2131165328;
    public static final int btn_show_room_dialog = 2131165329;
    public static final int btn_warn_red = 2131165332;
    public static final int btn_webchat = 2131165333;
    public static final int channel_progressbar = 2131165338;
    public static final int curtain_progressbar = 2131165341;
    public static final int dashline = 2131165342;
    public static final int design_bottom_navigation_item_background = 2131165343;
    public static final int design_fab_background = 2131165344;
    public static final int design_ic_visibility = 2131165345;
    public static final int design_ic_visibility_off = 2131165346;
    public static final int design_password_eye = 2131165347;
    public static final int design_snackbar_background = 2131165348;
    public static final int dev_add_sucess = 2131165349;
    /**
     * Each _off and _on pair in this run differs by one, for example 2131165357 here and
     * 2131165358 on the next field. Nothing in the class ties the two together, so code should
     * name both fields rather than add 1 to the off value.
     */
    public static final int dev_router_b5_off = 2131165357;
    public static final int dev_router_b5_on = 2131165358;
    public static final int dev_router_b_off = 2131165359;
    public static final int dev_router_b_on = 2131165360;
    public static final int dev_router_f_off = 2131165361;
    public static final int dev_router_f_on = 2131165362;
    public static final int dev_router_h_off = 2131165363;
    public static final int dev_router_h_on = 2131165364;
    public static final int dev_router_m1_off = 2131165365;
    public static final int dev_router_m1_on = 2131165366;
    public static final int dev_router_m_off = 2131165367;
    public static final int dev_router_m_on = 2131165368;
    public static final int dev_router_off = 2131165369;
    public static final int dev_router_on = 2131165370;
    public static final int dev_router_r_off = 2131165371;
    public static final int dev_router_r_on = 2131165372;
    /**
     * The nine dev_router_white fields from here down take the consecutive values 2131165373
     * through 2131165381 from the static block. That places them between dev_router_r_on at
     * 2131165372 and dev_router_x3_off at 2131165382. The static block sets dev_router_white_x3
     * (2131165381) before dev_router_white_r (2131165380), but each still gets its own literal, so
     * assignment order has no bearing on the values.
     */
    public static final int dev_router_white;
    public static final int dev_router_white_b;
    public static final int dev_router_white_b5;
    public static final int dev_router_white_f;
    public static final int dev_router_white_h;
    public static final int dev_router_white_m;
    public static final int dev_router_white_m1;
    public static final int dev_router_white_r;
    public static final int dev_router_white_x3;
    /**
     * Inline numbering resumes at 2131165382, one above the last deferred value 2131165381 of the
     * group just above. The run stays unbroken across the switch from static-block to inline
     * assignment.
     */
    public static final int dev_router_x3_off = 2131165382;
    public static final int dev_router_x3_on = 2131165383;
    public static final int gray_bg_progressbar = 2131165384;
    public static final int gray_circle_bg = 2131165385;
    public static final int gray_square_circle_bg_white_stroke = 2131165386;
    public static final int gray_theme_progressbar = 2131165387;
    public static final int header_back_white = 2131165389;
    public static final int ic_action_close = 2131165391;
    public static final int ic_batch_sel = 2131165392;
    public static final int ic_clock_black_24dp = 2131165393;
    public static final int ic_keyboard_black_24dp = 2131165394;
    /**
     * Both launcher fields are blank finals: the static block sets ic_launcher to 2131165395 and
     * ic_launcher_alpha to 2131165396. They fall between ic_keyboard_black_24dp at 2131165394 and
     * ic_mtrl_checked_circle at 2131165397. Neither can serve as a case label in a switch over
     * drawable IDs.
     */
    public static final int ic_launcher;
    public static final int ic_launcher_alpha;
    public static final int ic_mtrl_checked_circle = 2131165397;
    public static final int ic_mtrl_chip_checked_black = 2131165398;
    public static final int ic_mtrl_chip_checked_circle = 2131165399;
    public static final int ic_mtrl_chip_close_circle = 2131165400;
    public static final int ic_splash_logo = 2131165401;
    public static final int ic_warn = 2131165402;
    public static final int icon_about = 2131165403;
    public static final int icon_add = 2131165404;
    public static final int icon_address_arrow_selected = 2131165405;
    public static final int icon_administrators = 2131165406;
    public static final int icon_background = 2131165408;
    public static final int icon_bg_add = 2131165410;
    public static final int icon_bg_select = 2131165411;
    public static final int icon_blue = 2131165412;
    public static final int icon_circle_selected = 2131165414;
    public static final int icon_circle_unselect = 2131165415;
    public static final int icon_clear = 2131165416;
    public static final int icon_clear_cache = 2131165417;
    public static final int icon_close_circle_filled = 2131165418;
    public static final int icon_data_share = 2131165419;
    public static final int icon_delete_1 = 2131165420;
    public static final int icon_device_replace = 2131165421;
    public static final int icon_device_share = 2131165422;
    public static final int icon_diagnostic_information = 2131165423;
    public static final int icon_download_new = 2131165424;
    public static final int icon_gray = 2131165426;
    public static final int icon_house3 = 2131165427;
    public static final int icon_lock = 2131165428;
    /**
     * The six icon_material fields are deferred and, unlike most runs, not consecutive. The static
     * block gives them 2131165433, 2131165437, 2131165438, 2131165443, 2131165444 and 2131165445,
     * all above icon_lock at 2131165428 and below icon_not_support at 2131165448.
     */
    public static final int icon_material_curtain;
    public static final int icon_material_k200;
    public static final int icon_material_k300w;
    public static final int icon_material_switch_pl201;
    public static final int icon_material_switch_pl201_d;
    public static final int icon_material_switch_pl201_e;
    public static final int icon_not_support = 2131165448;
    public static final int icon_online_service = 2131165449;
    public static final int icon_online_service_2 = 2131165450;
    public static final int icon_phone = 2131165451;
    public static final int icon_phone_service = 2131165452;
    public static final int icon_position_information = 2131165453;
    public static final int icon_safety_checked = 2131165454;
    public static final int icon_scan = 2131165455;
    public static final int icon_scene = 2131165456;
    public static final int icon_set1 = 2131165457;
    public static final int icon_share_app = 2131165458;
    public static final int icon_share_device = 2131165459;
    public static final int icon_star_off = 2131165462;
    public static final int icon_star_on = 2131165463;
    public static final int icon_store = 2131165464;
    public static final int icon_store_blue = 2131165465;
    public static final int icon_store_white = 2131165466;
    public static final int icon_suggest = 2131165467;
    public static final int icon_system_information = 2131165468;
    public static final int icon_user_content_data = 2131165469;
    public static final int icon_user_identification = 2131165470;
    public static final int icon_user_interaction_data = 2131165471;
    public static final int icon_warranty_card = 2131165472;
    /**
     * icon_warranty_card at 2131165472 and icon_warrantycard at 2131165473 are separate fields
     * with separate numbers, so the exact spelling decides which drawable a caller gets.
     */
    public static final int icon_warrantycard = 2131165473;
    public static final int icon_wifi_energy = 2131165474;
    public static final int icon_wifi_standard = 2131165475;
    public static final int icon_wifi_strong = 2131165476;
    public static final int img_blue = 2131165477;
    /**
     * Deferred to the static block with 2131165478, one above img_blue and one below
     * img_top_corner_black_bg, both of which are inline constants.
     */
    public static final int img_gray_bg;
    public static final int img_top_corner_black_bg = 2131165479;
    public static final int img_top_corner_white_bg = 2131165480;
    public static final int item_background_holo_dark = 2131165481;
    public static final int item_background_holo_light = 2131165482;
    public static final int item_background_holo_transparent = 2131165483;
    public static final int k200add = 2131165484;
    public static final int k300add = 2131165485;
    public static final int keys1 = 2131165486;
    public static final int keys2 = 2131165487;
    public static final int ksw_md_thumb = 2131165488;
    public static final int list_focused_holo = 2131165490;
    public static final int list_longpressed_holo = 2131165491;
    public static final int list_pressed_holo_dark = 2131165492;
    public static final int list_pressed_holo_light = 2131165493;
    public static final int list_selector_background_transition_holo_dark = 2131165494;
    public static final int list_selector_background_transition_holo_light = 2131165495;
    public static final int list_selector_disabled_holo_dark = 2131165496;
    public static final int list_selector_disabled_holo_light = 2131165497;
    public static final int load_failed = 2131165498;
    /**
     * The value here, 2131165534, is 36 above load_failed at 2131165498 on the field before. As
     * with the other jumps, adjacency in this file says nothing about adjacency of the numbers.
     */
    public static final int material_cursor_drawable = 2131165534;
    public static final int material_ic_calendar_black_24dp = 2131165535;
    public static final int material_ic_clear_black_24dp = 2131165536;
    public static final int material_ic_edit_black_24dp = 2131165537;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165538;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165539;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165540;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165541;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165542;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165543;
    public static final int mtrl_dialog_background = 2131165544;
    public static final int mtrl_dropdown_arrow = 2131165545;
    public static final int mtrl_ic_arrow_drop_down = 2131165546;
    public static final int mtrl_ic_arrow_drop_up = 2131165547;
    public static final int mtrl_ic_cancel = 2131165548;
    public static final int mtrl_ic_error = 2131165549;
    public static final int mtrl_popupmenu_background = 2131165550;
    public static final int mtrl_popupmenu_background_dark = 2131165551;
    public static final int mtrl_tabs_default_indicator = 2131165552;
    public static final int navigation_empty_icon = 2131165553;
    /**
     * Five net_guide fields are blank finals, given 2131165554 for bridge, 2131165555 for dhcp,
     * 2131165556 for pppoe, 2131165557 for staticip and 2131165558 for wireless_repeat. The static
     * block sets them in a scattered order, dhcp first and wireless_repeat last, which does no
     * harm because no assignment reads another field. Their run sits between navigation_empty_icon
     * at 2131165553 and notification_action_background at 2131165560.
     */
    public static final int net_guide_bridge;
    public static final int net_guide_dhcp;
    public static final int net_guide_pppoe;
    public static final int net_guide_staticip;
    public static final int net_guide_wireless_repeat;
    public static final int notification_action_background = 2131165560;
    public static final int notification_bg = 2131165561;
    public static final int notification_bg_low = 2131165562;
    public static final int notification_bg_low_normal = 2131165563;
    public static final int notification_bg_low_pressed = 2131165564;
    public static final int notification_bg_normal = 2131165565;
    public static final int notification_bg_normal_pressed = 2131165566;
    public static final int notification_icon_background = 2131165567;
    public static final int notification_template_icon_bg = 2131165568;
    public static final int notification_template_icon_low_bg = 2131165569;
    public static final int notification_tile_bg = 2131165570;
    public static final int notify_panel_notification_icon_bg = 2131165571;
    public static final int np_numberpicker_selection_divider = 2131165572;
    public static final int numberpicker_selection_divider = 2131165573;
    /**
     * pho_man and pho_user_icon are both deferred, receiving 2131165574 and 2131165575 in the
     * static block. The next inline value, pic_ad_x3, is 2131165577.
     */
    public static final int pho_man;
    public static final int pho_user_icon;
    public static final int pic_ad_x3 = 2131165577;
    public static final int pic_attention = 2131165578;
    public static final int pic_bg2 = 2131165579;
    public static final int pic_bg4 = 2131165580;
    public static final int pic_circle_gray = 2131165582;
    public static final int pic_error = 2131165584;
    public static final int pic_home_fragment_bg = 2131165586;
    public static final int pic_line_gray_vertical = 2131165587;
    public static final int pic_no_message = 2131165588;
    public static final int pic_radar = 2131165589;
    public static final int pic_red = 2131165590;
    public static final int pic_sysmsg_load = 2131165592;
    public static final int pic_welcome2 = 2131165594;
    public static final int public_arrow_down = 2131165595;
    public static final int public_arrow_left_new = 2131165596;
    public static final int public_arrow_right_new = 2131165597;
    public static final int public_arrow_up = 2131165598;
    public static final int public_bg_7cb4ef_corner = 2131165599;
    public static final int public_bg_developing = 2131165600;
    public static final int public_bg_developing_white = 2131165601;
    public static final int public_bg_dialog_wait = 2131165602;
    public static final int public_bg_ecf2fe_radius8 = 2131165603;
    public static final int public_bg_f6f6f6_corner = 2131165604;
    public static final int public_bg_f6f6f6_corner_r16 = 2131165605;
    public static final int public_bg_fb5858_radius8 = 2131165606;
    public static final int public_bg_gray_corner = 2131165607;
    public static final int public_bg_gray_cornersr = 2131165608;
    public static final int public_bg_nogame = 2131165609;
    public static final int public_bg_okgame = 2131165610;
    public static final int public_bg_tips_1 = 2131165611;
    public static final int public_bg_tips_2 = 2131165612;
    public static final int public_bg_white_circularbead = 2131165613;
    public static final int public_bg_white_corner = 2131165614;
    public static final int public_bg_white_radius14 = 2131165615;
    public static final int public_bg_white_radius8 = 2131165616;
    public static final int public_bg_white_topradius8 = 2131165617;
    public static final int public_btn_7cb4ef = 2131165618;
    public static final int public_btn_blue_bg = 2131165619;
    public static final int public_btn_selected_blue = 2131165620;
    public static final int public_camera_add = 2131165621;
    public static final int public_circle_358ce3 = 2131165622;
    public static final int public_circle_69b973 = 2131165623;
    public static final int public_circle_7ed321 = 2131165624;
    public static final int public_circle_d8d8d8 = 2131165625;
    public static final int public_circle_d9ad56 = 2131165626;
    public static final int public_circle_db1414 = 2131165627;
    public static final int public_circle_db5053 = 2131165628;
    public static final int public_circle_e5a32d = 2131165629;
    public static final int public_circle_fb5858 = 2131165630;
    public static final int public_dde1e7_1pt_line = 2131165631;
    public static final int public_down_small = 2131165632;
    public static final int public_encryption_pwd_btn_bg = 2131165633;
    public static final int public_fastdis_circle_blue = 2131165634;
    public static final int public_fastdis_dot1 = 2131165635;
    public static final int public_fastdis_dot2 = 2131165636;
    public static final int public_fastdis_dot3 = 2131165637;
    public static final int public_fastdis_dot4 = 2131165638;
    public static final int public_fastdis_dot_list = 2131165639;
    public static final int public_gboost_cn = 2131165640;
    public static final int public_gboost_cn_small = 2131165641;
    public static final int public_gboost_uu = 2131165642;
    public static final int public_gboost_uu_small = 2131165643;
    public static final int public_gray_circle_close = 2131165644;
    public static final int public_head_bg_new = 2131165645;
    public static final int public_head_small_bg = 2131165646;
    public static final int public_head_small_my_bg = 2131165647;
    public static final int public_ic_arrow_back_white_24dp = 2131165648;
    public static final int public_ic_blue_point = 2131165649;
    public static final int public_ic_blue_top_bg = 2131165650;
    public static final int public_ic_cable_bg = 2131165651;
    public static final int public_ic_curtain_bg = 2131165652;
    public static final int public_ic_curtain_off = 2131165653;
    public static final int public_ic_curtain_on = 2131165654;
    public static final int public_ic_curtain_thumb = 2131165655;
    public static final int public_ic_gray_edit = 2131165656;
    public static final int public_ic_gray_list = 2131165657;
    public static final int public_ic_gray_point = 2131165658;
    public static final int public_ic_green_point = 2131165659;
    public static final int public_ic_green_point_big = 2131165660;
    public static final int public_ic_guide_dhcp_fail = 2131165661;
    public static final int public_ic_guide_error = 2131165662;
    public static final int public_ic_guide_unlink = 2131165663;
    public static final int public_ic_link_check = 2131165664;
    public static final int public_ic_orange_point = 2131165665;
    public static final int public_ic_red_point = 2131165666;
    public static final int public_ic_red_top_bg = 2131165667;
    public static final int public_ic_switch1_bg_off = 2131165668;
    public static final int public_ic_switch1_bg_on = 2131165669;
    public static final int public_ic_switch2_bg = 2131165670;
    public static final int public_ic_switch2_left_off = 2131165671;
    public static final int public_ic_switch2_left_on = 2131165672;
    public static final int public_ic_switch2_right_off = 2131165673;
    public static final int public_ic_switch2_right_on = 2131165674;
    public static final int public_ic_switch_power_off = 2131165675;
    public static final int public_ic_switch_power_on = 2131165676;
    public static final int public_ic_yellow_top_bg = 2131165677;
    public static final int public_icon_3dot = 2131165678;
    public static final int public_icon_3dot_white = 2131165679;
    public static final int public_icon_add = 2131165680;
    public static final int public_icon_add_new = 2131165681;
    public static final int public_icon_add_rectangle = 2131165682;
    public static final int public_icon_app_qrcode = 2131165683;
    public static final int public_icon_back = 2131165684;
    public static final int public_icon_blue_bg = 2131165685;
    public static final int public_icon_choice = 2131165686;
    /**
     * The choice_off and choice_on fields are deferred with 2131165687 and 2131165688. They come
     * right after the inline public_icon_choice at 2131165686 and before public_icon_circle_add at
     * 2131165689, so the three choice icons hold three consecutive numbers split between the two
     * styles of assignment.
     */
    public static final int public_icon_choice_off;
    public static final int public_icon_choice_on;
    public static final int public_icon_circle_add = 2131165689;
    public static final int public_icon_circle_set = 2131165690;
    public static final int public_icon_circle_up = 2131165691;
    public static final int public_icon_clean = 2131165692;
    public static final int public_icon_cn_gboost_mini = 2131165693;
    public static final int public_icon_correct_blue = 2131165694;
    public static final int public_icon_delete = 2131165695;
    public static final int public_icon_delete2 = 2131165696;
    /**
     * Deferred to the static block with 2131165697, while the very next field, the large variant,
     * is an inline constant at 2131165698. Readers of the two therefore behave differently: one
     * reads at run time and the other is inlined at compile time.
     */
    public static final int public_icon_device_default;
    public static final int public_icon_device_default_large = 2131165698;
    /**
     * public_icon_dot_1 and public_icon_dot_2 are deferred with 2131165699 and 2131165700, and
     * public_icon_down resumes inline at 2131165701.
     */
    public static final int public_icon_dot_1;
    public static final int public_icon_dot_2;
    public static final int public_icon_down = 2131165701;
    public static final int public_icon_down_green = 2131165702;
    public static final int public_icon_edit = 2131165703;
    public static final int public_icon_eye_close = 2131165704;
    public static final int public_icon_eye_open = 2131165705;
    public static final int public_icon_game = 2131165706;
    public static final int public_icon_gray_search = 2131165707;
    public static final int public_icon_help = 2131165708;
    public static final int public_icon_hide_off = 2131165709;
    public static final int public_icon_hide_on = 2131165710;
    public static final int public_icon_info = 2131165711;
    public static final int public_icon_info_bule = 2131165712;
    public static final int public_icon_info_full = 2131165713;
    public static final int public_icon_key = 2131165714;
    public static final int public_icon_left_white = 2131165715;
    public static final int public_icon_list_empty = 2131165716;
    public static final int public_icon_loading = 2131165717;
    public static final int public_icon_log = 2131165718;
    public static final int public_icon_ok = 2131165719;
    public static final int public_icon_other_gboost_mini = 2131165720;
    public static final int public_icon_port = 2131165721;
    public static final int public_icon_port_link = 2131165722;
    public static final int public_icon_port_unlink = 2131165723;
    public static final int public_icon_right = 2131165724;
    public static final int public_icon_right_white = 2131165725;
    public static final int public_icon_router48x48 = 2131165726;
    public static final int public_icon_router_network_good = 2131165727;
    public static final int public_icon_scan_example = 2131165728;
    public static final int public_icon_scan_sn = 2131165729;
    public static final int public_icon_search = 2131165730;
    public static final int public_icon_search_empty = 2131165731;
    public static final int public_icon_search_gray = 2131165732;
    public static final int public_icon_set = 2131165733;
    public static final int public_icon_share_circle = 2131165734;
    public static final int public_icon_share_wechat = 2131165735;
    public static final int public_icon_signal_0 = 2131165736;
    public static final int public_icon_signal_1 = 2131165737;
    public static final int public_icon_signal_2 = 2131165738;
    public static final int public_icon_signal_3 = 2131165739;
    public static final int public_icon_storage = 2131165740;
    public static final int public_icon_tick = 2131165741;
    public static final int public_icon_tools = 2131165742;
    public static final int public_icon_up_blue = 2131165743;
    public static final int public_icon_uu = 2131165744;
    public static final int public_icon_uu_big = 2131165745;
    public static final int public_icon_video_blue = 2131165746;
    public static final int public_icon_video_mini = 2131165747;
    public static final int public_icon_warn = 2131165748;
    public static final int public_icon_warn_red = 2131165749;
    public static final int public_icon_wifi = 2131165750;
    public static final int public_icon_wifi6 = 2131165751;
    public static final int public_icon_wifi6_off = 2131165752;
    public static final int public_icon_wifi7 = 2131165753;
    public static final int public_icon_wifi7_off = 2131165754;
    public static final int public_icon_wifi_off = 2131165755;
    public static final int public_icon_wifi_strength = 2131165756;
    public static final int public_icon_wired = 2131165757;
    public static final int public_icon_wired_off = 2131165758;
    public static final int public_icon_yes = 2131165759;
    public static final int public_level_wifi = 2131165760;
    public static final int public_level_wifi_strength = 2131165761;
    public static final int public_line_black_1px = 2131165762;
    public static final int public_line_white_1px = 2131165763;
    /**
     * The only deferred field in this stretch is assigned 2131165764 in the static block. It sits
     * between public_line_white_1px at 2131165763 and public_loading at 2131165765.
     */
    public static final int public_load_gif;
    public static final int public_loading = 2131165765;
    public static final int public_loading_ani = 2131165766;
    public static final int public_loading_anim = 2131165767;
    public static final int public_loading_icon = 2131165768;
    public static final int public_logistic_btn_bg_blue = 2131165769;
    public static final int public_logistic_btn_bg_white = 2131165770;
    public static final int public_pic_bg_blue = 2131165771;
    public static final int public_point_port_close = 2131165772;
    public static final int public_point_port_open = 2131165773;
    public static final int public_port_lan = 2131165774;
    public static final int public_port_wan = 2131165775;
    public static final int public_rip_bg_c3 = 2131165776;
    public static final int public_router_head_bg = 2131165777;
    public static final int public_router_off = 2131165778;
    public static final int public_router_online = 2131165779;
    public static final int public_scan_edit_bg = 2131165780;
    public static final int public_scan_result_buttom_bg = 2131165781;
    public static final int public_scan_result_top_bg = 2131165782;
    public static final int public_select_psd_eyes = 2131165783;
    public static final int public_shape_gray_corner_12px = 2131165784;
    public static final int public_shape_textview_label_bg = 2131165785;
    public static final int public_switch_pop_bg = 2131165786;
    public static final int public_tick_selected = 2131165787;
    public static final int public_tick_selected_radius = 2131165788;
    public static final int public_tick_selecting = 2131165789;
    public static final int public_tick_unselect = 2131165790;
    public static final int public_tick_unselected_radius = 2131165791;
    public static final int public_up_small = 2131165792;
    public static final int public_waitdialog_bg = 2131165793;
    public static final int public_waitdialog_close = 2131165794;
    public static final int public_wating_anim = 2131165795;
    public static final int public_wating_icon = 2131165796;
    public static final int public_white_bg = 2131165797;
    public static final int radar = 2131165798;
    public static final int radar_circle1 = 2131165799;
    public static final int radar_circle2 = 2131165800;
    public static final int radar_circle3 = 2131165801;
    public static final int radar_circle4 = 2131165802;
    public static final int ripple_background = 2131165803;
    public static final int ripple_background_bottom = 2131165804;
    public static final int ripple_background_bottom_r3 = 2131165805;
    public static final int ripple_background_radius = 2131165806;
    public static final int ripple_background_radius_blue = 2131165807;
    public static final int ripple_background_radius_gray = 2131165808;
    public static final int ripple_background_top = 2131165809;
    public static final int ripple_background_top_r16 = 2131165810;
    public static final int ripple_background_top_r3 = 2131165811;
    /**
     * The router entries are widely spaced: 2131165816 here, then 2131165832, 2131165876 and
     * 2131165877, and on up to 2131165934, before scan_new_dev_blue_point at 2131165981. Any
     * lookup must use these exact values, since none can be reached by stepping from a neighbour.
     */
    public static final int router_arrow_left = 2131165816;
    public static final int router_gust_wifi_default_img = 2131165832;
    /**
     * router_icon_eye_close (2131165876) and public_icon_eye_close (2131165704) have similar names
     * but different numbers, so swapping one field for the other changes which drawable is loaded.
     */
    public static final int router_icon_eye_close = 2131165876;
    public static final int router_icon_eye_open = 2131165877;
    public static final int router_icon_router_wifi = 2131165892;
    public static final int router_icon_router_wifi_power = 2131165893;
    public static final int router_icon_wifi_share = 2131165908;
    public static final int router_link_check = 2131165910;
    public static final int router_select_psd_eyes = 2131165934;
    public static final int scan_new_dev_blue_point = 2131165981;
    /**
     * Inline and deferred fields alternate here. scanner_bound_bg gets 2131165982 in the static
     * block, scanner_laser_line is inline at 2131165983, and scanner_light_img gets 2131165984 in
     * the static block. Only the middle one can be used as a compile-time constant.
     */
    public static final int scanner_bound_bg;
    public static final int scanner_laser_line = 2131165983;
    public static final int scanner_light_img;
    public static final int selector_17radiu_btn_bg_blue = 2131165985;
    public static final int selector_7ab3f1_circle_corner = 2131165986;
    public static final int selector_back_press = 2131165987;
    public static final int selector_check_btn = 2131165988;
    public static final int selector_check_btn_radius = 2131165989;
    public static final int selector_choice = 2131165990;
    public static final int selector_encryption_text_color = 2131165991;
    public static final int selector_gray_btn = 2131165992;
    public static final int selector_grid_camera_bg = 2131165993;
    public static final int selector_hide_btn = 2131165994;
    public static final int selector_item_checked = 2131165995;
    /**
     * Deferred with 2131165996 in the static block, after selector_item_checked at 2131165995 and
     * before selector_main_btn_bg at 2131165998.
     */
    public static final int selector_line_blue;
    public static final int selector_main_btn_bg = 2131165998;
    public static final int selector_main_btn_bg_new = 2131165999;
    public static final int selector_main_btn_bg_stroke = 2131166000;
    public static final int selector_main_btn_bg_stroke_blue = 2131166001;
    public static final int selector_main_btn_bg_stroke_disabled = 2131166002;
    public static final int selector_main_btn_bg_stroke_hint2 = 2131166003;
    public static final int selector_main_btn_blue = 2131166004;
    public static final int selector_main_btn_white_bg = 2131166005;
    public static final int selector_main_check_box_bg_stroke_gray_blue = 2131166006;
    public static final int selector_rescan_btn_bg = 2131166010;
    /**
     * The selector_router group mixes nine deferred fields with four inline ones. The static block
     * gives selector_router 2131166011 and gives _b, _b5, _f, _h, _m and _m1 the values 2131166012
     * through 2131166017. The inline online and online_new follow at 2131166018 and 2131166019,
     * and _r is deferred at 2131166020. The inline tip_color and wifi_strength hold 2131166021 and
     * 2131166022, and _x3 closes the group, deferred at 2131166023.
     */
    public static final int selector_router;
    public static final int selector_router_b;
    public static final int selector_router_b5;
    public static final int selector_router_f;
    public static final int selector_router_h;
    public static final int selector_router_m;
    public static final int selector_router_m1;
    public static final int selector_router_online = 2131166018;
    public static final int selector_router_online_new = 2131166019;
    public static final int selector_router_r;
    public static final int selector_router_tip_color = 2131166021;
    public static final int selector_router_wifi_strength = 2131166022;
    public static final int selector_router_x3;
    public static final int selector_score_star_btn = 2131166024;
    public static final int selector_select_blue = 2131166025;
    public static final int selector_simple_white2gray = 2131166026;
    /**
     * Among the smartdev selectors, each _26 variant is deferred and each _58 variant is inline.
     * The values are curtain_26 2131166027 and curtain_58 2131166028, default_26 2131166029 and
     * default_58 2131166030, and switch1_26 2131166031 and switch1_58 2131166032. switch2_26 is
     * 2131166035. Of these sized pairs, only the _58 fields can be switch case labels.
     */
    public static final int selector_smartdev_curtain_26;
    public static final int selector_smartdev_curtain_58 = 2131166028;
    public static final int selector_smartdev_default_26;
    public static final int selector_smartdev_default_58 = 2131166030;
    public static final int selector_smartdev_switch1_26;
    public static final int selector_smartdev_switch1_58 = 2131166032;
    /**
     * switch1_bg and switch1_power sit inline at 2131166033 and 2131166034, filling the numbers
     * between switch1_58 at 2131166032 and the deferred switch2_26 at 2131166035.
     */
    public static final int selector_smartdev_switch1_bg = 2131166033;
    public static final int selector_smartdev_switch1_power = 2131166034;
    public static final int selector_smartdev_switch2_26;
    public static final int selector_smartdev_switch2_bg_left = 2131166036;
    public static final int selector_smartdev_switch2_bg_right = 2131166037;
    public static final int selector_tick_btn = 2131166038;
    public static final int selector_time_week = 2131166039;
    public static final int selector_top_ok = 2131166040;
    public static final int selector_wifi6_enabled = 2131166042;
    public static final int selector_wifi7_enabled = 2131166043;
    public static final int selector_wifi_enabled = 2131166044;
    public static final int selector_wired_enabled = 2131166045;
    public static final int shape_bg_radius30_whtie = 2131166046;
    public static final int shape_bg_radius8_e7e7e7 = 2131166047;
    public static final int shape_bg_radius8_ecf2fe = 2131166048;
    public static final int shape_bg_radius8_whtie = 2131166049;
    public static final int shape_dialog_nettype = 2131166051;
    public static final int shape_green_signal = 2131166053;
    public static final int shape_indicator_bg = 2131166056;
    public static final int shape_main_btn_disable = 2131166057;
    public static final int shape_main_btn_disable_new = 2131166058;
    public static final int shape_main_btn_normal = 2131166059;
    public static final int shape_main_btn_normal_blue = 2131166060;
    public static final int shape_main_btn_normal_horizontal = 2131166061;
    /**
     * shape_main_btn_normal_new is deferred at 2131166062. blue_disable_stroke and
     * blue_pressed_stroke follow inline at 2131166063 and 2131166064. The blue, gray and orange
     * stroke variants are deferred at 2131166065, 2131166066 and 2131166067, and red_stroke
     * resumes inline at 2131166068.
     */
    public static final int shape_main_btn_normal_new;
    public static final int shape_main_btn_normal_new_blue_disable_stroke = 2131166063;
    public static final int shape_main_btn_normal_new_blue_pressed_stroke = 2131166064;
    public static final int shape_main_btn_normal_new_blue_stroke;
    public static final int shape_main_btn_normal_new_gray_stroke;
    public static final int shape_main_btn_normal_new_orange_stroke;
    public static final int shape_main_btn_normal_new_red_stroke = 2131166068;
    public static final int shape_main_btn_normal_white_new = 2131166069;
    public static final int shape_main_btn_pressed = 2131166070;
    public static final int shape_main_btn_pressed_blue = 2131166071;
    public static final int shape_main_btn_pressed_new = 2131166072;
    public static final int shape_main_btn_pressed_white_new = 2131166073;
    public static final int shape_main_btn_red_bg = 2131166074;
    public static final int shape_main_btn_stroke = 2131166075;
    public static final int shape_main_btn_stroke_disable = 2131166076;
    /**
     * Deferred to the static block with 2131166077, between shape_main_btn_stroke_disable at
     * 2131166076 and shape_main_check_box_blue_bg at 2131166078. It is the last blank final
     * declared in the class.
     */
    public static final int shape_main_btn_white_bg;
    public static final int shape_main_check_box_blue_bg = 2131166078;
    public static final int shape_main_check_box_gray_bg = 2131166079;
    public static final int shape_marin_btn_stroke_pressed = 2131166080;
    public static final int shape_red_signal = 2131166081;
    public static final int shape_stroke_blue_10pt_corner = 2131166082;
    public static final int shape_stroke_gray_10pt_corner = 2131166083;
    public static final int shape_yellow_signal = 2131166085;
    public static final int smart_device_door = 2131166087;
    public static final int smartdev_add_key_img = 2131166088;
    public static final int smartdev_add_scan_img = 2131166089;
    public static final int smartdev_curtain_26_off = 2131166092;
    public static final int smartdev_curtain_26_on = 2131166093;
    public static final int smartdev_curtain_58_off = 2131166094;
    public static final int smartdev_curtain_58_on = 2131166095;
    public static final int smartdev_default_26_off = 2131166096;
    public static final int smartdev_default_26_on = 2131166097;
    public static final int smartdev_default_58_off = 2131166098;
    public static final int smartdev_default_58_on = 2131166099;
    public static final int smartdev_empty_default = 2131166100;
    public static final int smartdev_switch1_26_off = 2131166109;
    public static final int smartdev_switch1_26_on = 2131166110;
    public static final int smartdev_switch1_58_off = 2131166111;
    public static final int smartdev_switch1_58_on = 2131166112;
    public static final int smartdev_switch2_26_off = 2131166113;
    public static final int smartdev_switch2_26_on = 2131166114;
    public static final int splash_screen = 2131166115;
    public static final int test_custom_background = 2131166118;
    public static final int text_select_bg = 2131166120;
    public static final int text_select_color = 2131166121;
    public static final int textcolor = 2131166122;
    public static final int timeline_warn_gray = 2131166123;
    public static final int timeline_warn_red = 2131166124;
    public static final int tooltip_frame_dark = 2131166126;
    public static final int tooltip_frame_light = 2131166127;
    public static final int umeng_push_notification_default_small_icon = 2131166128;
    public static final int umeng_socialize_back_icon = 2131166129;
    public static final int umeng_socialize_btn_bg = 2131166130;
    public static final int umeng_socialize_copy = 2131166131;
    public static final int umeng_socialize_copyurl = 2131166132;
    public static final int umeng_socialize_delete = 2131166133;
    public static final int umeng_socialize_edit_bg = 2131166134;
    public static final int umeng_socialize_fav = 2131166135;
    public static final int umeng_socialize_menu_default = 2131166136;
    public static final int umeng_socialize_more = 2131166137;
    public static final int umeng_socialize_share_music = 2131166138;
    public static final int umeng_socialize_share_video = 2131166139;
    public static final int umeng_socialize_share_web = 2131166140;
    public static final int umeng_socialize_wechat = 2131166141;
    public static final int umeng_socialize_wxcircle = 2131166142;
    public static final int userinfo_con = 2131166143;
    /**
     * At 2131166144 this is the highest number in the class, since every deferred value is lower
     * and the largest of them is 2131166077. The values therefore span from 2131165190 on the
     * first field up to here.
     */
    public static final int white_theme_progress = 2131166144;

    /**
     * Private and empty, so no instance can be created from outside, and no code in this class
     * creates one either. The class is used only through its static fields.
     */
    private R$drawable() {
    }

    static {
        // The static initializer runs once, when the class is first initialized, and assigns
        // exactly the 56 fields declared without a value, one statement each. Java's
        // definite-assignment rules make it a compile error to drop one of these lines or to
        // assign a field twice. Adding or removing a blank final therefore means editing both its
        // declaration and this block.
        battery = 2131165288;
        // Statements here follow no declaration order: net_guide_dhcp is set before
        // net_guide_bridge, and battery2 lands far below battery. This is safe because every
        // statement assigns a literal and none reads another field.
        net_guide_dhcp = 2131165555;
        ic_launcher = 2131165395;
        pho_man = 2131165574;
        public_icon_device_default = 2131165697;
        scanner_light_img = 2131165984;
        selector_smartdev_default_26 = 2131166029;
        shape_main_btn_white_bg = 2131166077;
        public_icon_choice_off = 2131165687;
        selector_router_b5 = 2131166013;
        selector_router_m = 2131166016;
        selector_router_h = 2131166015;
        public_icon_dot_1 = 2131165699;
        selector_router_b = 2131166012;
        net_guide_staticip = 2131165557;
        pho_user_icon = 2131165575;
        selector_router_r = 2131166020;
        selector_router_f = 2131166014;
        img_gray_bg = 2131165478;
        selector_router_m1 = 2131166017;
        // These four shape_main_btn assignments run 2131166062, 2131166065, 2131166066 and
        // 2131166067. They skip 2131166063 and 2131166064, which belong to the two inline stroke
        // fields declared between them.
        shape_main_btn_normal_new = 2131166062;
        shape_main_btn_normal_new_blue_stroke = 2131166065;
        shape_main_btn_normal_new_gray_stroke = 2131166066;
        shape_main_btn_normal_new_orange_stroke = 2131166067;
        selector_line_blue = 2131165996;
        net_guide_pppoe = 2131165556;
        selector_router = 2131166011;
        selector_smartdev_curtain_26 = 2131166027;
        public_icon_dot_2 = 2131165700;
        scanner_bound_bg = 2131165982;
        public_icon_choice_on = 2131165688;
        selector_router_x3 = 2131166023;
        battery2 = 2131165289;
        selector_smartdev_switch1_26 = 2131166031;
        battery3 = 2131165290;
        public_load_gif = 2131165764;
        selector_smartdev_switch2_26 = 2131166035;
        net_guide_bridge = 2131165554;
        // The nine dev_router_white assignments are grouped together and cover 2131165373 to
        // 2131165381. The one exception to rising order is dev_router_white_x3, which gets
        // 2131165381 just before dev_router_white_r gets 2131165380.
        dev_router_white = 2131165373;
        dev_router_white_b = 2131165374;
        dev_router_white_b5 = 2131165375;
        dev_router_white_f = 2131165376;
        dev_router_white_h = 2131165377;
        dev_router_white_m = 2131165378;
        dev_router_white_m1 = 2131165379;
        dev_router_white_x3 = 2131165381;
        dev_router_white_r = 2131165380;
        btn_gray_line_eaeaea = 2131165314;
        ic_launcher_alpha = 2131165396;
        icon_material_curtain = 2131165433;
        icon_material_k200 = 2131165437;
        icon_material_k300w = 2131165438;
        icon_material_switch_pl201 = 2131165443;
        icon_material_switch_pl201_d = 2131165444;
        icon_material_switch_pl201_e = 2131165445;
        // The final assignment gives net_guide_wireless_repeat 2131165558, completing the
        // net_guide run from 2131165554 to 2131165558. Once this block ends, every field of the
        // class holds its value.
        net_guide_wireless_repeat = 2131165558;
    }
}
