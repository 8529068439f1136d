/*
 * The response to a property report or property delivery is an id plus a result holding a code, a
 * message and an IOTData. The data carries both a reported part and a desired part, each with its
 * own event time.
 */
package com.h3c.app.sdk.entity.esps;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 属性上报或属性下发协议返回格式
 */

public class EspsIotResponse extends CallResultEntity {
    public Result result;
    public int id;

    public static class Result {
        public int code;
        public String message;
        public IOTData data;

        public static class IOTData {
            public ReportedData reported;
            public DesiredData desired;
            public String serviceId;
            /**
             * Typed as Object, so it keeps whatever type the parser produces for this value.
             */
            public Object version;

            public static class ReportedData { // 设备上报状态
                public String eventTime;
                /**
                 * Left as Object; a reader has to cast or convert it before it can use the
                 * properties.
                 */
                public Object properties;
            }

            public static class DesiredData { // 云端下发指令
                public String eventTime;
                public Object properties;
            }
        }
    }

}
