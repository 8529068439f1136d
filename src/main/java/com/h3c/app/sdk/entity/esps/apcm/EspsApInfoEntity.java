/*
 * Details of one AP. It has the same fields as an EspsAPListEntity.ApInfo entry plus supportSearch
 * and supportRestory, so code that copies between the two has to handle those two fields
 * separately.
 */
package com.h3c.app.sdk.entity.esps.apcm;

/**
 * 获取单个AP信息
 */

public class EspsApInfoEntity {
    public String sn;
    public String ip;
    public String mac;
    public String status;
    public String type;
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
    public String supportSearch;
    public String supportRestory;
}
