/*
 * Stores one user's feature ordering for one gateway: an access token, a gateway serial, a
 * comma-separated list of function ids and an update time, plus a numeric id. It extends
 * CallResultEntity, and clone relies on the inherited clone. equals matches two records on
 * accessToken and gwSn alone, so funcIdOrder, updateTime and id do not affect identity.
 */
package com.h3c.magic.login.mvp.model.entity;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * @ClassName: DeviceFunctionOrderEntity
 * @Description: 设备功能排序
 */
public class DeviceFunctionOrderEntity extends CallResultEntity {

    /**
     * Starts at 0 and changes only through setId, since neither constructor assigns it.
     */
    private long id = 0;
    // 当前登录成功的用户唯一码 --- 用户表唯一id
    private String accessToken;
    // 当前登录成功的用户绑定指定网关唯一码
    private String gwSn;
    // 功能id排序顺序， 例如： 1，3，5，10，13
    private String funcIdOrder;
    // 更新时间。
    private String updateTime;

    public DeviceFunctionOrderEntity() {
    }

    /**
     * Fills the four descriptive fields and leaves id at 0.
     */
    public DeviceFunctionOrderEntity(String accessToken, String gwSn, String funcIdOrder, String updateTime) {
        this.accessToken = accessToken;
        this.gwSn = gwSn;
        this.funcIdOrder = funcIdOrder;
        this.updateTime = updateTime;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(DeviceFunctionOrderEntity.class + " clone exception!");
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (DeviceFunctionOrderEntity.class != obj.getClass()) {
            return false;
        }
        DeviceFunctionOrderEntity other = (DeviceFunctionOrderEntity) obj;
        // accessToken must be set on this instance before comparing; a null other.accessToken just
        // yields false.
        if (!accessToken.equals(other.accessToken)) {
            return false;
        }
        if (!gwSn.equals(other.gwSn)) {
            return false;
        }
        return true;
    }

    /**
     * The annotation is a static hint only; the field stays null until the four-argument
     * constructor or setAccessToken fills it.
     */
    public @NonNull
    String getAccessToken() {
        return accessToken;
    }

    public String getFuncIdOrder() {
        return funcIdOrder;
    }

    public @NonNull
    String getGwSn() {
        return gwSn;
    }

    public long getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccessToken(@NonNull String accessToken) {
        this.accessToken = accessToken;
    }

    public void setFuncIdOrder(String funcIdOrder) {
        this.funcIdOrder = funcIdOrder;
    }

    public void setGwSn(@NonNull String gwSn) {
        this.gwSn = gwSn;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
