/*
 * Keeps a view's list of access users current. It polls the model for the user list 10 seconds
 * after each response and for per-user rates 3 seconds after each response, sorts the users into
 * online, offline and wireless-forbidden lists, and hands them to the view as DeviceItemBean
 * lists. loadWorkMode reads the work mode first and then calls refreshUserList, which starts both
 * polls unless the device is an old version with a work mode other than 1. The pollers, the
 * event-bus handlers and clearOfflineUsers all read or change the same lists, cached rates, saved
 * settings and pending edit, and each change ends in updateUserLists to redraw.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.BrandTypeListEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.DeviceAccessContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserBaseInfoEvent;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserIconInfoEvent;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

public class DeviceAccessPresenter extends BasePresenter<DeviceAccessContract.Model, DeviceAccessContract.View> {
    RxErrorHandler errorHandler;
    Application application;

    /**
     * Set by ARouter.inject in the constructor, looked up by this route path; the two fields below
     * are set the same way.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    /**
     * Stays true until a loadWorkMode request completes. While it is true, a failed work-mode
     * request is reported through the error handler instead of falling back to refreshUserList.
     */
    private boolean firstLoad = true;
    /**
     * Work mode taken from the model's getRepeaterStatus, starting at 1. refreshUserList and
     * buildDeviceItem branch on whether it equals 1, and it is passed on to AccessUserActivity.
     */
    private int workMode = 1;

    /**
     * Latest rate list from pollUserSpeed. handleUserList reads it so that freshly sorted online
     * users get their rates before the next rate poll arrives.
     */
    private List<AccessUserSpeedInfo> speedInfoList = new ArrayList<>();
    /**
     * These three lists are what the view currently shows, in display order. handleUserList swaps
     * in new list objects, while other methods edit the user objects in place or clear the lists.
     */
    private List<AccessUserInfo> onlineUserList = new ArrayList<>();
    private List<AccessUserInfo> offlineUserList = new ArrayList<>();
    private List<AccessUserInfo> forbiddenUserList = new ArrayList<>();

    private List<AccessUserInfo> savedUserList = new ArrayList<>();// 保存的用户信息，不支持品牌设置时从这里取回用户设好的信息
    private BrandTypeListEntity brandTypeList;// 设备支持品牌设置时，获取品牌列表

    private AccessUserBaseInfo pendingBaseInfo;// 收到用户信息修改的事件时缓存修改项，下次处理用户列表时再修改

    /**
     * Sorts by getName using String.compareTo, which is case-sensitive: uppercase letters sort
     * before lowercase, so 'Zed' comes before 'amy'.
     */
    private Comparator userNameComparator = new Comparator<AccessUserInfo>() {
        @Override
        public int compare(AccessUserInfo t1, AccessUserInfo t2) {
            return t1.getName().compareTo(t2.getName());
        }
    };

    public DeviceAccessPresenter(DeviceAccessContract.Model model, DeviceAccessContract.View rootView) {
        super(model, rootView);
        // Fills the three @Autowired service fields by their route paths before any other method
        // of the presenter can run.
        ARouter.getInstance().inject(this);
    }

    public void loadWorkMode() {
        // The work mode is fetched before the user list so that refreshUserList and
        // buildDeviceItem see the current value. The request is disposed at the view's STOP event.
        mModel.getRepeaterStatus(true)
                .compose(RxUtil.<Integer>applySchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.<Integer>bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        Timber.tag("devlist").d("\u83b7\u53d6\u4e2d\u7ee7\u72b6\u6001\u6210\u529f");
                        // Set before refreshUserList is called, because its old-version check
                        // reads this value.
                        workMode = integer;
                        refreshUserList();// 成功后立即去获取接入用户列表
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only errors from the first requests are surfaced. Once a request has
                        // completed, a later failure keeps the last workMode and starts polling
                        // anyway.
                        if (firstLoad) {
                            super.onError(t);
                        } else {
                            refreshUserList();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a successful emission, so if the first request fails,
                        // firstLoad stays true and the next failure is reported as well.
                        firstLoad = false;
                    }
                });
    }

    /**
     * 判断是否需要去获取接入用户列表
     */
    public void refreshUserList() {
        // Example: an old-version device with workMode 2 gets empty lists and no polling. With
        // workMode 1, or on a device that is not an old version, both pollers start.
        if (mModel.getDeviceInfo().isOldVersion() && workMode != 1) {
            Timber.tag("devlist").d("\u8bbe\u5907\u4e3a\u8001\u7248\u672c\u4e14\u4e3a\u4e2d\u7ee7\u72b6\u6001");
            onlineUserList.clear();
            offlineUserList.clear();
            forbiddenUserList.clear();
            // The view gets null for all three lists here, just as it does when the list poll
            // returns nothing.
            mRootView.onUpdateUserList(null, null, null);
        } else {
            Timber.tag("devlist").d("\u5f00\u59cb\u83b7\u53d6\u63a5\u5165\u5217\u8868\u548c\u901f\u7387");
            // Each call subscribes two new polling chains, and each chain stops only at the view's
            // STOP event. Calling this again before then runs extra pollers alongside the first
            // ones.
            pollUserList();
            pollUserSpeed();
        }
    }

    /**
     * Applies an icon change made elsewhere to every listed user with the same MAC, matching on
     * MAC alone and not IP, then redraws. Online users get the event's URLs as online icons;
     * offline and forbidden users get the same URLs as offline icons.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AccessUserIconInfoEvent")
    void refreshUserIcon(AccessUserIconInfoEvent event) {
        // Events without a MAC are dropped, since every match below is done by MAC.
        if (event == null || event.mac == null) {
            return;
        }
        // Each list is scanned in full, so every entry with that MAC is updated, not only the
        // first.
        for (int i = 0; i < onlineUserList.size(); i++) {
            if (event.mac.equals(onlineUserList.get(i).getMac())) {
                onlineUserList.get(i).setUserSetBrand(event.userSetBrand);
                onlineUserList.get(i).setUserSetType(event.userSetType);
                onlineUserList.get(i).setUserSetModel(event.userSetModel);
                onlineUserList.get(i).setBrandUrl(event.brandUrl);
                onlineUserList.get(i).setTypeUrl(event.typeUrl);
                onlineUserList.get(i).setModelUrl(event.modelUrl);
            }
        }
        for (int i = 0; i < offlineUserList.size(); i++) {
            if (event.mac.equals(offlineUserList.get(i).getMac())) {
                offlineUserList.get(i).setUserSetBrand(event.userSetBrand);
                offlineUserList.get(i).setUserSetType(event.userSetType);
                offlineUserList.get(i).setUserSetModel(event.userSetModel);
                offlineUserList.get(i).setBrandOfflineUrl(event.brandUrl);
                offlineUserList.get(i).setTypeOfflineUrl(event.typeUrl);
                offlineUserList.get(i).setModelOfflineUrl(event.modelUrl);
            }
        }
        for (int i = 0; i < forbiddenUserList.size(); i++) {
            if (event.mac.equals(forbiddenUserList.get(i).getMac())) {
                forbiddenUserList.get(i).setUserSetBrand(event.userSetBrand);
                forbiddenUserList.get(i).setUserSetType(event.userSetType);
                forbiddenUserList.get(i).setUserSetModel(event.userSetModel);
                forbiddenUserList.get(i).setBrandOfflineUrl(event.brandUrl);
                forbiddenUserList.get(i).setTypeOfflineUrl(event.typeUrl);
                forbiddenUserList.get(i).setModelOfflineUrl(event.modelUrl);
            }
        }
        // Redraws from the current lists right away instead of waiting for the next poll.
        updateUserLists(onlineUserList, offlineUserList, forbiddenUserList);
    }

    /**
     * 缓存修改设备信息的事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    void updateAccessInfo(AccessUserBaseInfoEvent event) {
        // Only the latest event is kept, so a second edit before the next list poll replaces the
        // first. handleUserList applies it to the next fetched list and then clears it.
        pendingBaseInfo = event.userBaseInfo;
    }

    /**
     * 清除离线用户列表
     */
    public void clearOfflineUsers() {
        // Collects the MACs of both offline and wireless-forbidden users, skipping entries with an
        // empty or null MAC. Those skipped entries are still cleared locally.
        List<String> macList = new ArrayList<>();
        // 获取所有离线用户
        for (AccessUserInfo userInfo : offlineUserList) {
            if (!TextUtils.isEmpty(userInfo.getMac())) {
                macList.add(userInfo.getMac());
            }
        }
        for (AccessUserInfo userInfo : forbiddenUserList) {
            if (!TextUtils.isEmpty(userInfo.getMac())) {
                macList.add(userInfo.getMac());
            }
        }
        // Nothing to delete on the device, so the lists are cleared locally and success is shown
        // without sending any request.
        if (macList.size() == 0) {
            offlineUserList.clear();
            forbiddenUserList.clear();
            updateUserLists(onlineUserList, offlineUserList, forbiddenUserList);
            mRootView.showMessage(application.getString(R.string.clear_offlineuser_success));
            return;
        }
        // Order: deleteAccessUsers, then clear locally, then clearUserIcons with the same MACs, then
        // syncUserSettings. The success message appears as soon as deleteAccessUsers succeeds, without
        // waiting for clearUserIcons.
        mModel.deleteAccessUsers(macList)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean entity) {
                        // The local lists change only after the delete succeeds. If it fails, the
                        // error handler reports it and the lists stay as they were.
                        offlineUserList.clear();
                        forbiddenUserList.clear();
                        updateUserLists(onlineUserList, offlineUserList, forbiddenUserList);
                        // The same macList sent to deleteAccessUsers is reused here, so icons are
                        // cleared for exactly the users that were deleted.
                        mModel.clearUserIcons(macList)
                                .compose(RxUtil.<EmptyBean>applySchedulers())
                                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                                    @Override
                                    public void onNext(@NonNull EmptyBean entity) {
                                        // Runs only if clearUserIcons succeeds. Its failure is
                                        // swallowed by the empty onError below.
                                        syncUserSettings();// 同步用户设置
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable t) {
                                    }
                                });
                        mRootView.showMessage(application.getString(R.string.clear_offlineuser_success));
                    }
                });

    }

    /**
     * 和保存的用户信息做一次合并
     */
    public void syncUserSettings() {
        // Devices that support brand setting take their icons from the brand-type list in
        // handleUserList, so saved settings are neither fetched nor merged for them.
        if (mRootView.isSupportBrandSet()) {
            return;
        }
        // Runs on the io scheduler and delivers on the main thread, where the shared lists are
        // edited. The request is disposed at the view's STOP event.
        mModel.getAccessUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<List<AccessUserInfo>>bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserInfo>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<AccessUserInfo> savedUsers) {
                        savedUserList = savedUsers;// 保存的用户信息
                        // An empty result still replaces savedUserList, so handleUserList stops
                        // merging any earlier saved settings.
                        if (savedUserList.size() <= 0) {
                            return;
                        }
                        // 把保存的项更新到用户列表里面，找到一个就处理下一个
                        savedLoop:
                        for (AccessUserInfo savedUser : savedUserList) {
                            // Example: a saved user whose MAC matches an online entry updates that
                            // entry, and continue savedLoop skips the offline and forbidden lists.
                            // Offline and then forbidden entries are tried only if no online entry
                            // matches, so at most one entry is updated per saved user.
                            for (int i = 0; i < onlineUserList.size(); i++) {
                                if (onlineUserList.get(i).getMac().equals(savedUser.getMac())) {
                                    onlineUserList.get(i).setUserSetBrand(savedUser.getUserSetBrand());
                                    onlineUserList.get(i).setUserSetType(savedUser.getUserSetType());
                                    onlineUserList.get(i).setUserSetModel(savedUser.getUserSetModel());
                                    onlineUserList.get(i).setBrandUrl(savedUser.getBrandUrl());
                                    onlineUserList.get(i).setBrandOfflineUrl(savedUser.getBrandOfflineUrl());
                                    onlineUserList.get(i).setTypeUrl(savedUser.getTypeUrl());
                                    onlineUserList.get(i).setTypeOfflineUrl(savedUser.getTypeOfflineUrl());
                                    onlineUserList.get(i).setModelUrl(savedUser.getModelUrl());
                                    onlineUserList.get(i).setModelOfflineUrl(savedUser.getModelOfflineUrl());
                                    continue savedLoop;
                                }
                            }
                            for (int i = 0; i < offlineUserList.size(); i++) {
                                if (offlineUserList.get(i).getMac().equals(savedUser.getMac())) {
                                    offlineUserList.get(i).setUserSetBrand(savedUser.getUserSetBrand());
                                    offlineUserList.get(i).setUserSetType(savedUser.getUserSetType());
                                    offlineUserList.get(i).setUserSetModel(savedUser.getUserSetModel());
                                    offlineUserList.get(i).setBrandUrl(savedUser.getBrandUrl());
                                    offlineUserList.get(i).setBrandOfflineUrl(savedUser.getBrandOfflineUrl());
                                    offlineUserList.get(i).setTypeUrl(savedUser.getTypeUrl());
                                    offlineUserList.get(i).setTypeOfflineUrl(savedUser.getTypeOfflineUrl());
                                    offlineUserList.get(i).setModelUrl(savedUser.getModelUrl());
                                    offlineUserList.get(i).setModelOfflineUrl(savedUser.getModelOfflineUrl());
                                    continue savedLoop;
                                }
                            }
                            for (int i = 0; i < forbiddenUserList.size(); i++) {
                                if (forbiddenUserList.get(i).getMac().equals(savedUser.getMac())) {
                                    forbiddenUserList.get(i).setUserSetBrand(savedUser.getUserSetBrand());
                                    forbiddenUserList.get(i).setUserSetType(savedUser.getUserSetType());
                                    forbiddenUserList.get(i).setUserSetModel(savedUser.getUserSetModel());
                                    forbiddenUserList.get(i).setBrandUrl(savedUser.getBrandUrl());
                                    forbiddenUserList.get(i).setBrandOfflineUrl(savedUser.getBrandOfflineUrl());
                                    forbiddenUserList.get(i).setTypeUrl(savedUser.getTypeUrl());
                                    forbiddenUserList.get(i).setTypeOfflineUrl(savedUser.getTypeOfflineUrl());
                                    forbiddenUserList.get(i).setModelUrl(savedUser.getModelUrl());
                                    forbiddenUserList.get(i).setModelOfflineUrl(savedUser.getModelOfflineUrl());
                                    // Leaves the last list, after which the outer loop moves on to
                                    // the next saved user, just as continue savedLoop does.
                                    break;
                                }
                            }
                        }
                        // A single redraw after all saved users have been merged.
                        updateUserLists(onlineUserList, offlineUserList, forbiddenUserList);
                    }

                    // Failures to fetch saved settings are ignored, and the lists keep their
                    // current icons.
                    @Override
                    public void onError(@NonNull Throwable t) {
                    }
                });
    }

    public void pollUserSpeed() {
        // Observable.just(0) with flatMap defers the request, so each resubscription by retryWhen
        // or repeatWhen calls getUserSpeedInfo again.
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<List<AccessUserSpeedInfo>>>() {
                    @Override
                    public ObservableSource<List<AccessUserSpeedInfo>> apply(Integer integer) throws Exception {
                        Timber.tag("devlist").d("\u8f6e\u8be2\u83b7\u53d6\u63a5\u5165\u7528\u6237\u901f\u7387,%s", Thread.currentThread().getName());
                        return mModel.getUserSpeedInfo();
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    // Every error becomes a retry 3 seconds later, so request failures never reach
                    // the subscriber's onError. They are only logged, with retCode added when the
                    // error is a GlobalErrorThrowable.
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Timber.tag("devlist").e("\u8f6e\u8be2\u83b7\u53d6\u63a5\u5165\u7528\u6237\u901f\u7387\u5931\u8d25");
                                if (throwable instanceof GlobalErrorThrowable) {
                                    Timber.tag("devlist").e("retCode = %s", ((GlobalErrorThrowable) throwable).retCode);
                                }
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    // After each successful response completes, the whole chain resubscribes 3
                    // seconds later. Example: a request that takes 1 second yields a new rate list
                    // about every 4 seconds.
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .doOnNext(new Consumer<List<AccessUserSpeedInfo>>() {
                    // Runs on the main thread because observeOn comes first. Each online user is
                    // matched by a probe built from its MAC and IP, so matching follows
                    // AccessUserSpeedInfo.equals. If the TX value is not an integer string,
                    // neither rate changes; if only RX fails, TX is still updated.
                    @Override
                    public void accept(List<AccessUserSpeedInfo> speedInfos) throws Exception {
                        // onNext中缓存速率列表，实际刷新时一起刷新
                        speedInfoList = speedInfos;
                        // 把刷新的速率值更新给接入用户
                        for (AccessUserInfo user : onlineUserList) {
                            int index = speedInfoList.indexOf(new AccessUserSpeedInfo(user.getMac(), user.getIp()));
                            if (index >= 0 && speedInfoList.get(index) != null) {
                                try {
                                    user.setTxRate(Integer.parseInt(speedInfoList.get(index).getTxRate()));
                                    user.setRxRate(Integer.parseInt(speedInfoList.get(index).getRxRate()));
                                } catch (NumberFormatException e) {
                                    Timber.e("The rate is not int!");
                                }
                            }
                        }
                    }
                })
                .compose(RxLifecycleUtils.<List<AccessUserSpeedInfo>>bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserSpeedInfo>>(errorHandler) {
                    // Each rate poll redraws all three lists with the rates just written into the
                    // online users.
                    @Override
                    public void onNext(List<AccessUserSpeedInfo> speedInfoList) {
                        updateUserLists(onlineUserList, offlineUserList, forbiddenUserList);
                    }

                    // Reached only by errors raised after retryWhen, such as from doOnNext,
                    // because request errors are retried. It empties the cached rates that
                    // handleUserList reads.
                    @Override
                    public void onError(Throwable t) {
                        speedInfoList.clear();
                    }
                });
    }

    public void pollUserList() {
        // Uses the same deferred request, retry and repeat structure as pollUserSpeed, but waits
        // 10 seconds after each error and after each completed response. Both pollers run their
        // requests on the single shared scheduler thread.
        Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<List<AccessUserInfo>>>() {
                    @Override
                    public ObservableSource<List<AccessUserInfo>> apply(Integer integer) throws Exception {
                        Timber.tag("devlist").d("\u8f6e\u8be2\u83b7\u53d6\u63a5\u5165\u7528\u6237\u5217\u8868,%s", Thread.currentThread().getName());
                        return mModel.getAccessUserList();
                    }
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    // Request errors do not clear the list on screen; it stays until a later
                    // response arrives.
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                Timber.tag("devlist").e("\u8f6e\u8be2\u83b7\u53d6\u63a5\u5165\u7528\u6237\u5217\u8868\u5931\u8d25");
                                if (throwable != null && throwable instanceof GlobalErrorThrowable) {
                                    Timber.tag("devlist").e("retCode = %s", ((GlobalErrorThrowable) throwable).retCode);
                                }
                                return Observable.timer(10, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception {
                                return Observable.timer(10, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.<List<AccessUserInfo>>bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserInfo>>(errorHandler) {
                    // A null or empty list clears all three lists and sends nulls to the view, so
                    // a device that reports no users shows nothing rather than the last list.
                    @Override
                    public void onNext(List<AccessUserInfo> userList) {
                        if (userList != null && !userList.isEmpty()) {
                            handleUserList(userList);
                        } else {
                            onlineUserList.clear();
                            offlineUserList.clear();
                            forbiddenUserList.clear();
                            mRootView.onUpdateUserList(null, null, null);
                        }
                    }

                    // Reached only by errors raised after retryWhen, because request errors are
                    // retried. The lists are cleared just as in the empty case.
                    @Override
                    public void onError(Throwable t) {
                        onlineUserList.clear();
                        offlineUserList.clear();
                        forbiddenUserList.clear();
                        mRootView.onUpdateUserList(null, null, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 处理用户列表中的用户信息，分为在线用户、离线用户和无线禁止的用户
     */
    private void handleUserList(List<AccessUserInfo> usersList) {
        // 有编辑中的base信息，先合并进来
        applyPendingBaseInfo(usersList);

        // The pending edit is applied before partitioning, so a user just set to wireless FORBID
        // lands in forbiddenList and is marked offline in this same pass. New lists are built
        // here, and the fields are replaced only at the end.
        List<AccessUserInfo> olineUsers = new ArrayList<>();
        List<AccessUserInfo> offlineList = new ArrayList<>();
        List<AccessUserInfo> forbiddenList = new ArrayList<>();
        // 支持品牌设置的，本地获取品牌型号列表
        if (mRootView.isSupportBrandSet()) {
            // Loaded from DataHelper under KEY_ALL_BRAND_TYPE_LIST and then kept. A null result is
            // tried again on the next poll, but a non-null result is never reloaded by this class.
            if (brandTypeList == null) {
                brandTypeList = (BrandTypeListEntity) DataHelper.getDeviceData(mRootView.getActivity().getApplicationContext(), "KEY_ALL_BRAND_TYPE_LIST");
            }
            if (brandTypeList != null && brandTypeList.getList() != null) {
                for (AccessUserInfo user : usersList) {
                    applyBrandType(brandTypeList, user);
                }
            }
        } else if (savedUserList.size() > 0) {// 否则同步保存的名称和图标视图
            // Unlike syncUserSettings, this updates every user with a matching MAC. savedUserList
            // holds the result of the last syncUserSettings call, so settings saved later appear
            // only after that method runs again.
            for (AccessUserInfo savedUser : savedUserList) {
                for (AccessUserInfo user : usersList) {
                    if (user.getMac().equals(savedUser.getMac())) {
                        user.setUserSetBrand(savedUser.getUserSetBrand());
                        user.setUserSetType(savedUser.getUserSetType());
                        user.setUserSetModel(savedUser.getUserSetModel());
                        user.setBrandUrl(savedUser.getBrandUrl());
                        user.setBrandOfflineUrl(savedUser.getBrandOfflineUrl());
                        user.setTypeUrl(savedUser.getTypeUrl());
                        user.setTypeOfflineUrl(savedUser.getTypeOfflineUrl());
                        user.setModelUrl(savedUser.getModelUrl());
                        user.setModelOfflineUrl(savedUser.getModelOfflineUrl());
                    }
                }
            }
        }

        // Wireless FORBID is checked first, so such a user goes to forbiddenList even when online;
        // the rest are split by isOnline. Example: an online allowed user goes to online, an
        // offline allowed user to offline, and an online wireless-forbidden user to forbidden.
        for (int i = 0; i < usersList.size(); i++) {
            if (AccessUserCtrlEnum.FORBID.getName().equals(usersList.get(i).getWirelessAllowCtrl())) {
                // 无线禁止放进黑名单列表
                forbiddenList.add(usersList.get(i));
            } else if (usersList.get(i).isOnline()) {
                olineUsers.add(usersList.get(i));
            } else {
                offlineList.add(usersList.get(i));
            }
        }

        olineUsers.removeAll(Collections.singleton(null));
        if (!olineUsers.isEmpty()) {
            List<AccessUserInfo> accelerators = new ArrayList<>();// 有游戏和视频加速的分类放前边
            List<AccessUserInfo> unaccelerators = new ArrayList<>();// 没有加速的
            List<AccessUserInfo> internetForbidden = new ArrayList<>();// 上网禁止的放后边
            // Online users are ordered as accelerated users, then the others, then
            // internet-forbidden users, each group sorted by name. Example: online 'Zed' with game
            // acceleration, 'Amy' with none and 'Bob' internet-forbidden display as Zed, Amy, Bob.
            Iterator<AccessUserInfo> iterator = olineUsers.iterator();
            while (iterator.hasNext()) {
                AccessUserInfo user = iterator.next();
                if (user != null) {
                    if (AccessUserCtrlEnum.FORBID.getName().equals(user.getInternetAllowCtrl())) {
                        // Internet-forbidden users show zero rates and are never looked up in
                        // speedInfoList.
                        user.setTxRate(0);
                        user.setRxRate(0);
                        internetForbidden.add(user);
                    } else {
                        if (user.isGameAccelerator() || user.isVideoAccelerator()) {
                            accelerators.add(user);
                        } else {
                            unaccelerators.add(user);
                        }
                        // Rates come from the last rate poll, so a newly fetched list shows rates
                        // at once instead of waiting for the next rate response.
                        int index = speedInfoList.indexOf(new AccessUserSpeedInfo(user.getMac(), user.getIp()));
                        if (index >= 0 && speedInfoList.get(index) != null) {
                            try {
                                user.setTxRate(Integer.parseInt(speedInfoList.get(index).getTxRate()));
                                user.setRxRate(Integer.parseInt(speedInfoList.get(index).getRxRate()));
                            } catch (NumberFormatException e) {
                                Timber.e("The rate is not int!");
                            }
                        }
                    }
                }
            }
            Collections.sort(accelerators, userNameComparator);
            Collections.sort(unaccelerators, userNameComparator);
            Collections.sort(internetForbidden, userNameComparator);
            olineUsers.clear();
            olineUsers.addAll(accelerators);
            olineUsers.addAll(unaccelerators);
            olineUsers.addAll(internetForbidden);
        }
        offlineList.removeAll(Collections.singleton(null));
        if (!offlineList.isEmpty()) {
            Collections.sort(offlineList, userNameComparator);
        }
        forbiddenList.removeAll(Collections.singleton(null));
        if (!forbiddenList.isEmpty()) {
            Collections.sort(forbiddenList, userNameComparator);
        }

        // The fields now point to the new lists, and later rate polls, icon events and
        // clearOfflineUsers act on these.
        this.onlineUserList = olineUsers;
        this.offlineUserList = offlineList;
        this.forbiddenUserList = forbiddenList;
        updateUserLists(olineUsers, offlineList, forbiddenList);
    }

    /**
     * Matches on both MAC and IP and updates every such user. pendingBaseInfo is cleared after one
     * pass even when nothing matched, so an edit applies to at most one fetched list.
     */
    private void applyPendingBaseInfo(List<AccessUserInfo> usersList) {
        // 有编辑中的base信息，先更新名称和控制状态
        if (pendingBaseInfo != null) {
            for (int i = 0; i < usersList.size(); i++) {
                AccessUserInfo user = usersList.get(i);
                if (user.getMac().equals(pendingBaseInfo.getUserMac())
                        && user.getIp().equals(pendingBaseInfo.getUserIp())) {
                    user.setName(pendingBaseInfo.getUserName());
                    user.setWirelessAllowCtrl(pendingBaseInfo.getWirelessAllowCtrl());
                    user.setInternetAllowCtrl(pendingBaseInfo.getInternetAllowCtrl());
                    if (AccessUserCtrlEnum.FORBID.getName().equals(user.getWirelessAllowCtrl())) {
                        user.setOnline(false);// 无线禁止的用户，强制改为离线状态
                    }
                }
            }
            pendingBaseInfo = null;
        }
    }

    /**
     * Converts all three lists to DeviceItemBean on the computation scheduler and calls the view
     * once with all three results. Each toList emits even for an empty list, so the view gets
     * non-null lists here, unlike the nulls it receives when polling returns nothing.
     */
    private void updateUserLists(List<AccessUserInfo> olineUsers,
                                 List<AccessUserInfo> offlineList,
                                 List<AccessUserInfo> forbiddenList) {
        Observable.zip(
                Observable.fromIterable(olineUsers)
                        .map(new Function<AccessUserInfo, DeviceItemBean>() {
                            @Override
                            public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception {
                                return buildDeviceItem(accessUserInfo);
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toList()
                        .toObservable(),
                Observable.fromIterable(offlineList)
                        .map(new Function<AccessUserInfo, DeviceItemBean>() {
                            @Override
                            public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception {
                                return buildDeviceItem(accessUserInfo);
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toList()
                        .toObservable(),
                Observable.fromIterable(forbiddenList)
                        .map(new Function<AccessUserInfo, DeviceItemBean>() {
                            @Override
                            public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception {
                                return buildDeviceItem(accessUserInfo);
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toList()
                        .toObservable(),
                new Function3<List<DeviceItemBean>, List<DeviceItemBean>, List<DeviceItemBean>, Integer>() {
                    // zip waits for all three converted lists, each delivered on the main thread,
                    // so onUpdateUserList runs there. The returned 1 is not used.
                    @Override
                    public Integer apply(List<DeviceItemBean> onlineBeanList,
                                         List<DeviceItemBean> offlineBeanList,
                                         List<DeviceItemBean> forbiddenBeanList) throws Exception {
                        mRootView.onUpdateUserList(onlineBeanList, offlineBeanList, forbiddenBeanList);
                        return 1;
                    }
                })
                .compose(RxLifecycleUtils.<Integer>bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    // Failures while building the items are dropped, and the view keeps whatever
                    // it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * AccessUserInfo to DeviceItemBean
     */
    private DeviceItemBean buildDeviceItem(AccessUserInfo info) {
        // Copies the identity, rate and capability fields unchanged. The show flags below are then
        // derived from online state, workMode and the control values.
        DeviceItemBean itemBean = new DeviceItemBean();
        itemBean.mac = info.getMac();
        itemBean.name = info.getName();
        itemBean.ip = info.getIp();
        itemBean.accessMode = info.getUserAccessMode();
        itemBean.online = info.isOnline();
        itemBean.sign = info.getSign();
        itemBean.txRate = info.getTxRate();
        itemBean.rxRate = info.getRxRate();
        itemBean.userChannel = info.getUserChannel();
        itemBean.lastOnlineTime = info.getLastOnLineTime();
        itemBean.wifi6Dev = info.getIsWifi6Dev();
        itemBean.wifi7Dev = info.getIsWifi7Dev();
        itemBean.deviceBrand = info.getDeviceBrand();

        if (info != null) {
            // Icon URLs follow isOnline: online users get the online URLs and others get the
            // offline ones, whichever list they came from.
            itemBean.typeUrl = info.isOnline() ? info.getTypeUrl() : info.getTypeOfflineUrl();
            itemBean.brandUrl = info.isOnline() ? info.getBrandUrl() : info.getBrandOfflineUrl();
            itemBean.modelUrl = info.isOnline() ? info.getModelUrl() : info.getModelOfflineUrl();
        }

        // All show flags start false, so each case below only turns on the badges that apply.
        itemBean.showAccessMode = false;
        itemBean.showOnline = false;
        itemBean.showGameAccelerator = false;
        itemBean.showGameAccType2 = false;
        itemBean.showGameAccType4 = false;
        itemBean.showGameAccType8 = false;
        itemBean.showVideoAccelerator = false;
        itemBean.showInternetForbidden = false;
        itemBean.showWirelessForbidden = false;
        itemBean.showInternetAllowed = false;
        if (info.isOnline()) {
            itemBean.showOnline = true;
            // An access mode of 0 shows no access-mode badge.
            if (info.getUserAccessMode() != 0) {
                itemBean.showAccessMode = true;
            }
            // Acceleration badges appear only for online users, and only when workMode is 1.
            if (workMode == 1) {
                if (info.isGameAccelerator()) {
                    itemBean.showGameAccelerator = true;
                    int gameAcctype = info.getGameAcctype();
                    // gameAcctype is read as bits. Example: 6 (0x02 | 0x04) turns on
                    // showGameAccType2 and showGameAccType4 but not showGameAccType8, and any
                    // other bits are ignored.
                    if ((gameAcctype & 0x02) == 0x02) {
                        itemBean.showGameAccType2 = true;
                    }
                    if ((gameAcctype & 0x04) == 0x04) {
                        itemBean.showGameAccType4 = true;
                    }
                    if ((gameAcctype & 0x08) == 0x08) {
                        itemBean.showGameAccType8 = true;
                    }
                }
                if (info.isVideoAccelerator()) {
                    itemBean.showVideoAccelerator = true;
                }
            }

            if (workMode == 1) {
                // At most one control badge is shown. Wireless FORBID wins over internet FORBID,
                // and the internet-allowed badge needs an explicit ALLOW plus
                // mModel.isBrandSupported().
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    itemBean.showWirelessForbidden = true;
                } else if (AccessUserCtrlEnum.FORBID.getName().equals(info.getInternetAllowCtrl())) {
                    itemBean.showInternetForbidden = true;
                } else if (AccessUserCtrlEnum.ALLOW.getName().equals(info.getInternetAllowCtrl())
                        && mModel.isBrandSupported()) {
                    itemBean.showInternetAllowed = true;
                }
            } else {
                // With any work mode other than 1, only the wireless-forbidden badge can appear.
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    itemBean.showWirelessForbidden = true;
                }
            }
        } else {
            // Offline users never get the internet-allowed badge, even when workMode is 1.
            if (workMode == 1) {
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    itemBean.showWirelessForbidden = true;
                } else if (AccessUserCtrlEnum.FORBID.getName().equals(info.getInternetAllowCtrl())) {
                    itemBean.showInternetForbidden = true;
                }
            } else {
                if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl())) {
                    itemBean.showWirelessForbidden = true;
                }
            }
        }
        return itemBean;
    }


    /**
     * Finds the user with a probe carrying only IP and MAC, so matching follows
     * AccessUserInfo.equals. The online, offline and forbidden lists are searched in that order,
     * and the first hit opens AccessUserActivity with getGwSn() and the current workMode. If there
     * is no match, nothing happens.
     */
    public void openUserDetail(String ip, String mac) {
        AccessUserInfo dummy = new AccessUserInfo();
        dummy.setIp(ip);
        dummy.setMac(mac);

        int index = onlineUserList.indexOf(dummy);
        if (index != -1) {
            AccessUserActivity.actionStart(mRootView.getActivity(), mModel.getDeviceInfo().getGwSn(), workMode, onlineUserList.get(index));
        } else {
            index = offlineUserList.indexOf(dummy);
            if (index != -1) {
                AccessUserActivity.actionStart(mRootView.getActivity(), mModel.getDeviceInfo().getGwSn(), workMode, offlineUserList.get(index));
            } else {
                index = forbiddenUserList.indexOf(dummy);
                if (index != -1) {
                    AccessUserActivity.actionStart(mRootView.getActivity(), mModel.getDeviceInfo().getGwSn(), workMode, forbiddenUserList.get(index));
                }
            }
        }
    }

    // ================= 支持品牌型号的方法 ===================
    private void applyBrandType(BrandTypeListEntity listEntity, AccessUserInfo user) {
        // Returns without changing the user when there is no list.
        if (listEntity == null || listEntity.getList() == null) {
            return;
        }
        boolean hasBrand = false;
        boolean hasType = false;
        // Entries of type 1 are compared with getUserSetBrand and entries of type 2 with
        // getUserSetType, and entries with a null name are skipped. Only the first match of each
        // kind is used, and the scan stops once both are found. A user with no match keeps the
        // URLs it already had.
        for (BrandTypeListEntity.BrandTypeEntity entity : listEntity.getList()) {
            if (entity.getName() == null) {
                continue;
            }
            if (!hasBrand && entity.getType() == 1) {
                if (entity.getName().equals(user.getUserSetBrand())) {
                    user.setBrandUrl(entity.getIconUrl());
                    user.setBrandOfflineUrl(entity.getOffLineIconUrl());
                    hasBrand = true;
                }
            } else if (!hasType && entity.getType() == 2) {
                if (entity.getName().equals(user.getUserSetType())) {
                    user.setTypeUrl(entity.getIconUrl());
                    user.setTypeOfflineUrl(entity.getOffLineIconUrl());
                    hasType = true;
                }
            }
            if (hasBrand && hasType) {
                break;
            }
        }
    }


}
