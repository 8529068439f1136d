/*
 * Maps string-resource names to the int IDs that Android resource lookups such as
 * Resources.getString take, so code can write a name like commonsdk_retcode_0 instead of the raw
 * number 2131689875. The class holds nothing but public static final int constants and a private
 * constructor, so nothing is computed, cached or shared at run time and no call order applies.
 * Each value is a compile-time constant, so javac copies the number into every class that reads
 * it, and a caller compiled against these values keeps them even if this class is later
 * regenerated with new ones. Every value follows the Android resource ID layout of package byte,
 * type byte and 16-bit entry index. In the shown declarations the values rise in the same order as
 * the names sorted by character code, which is why the numbered code names below are not in
 * numeric order.
 */
package com.h3c.magic.commonsdk;

/**
 * Declared final with only a private constructor, so it can neither be subclassed nor instantiated
 * and serves purely as a namespace for static reads. Since every member is a static final constant
 * with no mutable state, any thread can read the fields without locking and every reader sees the
 * same values.
 */
public final class R$string {
  /**
   * Worked layout: 2131689472 is 0x7F0F0000, so the top byte 0x7F is the package, the next byte
   * 0x0F is the resource type and the low 16 bits give entry index 0. Because the top byte is
   * below 0x80, every value in this class stays positive in a signed int, and none can equal 0,
   * which Android reserves as Resources.ID_NULL for no resource.
   */
  public static final int Friday = 2131689472;
  
  /**
   * Friday2 is 2131689473, exactly one above Friday, so its entry index is 1. The two are separate
   * resources, and passing one where the other is meant returns a different text with no error,
   * since both are valid IDs.
   */
  public static final int Friday2 = 2131689473;
  
  public static final int Monday = 2131689474;
  
  public static final int Monday2 = 2131689475;
  
  /**
   * Saturday jumps from Monday2's 2131689475 to 2131689478, so entry indices in this class are not
   * dense. Code must never derive one ID from another by adding or subtracting: Monday2 + 1 gives
   * 2131689476, which no field here names, and looking up an ID the app's resource table lacks
   * throws Resources.NotFoundException.
   */
  public static final int Saturday = 2131689478;
  
  public static final int Saturday2 = 2131689479;
  
  public static final int Sunday = 2131689480;
  
  public static final int Sunday2 = 2131689481;
  
  /**
   * The day names run alphabetically, not in weekday order: Sunday is 2131689480, Thursday
   * 2131689482 and Tuesday 2131689484. An array of day IDs indexed by weekday number therefore has
   * to list each constant explicitly rather than step through the values.
   */
  public static final int Thursday = 2131689482;
  
  public static final int Thursday2 = 2131689483;
  
  public static final int Tuesday = 2131689484;
  
  public static final int Tuesday2 = 2131689485;
  
  public static final int Wednesday = 2131689486;
  
  public static final int Wednesday2 = 2131689487;
  
  /**
   * The abc_ entries start at 2131689488, straight after Wednesday2's 2131689487, because every
   * lowercase name sorts after every uppercase one in character-code order, with 'W' at 0x57 and
   * 'a' at 0x61. That is why the capitalised day names take the lowest IDs in the class.
   */
  public static final int abc_action_bar_home_description = 2131689488;
  
  public static final int abc_action_bar_up_description = 2131689489;
  
  public static final int abc_action_menu_overflow_description = 2131689490;
  
  public static final int abc_action_mode_done = 2131689491;
  
  public static final int abc_activity_chooser_view_see_all = 2131689492;
  
  public static final int abc_activitychooserview_choose_application = 2131689493;
  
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
   * access_name_illegal at 2131689521 follows abc_toolbar_collapse_description at 2131689514, a
   * gap of seven indices. The distance between two IDs says nothing about how closely their
   * strings relate, only where their names fall in sorted order.
   */
  public static final int access_name_illegal = 2131689521;
  
  public static final int access_name_max_31 = 2131689522;
  
  public static final int access_name_nonull = 2131689523;
  
  /**
   * app_name is 2131689613, which is entry index 141 (0x8D), worked as 2131689613 minus the base
   * 2131689472. The upper 16 bits 0x7F0F are common to every field in this class, and only the low
   * entry index differs between fields.
   */
  public static final int app_name = 2131689613;
  
