/*
 * Holds a gateway's storage capability as one availability flag and four capability words, all
 * ints with getters and setters. The flag states whether the words are valid. The class does not
 * tie them together, so a reader calls getStorageAvailableBits first and ignores the words when it
 * returns 0.
 */
package com.h3c.app.sdk.entity;

/***
 * 网关的存储能力
 */
public class GwStorageCapability {
    /***
     * 智联数据可用标志
     * （][0表示不可用；1表示该存储能力字段，智联能力可用]），此字段为智联能力是否可用，即智联存储能力字段是否传有效值。当此字段为0的时候，所有其他智联产品能力字段为0，默认不可用
     */
    private  int  StorageAvailableBits;
    /***
     *   智联产品能力字段01，智联数据可用时，有效
     */
    private  int  StorageCapability01;

    /***
     *   智联产品能力字段02，智联数据可用时，有效
     */
    private  int  StorageCapability02;

    /***
     *   智联产品能力字段03，智联数据可用时，有效
     */
    private  int  StorageCapability03;

    /***
     *   智联产品能力字段04，智联数据可用时，有效
     */
    private  int  StorageCapability04;

    /**
     * Zero marks the four storage words as not valid, regardless of their stored values.
     */
    public int getStorageAvailableBits() {
        return StorageAvailableBits;
    }

    /**
     * Setting this does not reset or validate the capability words; keeping them consistent is the
     * caller's job.
     */
    public void setStorageAvailableBits(int storageAvailableBits) {
        StorageAvailableBits = storageAvailableBits;
    }

    /**
     * Read this only after the availability flag is found nonzero; both default to 0.
     */
    public int getStorageCapability01() {
        return StorageCapability01;
    }

    public void setStorageCapability01(int storageCapability01) {
        StorageCapability01 = storageCapability01;
    }

    public int getStorageCapability02() {
        return StorageCapability02;
    }

    public void setStorageCapability02(int storageCapability02) {
        StorageCapability02 = storageCapability02;
    }

    public int getStorageCapability03() {
        return StorageCapability03;
    }

    public void setStorageCapability03(int storageCapability03) {
        StorageCapability03 = storageCapability03;
    }

    public int getStorageCapability04() {
        return StorageCapability04;
    }

    public void setStorageCapability04(int storageCapability04) {
        StorageCapability04 = storageCapability04;
    }
}
