/*
 * Defines the network check screen: the view shows a scan animation and one result per check, and
 * the model supplies the reads behind them. Each result update carries a success flag, so a failed
 * check still reaches its row in the view. Signal strength comes with an rssi value, and Wi-Fi
 * environment comes with a chanEvaLevel.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.app.sdk.entity.RouterChannelQualityEntity;
import com.h3c.app.sdk.entity.RouterWifiEnvironmentRspEntity;
import com.h3c.magic.commonservice.login.bean.OptimizationUiCapability;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The network check: connection, signal strength and Wi-Fi environment.
 */
public interface ExaminationContract {

    interface View extends BaseContract.View {
        void showScanAnim();
        void updateConnectionResult(boolean success);
        void updateSignStrength(boolean success, int rssi);
        void updateWifiEnvironment(boolean success, int chanEvaLevel);
        void stopScanAnim();
    }

    interface Model extends IModel {
        int getGwCommVersion();
        Observable<Boolean> checkConnection();
        /**
         * isDeviceCached answers at once while loadRemoteDeviceInfo is an Observable, so a caller
         * can test the cache before fetching.
         */
        boolean isDeviceCached();
        Observable<Boolean> loadRemoteDeviceInfo();
        ToolsUiCapability getToolsCapability();
        OptimizationUiCapability getOptimizationCapability();
        Observable<WifiAdvanceInfo> getWifiAdvanceInfo();
        Observable<RouterChannelQualityEntity> getChannelQuality();
        Observable<RouterWifiEnvironmentRspEntity> getWifiEnvironment();
        WifiSetUiCapability getWifiSetCapability();
    }
}
