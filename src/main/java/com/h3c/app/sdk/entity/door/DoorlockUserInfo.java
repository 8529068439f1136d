/*
 * Door-lock user record with a read-only id, user id and name. keyIds is the only settable field,
 * held as one comma-separated string such as "3,7" rather than as a list.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 门锁用户，keyIds 为逗号分隔的密钥id
 */
public class DoorlockUserInfo extends CallResultEntity {

    private int id;
    private int userId;
    private String userName;
    private String keyIds;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getKeyIds() {
        return keyIds;
    }

    public void setKeyIds(String keyIds) {
        this.keyIds = keyIds;
    }
}
