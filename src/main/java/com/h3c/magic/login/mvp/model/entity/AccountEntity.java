/*
 * Holds one account record as five strings. Identity rests only on userSystemId and userName:
 * imgName, name and bindId are carried along but ignored by equals and hashCode. Two records that
 * differ only in those three fields therefore act as the same key in a HashSet or HashMap. It
 * implements Serializable, so it can be passed whole through Java serialization.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class AccountEntity implements Serializable {
    String userSystemId;
    String imgName;
    String userName;
    String name;
    String bindId;

    public AccountEntity() {
    }

    /**
     * Leaves imgName, name and bindId null, which is enough for a lookup key because only these
     * two fields take part in equality.
     */
    public AccountEntity(String userSystemId, String userName) {
        this.userSystemId = userSystemId;
        this.userName = userName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals an AccountEntity.
        if (obj == null || AccountEntity.class != obj.getClass())
            return false;
        AccountEntity entity = (AccountEntity) obj;
        // Both fields must be non-null on this instance; the other object's fields go to
        // String.equals, which returns false for null.
        return userSystemId.equals(entity.userSystemId) && userName.equals(entity.userName);
    }

    public String getBindId() {
        return bindId;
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
        // Mirrors equals by combining the same two fields as 31*h(userSystemId)+h(userName), so
        // equal records hash alike; changing the equality fields means changing both methods.
        return userSystemId.hashCode() * 31 + userName.hashCode();
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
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

    public AccountEntity(String userSystemId, String imgName, String userName, String name, String bindId) {
        this.userSystemId = userSystemId;
        this.imgName = imgName;
        this.userName = userName;
        this.name = name;
        this.bindId = bindId;
    }
}
