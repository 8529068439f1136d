/*
 * The result of an AP list query: a list of ApInfo entries. Each entry has the fields of
 * EspsApInfoEntity except supportSearch and supportRestory, so the two types map field by field
 * but cannot be assigned to each other.
 */
package com.h3c.app.sdk.entity.esps.apcm;

import java.util.List;

/**
 * 获取AP列表
 */

public class EspsAPListEntity {
    public List<ApInfo> list;

    public static class ApInfo {
        public String sn;
        public String ip;
        public String mac;
        public String status;
        public String type;
        /**
         * Per-band values come in pairs: the field with a 5g suffix belongs to the 5G radio, and
         * the field without it to the other radio.
         */
        public int channel5g;
        public int channel;
        public String version;
        public String hostname;
        public String remark;
        public int channel5gUtil;
        public int channelUtil;
        public String support5g;
        public String duplex;
        public String negrate;
        public int clientNum;
        public int channel5gScore;
        public int channelScore;
        public String ledStatus;
        public String template;
        public String fault;
    }
}
