/*
 * Builds and edits the router timing screen's five slot lists (Wi-Fi timing, LED timing, two slots
 * that load empty, and reboot timing) and keeps them in step with the router.
 * loadSmartMeshAndTimings optionally fetches mesh info first, then loadTimingList fetches each
 * supported timing type, turns it into a header row, sorted segment rows and a footer row, and
 * pushes all five lists to the view at once. The add, edit, toggle and remove entry points
 * dispatch on the timing type code (16, 17, 20, plus 18 and 19 in removal) and on router version
 * to model calls. On success they mutate the shared Items list the view passed in, then call
 * refreshTimingSlot so the view redraws that one slot.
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
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.timing.binder.SimpleTextViewBinder;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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

import me.drakeet.multitype.Items;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class TimingSetNewPresenter extends BasePresenter<TimingSetContract.Model, TimingSetContract.View> {
    /**
     * Error handler and Application are not set by the constructor; both must be present before
     * any load or edit call, since every subscriber and every string lookup goes through them.
     */
    RxErrorHandler rxErrorHandler;
    Application application;

    // Checked items first, then by segment time; headers and footers keep their place
    private Comparator<Object> itemComparator = new Comparator<Object>() {
        // Non-header SelectItemViewBinder beans are compared; anything else, including the footer
        // text bean, yields 0 against everything.
        @Override
        public int compare(Object o1, Object o2) {
            SelectItemViewBinder.Bean item1 = null;
            SelectItemViewBinder.Bean item2 = null;
            if (o1 instanceof SelectItemViewBinder.Bean) {
                if (!((SelectItemViewBinder.Bean) o1).isHeader) {
                    item1 = (SelectItemViewBinder.Bean) o1;
                }
            }
            if (o2 instanceof SelectItemViewBinder.Bean) {
                if (!((SelectItemViewBinder.Bean) o2).isHeader) {
                    item2 = (SelectItemViewBinder.Bean) o2;
                }
            }
            // When either side is a header or not a selectable row, 0 is returned so
            // Collections.sort, which is stable, leaves that entry where it was relative to the
            // other.
            if (item1 == null || item2 == null) {
                return 0;
            }
            // Rows with the same checked state are ordered by start time, then end time, using
            // segmentComparator.
            if (item1.checked == item2.checked) {
                return segmentComparator.compare(item1.timeSegment, item2.timeSegment);
            }
            if (item1.checked && !item2.checked) {
                return -1;
            }
            return 1;
        }
    };
    /**
     * Orders segments by start time and breaks ties by end time, both as minutes since midnight.
     */
    private Comparator<RouterTimerInfo.TimeSegment> segmentComparator = new Comparator<RouterTimerInfo.TimeSegment>() {
        @Override
        public int compare(RouterTimerInfo.TimeSegment o1, RouterTimerInfo.TimeSegment o2) {
            // Minutes since midnight, e.g. 08:30 gives 8*60+30 = 510 and 09:05 gives 545, so 08:30
            // sorts first.
            long start1 = o1.startHour * 60 + o1.startMin;
            long start2 = o2.startHour * 60 + o2.startMin;
            if (start1 < start2) {
                return -1;
            }
            if (start1 > start2) {
                return 1;
            }
            // Start times are equal here, so the same variables are reused for the end times; two
            // segments with equal start and end compare as 0.
            start1 = o1.endHour * 60 + o1.endMin;
            start2 = o2.endHour * 60 + o2.endMin;

            if (start1 < start2) {
                return -1;
            }
            if (start1 > start2) {
                return 1;
            }
            return 0;
        }
    };
    /**
     * Read once when the presenter is built, so loadTimingList and removeTimingItem use this
     * snapshot while loadSmartMeshAndTimings asks the model afresh.
     */
    TimingUiCapability uiCapability = mModel.getTimingUiCapability();

    public TimingSetNewPresenter(TimingSetContract.Model
                                         model, TimingSetContract.View rootView) {
        super(model, rootView);
    }

    public int getRouterVersion() {
        return mModel.getRouterVersion();
    }

    /**
     * Mesh info is fetched only when the capability says mesh is supported; either way the timing
     * list load follows, and in the mesh case it waits for the mesh reply.
     */
    public void loadSmartMeshAndTimings() {
        if (mModel.getTimingUiCapability().isMeshSupported) {
            mRootView.showLoading();
            mModel.getSmartMeshInfo()
                    .compose(RxUtil.applySchedulers())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                    .subscribe(new ErrorHandleSubscriber<SmartMeshInfo>(rxErrorHandler) {
                        // Records whether onNext ran, because in that case loadTimingList takes
                        // over showing and hiding the loading indicator.
                        private boolean received;

                        @Override
                        public void onNext(SmartMeshInfo info) {
                            received = true;
                            // A null info skips the mesh update but still goes on to load the
                            // timing list.
                            if (info != null) {
                                mRootView.updateMeshInfo(info.haveAgents);
                            }
                            loadTimingList();
                        }

                        @Override
                        public void onError(Throwable t) {
                            mRootView.hideLoading();
                            super.onError(t);
                        }

                        // The stream ended without a value, so no timing load was started and the
                        // loading shown above must be hidden here.
                        @Override
                        public void onComplete() {
                            if (!received) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } else {
            loadTimingList();
        }
    }

    /**
     * The five Items here are empty placeholders sent to the view first to clear every slot before
     * the real lists arrive.
     */
    public void loadTimingList() {
        Items items1 = new Items();
        Items items2 = new Items();
        Items items3 = new Items();
        Items items4 = new Items();
        Items items5 = new Items();

        // Each slot is either a real request mapped to rows or an Observable.just of an empty
        // list, so zip below always receives five values.
        Observable<Items> ob1 = null;
        if (uiCapability.isWifiSingleTimingSupported || uiCapability.isWifiMultiTimingSupported) {
                ob1 = mModel.getWifiTiming(uiCapability.isWifiMultiTimingSupported).map(new Function<RouterTimerInfo, Items>() {
                @Override
                public Items apply(@NonNull RouterTimerInfo timerInfo) throws Exception {
                    Items items = new Items();
                    SelectItemViewBinder.Bean title = new SelectItemViewBinder.Bean();
                    title.title = application.getString(R.string.wifi_timing_close);
                    title.rightImgRes = R.drawable.public_icon_add_rectangle;
                    title.timingType = 16;
                    title.isHeader = true;
                    items.add(title);

                    List<RouterTimerInfo.TimeSegment> timeList = timerInfo.timeRanges;
                    if (timeList != null && !timeList.isEmpty()) {
                        for (RouterTimerInfo.TimeSegment item : timerInfo.timeRanges) {
                            items.add(createSegmentItem(16, item, item.status));
                        }
                    }
                    // Sorting runs after the header is added and before the footer, so the header
                    // stays first and the footer is always last.
                    Collections.sort(items, itemComparator);
                    // The trailing SimpleTextViewBinder bean is the footer row; listSegments and
                    // collectSegments skip it because it is not a SelectItemViewBinder bean.
                    items.add(new SimpleTextViewBinder.Bean());
                    return items;
                }
            }).subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread());
        } else {
            ob1 = Observable.just(new Items());
        }


        Observable<Items> ob2 = null;
        if (uiCapability.isLedTimingSupported) {
            ob2 = mModel.getLedTiming().map(new Function<RouterTimerInfo, Items>() {
                @Override
                public Items apply(@NonNull RouterTimerInfo timerInfo) throws Exception {
                    Items items = new Items();
                    SelectItemViewBinder.Bean title = new SelectItemViewBinder.Bean();
                    title.title = application.getString(R.string.led_timing_close);
                    title.rightImgRes = R.drawable.public_icon_add_rectangle;
                    title.timingType = 17;
                    title.isHeader = true;
                    items.add(title);

                    List<RouterTimerInfo.TimeSegment> timeList = timerInfo.timeRanges;
                    if (timeList != null && !timeList.isEmpty()) {
                        for (RouterTimerInfo.TimeSegment item : timerInfo.timeRanges) {
                            SelectItemViewBinder.Bean bean = createSegmentItem(17, item, item.status);
                            // LED segment rows are built with swipe enabled and then switched off
                            // here.
                            bean.canSwipe = false;
                            items.add(bean);
                        }
                    }
                    Collections.sort(items, itemComparator);
                    items.add(new SimpleTextViewBinder.Bean());
                    return items;
                }
            }).subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            ob2 = Observable.just(new Items());
        }

        // Slots three and four always load as empty lists in this method.
        Observable<Items> ob3 = null;
        ob3 = Observable.just(new Items());

        Observable<Items> ob4 = null;
        ob4 = Observable.just(new Items());

        Observable<Items> ob5 = null;
        if (uiCapability.isRebootTimeSupported) {
            ob5 = mModel.getRebootTiming().map(new Function<RouterTimerInfo, Items>() {
                        @Override
                        public Items apply(@NonNull RouterTimerInfo timerInfo) throws Exception {
                            Items items = new Items();
                            SelectItemViewBinder.Bean title = new SelectItemViewBinder.Bean();
                            title.title = application.getString(R.string.time_dialog_title_reboot);
                            title.rightImgRes = R.drawable.public_icon_add_rectangle;
                            title.timingType = 20;
                            title.isHeader = true;
                            items.add(title);

                            List<RouterTimerInfo.TimeSegment> timeList = timerInfo.timeRanges;
                            if (timeList != null && !timeList.isEmpty()) {
                                for (RouterTimerInfo.TimeSegment item : timerInfo.timeRanges) {
                                    // Reboot rows use the single-time layout, showing only the
                                    // start time.
                                    items.add(createSingleSegmentItem(20, item, item.status));
                                }
                            }
                            Collections.sort(items, itemComparator);
                            items.add(new SimpleTextViewBinder.Bean());
                            return items;
                        }
                    }).subscribeOn(Schedulers.single())
                            .observeOn(AndroidSchedulers.mainThread());
        } else {
            ob5 = Observable.just(new Items());
        }

        // Clears all five slots in the view before the requests run.
        mRootView.updateTimingList(items1, items2, items3, items4, items5);

        // zip emits once, after every one of the five sources has emitted, so the view gets all
        // five lists in one update; if any source fails, no slot is filled and the error goes to
        // MyErrorHandleSubscriber.
        Observable.zip(ob1, ob2, ob3, ob4, ob5,
                new Function5<Items, Items, Items, Items, Items, Object>() {
                    @Override
                    public Object apply(Items items1, Items items2, Items items3, Items items4, Items items5) throws Exception {
                        mRootView.updateTimingList(items1, items2, items3, items4, items5);
                        return new Object();
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mRootView.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                mRootView.hideLoading();
            }
        }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new MyErrorHandleSubscriber<Object>(
                        rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Builds a selectable row with start–end title, weekday hint, swipe enabled, and the segment
     * kept in timeSegment for later edits, deletes and toggles.
     */
    private SelectItemViewBinder.Bean createSegmentItem(int type, RouterTimerInfo.TimeSegment item,
                                                        boolean checked) {
        SelectItemViewBinder.Bean curItem = new SelectItemViewBinder.Bean();
        curItem.type = 2;
        // Each time part is zero-padded, e.g. 8:5 to 21:0 becomes "08:05" and "21:00" inside the
        // timing_format string.
        curItem.title = String.format(application.getString(R.string.timing_format),
                StringUtil.padTwoDigits(item.startHour) + ":" + StringUtil.padTwoDigits(item.startMin),
                StringUtil.padTwoDigits(item.endHour) + ":" + StringUtil.padTwoDigits(item.endMin));
        // With week at 0 or below the hint text stays unset.
        if (item.week > 0) {
            curItem.hintText = StringUtil.describeWeekdays(application, item.week);
        }
        curItem.canSwipe = true;
        curItem.checked = checked;
        curItem.timingType = type;
        curItem.timeSegment = item;
        return curItem;
    }

    /**
     * Same as createSegmentItem but shows only the start time and never allows swipe.
     */
    private SelectItemViewBinder.Bean createSingleSegmentItem(int type, RouterTimerInfo.TimeSegment item,
                                                              boolean checked) {
        SelectItemViewBinder.Bean curItem = new SelectItemViewBinder.Bean();
        curItem.type = 2;
        curItem.title = String.format(application.getString(R.string.timing_format_single),
                StringUtil
                        .padTwoDigits(item.startHour) + ":" + StringUtil.padTwoDigits(item.startMin));
        if (item.week > 0) {
            curItem.hintText = StringUtil.describeWeekdays(application, item.week);
        }
        curItem.canSwipe = false;
        curItem.checked = checked;
        curItem.timingType = type;
        curItem.timeSegment = item;
        return curItem;
    }

    /**
     * Maps a timing type code to its slot position in the view; the other four slots get null, and
     * unknown codes do nothing.
     */
    private void insertTimingItem(int timingType, SelectItemViewBinder.Bean item) {
        switch (timingType) {
            case 16:
                mRootView.insertTimingList(item, null, null, null, null);
                break;
            case 17:
                mRootView.insertTimingList(null, item, null, null, null);
                break;
            case 18:
                mRootView.insertTimingList(null, null, item, null, null);
                break;
            case 19:
                mRootView.insertTimingList(null, null, null, item, null);
                break;
            case 20:
                mRootView.insertTimingList(null, null, null, null, item);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one updated list to the view in the slot matching its type code, with null for the
     * other slots; unknown codes do nothing.
     */
    final void refreshTimingSlot(int type, Items infos) {
        switch (type) {
            case 16:
                mRootView.updateTimingList(infos, null, null, null, null);
                break;
            case 17:
                mRootView.updateTimingList(null, infos, null, null, null);
                break;
            case 18:
                mRootView.updateTimingList(null, null, infos, null, null);
                break;
            case 19:
                mRootView.updateTimingList(null, null, null, infos, null);
                break;
            case 20:
                mRootView.updateTimingList(null, null, null, null, infos);
                break;
            default:
                break;
        }
    }

    /**
     * Sends an edited Wi-Fi segment to the router and updates the row only after the router
     * accepts it.
     */
    private void updateSegment(int timingType, Items infos, int position,
                               RouterTimerInfo.TimeSegment segment) {
        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) infos.get(position);
        final RouterTimerInfo.TimeSegment oldSegment = item.timeSegment;
        // The new segment takes over the router-side id of the row it replaces, so the router
        // updates that entry instead of creating one.
        segment.id = oldSegment.id;
        mModel.updateWifiTimeSegment(segment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean routerComment) {
                        item.timeSegment = segment;
                        item.title = String.format(application.getString(R.string.timing_format),
                                StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin),
                                StringUtil.padTwoDigits(segment.endHour) + ":" + StringUtil.padTwoDigits(segment.endMin));
                        item.hintText = StringUtil.describeWeekdays(application, segment.week);
                        refreshTimingSlot(timingType, infos);
                    }


                    @Override
                    public void onError(Throwable t) {
                        // An invalid-time-id reply means the router no longer has this segment, so
                        // the row is removed locally instead of being kept.
                        if (t != null && (t instanceof GlobalEspsErrorThrowable) && (
                                (GlobalEspsErrorThrowable) t)
                                .espsRetCodeEnum.getRetCode()
                                == EspsRetCodeEnum.RET_INVALID_TIME_ID.getRetCode()) {
                            mRootView.showMessage(application.getString(R.string.time_set_id_not_found));
                            infos.remove(position);
                            refreshTimingSlot(timingType, infos);
                            return;
                        }
                        super.onError(t);
                        Timber.tag("timing").d("\u4fee\u6539\u65f6\u95f4\u6bb5\u5931\u8d25");
                        // On any other failure the row's title and hint were never changed, and
                        // its segment reference is set back to the old one.
                        item.timeSegment = oldSegment;
                    }
                });
    }

    /**
     * Sends an edited reboot time with setRebootTimeSegment; on success the row shows the
     * single-time title, and on failure it keeps its old segment.
     */
    private void editSegment(int timingType, Items infos, int position,
                             RouterTimerInfo.TimeSegment segment) {
        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) infos.get(position);
        final RouterTimerInfo.TimeSegment oldSegment = item.timeSegment;
        mModel.setRebootTimeSegment(segment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean routerComment) {
                        item.timeSegment = segment;
                        item.title = String.format(application.getString(R.string.timing_format_single),
                                StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin));
                        item.hintText = StringUtil.describeWeekdays(application, segment.week);
                        refreshTimingSlot(timingType, infos);
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.tag("timing").d("\u4fee\u6539\u65f6\u95f4\u6bb5\u5931\u8d25");
                        item.timeSegment = oldSegment;
                    }
                });
    }

    /**
     * Deletes one segment on the router by its id; the row is removed locally only after the
     * router confirms.
     */
    private void deleteSegment(final int timingType, final Items timeList, final int position) {
        SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) timeList.get(position);
        mModel.deleteWifiTimeSegment(item.timeSegment.id).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // Removal by index relies on the list not having shifted while the request
                        // was running.
                        timeList.remove(position);
                        refreshTimingSlot(timingType, timeList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Pushes the row's current checked state to the router as the segment's status and reverts the
     * row if the request fails.
     */
    private void switchSegmentStatus(final int timingType, final Items timeList, final int position) {
        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) timeList.get(position);
        final RouterTimerInfo.TimeSegment segment = item.timeSegment;
        // The row's checked flag is taken as the new state, so it must already be set when this is
        // called.
        segment.status = item.checked;
        mModel.updateWifiTimeSegment(segment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        refreshTimingSlot(timingType, timeList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t != null && (t instanceof GlobalEspsErrorThrowable) && (
                                (GlobalEspsErrorThrowable) t)
                                .espsRetCodeEnum.getRetCode()
                                == EspsRetCodeEnum.RET_INVALID_TIME_ID.getRetCode()) {
                            mRootView.showMessage(application.getString(R.string.time_set_id_not_found));
                            timeList.remove(position);
                            refreshTimingSlot(timingType, timeList);
                            return;
                        }
                        Timber.tag("timing").d("\u5207\u6362\u5b9a\u65f6\u5f00\u5173\u5931\u8d25");
                        super.onError(t);
                        // Undoes the switch on both the row and the segment, then redraws so the
                        // view shows the state the router still holds.
                        item.checked = !item.checked;
                        segment.status = item.checked;
                        refreshTimingSlot(timingType, timeList);
                    }
                });
    }

    /**
     * Collects the segment of each non-header selectable row, skipping the footer and any other
     * row type.
     */
    private List<RouterTimerInfo.TimeSegment> listSegments(Items items) {
        List<RouterTimerInfo.TimeSegment> timeSegments = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SelectItemViewBinder.Bean) {
                if (!((SelectItemViewBinder.Bean) items.get(i)).isHeader) {
                    timeSegments.add(((SelectItemViewBinder.Bean) items.get(i)).timeSegment);
                }
            }
        }
        return timeSegments;
    }

    /**
     * Saves an edited LED segment by sending a timer info holding only that segment, with control
     * mode OPEN when the segment's status is on and CLOSE otherwise.
     */
    private void saveSegmentChange(final int type, final Items timeList,
                                   final int index, final RouterTimerInfo.TimeSegment newSegment) {

        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) timeList.get(index);
        final RouterTimerInfo.TimeSegment oldSegment = item.timeSegment;
        RouterTimerInfo timerInfo = new RouterTimerInfo();
        timerInfo.timeRanges = new ArrayList<>();
        // ctrlMode follows the new segment's status, e.g. status false sends
        // CommonSwitchEnum.CLOSE's index.
        timerInfo.ctrlMode = (newSegment.status ? CommonSwitchEnum.OPEN :
                CommonSwitchEnum
                        .CLOSE).getIndex();
        timerInfo.timeRanges.add(newSegment);
        mModel.setLedTiming(timerInfo).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean timerInfo) {
                        Timber.tag("timing").d("\u4fee\u6539\u65f6\u95f4\u6bb5\u6210\u529f");
                        item.timeSegment = newSegment;
                        item.title = String.format(application.getString(R.string.timing_format),
                                StringUtil.padTwoDigits(newSegment.startHour) + ":" + StringUtil.padTwoDigits(newSegment.startMin),
                                StringUtil.padTwoDigits(newSegment.endHour) + ":" + StringUtil.padTwoDigits(newSegment.endMin));
                        // The weekday hint is refreshed only when the router version is above 3;
                        // otherwise the old hint stays.
                        if (mModel.getRouterVersion() > 3) {
                            item.hintText = StringUtil.describeWeekdays(application, newSegment.week);
                        }
                        refreshTimingSlot(type, timeList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.tag("timing").d("\u4fee\u6539\u65f6\u95f4\u6bb5\u5931\u8d25");
                        item.timeSegment = oldSegment;
                    }
                });
    }

    /**
     * Builds a full timer info from the remaining rows; an empty list switches the mode to CLOSE,
     * e.g. deleting the last segment turns the timing off.
     */
    private RouterTimerInfo buildTimerInfo(Items timeList) {
        RouterTimerInfo timerInfo = new RouterTimerInfo();
        List<RouterTimerInfo.TimeSegment> newList = collectSegments(timeList);
        if (newList.isEmpty()) {
            timerInfo.ctrlMode = CommonSwitchEnum.CLOSE.getIndex();
        } else {
            timerInfo.ctrlMode = CommonSwitchEnum.OPEN.getIndex();
        }
        timerInfo.timeRanges = newList;
        return timerInfo;
    }

    /**
     * Gathers the segments from every non-header selectable row in list order, the same way
     * listSegments does.
     */
    private List<RouterTimerInfo.TimeSegment> collectSegments(Items timeList) {
        List<RouterTimerInfo.TimeSegment> timeSegments = new ArrayList<>();
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i) instanceof SelectItemViewBinder.Bean) {
                if (!((SelectItemViewBinder.Bean) timeList.get(i)).isHeader) {
                    timeSegments.add(((SelectItemViewBinder.Bean) timeList.get(i)).timeSegment);
                }
            }
        }

        return timeSegments;
    }

    /**
     * Returns false and shows a message when the new segment cannot be accepted; reboot times
     * (type 20) skip both checks.
     */
    public boolean isSegmentValid(int timingType, Items items,
                                  RouterTimerInfo.TimeSegment segmentAdd) {
        if (timingType == 20) {
            return true;
        }
        // A segment whose start equals its end, e.g. 08:00 to 08:00, is rejected.
        if (segmentAdd.startHour == segmentAdd.endHour && segmentAdd.startMin == segmentAdd.endMin) {
            mRootView.showMessage(application.getString(R.string.start_end_time_cannot_same));
            return false;
        }
        List<RouterTimerInfo.TimeSegment> timeSegmentList = listSegments(items);
        // Duplicate detection uses TimeSegment's equals, so what counts as the same segment is
        // decided there.
        if (timeSegmentList.contains(segmentAdd)) {
            mRootView.showMessage(application.getString(R.string.timing_cannot_same));
            return false;
        }
        return true;
    }

    /**
     * Removes a row and tells the router. For Wi-Fi on router version above 3 it deletes that one
     * segment by id. Otherwise the row is removed first and the router gets the full remaining
     * list, or nothing if the removed row was unchecked.
     */
    public void removeTimingItem(final int timingType, final Items timeList, final int position) {
        if (timingType == 16
                && mModel.getRouterVersion() > 3) {
            deleteSegment(timingType, timeList, position);
            return;
        }
        // The row is removed before the request so buildTimerInfo sees the list without it; it is
        // put back at the same position on failure.
        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) timeList.get(position);
        timeList.remove(position);
        Observable.just(0).flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
            @Override
            public ObservableSource<EmptyBean> apply(@NonNull Integer integer) throws Exception {
                Timber.tag("timing").d("\u53d1\u8d77\u5220\u9664\u65f6\u95f4\u6bb5\u8bf7\u6c42");

                // An unchecked row was not active on the router, so no request is sent and the
                // success path just redraws.
                if (!item.checked) {
                    return Observable.just(new EmptyBean());
                }
                // Built inside flatMap so it runs when the stream is subscribed, after the local
                // removal above.
                RouterTimerInfo timerInfo = buildTimerInfo(timeList);
                switch (timingType) {
                    case 16:
                    // The flag tells setWifiTiming whether the router uses multi-segment Wi-Fi
                    // timing.
                    if (uiCapability.isWifiMultiTimingSupported) {
                        return mModel.setWifiTiming(true, timerInfo);
                    }
                        return mModel.setWifiTiming(false, timerInfo);
                    case 17:
                        return mModel.setLedTiming(timerInfo);
                    case 18:
                        return mModel.setColorLedTiming(timerInfo);
                    case 19:
                        return mModel.setSleepTiming(timerInfo);
                    // Type 20 and any unknown code fall here, so their removal is local only.
                    default:
                        return Observable.just(new EmptyBean());
                }
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new MyErrorHandleSubscriber<EmptyBean>(
                        rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean routerComment) {
                        Timber.tag("timing").d("\u5220\u9664\u65f6\u95f4\u6bb5\u6210\u529f");
                        refreshTimingSlot(timingType, timeList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("timing").d("\u5220\u9664\u65f6\u95f4\u6bb5\u5931\u8d25");
                        super.onError(t);
                        // Restores the removed row at its old index and redraws so the view
                        // matches the router again.
                        timeList.add(position, item);
                        refreshTimingSlot(timingType, timeList);
                    }
                });
    }

    /**
     * Counts include the header and the footer row that loadTimingList adds. For Wi-Fi, 5 entries
     * means 3 segments, matching the number in the message. For LED and reboot, 3 entries means 1
     * segment.
     */
    public boolean canAddItem(int timingType, Items infos) {
        if (timingType == 20) {
            if (infos.size() >= 3) {
                mRootView.showMessage(application.getString(R.string.reboot_timing_cannot_over));
                return false;
            }
        } else if (timingType == 16) {
            if (infos.size() >= 5) {
                String msg = String.format(application.getString(R.string.timing_cannot_over), 3);
                mRootView.showMessage(msg);
                return false;
            }
        } else if (timingType == 17) {
            if (infos.size() >= 3) {
                String msg = String.format(application.getString(R.string.timing_cannot_over), 1);
                mRootView.showMessage(msg);
                return false;
            }
        }
        return true;
    }

    /**
     * Validates the segment, then adds it through the router for Wi-Fi on version above 3 and for
     * reboot. Any other type, including LED, only gets a local row with no request.
     */
    public void addSegment(final int timingType, final Items infos,
                           final RouterTimerInfo.TimeSegment newSegment) {

        if (!isSegmentValid(timingType, infos, newSegment)) {
            return;
        }
        if (timingType == 16
                && mModel.getRouterVersion() > 3) {
            // New segments always start switched off, both in the request and in the row.
            newSegment.status = false;
            final SelectItemViewBinder.Bean item = createSegmentItem(timingType, newSegment, false);
            mModel.addWifiTimeSegment(newSegment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Integer>(rxErrorHandler) {
                        @Override
                        public void onNext(Integer segmentId) {
                            // The row shares the same segment object as newSegment, so the id
                            // returned by the router is stored on the segment used for later edits
                            // and deletes.
                            item.timeSegment.id = segmentId;
                            insertTimingItem(timingType, item);

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
            return;
        }
        if (timingType == 20) {
            newSegment.status = false;
            final SelectItemViewBinder.Bean item = createSingleSegmentItem(timingType, newSegment, false);
            mModel.setRebootTimeSegment(newSegment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            insertTimingItem(timingType, item);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
            return;
        }
        // Only the view's list changes here; nothing is sent to the router.
        insertTimingItem(timingType, createSegmentItem(timingType, newSegment, false));
    }

    /**
     * Validates the edit and then routes it by type code: 16 to updateSegment, 20 to editSegment,
     * 17 to saveSegmentChange; other codes are ignored.
     */
    public void editTimingSegment(int serviceId, Items infos, int postion,
                                  RouterTimerInfo.TimeSegment segment) {
        if (!isSegmentValid(serviceId, infos, segment)) {
            return;
        }
        if (serviceId == 16) {
            updateSegment(serviceId, infos, postion, segment);
        } else if (serviceId == 20) {
            editSegment(serviceId, infos, postion, segment);
        } else if (serviceId == 17) {
            saveSegmentChange(serviceId, infos, postion, segment);
        }
    }

    /**
     * Wi-Fi and reboot switches are sent only when the router version is above 3; LED is sent on
     * any version; any other case does nothing.
     */
    public void toggleSwitch(int serviceId, Items infos, int position) {
        if (serviceId == 16
            && mModel.getRouterVersion() > 3) {
            switchSegmentStatus(serviceId, infos, position);
        } else if (serviceId == 20
                && mModel.getRouterVersion() > 3) {
            toggleRebootSwitch(serviceId, infos, position);
        } else if (serviceId == 17) {
            toggleLedSwitch(serviceId, infos, position);
        }
    }

    /**
     * Sends the LED switch state as a single-range timer info and reverts the row and segment if
     * the request fails.
     */
    private void toggleLedSwitch(int timingType, Items timeList, int position) {
        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) timeList.get(position);
        final RouterTimerInfo.TimeSegment segment = item.timeSegment;
        segment.status = item.checked;
        RouterTimerInfo timerInfo = new RouterTimerInfo();
        timerInfo.timeRanges = new ArrayList<>();
        // The control mode follows the new checked state, e.g. unchecked sends CLOSE.
        timerInfo.ctrlMode = (item.checked ? CommonSwitchEnum.OPEN : CommonSwitchEnum.CLOSE).getIndex();
        timerInfo.timeRanges.add(segment);
        mModel.setLedTiming(timerInfo)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        Timber.tag("timing").d("\u5207\u6362\u5b9a\u65f6\u5f00\u5173\u6210\u529f");
                        refreshTimingSlot(timingType, timeList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("timing").d("\u5207\u6362\u5b9a\u65f6\u5f00\u5173\u5931\u8d25");
                        super.onError(t);
                        item.checked = !item.checked;
                        segment.status = item.checked;
                        refreshTimingSlot(timingType, timeList);
                    }
                });
    }

    /**
     * Sends a reboot time with its new status through setRebootTimeSegment and reverts the row and
     * segment on failure.
     */
    private void toggleRebootSwitch(final int timingType, final Items timeList, final int position) {
        final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) timeList.get(position);
        final RouterTimerInfo.TimeSegment segment = item.timeSegment;
        segment.status = item.checked;
        mModel.setRebootTimeSegment(segment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean routerComment) {
                        refreshTimingSlot(timingType, timeList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.tag("timing").d("\u5207\u6362\u5b9a\u65f6\u5f00\u5173\u5931\u8d25");
                        super.onError(t);
                        item.checked = !item.checked;
                        segment.status = item.checked;
                        refreshTimingSlot(timingType, timeList);
                    }
                });
    }

    /**
     * Error subscriber used by the list load and the removal flow; it turns one parameter error
     * code into the start-and-end-time message.
     */
    public abstract class MyErrorHandleSubscriber<T> extends ErrorHandleSubscriber<T> {

        public MyErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
            super(rxErrorHandler);
        }


        @Override
        public void onError(Throwable t) {
            if (t instanceof GlobalErrorThrowable) {
                // This code shows the start-and-end-time message and stops there, skipping the
                // shared error handler; any other error goes to super.
                if (((GlobalErrorThrowable) t).retCode == RetCodeEnum.RET_PARAM_INVAILED.getRetCode()) {
                    mRootView.showMessage(application.getString(R.string.start_end_time_cannot_same));
                    return;
                }
            }
            super.onError(t);
        }
    }
}
