/*
 * Maps 1785 names to fixed int ids, each a static final field of one final class with no methods,
 * no instance state and no calls between members. Each field is a compile-time constant, so code
 * that reads one gets the number copied into its own compiled form. Values rise strictly from
 * Friday, 2131689472, to zxing_scanner_tip, 2131691604. They follow the order of the names
 * compared character by character, capitals first, so no two fields share a value. The run has
 * jumps, leaving 348 numbers in that span held by no field, so an id must be taken from its field
 * by name, never worked out from a neighbour.
 */
package com.h3c.magic.login;

/**
 * The class is final and has only a private constructor, so it cannot be extended or instantiated
 * from outside; it serves purely as a holder of static fields. Every field is a static final int
 * set from a literal, so Java treats it as a constant expression. A caller compiled against one of
 * these names stores the number itself, so editing a value here does not reach that caller until
 * the caller is compiled again. For the same reason, each name can serve as a case label in a
 * switch.
 */
public final class R$string {
  /**
   * Friday holds the smallest value in the class, so any int below 2131689472 matches no field
   * here. Capital letters have character codes 65 to 90 and lowercase letters 97 to 122. That is
   * why the sixteen capitalised names take 2131689472 to 2131689487, ahead of every lowercase
   * name.
   */
  public static final int Friday = 2131689472;
  
  /**
   * Friday2 is Friday plus one, 2131689473. A name that extends another, here with a trailing 2,
   * sits directly after the shorter name, because a string compares lower than any longer string
   * that starts with it. Monday and Monday2, at 2131689474 and 2131689475, follow the same rule.
   */
  public static final int Friday2 = 2131689473;
  
  public static final int Monday = 2131689474;
  
  public static final int Monday2 = 2131689475;
  
  /**
   * PPPoE lands between Monday2 and Saturday because 'M' (77) is below 'P' (80), which is below
   * 'S' (83). The day names are therefore in letter order, not calendar order: Thursday,
   * 2131689482, comes before Tuesday, 2131689484, since 'h' (104) is below 'u' (117).
   */
  public static final int PPPoE = 2131689476;
  
  /**
   * PPPoE_M is 2131689477, one above PPPoE. Once the shared text "PPPoE" matches, the shorter name
   * wins, so the capital M after the underscore plays no part in placing it.
   */
  public static final int PPPoE_M = 2131689477;
  
  public static final int Saturday = 2131689478;
  
  public static final int Saturday2 = 2131689479;
  
  public static final int Sunday = 2131689480;
  
  public static final int Sunday2 = 2131689481;
  
  public static final int Thursday = 2131689482;
  
  public static final int Thursday2 = 2131689483;
  
  public static final int Tuesday = 2131689484;
  
  public static final int Tuesday2 = 2131689485;
  
  public static final int Wednesday = 2131689486;
  
  /**
   * Wednesday2, 2131689487, closes the capitalised run. The next field takes 2131689488, so these
   * sixteen values run without a jump, and an offset from Friday is exact here: Sunday is Friday
   * plus 8.
   */
  public static final int Wednesday2 = 2131689487;
  
  /**
   * This is the first lowercase name. The abc_ fields are 27 in number and cover 2131689488 to
   * 2131689514 without a break, so inside this run an offset from the first one holds:
   * abc_capital_off, 2131689494, is six above this field.
   */
  public static final int abc_action_bar_home_description = 2131689488;
  
  public static final int abc_action_bar_up_description = 2131689489;
  
  public static final int abc_action_menu_overflow_description = 2131689490;
  
  public static final int abc_action_mode_done = 2131689491;
  
  public static final int abc_activity_chooser_view_see_all = 2131689492;
  
  /**
   * This field follows abc_activity_chooser_view_see_all (2131689492) at 2131689493. After the
   * shared "abc_activity", that name has '_' (95) and this one has 'c' (99), so the underscore
   * form sorts first even though it is the longer name.
   */
  public static final int abc_activitychooserview_choose_application = 2131689493;
  
  /**
   * abc_capital_off (2131689494) precedes abc_capital_on (2131689495) because, after
   * "abc_capital_o", 'f' (102) is below 'n' (110).
   */
  public static final int abc_capital_off = 2131689494;
  
  public static final int abc_capital_on = 2131689495;
  
  public static final int abc_menu_alt_shortcut_label = 2131689496;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131689497;
  
  public static final int abc_menu_delete_shortcut_label = 2131689498;
  
  public static final int abc_menu_enter_shortcut_label = 2131689499;
  
  public static final int abc_menu_function_shortcut_label = 2131689500;
  
  public static final int abc_menu_meta_shortcut_label = 2131689501;
  
  public static final int abc_menu_shift_shortcut_label = 2131689502;
  
  public static final int abc_menu_space_shortcut_label = 2131689503;
  
  public static final int abc_menu_sym_shortcut_label = 2131689504;
  
  public static final int abc_prepend_shortcut_label = 2131689505;
  
  public static final int abc_search_hint = 2131689506;
  
  public static final int abc_searchview_description_clear = 2131689507;
  
  public static final int abc_searchview_description_query = 2131689508;
  
  public static final int abc_searchview_description_search = 2131689509;
  
  public static final int abc_searchview_description_submit = 2131689510;
  
  public static final int abc_searchview_description_voice = 2131689511;
  
  public static final int abc_shareactionprovider_share_with = 2131689512;
  
  public static final int abc_shareactionprovider_share_with_application = 2131689513;
  
  public static final int abc_toolbar_collapse_description = 2131689514;
  
  /**
   * about_magic, 2131689515, comes straight after the abc_ run. "abc" sorts below "abo" because
   * 'c' (99) is below 'o' (111), so every abc_ field precedes it with no number skipped.
   */
  public static final int about_magic = 2131689515;
  
  public static final int accept = 2131689516;
  
  public static final int access_channel = 2131689517;
  
  public static final int access_dev = 2131689518;
  
  public static final int access_dev_list = 2131689519;
  
  public static final int access_forbidden = 2131689520;
  
  public static final int access_name_illegal = 2131689521;
  
  public static final int access_name_max_31 = 2131689522;
  
  public static final int access_name_nonull = 2131689523;
  
  public static final int access_rssi = 2131689524;
  
  public static final int access_ssid = 2131689525;
  
  /**
   * account, 2131689526, is the last value before the first jump in the class. If values went up
   * by one per field, add would be 2131689527, but it is 2131689536.
   */
  public static final int account = 2131689526;
  
  /**
   * add holds 2131689536, ten above account. The nine numbers 2131689527 to 2131689535 belong to
   * no field, so counting the fields between two names does not give the distance between their
   * values.
   */
  public static final int add = 2131689536;
  
  /**
   * add_child_router is 2131689538, two above add, so one more number inside the add_ names is
   * held by no field. The next two fields, add_dev_success_description and add_doorlock_user, step
   * by one each, to 2131689539 and 2131689540.
   */
  public static final int add_child_router = 2131689538;
  
  public static final int add_dev_success_description = 2131689539;
  
  public static final int add_doorlock_user = 2131689540;
  
  /**
   * add_game is 2131689542, two above add_doorlock_user. The next field,
   * add_mesh_route_description1, is 2131689574, thirty-two higher, which leaves the 31 numbers
   * 2131689543 to 2131689573 with no field.
   */
  public static final int add_game = 2131689542;
  
  /**
   * description1 and description2 differ by one (2131689574, 2131689575). The trailing digit only
   * decides order once the shared text matches. All add_mesh_route_description names precede
   * add_mesh_route_mode1 (2131689576), since 'd' (100) is below 'm' (109).
   */
  public static final int add_mesh_route_description1 = 2131689574;
  
  public static final int add_mesh_route_description2 = 2131689575;
  
  public static final int add_mesh_route_mode1 = 2131689576;
  
  public static final int add_mesh_route_mode2 = 2131689577;
  
  public static final int add_mesh_route_title = 2131689578;
  
  public static final int add_new = 2131689579;
  
  /**
   * add_pwd is 2131689581, two above add_new at 2131689579. add_to_blacklist after it is
   * 2131689584, three above. Jumps of different sizes can sit side by side, so even the step
   * between adjacent fields cannot be assumed.
   */
  public static final int add_pwd = 2131689581;
  
  public static final int add_to_blacklist = 2131689584;
  
  public static final int add_to_blacklist_tips = 2131689585;
  
  public static final int add_to_white_list = 2131689586;
  
  public static final int admin = 2131689587;
  
  public static final int administrator_set = 2131689588;
  
  public static final int advance_set = 2131689589;
  
  public static final int after_sales_service = 2131689590;
  
  public static final int air_conditioner = 2131689591;
  
  public static final int alarm_first_gbchina = 2131689592;
  
  public static final int alarm_record = 2131689593;
  
  public static final int alarm_rooms_maxsize = 2131689594;
  
  public static final int all_device = 2131689595;
  
  public static final int all_handle_success = 2131689596;
  
  public static final int all_images = 2131689597;
  
  public static final int all_images_videos = 2131689598;
  
  public static final int all_video = 2131689599;
  
  public static final int allow_access = 2131689600;
  
  public static final int allow_access_msg = 2131689601;
  
  public static final int allow_internet = 2131689602;
  
  public static final int allow_internet_msg = 2131689603;
  
  public static final int already_optimization = 2131689604;
  
  public static final int already_uploading = 2131689605;
  
  /**
   * ap_manager, 2131689606, comes before app_build_time, 2131689611. After "ap", the underscore
   * (95) is below 'p' (112), so all five ap_manager names take 2131689606 to 2131689610 ahead of
   * the app_ names.
   */
  public static final int ap_manager = 2131689606;
  
  public static final int ap_manager_desc = 2131689607;
  
  public static final int ap_manager_find_ap = 2131689608;
  
  public static final int ap_manager_find_ap_hint = 2131689609;
  
  public static final int ap_manager_led_set = 2131689610;
  
  public static final int app_build_time = 2131689611;
  
  public static final int app_copyright = 2131689612;
  
  public static final int app_name = 2131689613;
  
  public static final int app_update = 2131689614;
  
  /**
   * app_version is 2131689616, two above app_update at 2131689614. app_version_too_low_tips, right
   * after it, steps by only one, to 2131689617.
   */
  public static final int app_version = 2131689616;
  
  public static final int app_version_too_low_tips = 2131689617;
  
  /**
   * appbar_scrolling_view_behavior follows every app_ name because, after "app", '_' (95) is below
   * 'b' (98). The last app_ field holds 2131689617, and this one holds 2131689618.
   */
  public static final int appbar_scrolling_view_behavior = 2131689618;
  
  public static final int attack_over_100 = 2131689619;
  
  public static final int attack_times = 2131689620;
  
  public static final int authorize_phone_des = 2131689621;
  
  public static final int authorize_user_phone = 2131689622;
  
  public static final int authsdk_app_name = 2131689623;
  
  public static final int auto = 2131689624;
  
  public static final int auto_update_dev = 2131689625;
  
  public static final int auto_update_dev_tips = 2131689626;
  
  public static final int band = 2131689627;
  
  /**
   * bandwidth_set_160M_notice_description (2131689628) comes before
   * bandwidth_set_20M_notice_description (2131689629). Digits compare as characters, so '1' (49)
   * beats '2' (50), even though 160 is the larger number.
   */
  public static final int bandwidth_set_160M_notice_description = 2131689628;
  
  public static final int bandwidth_set_20M_notice_description = 2131689629;
  
  public static final int batch = 2131689630;
  
  public static final int bind_exist_account_title = 2131689631;
  
  public static final int bind_now_phone = 2131689632;
  
  public static final int black_list = 2131689633;
  
  public static final int black_list_overflow = 2131689634;
  
  public static final int block_mode_close_tips = 2131689635;
  
  public static final int book_room = 2131689636;
  
  public static final int booster_switch_close_success = 2131689637;
  
  public static final int booster_switch_open_success = 2131689638;
  
  public static final int bottom_sheet_behavior = 2131689639;
  
  public static final int bottomsheet_action_expand_halfway = 2131689640;
  
  public static final int brand_name = 2131689641;
  
  public static final int bridge = 2131689642;
  
  /**
   * bridge_M, 2131689643, sits between bridge (2131689642) and bridge_close (2131689644). After
   * "bridge_", the capital 'M' (77) is below the lowercase 'c' (99), so case changes where a name
   * lands.
   */
  public static final int bridge_M = 2131689643;
  
  public static final int bridge_close = 2131689644;
  
  public static final int bridge_close_tips = 2131689645;
  
  public static final int bridge_failed = 2131689646;
  
  public static final int bridge_failed_tips = 2131689647;
  
  public static final int bridge_ing_about_30s = 2131689648;
  
  public static final int bridge_start = 2131689649;
  
  public static final int bridge_start_tips = 2131689650;
  
  public static final int bridge_success = 2131689651;
  
  public static final int bridge_successed_tips = 2131689652;
  
  public static final int bridge_title = 2131689653;
  
  /**
   * bridging_last_time, 2131689654, follows every bridge_ name. "bridge" and "bridgi" part at
   * their sixth letter, where 'e' (101) is below 'i' (105).
   */
  public static final int bridging_last_time = 2131689654;
  
  public static final int brvah_app_name = 2131689655;
  
  public static final int brvah_load_end = 2131689656;
  
  public static final int brvah_load_failed = 2131689657;
  
  public static final int brvah_loading = 2131689658;
  
  public static final int btn_original = 2131689659;
  
  public static final int cable_check_dhcp_failed_image = 2131689660;
  
  public static final int cable_check_dhcp_failed_left_info = 2131689661;
  
  public static final int cable_check_dhcp_failed_right_info = 2131689662;
  
  public static final int cable_check_dhcp_failed_tip1 = 2131689663;
  
  public static final int cable_check_dhcp_failed_tip2 = 2131689664;
  
  public static final int cable_check_dhcp_failed_tip3 = 2131689665;
  
  public static final int cable_check_dhcp_failed_title = 2131689666;
  
  public static final int cable_check_tip1 = 2131689667;
  
  public static final int cable_check_tip2 = 2131689668;
  
  public static final int cable_check_tip3 = 2131689669;
  
  public static final int cable_check_title = 2131689670;
  
  public static final int cable_check_unlink_image = 2131689671;
  
  public static final int cache = 2131689672;
  
  /**
   * camera_permission_alert is 2131689674, two above cache at 2131689672. Numbers between
   * neighbours like these are not spare slots that a field can be assumed to hold.
   */
  public static final int camera_permission_alert = 2131689674;
  
  public static final int camera_permission_des = 2131689675;
  
  public static final int camera_permission_title = 2131689676;
  
  public static final int can_select_all = 2131689677;
  
  public static final int can_update_version = 2131689678;
  
  public static final int cancel = 2131689679;
  
  /**
   * cancel (2131689679) precedes cannot_emoji (2131689680), because "canc" is below "cann". Both
   * follow can_select_all and can_update_version, since the underscore after "can" is below 'c'
   * (99).
   */
  public static final int cannot_emoji = 2131689680;
  
  public static final int cannot_modify_self = 2131689681;
  
  public static final int card = 2131689682;
  
  /**
   * channel_24G is 2131689684, two above card at 2131689682. The capital G at its end does not
   * affect its place, since "chan" already sorts it after "card".
   */
  public static final int channel_24G = 2131689684;
  
  public static final int channel_now = 2131689685;
  
  public static final int character_counter_content_description = 2131689686;
  
  public static final int character_counter_overflowed_content_description = 2131689687;
  
  public static final int character_counter_pattern = 2131689688;
  
  public static final int check_new_version = 2131689689;
  
  public static final int check_update = 2131689690;
  
  public static final int checking = 2131689691;
  
  public static final int checking_network_environment = 2131689692;
  
  public static final int child_route_net = 2131689693;
  
  public static final int child_route_set = 2131689694;
  
  public static final int chip_text = 2131689695;
  
  public static final int choice_device = 2131689696;
  
