package com.h3c.magic.app.mvp.contract;

import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Background-picture data operations. In BackgroundModel each call starts its request only when
 * subscribed.
 */
public interface BackgroundContract$Model extends IModel {
    Observable<BackgroundListEntity> queryBackgroundList();

    Observable<NullResponseEntity> setBackground(BackgroundEntity entity);
}
