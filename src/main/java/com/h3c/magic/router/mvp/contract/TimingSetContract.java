package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.TimingUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.drakeet.multitype.Items;

/**
 * ================================================
 * 无线定时设置
 * ================================================
 */
public class TimingSetContract {

    /**
     * getWifiTiming and setWifiTiming take isMulti: the Wi-Fi timer of several periods, else the
     * one of a single period.
     */
    public interface Model extends IModel {

        /**
         * 获取UI权能
         */
        TimingUiCapability getTimingUiCapability();

        /**
         * The router's protocol version (gwCommVersion); above 3 it takes the ESPS requests.
         */
        int getRouterVersion();

        Observable<SmartMeshInfo> getSmartMeshInfo();

        /**
         * 获取定时规则
         */
        Observable<RouterTimerInfo> getWifiTiming(boolean isMulti);

        /**
         * 设置定时规则
         *
         * @param isMulti   是否多时段
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setWifiTiming(boolean isMulti, RouterTimerInfo timerInfo);

        Observable<RouterTimerInfo> getLedTiming();

        /**
         * 修改定时规则1
         *
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setLedTiming(RouterTimerInfo timerInfo);

        /**
         * 获取定时规则2
         */
        Observable<RouterTimerInfo> getColorLedTiming();

        /**
         * 修改定时规则2
         *
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setColorLedTiming(RouterTimerInfo timerInfo);

        /**
         * 获取定时规则3
         */
        Observable<RouterTimerInfo> getSleepTiming();

        /**
         * 修改定时规则3
         *
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setSleepTiming(RouterTimerInfo timerInfo);

        /**
         * 获取定时规则4
         */
        Observable<RouterTimerInfo> getRebootTiming();

        Observable<EmptyBean> setRebootTimeSegment(RouterTimerInfo.TimeSegment segment);

        Observable<EmptyBean> updateWifiTimeSegment(RouterTimerInfo.TimeSegment segment);

        /**
         * Emits the id the router gives the new period.
         */
        Observable<Integer> addWifiTimeSegment(RouterTimerInfo.TimeSegment segment);

        Observable<EmptyBean> deleteWifiTimeSegment(int id);
    }

    /**
     * Extends BaseContract.View, so it inherits getActivity and getGwSn.
     */
    public interface View extends BaseContract.View {
        /**
         * One new row for the list of its timer (Wi-Fi, lights, effect lights, sleep, reboot); the
         * others are null. All share one type, so a wrong order compiles.
         */
        void insertTimingList(SelectItemViewBinder.Bean wifi, SelectItemViewBinder.Bean led,
                SelectItemViewBinder.Bean colorLed, SelectItemViewBinder.Bean sleep, SelectItemViewBinder.Bean reboot);

        /**
         * Takes five Items lists of the same type, so their order is not checked by the compiler.
         */
        void updateTimingList(Items wifi, Items led, Items colorLed, Items sleep, Items reboot);

        void updateMeshInfo(boolean meshEnabled);
    }
}
