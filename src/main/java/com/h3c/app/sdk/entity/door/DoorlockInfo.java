/*
 * Groups the parts of a lock's state that arrive in one result: base device info, status, a list
 * of key records and a capability string. It also answers whether a given capability is present.
 * hasCapbility splits the capability string on commas and looks for the enum's index written as a
 * decimal string. main runs that check on a sample list.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

import java.util.Arrays;
import java.util.List;

public class DoorlockInfo extends CallResultEntity {

    private DoorlockInfoBase devInfo;
    private DoorlockInfoStatus lockStatus;
    /**
     * Holds comma-separated decimal codes that match DoorCapabilityEnum indexes, such as "1,29";
     * null means no capability is reported.
     */
    private String capability;// 设备功能集
    private List<DoorlockInfoKey> keyInfo;

    /**
     * 
     * 功能描述：返回
     * 
     * @return String
     * 
     */
    public String getCapability() {
        return capability;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return DoorlockInfoBase
     * 
     */
    public DoorlockInfoBase getDevInfo() {
        return devInfo;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return List<DoorlockInfoKey>
     * 
     */
    public List<DoorlockInfoKey> getKeyInfo() {
        return keyInfo;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return DoorlockInfoStatus
     * 
     */
    public DoorlockInfoStatus getLockStatus() {
        return lockStatus;
    }

    /**
     * 
     * 功能描述：判断门锁是否有指定的功能
     * 
     * @return boolean
     */
    public boolean hasCapbility(DoorCapabilityEnum doorCapabilityEnum) {
        // A null string returns false. An empty string passes this guard, because splitting ""
        // yields one empty entry, and then fails the lookup below.
        if (capability == null || capability.split(",") == null
                || capability.split(",").length <= 0) {
            return false;
        }
        String[] capbilityArray = capability.split(",");
        List<String> capbilityList = Arrays.asList(capbilityArray);

        // The match is exact on the whole entry, with no trimming. For "1,29", ADDKEY ("1") and
        // QUERY_POLICY_LIST ("29") are found but ADD_POLICY ("21") is not, and "1, 29" would miss
        // 29 because of the space.
        return capbilityList.contains(String.valueOf(doorCapabilityEnum.getIndex()));
    }

    public static void main(String[] args) {
        DoorlockInfo info = new DoorlockInfo();
        info.setCapability("1,29");
        System.out.println(info.hasCapbility(DoorCapabilityEnum.ADDKEY));
        System.out.println(info.hasCapbility(DoorCapabilityEnum.ADD_POLICY));
        System.out.println(info.hasCapbility(DoorCapabilityEnum.QUERY_POLICY_LIST));
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param capability
     *            void
     * 
     */
    public void setCapability(String capability) {
        this.capability = capability;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param devInfo
     *            void
     * 
     */
    public void setDevInfo(DoorlockInfoBase devInfo) {
        this.devInfo = devInfo;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param keyInfo
     *            void
     * 
     */
    public void setKeyInfo(List<DoorlockInfoKey> keyInfo) {
        this.keyInfo = keyInfo;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param lockStatus
     *            void
     * 
     */
    public void setLockStatus(DoorlockInfoStatus lockStatus) {
        this.lockStatus = lockStatus;
    }

}
