/*
 * Shows the games that game boost covers and toggles them: the model emits the booster list and
 * sets one switch by cache key. The view shows the list, each switch state by title, and the
 * denied-permission case.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * The games that game boost can speed up.
 */
public interface GboostListContract {

    interface View extends BaseContract.View {
        void showBoosterList(List<GboostSwitchBean> gboostSwitchBeans);
        void onPermissionDeny();
        void setSwitchStatus(String title, boolean enable);
    }

    interface Model extends IModel {
        Observable<List<GboostSwitchBean>> getBoosterList();
        int getGwCommVersion();
        Observable<EmptyBean> setBoosterSwitch(String cacheKey, boolean isOpen);
    }
}
