/*
 * Assigns view ids to list cells and buttons so that each on-screen item gets a predictable id.
 * Some setters map the caller's integer index to a fixed R.id constant through a switch, and leave
 * the view's id unchanged when the index has no case. Others build a resource name from a prefix
 * plus the index and look it up at run time with Resources.getIdentifier. The Wi-Fi setters share
 * the static protocolOffset. So setWifiTitleCellId must run for a protocol or bandwidth title
 * before setProtocolOrBandwidthCellId runs for the cells below it, because those cells are
 * numbered relative to the title's index.
 */
package com.h3c.magic.commonres.utils;

import android.content.Context;
import android.view.View;

import com.h3c.magic.commonres.R;

public class IdForTest {

    // 协议/带宽标题所在位置，用于计算其后子项的序号
    private static int protocolOffset = 0;

    /**
     * The id is looked up by name at run time; for example, index 3 resolves
     * "android_device_home_game_acceleration_game_3". If no id resource of that name exists in the
     * package, getIdentifier returns 0 and the view is given id 0.
     */
    public static void setGameAccelerationGameId(Context context, View view, int index) {
        view.setId(context.getResources().getIdentifier("android_device_home_game_acceleration_game_" + index, "id", context.getPackageName()));
    }

    /**
     * Only indexes 32, 43, 34 and 35 are mapped; any other index leaves the view's current id as
     * it is.
     */
    public static void setAboutId(View view, int index) {
        switch (index) {
            case 32: {
                view.setId(R.id.about_weibo);
                break;
            }
            case 43: {
                view.setId(R.id.about_privacy);
                break;
            }
            case 34: {
                view.setId(R.id.about_agreement);
                break;
            }
            case 35: {
                view.setId(R.id.about_checkNewVersion);
                break;
            }
        }
    }

    /**
     * Unmapped indexes leave the id unchanged. Indexes 5, 16, 24, 26, 37, 39 and 41 also appear in
     * setAllFunctionCellId, for the cell with the same feature name. Index 3, however, maps to the
     * net-set button here but to the Wi-Fi-set cell there.
     */
    public static void setDeviceHomeButtonId(View view, int index) {
        switch (index) {
            case 3: {
                view.setId(R.id.android_device_home_net_set_btn);
                break;
            }
            case 5: {
                view.setId(R.id.android_device_home_timer_btn);
                break;
            }
            case 16: {
                view.setId(R.id.android_device_home_led_set_btn);
                break;
            }
            case 39: {
                view.setId(R.id.android_device_home_wifi_strength_btn);
                break;
            }
            case 24: {
                view.setId(R.id.android_device_home_mesh_btn);
                break;
            }
            case 41: {
                view.setId(R.id.android_device_home_all_function_wifi_share_btn);
                break;
            }
            case 37: {
                view.setId(R.id.android_device_home_equipment_maintenance_btn);
                break;
            }
            case 26: {
                view.setId(R.id.android_device_home_game_acceleration_btn);
                break;
            }
            case 40: {
                view.setId(R.id.android_device_home_all_function_btn);
                break;
            }
        }
    }

