/*
 * Contract for a connected user's timed internet access. Through RxJava Observables the Model
 * reads and saves an AccessUserTimerInfo for a MAC, and adds, updates or deletes single
 * TimingInternetSegment entries. The View inserts one row or replaces its list of multitype Items.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.SelectItemViewBinder;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.drakeet.multitype.Items;

/**
 * ================================================
 * 用户限时联网设置
 * ================================================
 */
public class TimingInternetContract {

    public interface Model extends IModel {
        /**
         * 获取用户限时联网信息
         *
         * @param macAddress 接入用户Mac地址
         */
        Observable<AccessUserTimerInfo> getTimerInfo(String macAddress);

        /**
         * 修改用户限时联网信息
         *
         * @param timerInfo 当前用户限时联网信息
         */
        Observable<EmptyBean> saveTimerInfo(AccessUserTimerInfo timerInfo);

        /**
         * Takes an int id, while addSegment takes its user id as a String.
         */
        Observable<EmptyBean> deleteSegmentById(int userId);

        int getGwCommVersion();

        /**
         * Emits an Integer for the segment it adds.
         */
        Observable<Integer> addSegment(String userId, AccessUserTimerInfo.TimingInternetSegment segment);

        /**
         * Takes only the segment; unlike addSegment, no user id is passed.
         */
        Observable<EmptyBean> updateSegment(AccessUserTimerInfo.TimingInternetSegment segment);
    }

    public interface View extends BaseContract.View {
        void insertTimingList(SelectItemViewBinder.Bean bean);

        void updateTimingList(Items objItemBeans);
    }
}
