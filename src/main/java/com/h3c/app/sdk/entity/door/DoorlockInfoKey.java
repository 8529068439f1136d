/*
 * Holds one key record from a lock: a record id plus key id, level and type as plain integers.
 * Only id decides identity, because equals compares id alone and hashCode is built from id.
 * Records that share an id but differ in their key fields are therefore treated as the same entry
 * in sets and map keys.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

public class DoorlockInfoKey extends CallResultEntity {

    private int id;
    private int keyLevel;
    private int keyType;
    private int keyId;

    @Override
    protected Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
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
        // Requires the exact same class, so a subclass instance with an equal id is still unequal.
        if (DoorlockInfoKey.class != obj.getClass()) {
            return false;
        }
        DoorlockInfoKey other = (DoorlockInfoKey) obj;
        if (id != other.id) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getKeyId() {
        return keyId;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getKeyLevel() {
        return keyLevel;
    }

    /**
     * 
     * 功能描述：返回
     * 
     * @return int
     * 
     */
    public int getKeyType() {
        return keyType;
    }

    /**
     * The hash is 31 + id. An id of 7 gives 38.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + id;
        return result;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param id
     *            void
     * 
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param keyId
     *            void
     * 
     */
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param keyLevel
     *            void
     * 
     */
    public void setKeyLevel(int keyLevel) {
        this.keyLevel = keyLevel;
    }

    /**
     * 
     * 功能描述：赋值
     * 
     * @param keyType
     *            void
     * 
     */
    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

}
