/*
 * Holds one entry of the manual add-device grid: either a header, built from a category and
 * section, or a device tile whose category, image and text resources are filled in from a numeric
 * code by initFromCode. GridRecyclerAdapter uses category as the view type, section to choose a
 * header title, and the two resource ids to draw tiles. Two entries count as equal when their
 * codes match.
 */
package com.h3c.magic.app.mvp.ui.addmanually;

import com.h3c.android.h3cmagic.R;

public class TabBean {

    //0 是header，其他大类型：1=X系列，2=H系列，3=R系列，4=B系列，5=F系列，6=门锁，7=窗帘
    public int category = 0;
    /**
     * Only headers read this; the adapter uses it to pick the title string, with values 1 to 7.
     */
    public int section = 1;
    /**
     * Identifies the device; equals compares only this field, and it stays 0 for headers.
     */
    public int code;
    public int imageRes;
    public int textRes;

    /**
     * Leaves category at 0, so an entry built this way renders as a header unless its fields are
     * set afterwards.
     */
    public TabBean() {
    }

    /**
     * Runs the lookup right away; a code with no matching case leaves category 0 and both
     * resources 0, so the adapter would treat the entry as a header.
     */
    public TabBean(int code) {
        this.code = code;
        initFromCode(code);
    }

    /**
     * Builds a header when category is 0; code stays 0, so all headers compare equal to each
     * other.
     */
    public TabBean(int category, int section) {
        this.category = category;
        this.section = section;
    }

    /**
     * Sets category from the code's group: codes 1–15 fall into categories 1 to 5, codes 101 and
     * 102 into 6, and codes 201 and 202 into 7. Several codes share one image (both 1 and 2 use
     * the same drawable) and differ only in their text. Codes without a case change nothing.
     */
    public void initFromCode(int code) {
        switch (code) {
            case 1:
                category = 1;
                imageRes = R.drawable.icon_material_x3;
                textRes = R.string.add_manual_router_x3p;
                break;
            case 2:
                category = 1;
                imageRes = R.drawable.icon_material_x3;
                textRes = R.string.add_manual_router_x3;
                break;
            case 3:
                category = 2;
                imageRes = R.drawable.icon_material_h100;
                textRes = R.string.add_manual_router_h100;
                break;
            case 4:
                category = 2;
                imageRes = R.drawable.icon_material_h200;
                textRes = R.string.add_manual_router_h200;
                break;
            case 5:
                category = 2;
                imageRes = R.drawable.icon_material_h200;
                textRes = R.string.add_manual_router_h200ei;
                break;
            case 6:
                category = 3;
                imageRes = R.drawable.icon_material_r300g;
                textRes = R.string.add_manual_router_r300g;
                break;
            case 7:
                category = 3;
                imageRes = R.drawable.icon_material_r200;
                textRes = R.string.add_manual_router_r200g;
                break;
            case 8:
                category = 3;
                imageRes = R.drawable.icon_material_r200;
                textRes = R.string.add_manual_router_r200;
                break;
            case 9:
                category = 3;
                imageRes = R.drawable.icon_material_r2pprog;
                textRes = R.string.add_manual_router_r2pprog;
                break;
            case 10:
                category = 3;
                imageRes = R.drawable.icon_material_r2p;
                textRes = R.string.add_manual_router_r2plus;
                break;
            case 11:
                category = 3;
                imageRes = R.drawable.icon_material_r2p;
                textRes = R.string.add_manual_router_r160;
                break;
            case 12:
                category = 4;
                imageRes = R.drawable.icon_material_b5;
                textRes = R.string.add_manual_router_b5;
                break;
            case 13:
                category = 4;
                imageRes = R.drawable.icon_material_b3;
                textRes = R.string.add_manual_router_b3;
                break;
            case 14:
                category = 4;
                imageRes = R.drawable.icon_material_b1;
                textRes = R.string.add_manual_router_b1;
                break;
            case 15:
                category = 5;
                imageRes = R.drawable.icon_material_f1;
                textRes = R.string.add_manual_router_f1;
                break;
            case 101: //K200
                category = 6;
                imageRes = R.drawable.icon_material_k200;
                textRes = R.string.add_manual_lock_k200;
                break;
            case 102: //K300
                category = 6;
                imageRes = R.drawable.icon_material_k300w;
                textRes = R.string.add_manual_lock_k300;
                break;
            case 201:
                category = 7;
                imageRes = R.drawable.icon_material_curtain;
                textRes = R.string.add_manual_curtain_br2;
                break;
            case 202:
                category = 7;
                imageRes = R.drawable.icon_material_curtain;
                textRes = R.string.add_manual_curtain_201;
                break;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof TabBean)) return false;
        if (this == obj) return true;
        TabBean item = (TabBean) obj;
        if (code == item.code) return true;
        return false;
    }
}
