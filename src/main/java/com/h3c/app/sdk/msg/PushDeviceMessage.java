/*
 * Push message pairing gwSn and its push type with the list of devices it concerns; the group
 * counterpart is PushGroupMessage.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.entity.DeviceEntity;

import java.util.List;

public class PushDeviceMessage extends PushMessageBase {
    public List<DeviceEntity> appliances;

    public PushDeviceMessage(String gwSn, ReceiveMsgTypeEnum msgPushType, List<DeviceEntity> appliances) {
        this.gwSn = gwSn;
        this.msgPushType = msgPushType;
        this.appliances = appliances;
    }
}