  public static final int appbar_scrolling_view_behavior = 2131689618;
  
  public static final int bottom_sheet_behavior = 2131689639;
  
  public static final int bottomsheet_action_expand_halfway = 2131689640;
  
  public static final int btn_original = 2131689659;
  
  public static final int cannot_emoji = 2131689680;
  
  public static final int character_counter_content_description = 2131689686;
  
  public static final int character_counter_overflowed_content_description = 2131689687;
  
  public static final int character_counter_pattern = 2131689688;
  
  public static final int chip_text = 2131689695;
  
  public static final int clear_text_end_icon_content_description = 2131689704;
  
  /**
   * commonsdk_device_data_err is 2131689714 and the first esps code follows at 2131689715, so this
   * entry and the two code tables below form one sorted block under the commonsdk_ prefix.
   */
  public static final int commonsdk_device_data_err = 2131689714;
  
  /**
   * Each commonsdk_esps_code_N field carries a numeric code N in its identifier, but its value is
   * an ordinary resource ID with no arithmetic link to N: commonsdk_esps_code_1 is 2131689715, not
   * 1. Turning a received code into text needs an explicit mapping from N to one of these fields,
   * because passing N itself to a string lookup would name some other resource or throw
   * Resources.NotFoundException.
   */
  public static final int commonsdk_esps_code_1 = 2131689715;
  
  public static final int commonsdk_esps_code_10 = 2131689716;
  
  /**
   * Sorting is by characters, not by number: commonsdk_esps_code_1024 (2131689717) comes after _10
   * (2131689716) because "10" is a prefix of "1024", and before _11 (2131689718) because "1024"
   * and "11" differ at their second character, '0' against '1'. A loop over these IDs in ascending
   * order therefore does not visit the codes in numeric order.
   */
  public static final int commonsdk_esps_code_1024 = 2131689717;
  
  public static final int commonsdk_esps_code_11 = 2131689718;
  
  /**
   * The 11264 to 11267 fields take 2131689719 to 2131689722 and the 11776 to 11781 fields take
   * 2131689723 to 2131689728. Consecutive codes get consecutive IDs here only because no other
   * name sorts between them, so that pattern is no rule to build on.
   */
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
  
  /**
   * commonsdk_esps_code_13824 (2131689731) and commonsdk_retcode_13824 (2131689926) share the
   * number 13824 but are distinct resources 195 apart. A lookup must pick the table that matches
   * where the code came from, because choosing the other one still yields a valid ID and simply
   * shows a different text.
   */
  public static final int commonsdk_esps_code_13824 = 2131689731;
  
  public static final int commonsdk_esps_code_14 = 2131689732;
  
  public static final int commonsdk_esps_code_15 = 2131689733;
  
  /**
   * The _1536 to _1547 fields take 2131689734 to 2131689745 and sit between _15 (2131689733) and
   * _16 (2131689746), since "1536" sorts after its prefix "15" and before "16".
   */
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
  
  public static final int commonsdk_esps_code_2 = 2131689747;
  
  /**
   * The codes 20001 (2131689748) and 20240 (2131689749) also appear as commonsdk_retcode_20001
   * (2131689944) and commonsdk_retcode_20240 (2131689967), so the same choice of table applies to
   * them.
   */
  public static final int commonsdk_esps_code_20001 = 2131689748;
  
  public static final int commonsdk_esps_code_20240 = 2131689749;
  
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
   * The name after _3593 is _3595, yet the IDs go from 2131689772 to 2131689773 with no gap, so
   * unbroken IDs say nothing about which codes have a field. A lookup for code 3594 finds no
   * constant with that number anywhere in this class.
   */
  public static final int commonsdk_esps_code_3595 = 2131689773;
  
  public static final int commonsdk_esps_code_3599 = 2131689774;
  
  public static final int commonsdk_esps_code_3600 = 2131689775;
  
  public static final int commonsdk_esps_code_3601 = 2131689776;
  
  public static final int commonsdk_esps_code_3602 = 2131689777;
  
  public static final int commonsdk_esps_code_3603 = 2131689778;
  
