/*
 * Represents an account that a device is shared with. It holds the same five string fields as
 * AccountEntity plus an Integer id and a background type. It is equal and hashes by userSystemId
 * and userName only, so id, bindId and backgroundType do not affect identity.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class SharedAccountEntity implements Serializable {

    String userSystemId;
    String imgName;
    String userName;
    String name;
    String bindId;
    /**
     * Not part of equals or hashCode, so two records with different ids but the same user still
     * count as equal.
     */
    Integer id;

    public int backgroundType;// 背景类型 0心情 1工作 2居家 3娱乐 4情侣 5客卧

    public SharedAccountEntity() {
    }


    /**
     * Sets only the two equality fields; the rest stay null or 0.
     */
    public SharedAccountEntity(String userSystemId, String userName) {
        this.userSystemId = userSystemId;
        this.userName = userName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || SharedAccountEntity.class != obj.getClass())
            return false;
        SharedAccountEntity entity = (SharedAccountEntity) obj;
        // Both fields must be non-null on this instance; null fields on the other object just
        // yield false.
        return userSystemId.equals(entity.userSystemId) && userName.equals(entity.userName);
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public String getBindId() {
        return bindId;
    }

    public Integer getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSystemId() {
        return userSystemId;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31*h(userSystemId)+h(userName), kept in step with equals.
        return userSystemId.hashCode() * 31 + userName.hashCode();
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSystemId(String userSystemId) {
        this.userSystemId = userSystemId;
    }
}
