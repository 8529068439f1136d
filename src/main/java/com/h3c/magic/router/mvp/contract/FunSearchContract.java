/*
 * Backs function search: the model keeps the search history, matches functions against a target
 * string and exposes black mode, reboot and reset. The view shows the history, results, default
 * functions and black-mode state. addSearchHistory, clearSearchHistory and getSearchHistory each
 * emit a List<String>, the same type onUpdateHistory takes.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * Finding a router function by name.
 */
public interface FunSearchContract {

    interface View extends BaseContract.View {
        void updateBlackMode(boolean blackMode);
        void onUpdateHistory(List<String> data);
        void onSearchResult(List<SelectItemViewBinder.Bean> result);
        void onUpdateDefaultFunctions(List<SelectItemViewBinder.Bean> list);
        void showMessageLong(String message);
        void showBwDialog(boolean black);
    }

    interface Model extends IModel {
        Observable<Boolean> getBlackModeState();
        Observable<List<String>> addSearchHistory(String target);
        Observable<List<SelectItemViewBinder.Bean>> searchFunctions(String target);
        Observable<List<String>> clearSearchHistory();
        /**
         * The default functions come back as a plain list, while getAllFunctions is an Observable.
         */
        List<SelectItemViewBinder.Bean> getDefaultFunctions();
        Observable<List<SelectItemViewBinder.Bean>> getAllFunctions();
        int getGwCommVersion();
        Observable<List<String>> getSearchHistory();
        Observable<Integer> getRepeatingMode();
        Observable<EmptyBean> rebootRouter();
        Observable<EmptyBean> resetRouter();
        Observable<EmptyBean> setBlackMode(String gwSn, boolean enable);
    }
}