  public static final int commonsdk_esps_code_3604 = 2131689779;
  
  public static final int commonsdk_esps_code_3605 = 2131689780;
  
  public static final int commonsdk_esps_code_3606 = 2131689781;
  
  /**
   * In the same way, _3606 at 2131689781 is followed directly by _3614 at 2131689782, so the
   * numbers in the names skip values while the IDs do not.
   */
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
   * The _4670 to _4673 fields take 2131689805 to 2131689808 and the _4680 to _4699 fields continue
   * at 2131689809 up to 2131689828. The codes skip from 4673 to 4680 while the IDs stay
   * contiguous.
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
  
  public static final int commonsdk_esps_code_5 = 2131689829;
  
  /**
   * The _50001 to _50004 fields (2131689830 to 2131689833) share their numbers with
   * commonsdk_retcode_50001 to _50004 (2131690026 to 2131690029), which are different resources.
   */
  public static final int commonsdk_esps_code_50001 = 2131689830;
  
  public static final int commonsdk_esps_code_50002 = 2131689831;
  
  public static final int commonsdk_esps_code_50003 = 2131689832;
  
  public static final int commonsdk_esps_code_50004 = 2131689833;
  
  /**
   * The three-digit _517 sorts after the five-digit _50004 because its second character '1'
   * follows '0'. _517 (2131689834) and _520 (2131689835) also have retcode namesakes, at
   * 2131690050 and 2131690053.
   */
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
  
  /**
   * _6 (2131689861) follows _5644 (2131689860) because the comparison is decided at the first
   * character, where '6' is above '5'; the length of the number plays no part.
   */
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
   * The _90001 to _90003 fields are the highest esps IDs, ending at 2131689874, one below
   * commonsdk_retcode_0 at 2131689875, so the two code tables sit back to back.
   */
  public static final int commonsdk_esps_code_90001 = 2131689872;
  
  public static final int commonsdk_esps_code_90002 = 2131689873;
  
  public static final int commonsdk_esps_code_90003 = 2131689874;
  
  /**
   * commonsdk_retcode_0 is 2131689875. Code 0 has a constant only in this retcode table, because
   * the esps table starts at code 1, so a lookup for 0 in the esps table finds nothing.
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
   * retcode_1111 (2131689893) lies between _111 (2131689892) and _1115 (2131689894), ahead of _112
   * (2131689897), so the run of codes 110 to 119 is split by four-digit names.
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
   * retcode_13824 sits at 2131689926, between _138 (2131689925) and _139 (2131689927), which again
   * follows from comparing characters, not values.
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
  
  /**
   * retcode_2 is 2131689942, 66 above retcode_1 at 2131689876, because every name whose code
   * starts with the digit 1 sorts before it. Codes that are neighbours by number can be far apart
   * by ID.
   */
  public static final int commonsdk_retcode_2 = 2131689942;
  
  public static final int commonsdk_retcode_20 = 2131689943;
  
  public static final int commonsdk_retcode_20001 = 2131689944;
  
  public static final int commonsdk_retcode_20004 = 2131689945;
  
  public static final int commonsdk_retcode_201 = 2131689946;
  
  public static final int commonsdk_retcode_20120 = 2131689947;
  
  public static final int commonsdk_retcode_20121 = 2131689948;
  
  /**
   * Four- and five-digit names interleave here: 2020 is 2131689954, 20207 is 2131689955, 20209 is
   * 2131689956 and 2021 is 2131689957, because each longer name sorts right after its own prefix.
   */
  public static final int commonsdk_retcode_2016 = 2131689949;
  
  public static final int commonsdk_retcode_2017 = 2131689950;
  
  public static final int commonsdk_retcode_2018 = 2131689951;
  
  public static final int commonsdk_retcode_2019 = 2131689952;
  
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
   * retcode_500 is 2131690025, followed by _50001 to _50013 at 2131690026 through 2131690038, and
   * only then by _501 at 2131690039, so the 500 to 505 codes are split by the five-digit block.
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
  