  public static final int choice_device_to_consult = 2131689697;
  
  public static final int choice_device_to_link = 2131689698;
  
  public static final int choose_net_mode = 2131689699;
  
  public static final int clear = 2131689700;
  
  public static final int clear_cache = 2131689701;
  
  /**
   * clear_offlineuser_success is 2131689703, two above clear_cache at 2131689701.
   * clear_text_end_icon_content_description, right after it, steps by one to 2131689704.
   */
  public static final int clear_offlineuser_success = 2131689703;
  
  public static final int clear_text_end_icon_content_description = 2131689704;
  
  public static final int click_bottom_to_add = 2131689705;
  
  public static final int close = 2131689706;
  
  /**
   * cn_gboost, 2131689707, follows close (2131689706), since "cl" is below "cn". It precedes
   * color_led_switch (2131689708), since 'n' (110) is below 'o' (111).
   */
  public static final int cn_gboost = 2131689707;
  
  public static final int color_led_switch = 2131689708;
  
  public static final int color_led_timing_close = 2131689709;
  
  public static final int color_timing_time_left = 2131689710;
  
  public static final int color_timing_time_right = 2131689711;
  
  public static final int common = 2131689712;
  
  public static final int common_set = 2131689713;
  
  /**
   * commonsdk_device_data_err, 2131689714, comes ahead of every commonsdk_esps_code_ name because
   * 'd' (100) is below 'e' (101). It is the first of the commonsdk_ names.
   */
  public static final int commonsdk_device_data_err = 2131689714;
  
  /**
   * This opens a run of 160 commonsdk_esps_code_ fields holding 2131689715 to 2131689874 with no
   * jump. Their numeric suffixes are ordered as text, not as numbers, so the field that follows
   * code_1 is code_10, not code_2.
   */
  public static final int commonsdk_esps_code_1 = 2131689715;
  
  public static final int commonsdk_esps_code_10 = 2131689716;
  
  /**
   * code_1024, 2131689717, sits between code_10 (2131689716) and code_11 (2131689718). Comparing
   * "1024" with "11" stops at the second character, where '0' (48) is below '1' (49), so the
   * length of the number never matters.
   */
  public static final int commonsdk_esps_code_1024 = 2131689717;
  
  public static final int commonsdk_esps_code_11 = 2131689718;
  
  public static final int commonsdk_esps_code_11264 = 2131689719;
  
  public static final int commonsdk_esps_code_11265 = 2131689720;
  
  public static final int commonsdk_esps_code_11266 = 2131689721;
  
  public static final int commonsdk_esps_code_11267 = 2131689722;
  
  public static final int commonsdk_esps_code_11776 = 2131689723;
  
  public static final int commonsdk_esps_code_11777 = 2131689724;
  
  public static final int commonsdk_esps_code_11778 = 2131689725;
  
  public static final int commonsdk_esps_code_11779 = 2131689726;
  
  public static final int commonsdk_esps_code_11780 = 2131689727;
  
  public static final int commonsdk_esps_code_11781 = 2131689728;
  
  public static final int commonsdk_esps_code_12 = 2131689729;
  
  public static final int commonsdk_esps_code_13 = 2131689730;
  
  public static final int commonsdk_esps_code_13824 = 2131689731;
  
  public static final int commonsdk_esps_code_14 = 2131689732;
  
  public static final int commonsdk_esps_code_15 = 2131689733;
  
  public static final int commonsdk_esps_code_1536 = 2131689734;
  
  public static final int commonsdk_esps_code_1537 = 2131689735;
  
  public static final int commonsdk_esps_code_1538 = 2131689736;
  
  public static final int commonsdk_esps_code_1539 = 2131689737;
  
  public static final int commonsdk_esps_code_1540 = 2131689738;
  
  public static final int commonsdk_esps_code_1541 = 2131689739;
  
  public static final int commonsdk_esps_code_1542 = 2131689740;
  
  public static final int commonsdk_esps_code_1543 = 2131689741;
  
  public static final int commonsdk_esps_code_1544 = 2131689742;
  
  public static final int commonsdk_esps_code_1545 = 2131689743;
  
  public static final int commonsdk_esps_code_1546 = 2131689744;
  
  public static final int commonsdk_esps_code_1547 = 2131689745;
  
  public static final int commonsdk_esps_code_16 = 2131689746;
  
  /**
   * code_2 is 2131689747, right after code_16 at 2131689746, and 31 places after code_1. Turning a
   * numeric suffix into its field therefore needs the name itself; adding the suffix to any base
   * value gives a wrong id.
   */
  public static final int commonsdk_esps_code_2 = 2131689747;
  
  public static final int commonsdk_esps_code_20001 = 2131689748;
  
  public static final int commonsdk_esps_code_20240 = 2131689749;
  
  /**
   * code_2049, 2131689750, comes after code_20240 (2131689749). "20240" and "2049" match on "20",
   * then '2' (50) is below '4' (52), so the five-digit suffix sorts first.
   */
  public static final int commonsdk_esps_code_2049 = 2131689750;
  
  public static final int commonsdk_esps_code_2050 = 2131689751;
  
  public static final int commonsdk_esps_code_2051 = 2131689752;
  
  public static final int commonsdk_esps_code_2052 = 2131689753;
  
  public static final int commonsdk_esps_code_2053 = 2131689754;
  
  public static final int commonsdk_esps_code_2054 = 2131689755;
  
  public static final int commonsdk_esps_code_2055 = 2131689756;
  
  public static final int commonsdk_esps_code_2056 = 2131689757;
  
  public static final int commonsdk_esps_code_2057 = 2131689758;
  
  public static final int commonsdk_esps_code_2058 = 2131689759;
  
  public static final int commonsdk_esps_code_3 = 2131689760;
  
  public static final int commonsdk_esps_code_30012 = 2131689761;
  
  public static final int commonsdk_esps_code_30013 = 2131689762;
  
  public static final int commonsdk_esps_code_3584 = 2131689763;
  
  public static final int commonsdk_esps_code_3585 = 2131689764;
  
  public static final int commonsdk_esps_code_3586 = 2131689765;
  
  public static final int commonsdk_esps_code_3587 = 2131689766;
  
  public static final int commonsdk_esps_code_3588 = 2131689767;
  
  public static final int commonsdk_esps_code_3589 = 2131689768;
  
  public static final int commonsdk_esps_code_3590 = 2131689769;
  
  public static final int commonsdk_esps_code_3591 = 2131689770;
  
  public static final int commonsdk_esps_code_3592 = 2131689771;
  
  public static final int commonsdk_esps_code_3593 = 2131689772;
  
  /**
   * The suffix jumps from 3593 to 3595 here, while the value rises by one, from 2131689772 to
   * 2131689773. A field's value comes from its place in the list, not from the number in its name.
   */
  public static final int commonsdk_esps_code_3595 = 2131689773;
  
  /**
   * code_3599, 2131689774, is again one above the previous field even though the suffix moves by
   * four. code_3600 follows at 2131689775.
   */
  public static final int commonsdk_esps_code_3599 = 2131689774;
  
  public static final int commonsdk_esps_code_3600 = 2131689775;
  
  public static final int commonsdk_esps_code_3601 = 2131689776;
  
  public static final int commonsdk_esps_code_3602 = 2131689777;
  
  public static final int commonsdk_esps_code_3603 = 2131689778;
  
  public static final int commonsdk_esps_code_3604 = 2131689779;
  
  public static final int commonsdk_esps_code_3605 = 2131689780;
  
  public static final int commonsdk_esps_code_3606 = 2131689781;
  
  public static final int commonsdk_esps_code_3614 = 2131689782;
  
  public static final int commonsdk_esps_code_3615 = 2131689783;
  
  public static final int commonsdk_esps_code_3616 = 2131689784;
  
  public static final int commonsdk_esps_code_3617 = 2131689785;
  
  public static final int commonsdk_esps_code_3618 = 2131689786;
  
  public static final int commonsdk_esps_code_3619 = 2131689787;
  
  public static final int commonsdk_esps_code_3620 = 2131689788;
  
  public static final int commonsdk_esps_code_3621 = 2131689789;
  
  public static final int commonsdk_esps_code_3622 = 2131689790;
  
  public static final int commonsdk_esps_code_3623 = 2131689791;
  
  public static final int commonsdk_esps_code_3624 = 2131689792;
  
  public static final int commonsdk_esps_code_3625 = 2131689793;
  
  public static final int commonsdk_esps_code_3626 = 2131689794;
  
  public static final int commonsdk_esps_code_3627 = 2131689795;
  
  public static final int commonsdk_esps_code_3628 = 2131689796;
  
  public static final int commonsdk_esps_code_4 = 2131689797;
  
  public static final int commonsdk_esps_code_4096 = 2131689798;
  
  public static final int commonsdk_esps_code_4097 = 2131689799;
  
  public static final int commonsdk_esps_code_4098 = 2131689800;
  
  public static final int commonsdk_esps_code_4099 = 2131689801;
  
  public static final int commonsdk_esps_code_4100 = 2131689802;
  
  public static final int commonsdk_esps_code_4101 = 2131689803;
  
  public static final int commonsdk_esps_code_4102 = 2131689804;
  
  /**
   * code_4670, 2131689805, follows code_4102 (2131689804). The suffix rises by 568, the value by
   * one.
   */
  public static final int commonsdk_esps_code_4670 = 2131689805;
  
  public static final int commonsdk_esps_code_4671 = 2131689806;
  
  public static final int commonsdk_esps_code_4672 = 2131689807;
  
  public static final int commonsdk_esps_code_4673 = 2131689808;
  
  public static final int commonsdk_esps_code_4680 = 2131689809;
  
  public static final int commonsdk_esps_code_4681 = 2131689810;
  
  public static final int commonsdk_esps_code_4682 = 2131689811;
  
  public static final int commonsdk_esps_code_4683 = 2131689812;
  
  public static final int commonsdk_esps_code_4684 = 2131689813;
  
  public static final int commonsdk_esps_code_4685 = 2131689814;
  
  public static final int commonsdk_esps_code_4686 = 2131689815;
  
  public static final int commonsdk_esps_code_4687 = 2131689816;
  
  public static final int commonsdk_esps_code_4688 = 2131689817;
  
  public static final int commonsdk_esps_code_4689 = 2131689818;
  
  public static final int commonsdk_esps_code_4690 = 2131689819;
  
  public static final int commonsdk_esps_code_4691 = 2131689820;
  
  public static final int commonsdk_esps_code_4692 = 2131689821;
  
  public static final int commonsdk_esps_code_4693 = 2131689822;
  
  public static final int commonsdk_esps_code_4694 = 2131689823;
  
  public static final int commonsdk_esps_code_4695 = 2131689824;
  
  public static final int commonsdk_esps_code_4696 = 2131689825;
  
  public static final int commonsdk_esps_code_4697 = 2131689826;
  
  public static final int commonsdk_esps_code_4698 = 2131689827;
  
  public static final int commonsdk_esps_code_4699 = 2131689828;
  
  /**
   * code_5 is 2131689829. The 5-led suffixes run 5, 50001 to 50004, then 517, 520 and upward,
   * because once "5" matches, '0' (48) is below '1' (49) and the shorter "5" sorts first of all.
   */
  public static final int commonsdk_esps_code_5 = 2131689829;
  
  public static final int commonsdk_esps_code_50001 = 2131689830;
  
  public static final int commonsdk_esps_code_50002 = 2131689831;
  
  public static final int commonsdk_esps_code_50003 = 2131689832;
  
  public static final int commonsdk_esps_code_50004 = 2131689833;
  
  public static final int commonsdk_esps_code_517 = 2131689834;
  
  public static final int commonsdk_esps_code_520 = 2131689835;
  
  public static final int commonsdk_esps_code_524 = 2131689836;
  
  public static final int commonsdk_esps_code_530 = 2131689837;
  
  public static final int commonsdk_esps_code_537 = 2131689838;
  
  public static final int commonsdk_esps_code_538 = 2131689839;
  
  public static final int commonsdk_esps_code_539 = 2131689840;
  
  public static final int commonsdk_esps_code_540 = 2131689841;
  
  public static final int commonsdk_esps_code_541 = 2131689842;
  
  public static final int commonsdk_esps_code_542 = 2131689843;
  
  public static final int commonsdk_esps_code_543 = 2131689844;
  
  public static final int commonsdk_esps_code_544 = 2131689845;
  
  public static final int commonsdk_esps_code_545 = 2131689846;
  
  public static final int commonsdk_esps_code_546 = 2131689847;
  
  public static final int commonsdk_esps_code_5632 = 2131689848;
  
  public static final int commonsdk_esps_code_5633 = 2131689849;
  
  public static final int commonsdk_esps_code_5634 = 2131689850;
  
  public static final int commonsdk_esps_code_5635 = 2131689851;
  
  public static final int commonsdk_esps_code_5636 = 2131689852;
  
  public static final int commonsdk_esps_code_5637 = 2131689853;
  
  public static final int commonsdk_esps_code_5638 = 2131689854;
  
  public static final int commonsdk_esps_code_5639 = 2131689855;
  
  public static final int commonsdk_esps_code_5640 = 2131689856;
  
  public static final int commonsdk_esps_code_5641 = 2131689857;
  
  public static final int commonsdk_esps_code_5642 = 2131689858;
  
  public static final int commonsdk_esps_code_5643 = 2131689859;
  
  public static final int commonsdk_esps_code_5644 = 2131689860;
  
  public static final int commonsdk_esps_code_6 = 2131689861;
  
  public static final int commonsdk_esps_code_7 = 2131689862;
  
  public static final int commonsdk_esps_code_8 = 2131689863;
  
  public static final int commonsdk_esps_code_8192 = 2131689864;
  
  public static final int commonsdk_esps_code_8193 = 2131689865;
  
  public static final int commonsdk_esps_code_8194 = 2131689866;
  
  public static final int commonsdk_esps_code_8195 = 2131689867;
  
  public static final int commonsdk_esps_code_8196 = 2131689868;
  
  public static final int commonsdk_esps_code_8197 = 2131689869;
  
  public static final int commonsdk_esps_code_8198 = 2131689870;
  
  public static final int commonsdk_esps_code_9 = 2131689871;
  
  /**
   * code_90001 to code_90003 (2131689872 to 2131689874) close the esps run. The commonsdk_retcode_
   * names follow because, after "commonsdk_", 'e' (101) is below 'r' (114).
   */
  public static final int commonsdk_esps_code_90001 = 2131689872;
  
  public static final int commonsdk_esps_code_90002 = 2131689873;
  
  public static final int commonsdk_esps_code_90003 = 2131689874;
  
  /**
   * retcode_0, 2131689875, opens a run of 210 commonsdk_retcode_ fields ending at retcode_err,
   * 2131690084, with no jump. As in the esps run, suffixes sort as text: retcode_1 is 2131689876,
   * retcode_10 is 2131689877 and retcode_10001 is 2131689878.
   */
  public static final int commonsdk_retcode_0 = 2131689875;
  
  public static final int commonsdk_retcode_1 = 2131689876;
  
  public static final int commonsdk_retcode_10 = 2131689877;
  
  public static final int commonsdk_retcode_10001 = 2131689878;
  
  public static final int commonsdk_retcode_10002 = 2131689879;
  
  public static final int commonsdk_retcode_10006 = 2131689880;
  
  public static final int commonsdk_retcode_101 = 2131689881;
  
  public static final int commonsdk_retcode_102 = 2131689882;
  
  public static final int commonsdk_retcode_103 = 2131689883;
  
  public static final int commonsdk_retcode_104 = 2131689884;
  
  public static final int commonsdk_retcode_105 = 2131689885;
  
  public static final int commonsdk_retcode_106 = 2131689886;
  
  public static final int commonsdk_retcode_107 = 2131689887;
  
  public static final int commonsdk_retcode_108 = 2131689888;
  
  public static final int commonsdk_retcode_109 = 2131689889;
  
