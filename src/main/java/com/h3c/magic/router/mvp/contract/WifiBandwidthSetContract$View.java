package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.WifiModeBandwidthInfo;

/**
 * Adds the bandwidth callbacks to the shared BaseContract$View.
 */
public interface WifiBandwidthSetContract$View extends BaseContract$View {
    void set5GBandwidthSuccess();

    void onUpdateAllView(WifiModeBandwidthInfo wifiModeBandInfo);
}
