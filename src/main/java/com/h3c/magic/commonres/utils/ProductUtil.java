/*
 * Maps a device's numeric type and subtype strings to a product enum and to drawable ids for the
 * router icon. Both icon methods parse type to an integer and switch on it to choose the family.
 * They use the product enum only to pick variant icons for families 1 and 2. A type that cannot be
 * parsed, or that falls outside 1 to 6, keeps the default icon.
 */
package com.h3c.magic.commonres.utils;

import android.text.TextUtils;

import com.h3c.magic.commonres.R;

/**
 * 设备工具类
 */
public class ProductUtil {

    /**
     * The parameters take subType first, but type is passed first to
     * ProductionType.getProductionType. A null or non-numeric string makes parseInt throw
     * NumberFormatException, which gives PDT_TYPE_NULL.
     */
    public static ProductionType getProductionType(String subType, String type) {
        ProductionType pdType = ProductionType.PDT_TYPE_NULL;
        try{
            pdType = ProductionType.getProductionType(Integer.parseInt(type),Integer.parseInt(subType));
        }catch (NumberFormatException e){
            return pdType;
        }
        return pdType;
    }

    public static int getRouterIconRes(String subType, String type) {
        int resId = R.drawable.selector_router;
        // If either string is null or empty, the plain default is returned before any parsing.
        if(TextUtils.isEmpty(subType) || TextUtils.isEmpty(type))
            return resId;
        int deviceType = 0;
        try {
            deviceType = Integer.parseInt(type);
        } catch (NumberFormatException e){
        }
        ProductionType pdType = getProductionType(subType, type);
        // Example: type "2" with a subtype that resolves to PDT_TYPE_B5 gives selector_router_b5,
        // type "2" with any other subtype gives selector_router_b, and type "7" keeps the default.
        switch (deviceType) {
            case 1:
                if(pdType == ProductionType.PDT_TYPE_M1_HD || pdType == ProductionType.PDT_TYPE_M1){
                    resId =  R.drawable.selector_router_m1;
                } else {
                    resId =  R.drawable.selector_router_m;
                }
                break;
            case 2:
                if(pdType == ProductionType.PDT_TYPE_B5)
                    resId =  R.drawable.selector_router_b5;
                else
                    resId =  R.drawable.selector_router_b;
                break;
            case 3:
                resId =  R.drawable.selector_router_f;
                break;
            case 4:
                resId =  R.drawable.selector_router_r;
                break;
            case 5:
                resId =  R.drawable.selector_router_h;
                break;
            case 6:
                resId =  R.drawable.selector_router_x3;
                break;
        }
        return resId;
    }

    /**
     * There is no empty check here, but an empty or null type still fails to parse, leaves
     * deviceType at 0 and returns dev_router_white. The family mapping matches getRouterIconRes.
     */
    public static int getDevRouterIconRes(String subType, String type) {
        int resId = R.drawable.dev_router_white;
        int deviceType = 0;
        try {
            deviceType = Integer.parseInt(type);
        } catch (NumberFormatException e){
        }
        ProductionType pdType = getProductionType(subType, type);
        switch (deviceType) {
            case 1:
                if(pdType == ProductionType.PDT_TYPE_M1_HD || pdType == ProductionType.PDT_TYPE_M1){
                    resId =  R.drawable.dev_router_white_m1;
                } else {
                    resId =  R.drawable.dev_router_white_m;
                }
                break;
            case 2:
                if(pdType == ProductionType.PDT_TYPE_B5)
                    resId =  R.drawable.dev_router_white_b5;
                else
                    resId =  R.drawable.dev_router_white_b;
                break;
            case 3:
                resId =  R.drawable.dev_router_white_f;
                break;
            case 4:
                resId =  R.drawable.dev_router_white_r;
                break;
            case 5:
                resId =  R.drawable.dev_router_white_h;
                break;
            case 6:
                resId =  R.drawable.dev_router_white_x3;
                break;
        }
        return resId;
    }
}
