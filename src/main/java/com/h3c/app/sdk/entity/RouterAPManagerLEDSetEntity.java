/*
 * Request naming one AP by serial and the LED mode to apply to it; the nested enum supplies the
 * int codes that ledStatus takes.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP信号灯设置
 **/
public class RouterAPManagerLEDSetEntity  extends CloneObject {
    String apSn;//AP序列号
    int ledStatus;//LED灯效 1|关闭；2|打开；3|查找模式

    /**
     * Builds a new instance and copies both fields by hand instead of calling CloneObject.clone,
     * so any field added later must also be copied here.
     */
    @Override
    protected Object clone() {
        RouterAPManagerLEDSetEntity entity = new RouterAPManagerLEDSetEntity();
        entity.apSn = this.apSn;
        entity.ledStatus = this.ledStatus;

        return entity;
    }


    public String getApSn() {
        return apSn;
    }

    public int getLedStatus() {
        return ledStatus;
    }

    public void setApSn(String apSn) {
        this.apSn = apSn;
    }

    public void setLedStatus(int ledStatus) {
        this.ledStatus = ledStatus;
    }



    /**
     * Use getIndex, not ordinal, for ledStatus: SEARCH.getIndex() is 3 while SEARCH.ordinal() is
     * 2.
     */
    public enum statusTypeEnum{
        CLOES("关",1),//关
        OPEN("开",2),//开
        SEARCH("查找模式", 3);//查找模式
        private String name;
        private int index;
        private statusTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }
        public int getIndex() {return index;};
        public String getName() {return name;};
    }
}
