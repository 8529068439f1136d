package com.h3c.app.sdk.msg;

/**
 * The Class ReceivePushMsgEntity.
 */
public class ReceivePushMsgEntity extends ReceivedMessageBase {

    /** 网关sn */
    private String gwSn;
    /** 消息 */
    private String message;

    /**
     * Gets the gw sn.
     *
     * @return the gwSn
     */
    public String getGwSn() {
        // Serial number of the gateway. Messages with an empty value are dropped, and it keys the
        // local-connection check.
        return gwSn;
    }

    /**
     * Sets the gw sn.
     *
     * @param gwSn the gwSn to set
     */
    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    /**
     * Gets the message.
     *
     * @return the message
     */
    public String getMessage() {
        // Raw push body, parsed again by DeviceUtils to find the forward type and lists.
        return message;
    }

    /**
     * Sets the message.
     *
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
