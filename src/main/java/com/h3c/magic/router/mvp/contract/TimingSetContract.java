package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.TimingUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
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
     * getTimerByType takes a boolean named timerIndex while setTimerByType takes is5G; rule four
     * has a getter here but no setter.
     */
    public interface Model extends IModel {

        /**
         * 获取UI权能
         */
        TimingUiCapability getUiCapability();

        /**
         * 获取定时规则
         */
        Observable<RouterTimerInfo> getTimerByType(boolean timerIndex);

        /**
         * 修改定时规则1
         *
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setTimerOne(RouterTimerInfo timerInfo);

        /**
         * 设置定时规则
         *
         * @param is5G      是否是5g
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setTimerByType(boolean is5G, RouterTimerInfo timerInfo);

        /**
         * 获取定时规则2
         */
        Observable<RouterTimerInfo> getTimerTwo();

        /**
         * 修改定时规则2
         *
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setTimerTwo(RouterTimerInfo timerInfo);

        /**
         * 获取定时规则3
         */
        Observable<RouterTimerInfo> getTimerThree();

        /**
         * 修改定时规则3
         *
         * @param timerInfo 配置参数
         */
        Observable<EmptyBean> setTimerThree(RouterTimerInfo timerInfo);

        /**
         * 获取定时规则4
         */
        Observable<RouterTimerInfo> getTimerFour();
    }

    /**
     * Extends BaseContract.View, so it inherits getActivity and getGwSn.
     */
    public interface View extends BaseContract.View {
        /**
         * Rule 1 is split into 2.4 GHz and 5 GHz beans followed by rules 2 and 3; all share one
         * type, so a wrong order compiles.
         */
        void insertTimingList(SelectItemViewBinder.Bean rule1_24g, SelectItemViewBinder.Bean rule1_5g,
                SelectItemViewBinder.Bean rule2, SelectItemViewBinder.Bean rule3);

        /**
         * Takes four Items lists of the same type, so their order is not checked by the compiler.
         */
        void updateTimingList(Items objItemBeans1, Items objItemBeans2, Items objItemBeans3, Items objItemBeans4);
    }
}
