package com.h3c.app.sdk.entity.router;

import com.h3c.app.sdk.entity.CloneObject;

/**
 * The class wraps one int flag, which is 0 until setPasswordNoticeFlag runs. No values are checked
 * here.
 */
public class PasswordSyncFlag extends CloneObject{
    private int passwordNoticeFlag;

    /**
     * 获取 passwordNoticeFlag
     * 
     * @return the passwordNoticeFlag
     */
    public int getPasswordNoticeFlag() {
        return passwordNoticeFlag;
    }

    /**
     * 设定 passwordNoticeFlag 
     * 
     * @param passwordNoticeFlag the passwordNoticeFlag to set
     */
    public void setPasswordNoticeFlag(int passwordNoticeFlag) {
        this.passwordNoticeFlag = passwordNoticeFlag;
    }

    
}