  /**
   * retcode_60 (2131690056) is followed by _60001, _60002 and _60007 before _61 at 2131690060, the
   * same prefix-first ordering as the other groups.
   */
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
   * commonsdk_retcode_err (2131690084) closes the retcode block because 'e' (0x65) sorts above the
   * digits '0' to '9' (0x30 to 0x39). It carries no code number, so no numeric code maps to it
   * through its name.
   */
  public static final int commonsdk_retcode_err = 2131690084;
  
  /**
   * The device_name_illegal_1 to _3 fields take 2131690143 to 2131690145, 59 above the end of the
   * retcode block, so unrelated names fall in between.
   */
  public static final int device_name_illegal_1 = 2131690143;
  
  public static final int device_name_illegal_2 = 2131690144;
  
  public static final int device_name_illegal_3 = 2131690145;
  
  /**
   * The 31 in device_name_max_31 is only part of the identifier. No length limit is stored in this
   * class, and the ID 2131690146 carries no such number.
   */
  public static final int device_name_max_31 = 2131690146;
  
  public static final int device_name_nonull = 2131690147;
  
  /**
   * The doorlock_ fields take 2131690310, 2131690311, 2131690313, 2131690314 and 2131690315,
   * skipping 2131690312, another case of entry indices that are not dense.
   */
  public static final int doorlock_username_illegal = 2131690310;
  
  public static final int doorlock_username_nonull = 2131690311;
  
  public static final int doorlock_wifi_psd_max31 = 2131690313;
  
  public static final int doorlock_wifissid_illegal = 2131690314;
  
  public static final int doorlock_wifissidpwd_illegal = 2131690315;
  
  public static final int error_icon_content_description = 2131690387;
  
  public static final int everyday = 2131690393;
  
  public static final int exposed_dropdown_menu_content_description = 2131690395;
  
  public static final int fab_transformation_scrim_behavior = 2131690396;
  
  public static final int fab_transformation_sheet_behavior = 2131690397;
  
  public static final int gravity_center = 2131690439;
  
  public static final int gravity_left = 2131690440;
  
  public static final int gravity_right = 2131690441;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131690455;
  
  public static final int hms_apk_not_installed_hints = 2131690459;
  
  public static final int hms_bindfaildlg_message = 2131690460;
  
  public static final int hms_bindfaildlg_title = 2131690461;
  
  public static final int hms_confirm = 2131690462;
  
  public static final int hms_is_spoof = 2131690463;
  
  public static final int hms_push_channel = 2131690464;
  
  public static final int hms_push_google = 2131690465;
  
  public static final int hms_push_vmall = 2131690466;
  
  public static final int hms_spoof_hints = 2131690467;
  
  public static final int icon_content_description = 2131690472;
  
  public static final int indicator = 2131690474;
  
  public static final int item_view_role_description = 2131690496;
  
  /**
   * manager_psd_max63 (2131690618) and manager_psd_max6to63 (2131690619) are adjacent but separate
   * resources. Each is a distinct ID, and the code that shows a message has to choose the one that
   * matches the check it applied.
   */
  public static final int manager_psd_max63 = 2131690618;
  
  public static final int manager_psd_max6to63 = 2131690619;
  
  public static final int mark_illegal = 2131690625;
  
  /**
   * The material_ fields start at 2131690630 and the mtrl_ fields end at 2131690758; their order
   * within the block is decided by name sorting alone.
   */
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
   * name_cannot_semi (2131690766) and name_cannot_space (2131690767) are two distinct IDs, so a
   * validator that reports both conditions has to look up each one separately.
   */
  public static final int name_cannot_semi = 2131690766;
  
  public static final int name_cannot_space = 2131690767;
  
  public static final int password_toggle_content_description = 2131690847;
  
  public static final int path_password_eye = 2131690850;
  
  public static final int path_password_eye_mask_strike_through = 2131690851;
  
  public static final int path_password_eye_mask_visible = 2131690852;
  
  public static final int path_password_strike_through = 2131690853;
  
  /**
   * The pppoe_account_ fields take 2131690875 to 2131690880 and the pppoe_psd_ fields 2131690886
   * to 2131690891. Each has _illegal, _illegal_new and _illegal_special variants, all distinct
   * IDs, and nothing here links one variant to another.
   */
  public static final int pppoe_account_cannot_emoji = 2131690875;
  
  public static final int pppoe_account_illegal = 2131690876;
  
