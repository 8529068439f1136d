/*
 * Drives the smart bandwidth-limit screen. It loads the current limit settings and the bandwidth
 * plan list from the model, caches them in bandInfo and bandWidthCombos, and pushes them to the
 * view. saveBandInfo then uses getComboByOperType on the cached plans to check each WAN port's
 * typed up and down rates before sending. When the view says plans cannot be fetched, a built-in
 * list made from BandWidth.WanComboEnum is used instead. loadBandWidthCombos should therefore run
 * before saveBandInfo; with no plans cached, each WAN entry is left out.
 */
package com.h3c.magic.router.mvp.presenter;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.mvp.contract.SmartbandContract;
import com.h3c.magic.router.mvp.model.entity.BandWidth;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartBandInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SmartBandPresenter extends BasePresenter<SmartbandContract.Model, SmartbandContract.View> {
    /**
     * Filled in after construction by SmartBandPresenter_MembersInjector and passed to every
     * ErrorHandleSubscriber here.
     */
    RxErrorHandler errorHandler;

    /**
     * Plans from the last load. It is null before any load and after a failed combined load, and
     * getComboByOperType reads it during saves.
     */
    List<RouterBandwidthCombListEntity.BandWidthCombo> bandWidthCombos;
    /**
     * Settings from the last successful load; cleared together with bandWidthCombos when the
     * combined load fails.
     */
    SmartBandInfo bandInfo;

    public SmartBandPresenter(SmartbandContract.Model model, SmartbandContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 加载智能限速信息
     */
    public void loadBandInfo() {
        // Disposed when the activity reaches STOP, so a reply that arrives after the screen is
        // left is not delivered.
        mModel.getBandInfo()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP)).subscribe(new ErrorHandleSubscriber<SmartBandInfo>(errorHandler) {
            @Override
            public void onNext(SmartBandInfo smartBandInfo) {
                mRootView.getBandInfoSuccess(smartBandInfo);
                bandInfo = smartBandInfo;
            }
        });
    }

    /**
     * 获取带宽套餐和智能限速信息
     */
    public void loadBandWidthCombos() {

        // If plans can be fetched, both requests run in one stream; otherwise the settings load on
        // their own and the built-in plans are shown at once.
        if (mRootView.canBandWidthComboGet()) {
            // concatArrayDelayError subscribes to the plan list first and the settings second, and
            // holds back any error until both have finished, so one failing call does not stop the
            // other.
            Observable.concatArrayDelayError(mModel.getBandwidthCombList(), mModel.getBandInfo())
                    .compose(RxUtil.applySchedulers()).doOnSubscribe(disposable -> mRootView.showLoading())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                        if (bandInfo != null && bandWidthCombos != null && !bandWidthCombos.isEmpty()) {
                            mRootView.getBandInfoSuccess(bandInfo);
                            mRootView.getBandWidthComboSuc(bandWidthCombos);
                        }
                    })
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Clearing both means a partial result is never shown, and later saves
                            // find no plan for any port until a reload succeeds.
                            bandWidthCombos = null;
                            bandInfo = null;
                        }

                        @Override
                        public void onNext(Object o) {
                            // Both result types arrive through one Object stream, so each item is
                            // told apart by its class.
                            if (o instanceof SmartBandInfo) {
                                bandInfo = (SmartBandInfo) o;
                            } else if (o instanceof RouterBandwidthCombListEntity) {
                                bandWidthCombos = buildBandWidthCombos((RouterBandwidthCombListEntity) o);
                            }
                        }
                    });
        } else {
            // loadBandInfo fills bandInfo asynchronously, while the preset plans are built and
            // sent to the view right away.
            loadBandInfo();
            //当不能获取套餐时，使用预置套餐
            bandWidthCombos = buildBandWidthCombos(null);
            mRootView.getBandWidthComboSuc(bandWidthCombos);
        }

    }


    /**
     * 根据运营商类型获取套餐信息
     *
     * @param operType 运营商类型
     */
    public RouterBandwidthCombListEntity.BandWidthCombo getComboByOperType(int operType) {
        // Returns the first plan whose operType matches. It returns null when nothing is cached or
        // no plan has that type, and saveBandInfo then leaves that port out.
        if (bandWidthCombos != null && !bandWidthCombos.isEmpty()) {
            for (RouterBandwidthCombListEntity.BandWidthCombo combo : bandWidthCombos) {
                if (combo.getOperType() == operType) {
                    return combo;
                }
            }
        }
        return null;
    }

    /**
     * 优先使用返回的套餐列表，为空时使用预置套餐
     */
    public List<RouterBandwidthCombListEntity.BandWidthCombo> buildBandWidthCombos(RouterBandwidthCombListEntity combListEntity) {
        List<RouterBandwidthCombListEntity.BandWidthCombo> bandcombo = new ArrayList<>();
        // A null entity, a null list and an empty list all fall back to the presets.
        if (combListEntity != null && combListEntity.getWanBandWidthInfo() != null && !combListEntity.getWanBandWidthInfo().isEmpty()) {
            bandcombo.addAll(combListEntity.getWanBandWidthInfo());
        } else {
            // Adds one plan per enum constant, in declaration order. speedLimit caps both
            // directions, and upSpeed and downSpeed become the defaults.
            for (BandWidth.WanComboEnum wanComboEnum : BandWidth.WanComboEnum.values()) {
                RouterBandwidthCombListEntity.BandWidthCombo bandWidthCombo = new RouterBandwidthCombListEntity.BandWidthCombo();
                bandWidthCombo.setOperType(wanComboEnum.index);
                bandWidthCombo.setOperName(wanComboEnum.name);
                bandWidthCombo.setDefaultTx(wanComboEnum.upSpeed);
                bandWidthCombo.setDefaultRx(wanComboEnum.downSpeed);
                bandWidthCombo.setMaxRx(wanComboEnum.speedLimit);
                bandWidthCombo.setMaxTx(wanComboEnum.speedLimit);
                bandcombo.add(bandWidthCombo);
            }
        }

        return bandcombo;
    }

    /**
     * inverse marks a toggle of the power switch: the request goes to applyBandInfo with the
     * switch state and the old run mode. Otherwise it goes to setBandInfo with bandwidth only.
     * Nothing is sent when info is null or a typed rate is out of range.
     */
    public void saveBandInfo(SmartBandInfo info, boolean inverse) {
        if (info == null) {
            return;
        }

        //切换开关时带上开关状态，运行模式保持不变
        SmartBandInfo saveInfo = new SmartBandInfo();
        if (inverse) {
            saveInfo.setPower(mRootView.isChecked() ? "on" : "off");
            saveInfo.setRunMode(info.getRunMode());
        }

        // 非关闭开关时，按输入组装各wan口带宽
        if (!inverse || mRootView.isChecked()) {
            saveInfo.setWanBandWidth(new ArrayList<>());
            BandWidth bandWidth1 = new BandWidth();
            BandWidth bandWidth2 = new BandWidth();

            //根据wan口显示结果，是否给赋值
            if (mRootView.isWan1Visible()) {
                // A blank field counts as 0, which then fails the lower bound of 1.
                long down = TextUtils.isEmpty(mRootView.getWan1Down()) ? 0 : Long.parseLong(mRootView.getWan1Down());
                long up = TextUtils.isEmpty(mRootView.getWan1Up()) ? 0 : Long.parseLong(mRootView.getWan1Up());
                // With no matching plan, this port is left out of the request and no message is
                // shown.
                RouterBandwidthCombListEntity.BandWidthCombo combo = getComboByOperType(mRootView.getWan1Combo());
                if (combo != null) {
                    //上下行带宽需在1-套餐最高带宽之间
                    if (up < 1 || up > combo.getMaxTx()) {
                        mRootView.showMessage(combo.getOperName() + "套餐上行带宽范围为1-" + combo.getMaxTx() + "Mbps");
                        return;
                    } else if (down < 1 || down > combo.getMaxRx()) {
                        mRootView.showMessage(combo.getOperName() + "套餐下行带宽范围为1-" + combo.getMaxRx() + "Mbps");
                        return;
                    } else {
                        bandWidth1.setRx((int) down);
                        bandWidth1.setTx((int) up);
                        bandWidth1.setOperType(mRootView.getWan1Combo());
                        saveInfo.getWanBandWidth().add(bandWidth1);
                    }
                }
            }
            // WAN2 follows the same rules, and its entry is appended after WAN1's.
            if (mRootView.isWan2Visible()) {
                long down = TextUtils.isEmpty(mRootView.getWan2Down()) ? 0 : Long.parseLong(mRootView.getWan2Down());
                long up = TextUtils.isEmpty(mRootView.getWan2Up()) ? 0 : Long.parseLong(mRootView.getWan2Up());
                RouterBandwidthCombListEntity.BandWidthCombo combo = getComboByOperType(mRootView.getWan2Combo());
                if (combo != null) {
                    //上下行带宽需在1-套餐最高带宽之间
                    if (up < 1 || up > combo.getMaxTx()) {
                        mRootView.showMessage(combo.getOperName() + "套餐上行带宽范围为1-" + combo.getMaxTx() + "Mbps");
                        return;
                    } else if (down < 1 || down > combo.getMaxRx()) {
                        mRootView.showMessage(combo.getOperName() + "套餐下行带宽范围为1-" + combo.getMaxRx() + "Mbps");
                        return;
                    } else {
                        bandWidth2.setRx((int) down);
                        bandWidth2.setTx((int) up);
                        bandWidth2.setOperType(mRootView.getWan2Combo());
                        saveInfo.getWanBandWidth().add(bandWidth2);
                    }
                }
            }
        } else {
            saveInfo.setWanBandWidth(info.getWanBandWidth());
        }
        Observable<EmptyBean> observable;
        // Both model calls report back through setBandInfoSuccess or setBandInfoFail.
        if (inverse) {
            observable = mModel.applyBandInfo(saveInfo);
        } else {
            observable = mModel.setBandInfo(saveInfo);
        }
        observable
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {

                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // The view gets the object that was sent, not data read back from the
                        // router.
                        mRootView.setBandInfoSuccess(saveInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setBandInfoFail();
                    }
                });

    }


}
