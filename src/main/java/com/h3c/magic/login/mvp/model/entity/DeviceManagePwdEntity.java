/*
 * Holds a device's management password in two derived forms, AES-encrypted and MD5-hashed,
 * together with a phone code, the device serial and a timestamp in seconds. It is built either by
 * copying an SDK DeviceAuthCodeEntity field by field or from a plain-text password that the
 * constructor transforms. The constructor does not keep the plain text itself. Equality and
 * hashing use devSn and phoneCode.
 */
package com.h3c.magic.login.mvp.model.entity;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.DeviceAuthCodeEntity;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonres.utils.AESUtil;

import java.io.Serializable;

public class DeviceManagePwdEntity implements Serializable {
    private static final long serialVersionUID = 10010L;
    private String phoneCode;
    private String devSn;
    private String devAESPwd;
    private String devMd5Pwd;
    private long time;

    /**
     * Copies the five values as they are, with no encryption or hashing.
     */
    public DeviceManagePwdEntity(DeviceAuthCodeEntity deviceAuthCodeEntity) {
        phoneCode = deviceAuthCodeEntity.phoneCode;
        devSn = deviceAuthCodeEntity.gwSn;
        devAESPwd = deviceAuthCodeEntity.deviceAesCode;
        devMd5Pwd = deviceAuthCodeEntity.deviceMd5Code;
        time = deviceAuthCodeEntity.time;
    }

    public DeviceManagePwdEntity(String phoneCode, String devSn, String devAESPwd) {
        this.phoneCode = phoneCode;
        this.devSn = devSn;
        // A null or empty password yields empty strings for both forms instead of encrypting or
        // hashing.
        if (TextUtils.isEmpty(devAESPwd)) {
            this.devAESPwd = "";
            this.devMd5Pwd = "";
        } else {
            // The AES form comes from AESUtil with a fixed key string. The MD5 form hashes the
            // original plain text, not the encrypted value.
            this.devAESPwd = AESUtil.encrypt(devAESPwd, "AES_KEY_16_BYTES");
            this.devMd5Pwd = CommonUtils.getMd5(devAESPwd);
        }

        // Converts to Unix time in seconds by integer division of milliseconds; for example,
        // 1700000000123 ms becomes 1700000000.
        this.time = System.currentTimeMillis() / 1000;
    }


    public String getDevAESPwd() {
        return devAESPwd;
    }

    public String getDevMd5Pwd() {
        return devMd5Pwd;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || DeviceManagePwdEntity.class != obj.getClass())
            return false;
        DeviceManagePwdEntity entity = (DeviceManagePwdEntity) obj;
        // Both devSn and phoneCode must be non-null on this instance.
        return devSn.equals(entity.devSn)
                && phoneCode.equals(entity.phoneCode);
    }

    @Override
    public int hashCode() {
        // Adds the hashes of the same two fields that equals compares, so equal entities always
        // hash alike.
        return devSn.hashCode() + phoneCode.hashCode();
    }

    public void setDevAESPwd(String devAESPwd) {
        this.devAESPwd = devAESPwd;
    }

    public void setDevMd5Pwd(String devMd5Pwd) {
        this.devMd5Pwd = devMd5Pwd;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