  public static final int commonsdk_retcode_11 = 2131689890;
  
  public static final int commonsdk_retcode_110 = 2131689891;
  
  public static final int commonsdk_retcode_111 = 2131689892;
  
  /**
   * retcode_1111, 2131689893, follows retcode_111 (2131689892), because the three-digit suffix is
   * a prefix of the four-digit one. retcode_1115 follows at 2131689894, and retcode_112 only comes
   * later, at 2131689897.
   */
  public static final int commonsdk_retcode_1111 = 2131689893;
  
  public static final int commonsdk_retcode_1115 = 2131689894;
  
  public static final int commonsdk_retcode_1116 = 2131689895;
  
  public static final int commonsdk_retcode_1117 = 2131689896;
  
  public static final int commonsdk_retcode_112 = 2131689897;
  
  public static final int commonsdk_retcode_113 = 2131689898;
  
  public static final int commonsdk_retcode_114 = 2131689899;
  
  public static final int commonsdk_retcode_115 = 2131689900;
  
  public static final int commonsdk_retcode_116 = 2131689901;
  
  public static final int commonsdk_retcode_117 = 2131689902;
  
  public static final int commonsdk_retcode_118 = 2131689903;
  
  public static final int commonsdk_retcode_119 = 2131689904;
  
  public static final int commonsdk_retcode_12 = 2131689905;
  
  public static final int commonsdk_retcode_120 = 2131689906;
  
  public static final int commonsdk_retcode_121 = 2131689907;
  
  public static final int commonsdk_retcode_122 = 2131689908;
  
  public static final int commonsdk_retcode_123 = 2131689909;
  
  public static final int commonsdk_retcode_124 = 2131689910;
  
  public static final int commonsdk_retcode_125 = 2131689911;
  
  public static final int commonsdk_retcode_126 = 2131689912;
  
  public static final int commonsdk_retcode_127 = 2131689913;
  
  public static final int commonsdk_retcode_128 = 2131689914;
  
  public static final int commonsdk_retcode_129 = 2131689915;
  
  public static final int commonsdk_retcode_13 = 2131689916;
  
  public static final int commonsdk_retcode_130 = 2131689917;
  
  public static final int commonsdk_retcode_131 = 2131689918;
  
  public static final int commonsdk_retcode_132 = 2131689919;
  
  public static final int commonsdk_retcode_133 = 2131689920;
  
  public static final int commonsdk_retcode_134 = 2131689921;
  
  public static final int commonsdk_retcode_135 = 2131689922;
  
  public static final int commonsdk_retcode_136 = 2131689923;
  
  public static final int commonsdk_retcode_137 = 2131689924;
  
  public static final int commonsdk_retcode_138 = 2131689925;
  
  /**
   * retcode_13824, 2131689926, falls between retcode_138 (2131689925) and retcode_139
   * (2131689927). A five-digit suffix can sit between two three-digit ones.
   */
  public static final int commonsdk_retcode_13824 = 2131689926;
  
  public static final int commonsdk_retcode_139 = 2131689927;
  
  public static final int commonsdk_retcode_14 = 2131689928;
  
  public static final int commonsdk_retcode_140 = 2131689929;
  
  public static final int commonsdk_retcode_141 = 2131689930;
  
  public static final int commonsdk_retcode_142 = 2131689931;
  
  public static final int commonsdk_retcode_143 = 2131689932;
  
  public static final int commonsdk_retcode_144 = 2131689933;
  
  public static final int commonsdk_retcode_145 = 2131689934;
  
  public static final int commonsdk_retcode_146 = 2131689935;
  
  public static final int commonsdk_retcode_147 = 2131689936;
  
  public static final int commonsdk_retcode_15 = 2131689937;
  
  public static final int commonsdk_retcode_16 = 2131689938;
  
  public static final int commonsdk_retcode_17 = 2131689939;
  
  public static final int commonsdk_retcode_18 = 2131689940;
  
  public static final int commonsdk_retcode_19 = 2131689941;
  
  public static final int commonsdk_retcode_2 = 2131689942;
  
  public static final int commonsdk_retcode_20 = 2131689943;
  
  public static final int commonsdk_retcode_20001 = 2131689944;
  
  public static final int commonsdk_retcode_20004 = 2131689945;
  
  public static final int commonsdk_retcode_201 = 2131689946;
  
  public static final int commonsdk_retcode_20120 = 2131689947;
  
  public static final int commonsdk_retcode_20121 = 2131689948;
  
  /**
   * retcode_2016 is 2131689949, after retcode_20120 and retcode_20121 (2131689947, 2131689948).
   * Comparing "2016" with "20120" stops at the fourth character, where '6' (54) is above '2' (50).
   */
  public static final int commonsdk_retcode_2016 = 2131689949;
  
  public static final int commonsdk_retcode_2017 = 2131689950;
  
  public static final int commonsdk_retcode_2018 = 2131689951;
  
  public static final int commonsdk_retcode_2019 = 2131689952;
  
  /**
   * retcode_202, 2131689953, follows retcode_2019 (2131689952). "2019" and "202" part at the third
   * character, where '1' is below '2', so every 201-led suffix comes first.
   */
  public static final int commonsdk_retcode_202 = 2131689953;
  
  public static final int commonsdk_retcode_2020 = 2131689954;
  
  public static final int commonsdk_retcode_20207 = 2131689955;
  
  public static final int commonsdk_retcode_20209 = 2131689956;
  
  public static final int commonsdk_retcode_2021 = 2131689957;
  
  public static final int commonsdk_retcode_20213 = 2131689958;
  
  public static final int commonsdk_retcode_20217 = 2131689959;
  
  public static final int commonsdk_retcode_20218 = 2131689960;
  
  public static final int commonsdk_retcode_2022 = 2131689961;
  
  public static final int commonsdk_retcode_20221 = 2131689962;
  
  public static final int commonsdk_retcode_20222 = 2131689963;
  
  public static final int commonsdk_retcode_2023 = 2131689964;
  
  public static final int commonsdk_retcode_20235 = 2131689965;
  
  public static final int commonsdk_retcode_2024 = 2131689966;
  
  public static final int commonsdk_retcode_20240 = 2131689967;
  
  public static final int commonsdk_retcode_2025 = 2131689968;
  
  public static final int commonsdk_retcode_2026 = 2131689969;
  
  public static final int commonsdk_retcode_2027 = 2131689970;
  
  public static final int commonsdk_retcode_2028 = 2131689971;
  
  public static final int commonsdk_retcode_2029 = 2131689972;
  
  public static final int commonsdk_retcode_203 = 2131689973;
  
  public static final int commonsdk_retcode_204 = 2131689974;
  
  public static final int commonsdk_retcode_205 = 2131689975;
  
  public static final int commonsdk_retcode_206 = 2131689976;
  
  public static final int commonsdk_retcode_207 = 2131689977;
  
  public static final int commonsdk_retcode_21 = 2131689978;
  
  public static final int commonsdk_retcode_22 = 2131689979;
  
  public static final int commonsdk_retcode_23 = 2131689980;
  
  public static final int commonsdk_retcode_230 = 2131689981;
  
  public static final int commonsdk_retcode_231 = 2131689982;
  
  public static final int commonsdk_retcode_232 = 2131689983;
  
  public static final int commonsdk_retcode_233 = 2131689984;
  
  public static final int commonsdk_retcode_234 = 2131689985;
  
  public static final int commonsdk_retcode_235 = 2131689986;
  
  public static final int commonsdk_retcode_236 = 2131689987;
  
  public static final int commonsdk_retcode_237 = 2131689988;
  
  public static final int commonsdk_retcode_238 = 2131689989;
  
  public static final int commonsdk_retcode_239 = 2131689990;
  
  public static final int commonsdk_retcode_24 = 2131689991;
  
  public static final int commonsdk_retcode_240 = 2131689992;
  
  public static final int commonsdk_retcode_241 = 2131689993;
  
  public static final int commonsdk_retcode_242 = 2131689994;
  
  public static final int commonsdk_retcode_243 = 2131689995;
  
  public static final int commonsdk_retcode_25 = 2131689996;
  
  public static final int commonsdk_retcode_26 = 2131689997;
  
  public static final int commonsdk_retcode_27 = 2131689998;
  
  public static final int commonsdk_retcode_28 = 2131689999;
  
  public static final int commonsdk_retcode_29 = 2131690000;
  
  public static final int commonsdk_retcode_3 = 2131690001;
  
  public static final int commonsdk_retcode_30 = 2131690002;
  
  public static final int commonsdk_retcode_30001 = 2131690003;
  
  public static final int commonsdk_retcode_30002 = 2131690004;
  
  public static final int commonsdk_retcode_30003 = 2131690005;
  
  public static final int commonsdk_retcode_31 = 2131690006;
  
  public static final int commonsdk_retcode_32 = 2131690007;
  
  public static final int commonsdk_retcode_33 = 2131690008;
  
  public static final int commonsdk_retcode_34 = 2131690009;
  
  public static final int commonsdk_retcode_35 = 2131690010;
  
  public static final int commonsdk_retcode_36 = 2131690011;
  
  public static final int commonsdk_retcode_37 = 2131690012;
  
  public static final int commonsdk_retcode_38 = 2131690013;
  
  public static final int commonsdk_retcode_39 = 2131690014;
  
  public static final int commonsdk_retcode_4 = 2131690015;
  
  public static final int commonsdk_retcode_41 = 2131690016;
  
  public static final int commonsdk_retcode_42 = 2131690017;
  
  public static final int commonsdk_retcode_43 = 2131690018;
  
  public static final int commonsdk_retcode_44 = 2131690019;
  
  public static final int commonsdk_retcode_45 = 2131690020;
  
  public static final int commonsdk_retcode_46 = 2131690021;
  
  public static final int commonsdk_retcode_47 = 2131690022;
  
  public static final int commonsdk_retcode_48 = 2131690023;
  
  public static final int commonsdk_retcode_5 = 2131690024;
  
  /**
   * retcode_500, 2131690025, precedes retcode_50001 to retcode_50013 (2131690026 to 2131690038),
   * and retcode_501 comes only after them, at 2131690039. A suffix that is a prefix of another
   * always sorts first.
   */
  public static final int commonsdk_retcode_500 = 2131690025;
  
  public static final int commonsdk_retcode_50001 = 2131690026;
  
  public static final int commonsdk_retcode_50002 = 2131690027;
  
  public static final int commonsdk_retcode_50003 = 2131690028;
  
  public static final int commonsdk_retcode_50004 = 2131690029;
  
  public static final int commonsdk_retcode_50005 = 2131690030;
  
  public static final int commonsdk_retcode_50006 = 2131690031;
  
  public static final int commonsdk_retcode_50007 = 2131690032;
  
  public static final int commonsdk_retcode_50008 = 2131690033;
  
  public static final int commonsdk_retcode_50009 = 2131690034;
  
  public static final int commonsdk_retcode_50010 = 2131690035;
  
  public static final int commonsdk_retcode_50011 = 2131690036;
  
  public static final int commonsdk_retcode_50012 = 2131690037;
  
  public static final int commonsdk_retcode_50013 = 2131690038;
  
  public static final int commonsdk_retcode_501 = 2131690039;
  
  public static final int commonsdk_retcode_502 = 2131690040;
  
  public static final int commonsdk_retcode_503 = 2131690041;
  
  public static final int commonsdk_retcode_504 = 2131690042;
  
  public static final int commonsdk_retcode_505 = 2131690043;
  
  public static final int commonsdk_retcode_511 = 2131690044;
  
  public static final int commonsdk_retcode_512 = 2131690045;
  
  public static final int commonsdk_retcode_513 = 2131690046;
  
  public static final int commonsdk_retcode_514 = 2131690047;
  
  public static final int commonsdk_retcode_515 = 2131690048;
  
  public static final int commonsdk_retcode_516 = 2131690049;
  
  public static final int commonsdk_retcode_517 = 2131690050;
  
  public static final int commonsdk_retcode_518 = 2131690051;
  
  public static final int commonsdk_retcode_519 = 2131690052;
  
  public static final int commonsdk_retcode_520 = 2131690053;
  
  public static final int commonsdk_retcode_521 = 2131690054;
  
  public static final int commonsdk_retcode_6 = 2131690055;
  
  public static final int commonsdk_retcode_60 = 2131690056;
  
  public static final int commonsdk_retcode_60001 = 2131690057;
  
  public static final int commonsdk_retcode_60002 = 2131690058;
  
  public static final int commonsdk_retcode_60007 = 2131690059;
  
  public static final int commonsdk_retcode_61 = 2131690060;
  
  public static final int commonsdk_retcode_62 = 2131690061;
  
  public static final int commonsdk_retcode_63 = 2131690062;
  
  public static final int commonsdk_retcode_64 = 2131690063;
  
  public static final int commonsdk_retcode_65 = 2131690064;
  
  public static final int commonsdk_retcode_69 = 2131690065;
  
  public static final int commonsdk_retcode_7 = 2131690066;
  
  public static final int commonsdk_retcode_70 = 2131690067;
  
  public static final int commonsdk_retcode_71 = 2131690068;
  
  public static final int commonsdk_retcode_73 = 2131690069;
  
  public static final int commonsdk_retcode_76 = 2131690070;
  
  public static final int commonsdk_retcode_77 = 2131690071;
  
  public static final int commonsdk_retcode_78 = 2131690072;
  
  public static final int commonsdk_retcode_79 = 2131690073;
  
  public static final int commonsdk_retcode_8 = 2131690074;
  
  public static final int commonsdk_retcode_80002 = 2131690075;
  
  public static final int commonsdk_retcode_9 = 2131690076;
  
  public static final int commonsdk_retcode_90001 = 2131690077;
  
  public static final int commonsdk_retcode_90002 = 2131690078;
  
  public static final int commonsdk_retcode_92 = 2131690079;
  
  public static final int commonsdk_retcode_95 = 2131690080;
  
  public static final int commonsdk_retcode_98 = 2131690081;
  
  public static final int commonsdk_retcode_99001 = 2131690082;
  
  public static final int commonsdk_retcode_99002 = 2131690083;
  
  /**
   * retcode_err closes the retcode run at 2131690084. Its suffix begins with 'e' (101), above
   * every digit (48 to 57), so it follows retcode_99002 at 2131690083.
   */
  public static final int commonsdk_retcode_err = 2131690084;
  
  /**
   * complete, 2131690085, is the first value after the 370 commonsdk_ fields that started with
   * commonsdk_device_data_err at 2131689714. 2131690085 - 2131689714 = 371, so those fields fill
   * their span with no jump.
   */
  public static final int complete = 2131690085;
  
  public static final int config_failed = 2131690086;
  
  public static final int configuring = 2131690087;
  
  public static final int confirm = 2131690088;
  
  public static final int confirm_add_white_tips = 2131690089;
  
  public static final int confirm_connect = 2131690090;
  
  public static final int connect_failed = 2131690091;
  
  public static final int connect_ing = 2131690092;
  
  public static final int connect_net = 2131690093;
  
  public static final int connect_new_wifi_tips = 2131690094;
  
  public static final int connect_success = 2131690095;
  
  public static final int connect_to_net = 2131690096;
  
  public static final int connect_wifi_tips = 2131690097;
  
  public static final int connect_wlan = 2131690098;
  
  public static final int connecting = 2131690099;
  
  /**
   * connecting2 is 2131690100, one above connecting at 2131690099. Like Friday2, it sits directly
   * after the shorter name it extends.
   */
  public static final int connecting2 = 2131690100;
  
  public static final int contact_info = 2131690101;
  
  public static final int contact_info_hint = 2131690102;
  
  public static final int copy = 2131690103;
  
  public static final int copy_success = 2131690104;
  
  public static final int courier_copy_success = 2131690105;
  
  public static final int ctrl_mode_only_modify_super_tips = 2131690106;
  
  public static final int current_chain = 2131690107;
  
