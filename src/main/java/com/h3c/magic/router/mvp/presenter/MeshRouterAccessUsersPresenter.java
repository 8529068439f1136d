/*
 * Shows the devices attached to a mesh router and keeps that list current with two repeating
 * polls, one for the user list and one for per-user rates, both ended when the view reaches STOP.
 * Each list response goes through processUsers, which keeps online users, fills in rates from the
 * last speed poll, groups and sorts them, overlays brand settings saved by refreshUserBrands, and
 * stores the result in users. The speed poll updates rates on those stored users in place and
 * republishes them once a list has arrived. publishUserList turns each user into a DeviceItemBean
 * with its badge flags and hands the list to the view on the main thread.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class MeshRouterAccessUsersPresenter extends BasePresenter<MeshRouterAccessUsersContract.Model, MeshRouterAccessUsersContract.View>
{
    /**
     * Set after construction by MeshRouterAccessUsersPresenter_MembersInjector, so it is null
     * inside the constructor; every ErrorHandleSubscriber here is built with it.
     */
    RxErrorHandler errorHandler;
    Application application;

    /**
     * Becomes true on the first list response, even an empty one, and stays true; until then the
     * speed poll updates rates but does not publish.
     */
    private boolean listLoaded = false;
    /**
     * Latest rate list from the speed poll, searched by processUsers when a new user list arrives;
     * cleared when the speed chain errors so old rates stop being applied.
     */
    private List<AccessUserSpeedInfo> speedInfos = new ArrayList<>();
    /**
     * Sorted online users last built by processUsers; the speed poll and refreshUserBrands change
     * these entries in place and republish them, and an empty or failed list response clears it.
     */
    private List<AccessUserInfo> users = new ArrayList<>();
    /**
     * Brand, type and model settings from the last refreshUserBrands result, reapplied by MAC to
     * every new list in processUsers so they survive the list poll replacing users.
     */
    private List<AccessUserInfo> userSettings = new ArrayList<>();

    /**
     * The model and view become mModel and mRootView through BasePresenter; errorHandler and
     * application are filled in afterwards by the factory.
     */
    public MeshRouterAccessUsersPresenter(MeshRouterAccessUsersContract.Model model, MeshRouterAccessUsersContract.View rootView)
    {
        super(model, rootView);
    }

    // Users without a name come first, the rest are ordered by name
    private Comparator userComparator = new Comparator<AccessUserInfo>()
    {
        // Example: names "b", "" and "a" sort to "", "a", "b"; String.compareTo is case-sensitive,
        // so "Z" sorts before "a".
        @Override
        public int compare(AccessUserInfo t1, AccessUserInfo t2)
        {
            if (TextUtils.isEmpty(t1.getName()))
            {
                return TextUtils.isEmpty(t2.getName()) ? 0 : -1;
            }
            else if (TextUtils.isEmpty(t2.getName()))
            {
                return 1;
            }
            else
            {
                return t1.getName().compareTo(t2.getName());
            }
        }
    };

    /**
     * Acts only when the view reports no brand-setting support. Fetches the access users once,
     * keeps them as userSettings for later list polls, and copies the six brand, type and model
     * fields onto the entry in users with the same MAC, stopping at the first match; users with no
     * match keep their values.
     */
    public void refreshUserBrands()
    {
        if (!mRootView.isSupportBrandSet())
        {
            mModel.getAccessUsers()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<List<AccessUserInfo>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull List<AccessUserInfo> accessUserInfos)
                        {
                            userSettings = accessUserInfos;
                            // An empty result still replaces userSettings but neither changes
                            // users nor publishes.
                            if (accessUserInfos.size() > 0)
                            {
                                for (AccessUserInfo userInfo : accessUserInfos)
                                {
                                    for (int i = 0; i < users.size(); i++)
                                    {
                                        if (users.get(i).getMac().equals(userInfo.getMac()))
                                        {
                                            users.get(i).setUserSetBrand(userInfo.getUserSetBrand());
                                            users.get(i).setUserSetType(userInfo.getUserSetType());
                                            users.get(i).setUserSetModel(userInfo.getUserSetModel());
                                            users.get(i).setBrandUrl(userInfo.getBrandUrl());
                                            users.get(i).setTypeUrl(userInfo.getTypeUrl());
                                            users.get(i).setModelUrl(userInfo.getModelUrl());
                                            break;
                                        }
                                    }
                                }
                                // Republishes the updated list so the view shows the settings
                                // before the next list poll.
                                publishUserList(users);
                            }

                        }

                        // Overriding onError without calling super means a failed fetch leaves
                        // userSettings and the view as they were.
                        @Override
                        public void onError(@NonNull Throwable t)
                        {

                        }
                    });
        }
    }


    /**
     * Above comm version 3 no rate polling starts, and rates stay as the list poll and
     * processUsers left them.
     */
    public void pollAccessUserSpeed()
    {
        if (mModel.getGwCommVersion() > 3)
        {
            return;
        }

        // just(0) with flatMap defers the getUserSpeedInfo call to subscription time, so each
        // retry or repeat issues a fresh request rather than replaying one result.
        Observable.just(0)
                .flatMap(integer ->
                {
                    Timber.tag(TAG).d("轮询获取接入用户速率,%s", Thread.currentThread().getName());
                    return mModel.getUserSpeedInfo();
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>()
                {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception
                    {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>()
                        {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception
                            {
                                Timber.tag(TAG).e("轮询获取接入用户速率失败");
                                if (throwable instanceof GlobalErrorThrowable)
                                {
                                    Timber.tag(TAG).e("retCode = %s", ((GlobalErrorThrowable) throwable).retCode);
                                }
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>()
                {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception
                    {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>()
                        {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception
                            {
                                return Observable.timer(3, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .doOnNext(new Consumer<List<AccessUserSpeedInfo>>()
                {
                    @Override
                    public void accept(List<AccessUserSpeedInfo> accessUserSpeedInfos) throws Exception
                    {
                        speedInfos = accessUserSpeedInfos;
                        for (AccessUserInfo user : users)
                        {
                            int index = speedInfos.indexOf(new AccessUserSpeedInfo(user.getMac(), user.getIp()));
                            if (index >= 0 && speedInfos.get(index) != null)
                            {
                                try
                                {
                                    user.setTxRate(Integer.parseInt(speedInfos.get(index).getTxRate()));
                                    user.setRxRate(Integer.parseInt(speedInfos.get(index).getRxRate()));
                                }
                                catch (NumberFormatException ex)
                                {
                                    Timber.e("The rate is not int!");
                                }
                            }
                        }
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserSpeedInfo>>(errorHandler)
                {
                    @Override
                    public void onNext(List<AccessUserSpeedInfo> accessUserSpeedInfos)
                    {
                        // Before the first list response users is still empty, so this keeps the
                        // speed poll from publishing an empty list to the view.
                        if(listLoaded)
                        {
                            publishUserList(users);
                        }
                    }

                    // Clearing speedInfos means the next processUsers applies no rates, so users
                    // keep the rates their list response carried.
                    @Override
                    public void onError(Throwable t)
                    {
                        speedInfos.clear();
                    }
                });


    }

    /**
     * Each call subscribes a new pair of loops without disposing earlier ones here; all of them
     * end at STOP.
     */
    public void refresh(String routeMac)
    {
        pollAccessUsers(routeMac);
        pollAccessUserSpeed();
    }

    /**
     * The parameter shadows the users field, which is only replaced at the end. Order is game- or
     * video-accelerated users, then the rest, then users whose internet control is FORBID, each
     * group sorted by userComparator. Example: online A (video accelerated), B (plain, unnamed), C
     * (forbidden) and offline D give [A, B, C].
     */
    private void processUsers(List<AccessUserInfo> users)
    {
        List<AccessUserInfo> activeUsers = new ArrayList<>();
        for (int i = 0; i < users.size(); i++)
        {
            if (users.get(i).isOnline())
            {
                activeUsers.add(users.get(i));
            }
        }

        activeUsers.removeAll(Collections.singleton(null));

        if(!activeUsers.isEmpty())
        {
            List<AccessUserInfo> userAccelerators = new ArrayList<>();
            List<AccessUserInfo> noAccelerators = new ArrayList<>();
            List<AccessUserInfo> userForbids = new ArrayList<>();

            for (AccessUserInfo user : activeUsers)
            {
                if(user!=null)
                {
                    // Forbidden users get zero rates and skip the speed lookup, so they show 0
                    // whatever the speed poll reported.
                    if (AccessUserCtrlEnum.FORBID.getName().equals(user.getInternetAllowCtrl()))
                    {
                        user.setTxRate(0);
                        user.setRxRate(0);
                        userForbids.add(user);
                    }
                    else
                    {
                        if (user.isGameAccelerator() || user.isVideoAccelerator())
                        {
                            userAccelerators.add(user);

                        }
                        else
                        {
                            noAccelerators.add(user);
                        }
                        // Same lookup as the speed poll, so a fresh list starts with the latest
                        // known rates; a missing entry or non-numeric rate leaves the values from
                        // the response.
                        int index = speedInfos.indexOf(new AccessUserSpeedInfo(user.getMac(), user.getIp()));
                        if (index >= 0 && speedInfos.get(index) != null)
                        {
                            try
                            {
                                user.setTxRate(Integer.parseInt(speedInfos.get(index).getTxRate()));
                                user.setRxRate(Integer.parseInt(speedInfos.get(index).getRxRate()));

                            } catch (NumberFormatException ex)
                            {
                                Timber.e("The rate is not int!");
                            }
                        }
                    }
                }

            }
            // Collections.sort is stable, so users that compare equal, such as two unnamed ones,
            // keep their response order.
            Collections.sort(userAccelerators, userComparator);
            Collections.sort(noAccelerators, userComparator);
            Collections.sort(userForbids, userComparator);
            activeUsers.clear();
            activeUsers.addAll(userAccelerators);
            activeUsers.addAll(noAccelerators);
            activeUsers.addAll(userForbids);
        }

        // Overlays saved brand settings by MAC, first match only, as refreshUserBrands does.
        if(userSettings.size()>0)
        {
            for (AccessUserInfo userInfo : userSettings)
            {
                for (int i = 0; i < activeUsers.size(); i++)
                {
                    if (activeUsers.get(i).getMac().equals(userInfo.getMac()))
                    {
                        activeUsers.get(i).setUserSetBrand(userInfo.getUserSetBrand());
                        activeUsers.get(i).setUserSetType(userInfo.getUserSetType());
                        activeUsers.get(i).setUserSetModel(userInfo.getUserSetModel());
                        activeUsers.get(i).setBrandUrl(userInfo.getBrandUrl());
                        activeUsers.get(i).setTypeUrl(userInfo.getTypeUrl());
                        activeUsers.get(i).setModelUrl(userInfo.getModelUrl());
                        break;
                    }
                }
            }
            publishUserList(activeUsers);
        }

        // Storing this list lets the speed poll and refreshUserBrands update these same objects
        // later.
        this.users = activeUsers;
        publishUserList(activeUsers);

    }

    /**
     * Polls the user list for routeMac every 10 s. Errors are retried after 10 s and never end the
     * loop. Only STOP does.
     */
    public void pollAccessUsers(String routeMac)
    {
        // Same deferred-request pattern as the speed poll, so every cycle calls queryAccessUsers
        // again with the same routeMac.
        Observable.just(0)
                .flatMap(integer ->
                {
                    Timber.tag(TAG).d("轮询获取接入用户列表,%s", Thread.currentThread().getName());
                    return mModel.queryAccessUsers(routeMac);
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>()
                {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception
                    {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>()
                        {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception
                            {
                                Timber.tag(TAG).e("轮询获取接入用户列表失败");
                                if(throwable!=null && throwable instanceof GlobalErrorThrowable)
                                {
                                    Timber.tag(TAG).e("retCode = %s", ((GlobalErrorThrowable) throwable).retCode);
                                }

                                return Observable.timer(10, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>()
                {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception
                    {
                        return objectObservable.flatMap(new Function<Object, ObservableSource<?>>()
                        {
                            @Override
                            public ObservableSource<?> apply(Object o) throws Exception
                            {
                                return Observable.timer(10, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<AccessUserInfo>>(errorHandler)
                {
                    @Override
                    public void onNext(List<AccessUserInfo> accessUserInfos)
                    {
                        // Set before the empty check, so an empty response also lets the speed
                        // poll start publishing.
                        listLoaded = true;
                        // A null or empty response clears users and passes null to the view, not
                        // an empty list, so the view has to accept null.
                        if(accessUserInfos!=null && !accessUserInfos.isEmpty())
                        {
                            processUsers(accessUserInfos);
                        }
                        else
                        {
                            users.clear();
                            mRootView.onUpdateUserList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        users.clear();
                        mRootView.onUpdateUserList(null);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }

    /**
     * Converts on a computation thread and makes one onUpdateUserList call on the main thread; an
     * empty input gives an empty list, not null. Items copy the users' fields at this moment, so
     * later rate changes need another publish.
     */
    private void publishUserList(List<AccessUserInfo> users)
    {
        Observable.fromIterable(users)
                .map(new Function<AccessUserInfo, DeviceItemBean>()
                {
                    @Override
                    public DeviceItemBean apply(AccessUserInfo accessUserInfo) throws Exception
                    {
                        return convertToDeviceItem(accessUserInfo);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .toObservable()
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<DeviceItemBean>>(errorHandler)
                {
                    @Override
                    public void onNext(List<DeviceItemBean> list)
                    {
                        mRootView.onUpdateUserList(list);
                    }

                    @Override
                    public void onError(Throwable t)
                    {

                    }
                });
    }

    /**
     * Copies display fields, then sets every badge flag to false first so only conditions this
     * user meets turn any on.
     */
    private DeviceItemBean convertToDeviceItem(AccessUserInfo info)
    {
        DeviceItemBean deviceInfoBean = new DeviceItemBean();

        deviceInfoBean.mac = info.getMac();
        deviceInfoBean.name= info.getName();
        deviceInfoBean.ip= info.getIp();
        deviceInfoBean.accessMode = info.getUserAccessMode();
        deviceInfoBean.online = info.isOnline();
        deviceInfoBean.sign = info.getSign();
        deviceInfoBean.txRate = info.getTxRate();
        deviceInfoBean.rxRate = info.getRxRate();
        deviceInfoBean.userChannel = info.getUserChannel();
        deviceInfoBean.lastOnlineTime = info.getLastOnLineTime();
        deviceInfoBean.wifi6Dev = info.getIsWifi6Dev();
        deviceInfoBean.wifi7Dev = info.getIsWifi7Dev();
        deviceInfoBean.deviceBrand = info.getDeviceBrand();
        deviceInfoBean.typeUrl = info.getTypeUrl();
        deviceInfoBean.brandUrl = info.getBrandUrl();
        deviceInfoBean.modelUrl = info.getModelUrl();


        deviceInfoBean.showAccessMode = false;
        deviceInfoBean.showOnline = false;
        deviceInfoBean.showGameAccelerator = false;
        deviceInfoBean.showGameAccType2 = false;
        deviceInfoBean.showGameAccType4 = false;
        deviceInfoBean.showGameAccType8 = false;
        deviceInfoBean.showVideoAccelerator = false;
        deviceInfoBean.showWirelessForbidden = false;
        deviceInfoBean.showInternetForbidden = false;
        deviceInfoBean.showInternetAllowed = false;

        if(info.isOnline())
        {
            deviceInfoBean.showOnline = true;

            // An access mode of 0 hides the access-mode badge.
            if(info.getUserAccessMode()!=0)
            {
                deviceInfoBean.showAccessMode = true;
            }
            if (info.isGameAccelerator())
            {
                deviceInfoBean.showGameAccelerator = true;

                int type = info.getGameAcctype();

                // gameAcctype is read as a bit mask with bits 2, 4 and 8 each setting its own
                // flag. Example: type 6 (binary 110) sets showGameAccType2 and showGameAccType4
                // but not showGameAccType8; bit 1 is ignored.
                if ((type & 0x0002) == 2)
                {
                    deviceInfoBean.showGameAccType2 = true;
                }
                if ((type & 0x0004) == 4)
                {
                    deviceInfoBean.showGameAccType4 = true;
                }
                if ((type & 0x0008) == 8)
                {
                    deviceInfoBean.showGameAccType8 = true;
                }
            }
            if (info.isVideoAccelerator())
            {
                deviceInfoBean.showVideoAccelerator = true;
            }
            // At most one control badge is set: wireless FORBID wins over internet FORBID, which
            // wins over internet ALLOW, and the allowed badge also needs
            // mModel.isBrandSupported().
            if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl()))
            {
                deviceInfoBean.showWirelessForbidden = true;
            }
            else if (AccessUserCtrlEnum.FORBID.getName().equals(info.getInternetAllowCtrl()))
            {
                deviceInfoBean.showInternetForbidden = true;
            }
            else if (AccessUserCtrlEnum.ALLOW.getName().equals(info.getInternetAllowCtrl()) && mModel.isBrandSupported())
            {
                deviceInfoBean.showInternetAllowed = true;
            }
        }
        else
        {
            // Offline users get only the forbidden badges, with the same precedence, and no
            // accelerator or allowed badge.
            if (AccessUserCtrlEnum.FORBID.getName().equals(info.getWirelessAllowCtrl()))
            {
                deviceInfoBean.showWirelessForbidden = true;
            }
            else if (AccessUserCtrlEnum.FORBID.getName().equals(info.getInternetAllowCtrl()))
            {
                deviceInfoBean.showInternetForbidden = true;
            }
        }

        return deviceInfoBean;
    }

}
