package com.h3c.app.sdk.entity.esps.gboost;

/**
 * <p>Description: [UU加速器信息]</p>
 */
public class EspsUUBoosterEntity {
    /**
     * A single booster, without the name field that list entries carry.
     */
    public String boosterUrl; //梯子地址

    public String status; //梯子状态 (up: 激活; unavailable: 未激活)
}
