/*
 * Holds a gateway's interface capability as one availability flag and four capability words, all
 * ints with plain accessors. The flag tells a reader whether the four words carry real values. The
 * class keeps no link between them: each setter stores its value on its own, so a reader must
 * check getInterfaceAvailableBits before trusting the words.
 */
package com.h3c.app.sdk.entity;

/***
 * 网关的接口能力
 */
public class GwInterfaceCapability {
    /***
     * 智联数据可用标志
     * （][0表示不可用；1表示该路由能力字段，智联接口可用]），此字段为智联接口能力是否可用，即智联接口能力字段是否传有效值。当此字段为0的时候，所有其他智联接口能力字段为0，默认不可用
     */
    private  int  InterfaceAvailableBits;
    /***
     *   智联接口能力字段01，智联数据可用时，有效
     */
    private  int  InterfaceCapability01;

    /***
     *   智联接口能力字段02，智联数据可用时，有效
     */
    private  int  InterfaceCapability02;

    /***
     *   智联接口能力字段03，智联数据可用时，有效
     */
    private  int  InterfaceCapability03;

    /***
     *   智联接口能力字段04，智联数据可用时，有效
     */
    private  int  InterfaceCapability04;

    /**
     * When this is 0, treat the four capability words as unset regardless of what they contain.
     */
    public int getInterfaceAvailableBits() {
        return InterfaceAvailableBits;
    }

    /**
     * Meaningful only when the availability flag is nonzero; on a fresh object both are 0.
     */
    public int getInterfaceCapability01() {
        return InterfaceCapability01;
    }

    public int getInterfaceCapability02() {
        return InterfaceCapability02;
    }

    public int getInterfaceCapability03() {
        return InterfaceCapability03;
    }

    public int getInterfaceCapability04() {
        return InterfaceCapability04;
    }

    /**
     * Setting the flag does not clear or check the four words; callers must keep them consistent.
     */
    public void setInterfaceAvailableBits(int interfaceAvailableBits) {
        InterfaceAvailableBits = interfaceAvailableBits;
    }

    public void setInterfaceCapability01(int interfaceCapability01) {
        InterfaceCapability01 = interfaceCapability01;
    }

    public void setInterfaceCapability02(int interfaceCapability02) {
        InterfaceCapability02 = interfaceCapability02;
    }

    public void setInterfaceCapability03(int interfaceCapability03) {
        InterfaceCapability03 = interfaceCapability03;
    }

    public void setInterfaceCapability04(int interfaceCapability04) {
        InterfaceCapability04 = interfaceCapability04;
    }
}
