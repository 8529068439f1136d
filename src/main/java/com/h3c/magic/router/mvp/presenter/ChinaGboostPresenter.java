/*
 * Drives a game boost list screen: it loads the game list from the model, keeps the chosen entries
 * as adapter beans, fills in per-game names and changes boost status for beans the view passes in.
 * The shared beans list, selectedCount and listVersion tie the calls together: loadGameList
 * rebuilds beans and the counts, loadGameNames writes into those same beans, and setGameStatus
 * updates them after the router accepts a change. The first list version received is kept. A later
 * load with another version, or a status change failing with code 207, shows the same message and
 * refreshes the view with mode 2.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.h3c.magic.router.mvp.model.business.ChinaGboostBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostCNListInfo;
import com.h3c.magic.router.mvp.ui.gboost.ChinaGboostAdapter;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChinaGboostPresenter extends BasePresenter<ChinaGboostContract.Model, ChinaGboostContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    AppManager appManager;
    /**
     * Entries shown by the view; rebuilt on each accepted load and changed in place by name
     * loading and status changes, so the view is handed this same list object each time.
     */
    private List<ChinaGboostAdapter.Bean> beans = new ArrayList<>();
    /**
     * Number of games with status 2, counted during load (including games left out for type 3) and
     * moved up or down by each successful status change.
     */
    private int selectedCount;
    private int totalCount;
    /**
     * Version of the first list received; stays null until a load succeeds and is only set while
     * null, so every later load is compared against that first value.
     */
    private String listVersion;


    public ChinaGboostPresenter(ChinaGboostContract.Model model, ChinaGboostContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Releases the injected error handler and application after the base class teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
    }


    /**
     * Sends one status request per bean; flatMap subscribes to all of them without waiting, so
     * replies may arrive in any order and each success is applied as it arrives. If one request
     * fails, changes already applied stay and onComplete is not reached.
     */
    private void updateStatusOneByOne(final List<ChinaGboostAdapter.Bean> beanList, final boolean isAdd, final boolean isRemove) {
        Observable.fromIterable(beanList)
                .flatMap(new Function<ChinaGboostAdapter.Bean, ObservableSource<ChinaGboostAdapter.Bean>>() {
                    @Override
                    public ObservableSource<ChinaGboostAdapter.Bean> apply(final ChinaGboostAdapter.Bean bean) throws Exception {
                        // Maps the empty reply back to the bean it was sent for, so onNext knows
                        // which entry succeeded.
                        return mModel.setGboostStatus(bean.game.id, isAdd).map(new Function<EmptyBean, ChinaGboostAdapter.Bean>() {
                            @Override
                            public ChinaGboostAdapter.Bean apply(EmptyBean emptyBean) throws Exception {
                                return bean;
                            }
                        });
                    }
                })
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<ChinaGboostAdapter.Bean>(errorHandler) {

                    @Override
                    public void onNext(ChinaGboostAdapter.Bean bean) {
                        // Each success moves the count by one, e.g. three adds on a count of 4
                        // give 7.
                        selectedCount = isAdd ? selectedCount + 1 : selectedCount - 1;
                        if (isRemove) {
                            beans.remove(bean);
                        } else {
                            // Entries not found in beans are skipped; found ones get status 2 for
                            // an add and 1 otherwise, 2 being the value the load counts as
                            // selected.
                            int i = beans.indexOf(bean);
                            if (i != -1) {
                                beans.get(beans.indexOf(bean)).game.status = isAdd ? 2 : 1;
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Reached only after every request succeeded, giving the view both the
                        // requested beans and the updated full list.
                        mRootView.updateListAfterStatusSet(beanList, beans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof GlobalErrorThrowable) {
                            final GlobalErrorThrowable res = (GlobalErrorThrowable) t;
                            // Code 207 shows the same message as a version change during load,
                            // refreshes with mode 2 and skips the shared error handler.
                            if (res.retCode == 207) {
                                mRootView.showMessage(application.getString(R.string.diff_game_list_version));
                                mRootView.updateList(2, beans);
                                return;
                            }
                        }
                        // Other failures refresh with mode 0 from the beans as changed so far,
                        // then go to the shared handler.
                        mRootView.updateList(0, beans);
                        super.onError(t);
                    }
                });
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }


    /**
     * Sends all changes in one request built from the bean ids, so the list and count change only
     * once the whole batch is accepted.
     */
    private void updateStatusBatch(final List<ChinaGboostAdapter.Bean> beanList, final boolean isAdd, final boolean isRemove) {
        final List<ChinaGboostBL.GboostStatusBatch> batch = new ArrayList<>();
        //构造批量修改梅花桩状态参数
        for (int i = 0; i < beanList.size(); ++i) {
            batch.add(new ChinaGboostBL.GboostStatusBatch(beanList.get(i).game.id, isAdd));
        }
        mModel.setGboostStatusBatch(batch)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // The count moves by the batch size, e.g. adding 3 to a count of 5 gives
                        // 8; the beans' status fields are left as they are.
                        selectedCount = isAdd ? selectedCount + batch.size() : selectedCount - batch.size();
                        if (isRemove) {
                            // removeAll matches entries from beanList through the beans' equals.
                            beans.removeAll(beanList);
                        }
                        mRootView.updateListAfterStatusSet(beanList, beans);

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof GlobalErrorThrowable) {
                            final GlobalErrorThrowable res = (GlobalErrorThrowable) t;
                            if (res.retCode == 207) {
                                mRootView.showMessage(application.getString(R.string.diff_game_list_version));
                                mRootView.updateList(2, beans);
                                return;
                            }
                        }
                        // Failures other than 207 reach only the shared handler, with no list
                        // refresh.
                        super.onError(t);
                    }
                });
    }


    /**
     * Loads the list under a busy indicator and keeps the subscription until the screen is
     * destroyed. Mode 1 means no games to show, mode 3 follows error code 205, and mode 2 follows
     * a version change or any other failure.
     */
    public void loadGameList(final int type) {
        // type 3 requests list 1 and leaves out already boosted games
        int listType = type == 3 ? 1 : type;
        mModel.getGboostCNList(listType, 0, 100)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Runs on the main thread because of the subscribeOn placed after
                        // doOnSubscribe; the first subscribeOn still runs the request itself on an
                        // io thread.
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<GboostCNListInfo>(errorHandler) {
                    @Override
                    public void onNext(GboostCNListInfo listInfo) {

                        // The first response fixes the version; a later response with a different
                        // version leaves beans and counts untouched and shows the mismatch message
                        // with mode 2.
                        if (listVersion == null) {
                            listVersion = listInfo.version;
                        } else if (listVersion != null && !listVersion.equals(listInfo.version)) {
                            mRootView.hideLoading();
                            mRootView.showMessage(application.getString(R.string.diff_game_list_version));
                            mRootView.updateList(2, beans);
                            return;
                        }
                        // Reset before rebuilding so that repeated loads don't add entries or
                        // counts twice.
                        beans.clear();
                        selectedCount = 0;
                        totalCount = listInfo.total;
                        List<GboostCNListInfo.Game> games = listInfo.games;
                        // Null or empty games give mode 1 with an empty list, while totalCount
                        // still takes listInfo.total.
                        if (games == null || games.size() <= 0) {
                            mRootView.hideLoading();
                            mRootView.updateList(1, beans);
                            return;
                        }

                        List<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < listInfo.games.size(); ++i) {
                            GboostCNListInfo.Game game = listInfo.games.get(i);
                            if (game == null) {
                                continue;
                            }
                            // Counted before the type 3 filter, so left-out games still count as
                            // selected: with 5 games, 2 of them at status 2, and type 3,
                            // selectedCount is 2 and beans holds 3.
                            if (game.status == 2) {
                                selectedCount++;
                            }
                            if (type == 3 && game.status == 2) {
                                continue;
                            }
                            ids.add(game.id);
                            ChinaGboostAdapter.Bean bean = new ChinaGboostAdapter.Bean();
                            bean.game = game;
                            beans.add(bean);
                        }
                        // Names are requested only when at least one game was kept. The view is
                        // then refreshed from loadGameNames; otherwise it refreshes with mode 1.
                        if (!ids.isEmpty()) {
                            loadGameNames(ids);
                        } else {
                            mRootView.hideLoading();
                            mRootView.updateList(1, beans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler sees every load error before the view is refreshed.
                        super.onError(t);
                        mRootView.hideLoading();
                        if (t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable res = (GlobalErrorThrowable) t;
                            if (res.retCode == 205) {
                                mRootView.updateList(3, beans);
                                return;
                            }
                        }
                        mRootView.updateList(2, beans);
                    }
                });
    }


    //加载游戏名称
    private void loadGameNames(final List<Integer> ids) {
        // Looks up names for the kept ids and writes each found value into the matching bean's
        // imageUrl; ids are matched as decimal strings, so id 42 reads key "42".
        mModel.queryGboostNames(ids)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .map(new Function<Map<String, String>, List<ChinaGboostAdapter.Bean>>() {
                    @Override
                    public List<ChinaGboostAdapter.Bean> apply(Map<String, String> nameMap) throws Exception {
                        // A null or empty map leaves the beans unchanged, and the list is still
                        // shown.
                        if (nameMap != null && nameMap.size() > 0) {
                            for (int i = 0; i < beans.size(); ++i) {
                                int id = beans.get(i).game.id;
                                if (nameMap.containsKey(String.valueOf(id))) {
                                    beans.get(i).imageUrl = nameMap.get(String.valueOf(id));
                                }
                            }
                        }
                        return beans;
                    }
                })
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<ChinaGboostAdapter.Bean>>(errorHandler) {
                    @Override
                    public void onNext(List<ChinaGboostAdapter.Bean> beans) {
                        // This list is the same field list that the map step filled in.
                        mRootView.updateList(0, beans);
                    }

                    // Any failure, including the 10 second timeout, still refreshes with mode 0
                    // using the beans as loaded and passes nothing to the shared handler.
                    @Override
                    public void onError(Throwable t) {
                        //即便获取游戏名称出错，也正常回调
                        mRootView.updateList(0, beans);
                    }
                });

    }

    /**
     * Empty input returns at once with no request and no view update. Otherwise the model decides
     * between one batch request and one request per bean; on success both paths end in
     * updateListAfterStatusSet.
     */
    public void setGameStatus(List<ChinaGboostAdapter.Bean> beans, boolean isAdd, boolean isRemove) {
        if (beans.isEmpty()) {
            return;
        }
        if (mModel.isGboostSupported()) {
            updateStatusBatch(beans, isAdd, isRemove);
        } else {
            updateStatusOneByOne(beans, isAdd, isRemove);
        }
    }


}
