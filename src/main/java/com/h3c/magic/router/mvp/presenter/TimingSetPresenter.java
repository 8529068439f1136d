/*
 * Loads, shows and edits router schedules of five kinds, identified by the numeric type codes used
 * throughout, and keeps each kind's list items (header, segment rows, footer) in step with both
 * the router and a local cache. loadTimingList builds each list, first from cached segments keyed
 * by type and gateway serial, then merges the router's reply into the same item and segment
 * instances. Toggle, add, modify and delete either send the whole set of checked segments for that
 * type or, for Wi-Fi and reboot on router versions above 3, send one segment per request.
 * Afterwards only the changed section is pushed back to the view. The per-type segment fields and
 * pendingPosition are shared by these paths, so loadTimingList must run before any edit.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.entity.CommonSwitchEnum;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonservice.login.bean.TimingUiCapability;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.TimingSetContract;
import com.h3c.magic.router.mvp.model.api.cache.TimingCache;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo.TimeSegment;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder.Bean;
import com.h3c.magic.router.mvp.ui.timing.binder.SimpleTextViewBinder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 定时设置页面的Presenter
 * <p>
 * 定时类型：16 WiFi，17 LED，18 彩灯，19 睡眠，20 重启
 */
@ActivityScope
public class TimingSetPresenter extends BasePresenter<TimingSetContract.Model, TimingSetContract.View> {
    /**
     * Passed to every subscriber in this class so that errors not handled locally reach the
     * app-wide error handling.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Supplies string resources for titles and messages, and the context for TimingCache reads and
     * writes.
     */
    @Inject
    Application application;

    /**
     * Per-type mirrors of the cached segment lists. A build*Items call replaces each one, and
     * saveSegments refills it in place in the order of the rows on screen. applyTimerInfo relies
     * on index j here matching item j + 1.
     */
    List<TimeSegment> wifiSegments = new ArrayList<>();
    List<TimeSegment> ledSegments = new ArrayList<>();
    List<TimeSegment> colorLedSegments = new ArrayList<>();
    List<TimeSegment> sleepSegments = new ArrayList<>();
    int pendingPosition = -1; //当Checked按钮的点击操作因为失败而被回滚时，为了保证其他按钮也回滚，pending其它被修改Checked数据

    /**
     * Reads the capability flags once, when the presenter is created.
     */
    @Inject
    public TimingSetPresenter(TimingSetContract.Model model, TimingSetContract.View rootView) {
        super(model, rootView);
        // loadTimingList and the edit paths use this stored copy, while refreshTimingList asks the
        // model again on every call.
        capability = mModel.getTimingUiCapability();
    }

    TimingUiCapability capability;

