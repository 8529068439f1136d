package com.h3c.magic.commonservice.login.bean;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * @Description : 配置向导UI能力点
 */
public class GuideUiCapability {

    /**
     * 是否支持配置向导服务
     */
    public boolean isSupportGuide;

    /**
     * 支持的上网能力
     */
    public List<NetTypeEnum> supNetTypeList;

    /**
     * 是否支持skipnet定制需求
     */
    public boolean isSkipNetSet;

    /**
     * 上网方式示意图
     */
    public Map<NetTypeEnum, Integer> sketchMap;

    /**
     * 是否设置过wifi名
     */
    public boolean isHasWifiSet;

    /**
     * 是否支持5G频段的设置
     */
    public boolean isSupport5G;

    /**
     * wifi密码是否符合预期
     */
    public boolean isPwdAccord;

    /**
     * wifi密码是否必选
     */
    public boolean isWifiPwdNecessary;

    /**
     * 是否支持双频设置
     */
    public boolean isSupportSetDualBand;

    /**
     * 是否支持配置向导3代校验
     */
    public boolean isGuideGeneration3;

    /**
     * 是否支持配置向导5代（通信版本高于3的设备）
     */
    public boolean isGuideGeneration5;

    /**
     * 是否支持配置向导4代（能识别上网方式的设备）
     */
    public boolean isGuideGeneration4;

    /**
     * Multi-line debug text, with a line break after supNetTypeList and after sketchMap. A null
     * list or map prints as "null" through string concatenation. isGuideGeneration4 and
     * isGuideGeneration5 are not part of the output.
     */
    @NonNull
    @Override
    public String toString() {
        return "配置向导能力服务: " + "isSupportGuide = [" + isSupportGuide + "]"
                + ",supNetTypeList = [" + supNetTypeList + "]\n"
                + ", isSkipNetSet = [" + isSkipNetSet + "]"
                + ", sketchMap = [" + sketchMap + "]\n"
                + ", isHasWifiSet = [" + isHasWifiSet + "]"
                + ", isSupport5G = [" + isSupport5G + "]"
                + ", isPwdAccord = [" + isPwdAccord + "]"
                + ", isWifiPwdNecessary = [" + isWifiPwdNecessary + "]"
                + ", isSupportSetDualBand = [" + isSupportSetDualBand + "]"
                + ",isGuideGeneration3 = [" + isGuideGeneration3 + "]";
    }
}