  public static final int current_device = 2131690108;
  
  public static final int current_link_status = 2131690109;
  
  public static final int current_no_bind_devices = 2131690110;
  
  public static final int current_repeater_not_support = 2131690111;
  
  public static final int current_speed = 2131690112;
  
  public static final int current_version = 2131690113;
  
  public static final int data_load_err = 2131690114;
  
  public static final int date_time = 2131690115;
  
  public static final int day_before_yesterday = 2131690116;
  
  public static final int dead_time = 2131690117;
  
  public static final int default_gateway = 2131690118;
  
  public static final int delete = 2131690119;
  
  public static final int dev_dont_support = 2131690120;
  
  public static final int dev_dont_support_upgrade = 2131690121;
  
  public static final int dev_list_new_repeat_tip = 2131690122;
  
  public static final int dev_list_old_repeat_tip = 2131690123;
  
  public static final int dev_list_safe_tip = 2131690124;
  
  /**
   * devadd_qr_is_wrong, 2131690125, follows dev_list_safe_tip (2131690124). After "dev", '_' (95)
   * is below 'a' (97), so every dev_ field comes before every deva name.
   */
  public static final int devadd_qr_is_wrong = 2131690125;
  
  /**
   * devcie_share_upgrade_content, 2131690126, sorts after devadd_qr_is_wrong because 'c' (99) is
   * above 'a' (97). The name is used exactly as written, so a search for "device_share" will not
   * find this field or devcie_share_upgrade_title.
   */
  public static final int devcie_share_upgrade_content = 2131690126;
  
  public static final int devcie_share_upgrade_title = 2131690127;
  
  public static final int devdiscover_device_bind_fail = 2131690128;
  
  public static final int devdiscover_device_bind_sucess = 2131690129;
  
  public static final int devdiscover_device_notcfg = 2131690130;
  
  public static final int developing = 2131690131;
  
  /**
   * device, 2131690132, comes right after developing (2131690131). "deve" is below "devi", so all
   * devel names precede all device names.
   */
  public static final int device = 2131690132;
  
  public static final int device_accpet_delete = 2131690133;
  
  public static final int device_add = 2131690134;
  
  public static final int device_doorlock_type_private = 2131690135;
  
  public static final int device_invite_delete = 2131690136;
  
  public static final int device_invite_delete_desc = 2131690137;
  
  public static final int device_invite_myself = 2131690138;
  
  public static final int device_is_busy = 2131690139;
  
  public static final int device_maintain = 2131690140;
  
  public static final int device_manage = 2131690141;
  
  public static final int device_manage_tab = 2131690142;
  
  public static final int device_name_illegal_1 = 2131690143;
  
  public static final int device_name_illegal_2 = 2131690144;
  
  public static final int device_name_illegal_3 = 2131690145;
  
  public static final int device_name_max_31 = 2131690146;
  
  public static final int device_name_nonull = 2131690147;
  
  public static final int device_not_in_warranty_period = 2131690148;
  
  public static final int device_not_support_mesh = 2131690149;
  
  public static final int device_not_support_replace = 2131690150;
  
  public static final int device_offline = 2131690151;
  
  public static final int device_replace_address = 2131690152;
  
  public static final int device_replace_address_detail_hint = 2131690153;
  
  public static final int device_replace_address_hint = 2131690154;
  
  public static final int device_replace_address_title = 2131690155;
  
  public static final int device_replace_address_title1 = 2131690156;
  
  public static final int device_replace_address_title2 = 2131690157;
  
  public static final int device_replace_card_days = 2131690158;
  
  public static final int device_replace_card_last = 2131690159;
  
  public static final int device_replace_card_level = 2131690160;
  
  public static final int device_replace_card_tip1 = 2131690161;
  
  public static final int device_replace_card_tip2 = 2131690162;
  
  public static final int device_replace_card_title = 2131690163;
  
  public static final int device_replace_code_null = 2131690164;
  
  public static final int device_replace_code_wrong = 2131690165;
  
  public static final int device_replace_confirm = 2131690166;
  
  public static final int device_replace_courier_tip = 2131690167;
  
  public static final int device_replace_courier_title = 2131690168;
  
  public static final int device_replace_empty_tip = 2131690169;
  
  public static final int device_replace_fail_reason = 2131690170;
  
  public static final int device_replace_fail_tip = 2131690171;
  
  public static final int device_replace_my_device = 2131690172;
  
  public static final int device_replace_notice_cloud_title = 2131690173;
  
  public static final int device_replace_notice_four = 2131690174;
  
  public static final int device_replace_notice_one = 2131690175;
  
  public static final int device_replace_notice_three = 2131690176;
  
  public static final int device_replace_notice_title = 2131690177;
  
  public static final int device_replace_notice_two = 2131690178;
  
  public static final int device_replace_num_title = 2131690179;
  
  public static final int device_replace_reason1 = 2131690180;
  
  public static final int device_replace_reason2 = 2131690181;
  
  public static final int device_replace_reason3 = 2131690182;
  
  public static final int device_replace_reason4 = 2131690183;
  
  public static final int device_replace_reason5 = 2131690184;
  
  public static final int device_replace_reason6 = 2131690185;
  
  public static final int device_replace_reason_other_tip = 2131690186;
  
  public static final int device_replace_reason_title = 2131690187;
  
  public static final int device_replace_record = 2131690188;
  
  public static final int device_replace_scan_hint = 2131690189;
  
  public static final int device_replace_scan_title = 2131690190;
  
  public static final int device_replace_score_first_question = 2131690191;
  
  public static final int device_replace_score_first_question_no = 2131690192;
  
  public static final int device_replace_score_first_question_yes = 2131690193;
  
  public static final int device_replace_score_fourth_question_bad = 2131690194;
  
  public static final int device_replace_score_fourth_question_bad_hint = 2131690195;
  
  public static final int device_replace_score_fourth_question_good = 2131690196;
  
  public static final int device_replace_score_fourth_question_good_hint = 2131690197;
  
  public static final int device_replace_score_fourth_question_other_hint = 2131690198;
  
  public static final int device_replace_score_hint = 2131690199;
  
  public static final int device_replace_score_no_select_hint = 2131690200;
  
  public static final int device_replace_score_second_question = 2131690201;
  
  public static final int device_replace_score_second_question_no = 2131690202;
  
  public static final int device_replace_score_second_question_yes = 2131690203;
  
  public static final int device_replace_score_third_question = 2131690204;
  
  public static final int device_replace_score_title = 2131690205;
  
  public static final int device_replace_sn = 2131690206;
  
  public static final int device_replace_state_title = 2131690207;
  
  public static final int device_replace_sucess_tip = 2131690208;
  
  public static final int device_replace_support = 2131690209;
  
  public static final int device_replace_tip = 2131690210;
  
  public static final int device_replace_unsupport = 2131690211;
  
  public static final int device_replace_unsupport_toast = 2131690212;
  
  public static final int device_replace_upload_pic = 2131690213;
  
  public static final int device_replace_user_name = 2131690214;
  
  public static final int device_replace_user_name_hint = 2131690215;
  
  public static final int device_replace_user_phone_hint = 2131690216;
  
  public static final int device_replace_wx_title = 2131690217;
  
  public static final int device_set = 2131690218;
  
  public static final int device_share = 2131690219;
  
  public static final int device_share_add_confirm_hint = 2131690220;
  
  public static final int device_share_add_confirm_title = 2131690221;
  
  public static final int device_share_inviter = 2131690222;
  
  public static final int device_share_inviter_add = 2131690223;
  
  public static final int device_share_inviter_add_hint = 2131690224;
  
  public static final int device_share_inviter_confirm = 2131690225;
  
  public static final int device_share_inviter_dialog_access = 2131690226;
  
  public static final int device_share_inviter_manage = 2131690227;
  
  public static final int device_share_inviter_state0 = 2131690228;
  
  public static final int device_share_inviter_state1 = 2131690229;
  
  public static final int device_share_inviter_state2 = 2131690230;
  
  public static final int device_share_inviter_user = 2131690231;
  
  public static final int device_share_manage = 2131690232;
  
  public static final int device_share_not_accept = 2131690233;
  
  public static final int device_share_not_support = 2131690234;
  
  public static final int device_share_upgrade_role = 2131690235;
  
  public static final int device_share_version_tip = 2131690236;
  
  public static final int device_shared_count = 2131690237;
  
  public static final int device_shared_empty = 2131690238;
  
  public static final int device_shared_inviter_from = 2131690239;
  
  public static final int device_shared_inviter_tip = 2131690240;
  
  public static final int device_shared_records_empty = 2131690241;
  
  public static final int device_shared_tab = 2131690242;
  
  public static final int device_shared_users_empty = 2131690243;
  
  public static final int device_shared_users_title = 2131690244;
  
  public static final int device_sn = 2131690245;
  
  public static final int device_soft_version = 2131690246;
  
  public static final int device_type = 2131690247;
  
  public static final int device_unit = 2131690248;
  
  /**
   * device_unshare (2131690249) precedes device_update (2131690250), since after "device_u", 'n'
   * (110) is below 'p' (112).
   */
  public static final int device_unshare = 2131690249;
  
  public static final int device_update = 2131690250;
  
  public static final int device_update_keep_power_tip = 2131690251;
  
  public static final int device_update_not_change_tip = 2131690252;
  
  public static final int device_version = 2131690253;
  
  public static final int device_wifi_break_tips = 2131690254;
  
  public static final int dhcp = 2131690255;
  
  public static final int dhcp_title = 2131690256;
  
  public static final int diff_game_list_version = 2131690257;
  
  public static final int different_24_50 = 2131690258;
  
  public static final int discover_new_device = 2131690259;
  
  public static final int discription_led_switch = 2131690260;
  
  public static final int disk_need_rest = 2131690261;
  
  /**
   * The dns names are ordered dns1 (2131690262), dns1_dns2_cannot_same (2131690263), dns1_illegal
   * (2131690264), then dns2 (2131690265). Every name that extends "dns1" is placed before "dns2",
   * whatever follows the 1.
   */
  public static final int dns1 = 2131690262;
  
  public static final int dns1_dns2_cannot_same = 2131690263;
  
  public static final int dns1_illegal = 2131690264;
  
  public static final int dns2 = 2131690265;
  
  public static final int dns2_illegal = 2131690266;
  
  public static final int done = 2131690267;
  
  public static final int dont_access = 2131690268;
  
  public static final int dont_access_msg = 2131690269;
  
  public static final int dont_data = 2131690270;
  
  public static final int dont_internet = 2131690271;
  
  public static final int door_guide_title = 2131690272;
  
  public static final int door_open_record = 2131690273;
  
  public static final int door_open_warn = 2131690274;
  
  public static final int door_update_success = 2131690275;
  
  public static final int doorlock_add_fail_warning = 2131690276;
  
  public static final int doorlock_add_fail_warning1 = 2131690277;
  
  public static final int doorlock_add_fail_warning1_tips = 2131690278;
  
  public static final int doorlock_add_fail_warning2 = 2131690279;
  
  public static final int doorlock_add_fail_warning2_tips = 2131690280;
  
  public static final int doorlock_add_fail_warning3 = 2131690281;
  
  public static final int doorlock_add_fail_warning3_tips = 2131690282;
  
  public static final int doorlock_add_fail_warning4 = 2131690283;
  
  public static final int doorlock_add_guide1 = 2131690284;
  
  public static final int doorlock_add_guide2 = 2131690285;
  
  public static final int doorlock_add_guide3 = 2131690286;
  
  public static final int doorlock_add_guide31 = 2131690287;
  
  public static final int doorlock_add_guide4 = 2131690288;
  
  public static final int doorlock_add_guide5 = 2131690289;
  
  public static final int doorlock_add_guide_tips = 2131690290;
  
  public static final int doorlock_add_suc = 2131690291;
  
  public static final int doorlock_connect_warning = 2131690292;
  
  /**
   * doorlock_k200w_guide (2131690293) and doorlock_k300w_guide (2131690294) differ only in one
   * digit, '2' against '3', which decides their order.
   */
  public static final int doorlock_k200w_guide = 2131690293;
  
  public static final int doorlock_k300w_guide = 2131690294;
  
  public static final int doorlock_key_not_exist = 2131690295;
  
  public static final int doorlock_mcu_version = 2131690296;
  
  public static final int doorlock_no_pwd_select = 2131690297;
  
  public static final int doorlock_pwd_not_link = 2131690298;
  
  public static final int doorlock_register_alarm = 2131690299;
  
  public static final int doorlock_register_wifi_changed = 2131690300;
  
  public static final int doorlock_register_wifi_closed = 2131690301;
  
  public static final int doorlock_rssi = 2131690302;
  
  public static final int doorlock_set_alias = 2131690303;
  
  public static final int doorlock_ssid_name = 2131690304;
  
  public static final int doorlock_temppwd_del = 2131690305;
  
  public static final int doorlock_temppwd_not_exist = 2131690306;
  
  public static final int doorlock_temppwd_not_exist1 = 2131690307;
  
  public static final int doorlock_user_del = 2131690308;
  
  public static final int doorlock_user_not_exist = 2131690309;
  
  public static final int doorlock_username_illegal = 2131690310;
  
  public static final int doorlock_username_nonull = 2131690311;
  
  public static final int doorlock_userrelpwd_limit = 2131690312;
  
  public static final int doorlock_wifi_psd_max31 = 2131690313;
  
  public static final int doorlock_wifissid_illegal = 2131690314;
  
  public static final int doorlock_wifissidpwd_illegal = 2131690315;
  
  public static final int down_speed_limit = 2131690316;
  
  /**
   * download, 2131690317, follows down_speed_limit (2131690316). After "down", the underscore (95)
   * is below 'l' (108).
   */
  public static final int download = 2131690317;
  
  public static final int download_finish = 2131690318;
  
  public static final int download_h3c_memory_app_tips = 2131690319;
  
  public static final int downloading_new_app = 2131690320;
  
  public static final int dual_2in1 = 2131690321;
  
  public static final int dual_2in1_tips = 2131690322;
  
  public static final int easymesh_child_add_start = 2131690323;
  
  public static final int easymesh_child_add_tips = 2131690324;
  
  public static final int easymesh_child_add_tips_time = 2131690325;
  
  public static final int edit = 2131690326;
  
  public static final int effective_time = 2131690327;
  
  public static final int email_title = 2131690328;
  
  public static final int end_time = 2131690329;
  
  public static final int energy = 2131690330;
  
  public static final int ensure_clear_forbidden_access_user = 2131690331;
  
  public static final int ensure_clear_offlineuser = 2131690332;
  
  public static final int ensure_close_24wifi = 2131690333;
  
  public static final int ensure_close_50wifi = 2131690334;
  
  public static final int ensure_close_wifi = 2131690335;
  
  public static final int ensure_delet_timing = 2131690336;
  
  public static final int ensure_delete = 2131690337;
  
  public static final int ensure_delete_device = 2131690338;
  
  public static final int ensure_delete_device_inviter = 2131690339;
  
  public static final int ensure_delete_inviter_title = 2131690340;
  
  public static final int ensure_delete_offline_device = 2131690341;
  
  public static final int ensure_delete_this_smartdev = 2131690342;
  
  public static final int ensure_hide_24wifi = 2131690343;
  
  public static final int ensure_hide_50wifi = 2131690344;
  
  public static final int ensure_hide_wifi = 2131690345;
  
  public static final int ensure_new_psd = 2131690346;
  
  public static final int ensure_reboot = 2131690347;
  
  public static final int ensure_reboot_device = 2131690348;
  
  public static final int ensure_reset_device = 2131690349;
  
  public static final int ensure_unbind = 2131690350;
  
  public static final int ensure_unbind_device_desc = 2131690351;
  
  public static final int ensure_unbind_device_title = 2131690352;
  
  public static final int ensure_unbind_this_device = 2131690353;
  
  public static final int ensure_update = 2131690354;
  
