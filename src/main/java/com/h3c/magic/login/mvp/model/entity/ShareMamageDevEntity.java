/*
 * Represents a shared device as its managing side sees it, adding a count of bound users and a
 * background type to the base fields; equality comes from the base class.
 */
package com.h3c.magic.login.mvp.model.entity;

public class ShareMamageDevEntity extends ShareDevBasEntity {

    private int bindCount;  //绑定用户数量
    /**
     * Has a setter but no getter in this class, so it is read through the public field.
     */
    public int backgroundType; //背景类型 0心情 1工作 2居家 3娱乐 4情侣 5客卧
    public int getBindCount() {
        return bindCount;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

}