  public static final int pppoe_account_illegal_new = 2131690877;
  
  public static final int pppoe_account_illegal_special = 2131690878;
  
  public static final int pppoe_account_max_31 = 2131690879;
  
  public static final int pppoe_account_nonull = 2131690880;
  
  public static final int pppoe_psd_cannot_emoji = 2131690886;
  
  public static final int pppoe_psd_illegal = 2131690887;
  
  public static final int pppoe_psd_illegal_new = 2131690888;
  
  public static final int pppoe_psd_illegal_special = 2131690889;
  
  public static final int pppoe_psd_max_31 = 2131690890;
  
  public static final int pppoe_psd_nonull = 2131690891;
  
  /**
   * The psd_illegal family takes 2131690898 to 2131690902. psd_illegal_esps and
   * psd_illegal_esps_same_char sort next to each other because one name is a prefix of the other.
   */
  public static final int psd_illegal = 2131690898;
  
  public static final int psd_illegal_emoji = 2131690899;
  
  public static final int psd_illegal_esps = 2131690900;
  
  public static final int psd_illegal_esps_same_char = 2131690901;
  
  public static final int psd_illegal_special = 2131690902;
  
  public static final int push_cat_body = 2131690916;
  
  public static final int push_cat_head = 2131690917;
  
  public static final int repeat = 2131690940;
  
  public static final int room_name_illegal = 2131690956;
  
  public static final int room_name_max_32 = 2131690957;
  
  public static final int search_menu_title = 2131691249;
  
  public static final int smartdev_name_illegal = 2131691318;
  
  public static final int smartdev_name_max_32 = 2131691319;
  
  public static final int status_bar_notification_info_overflow = 2131691363;
  
  public static final int toast_deny_permission_save_failed = 2131691415;
  
  public static final int toast_load_failed = 2131691416;
  
  public static final int toast_save_failed = 2131691417;
  
  public static final int toast_save_success = 2131691418;
  
  public static final int toast_start_download = 2131691419;
  
  public static final int umeng_socialize_sharetodouban = 2131691424;
  
  public static final int umeng_socialize_sharetolinkin = 2131691425;
  
  public static final int umeng_socialize_sharetorenren = 2131691426;
  
  public static final int umeng_socialize_sharetosina = 2131691427;
  
  public static final int umeng_socialize_sharetotencent = 2131691428;
  
  public static final int umeng_socialize_sharetotwitter = 2131691429;
  
  /**
   * week (2131691517) and weekday (2131691518) are adjacent because "week" is a prefix of
   * "weekday". They are unrelated by value to everyday (2131690393) and workday (2131691594).
   */
  public static final int week = 2131691517;
  
  public static final int weekday = 2131691518;
  
  /**
   * The wifi_ fields take 2131691552 to 2131691554, then wifi_max_28 and wifi_max_31 at 2131691557
   * and 2131691558, and wifi_nonull at 2131691560. Code that looks one up must use the constant
   * itself, not an offset from a neighbour.
   */
  public static final int wifi_illegal_1 = 2131691552;
  
  public static final int wifi_illegal_2 = 2131691553;
  
  public static final int wifi_illegal_3 = 2131691554;
  
  public static final int wifi_max_28 = 2131691557;
  
  public static final int wifi_max_31 = 2131691558;
  
  public static final int wifi_nonull = 2131691560;
  
  public static final int wifi_psd_error = 2131691567;
  
  public static final int wifi_psd_illegal = 2131691568;
  
  public static final int wifi_psd_illegal_esps = 2131691569;
  
  public static final int wifi_psd_illegal_esps_emoji = 2131691570;
  
  public static final int wifi_psd_illegal_esps_special = 2131691571;
  
  public static final int wifi_psd_max63 = 2131691572;
  
  /**
   * workday, 2131691594 or 0x7F0F084A, is the highest value in the class, at entry index 2122,
   * well under the 16-bit ceiling of 65535, so the upper bytes 0x7F0F stay the same for every
   * field.
   */
  public static final int workday = 2131691594;
  
  /**
   * The empty private constructor is the only constructor, and nothing in this class calls it, so
   * no R$string instance can exist; each field is read through the class name alone.
   */
  private R$string() {}
}
