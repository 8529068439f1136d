package com.h3c.magic.commonsdk.utils;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching of the presenters' requests: work on the io scheduler, results on the main
 * thread.
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * As {@link #applySchedulers()}, with the view's loading shown while the request runs.
     */
    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(IView view) {
        return applySchedulersWithLoading(view, true);
    }

    /**
     * @param showLoading false: the caller shows the loading itself; it is hidden when the request ends
     */
    public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(IView view, boolean showLoading) {
        if (!showLoading) {
            return observable -> observable.compose(RxUtil.<T>applySchedulers()).doFinally(view::hideLoading);
        }
        return observable -> observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading);
    }
}
