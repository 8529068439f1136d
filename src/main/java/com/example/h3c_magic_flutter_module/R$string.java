/*
 * Holds int constants that act as named handles for string resources, so code can refer to a
 * label, description or path string by an integer instead of by its text. Each field is a
 * compile-time constant, so its value is copied into every use site, and changing a value here
 * without rebuilding the callers leaves them holding the old number. The class has no state and no
 * behavior.
 */
package com.example.h3c_magic_flutter_module;

/**
 * The class is final and has a private constructor, so it serves only as a namespace for the
 * constants and can be neither subclassed nor instantiated.
 */
public final class R$string {
  /**
   * Every value shares the upper half 0x7f0f, and the lower 16 bits rise with the alphabetical
   * order of the names, from 0x0010 here to 0x002a for the last abc_ entry, so no two fields share
   * a value.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0010;
  public static final int abc_action_bar_up_description = 0x7f0f0011;
  public static final int abc_action_menu_overflow_description = 0x7f0f0012;
  public static final int abc_action_mode_done = 0x7f0f0013;
  public static final int abc_activity_chooser_view_see_all = 0x7f0f0014;
  public static final int abc_activitychooserview_choose_application = 0x7f0f0015;
  public static final int abc_capital_off = 0x7f0f0016;
  public static final int abc_capital_on = 0x7f0f0017;
  public static final int abc_menu_alt_shortcut_label = 0x7f0f0018;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0019;
  public static final int abc_menu_delete_shortcut_label = 0x7f0f001a;
  public static final int abc_menu_enter_shortcut_label = 0x7f0f001b;
  public static final int abc_menu_function_shortcut_label = 0x7f0f001c;
  public static final int abc_menu_meta_shortcut_label = 0x7f0f001d;
  public static final int abc_menu_shift_shortcut_label = 0x7f0f001e;
  public static final int abc_menu_space_shortcut_label = 0x7f0f001f;
  public static final int abc_menu_sym_shortcut_label = 0x7f0f0020;
  public static final int abc_prepend_shortcut_label = 0x7f0f0021;
  public static final int abc_search_hint = 0x7f0f0022;
  public static final int abc_searchview_description_clear = 0x7f0f0023;
  public static final int abc_searchview_description_query = 0x7f0f0024;
  public static final int abc_searchview_description_search = 0x7f0f0025;
  public static final int abc_searchview_description_submit = 0x7f0f0026;
  public static final int abc_searchview_description_voice = 0x7f0f0027;
  public static final int abc_shareactionprovider_share_with = 0x7f0f0028;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0029;
  public static final int abc_toolbar_collapse_description = 0x7f0f002a;
  /**
   * The low halves jump here from 0x002a to 0x0092, and later values such as 0x00d7 are skipped,
   * so a skipped number has no name in this class.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0f0092;
  public static final int bottom_sheet_behavior = 0x7f0f00a7;
  public static final int character_counter_content_description = 0x7f0f00d6;
  public static final int character_counter_pattern = 0x7f0f00d8;
  public static final int fab_transformation_scrim_behavior = 0x7f0f039c;
  public static final int fab_transformation_sheet_behavior = 0x7f0f039d;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f03d7;
  public static final int mtrl_chip_close_icon_content_description = 0x7f0f04e5;
  public static final int password_toggle_content_description = 0x7f0f055f;
  /**
   * These four consecutive values, 0x0562 through 0x0565, are plain ints like the rest, and the
   * class records only the numbers, not the string content.
   */
  public static final int path_password_eye = 0x7f0f0562;
  public static final int path_password_eye_mask_strike_through = 0x7f0f0563;
  public static final int path_password_eye_mask_visible = 0x7f0f0564;
  public static final int path_password_strike_through = 0x7f0f0565;
  public static final int search_menu_title = 0x7f0f06f1;
  public static final int status_bar_notification_info_overflow = 0x7f0f0763;

  /**
   * Declaring this constructor means Java generates no default public one, so code outside the
   * class cannot create instances.
   */
  private R$string() {}
}