  public static final int enter_dns1 = 2131690355;
  
  public static final int enter_dns2 = 2131690356;
  
  public static final int enter_email_address_hint = 2131690357;
  
  public static final int enter_ensure_psd = 2131690358;
  
  public static final int enter_game_name_or_key = 2131690359;
  
  public static final int enter_gateway = 2131690360;
  
  public static final int enter_ip = 2131690361;
  
  public static final int enter_lan_ip_hint = 2131690362;
  
  public static final int enter_lan_ip_lab = 2131690363;
  
  public static final int enter_lan_mask_lab = 2131690364;
  
  public static final int enter_local_wifi_name = 2131690365;
  
  public static final int enter_local_wifi_psd = 2131690366;
  
  public static final int enter_manager_psd = 2131690367;
  
  public static final int enter_mask = 2131690368;
  
  public static final int enter_new_ap_name = 2131690369;
  
  public static final int enter_new_device_name = 2131690370;
  
  public static final int enter_new_psd = 2131690371;
  
  public static final int enter_new_psd_limit = 2131690372;
  
  public static final int enter_new_room_name = 2131690373;
  
  public static final int enter_new_router_name = 2131690374;
  
  public static final int enter_new_user_name = 2131690375;
  
  public static final int enter_origin_psd = 2131690376;
  
  public static final int enter_pppoe_account = 2131690377;
  
  public static final int enter_pppoe_psd = 2131690378;
  
  public static final int enter_right_email = 2131690379;
  
  public static final int enter_up_wifi_pwd = 2131690380;
  
  public static final int enter_user_name = 2131690381;
  
  /**
   * enter_wifi24_name_support_cn (2131690382) and enter_wifi50_name (2131690383) come before
   * enter_wifi_name (2131690384), since digits (48 to 57) are below the underscore (95).
   */
  public static final int enter_wifi24_name_support_cn = 2131690382;
  
  public static final int enter_wifi50_name = 2131690383;
  
  public static final int enter_wifi_name = 2131690384;
  
  public static final int enter_wifi_name_support_cn = 2131690385;
  
  public static final int enter_wifi_psd = 2131690386;
  
  public static final int error_icon_content_description = 2131690387;
  
  public static final int error_select_brand = 2131690388;
  
  public static final int error_select_type = 2131690389;
  
  public static final int error_upload = 2131690390;
  
  public static final int error_upload_tips = 2131690391;
  
  public static final int error_upload_tips_and_reboot = 2131690392;
  
  public static final int everyday = 2131690393;
  
  public static final int exit = 2131690394;
  
  public static final int exposed_dropdown_menu_content_description = 2131690395;
  
  public static final int fab_transformation_scrim_behavior = 2131690396;
  
  public static final int fab_transformation_sheet_behavior = 2131690397;
  
  public static final int factory_warn = 2131690398;
  
  public static final int fanyou_gboost = 2131690399;
  
  public static final int faulty_device_replace = 2131690400;
  
  public static final int fgh_mask_bottom = 2131690401;
  
  public static final int fgh_mask_top_pull = 2131690402;
  
  public static final int fgh_mask_top_release = 2131690403;
  
  public static final int fgh_text_game_over = 2131690404;
  
  public static final int fgh_text_loading = 2131690405;
  
  public static final int fgh_text_loading_failed = 2131690406;
  
  public static final int fgh_text_loading_finish = 2131690407;
  
  public static final int find_device = 2131690408;
  
  public static final int find_new_version = 2131690409;
  
  public static final int fine = 2131690410;
  
  public static final int finger = 2131690411;
  
  /**
   * finish_set is 2131690413, two above finger at 2131690411. By this field the values run 50
   * ahead of a one-per-field count that starts at Friday.
   */
  public static final int finish_set = 2131690413;
  
  public static final int folder_image_count = 2131690414;
  
  public static final int forbidden_access_list = 2131690415;
  
  public static final int game_boost = 2131690416;
  
  public static final int game_list_empty = 2131690417;
  
  public static final int game_load_failed = 2131690418;
  
  public static final int game_updating_try_again = 2131690419;
  
  public static final int gateway = 2131690420;
  
  public static final int gateway_illegal = 2131690421;
  
  public static final int gboost_set_band_first = 2131690422;
  
  public static final int generate_door_open_pwd = 2131690423;
  
  public static final int get_account_fail = 2131690424;
  
  public static final int get_device_info_fail = 2131690425;
  
  public static final int get_location_failed = 2131690426;
  
  public static final int get_location_ing = 2131690427;
  
  public static final int get_location_success = 2131690428;
  
  /**
   * go_on is 2131690430, two above get_location_success at 2131690428. go_on_optimization follows
   * at 2131690431.
   */
  public static final int go_on = 2131690430;
  
  public static final int go_on_optimization = 2131690431;
  
  public static final int good_recommented = 2131690432;
  
  public static final int good_recommented_often = 2131690433;
  
  public static final int goto_mesh_function = 2131690434;
  
  public static final int goto_storage_function = 2131690435;
  
  public static final int grade_bad = 2131690436;
  
  public static final int grade_fine = 2131690437;
  
  public static final int grade_good = 2131690438;
  
  public static final int gravity_center = 2131690439;
  
  public static final int gravity_left = 2131690440;
  
  public static final int gravity_right = 2131690441;
  
  public static final int guide_current_title = 2131690442;
  
  public static final int guide_remote_cannot = 2131690443;
  
  public static final int guide_set_wifi = 2131690444;
  
  public static final int guide_start = 2131690445;
  
  /**
   * The guset_ time names run 12_hour (2131690446), 1_hour (2131690447), 24_hour (2131690448),
   * 5_hour (2131690449). "12_" sorts before "1_h" because '2' (50) is below '_' (95), so these are
   * not in order of hours.
   */
  public static final int guset_12_hour = 2131690446;
  
  public static final int guset_1_hour = 2131690447;
  
  public static final int guset_24_hour = 2131690448;
  
  public static final int guset_5_hour = 2131690449;
  
  /**
   * guset_forever, 2131690450, follows guset_5_hour because '5' (53) is below 'f' (102).
   * guset_time_select comes after it at 2131690451.
   */
  public static final int guset_forever = 2131690450;
  
  public static final int guset_time_select = 2131690451;
  
  public static final int gwip_nonull = 2131690452;
  
  /**
   * h3c_account, 2131690453, comes before has_new_version (2131690454), since after 'h', '3' (51)
   * is below 'a' (97).
   */
  public static final int h3c_account = 2131690453;
  
  public static final int has_new_version = 2131690454;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131690455;
  
  public static final int hide_wifi_tips = 2131690456;
  
  public static final int hint = 2131690457;
  
  public static final int hint_doorlock_user = 2131690458;
  
  public static final int hms_apk_not_installed_hints = 2131690459;
  
  public static final int hms_bindfaildlg_message = 2131690460;
  
  public static final int hms_bindfaildlg_title = 2131690461;
  
  public static final int hms_confirm = 2131690462;
  
  public static final int hms_is_spoof = 2131690463;
  
  public static final int hms_push_channel = 2131690464;
  
  public static final int hms_push_google = 2131690465;
  
  public static final int hms_push_vmall = 2131690466;
  
  public static final int hms_spoof_hints = 2131690467;
  
  public static final int home_manage = 2131690468;
  
  public static final int home_page = 2131690469;
  
  public static final int home_set = 2131690470;
  
  public static final int how_to_use_mesh = 2131690471;
  
  public static final int icon_content_description = 2131690472;
  
  public static final int ignore = 2131690473;
  
  public static final int indicator = 2131690474;
  
  public static final int input = 2131690475;
  
  public static final int input_brand_name = 2131690476;
  
  public static final int input_new_password = 2131690477;
  
  public static final int input_old_password = 2131690478;
  
  public static final int input_pass = 2131690479;
  
  public static final int input_type_name = 2131690480;
  
  public static final int interference_source = 2131690481;
  
  public static final int internet = 2131690482;
  
  /**
   * internet2 (2131690483) sits between internet (2131690482) and internet_forbidden (2131690484).
   * After "internet", '2' (50) is below '_' (95).
   */
  public static final int internet2 = 2131690483;
  
  public static final int internet_forbidden = 2131690484;
  
  public static final int internet_time = 2131690485;
  
  public static final int ip = 2131690486;
  
  public static final int ip_gateway_cannot_same = 2131690487;
  
  public static final int ip_gateway_not_same_segment = 2131690488;
  
  public static final int ip_illegal = 2131690489;
  
  public static final int ip_name = 2131690490;
  
  public static final int ip_nonull = 2131690491;
  
  public static final int is_allow_phone = 2131690492;
  
  public static final int is_allow_phone_sub = 2131690493;
  
  public static final int is_newest_version = 2131690494;
  
  public static final int is_newest_version_simple = 2131690495;
  
  public static final int item_view_role_description = 2131690496;
  
  public static final int kidnap = 2131690497;
  
  public static final int known = 2131690498;
  
  /**
   * konw is 2131690499, one above known at 2131690498. Both names are kept as written, and their
   * order comes from the second letter, 'n' (110) below 'o' (111).
   */
  public static final int konw = 2131690499;
  
  public static final int lan = 2131690500;
  
  public static final int lan_net = 2131690501;
  
  public static final int lan_set = 2131690502;
  
  public static final int lan_set_info = 2131690503;
  
  public static final int lan_vlan1_set = 2131690504;
  
  public static final int language_set = 2131690505;
  
  public static final int led_timing_close = 2131690506;
  
  public static final int led_timing_time_left = 2131690507;
  
  public static final int led_timing_time_right = 2131690508;
  
  public static final int left_power = 2131690509;
  
  public static final int link_check = 2131690510;
  
  public static final int link_check_no_device = 2131690511;
  
  public static final int link_child_not_support = 2131690512;
  
  public static final int link_fail = 2131690513;
  
  public static final int link_good = 2131690514;
  
  public static final int link_instability = 2131690515;
  
  public static final int living_room = 2131690516;
  
  /**
   * local_wifi_psd_notnull is 2131690518, two above living_room at 2131690516.
   */
  public static final int local_wifi_psd_notnull = 2131690518;
  
  public static final int location_open_alert = 2131690519;
  
  public static final int location_open_alert2 = 2131690520;
  
  public static final int location_permission_alert = 2131690521;
  
  public static final int location_permission_des = 2131690522;
  
  public static final int location_permission_title = 2131690523;
  
  public static final int lock_change_battery = 2131690524;
  
  public static final int lock_info = 2131690525;
  
  public static final int lock_open_log = 2131690526;
  
  public static final int lock_pwd_mgr = 2131690527;
  
  public static final int lock_version = 2131690528;
  
  public static final int log_msg = 2131690529;
  
  /**
   * login_account_title is 2131690531, two above log_msg at 2131690529. "log_" sorts below "logi"
   * because '_' (95) is below 'i' (105).
   */
  public static final int login_account_title = 2131690531;
  
  public static final int login_add_room_hint = 2131690532;
  
  public static final int login_agree_h3cmagic_user_agreement = 2131690533;
  
  public static final int login_agree_user_agreement_when_login = 2131690534;
  
  public static final int login_authcode_empty = 2131690535;
  
  public static final int login_authcode_error = 2131690536;
  
  public static final int login_authcode_hint = 2131690537;
  
  public static final int login_authorization_fail = 2131690538;
  
  public static final int login_bind_failed = 2131690539;
  
  public static final int login_bind_user_alert_info = 2131690540;
  
  public static final int login_bind_user_bind = 2131690541;
  
  public static final int login_bind_user_pwd_bind = 2131690542;
  
  public static final int login_bind_user_tit = 2131690543;
  
  public static final int login_check_info_title = 2131690544;
  
  public static final int login_checkcode_re_get = 2131690545;
  
  public static final int login_checkcode_wrong = 2131690546;
  
  public static final int login_commit = 2131690547;
  
  public static final int login_del_account_confirm = 2131690548;
  
  public static final int login_del_account_info = 2131690549;
  
  public static final int login_del_account_title = 2131690550;
  
  public static final int login_del_success = 2131690551;
  
  public static final int login_devdiscover_error = 2131690552;
  
  public static final int login_devdiscover_factory_title = 2131690553;
  
  public static final int login_devdiscover_ing = 2131690554;
  
  public static final int login_devdiscover_not_find1 = 2131690555;
  
  public static final int login_devdiscover_not_find2 = 2131690556;
  
  public static final int login_devdiscover_not_find3 = 2131690557;
  
  public static final int login_devdiscover_notsupport_tip = 2131690558;
  
  public static final int login_devdiscover_radar_tip = 2131690559;
  
  public static final int login_devdiscover_select = 2131690560;
  
  public static final int login_devdiscover_select_notcfg = 2131690561;
  
  public static final int login_devdiscover_select_notsupport = 2131690562;
  
  public static final int login_devdiscover_select_title = 2131690563;
  
  public static final int login_devdiscover_title = 2131690564;
  
  public static final int login_device_has_config = 2131690565;
  
  public static final int login_device_permission_del_alert = 2131690566;
  
  public static final int login_device_permission_del_self = 2131690567;
  
  public static final int login_device_permission_title = 2131690568;
  
  public static final int login_get_authcode = 2131690569;
  
  public static final int login_get_check_code = 2131690570;
  
  public static final int login_getting_authcode = 2131690571;
  
  public static final int login_has_account = 2131690572;
  
  public static final int login_login = 2131690573;
  
  public static final int login_module_name = 2131690574;
  
  public static final int login_next = 2131690575;
  
  public static final int login_please_agree_user_agreement = 2131690576;
  
  public static final int login_private_agreement = 2131690577;
  
  public static final int login_reget_authcode = 2131690578;
  
  public static final int login_register_alert = 2131690579;
  
  public static final int login_register_complete = 2131690580;
  
  public static final int login_reset_pwd_save = 2131690581;
  
  public static final int login_reset_pwd_tit = 2131690582;
  
  public static final int login_room_add = 2131690583;
  
  public static final int login_room_delete_des = 2131690584;
  
  public static final int login_room_device_title = 2131690585;
  
  public static final int login_room_list_title = 2131690586;
  
  public static final int login_set_password = 2131690587;
  
  public static final int login_set_pwd_hint = 2131690588;
  
  public static final int login_set_pwdcheck_hint = 2131690589;
  
  public static final int login_set_username = 2131690590;
  
  public static final int login_switch_default_page = 2131690591;
  
  public static final int login_switch_phone_num = 2131690592;
  
  public static final int login_user_agreement = 2131690593;
  
  public static final int login_user_forgetpwd = 2131690594;
  
  public static final int login_user_forgetpwd_title = 2131690595;
  
  public static final int login_user_hint = 2131690596;
  
  public static final int login_user_logout_not_exist = 2131690597;
  
  public static final int login_user_register = 2131690598;
  
  public static final int login_userpwd_hint = 2131690599;
  
  public static final int login_validate_pwd_fail = 2131690600;
  
  public static final int login_warn_name_toolong = 2131690601;
  
  public static final int login_warn_oldpwd_error = 2131690602;
  
  public static final int login_warn_phone_empty = 2131690603;
  
  public static final int login_warn_phone_error = 2131690604;
  
  public static final int login_warn_phonepwd_empty = 2131690605;
  
  public static final int login_warn_phonepwd_error = 2131690606;
  
  public static final int login_warn_phonepwd_notsame = 2131690607;
  
  public static final int login_warn_phonepwd_olenew_same = 2131690608;
  
  /**
   * logistic_btn, 2131690609, comes after every login_ name. "login" and "logis" part at the fifth
   * letter, where 'n' (110) is below 's' (115).
   */
  public static final int logistic_btn = 2131690609;
  
  public static final int logout = 2131690610;
  
  /**
   * mac is 2131690612, two above logout at 2131690610.
   */
  public static final int mac = 2131690612;
  
  public static final int mac_name = 2131690613;
  
