/*
 * Contract for smart bandwidth settings. Through RxJava Observables the Model reads, sets and
 * applies a SmartBandInfo and reads the bandwidth combo list. The View supplies input: the up and
 * down strings, the visibility and the combo index of two WANs, and a checked flag. It also takes
 * the results, with success and failure callbacks for setting and one callback for the combo list.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartBandInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;

import java.util.List;

import io.reactivex.Observable;

/**
 * ================================================
 * 智能带宽配置
 * ================================================
 */
public class SmartbandContract {

    public interface Model extends IModel {

        /**
         * 获取智能带宽配置
         */
        Observable<SmartBandInfo> getBandInfo();

        /**
         * 配置智能带宽
         *
         * @param smartBandInfo 智能带宽配置实体类
         */
        Observable<EmptyBean> setBandInfo(SmartBandInfo smartBandInfo);

        /**
         * 应用智能带宽配置
         */
        Observable<EmptyBean> applyBandInfo(SmartBandInfo tempSmartBandInfo);

        /**
         * Emits the entity whose nested BandWidthCombo list View.getBandWidthComboSuc takes.
         */
        Observable<RouterBandwidthCombListEntity> getBandwidthCombList();
    }

    /**
     * Up and down bandwidths come back as Strings, so any number parsing is left to the caller.
     */
    public interface View extends IView {
        String getWan1Up();

        String getWan1Down();

        boolean isWan1Visible();

        String getWan2Up();

        String getWan2Down();

        boolean isWan2Visible();

        boolean isChecked();

        int getWan1Combo();

        int getWan2Combo();

        void getBandInfoSuccess(SmartBandInfo smartBandInfo);

        void setBandInfoSuccess(SmartBandInfo smartBandInfo);

        void setBandInfoFail();

        boolean canBandWidthComboGet();

        void getBandWidthComboSuc(List<RouterBandwidthCombListEntity.BandWidthCombo> list);

        String getGwSn();
    }
}