    /**
     * Fifteen indexes are mapped, listed in no numeric order; an index without a case, such as 1,
     * leaves the view's id unchanged.
     */
    public static void setAllFunctionCellId(View view, int index) {
        switch (index) {
            case 2: {
                view.setId(R.id.android_device_home_all_function_net_set_cell);
                break;
            }
            case 3: {
                view.setId(R.id.android_device_home_all_function_wifi_set_cell);
                break;
            }
            case 14: {
                view.setId(R.id.android_device_home_all_function_wifi_advanced_cell);
                break;
            }
            case 19: {
                view.setId(R.id.android_device_home_all_function_intelligence_band_width_cell);
                break;
            }
            case 16: {
                view.setId(R.id.android_device_home_all_function_led_set_cell);
                break;
            }
            case 5: {
                view.setId(R.id.android_device_home_all_function_timer_cell);
                break;
            }
            case 44: {
                view.setId(R.id.android_device_home_all_function_examination_cell);
                break;
            }
            case 24: {
                view.setId(R.id.android_device_home_all_function_mesh_cell);
                break;
            }
            case 26: {
                view.setId(R.id.android_device_home_all_function_game_acceleration_cell);
                break;
            }
            case 4: {
                view.setId(R.id.android_device_home_all_function_wifi_speed_optimize_cell);
                break;
            }
            case 45: {
                view.setId(R.id.android_device_home_all_function_wifi_guest_cell);
                break;
            }
            case 31: {
                view.setId(R.id.android_device_home_all_function_forbidden_user_onine_cell);
                break;
            }
            case 39: {
                view.setId(R.id.android_device_home_all_function_wifi_strength_cell);
                break;
            }
            case 41: {
                view.setId(R.id.android_device_home_all_function_wifi_share_cell);
                break;
            }
            case 37: {
                view.setId(R.id.android_device_home_all_function_equipment_maintenance_cell);
                break;
            }
        }
    }

    /**
     * The index is appended directly to the prefix, so index 0 gives "si_device_shared_cell_0"; as
     * with every name-based setter here, a name with no matching resource yields id 0.
     */
    public static void setSharedCellId(Context context, View view, int index) {
        view.setId(context.getResources().getIdentifier("si_device_shared_cell_" + index, "id", context.getPackageName()));
    }

    public static void setShareableCellId(Context context, View view, int index) {
        view.setId(context.getResources().getIdentifier("si_device_shareAble_cell_" + index, "id", context.getPackageName()));
    }

    /**
     * Indexes 1 to 5 each get their own id; 0, negative values and values above 5 leave the id
     * unchanged.
     */
    public static void setNetSetCellId(View view, int index) {
        switch (index) {
            case 1: {
                view.setId(R.id.netSet_dhcp_cell);
                break;
            }
            case 2: {
                view.setId(R.id.netSet_pppoe_cell);
                break;
            }
            case 3: {
                view.setId(R.id.netSet_staticIP_cell);
                break;
            }
            case 4: {
                view.setId(R.id.netSet_wireless_cell);
                break;
            }
            case 5: {
                view.setId(R.id.netSet_trunking_cell);
                break;
            }
        }
    }

    /**
     * Name-based lookup with the prefix "si_device_invite_log_cell_"; an unmatched name gives id
     * 0.
     */
    public static void setInviteLogCellId(Context context, View view, int index) {
        view.setId(context.getResources().getIdentifier("si_device_invite_log_cell_" + index, "id", context.getPackageName()));
    }

    /**
     * The title is compared with localized strings, so the caller must pass exactly the text the
     * current resources return. A null title throws NullPointerException from equals. A title
     * matching none of the four strings leaves both the id and protocolOffset unchanged.
     */
    public static void setWifiTitleCellId(Context context, View view, String title, int index) {
        if (title.equals(context.getResources().getString(R.string.router_wifi_encryption_method))) {
            view.setId(R.id.si_mode_title_cell);
        } else if (title.equals(context.getResources().getString(R.string.router_wifi_encryption_protocol))) {
            // Records where the protocol title sits. For example, a title at index 5 makes a later
            // protocol cell at position 7 resolve to offset 2, which is the second protocol id.
            protocolOffset = index;
            view.setId(R.id.si_protocol_title_cell);
        } else if (title.equals(context.getResources().getString(R.string.router_wifi_bandwidth_mode))) {
            view.setId(R.id.si_mode_title_cell);
        } else if (title.equals(context.getResources().getString(R.string.router_wifi_bandwidth))) {
            // The bandwidth title writes the same offset, so whichever of the two titles was set
            // last governs both type 1 and type 3 cells.
            protocolOffset = index;
            view.setId(R.id.si_bandwidth_cell);
        }
    }

    public static void setSiCellId(Context context, View view, int index) {
        view.setId(context.getResources().getIdentifier("si_cell_" + index, "id", context.getPackageName()));
    }

