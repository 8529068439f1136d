/*
 * Describes one remote key: its number, state, read-code guide pointer and name. It extends no
 * base class and copies itself through its own clone.
 */
package com.h3c.app.sdk.entity.infrared;

public class KeyInfo {
    /*
     * 按键编号
     */
    private int Id;
    /*
     * 按键状态
     */
    private int St;
    /*
     * 读码向导指针
     */
    private int Cd;
    /*
     * 按键名称
     */
    private String Nm;

    public int getCd() {
        return Cd;
    }

    public int getId() {
        return Id;
    }

    public String getNm() {
        return Nm;
    }

    public int getSt() {
        return St;
    }

    public void setCd(int cd) {
        Cd = cd;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNm(String nm) {
        Nm = nm;
    }

    public void setSt(int st) {
        St = st;
    }

    /**
     * Builds a new instance and copies the three ints. The name is shared by reference and stays
     * null on the copy when it is null here.
     */
    @Override
    protected KeyInfo clone() {
        KeyInfo mac = new KeyInfo();
        mac.Id = this.Id;
        mac.St = this.St;
        mac.Cd = this.Cd;
        if (this.Nm != null) {
            mac.Nm = this.Nm;
        }
        return mac;
    }
}