  /**
   * man_pwd_not_fit_ssidpwd is 2131690615, two above mac_name at 2131690613. It also precedes
   * manage_psd, since after "man", '_' is below 'a'.
   */
  public static final int man_pwd_not_fit_ssidpwd = 2131690615;
  
  public static final int manage_psd = 2131690616;
  
  public static final int manager = 2131690617;
  
  public static final int manager_psd_max63 = 2131690618;
  
  /**
   * manager_psd_max6to63 (2131690619) follows manager_psd_max63 (2131690618), since after "max6",
   * '3' (51) is below 't' (116).
   */
  public static final int manager_psd_max6to63 = 2131690619;
  
  public static final int manager_psd_not_null = 2131690620;
  
  public static final int manager_wifi_psd_same = 2131690621;
  
  public static final int manager_wifi_psd_same2 = 2131690622;
  
  public static final int manager_wifi_repeater_same = 2131690623;
  
  public static final int manager_wifi_repeater_same_desc = 2131690624;
  
  public static final int mark_illegal = 2131690625;
  
  public static final int mask = 2131690626;
  
  public static final int mask_illegal = 2131690627;
  
  public static final int mask_nonull = 2131690628;
  
  public static final int master_bedroom = 2131690629;
  
  public static final int material_clock_display_divider = 2131690630;
  
  public static final int material_clock_toggle_content_description = 2131690631;
  
  public static final int material_hour_selection = 2131690632;
  
  public static final int material_hour_suffix = 2131690633;
  
  public static final int material_minute_selection = 2131690634;
  
  public static final int material_minute_suffix = 2131690635;
  
  public static final int material_slider_range_end = 2131690636;
  
  public static final int material_slider_range_start = 2131690637;
  
  public static final int material_timepicker_am = 2131690638;
  
  public static final int material_timepicker_clock_mode_description = 2131690639;
  
  public static final int material_timepicker_hour = 2131690640;
  
  public static final int material_timepicker_minute = 2131690641;
  
  public static final int material_timepicker_pm = 2131690642;
  
  public static final int material_timepicker_select_time = 2131690643;
  
  public static final int material_timepicker_text_input_mode_description = 2131690644;
  
  public static final int merge_account_by_phone_hint = 2131690645;
  
  public static final int merge_account_by_wx_hint = 2131690646;
  
  /**
   * mesh_5GState_closed_tips, 2131690647, is the first mesh_ field, ahead of mesh_add_child_btn
   * (2131690648), because '5' (53) is below 'a' (97).
   */
  public static final int mesh_5GState_closed_tips = 2131690647;
  
  public static final int mesh_add_child_btn = 2131690648;
  
  public static final int mesh_auto_role_check = 2131690649;
  
  public static final int mesh_auto_role_check_tip = 2131690650;
  
  public static final int mesh_can_not_set_wifi_time = 2131690651;
  
  public static final int mesh_child_add_fail_tips = 2131690652;
  
  public static final int mesh_child_adding_tips = 2131690653;
  
  public static final int mesh_child_configure_tips = 2131690654;
  
  public static final int mesh_child_device_name = 2131690655;
  
  public static final int mesh_child_reboot_tips = 2131690656;
  
  public static final int mesh_child_title = 2131690657;
  
  public static final int mesh_child_upgrade_tips = 2131690658;
  
  public static final int mesh_code_scanning_fail_tip = 2131690659;
  
  public static final int mesh_code_scanning_light_tip = 2131690660;
  
  public static final int mesh_code_scanning_tip = 2131690661;
  
  public static final int mesh_configure_process_one = 2131690662;
  
  public static final int mesh_configure_process_three = 2131690663;
  
  public static final int mesh_configure_process_two = 2131690664;
  
  public static final int mesh_configure_status_tips = 2131690665;
  
  public static final int mesh_confirm_upgrade_tips = 2131690666;
  
  public static final int mesh_device_type = 2131690667;
  
  public static final int mesh_main_sys_status_title = 2131690668;
  
  public static final int mesh_main_title = 2131690669;
  
  public static final int mesh_main_upgrade_tips = 2131690670;
  
  public static final int mesh_node_signal_tip = 2131690671;
  
  public static final int mesh_node_signal_title = 2131690672;
  
  public static final int mesh_node_signal_unable_tips = 2131690673;
  
  public static final int mesh_signal_bad = 2131690674;
  
  public static final int mesh_signal_excellent = 2131690675;
  
  public static final int mesh_signal_good = 2131690676;
  
  public static final int mesh_updating_tips = 2131690677;
  
  public static final int mesh_upgrade_status_tips = 2131690678;
  
  public static final int mesh_wifi_break_tips = 2131690679;
  
  public static final int message = 2131690680;
  
  /**
   * mod_doorlock_user is 2131690696, sixteen above message at 2131690680, so the fifteen numbers
   * 2131690681 to 2131690695 are held by no field.
   */
  public static final int mod_doorlock_user = 2131690696;
  
  public static final int mod_manage_psd_success = 2131690697;
  
  /**
   * modify_account_by_phone_hint is 2131690699, two above mod_manage_psd_success at 2131690697.
   * "mod_" sorts before "modi" because the underscore is below 'i'.
   */
  public static final int modify_account_by_phone_hint = 2131690699;
  
  public static final int modify_account_by_wx_hint = 2131690700;
  
  public static final int modify_dev_name = 2131690701;
  
  public static final int modify_manager_psd = 2131690702;
  
  public static final int modify_name = 2131690703;
  
  public static final int modify_psd = 2131690704;
  
  public static final int modify_room_name = 2131690705;
  
  public static final int modify_userinfo = 2131690706;
  
  public static final int modseraddr_intrd10 = 2131690707;
  
  public static final int modseraddr_magic = 2131690708;
  
  /**
   * The modseraddr_ names run intrd10 (2131690707), magic (2131690708), rd10 (2131690709), rd18
   * (2131690710), rd19 (2131690711), rd7 (2131690712), slb (2131690713). rd7 comes last of the rd
   * names because '7' (55) is above '1' (49).
   */
  public static final int modseraddr_rd10 = 2131690709;
  
  public static final int modseraddr_rd18 = 2131690710;
  
  public static final int modseraddr_rd19 = 2131690711;
  
  public static final int modseraddr_rd7 = 2131690712;
  
  public static final int modseraddr_slb = 2131690713;
  
  /**
   * more_func_title is 2131690715, two above modseraddr_slb at 2131690713.
   */
  public static final int more_func_title = 2131690715;
  
  public static final int mothproof = 2131690716;
  
  public static final int mothproof_close = 2131690717;
  
  public static final int mothproof_open = 2131690718;
  
  public static final int mothproof_switch = 2131690719;
  
  public static final int mothproof_tips = 2131690720;
  
  /**
   * msg_content is 2131690722, two above mothproof_tips at 2131690720. msg_room_name_notnull
   * follows at 2131690723.
   */
  public static final int msg_content = 2131690722;
  
  public static final int msg_room_name_notnull = 2131690723;
  
  public static final int mtrl_badge_numberless_content_description = 2131690724;
  
  public static final int mtrl_chip_close_icon_content_description = 2131690725;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2131690726;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2131690727;
  
  public static final int mtrl_picker_a11y_next_month = 2131690728;
  
  public static final int mtrl_picker_a11y_prev_month = 2131690729;
  
  public static final int mtrl_picker_announce_current_selection = 2131690730;
  
  public static final int mtrl_picker_cancel = 2131690731;
  
  public static final int mtrl_picker_confirm = 2131690732;
  
  public static final int mtrl_picker_date_header_selected = 2131690733;
  
  public static final int mtrl_picker_date_header_title = 2131690734;
  
  public static final int mtrl_picker_date_header_unselected = 2131690735;
  
  public static final int mtrl_picker_day_of_week_column_header = 2131690736;
  
  public static final int mtrl_picker_invalid_format = 2131690737;
  
  public static final int mtrl_picker_invalid_format_example = 2131690738;
  
  public static final int mtrl_picker_invalid_format_use = 2131690739;
  
  public static final int mtrl_picker_invalid_range = 2131690740;
  
  public static final int mtrl_picker_navigate_to_year_description = 2131690741;
  
  public static final int mtrl_picker_out_of_range = 2131690742;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2131690743;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2131690744;
  
  public static final int mtrl_picker_range_header_selected = 2131690745;
  
  public static final int mtrl_picker_range_header_title = 2131690746;
  
  public static final int mtrl_picker_range_header_unselected = 2131690747;
  
  public static final int mtrl_picker_save = 2131690748;
  
  public static final int mtrl_picker_text_input_date_hint = 2131690749;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131690750;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131690751;
  
  public static final int mtrl_picker_text_input_day_abbr = 2131690752;
  
  public static final int mtrl_picker_text_input_month_abbr = 2131690753;
  
  public static final int mtrl_picker_text_input_year_abbr = 2131690754;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131690755;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2131690756;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131690757;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2131690758;
  
  /**
   * my, 2131690759, comes after every mtrl_ name. It precedes my_background (2131690760) and the
   * other my_ fields, because it is their shared prefix.
   */
  public static final int my = 2131690759;
  
  public static final int my_background = 2131690760;
  
  public static final int my_background_set = 2131690761;
  
  public static final int my_default_background = 2131690762;
  
  public static final int my_device = 2131690763;
  
  public static final int my_user_background = 2131690764;
  
  public static final int name = 2131690765;
  
  public static final int name_cannot_semi = 2131690766;
  
  public static final int name_cannot_space = 2131690767;
  
  public static final int need_detail_replace_address = 2131690768;
  
  public static final int need_other_reason = 2131690769;
  
  public static final int need_replace_name = 2131690770;
  
  public static final int need_replace_name_lenth = 2131690771;
  
  public static final int need_replace_phone = 2131690772;
  
  public static final int need_replace_reason = 2131690773;
  
  public static final int negotiation_rate = 2131690774;
  
  public static final int net_account_psd_error_tips = 2131690775;
  
  public static final int net_check = 2131690776;
  
  public static final int net_connect_failed_tips = 2131690777;
  
  public static final int net_environment_checking = 2131690778;
  
  public static final int net_environment_optimization = 2131690779;
  
  public static final int net_select_other = 2131690780;
  
  public static final int net_sketch_map = 2131690781;
  
  public static final int net_speed_limit = 2131690782;
  
  public static final int network_environment = 2131690783;
  
  public static final int network_optimization = 2131690784;
  
  public static final int network_optimization_suggest = 2131690785;
  
  public static final int network_optimization_suggest_still_bad = 2131690786;
  
  public static final int new_old_psd_cannot_same = 2131690787;
  
  public static final int new_version_tips = 2131690788;
  
  public static final int newest_version = 2131690789;
  
  public static final int next_step = 2131690790;
  
  public static final int nickname = 2131690791;
  
  public static final int night_led_switch = 2131690792;
  
  public static final int night_led_switch_hint = 2131690793;
  
  /**
   * no_cable_skip is 2131690795, two above night_led_switch_hint at 2131690793.
   */
  public static final int no_cable_skip = 2131690795;
  
  public static final int no_cable_skip_dhcp_fail = 2131690796;
  
  public static final int no_click_wrong = 2131690797;
  
  public static final int no_forbidden_access_device = 2131690798;
  
  public static final int no_gboost_weburl = 2131690799;
  
  public static final int no_offline_device = 2131690800;
  
  public static final int no_online_device = 2131690801;
  
  public static final int no_online_list = 2131690802;
  
  public static final int no_sd_card_cannot_download = 2131690803;
  
  public static final int no_thanks = 2131690804;
  
  public static final int no_this_game_coming_soon = 2131690805;
  
  public static final int not_deal = 2131690806;
  
  public static final int not_support = 2131690807;
  
  public static final int not_support_plugin = 2131690808;
  
  public static final int not_support_rate_when_repeater = 2131690809;
  
  public static final int now = 2131690810;
  
  public static final int offline = 2131690811;
  
  public static final int offline_dev = 2131690812;
  
  public static final int offline_dev_list = 2131690813;
  
  public static final int offline_time = 2131690814;
  
  public static final int old_psd_error = 2131690815;
  
  public static final int one_btn_bridge = 2131690816;
  
  public static final int online = 2131690817;
  
  public static final int online_dev_list = 2131690818;
  
  public static final int online_device_num = 2131690819;
  
  public static final int online_device_num_unit = 2131690820;
  
  public static final int online_local = 2131690821;
  
  public static final int online_remote = 2131690822;
  
  public static final int online_service = 2131690823;
  
  public static final int online_time = 2131690824;
  
  public static final int open_h3c_memory_app_tips = 2131690825;
  
  public static final int open_push = 2131690826;
  
  public static final int operator_call = 2131690827;
  
  public static final int opt_fail = 2131690828;
  
  public static final int optimization = 2131690829;
  
  public static final int optimization_success = 2131690830;
  
  public static final int optimization_tips = 2131690831;
  
  public static final int optimizationing = 2131690832;
  
  public static final int option_input = 2131690833;
  
  public static final int origin = 2131690834;
  
  public static final int origin_size = 2131690835;
  
  public static final int parent_mode = 2131690836;
  
  public static final int parent_mode_tips = 2131690837;
  
  public static final int pass = 2131690838;
  
  public static final int pass_null = 2131690839;
  
  public static final int password = 2131690840;
  
  public static final int password_end_time = 2131690841;
  
  public static final int password_has_invalid = 2131690842;
  
  public static final int password_invalid_time = 2131690843;
  
  public static final int password_invalid_time_select = 2131690844;
  
  public static final int password_null = 2131690845;
  
  public static final int password_start_time = 2131690846;
  
  public static final int password_toggle_content_description = 2131690847;
  
  public static final int password_valid_time_select = 2131690848;
  
  public static final int password_valtime_too_short = 2131690849;
  
  public static final int path_password_eye = 2131690850;
  
  public static final int path_password_eye_mask_strike_through = 2131690851;
  
  public static final int path_password_eye_mask_visible = 2131690852;
  
  public static final int path_password_strike_through = 2131690853;
  
  public static final int permission_des = 2131690854;
  
  public static final int permission_request = 2131690855;
  
  public static final int permission_title = 2131690856;
  
  /**
   * phone_num_area_code_chn is 2131690858, two above permission_title at 2131690856.
   */
  public static final int phone_num_area_code_chn = 2131690858;
  
  public static final int phone_permission_alert = 2131690859;
  
  public static final int phone_permission_des = 2131690860;
  
  public static final int phone_permission_title = 2131690861;
  
  public static final int phone_service = 2131690862;
  
  public static final int phone_state_permission_alert = 2131690863;
  
  public static final int photo_crop = 2131690864;
  
  public static final int platform = 2131690865;
  
  public static final int platform_app = 2131690866;
  
  public static final int platform_gateway = 2131690867;
  
  public static final int please_input_cur_wifi_pwd = 2131690868;
  
  public static final int please_save_your_pwd = 2131690869;
  
  public static final int please_select_wifi_24 = 2131690870;
  
  public static final int please_select_wifi_24_bak = 2131690871;
  
  public static final int port_status = 2131690872;
  
  public static final int power = 2131690873;
  
  public static final int pppoe_account = 2131690874;
  
  public static final int pppoe_account_cannot_emoji = 2131690875;
  
  public static final int pppoe_account_illegal = 2131690876;
  
  public static final int pppoe_account_illegal_new = 2131690877;
  
  public static final int pppoe_account_illegal_special = 2131690878;
  
  public static final int pppoe_account_max_31 = 2131690879;
  
  public static final int pppoe_account_nonull = 2131690880;
  
  public static final int pppoe_connecting_tips = 2131690881;
  
  public static final int pppoe_failed = 2131690882;
  
  public static final int pppoe_ifdown = 2131690883;
  
  public static final int pppoe_ing = 2131690884;
  
  public static final int pppoe_psd = 2131690885;
  
  public static final int pppoe_psd_cannot_emoji = 2131690886;
  
