/*
 * Ties a background picker's View to its Model: the Model queries the list of backgrounds and sets
 * one, each as an Observable, and the View receives the loaded list through onDataSuccess.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public class BackgroundContract {

    public interface View extends IView {
        FragmentActivity getActivity();

        void onDataSuccess(BackgroundListEntity entity);
    }

    public interface Model extends IModel {
        Observable<BackgroundListEntity> queryBackgroundList();

        Observable<NullResponseEntity> setBackground(BackgroundEntity entity);
    }
}
