/*
 * Holds per-band radio settings (transmit power level, channel and whether the name is hidden)
 * together with a channel warning code and a flag for online mesh child routers. The 2.4G and 5G
 * values sit in paired fields, and RadioCtrlEnum names the power levels by their codes.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiSignalEntity extends CloneObject {

    /**
     * A new entity holds 0 in every field; for channelCtrl that is the automatic setting, while
     * for radioCtrl and hideStatus it matches none of the listed codes.
     */
    int radioCtrl;         // 发射功率 WEB中： 1:100%  2：75%  3：50%  4：25%
    int radioCtrl5G;
    int channelCtrl;       // '0'：自动（默认） 其他 ：指定信道：1~13
    int channelCtrl5G;
    int hideStatus;        // 隐藏无线名称状态： 1：广播   2：隐藏
    int hideStatus5G;
    /**
     * Unlike the other fields these two are public, so they can be changed directly as well as
     * through their setters.
     */
    public int chanWrnMsg;      // 自动，信道告警:  1：误码率高，2:噪声过高，3：碰撞过多，4：手动，信道告警！
    public int meshChildRouteOnline;      // 0：无子路由在线   1：有子路由在线

    public int getChanWrnMsg() {
        return chanWrnMsg;
    }

    public int getChannelCtrl() {
        return channelCtrl;
    }

    public int getChannelCtrl5G() {
        return channelCtrl5G;
    }

    public int getHideStatus() {
        return hideStatus;
    }

    public int getHideStatus5G() {
        return hideStatus5G;
    }

    public int getMeshChildRouteOnline() {
        return meshChildRouteOnline;
    }

    public int getRadioCtrl() {
        return radioCtrl;
    }

    public int getRadioCtrl5G() {
        return radioCtrl5G;
    }

    public void setChanWrnMsg(int chanWrnMsg) {
        this.chanWrnMsg = chanWrnMsg;
    }

    public void setChannelCtrl(int channelCtrl) {
        this.channelCtrl = channelCtrl;
    }

    public void setChannelCtrl5G(int channelCtrl5G) {
        this.channelCtrl5G = channelCtrl5G;
    }

    public void setHideStatus(int hideStatus) {
        this.hideStatus = hideStatus;
    }

    public void setHideStatus5G(int hideStatus5G) {
        this.hideStatus5G = hideStatus5G;
    }

    public void setMeshChildRouteOnline(int meshChildRouteOnline) {
        this.meshChildRouteOnline = meshChildRouteOnline;
    }

    public void setRadioCtrl(int radioCtrl) {
        this.radioCtrl = radioCtrl;
    }

    public void setRadioCtrl5G(int radioCtrl5G) {
        this.radioCtrl5G = radioCtrl5G;
    }

    @Override
    public RouterWifiSignalEntity clone() {
        // Copies all eight fields by hand into a new instance instead of using the superclass
        // clone; a field added later must be copied here, or the copy will hold its default value.
        RouterWifiSignalEntity entity = new RouterWifiSignalEntity();
        entity.radioCtrl = this.radioCtrl;
        entity.radioCtrl5G = this.radioCtrl5G;
        entity.channelCtrl = this.channelCtrl;
        entity.channelCtrl5G = this.channelCtrl5G;
        entity.hideStatus = this.hideStatus;
        entity.hideStatus5G = this.hideStatus5G;
        entity.chanWrnMsg = this.chanWrnMsg;
        entity.meshChildRouteOnline = this.meshChildRouteOnline;
        return entity;
    }

    /**
     * The index runs opposite to power: TADIO_HHIGH is 1 for 100% and TADIO_LOWWER is 4 for 25%,
     * so a larger radioCtrl means lower power, e.g. radioCtrl 3 is TADIO_NOMAL at 50%.
     */
    public enum RadioCtrlEnum {
        TADIO_LOWWER("25%", 4),
        TADIO_NOMAL("50%", 3),
        TADIO_HIGH("75%", 2),
        TADIO_HHIGH("100%", 1);

        private String name;
        private int index;

        RadioCtrlEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }

}
