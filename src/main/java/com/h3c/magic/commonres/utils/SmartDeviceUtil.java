/*
 * Static helpers for smart devices: map an SDK device-type index to a DeviceTypeEnum and from it
 * pick an icon, a name or a switch version, check "id&mac" device codes by field length, and read
 * or write per-channel state and names on an ISwitchEntity. getDeviceTypeEnum is the lookup shared
 * by getSmartDeviceIcon and getSwitchVersionType, and the version from getSwitchVersionType is
 * what getSmartDeviceIcon expects as its second argument.
 */
package com.h3c.magic.commonres.utils;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.entity.ISwitchEntity;
import com.h3c.magic.commonres.R;

public class SmartDeviceUtil {
    // 设备编码中包含这些型号编码的开关为版本二
    public static String[] switchModelCodes = new String[] {
            "9801A1S7",
            "9801A1YC",
    };

    /**
     * 根据设备类型和开关版本获取图标资源
     * @param deviceType
     * @param switchVersionType
     * @return
     */
    public static int getSmartDeviceIcon(int deviceType, int switchVersionType) {

        // Kept for any type but ISWITCH or CURTAIN, including UNKNOW_DEVICE from an unmatched
        // index.
        int icon = R.drawable.selector_smartdev_default_26;
        DeviceTypeEnum deviceTypeEnum = getDeviceTypeEnum(deviceType);
        switch (deviceTypeEnum) {
            case ISWITCH:
                if (switchVersionType == 2) {
                    icon = R.drawable.selector_smartdev_switch2_26;
                } else {
                    icon = R.drawable.selector_smartdev_switch1_26;
                }
                break;
            case CURTAIN:
                icon = R.drawable.selector_smartdev_curtain_26;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * Valid only when the first '&'-separated field has exactly 20 characters and the second
     * exactly 12; null or empty codes are rejected before splitting.
     */
    public static boolean isValidSmartDeviceCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        String deviceId = getDeviceIdFromCode(code);
        String checkMac = getMacFromCode(code);

        return isValidDeviceId(deviceId) && isValidMac(checkMac);
    }

    /**
     * 判断是否是有效的IOT设备ID
     * @param deviceId
     * @return
     */
    public static boolean isValidDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        return deviceId.length() == 20;
    }

    /**
     * Returns the second '&'-separated field if it has 12 characters, else an empty string; code
     * must be non-null.
     */
    public static String getMacFromCode(String code) {
        String[] str = code.split("&");
        if (str.length < 2) {
            return "";
        }

        String macStr = str[1];
        if (isValidMac(macStr)) {
            return macStr;
        } else {
            return "";
        }
    }

    /**
     * Returns the first '&'-separated field if it has 20 characters, else an empty string; with no
     * '&' that field is the whole code.
     */
    public static String getDeviceIdFromCode(String code) {
        String[] str = code.split("&");
        String deviceId = str[0];
        if (isValidDeviceId(deviceId)) {
            return deviceId;
        } else {
            return "";
        }
    }

    public static boolean isValidMac(String macStr) {
        if (TextUtils.isEmpty(macStr)) {
            return false;
        }
        return macStr.length() == 12;
    }

    /**
     * 根据类型获取名称
     *
     * @param type
     * @return
     */

    public static String getDeviceTypeName(int type) {
        // Zero yields an empty name without a scan, as does an index that no DeviceTypeEnum
        // matches.
        if (type == 0) {
            return "";
        }
        for (DeviceTypeEnum dtp : DeviceTypeEnum.values()) {
            if (dtp.getIndex() == type) {
                return dtp.getName();
            }
        }
        return "";
    }

    /**
     * 0 非开关设备，1 或 2 为开关版本
     * @param dType
     * @param devCode
     * @return
     */
    public static int getSwitchVersionType(int dType, String devCode){
        DeviceTypeEnum deviceTypeEnum = getDeviceTypeEnum(dType);
        switch (deviceTypeEnum) {
            case ISWITCH:
                // Characters 2 through 9 of the code are the model code checked against
                // switchModelCodes; null, empty or codes of 10 characters or fewer give version 1.
                if(devCode!= null && !"".equals(devCode) && devCode.length() > 10){
                    for(String s : switchModelCodes){
                        if(s.equals(devCode.substring(2,10))){
                            return 2;
                        }
                    }
                }
                return 1;
            default:
                return 0;
        }
    }

    public static DeviceTypeEnum getDeviceTypeEnum(int deviceType) {
        // Unmatched indexes give UNKNOW_DEVICE, so the switch statements on the result never see
        // null.
        DeviceTypeEnum deviceTypeEnum = DeviceTypeEnum.UNKNOW_DEVICE;
        for (DeviceTypeEnum enumt : DeviceTypeEnum.values()) {
            if (enumt.getIndex() == deviceType) {
                deviceTypeEnum = enumt;
                break;
            }
        }
        return deviceTypeEnum;
    }

    /**
     * @param entity     开关对象
     * @param statusEnum 改变的状态
     * @param switchNum  开关序号
     * @param changed    是否设置使能位
     * @desc 修改开关在entity里的状态值
     */
    public static void setSwitchStatus(ISwitchEntity entity, int switchNum, ISwitchEntity.StatusEnum statusEnum, boolean changed) {
        // Null entities or changer lists and channel numbers past the list end are ignored. When
        // changed is false the set mask becomes only this channel's bit, e.g. switchNum 2 gives 1
        // << 2 = 4; when true the mask is left as it is.
        if (entity != null && entity.getChangers() != null && (switchNum < entity.getChangers().size())) {
            if(!changed) entity.setCurSetNum(1 << switchNum);
            ISwitchEntity.SwitchAttributes switchAttributes = (ISwitchEntity.SwitchAttributes) entity.getChangers().get(switchNum);
            switchAttributes.setStatus(statusEnum.getIndex());
        }
    }

    public static void setSwitchName(ISwitchEntity entity, int switchNum, String switchName) {
        if (entity != null && entity.getChangers() != null && (switchNum < entity.getChangers().size())) {
            entity.setSwitchNamebyAppType(switchNum, switchName);
        }
    }
    /**
     * 获取显示的开关名字
     *
     * @param prefix 智能开关前缀
     * @param entity 开关实体
     * @return
     */
    public static String getSwitchDisplayName(String prefix, ISwitchEntity entity) {
        String switchName = prefix;
        if (entity != null && entity.getChangers() != null) {
            // One channel shows its own name, or the prefix if that is empty; several channels are
            // listed inside the label literal, each empty name replaced by the prefix.
            if (entity.getChangers().size() == 1) {
                switchName = TextUtils.isEmpty(entity.getSwitchNamebyIndex(0)) ? switchName : entity.getSwitchNamebyIndex(0);
            } else {
                StringBuffer names = new StringBuffer();
                names.append("智能开关(");
                for (int i = 0; i < entity.getChangers().size(); i++) {
                    String name = entity.getSwitchNamebyIndex(i);
                    name = TextUtils.isEmpty(name) ? switchName : name;
                    names.append(name).append("、");
                }
                // Cuts the separator the loop leaves after the last name, so channels A and B end
                // as '(A、B)' rather than '(A、B、)'.
                names = new StringBuffer(names.toString().substring(0, names.length() - 1));
                names.append(")");
                switchName = names.toString();
            }
        }
        return switchName;
    }
}
