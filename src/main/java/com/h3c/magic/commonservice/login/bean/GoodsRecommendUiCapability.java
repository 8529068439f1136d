package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 商品推荐UI能力点; each field holds the router capability codes of one function,
 * several codes joined by "|".
 */
public class GoodsRecommendUiCapability {

    public String wifiRouterCodes;

    public String optimizeRouterCodes;

    public String ledTimingRouterCodes;

    public String gboostRouterCodes;

    public String smartBandRouterCodes;

    public String hyfiRouterCodes;

    public String gboostChinaRouterCodes;

    public String gboostUURouterCodes;

    public String timingRouterCodes;
}