    /**
     * Orders segment rows so that checked rows come before unchecked ones, then by time through
     * segmentComparator. Whenever either side is a header or is not a Bean (the footer), it
     * returns 0, so only rows are ordered against each other. Example: a checked 09:00 row against
     * an unchecked 07:00 row returns -1, and the checked row goes first despite its later start.
     */
    private Comparator<Object> itemComparator = new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
            Bean bounds1 = null;
            Bean bounds2 = null;
            if (o1 instanceof Bean && !((Bean) o1).isHeader) {
                bounds1 = (Bean) o1;
            }
            if (o2 instanceof Bean && !((Bean) o2).isHeader) {
                bounds2 = (Bean) o2;
            }
            if (bounds1 == null || bounds2 == null) return 0;
            if (bounds1.checked == bounds2.checked) {
                return segmentComparator.compare(bounds1.timeSegment, bounds2.timeSegment);
            } else if (bounds1.checked) {
                return -1;
            } else {
                return 1;
            }
        }
    };

    /**
     * Compares start times as minutes since midnight and breaks ties on the end time. Example:
     * 07:30 gives 450 and 08:00 gives 480, so the result is -1. For two rows starting at 08:00
     * that end at 22:00 (1320) and 23:00 (1380), the result is also -1.
     */
    private Comparator<TimeSegment> segmentComparator = new Comparator<TimeSegment>() {
        @Override
        public int compare(TimeSegment segment1, TimeSegment segment2) {
            long offset1 = segment1.startHour * 60 + segment1.startMin;
            long offset2 = segment2.startHour * 60 + segment2.startMin;
            if (offset1 < offset2) {
                return -1;
            } else if (offset1 > offset2) {
                return 1;
            } else {
                offset1 = segment1.endHour * 60 + segment1.endMin;
                offset2 = segment2.endHour * 60 + segment2.endMin;
                if (offset1 < offset2) {
                    return -1;
                } else if (offset1 > offset2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        }
    };

    /**
     * For router version above 3 with smart mesh support, mesh info is fetched first and the list
     * loads only after it arrives. An error in that request leaves the list unloaded. The
     * subscription ends at STOP. An error hides the loading shown here.
     */
    public void refreshTimingList() {
        // Both conditions must hold before mesh info is fetched. The check reads the capability
        // from the model again instead of using the stored field.
        if (mModel.getRouterVersion() > 3 && mModel.getTimingUiCapability().isMeshSupported) {
            mRootView.showLoading();
            mModel.getSmartMeshInfo()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<SmartMeshInfo>(errorHandler) {
                        @Override
                        public void onNext(SmartMeshInfo info) {
                            // A null mesh reply skips the view update but still loads the list.
                            if(info != null){
                                mRootView.updateMeshInfo(info.haveAgents);
                            }
                            // The list load is chained inside onNext, so it starts only after the
                            // mesh reply. Its own doOnSubscribe shows loading again and its
                            // doFinally hides it.
                            loadTimingList();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Loading must be hidden here, because on this branch loadTimingList
                            // never runs and so never hides it.
                            mRootView.hideLoading();
                            super.onError(t);
                        }
                    });
        } else {
            // Routers at version 3 or lower, or without mesh support, go straight to the list load
            // with no loading shown first.
            loadTimingList();
        }
    }

    public int getRouterVersion()
    {
        return mModel.getRouterVersion();
    }

    /**
     * Builds one observable per type and pushes lists to the view twice: once right away from the
     * cache, and once when every type has answered. A type without support yields an empty Items
     * so that zip still gets five emissions. If any request fails, zip fails as a whole and the
     * second update does not happen.
     */
    public void loadTimingList() {
        Items wifiItems = new Items();
        Items ledItems = new Items();
        Items colorItems = new Items();
        Items sleepItems = new Items();
        Items rebootItems = new Items();
        Observable<Items> toWifiObservable;
        // Wi-Fi timing is loaded if either the single or the multi capability is present. The
        // multi flag also decides how the router is queried.
        if (capability.isWifiSingleTimingSupported || capability.isWifiMultiTimingSupported) {
            if (mModel.getRouterVersion() > 3) {
                // On versions above 3 the list is built only from the router's reply. Each row's
                // checked state comes from that segment's own status, and no cache is read or
                // written.
                toWifiObservable = mModel.getWifiTiming(this.capability.isWifiMultiTimingSupported)
                        .map(new Function<RouterTimerInfo, Items>() {
                            @Override
                            public Items apply(@NonNull RouterTimerInfo info) throws Exception {
                                Items items = new Items();

                                Bean header = new Bean();
                                header.title = application.getString(R.string.wifi_timing_close);
                                header.rightImgRes = R.drawable.public_icon_add_rectangle;
                                header.timingType = 16;
                                header.isHeader = true;
                                items.add(header);

                                List<TimeSegment> rangeSegments = info.timeRanges;
                                if (rangeSegments != null && !rangeSegments.isEmpty()) {
                                    for (TimeSegment segment : info.timeRanges) {
                                        items.add(createRangeItem(16, segment, segment.status));
                                    }
                                }
                                // Sorting happens before the footer is added, so the footer stays
                                // last.
                                Collections.sort(items, itemComparator);

                                SimpleTextViewBinder.Bean footer = new SimpleTextViewBinder.Bean();
                                items.add(footer);
                                return items;
                            }
                        })
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                // Must run before the mapToItems call on the next line. buildWifiItems reassigns
                // wifiSegments, and the argument is read when that line executes. Swapping the two
                // lines would merge into the old list.
                wifiItems = buildWifiItems();
                toWifiObservable = mModel.getWifiTiming(this.capability.isWifiMultiTimingSupported)
                        .compose(mapToItems(16, wifiItems, wifiSegments))
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        } else {
            // An empty list keeps zip from waiting forever on a type the router does not support.
            toWifiObservable = Observable.just(new Items());
        }

        Observable<Items> toLedObservable;
        if (capability.isLedTimingSupported) {
            // As with Wi-Fi, the cached items and segments must be built before mapToItems
            // captures them.
            ledItems = buildLedItems();
            toLedObservable = mModel.getLedTiming()
                    .compose(mapToItems(17, ledItems, ledSegments))
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            toLedObservable = Observable.just(new Items());
        }

        Observable<Items> toColorLedObservable;
        if (capability.isColorLedTimingSupported) {
            colorItems = buildColorLedItems();
            toColorLedObservable = mModel.getColorLedTiming()
                    .compose(mapToItems(18, colorItems, colorLedSegments))
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            toColorLedObservable = Observable.just(new Items());
        }

        Observable<Items> toSleepObservable;
        if (capability.isSleepTimingSupported) {
            sleepItems = buildSleepItems();
            toSleepObservable = mModel.getSleepTiming()
                    .compose(mapToItems(19, sleepItems, sleepSegments))
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            toSleepObservable = Observable.just(new Items());
        }

        Observable<Items> toRebootObservable;
        if (capability.isRebootTimeSupported) {
            // Reboot rows are built with createSingleItem, which shows only a start time and
            // cannot be swiped. Their checked state comes from each segment's status.
            toRebootObservable = mModel.getRebootTiming()
                    .map(new Function<RouterTimerInfo, Items>() {
                        @Override
                        public Items apply(@NonNull RouterTimerInfo info) throws Exception {
                            Items items = new Items();

                            Bean header = new Bean();
                            header.title = application.getString(R.string.time_dialog_title_reboot);
                            header.rightImgRes = R.drawable.public_icon_add_rectangle;
                            header.timingType = 20;
                            header.isHeader = true;
                            items.add(header);

                            List<TimeSegment> rangeSegments = info.timeRanges;
                            if (rangeSegments != null && !rangeSegments.isEmpty()) {
                                for (TimeSegment segment : info.timeRanges) {
                                    items.add(createSingleItem(20, segment, segment.status));
                                }
                            }
                            Collections.sort(items, itemComparator);

                            SimpleTextViewBinder.Bean footer = new SimpleTextViewBinder.Bean();
                            items.add(footer);
                            return items;
                        }
                    })
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            toRebootObservable = Observable.just(new Items());
        }

        // First update, shown before any request returns. Reboot is always empty here, and so is
        // Wi-Fi on versions above 3, because those lists come only from the router.
        mRootView.updateTimingList(wifiItems, ledItems, colorItems, sleepItems, rebootItems);
        // zip waits for one emission from each of the five sources. For cached types, the items it
        // receives are the same instances shown at the first update, now mutated by
        // applyTimerInfo.
        Observable
                .zip(toWifiObservable, toLedObservable, toColorLedObservable, toSleepObservable, toRebootObservable, new Function5<Items, Items, Items, Items, Items, Object>() {
                    @Override
                    public Object apply(Items wifiItems, Items ledItems, Items colorLedItems, Items sleepItems, Items rebootItems) throws Exception {
                        mRootView.updateTimingList(wifiItems, ledItems, colorLedItems, sleepItems, rebootItems);
                        return new Object();
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new MyErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Returns a header, one unchecked row per cached segment, and a footer. It also replaces
     * wifiSegments with the cached list, or with a new empty list on a cache miss, so the field is
     * never null afterwards. Rows follow the cached order exactly, which applyTimerInfo relies on
     * for its j + 1 index.
     */
    @SuppressWarnings("unchecked")
    private Items buildWifiItems() {
        Items items = new Items();

        Bean header = new Bean();
        header.title = application.getString(R.string.wifi_timing_close);
        header.rightImgRes = R.drawable.public_icon_add_rectangle;
        header.timingType = 16;
        header.isHeader = true;
        items.add(header);

        wifiSegments = (List<TimeSegment>) TimingCache.loadObject(application, TimingCache.combineKey("key_wifi", mRootView.getGwSn()));
        if (wifiSegments == null) {
            wifiSegments = new ArrayList<>();
        } else {
            for (int i = 0; i < wifiSegments.size(); i++) {
                items.add(createRangeItem(16, wifiSegments.get(i), false));
            }
        }

        SimpleTextViewBinder.Bean footer = new SimpleTextViewBinder.Bean();
        items.add(footer);
        return items;
    }

    /**
     * Same construction as buildWifiItems for LED timing, with its own cache key and ledSegments.
     */
    @SuppressWarnings("unchecked")
    private Items buildLedItems() {
        Items items = new Items();

        Bean header = new Bean();
        header.title = application.getString(R.string.led_timing_close);
        header.rightImgRes = R.drawable.public_icon_add_rectangle;
        header.timingType = 17;
        header.isHeader = true;
        items.add(header);

        ledSegments = (List<TimeSegment>) TimingCache.loadObject(application, TimingCache.combineKey("key_led", mRootView.getGwSn()));
        if (ledSegments == null) {
            ledSegments = new ArrayList<>();
        } else {
            for (int i = 0; i < ledSegments.size(); i++) {
                items.add(createRangeItem(17, ledSegments.get(i), false));
            }
        }

        SimpleTextViewBinder.Bean footer = new SimpleTextViewBinder.Bean();
        items.add(footer);
        return items;
    }

    /**
     * Same construction for the color LED, using colorLedSegments.
     */
    @SuppressWarnings("unchecked")
    private Items buildColorLedItems() {
        Items items = new Items();

        Bean header = new Bean();
        header.title = application.getString(R.string.color_led_timing_close);
        header.rightImgRes = R.drawable.public_icon_add_rectangle;
        header.timingType = 18;
        header.isHeader = true;
        items.add(header);

        colorLedSegments = (List<TimeSegment>) TimingCache.loadObject(application, TimingCache.combineKey("key_color_led", mRootView.getGwSn()));
        if (colorLedSegments == null) {
            colorLedSegments = new ArrayList<>();
        } else {
            for (int i = 0; i < colorLedSegments.size(); i++) {
                items.add(createRangeItem(18, colorLedSegments.get(i), false));
            }
        }

        SimpleTextViewBinder.Bean footer = new SimpleTextViewBinder.Bean();
        items.add(footer);
        return items;
    }

    /**
     * Same construction for sleep timing. The header uses the opening title instead of the closing
     * one.
     */
    @SuppressWarnings("unchecked")
    private Items buildSleepItems() {
        Items items = new Items();

        Bean header = new Bean();
        header.title = application.getString(R.string.sleep_timing_open);
        header.rightImgRes = R.drawable.public_icon_add_rectangle;
        header.timingType = 19;
        header.isHeader = true;
        items.add(header);

        sleepSegments = (List<TimeSegment>) TimingCache.loadObject(application, TimingCache.combineKey("key_sleep", mRootView.getGwSn()));
        if (sleepSegments == null) {
            sleepSegments = new ArrayList<>();
        } else {
            for (int i = 0; i < sleepSegments.size(); i++) {
                items.add(createRangeItem(19, sleepSegments.get(i), false));
            }
        }

        SimpleTextViewBinder.Bean footer = new SimpleTextViewBinder.Bean();
        items.add(footer);
        return items;
    }


    /**
     * 统计已开启的时间段个数
     */
    private int countChecked(Items items) {
        int checked = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Bean && !((Bean) items.get(i)).isHeader) {
                Bean bean = (Bean) (items.get(i));
                if (bean.checked) {
                    ++checked;
                }
            }
        }
        return checked;
    }

    /**
     * Treats bean.checked as the state the user has just chosen. Success keeps it, and failure
     * inverts it back. Depending on the type and router version, it sends either one segment or
     * the whole checked set.
     */
    public void toggleSwitch(final int timingType, final Items items, int position) {
        final Bean bean = (Bean) items.get(position);

        // In multi Wi-Fi mode, a count of 4 or more includes the row just switched on. Example:
        // with 3 rows on, turning on a fourth gives 4, so the row is turned off again and no
        // request is sent.
        if (timingType == 16 && capability.isWifiMultiTimingSupported
                && bean.checked && countChecked(items) >= 4) {
            mRootView.showMessage(application.getString(R.string.timing_max_3));
            bean.checked = false;
            refreshList(timingType, items);
            return;
        }

        // Cleared on every toggle, so a rollback never restores a row left over from an earlier
        // toggle.
        pendingPosition = -1;

        // Wi-Fi and reboot on versions above 3 are switched one segment at a time, so
        // pendingPosition stays -1 on those paths.
        if (timingType == 16 && mModel.getRouterVersion() > 3) {
            switchWifiTiming(timingType, items, position);
            return;
        } else if (timingType == 20 && mModel.getRouterVersion() > 3) {
            switchRebootTiming(timingType, items, position);
            return;
        }

        // Wrapping the work in flatMap delays uncheckOthers and buildTimerInfo until the chain is
        // subscribed.
        Observable.just(0).flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
            @Override
            public ObservableSource<EmptyBean> apply(Integer integer) throws Exception {
                Timber.tag("timing").d("发起切换时间段开关请求");
                switch (timingType) {
                    case 16:
                        if (capability.isWifiMultiTimingSupported) {
                            // Multi mode sends every checked row as-is.
                            return mModel.setWifiTiming(true, buildTimerInfo(items));
                        } else if (capability.isWifiSingleTimingSupported) {
                            // uncheckOthers must run before buildTimerInfo. Otherwise the sent
                            // info would still include the rows being switched off. Single mode,
                            // LED, color LED and sleep all keep at most one row on.
                            pendingPosition = uncheckOthers(items, position);
                            return mModel.setWifiTiming(false, buildTimerInfo(items));
                        }
                        // With neither Wi-Fi capability, no request is made, and the empty result
                        // below is reported as success.
                        break;
                    case 17:
                        pendingPosition = uncheckOthers(items, position);
                        return mModel.setLedTiming(buildTimerInfo(items));
                    case 18:
                        pendingPosition = uncheckOthers(items, position);
                        return mModel.setColorLedTiming(buildTimerInfo(items));
                    case 19:
                        pendingPosition = uncheckOthers(items, position);
                        return mModel.setSleepTiming(buildTimerInfo(items));
                }
                return Observable.just(new EmptyBean());
            }
        }).compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new MyErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        Timber.tag("timing").d("切换定时开关成功");
                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("timing").d("切换定时开关失败");
                        super.onError(t);
                        // Rollback: the clicked row returns to its previous state, and the row
                        // turned off by uncheckOthers, if there was one, is turned back on.
                        bean.checked = !bean.checked;
                        if (pendingPosition != -1) {
                            ((Bean) items.get(pendingPosition)).checked = true;
                        }
                        refreshList(timingType, items);
                    }
                });
    }

    /**
     * 准入规则 1.开始时间和结束时间不能相等。 2.新增修改的时间段不能和其它时间段相同
     */
    public boolean isValidSegment(int timingType, Items items, TimeSegment segment) {
        if (timingType == 20) {
            return true;
        }

        if (segment.startHour == segment.endHour && segment.startMin == segment.endMin) {
            mRootView.showMessage(application.getString(R.string.start_end_time_cannot_same));
            return false;
        }

        // On versions above 3, wifiSegments is not filled from the router, so duplicates are
        // checked against the rows currently in items.
        if (mModel.getRouterVersion() > 3 && timingType == 16) {
            List<TimeSegment> segments = getSegments(items);
            if (segments.contains(segment)) {
                mRootView.showMessage(application.getString(R.string.timing_cannot_same));
                return false;
            }
        } else {
            // Other cases check against the per-type field list, which the build and save paths
            // keep equal to the rows.
            List<TimeSegment> segments = getSegmentList(timingType);
            if (segments.contains(segment)) {
                mRootView.showMessage(application.getString(R.string.timing_cannot_same));
                return false;
            }
        }
        return true;
    }

    /**
     * The item counts include the header and the footer. For reboot on versions above 3, a size of
     * 3 means one row already exists, so at most one entry is allowed. For Wi-Fi on versions above
     * 3, a size of 5 means 3 rows, so at most 3 are allowed. Other paths check the segment list
     * itself and allow at most 5.
     */
    public boolean canAddSegment(int timingType, Items items) {
        if (mModel.getRouterVersion() > 3 && timingType == 20) {
            if (items.size() >= 3) {
                mRootView.showMessage(application.getString(R.string.reboot_timing_cannot_over));
                return false;
            }
        } else if (mModel.getRouterVersion() > 3 && timingType == 16) {
            if (items.size() >= 5) {
                String msg = String.format(application.getString(R.string.timing_cannot_over), 3);
                mRootView.showMessage(msg);
                return false;
            }

        } else {
            List<TimeSegment> segments = getSegmentList(timingType);
            if (segments.size() >= 5) {
                mRootView.showMessage(application.getString(R.string.timing_cannot_over_5));
                return false;
            }
        }

        return true;
    }

    /**
     * 获取当前定时设置列表
     */
    private List<TimeSegment> getSegments(Items items) {
        List<TimeSegment> segments = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Bean && !((Bean) items.get(i)).isHeader) {
                segments.add(((Bean) items.get(i)).timeSegment);
            }
        }
        return segments;
    }

    /**
     * 获取当前定时设置列表中已开启的定时
     */
    private List<TimeSegment> getCheckedSegments(Items items) {
        List<TimeSegment> segments = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Bean && !((Bean) items.get(i)).isHeader && ((Bean) items.get(i)).checked) {
                segments.add(((Bean) items.get(i)).timeSegment);
            }
        }
        return segments;
    }

    /**
     * 关闭除check位置以外其它已开启的时间段
     *
     * @return 如果真的有其它时间段被关闭，则返回其中一个时间段的位置，如果没有时间段被关闭，返回-1
     */
    private int uncheckOthers(Items items, int check) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Bean && !((Bean) items.get(i)).isHeader && i != check && ((Bean) items.get(i)).checked) {
                ((Bean) items.get(i)).checked = false;
                position = i;
            }
        }
        return position;
    }

    /**
     * Returns the field itself, not a copy, so callers that add to it change the presenter state.
     * It returns null for reboot and for unknown types.
     */
    private List<TimeSegment> getSegmentList(int timingType) {
        List<TimeSegment> segments = null;
        switch (timingType) {
            case 16:
                segments = wifiSegments;
                break;
            case 17:
                segments = ledSegments;
                break;
            case 18:
                segments = colorLedSegments;
                break;
            case 19:
                segments = sleepSegments;
                break;
            default:
        }
        return segments;
    }

    /**
     * Rows are sorted before saving, so the cached order matches the on-screen order the next time
     * buildXxxItems runs.
     */
    private void sortAndSave(String key, List<TimeSegment> segments, Items items) {
        Collections.sort(items, itemComparator);
        saveSegments(key, segments, items);
    }

    /**
     * Builds one cache key per type and gateway serial, so different routers keep separate lists.
     * Reboot and unknown types get null, which callers use to skip caching.
     */
    private String getCacheKey(int timingType) {
        String key = null;
        switch (timingType) {
            case 16:
                key = TimingCache.combineKey("key_wifi", mRootView.getGwSn());
                break;
            case 17:
                key = TimingCache.combineKey("key_led", mRootView.getGwSn());
                break;
            case 18:
                key = TimingCache.combineKey("key_color_led", mRootView.getGwSn());
                break;
            case 19:
                key = TimingCache.combineKey("key_sleep", mRootView.getGwSn());
                break;
            default:
        }
        return key;
    }


    /**
     * Copies the toggle into segment.status and sends only that segment. Because the bean holds
     * the same segment object, a failure must reset status as well as checked.
     */
    private void switchWifiTiming(final int timingType, final Items items, int position) {
        final Bean bean = (Bean) items.get(position);
        final TimeSegment segment = bean.timeSegment;
        segment.status = bean.checked;
        mModel.updateWifiTimeSegment(segment)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If the router reports the time ID as invalid, the entry no longer exists
                        // there. The row is removed instead of rolled back, and the generic error
                        // handler is not called.
                        if (t != null && t instanceof GlobalEspsErrorThrowable &&
                                (((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()
                                        == EspsRetCodeEnum.RET_INVALID_TIME_ID.getRetCode())) {
                            mRootView.showMessage(application.getString(R.string.time_set_id_not_found));
                            items.remove(position);
                            refreshList(timingType, items);
                            return;
                        }

                        Timber.tag("timing").d("切换定时开关失败");
                        super.onError(t);
                        bean.checked = !bean.checked;
                        segment.status = bean.checked;
                        if (pendingPosition != -1) {
                            ((Bean) items.get(pendingPosition)).checked = true;
                        }
                        refreshList(timingType, items);
                    }
                });
    }

    /**
     * Reboot toggles send the single segment with its new status through the same call that
     * addSegment uses to create it.
     */
    private void switchRebootTiming(final int timingType, final Items items, int position) {
        final Bean bean = (Bean) items.get(position);
        final TimeSegment segment = bean.timeSegment;
        segment.status = bean.checked;

        mModel.setRebootTimeSegment(segment)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("timing").d("切换定时开关失败");
                        super.onError(t);
                        bean.checked = !bean.checked;
                        segment.status = bean.checked;
                        if (pendingPosition != -1) {
                            ((Bean) items.get(pendingPosition)).checked = true;
                        }
                        refreshList(timingType, items);
                    }
                });
    }

    /**
     * Pushes only the given type's items and passes null for the other four sections. Type codes
     * outside 16–20 are ignored.
     */
    final void refreshList(int timingType, Items items) {
        switch (timingType) {
            case 16:
                mRootView.updateTimingList(items, null, null, null, null);
                break;
            case 17:
                mRootView.updateTimingList(null, items, null, null, null);
                break;
            case 18:
                mRootView.updateTimingList(null, null, items, null, null);
                break;
            case 19:
                mRootView.updateTimingList(null, null, null, items, null);
                break;
            case 20:
                mRootView.updateTimingList(null, null, null, null, items);
                break;
            default:
        }
    }

    /**
     * Adapts applyTimerInfo into an Rx transformer. It captures the exact items and segments
     * instances passed in, so the merge mutates the lists already shown.
     */
    private ObservableTransformer<RouterTimerInfo, Items> mapToItems(final int timingType, final Items items, final List<TimeSegment> segments) {
        return new ObservableTransformer<RouterTimerInfo, Items>() {
            @Override
            public ObservableSource<Items> apply(Observable<RouterTimerInfo> upstream) {
                return upstream.map(new Function<RouterTimerInfo, Items>() {
                    @Override
                    public Items apply(@NonNull RouterTimerInfo info) throws Exception {
                        return applyTimerInfo(timingType, items, info, segments);
                    }
                });
            }
        };
    }

    /**
     * 拿到时间段设置信息后，跟本地数据进行同步
     */
    @NonNull
    private Items applyTimerInfo(int timingType, @NonNull Items items, RouterTimerInfo info, @NonNull List<TimeSegment> segments) {
        // When the router reports control as closed, the rows are left unchecked, as they were
        // built. The list is only sorted and cached.
        if (info.ctrlMode == CommonSwitchEnum.CLOSE.getIndex()) {
            //如果当前定时开关是关闭的，即定时开关关闭
            sortAndSave(getCacheKey(timingType), segments, items);
            return items;
        }

        // A null range list returns before sorting or saving, so the cached order and contents
        // stay as they were.
        if (info.timeRanges == null) {
            return items;
        }

        // The snapshot keeps segments appended during this loop from being matched again, while
        // index j still maps to item j + 1 (the header is at 0). Example: segments [A, B] shown as
        // [header, A, B, footer], router sends [B, C]. B matches j = 1 and checks item 2. C is
        // appended checked before the footer. Sorting then gives [header, B, C, A, footer], and
        // the cache is saved as [B, C, A].
        List<TimeSegment> segments1 = new ArrayList<>();
        segments1.addAll(segments);
        for (int i = 0; i < info.timeRanges.size(); ++i) {
            TimeSegment segment = info.timeRanges.get(i);

            boolean isNewOne = true;
            for (int j = 0; j < segments1.size(); ++j) {
                // A match on a row that is already checked does not count. The search continues,
                // so a router range that matches only checked rows is inserted as a new row.
                if (segment.equals(segments1.get(j))) {
                    if (!((Bean) items.get(j + 1)).checked) {
                        //本地缓存有,但是开关状态为关,设置开关为开
                        ((Bean) items.get(j + 1)).checked = true;
                        isNewOne = false;
                        break;
                    }
                }
            }

            if (isNewOne) {
                //本地没有时间段,插入时间段
                Bean bean = createRangeItem(timingType, info.timeRanges.get(i), true);
                segments.add(info.timeRanges.get(i));
                // The cache is written after each insertion, and again by sortAndSave after the
                // loop.
                TimingCache.saveObject(application, getCacheKey(timingType), segments);
                // Inserting at size - 1 keeps the footer last.
                items.add(items.size() - 1, bean);
            }
        }
        sortAndSave(getCacheKey(timingType), segments, items);

        // Trimming runs after sorting, which puts checked rows first, so removing rows from the
        // end drops unchecked ones before checked ones.
        trimSegments(getCacheKey(timingType), segments, items);

        return items;
    }

    /**
     * 如果时间段超过5段，从items里面把多余的时间段删除掉，并重新保存
     */
    private void trimSegments(String key, List<TimeSegment> segments, Items items) {
        // Example: with 7 segments, extra is 2. The row just before the footer is removed twice,
        // and saveSegments then rebuilds the list with 5 entries.
        int extra = segments.size() - 5;
        if (extra <= 0) {
            return;
        }

        for (int i = 0; i < extra; ++i) {
            items.remove(items.size() - 2);
        }
        saveSegments(key, segments, items);
    }

    /**
     * 把items里面的segment同步到segments中，并保存到缓存
     */
    private void saveSegments(String key, List<TimeSegment> segments, Items items) {
        segments.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Bean && !((Bean) items.get(i)).isHeader) {
                TimeSegment segment = ((Bean) items.get(i)).timeSegment;
                if (segment != null) {
                    segments.add(segment);
                }
            }
        }
        TimingCache.saveObject(application, key, segments);
    }

    /**
     * Sends only the checked rows. If none are checked, control mode is CLOSE with an empty list;
     * otherwise it is OPEN.
     */
    private RouterTimerInfo buildTimerInfo(Items items) {
        RouterTimerInfo info = new RouterTimerInfo();
        List<TimeSegment> segments = getCheckedSegments(items);

        if (segments.isEmpty()) {
            info.ctrlMode = CommonSwitchEnum.CLOSE.getIndex();
        } else {
            info.ctrlMode = CommonSwitchEnum.OPEN.getIndex();
        }
        info.timeRanges = segments;

        return info;
    }

    /**
     * Adds a new segment after validation. New rows always start unchecked. Wi-Fi on versions
     * above 3 and reboot on every version are created on the router first. The other types are
     * only stored locally until a toggle sends them. In each case the bean is handed to the view,
     * and items is not changed here.
     */
    public void addSegment(final int timingType, final Items items, final TimeSegment segment) {
        if (!isValidSegment(timingType, items, segment)) {
            return;
        }
        if (timingType == 16 && mModel.getRouterVersion() > 3) {
            segment.status = false;
            final Bean bean = createRangeItem(timingType, segment, false);
            mModel.addWifiTimeSegment(segment)
                    .compose(RxUtil.<Integer>applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.<Integer>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onNext(Integer id) {
                            // bean.timeSegment is this same segment object, so the ID assigned by
                            // the router is stored on the segment added below.
                            bean.timeSegment.id = id;
                            List<TimeSegment> segments = getSegmentList(timingType);
                            if (segments != null) {
                                //Segment这里面不需要重新保存本地
                                segments.add(segment);
                            }

                            insertTimingItem(timingType, bean);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }else if(timingType == 20) {
            segment.status = false;
            final Bean bean = createSingleItem(timingType, segment, false);
            mModel.setRebootTimeSegment(segment)
                    .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean bean1) {


                            insertTimingItem(timingType, bean);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } else {
            // The cache is updated before the item is shown, and no router request is made,
            // because the new row is unchecked.
            final Bean bean = createRangeItem(timingType, segment, false);
            List<TimeSegment> segments = getSegmentList(timingType);
            String key = getCacheKey(timingType);
            if (segments != null && key != null) {
                segments.add(segment);
                TimingCache.saveObject(application, key, segments);
            }
            insertTimingItem(timingType, bean);
        }
    }

    /**
     * 修改单个定时
     */
    private void updateSingleSegment(final int timingType, final Items items, final int position, final TimeSegment segment) {
        final Bean bean = (Bean) items.get(position);
        final TimeSegment segmentOld = bean.timeSegment;
        mModel.setRebootTimeSegment(segment)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {

                        bean.timeSegment = segment;
                        bean.title = String.format(application.getString(R.string.timing_format_single)
                                , StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin));
                        bean.hintText = StringUtil.describeWeekdays(application, segment.week);

                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        Timber.tag("timing").d("修改时间段失败");
                        bean.timeSegment = segmentOld;
                    }
                });
    }

    /**
     * Reuses the old segment's ID, so the router updates the existing entry instead of creating
     * another.
     */
    private void updateWifiSegment(final int timingType, final Items items, final int position, final TimeSegment segment) {
        final Bean bean = (Bean) items.get(position);
        final TimeSegment oldSegment = bean.timeSegment;
        segment.id = oldSegment.id;

        mModel.updateWifiTimeSegment(segment)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        bean.timeSegment = segment;
                        bean.title = String.format(application.getString(R.string.timing_format)
                                , StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin)
                                , StringUtil.padTwoDigits(segment.endHour) + ":" + StringUtil.padTwoDigits(segment.endMin));
                        bean.hintText = StringUtil.describeWeekdays(application, segment.week);
                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As with toggling, an invalid time ID means the entry no longer exists on
                        // the router, so the row is removed instead of being kept.
                        if (t != null && t instanceof GlobalEspsErrorThrowable &&
                                (((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode()
                                        == EspsRetCodeEnum.RET_INVALID_TIME_ID.getRetCode())) {
                            mRootView.showMessage(application.getString(R.string.time_set_id_not_found));
                            items.remove(position);
                            refreshList(timingType, items);
                            return;
                        }

                        super.onError(t);
                        Timber.tag("timing").d("修改时间段失败");
                        bean.timeSegment = oldSegment;
                    }
                });
    }

    /**
     * Unlike deleteSegment, the row is removed only after the router confirms. On failure, the
     * list is left unchanged.
     */
    private void deleteWifiSegment(final int timingType, final Items items, final int position) {
        final Bean bean = (Bean) items.get(position);
        mModel.deleteWifiTimeSegment(bean.timeSegment.id)
                .compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        items.remove(position);
                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * For types not handled by the versioned branches, the bean's segment is swapped before the
     * request, so buildTimerInfo sends the edited times. An unchecked row needs no request,
     * because the router only receives checked segments.
     */
    public void modifySegment(final int timingType, final Items items, final int position, final TimeSegment segment) {
        if (!isValidSegment(timingType, items, segment)) {
            return;
        }

        if (timingType == 16 && mModel.getRouterVersion() > 3) {
            updateWifiSegment(timingType, items, position, segment);
            return;
        }
        else if(timingType == 20 && mModel.getRouterVersion() > 3) {
            updateSingleSegment(timingType, items, position, segment);
            return;
        }

        final Bean bean = (Bean) items.get(position);
        final TimeSegment oldSegment = bean.timeSegment;
        bean.timeSegment = segment;

        Observable.just(0).flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
            @Override
            public ObservableSource<EmptyBean> apply(Integer integer) throws Exception {
                Timber.tag("timing").d("发起修改时间段请求");
                if (!bean.checked) {
                    return Observable.just(new EmptyBean());
                }

                RouterTimerInfo info = buildTimerInfo(items);

                switch (timingType) {
                    case 16:

                       if (capability.isWifiMultiTimingSupported) {
                            return mModel.setWifiTiming(true, info);
                        } else {
                            return mModel.setWifiTiming(false, info);
                        }
                    case 17:
                        return mModel.setLedTiming(info);

                    case 18:
                        return mModel.setColorLedTiming(info);
                    case 19:
                        return mModel.setSleepTiming(info);
                    default:
                        return Observable.just(new EmptyBean());
                }
            }
        }).compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new MyErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean1) {
                        Timber.tag("timing").d("修改时间段成功");
                        bean.title = String.format(application.getString(R.string.timing_format)
                                , StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin)
                                , StringUtil.padTwoDigits(segment.endHour) + ":" + StringUtil.padTwoDigits(segment.endMin));

                        // The weekday hint is rebuilt only on versions above 3. On lower versions
                        // the old hint stays.
                        if (mModel.getRouterVersion() > 3) {
                            bean.hintText = StringUtil.describeWeekdays(application, segment.week);
                        }

                        List<TimeSegment> segments = getSegmentList(timingType);
                        String key = getCacheKey(timingType);
                        // Reboot has no segment list or cache key, so when it reaches this path
                        // nothing is saved and no refresh happens.
                        if (segments != null && key != null) {
                            saveSegments(key, segments, items);
                            refreshList(timingType, items);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.tag("timing").d("修改时间段失败");
                        // Only the segment is restored on failure. The title is set only on
                        // success, so it is still the old one.
                        bean.timeSegment = oldSegment;
                    }
                });
    }


    /**
     * Wi-Fi on versions above 3 is deleted by ID on the router. Every other case removes the row
     * first, so buildTimerInfo leaves it out of the request.
     */
    public void deleteSegment(final int timingType, final Items items, final int position) {
        if (timingType == 16 && mModel.getRouterVersion() > 3) {
            deleteWifiSegment(timingType, items, position);
            return;
        }

        final Bean bean = (Bean) items.get(position);
        //先把item从数据源移除掉，请求失败后再重新加上去
        items.remove(position);

        Observable.just(0).flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
            @Override
            public ObservableSource<EmptyBean> apply(Integer integer) throws Exception {
                Timber.tag("timing").d("发起删除时间段请求");
                // Deleting an unchecked row sends nothing, because the router only knows about
                // checked segments.
                if (!bean.checked) {
                    return Observable.just(new EmptyBean());
                }
                RouterTimerInfo info = buildTimerInfo(items);
                switch (timingType) {
                    case 16:
                        if (capability.isWifiMultiTimingSupported) {
                            return mModel.setWifiTiming(true, info);
                        } else {
                            return mModel.setWifiTiming(false, info);
                        }
                    case 17:
                        return mModel.setLedTiming(info);

                    case 18:
                        return mModel.setColorLedTiming(info);
                    case 19:
                        return mModel.setSleepTiming(info);
                    default:
                        return Observable.just(new EmptyBean());
                }

            }
        }).compose(RxUtil.<EmptyBean>applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.<EmptyBean>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new MyErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean bean) {
                        Timber.tag("timing").d("删除时间段成功");
                        List<TimeSegment> segments = getSegmentList(timingType);
                        String key = getCacheKey(timingType);
                        if (segments != null && key != null) {
                            // Rebuilding from items drops the deleted segment from both the field
                            // list and the cache.
                            saveSegments(key, segments, items);
                        }
                        refreshList(timingType, items);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("timing").d("删除时间段失败");
                        super.onError(t);
                        //把item重新添加到数据源中
                        items.add(position, bean);
                        refreshList(timingType, items);
                    }
                });
    }

    /**
     * Passes the new row to the view in the slot for its type, with null in the other four.
     * Unknown types are ignored.
     */
    private void insertTimingItem(final int timingType, final Bean bean) {
        switch (timingType) {
            case 16:
                mRootView.insertTimingList(bean, null, null, null, null);
                break;
            case 17:
                mRootView.insertTimingList(null, bean, null, null, null);
                break;
            case 18:
                mRootView.insertTimingList(null, null, bean, null, null);
                break;
            case 19:
                mRootView.insertTimingList(null, null, null, bean, null);
                break;
            case 20:
                mRootView.insertTimingList(null, null, null, null, bean);
                break;
            default:
        }
    }

    /**
     * Builds a reboot-style row that shows only the start time and cannot be swiped. The weekday
     * hint is set only when week is positive.
     */
    private Bean createSingleItem(int timingType, TimeSegment segment, boolean checked) {
        Bean bean = new Bean();
        bean.type = 2;
        bean.title = String.format(application.getString(R.string.timing_format_single)
                , StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin));
        if (segment.week > 0) {
            bean.hintText = StringUtil.describeWeekdays(application, segment.week);
        }
        bean.canSwipe = false;
        bean.checked = checked;
        bean.timingType = timingType;
        bean.timeSegment = segment;
        return bean;
    }

    /**
     * Builds a swipeable row showing the start and end times. A week value of zero or less leaves
     * hintText unset.
     */
    private Bean createRangeItem(int timingType, TimeSegment segment, boolean checked) {
        Bean bean = new Bean();
        bean.type = 2;
        bean.title = String.format(application.getString(R.string.timing_format)
                , StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin)
                , StringUtil.padTwoDigits(segment.endHour) + ":" + StringUtil.padTwoDigits(segment.endMin));
        if (segment.week > 0) {
            bean.hintText = StringUtil.describeWeekdays(application, segment.week);
        }

        bean.canSwipe = true;
        bean.checked = checked;
        bean.timingType = timingType;
        bean.timeSegment = segment;

        return bean;
    }

    /**
     * Shows the router's invalid-parameter code as the start-equals-end message and does not pass
     * it to the global handler. The return exits only this method, so subclass onError overrides
     * that call super still run their rollback afterwards.
     */
    public abstract class MyErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {

        public MyErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
            super(rxErrorHandler);
        }

        @Override
        public void onError(Throwable t) {
            if (t instanceof GlobalErrorThrowable && ((GlobalErrorThrowable) t).retCode == RetCodeEnum.RET_PARAM_INVAILED.getRetCode()) {
                mRootView.showMessage(application.getString(R.string.start_end_time_cannot_same));
                return;
            }
            super.onError(t);
        }
    }
}
