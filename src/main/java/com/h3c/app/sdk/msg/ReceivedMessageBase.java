/*
 * Common part of received messages, carrying the optType used to dispatch them.
 */
package com.h3c.app.sdk.msg;

/**
 * 接收消息的公共部分，optType 与 ReceiveTypeEnum 的序号比较来分发
 */
public class ReceivedMessageBase {

    public enum ReceiveTypeEnum {
        /**
         * The indexes 0, 2, 12 and 14 are not ordinals, so compare optType with getIndex and never
         * with ordinal(). For example, PUSH_MSG has ordinal 2 but index 12.
         */
        HEART_MSG(0),
        FORWARD_MSG(2),
        PUSH_MSG(12),
        CLOUD_PARSE_WRONG_MSG(14);

        private int index;

        ReceiveTypeEnum(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    private int optType;

    public int getOptType() {
        return optType;
    }
}
