/*
 * Builds a GoodsRecommendUiCapability whose fields hold router capability codes for features. The
 * codes are formatted as a prefix digit followed by a zero-padded index, and several are joined by
 * "|". No gateway or cache is consulted, so every call returns the same strings.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import androidx.annotation.IntRange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonservice.login.bean.GoodsRecommendUiCapability;
import com.h3c.magic.commonservice.login.service.GoodsRecommendedUICapService;
import com.h3c.magic.login.component.service.CapabilityUtil;

@Route(path = "/login/servicegoodsRecommendService")
public class GoodsRecommendedUICapServiceImpl implements GoodsRecommendedUICapService {
    @Override
    public void init(Context context) {

    }

    @Override
    public GoodsRecommendUiCapability getGoodsRecommendUiCapability() {
        GoodsRecommendUiCapability goodsRecommendUiCapability = new GoodsRecommendUiCapability();
        StringBuffer routerCodes = new StringBuffer();
        // The four Wi-Fi capabilities are joined in this fixed order, with "|" between them and
        // none at the ends.
        routerCodes.append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL_5G)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE_5G));
        goodsRecommendUiCapability.wifiRouterCodes = routerCodes.toString();
        goodsRecommendUiCapability.optimizeRouterCodes = formatRouterCode(CapabilityUtil.CapabilityRouterEnum.OPTIMIZATION);
        goodsRecommendUiCapability.ledTimingRouterCodes = formatRouterCode(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
        // A new buffer is needed because the earlier one already holds the Wi-Fi codes. The
        // game-boost list is uu, fangyou and China in that order.
        routerCodes = new StringBuffer();
        routerCodes.append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.GBOOST_UU)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.GBOOST_FANGYOU)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.GBOOST_CHINA));
        goodsRecommendUiCapability.gboostRouterCodes = routerCodes.toString();
        goodsRecommendUiCapability.smartBandRouterCodes = formatRouterCode(CapabilityUtil.CapabilityRouterEnum.SMART_BAND_WIDTH);
        goodsRecommendUiCapability.hyfiRouterCodes = formatRouterCode(CapabilityUtil.CapabilityRouterEnum.ROUTE_MESH);
        goodsRecommendUiCapability.gboostChinaRouterCodes = formatRouterCode(CapabilityUtil.CapabilityRouterEnum.GBOOST_CHINA);
        goodsRecommendUiCapability.gboostUURouterCodes = formatRouterCode(CapabilityUtil.CapabilityRouterEnum.GBOOST_UU);
        // The timing list reuses LED_TIMING, so that code appears both here and in
        // ledTimingRouterCodes.
        routerCodes = new StringBuffer();
        routerCodes.append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.WIFI_MULTI_TIMING)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.WIFI_SINGLE_TIMING)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.LED_TIMING)).append("|")
                .append(formatRouterCode(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING));
        goodsRecommendUiCapability.timingRouterCodes = routerCodes.toString();
        return goodsRecommendUiCapability;
    }

    /**
     * Router capabilities always use prefix 1 together with the enum's index.
     */
    public static String formatRouterCode(CapabilityUtil.CapabilityRouterEnum capabilityRouterEnum) {
        return formatCode(1, capabilityRouterEnum.index);
    }

    /**
     * The code is padded to three digits after the prefix. For example, (1, 7) gives "1007", (1,
     * 42) gives "1042" and (1, 123) gives "1123". Codes of 1000 or more simply grow longer. The
     * IntRange annotations are lint hints only, so 0 still formats as "1000".
     */
    public static String formatCode(@IntRange(from = 1, to = 3) int prefix, @IntRange(from = 1) int code) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        if (code < 10) {
            sb.append("00");
            sb.append(code);
        } else if (code < 100) {
            sb.append("0");
            sb.append(code);
        } else {
            sb.append(code);
        }
        return sb.toString();
    }
}
