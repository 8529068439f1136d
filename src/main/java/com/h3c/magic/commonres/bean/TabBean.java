/*
 * Describes one entry of a manual-add device list. A type code picks the entry's category, title
 * string and icon, and equality is decided by type alone.
 */
package com.h3c.magic.commonres.bean;

import com.h3c.magic.commonres.R;

public class TabBean {
    public int type;//设备对应类型的常量
    public int position = 101;//对应列表中的item的位置
    public int category = 0;//对应列表的tab的位置
    public int titleRes;
    public int iconRes;

    public TabBean() {
    }

    /**
     * Fills category, title and icon from the type at once. For example, TabBean(302) ends with
     * category 8 and the PL201-D switch title and icon, while position keeps its default.
     */
    public TabBean(int type) {
        this.type = type;
        applyType(type);
    }


    /**
     * Type, titleRes and iconRes stay 0, so a bean built this way carries only list coordinates,
     * and all such beans compare equal to each other.
     */
    public TabBean(int category, int position) {
        this.category = category;
        this.position = position;
    }

    //根据手动配网的type，来配置icon，文字，分类信息
    public void applyType(int type) {
        // Only the six listed codes are mapped. Any other type leaves category, titleRes and
        // iconRes at their current values, which for a fresh bean are 0.
        switch (type) {
            //LOCK_200
            case 101:
                category = 6;
                titleRes = R.string.smartdev_add_manual_lock_k200;
                iconRes = R.drawable.icon_material_k200;
                break;

            //LOCK_K300,
            case 102:
                category = 6;
                titleRes = R.string.smartdev_add_manual_lock_k300;
                iconRes = R.drawable.icon_material_k300w;
                break;

            //CURTAIN_CT201,
            case 201:
                category = 7;
                titleRes = R.string.smartdev_add_manual_curtain_CT201;
                iconRes = R.drawable.icon_material_curtain;
                break;

                //PL201
            case 301:
                category = 8;
                titleRes = R.string.smartdev_add_manual_switch_PL201;
                iconRes = R.drawable.icon_material_switch_pl201;
                break;
                //PL201-D
            case 302:
                category = 8;
                titleRes = R.string.smartdev_add_manual_switch_PL201_D;
                iconRes = R.drawable.icon_material_switch_pl201_d;
                break;
                //PL201-E
            case 303:
                category = 8;
                titleRes = R.string.smartdev_add_manual_switch_PL201_E;
                iconRes = R.drawable.icon_material_switch_pl201_e;
                break;
        }
    }

    @Override
    public boolean equals(Object tb) {
        if (tb == null) {
            return false;
        }
        if (!(tb instanceof TabBean)) {
            return false;
        }
        if (this == tb) {

            return true;
        }
        // Position, category and resources are ignored, so two beans with the same type are equal
        // even when they sit in different list slots.
        if (type == ((TabBean) tb).type) {
            return true;
        } else {
            return false;
        }

    }
}
