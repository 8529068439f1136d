/*
 * Contract for the LED control screen. The Model gives a synchronous LedSwitchUICapability. For
 * each of three switches (LED, night and colour light) it has an Observable getter of an Integer
 * status and a setter that takes an int. The View has one update per switch, each with a support
 * flag and an int status.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.LedSwitchUICapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * Led控制界面
 * ================================================
 */
public class LedSetContract {

    /**
     * Getters and setters come in pairs per switch, in the same order as the View's update
     * methods.
     */
    public interface Model extends IModel {
        /**
         * 获取ui权能
         *
         * @return LedSwitchUICapability
         */
        LedSwitchUICapability getUiCapability();

        /**
         * 获取Led状态
         *
         * @return Observable<Integer>
         */
        Observable<Integer> getLedStatus();

        /**
         * 设置Led状态
         *
         * @param turnIndex 状态
         * @return Observable<EmptyBean>
         */
        Observable<EmptyBean> setLedEnabled(int turnIndex);

        /**
         * 获取夜间状态
         *
         * @return Observable<Integer>
         */
        Observable<Integer> getNightStatus();

        /**
         * 设置夜间状态
         *
         * @param turnIndex 状态
         * @return Observable<EmptyBean>
         */
        Observable<EmptyBean> setNightEnabled(int turnIndex);

        /**
         * 获取彩灯状态
         *
         * @return Observable<Integer>
         */
        Observable<Integer> getColorStatus();

        /**
         * 设置彩灯状态
         *
         * @param turnIndex 状态
         * @return Observable<EmptyBean>
         */
        Observable<EmptyBean> setColorEnabled(int turnIndex);
    }

    public interface View extends BaseContract.View {
        /**
         * Each method pairs a support flag with the current status, so one call can hide the
         * control or show its state.
         */
        void updateLedSupport(boolean supportLed, int status);
        void updateNightSupport(boolean supportNight, int status);
        void updateColorSupport(boolean supportColor, int status);
    }
}
