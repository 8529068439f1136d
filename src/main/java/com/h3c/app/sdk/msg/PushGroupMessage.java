/*
 * Like PushDeviceMessage, but carries a list of device groups alongside gwSn and the push type.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.entity.group.DeviceGroup;

import java.util.List;

public class PushGroupMessage extends PushMessageBase {
    public List<DeviceGroup> groups;

    public PushGroupMessage(String gwSn, ReceiveMsgTypeEnum msgPushType, List<DeviceGroup> groups) {
        this.gwSn = gwSn;
        this.msgPushType = msgPushType;
        this.groups = groups;
    }
}