    public static void setSharedUserCellId(Context context, View view, int index) {
        view.setId(context.getResources().getIdentifier("si_device_shared_user_cell_" + index, "id", context.getPackageName()));
    }

    /**
     * The position is 1-based; with a password, positions 1 to 6 get ordinal ids and other
     * positions keep the current id. Without a password the position is ignored and every such
     * cell gets the same unencrypted-mode id.
     */
    public static void setModeCellId(View view, int position, boolean hasPassword) {
        if (hasPassword) {
            switch (position) {
                case 1: {
                    view.setId(R.id.si_first_mode_cell);
                    break;
                }
                case 2: {
                    view.setId(R.id.si_second_mode_cell);
                    break;
                }
                case 3: {
                    view.setId(R.id.si_third_mode_cell);
                    break;
                }
                case 4: {
                    view.setId(R.id.si_fourth_mode_cell);
                    break;
                }
                case 5: {
                    view.setId(R.id.si_fifth_mode_cell);
                    break;
                }
                case 6: {
                    view.setId(R.id.si_sixth_mode_cell);
                    break;
                }
            }
        } else {
            view.setId(R.id.si_unEncryption_mode_cell);
        }
    }

    // type: 1 协议，2 带宽模式（不减去标题位置），3 带宽
    public static void setProtocolOrBandwidthCellId(View view, int position, int type) {
        // This is computed for every type, although type 2 ignores it. protocolOffset is static,
        // so it holds the value from the last title set anywhere in the process, and a value left
        // over from another list shifts the result.
        int offsetPosition = position - protocolOffset;
        // Types other than 1, 2 and 3 set nothing.
        if (type == 1) {
            // Offsets 1 to 4 map to the four protocol ids; offset 0 is the title itself and gets
            // no id here.
            switch (offsetPosition) {
                case 1: {
                    view.setId(R.id.si_first_protocol_cell);
                    break;
                }
                case 2: {
                    view.setId(R.id.si_second_protocol_cell);
                    break;
                }
                case 3: {
                    view.setId(R.id.si_third_protocol_cell);
                    break;
                }
                case 4: {
                    view.setId(R.id.si_fourth_protocol_cell);
                    break;
                }
            }
        } else if (type == 2) {
            // Bandwidth-mode cells use the raw 1-based position, and positions 1 to 8 map to id
            // suffixes 0 to 7; for example, position 3 gives si_bandwidth_mode_cell_2.
            switch (position) {
                case 1: {
                    view.setId(R.id.si_bandwidth_mode_cell_0);
                    break;
                }
                case 2: {
                    view.setId(R.id.si_bandwidth_mode_cell_1);
                    break;
                }
                case 3: {
                    view.setId(R.id.si_bandwidth_mode_cell_2);
                    break;
                }
                case 4: {
                    view.setId(R.id.si_bandwidth_mode_cell_3);
                    break;
                }
                case 5: {
                    view.setId(R.id.si_bandwidth_mode_cell_4);
                    break;
                }
                case 6: {
                    view.setId(R.id.si_bandwidth_mode_cell_5);
                    break;
                }
                case 7: {
                    view.setId(R.id.si_bandwidth_mode_cell_6);
                    break;
                }
                case 8: {
                    view.setId(R.id.si_bandwidth_mode_cell_7);
                    break;
                }
            }
        } else if (type == 3) {
            // Uses the same offset arithmetic as protocols but with zero-based id suffixes: a
            // title at 10 and a cell at 12 give offset 2 and si_bandwidth_cell_1.
            switch (offsetPosition) {
                case 1: {
                    view.setId(R.id.si_bandwidth_cell_0);
                    break;
                }
                case 2: {
                    view.setId(R.id.si_bandwidth_cell_1);
                    break;
                }
                case 3: {
                    view.setId(R.id.si_bandwidth_cell_2);
                    break;
                }
                case 4: {
                    view.setId(R.id.si_bandwidth_cell_3);
                    break;
                }
            }
        }
    }
}