  public static final int pppoe_psd_illegal = 2131690887;
  
  public static final int pppoe_psd_illegal_new = 2131690888;
  
  public static final int pppoe_psd_illegal_special = 2131690889;
  
  public static final int pppoe_psd_max_31 = 2131690890;
  
  public static final int pppoe_psd_nonull = 2131690891;
  
  public static final int pppoe_start = 2131690892;
  
  public static final int pppoe_success = 2131690893;
  
  public static final int pppoe_title = 2131690894;
  
  public static final int pppoe_to_net = 2131690895;
  
  public static final int preview_count = 2131690896;
  
  public static final int preview_image_count = 2131690897;
  
  public static final int psd_illegal = 2131690898;
  
  public static final int psd_illegal_emoji = 2131690899;
  
  public static final int psd_illegal_esps = 2131690900;
  
  public static final int psd_illegal_esps_same_char = 2131690901;
  
  public static final int psd_illegal_special = 2131690902;
  
  public static final int public_app_exist = 2131690903;
  
  public static final int public_app_name = 2131690904;
  
  public static final int public_commit = 2131690905;
  
  public static final int public_loading = 2131690906;
  
  public static final int public_module_name = 2131690907;
  
  public static final int public_name_user_login = 2131690908;
  
  public static final int public_pwd_alert_hint = 2131690909;
  
  public static final int public_pwd_hint = 2131690910;
  
  public static final int public_pwd_notnull = 2131690911;
  
  public static final int public_pwd_sync2 = 2131690912;
  
  public static final int public_pwd_sync3 = 2131690913;
  
  public static final int public_pwd_sync4 = 2131690914;
  
  public static final int public_pwd_sync_default = 2131690915;
  
  public static final int push_cat_body = 2131690916;
  
  public static final int push_cat_head = 2131690917;
  
  /**
   * rate_limit_1_12500 is 2131690920, three above push_cat_head at 2131690917. It precedes
   * rate_limit_1_to (2131690921) because after "rate_limit_1_", '1' (49) is below 't' (116).
   */
  public static final int rate_limit_1_12500 = 2131690920;
  
  public static final int rate_limit_1_to = 2131690921;
  
  public static final int rate_limit_1_to_hint = 2131690922;
  
  public static final int rate_limit_failed = 2131690923;
  
  public static final int re_bridge = 2131690924;
  
  public static final int re_connect = 2131690925;
  
  public static final int re_pppoe = 2131690926;
  
  public static final int reboot = 2131690927;
  
  public static final int reboot_device = 2131690928;
  
  public static final int reboot_device_tips = 2131690929;
  
  public static final int reboot_timing_cannot_over = 2131690930;
  
  public static final int rebooting = 2131690931;
  
  public static final int recheck = 2131690932;
  
  public static final int recommented = 2131690933;
  
  public static final int refuse = 2131690934;
  
  /**
   * remark is 2131690936, two above refuse at 2131690934.
   */
  public static final int remark = 2131690936;
  
  public static final int remark1 = 2131690937;
  
  public static final int remark_tips = 2131690938;
  
  public static final int remove = 2131690939;
  
  public static final int repeat = 2131690940;
  
  public static final int repeater_cannot_operator = 2131690941;
  
  public static final int replace_phone_not_right = 2131690942;
  
  public static final int reset = 2131690943;
  
  public static final int reset_device = 2131690944;
  
  public static final int reset_device_tips = 2131690945;
  
  public static final int retry = 2131690946;
  
  public static final int retry_scan = 2131690947;
  
  public static final int return_to_main = 2131690948;
  
  public static final int room = 2131690949;
  
  public static final int room_default = 2131690950;
  
  public static final int room_devices_empty_tips = 2131690951;
  
  public static final int room_exist = 2131690952;
  
  public static final int room_manage = 2131690953;
  
  public static final int room_manage_fail = 2131690954;
  
  public static final int room_manage_success = 2131690955;
  
  public static final int room_name_illegal = 2131690956;
  
  public static final int room_name_max_32 = 2131690957;
  
  public static final int room_not_effective = 2131690958;
  
  public static final int room_select_devices_max = 2131690959;
  
  public static final int rooms_tip = 2131690960;
  
  /**
   * router, 2131690961, opens the stretch with the widest spacing in the class. From here to
   * rrouter_wifi_encryption_pwd_empty, 43 fields spread over 280 numbers, so 237 of the class's
   * 348 numbers held by no field lie in this stretch.
   */
  public static final int router = 2131690961;
  
  /**
   * router_allow is 2131690987, twenty-six above router.
   */
  public static final int router_allow = 2131690987;
  
  /**
   * router_device_accessMode is 2131691053, sixty-six above router_allow. This is the largest step
   * between neighbouring fields in the class.
   */
  public static final int router_device_accessMode = 2131691053;
  
  public static final int router_device_info = 2131691054;
  
  /**
   * router_device_online_time is 2131691057, three above router_device_info at 2131691054.
   * router_device_traffic then steps by one to 2131691058.
   */
  public static final int router_device_online_time = 2131691057;
  
  public static final int router_device_traffic = 2131691058;
  
  /**
   * router_devices_empty_tips, 2131691059, follows router_device_traffic, since after
   * "router_device", '_' (95) is below 's' (115).
   */
  public static final int router_devices_empty_tips = 2131691059;
  
  /**
   * router_guide is 2131691086, twenty-seven above router_devices_empty_tips.
   */
  public static final int router_guide = 2131691086;
  
  /**
   * router_mothproof_add_white_des is 2131691096, ten above router_guide. The three
   * router_mothproof_ names then run 2131691096 to 2131691098 in single steps.
   */
  public static final int router_mothproof_add_white_des = 2131691096;
  
  public static final int router_mothproof_add_white_title = 2131691097;
  
  public static final int router_mothproof_empty_result = 2131691098;
  
  /**
   * router_net_state is 2131691100, two above router_mothproof_empty_result at 2131691098. From
   * here to router_operators_tip (2131691105), the values step by one.
   */
  public static final int router_net_state = 2131691100;
  
  public static final int router_net_state_normal = 2131691101;
  
  public static final int router_net_state_unnormal = 2131691102;
  
  public static final int router_not_allow = 2131691103;
  
  public static final int router_operators = 2131691104;
  
  public static final int router_operators_tip = 2131691105;
  
  /**
   * router_qrcode_title is 2131691111, six above router_operators_tip.
   */
  public static final int router_qrcode_title = 2131691111;
  
  /**
   * router_running_time_title is 2131691116, five above router_qrcode_title.
   */
  public static final int router_running_time_title = 2131691116;
  
  /**
   * router_sn is 2131691138, twenty-two above router_running_time_title.
   */
  public static final int router_sn = 2131691138;
  
  /**
   * router_tool_has_new is 2131691142, four above router_sn. The six router_tool_ names then run
   * 2131691142 to 2131691147 without a jump.
   */
  public static final int router_tool_has_new = 2131691142;
  
  public static final int router_tool_has_new_update = 2131691143;
  
  public static final int router_tool_no_new = 2131691144;
  
  public static final int router_tool_online_devices = 2131691145;
  
  public static final int router_tool_state_close = 2131691146;
  
  public static final int router_tool_state_open = 2131691147;
  
  /**
   * router_update_checking is 2131691196, forty-nine above router_tool_state_open at 2131691147.
   * router_update_success follows at 2131691197.
   */
  public static final int router_update_checking = 2131691196;
  
  public static final int router_update_success = 2131691197;
  
  /**
   * router_wifi_bandwidth is 2131691214, seventeen above router_update_success. The bandwidth
   * names and router_wifi_close_tip then take 2131691214 to 2131691220 in single steps.
   */
  public static final int router_wifi_bandwidth = 2131691214;
  
  public static final int router_wifi_bandwidth_empty = 2131691215;
  
  public static final int router_wifi_bandwidth_mode = 2131691216;
  
  public static final int router_wifi_bandwidth_mode_empty = 2131691217;
  
  public static final int router_wifi_bandwidth_set = 2131691218;
  
  public static final int router_wifi_bandwidth_set_title = 2131691219;
  
  public static final int router_wifi_close_tip = 2131691220;
  
  /**
   * router_wifi_encryption_method is 2131691223, three above router_wifi_close_tip.
   */
  public static final int router_wifi_encryption_method = 2131691223;
  
  public static final int router_wifi_encryption_method_empty = 2131691224;
  
  public static final int router_wifi_encryption_protocol = 2131691225;
  
  public static final int router_wifi_encryption_set = 2131691226;
  
  /**
   * router_wifi_no_encryption is 2131691228, two above router_wifi_encryption_set.
   * router_wifi_set_psd follows at 2131691229.
   */
  public static final int router_wifi_no_encryption = 2131691228;
  
  public static final int router_wifi_set_psd = 2131691229;
  
  /**
   * rrouter_wifi_encryption_protocol_empty is 2131691239, ten above router_wifi_set_psd. It sorts
   * after every router name because "rr" is above "ro" ('r' 114 against 'o' 111), so it never sits
   * among the router_wifi_ fields.
   */
  public static final int rrouter_wifi_encryption_protocol_empty = 2131691239;
  
  public static final int rrouter_wifi_encryption_pwd_empty = 2131691240;
  
  /**
   * rssi is 2131691241, one above rrouter_wifi_encryption_pwd_empty, so the widely spaced stretch
   * ends here. "rs" sorts after "rr" because 's' (115) is above 'r' (114).
   */
  public static final int rssi = 2131691241;
  
  public static final int save = 2131691242;
  
  public static final int save_success = 2131691243;
  
  public static final int scan_title = 2131691244;
  
  public static final int score_btn = 2131691245;
  
  public static final int score_five_star_hint = 2131691246;
  
  public static final int score_one_star_hint = 2131691247;
  
  public static final int search = 2131691248;
  
  public static final int search_menu_title = 2131691249;
  
  public static final int second_bedroom = 2131691250;
  
  public static final int select_all = 2131691251;
  
  public static final int select_browse = 2131691252;
  
  public static final int select_complete = 2131691253;
  
  public static final int select_default = 2131691254;
  
  public static final int select_limit = 2131691255;
  
  public static final int select_platform = 2131691256;
  
  public static final int send_power = 2131691257;
  
  public static final int send_success = 2131691258;
  
  public static final int set = 2131691259;
  
  public static final int set_failed = 2131691260;
  
  public static final int set_success = 2131691261;
  
  public static final int set_user = 2131691262;
  
  /**
   * set_wifi is 2131691264, two above set_user at 2131691262.
   */
  public static final int set_wifi = 2131691264;
  
  public static final int setting = 2131691265;
  
  /**
   * share is 2131691267, two above setting at 2131691265. setting itself follows set_wifi because
   * after "set", '_' is below 't'.
   */
  public static final int share = 2131691267;
  
  public static final int share_app = 2131691268;
  
  public static final int share_app_content_tip = 2131691269;
  
  public static final int share_app_content_tip1 = 2131691270;
  
  public static final int share_app_content_tip2 = 2131691271;
  
  public static final int share_app_invite_tip = 2131691272;
  
  public static final int share_app_title = 2131691273;
  
  public static final int share_now = 2131691274;
  
  public static final int skip = 2131691275;
  
  public static final int sleep_timing_open = 2131691276;
  
  public static final int smart_home = 2131691277;
  
  public static final int smart_mesh = 2131691278;
  
  public static final int smart_mesh_description = 2131691279;
  
  public static final int smart_mesh_net_auto_des = 2131691280;
  
  public static final int smart_mesh_upgrade = 2131691281;
  
  public static final int smart_scene = 2131691282;
  
  /**
   * smartdev_add_fail_title, 2131691283, follows smart_scene (2131691282), since after "smart",
   * '_' (95) is below 'd' (100). Every smart_ field therefore precedes every smartdev_ field.
   */
  public static final int smartdev_add_fail_title = 2131691283;
  
  public static final int smartdev_add_fail_warning1 = 2131691284;
  
  public static final int smartdev_add_fail_warning1_tips = 2131691285;
  
  public static final int smartdev_add_fail_warning2 = 2131691286;
  
  public static final int smartdev_add_fail_warning3 = 2131691287;
  
  public static final int smartdev_add_fail_warning3_tips = 2131691288;
  
  public static final int smartdev_add_fail_warning4 = 2131691289;
  
  public static final int smartdev_add_manual_curtain = 2131691290;
  
  public static final int smartdev_add_manual_curtain_CT201 = 2131691291;
  
  public static final int smartdev_add_manual_lock = 2131691292;
  
  public static final int smartdev_add_manual_lock_k200 = 2131691293;
  
  public static final int smartdev_add_manual_lock_k300 = 2131691294;
  
  public static final int smartdev_add_manual_switch = 2131691295;
  
  /**
   * The manual-switch names run smartdev_add_manual_switch (2131691295), _PL201 (2131691296),
   * _PL201_D (2131691297), _PL201_E (2131691298). Each longer name follows its own prefix, and D
   * before E settles the last pair.
   */
  public static final int smartdev_add_manual_switch_PL201 = 2131691296;
  
  public static final int smartdev_add_manual_switch_PL201_D = 2131691297;
  
  public static final int smartdev_add_manual_switch_PL201_E = 2131691298;
  
  public static final int smartdev_add_qr_is_not_support = 2131691299;
  
  public static final int smartdev_added = 2131691300;
  
  public static final int smartdev_adding = 2131691301;
  
  public static final int smartdev_central_device = 2131691302;
  
  public static final int smartdev_centre_confirm_tips = 2131691303;
  
  public static final int smartdev_centre_confirm_title = 2131691304;
  
  public static final int smartdev_close = 2131691305;
  
  public static final int smartdev_connect_central_wifi_tips = 2131691306;
  
  public static final int smartdev_delete = 2131691307;
  
  public static final int smartdev_delete_confirm = 2131691308;
  
  public static final int smartdev_deleted_tip = 2131691309;
  
  public static final int smartdev_empty_tip = 2131691310;
  
  public static final int smartdev_instruction_des1 = 2131691311;
  
  public static final int smartdev_instruction_des2_PL201 = 2131691312;
  
  public static final int smartdev_instruction_des2_PL201_D = 2131691313;
  
  public static final int smartdev_instruction_des2_PL201_E = 2131691314;
  
  public static final int smartdev_instruction_des2_curtain = 2131691315;
  
  public static final int smartdev_modify_room = 2131691316;
  
  public static final int smartdev_name = 2131691317;
  
  public static final int smartdev_name_illegal = 2131691318;
  
  public static final int smartdev_name_max_32 = 2131691319;
  
  public static final int smartdev_no_central_router_tips = 2131691320;
  
  public static final int smartdev_not_found_tip = 2131691321;
  
  public static final int smartdev_open = 2131691322;
  
  public static final int smartdev_remote_cannot = 2131691323;
  
  public static final int smartdev_select_central_router_tips = 2131691324;
  
  public static final int smartdev_setting = 2131691325;
  
  public static final int smartdev_switch_double_key = 2131691326;
  
  public static final int smartdev_switch_key1_name = 2131691327;
  
  public static final int smartdev_switch_key2_name = 2131691328;
  
  public static final int smartdev_unknow = 2131691329;
  
  public static final int smartdev_zero_tip = 2131691330;
  
  public static final int sn = 2131691331;
  
  public static final int soft_no_installed = 2131691332;
  
  public static final int speed_immediately = 2131691333;
  
  public static final int speed_limit_hint = 2131691334;
  
  public static final int speed_limit_set_complete = 2131691335;
  
  /**
   * speeding, 2131691336, follows every speed_ name, ending with speed_limit_set_complete at
   * 2131691335. After "speed", '_' (95) is below 'i' (105).
   */
  public static final int speeding = 2131691336;
  
  public static final int srl_component_falsify = 2131691337;
  
  public static final int srl_content_empty = 2131691338;
  
  public static final int srl_footer_failed = 2131691339;
  
  public static final int srl_footer_finish = 2131691340;
  
  public static final int srl_footer_loading = 2131691341;
  
  public static final int srl_footer_nothing = 2131691342;
  
  public static final int srl_footer_pulling = 2131691343;
  
  public static final int srl_footer_refreshing = 2131691344;
  
  public static final int srl_footer_release = 2131691345;
  
  public static final int srl_header_failed = 2131691346;
  
  public static final int srl_header_finish = 2131691347;
  
  public static final int srl_header_loading = 2131691348;
  
  public static final int srl_header_pulling = 2131691349;
  
  public static final int srl_header_refreshing = 2131691350;
  
  public static final int srl_header_release = 2131691351;
  
  public static final int srl_header_secondary = 2131691352;
  
  public static final int srl_header_update = 2131691353;
  
  public static final int standard = 2131691354;
  
  public static final int start_check = 2131691355;
  
  public static final int start_end_time_cannot_biger = 2131691356;
  
  public static final int start_end_time_cannot_same = 2131691357;
  
  public static final int start_optimization = 2131691358;
  
  public static final int start_time = 2131691359;
  
  public static final int static_ip = 2131691360;
  
  public static final int static_ip_title = 2131691361;
  
  /**
   * static_start (2131691362) follows static_ip and static_ip_title (2131691360, 2131691361),
   * since after "static_", 'i' (105) is below 's' (115).
   */
  public static final int static_start = 2131691362;
  
  public static final int status_bar_notification_info_overflow = 2131691363;
  
  public static final int step_1 = 2131691364;
  
  public static final int step_2 = 2131691365;
  
  public static final int step_3 = 2131691366;
  
  public static final int storage_permission_alert = 2131691367;
  
  public static final int storage_permission_des = 2131691368;
  
  public static final int storage_permission_request = 2131691369;
  
  public static final int storage_permission_title = 2131691370;
  
  public static final int strong = 2131691371;
  
  public static final int submit = 2131691372;
  
  public static final int submit_report = 2131691373;
  
  public static final int suggest_close_2in1 = 2131691374;
  
  public static final int suggest_connect_wifi = 2131691375;
  
  public static final int suggest_report = 2131691376;
  
  public static final int suggest_report_desc = 2131691377;
  
  public static final int suggest_report_input_contact = 2131691378;
  
  public static final int suggest_report_input_msg = 2131691379;
  
  public static final int suggest_report_success = 2131691380;
  
  public static final int suggest_report_upload_pic = 2131691381;
  
  public static final int suggest_update = 2131691382;
  
  public static final int sys_notify = 2131691383;
  
  public static final int sys_status = 2131691384;
  
  public static final int sys_updating_tips = 2131691385;
  
  public static final int temo_pwd = 2131691386;
  
  /**
   * temp, 2131691387, follows temo_pwd (2131691386), because 'o' (111) is below 'p' (112).
   * temp_pwd_list comes next at 2131691388.
   */
  public static final int temp = 2131691387;
  
  public static final int temp_pwd_list = 2131691388;
  
  public static final int temp_pwd_tips1 = 2131691389;
  
  public static final int temp_pwd_tips_k200w = 2131691390;
  
  public static final int temp_pwd_tips_k200w1 = 2131691391;
  
  public static final int temp_pwd_tips_k300w = 2131691392;
  
  public static final int temp_pwd_tips_k300w1 = 2131691393;
  
  public static final int time_dialog_title_close = 2131691394;
  
  public static final int time_dialog_title_open = 2131691395;
  
  public static final int time_dialog_title_reboot = 2131691396;
  
  public static final int time_internet_close_msg = 2131691397;
  
  public static final int time_internet_open_msg = 2131691398;
  
  public static final int time_select = 2131691399;
  
  public static final int time_set = 2131691400;
  
  public static final int time_set_id_not_found = 2131691401;
  
  public static final int timeset_no_week = 2131691402;
  
  public static final int timing = 2131691403;
  
  public static final int timing_cannot_over = 2131691404;
  
  /**
   * timing_cannot_over_5 is 2131691405, one above timing_cannot_over. timing_cannot_same follows
   * at 2131691406, because after "timing_cannot_", 'o' is below 's'.
   */
  public static final int timing_cannot_over_5 = 2131691405;
  
  public static final int timing_cannot_same = 2131691406;
  
  public static final int timing_default = 2131691407;
  
  public static final int timing_delete = 2131691408;
  
  public static final int timing_format = 2131691409;
  
  public static final int timing_format_single = 2131691410;
  
  /**
   * timing_max_3, 2131691411, closes the timing_ run that began with timing at 2131691403. The
   * nine fields take nine consecutive numbers.
   */
  public static final int timing_max_3 = 2131691411;
  
  public static final int title_band_combo = 2131691412;
  
  public static final int title_smart_mesh = 2131691413;
  
  public static final int title_smart_mesh_net_auto = 2131691414;
  
  public static final int toast_deny_permission_save_failed = 2131691415;
  
  public static final int toast_load_failed = 2131691416;
  
  public static final int toast_save_failed = 2131691417;
  
  public static final int toast_save_success = 2131691418;
  
  public static final int toast_start_download = 2131691419;
  
  public static final int today = 2131691420;
  
  public static final int tools = 2131691421;
  
  public static final int twice_psd_not_same = 2131691422;
  
  public static final int type_name = 2131691423;
  
  public static final int umeng_socialize_sharetodouban = 2131691424;
  
  public static final int umeng_socialize_sharetolinkin = 2131691425;
  
  public static final int umeng_socialize_sharetorenren = 2131691426;
  
  public static final int umeng_socialize_sharetosina = 2131691427;
  
  public static final int umeng_socialize_sharetotencent = 2131691428;
  
  public static final int umeng_socialize_sharetotwitter = 2131691429;
  
  public static final int unbind = 2131691430;
  
  public static final int unbind_device = 2131691431;
  
  /**
   * unknow is 2131691434, three above unbind_device at 2131691431. The name is used as written.
   */
  public static final int unknow = 2131691434;
  
  public static final int update = 2131691435;
  
  public static final int update_app_style_btn = 2131691436;
  
  public static final int update_app_style_hint = 2131691437;
  
  public static final int update_app_style_title = 2131691438;
  
  public static final int update_device_door_tips = 2131691439;
  
  public static final int update_device_tips = 2131691440;
  
  public static final int update_failed = 2131691441;
  
  public static final int update_failed_try_later = 2131691442;
  
  public static final int update_immediately = 2131691443;
  
  public static final int update_mesh_device_tips = 2131691444;
  
  public static final int update_success_rebooting = 2131691445;
  
  public static final int updating = 2131691446;
  
  public static final int updating_device_tips = 2131691447;
  
  public static final int updating_keep_power = 2131691448;
  
  public static final int upload_failed = 2131691449;
  
  public static final int upload_speed_limit = 2131691450;
  
  public static final int upload_success = 2131691451;
  
  public static final int uploading = 2131691452;
  
  /**
   * user_agree is 2131691456, four above uploading at 2131691452.
   */
  public static final int user_agree = 2131691456;
  
  public static final int user_agreement_msg = 2131691457;
  
  public static final int user_agreement_title = 2131691458;
  
  /**
   * user_delete is 2131691465, seven above user_agreement_title at 2131691458.
   */
  public static final int user_delete = 2131691465;
  
  /**
   * user_info_send_success is 2131691473, eight above user_delete. user_logout follows at
   * 2131691474.
   */
  public static final int user_info_send_success = 2131691473;
  
  public static final int user_logout = 2131691474;
  
  /**
   * user_manager is 2131691480, six above user_logout. The fields through user_not_agree then step
   * by one, reaching 2131691484.
   */
  public static final int user_manager = 2131691480;
  
  public static final int user_manager_add = 2131691481;
  
  public static final int user_manager_edit = 2131691482;
  
  public static final int user_name = 2131691483;
  
  public static final int user_not_agree = 2131691484;
  
  /**
   * username_link is 2131691491, seven above user_not_agree. It sorts after every user_ name
   * because after "user", '_' (95) is below 'n' (110).
   */
  public static final int username_link = 2131691491;
  
  public static final int uu_gboost = 2131691492;
  
  public static final int uu_gboost_hint = 2131691493;
  
  public static final int uu_login_failed = 2131691494;
  
  public static final int uu_not_open = 2131691495;
  
  public static final int uu_switch_close_success = 2131691496;
  
  public static final int uu_switch_open_success = 2131691497;
  
  public static final int validate_time = 2131691498;
  
  public static final int version = 2131691499;
  
  public static final int version_download_failed_tips = 2131691500;
  
  public static final int version_update = 2131691501;
  
  public static final int wait = 2131691502;
  
  public static final int wait_guide_tips = 2131691503;
  
  public static final int waitingonline = 2131691504;
  
  public static final int wakeup = 2131691505;
  
  public static final int wakeup_description = 2131691506;
  
  public static final int wan_lan_cannot_same = 2131691507;
  
  public static final int wan_lan_conflict_title = 2131691508;
  
  public static final int wan_lan_conflict_warn = 2131691509;
  
  public static final int warm_prompt = 2131691510;
  
  public static final int warranty_card = 2131691511;
  
  public static final int weak = 2131691512;
  
  public static final int web_advance_set = 2131691513;
  
  public static final int webchat = 2131691514;
  
  /**
   * wechat_circle is 2131691516, two above webchat at 2131691514. webchat itself follows
   * web_advance_set, since after "web", '_' is below 'c'.
   */
  public static final int wechat_circle = 2131691516;
  
  public static final int week = 2131691517;
  
  public static final int weekday = 2131691518;
  
  public static final int white_mode_open_tips = 2131691519;
  
  /**
   * wifi24 (2131691520), wifi50 (2131691521), the wifi5_ names and the wifi6_ names (up to
   * 2131691526) all come before wifi_24_close_tip (2131691527). Every digit (48 to 57) sorts below
   * the underscore (95).
   */
  public static final int wifi24 = 2131691520;
  
  public static final int wifi50 = 2131691521;
  
  public static final int wifi5_set_tips = 2131691522;
  
  public static final int wifi5_spare_set_tips = 2131691523;
  
  public static final int wifi5_spare_title = 2131691524;
  
  public static final int wifi6_mode_tips = 2131691525;
  
  public static final int wifi6_mode_title = 2131691526;
  
  public static final int wifi_24_close_tip = 2131691527;
  
  public static final int wifi_24_power = 2131691528;
  
  public static final int wifi_24_toggle = 2131691529;
  
  /**
   * wifi_5G_power, 2131691530, follows the wifi_24_ names because '2' (50) is below '5' (53).
   */
  public static final int wifi_5G_power = 2131691530;
  
  public static final int wifi_5G_toggle = 2131691531;
  
  public static final int wifi_advance_set = 2131691532;
  
  public static final int wifi_auto_change_tips = 2131691533;
  
  public static final int wifi_auto_optimization = 2131691534;
  
  public static final int wifi_break_tips = 2131691535;
  
  public static final int wifi_chain = 2131691536;
  
  public static final int wifi_close_cant_change_power = 2131691537;
  
  public static final int wifi_dual_2in1 = 2131691538;
  
  public static final int wifi_dual_2in1_tips = 2131691539;
  
  public static final int wifi_dual_2in1_tips_new = 2131691540;
  
  public static final int wifi_guest_switch_title = 2131691541;
  
  public static final int wifi_guest_wifi_name = 2131691542;
  
  public static final int wifi_guest_wifi_pwd = 2131691543;
  
  public static final int wifi_guest_wifi_pwd_hint = 2131691544;
  
  public static final int wifi_guset_desc = 2131691545;
  
  public static final int wifi_guset_open_desc = 2131691546;
  
  public static final int wifi_guset_remaining_time = 2131691547;
  
  public static final int wifi_guset_set_time = 2131691548;
  
  public static final int wifi_guset_title = 2131691549;
  
  public static final int wifi_hbs_enable = 2131691550;
  
  public static final int wifi_hide = 2131691551;
  
  public static final int wifi_illegal_1 = 2131691552;
  
  public static final int wifi_illegal_2 = 2131691553;
  
  public static final int wifi_illegal_3 = 2131691554;
  
  public static final int wifi_local_name = 2131691555;
  
  public static final int wifi_local_pwd = 2131691556;
  
  /**
   * wifi_max_28 (2131691557) precedes wifi_max_31 (2131691558) by their first digits, '2' against
   * '3'.
   */
  public static final int wifi_max_28 = 2131691557;
  
  public static final int wifi_max_31 = 2131691558;
  
  public static final int wifi_name = 2131691559;
  
  public static final int wifi_nonull = 2131691560;
  
  public static final int wifi_off_cannot_done = 2131691561;
  
  public static final int wifi_operator_phone = 2131691562;
  
  public static final int wifi_power = 2131691563;
  
  public static final int wifi_psd = 2131691564;
  
  /**
   * wifi_psd_2p4g (2131691565) comes before wifi_psd_5g (2131691566), and both come before
   * wifi_psd_error (2131691567), since digits sort below lowercase letters.
   */
  public static final int wifi_psd_2p4g = 2131691565;
  
  public static final int wifi_psd_5g = 2131691566;
  
  public static final int wifi_psd_error = 2131691567;
  
  public static final int wifi_psd_illegal = 2131691568;
  
  public static final int wifi_psd_illegal_esps = 2131691569;
  
  public static final int wifi_psd_illegal_esps_emoji = 2131691570;
  
  public static final int wifi_psd_illegal_esps_special = 2131691571;
  
  public static final int wifi_psd_max63 = 2131691572;
  
  public static final int wifi_psd_same_24_50 = 2131691573;
  
  public static final int wifi_set50 = 2131691574;
  
  public static final int wifi_set_24 = 2131691575;
  
  public static final int wifi_set_dual_2in1 = 2131691576;
  
  public static final int wifi_set_hide = 2131691577;
  
  public static final int wifi_strength_energy = 2131691578;
  
  public static final int wifi_strength_energy_tip = 2131691579;
  
  public static final int wifi_strength_set_tip = 2131691580;
  
  public static final int wifi_strength_standard = 2131691581;
  
  public static final int wifi_strength_standard_tip = 2131691582;
  
  public static final int wifi_strength_strong = 2131691583;
  
  public static final int wifi_strength_strong_tip = 2131691584;
  
  public static final int wifi_timing_close = 2131691585;
  
  public static final int wifi_timing_time_left = 2131691586;
  
  public static final int wifi_timing_time_right = 2131691587;
  
  public static final int wifi_toggle = 2131691588;
  
  public static final int wired = 2131691589;
  
  public static final int wireless_canrepeater_title = 2131691590;
  
  public static final int wireless_repeater = 2131691591;
  
  public static final int wireless_repeater_title = 2131691592;
  
  /**
   * workday is 2131691594, two above wireless_repeater_title at 2131691592. This is the last jump
   * in the class; from here every field steps by one.
   */
  public static final int workday = 2131691594;
  
  public static final int x_time_connect_fail = 2131691595;
  
  public static final int x_time_connect_success = 2131691596;
  
  public static final int yes = 2131691597;
  
  public static final int yesterday = 2131691598;
  
  public static final int zxing_app_name = 2131691599;
  
  public static final int zxing_button_ok = 2131691600;
  
  public static final int zxing_msg_camera_framework_bug = 2131691601;
  
  public static final int zxing_msg_default_status = 2131691602;
  
  public static final int zxing_scanner_pic = 2131691603;
  
  /**
   * zxing_scanner_tip holds the largest value, 2131691604, so any int above it matches no field
   * here. That is 15792043 below Integer.MAX_VALUE (2147483647), and every value in the class is
   * positive, so 0 and negative ints match no field.
   */
  public static final int zxing_scanner_tip = 2131691604;
  
  /**
   * The only constructor is private and empty. Any attempt to call new R$string() from another
   * class fails to compile, and since the class is also final, no subclass can reach this
   * constructor either.
   */
  private R$string() {}
}
