/*
 * Drives the timed-internet screen for one access user. It builds a header row plus one selectable
 * row per time segment, and adds, edits, deletes and switches segments. Every operation branches
 * on the gateway communication version: above 3, the device keeps segments by id and is called
 * once per segment. Otherwise segments live in a TimingCache entry keyed by user id and gateway
 * serial, and the device only receives the set of checked segments through saveTimerInfo. Requests
 * use the view's loading schedulers, stop at activity destroy, and on success refresh the view and
 * the header hint.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.TimingInternetContract;
import com.h3c.magic.router.mvp.model.api.cache.TimingCache;
import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.SelectItemViewBinder;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class TimingInternetPresenter extends BasePresenter<TimingInternetContract.Model, TimingInternetContract.View> {
    /**
     * Local copy of the cached segments for the old path, also read by validation and the count
     * limit. No code here assigns it null: the constructor and both cache loads fall back to an
     * empty list. saveSegmentsToCache clears and refills it in place whenever it is passed as the
     * list argument.
     */
    List<AccessUserTimerInfo.TimingInternetSegment> timingSegments;

    /**
     * Given to every ErrorHandleSubscriber below, so each call to super.onError hands the failure
     * to this handler.
     */
    @Inject
    RxErrorHandler errorHandler;
    /**
     * Source of string resources and the context for every TimingCache read and write.
     */
    @Inject
    Application app;

    @Inject
    public TimingInternetPresenter(TimingInternetContract.Model model, TimingInternetContract.View rootView) {
        super(model, rootView);

        // Starting with an empty list lets checkSegmentValid and checkSegmentCountLimit run before
        // any cache load.
        timingSegments = new ArrayList<>();
    }

    public void loadCachedSegments(String userId) {
        // The key combines the user id with the gateway serial from the view, so the same user on
        // another gateway gets a separate list.
        timingSegments = (List<AccessUserTimerInfo.TimingInternetSegment>) TimingCache.loadObject(app, TimingCache.buildAccessUserInternetKey(userId, mRootView.getGwSn()));

        // A missing cache entry comes back as null; the empty fallback keeps later contains and
        // size calls from failing.
        if (timingSegments == null) {
            timingSegments = new ArrayList<>();
        }
    }

    public void refreshTimingList(String userId) {

        // Rows are built inside the chain, after subscription, so cache reads run with the stream
        // and any exception they throw goes to the subscriber's onError rather than to the caller.
        mModel.getTimerInfo(userId).map(new Function<AccessUserTimerInfo, Items>() {
            @Override
            public Items apply(AccessUserTimerInfo accessUserTimerInfo) throws Exception {

                // 版本大于3时时间段由设备管理，否则使用本地缓存
                if (mModel.getGwCommVersion() > 3) {
                    return buildItemsFromInfo(userId, accessUserTimerInfo);
                } else {
                    return buildItemsFromCache(userId, accessUserTimerInfo);
                }

            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Items>(errorHandler) {
                    @Override
                    public void onNext(Items items) {
                        // Both builders already set the header hint, so the rows are passed to the
                        // view unchanged.
                        mRootView.updateTimingList(items);
                    }
                });
    }


    /**
     * Old-path builder: the header hint follows the device's timerPower flag, every cached segment
     * is added unchecked in cache order, then mergeSegmentsIntoItems checks those the device
     * reports. The header must stay at index 0 and segment rows must follow cache order, because
     * the merge maps cache index j to row j + 1.
     */
    public Items buildItemsFromCache(String userId, AccessUserTimerInfo info) {
        Items items = new Items();

        SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
        bean.title = app.getString(R.string.internet_time);
        bean.rightImgRes = R.drawable.public_icon_add_rectangle;
        bean.isHeader = true;
        // Only the exact string "on" counts as enabled; any other value shows the closed message.
        // timerPower must be non-null here.
        if (info.timerPower.equals("on")) {
            bean.hintText = app.getString(R.string.time_internet_open_msg);
        } else {
            bean.hintText = app.getString(R.string.time_internet_close_msg);
        }
        items.add(bean);

        // Reloads the cache into the field instead of reusing it; the merge then mutates and saves
        // this same list.
        timingSegments = (List<AccessUserTimerInfo.TimingInternetSegment>) TimingCache.loadObject(app, TimingCache.buildAccessUserInternetKey(userId, mRootView.getGwSn()));
        if (timingSegments == null) {
            timingSegments = new ArrayList<>();
        } else {
            for (int i = 0; i < timingSegments.size(); i++) {
                items.add(createSegmentBean(timingSegments.get(i), false));
            }
        }

        // timingSegments itself is passed as locals, so the merge's additions and rewrites change
        // this field as well as the cache.
        return mergeSegmentsIntoItems(items, info, timingSegments);
    }


    /**
     * New-path builder: the device's segments are the only source, each row's checked state is the
     * segment's status, and nothing is read from or written to the local cache.
     */
    public Items buildItemsFromInfo(String userId, AccessUserTimerInfo info) {
        Items items = new Items();


        SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
        bean.title = app.getString(R.string.internet_time);
        bean.rightImgRes = R.drawable.public_icon_add_rectangle;
        bean.isHeader = true;
        // Starts as closed and is switched to open in the loop below as soon as one segment
        // reports status true.
        bean.hintText = app.getString(R.string.time_internet_close_msg);
        items.add(bean);

        if (info.segments != null && !info.segments.isEmpty()) {
            for (AccessUserTimerInfo.TimingInternetSegment segment : info.segments) {
                if (segment.status) {
                    bean.hintText = app.getString(R.string.time_internet_open_msg);
                }
                items.add(createSegmentBean(segment, segment.status));
            }
        }
        // Puts checked rows first, each group ordered by start and then end time.
        Collections.sort(items, itemComparator);

        return items;
    }

    /**
     * 将从服务器获取的定时分组与原有开启的定时组做对比，找出设置成功的
     */
    private Items mergeSegmentsIntoItems(@NonNull Items items, AccessUserTimerInfo info, @NonNull List<AccessUserTimerInfo.TimingInternetSegment> locals) {
        // With timers off on the device, no row gets checked; the rows are only sorted and the
        // cache rewritten in that order. Every cache key in this method is built from
        // info.userMac.
        if (!info.timerPower.equals("on")) {
            sortAndSaveItems(TimingCache.buildAccessUserInternetKey(info.userMac, mRootView.getGwSn()), locals, items);
            return items;
        }
        //两个数组做对比，找出所有已设置成功的
        if (info.segments != null) {
            // Fixed copy of the original list: locals grows during the loop, but temps keeps index
            // j aligned with row j + 1, since the rows were built from the same list in the same
            // order.
            List<AccessUserTimerInfo.TimingInternetSegment> temps = new ArrayList<>();
            temps.addAll(locals);
            // Example: cache [A, B], device [B, C]. B equals temps index 1, so row 2 is checked. C
            // matches nothing, so it is appended as a new checked row and to the cache, giving
            // header, A, B (checked), C (checked) before sorting.
            for (int i = 0; i < info.segments.size(); i++) {
                boolean isFind = false;
                AccessUserTimerInfo.TimingInternetSegment svrSegment = info.segments.get(i);
                for (int j = 0; j < temps.size(); j++) {
                    AccessUserTimerInfo.TimingInternetSegment tmpSegment = temps.get(j);

                    if (svrSegment.equals(tmpSegment)) {
                        // A row already checked is passed over. If the device reports an equal
                        // segment twice, the second copy only claims another equal unchecked row,
                        // and otherwise becomes a new row. Matching uses the segment's equals.
                        if (!((SelectItemViewBinder.Bean) items.get(j + 1)).checked) {
                            ((SelectItemViewBinder.Bean) items.get(j + 1)).checked = true;
                            isFind = true;
                            break;
                        }
                    }
                }

                //服务器上有的，本地没有，自动更新为开启状态
                if (!isFind) {
                    SelectItemViewBinder.Bean b = createSegmentBean(info.segments.get(i), true);
                    locals.add(info.segments.get(i));
                    // The cache is written after each addition; sortAndSaveItems below rewrites it
                    // again in sorted order.
                    TimingCache.saveObject(app, TimingCache.buildAccessUserInternetKey(info.userMac, mRootView.getGwSn()), locals);
                    items.add(b);
                }

            }

            // Order matters: sorting first puts checked rows ahead, so the trim that follows
            // removes unchecked rows from the tail before any checked one.
            sortAndSaveItems(TimingCache.buildAccessUserInternetKey(info.userMac, mRootView.getGwSn()), locals, items);
            trimSegmentsToLimit(TimingCache.buildAccessUserInternetKey(info.userMac, mRootView.getGwSn()), locals, items);
        }

        return items;
    }


    /**
     * The row's checked flag already holds the requested state when this runs, which is why
     * failures flip it back. At most three segments may be on: with three checked, enabling a
     * fourth makes countCheckedItems return 4, so the switch is reverted with no request.
     */
    public void toggleSegmentSwitch(String userId, Items items, int position) {
        SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
        if (bean.checked && countCheckedItems(items) >= 4) {
            mRootView.showMessage(app.getString(R.string.timing_max_3));
            bean.checked = false;
            mRootView.updateTimingList(items);
            return;
        }

        if (mModel.getGwCommVersion() > 3) {
            // The new state is copied into the segment so the device receives it with the updated
            // status.
            bean.timeSegment.status = bean.checked;
            mModel.updateSegment(bean.timeSegment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            Timber.tag("timing").d("切换定时开关成功");

                            // The hint is recomputed from all rows and shows closed only when no
                            // segment is checked.
                            SelectItemViewBinder.Bean header = findHeaderBean(items);
                            if (header != null) {
                                if (countCheckedItems(items) == 0) {
                                    header.hintText = app.getString(R.string.time_internet_close_msg);
                                } else {
                                    header.hintText = app.getString(R.string.time_internet_open_msg);
                                }
                            }
                            mRootView.updateTimingList(items);

                        }

                        @Override
                        public void onError(Throwable t) {
                            // The invalid-time-id return code is handled by showing the not-found
                            // message and dropping the row instead of reverting it.
                            if (t != null && t instanceof GlobalEspsErrorThrowable && ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_INVALID_TIME_ID.getRetCode()) {

                                mRootView.showMessage(app.getString(R.string.time_set_id_not_found));
                                items.remove(position);
                                mRootView.updateTimingList(items);

                            } else {
                                Timber.tag("timing").d("切换定时开关失败");
                                super.onError(t);
                                // Reverts both the flag and the segment's status so the row and
                                // its segment stay in step.
                                bean.checked = !bean.checked;
                                bean.timeSegment.status = bean.checked;
                                mRootView.updateTimingList(items);
                            }
                        }
                    });
        } else {
            // Old path: with no per-segment call, the full set of checked rows is rebuilt and
            // sent. just(0) with flatMap moves the build into the stream, so it runs on
            // subscription and its exceptions reach onError.
            Observable.just(0)

                    .flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
                        @Override
                        public ObservableSource<EmptyBean> apply(Integer integer) throws Exception {
                            Timber.tag("timing").d("发起切换时间段开关请求");
                            // When no row is checked, the payload carries timerPower "off" and an
                            // empty segment list.
                            AccessUserTimerInfo info = buildInfoFromItems(userId, items);
                            return mModel.saveTimerInfo(info);
                        }
                    })
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            Timber.tag("timing").d("切换定时开关成功");

                            SelectItemViewBinder.Bean header = findHeaderBean(items);
                            if (header != null) {
                                if (countCheckedItems(items) == 0) {
                                    header.hintText = app.getString(R.string.time_internet_close_msg);
                                } else {
                                    header.hintText = app.getString(R.string.time_internet_open_msg);
                                }
                            }
                            mRootView.updateTimingList(items);

                        }

                        @Override
                        public void onError(Throwable t) {
                            Timber.tag("timing").d("切换定时开关失败");
                            super.onError(t);
                            // Only the checked flag is restored; this path never changes the
                            // segment's status.
                            bean.checked = !bean.checked;
                            mRootView.updateTimingList(items);
                        }
                    });
        }
    }


    /**
     * Returns the first Bean flagged as header, or null; callers skip the hint update on null.
     */
    private SelectItemViewBinder.Bean findHeaderBean(Items items) {
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof SelectItemViewBinder.Bean) && ((SelectItemViewBinder.Bean) items.get(i)).isHeader) {
                return (SelectItemViewBinder.Bean) items.get(i);
            }
        }
        return null;
    }

    /**
     * Counts checked segment rows only, ignoring the header and non-Bean entries; feeds the
     * three-on limit and the header hint.
     */
    private int countCheckedItems(Items items) {
        int cnt = 0;
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof SelectItemViewBinder.Bean) && !((SelectItemViewBinder.Bean) items.get(i)).isHeader
                    && ((SelectItemViewBinder.Bean) items.get(i)).checked) {
                cnt++;
            }
        }
        return cnt;
    }


    /**
     * 下发配置所有选中的时间段
     */
    private AccessUserTimerInfo buildInfoFromItems(String userId, Items postItems) {
        // Old-path payload: only checked segments are included, and timerPower is "on" exactly
        // when at least one exists.
        AccessUserTimerInfo info = new AccessUserTimerInfo();
        info.userMac = userId;


        List<AccessUserTimerInfo.TimingInternetSegment> checkedTimers = collectCheckedSegments(postItems);
        if (checkedTimers.isEmpty()) {
            info.timerPower = "off";
        } else {
            info.timerPower = "on";
        }
        info.segments = checkedTimers;

        return info;
    }

    /**
     * 收集所有选中的分组
     */
    private List<AccessUserTimerInfo.TimingInternetSegment> collectCheckedSegments(Items items) {
        // Follows current row order, so segments are sent in display order.
        List<AccessUserTimerInfo.TimingInternetSegment> tmp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof SelectItemViewBinder.Bean) && !((SelectItemViewBinder.Bean) items.get(i)).isHeader) {
                SelectItemViewBinder.Bean bean = ((SelectItemViewBinder.Bean) items.get(i));
                if (bean.checked) {
                    tmp.add(bean.timeSegment);
                }
            }
        }
        return tmp;
    }

    /**
     * 收集所有分组
     */
    private List<AccessUserTimerInfo.TimingInternetSegment> collectSegments(Items items) {
        // Includes unchecked rows, because the new path's duplicate check compares against every
        // row.
        List<AccessUserTimerInfo.TimingInternetSegment> tmp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof SelectItemViewBinder.Bean) && !((SelectItemViewBinder.Bean) items.get(i)).isHeader) {
                SelectItemViewBinder.Bean bean = ((SelectItemViewBinder.Bean) items.get(i));
                tmp.add(bean.timeSegment);

            }
        }
        return tmp;
    }

    private void sortAndSaveItems(String key, List<AccessUserTimerInfo.TimingInternetSegment> locals, Items items) {
        // Sorting before saving stores the cache in display order, which buildItemsFromCache and
        // the merge rely on to map cache index to row.
        Collections.sort(items, itemComparator);
        saveSegmentsToCache(key, locals, items);
    }

    /**
     * 将所有的时间段列表转换并缓存
     */
    private void saveSegmentsToCache(String key, List<AccessUserTimerInfo.TimingInternetSegment> list, Items items) {
        // Cleared in place, so when list is timingSegments the field's contents are replaced, not
        // its reference. Rows whose segment is null are left out.
        list.clear();
        for (int i = 0; i < items.size(); i++) {
            if ((items.get(i) instanceof SelectItemViewBinder.Bean) && !((SelectItemViewBinder.Bean) items.get(i)).isHeader) {
                SelectItemViewBinder.Bean b = (SelectItemViewBinder.Bean) items.get(i);
                AccessUserTimerInfo.TimingInternetSegment s = b.timeSegment;
                if (s != null) {
                    list.add(s);
                }
            }
        }
        TimingCache.saveObject(app, key, list);
    }


    /**
     * Rows built here are type 2 and swipeable. The title is the start and end times passed
     * through timing_format, and the hint is the weekday description. The row holds the same
     * segment object, so later changes to that segment, such as status or id, show through the
     * row.
     */
    private SelectItemViewBinder.Bean createSegmentBean(AccessUserTimerInfo.TimingInternetSegment segment, boolean status) {
        SelectItemViewBinder.Bean bean = new SelectItemViewBinder.Bean();
        bean.type = 2;

        String start = StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin);
        String end = StringUtil.padTwoDigits(segment.endHour) + ":" + StringUtil.padTwoDigits(segment.endMin);
        bean.title = String.format(app.getString(R.string.timing_format), start, end);
        bean.hintText = StringUtil.describeWeekdays(app, segment.week);
        bean.canSwipe = true;

        bean.checked = status;
        bean.timeSegment = segment;
        return bean;
    }

    /**
     * 添加定时时间段
     */
    public void addSegment(String userId, Items items, final AccessUserTimerInfo.TimingInternetSegment segment) {

        // checkSegmentValid has already shown its message, so a rejected segment just returns.
        if (!checkSegmentValid(items, segment)) {
            return;
        }

        if (mModel.getGwCommVersion() > 3) {
            mModel.addSegment(userId, segment)
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onNext(Integer id) {
                            // The id returned by the device is written onto the segment object;
                            // the view receives null instead of a prepared row.
                            segment.id = id;
                            mRootView.insertTimingList(null);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                        }
                    });
        } else {
            // Old path: a new segment starts unchecked, so nothing is sent to the device. It is
            // only appended to timingSegments and saved, then the row goes to the view.
            SelectItemViewBinder.Bean bean = createSegmentBean(segment, false);
            List<AccessUserTimerInfo.TimingInternetSegment> list = timingSegments;
            String key = TimingCache.buildAccessUserInternetKey(userId, mRootView.getGwSn());
            if (list != null && key != null) {
                list.add(segment);
                TimingCache.saveObject(app, key, list);
            }
            mRootView.insertTimingList(bean);
        }
    }

    /**
     * 修改任务
     */
    public void editSegment(String userId, Items items, int position, final AccessUserTimerInfo.TimingInternetSegment segment) {

        if (!checkSegmentValid(items, segment)) {
            return;
        }

        if (mModel.getGwCommVersion() > 3) {
            // The row points at the new segment before the request; the old one is kept in tmp and
            // put back if the request fails.
            SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
            AccessUserTimerInfo.TimingInternetSegment tmp = bean.timeSegment;
            bean.timeSegment = segment;

            mModel.updateSegment(segment).compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            mRootView.insertTimingList(null);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (t != null && t instanceof GlobalEspsErrorThrowable && ((GlobalEspsErrorThrowable) t).espsRetCodeEnum.getRetCode() == EspsRetCodeEnum.RET_INVALID_TIME_ID.getRetCode()) {

                                mRootView.showMessage(app.getString(R.string.time_set_id_not_found));
                                // As in toggleSegmentSwitch, the invalid-time-id code drops the
                                // row instead of restoring the old segment.
                                items.remove(position);
                                mRootView.insertTimingList(null);

                            } else {
                                super.onError(t);
                                Timber.tag("timing").d("修改时间段失败");
                                bean.timeSegment = tmp;
                            }
                        }
                    });
        } else {
            // Same swap-and-restore as above. Title and hint are rewritten only on success, so
            // after a failure the row still shows the old times.
            SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
            AccessUserTimerInfo.TimingInternetSegment tmp = bean.timeSegment;
            bean.timeSegment = segment;

            Observable.just(0)
                    .flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
                        @Override
                        public ObservableSource<EmptyBean> apply(Integer integer) throws Exception {
                            Timber.tag("timing").d("发起修改时间段请求");
                            // Only checked segments are ever sent on this path, so editing an
                            // unchecked one skips the request. The empty bean still triggers
                            // onNext, which updates the row and the cache.
                            if (!bean.checked) {
                                return Observable.just(new EmptyBean());
                            } else {
                                AccessUserTimerInfo info = buildInfoFromItems(userId, items);
                                return mModel.saveTimerInfo(info);
                            }
                        }
                    })
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            Timber.tag("timing").d("修改时间段成功");

                            String start = StringUtil.padTwoDigits(segment.startHour) + ":" + StringUtil.padTwoDigits(segment.startMin);
                            String end = StringUtil.padTwoDigits(segment.endHour) + ":" + StringUtil.padTwoDigits(segment.endMin);
                            bean.title = String.format(app.getString(R.string.timing_format), start, end);
                            bean.hintText = StringUtil.describeWeekdays(app, segment.week);

                            String key = TimingCache.buildAccessUserInternetKey(userId, mRootView.getGwSn());
                            if (timingSegments != null && key != null) {
                                // Rebuilds timingSegments from the rows, so the edited segment
                                // replaces the old one in the cache at its display position.
                                saveSegmentsToCache(key, timingSegments, items);
                                mRootView.updateTimingList(items);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            Timber.tag("timing").d("修改时间段失败");
                            bean.timeSegment = tmp;
                        }
                    });
        }

    }


    /**
     * 删除定时时间段
     */
    public void deleteSegment(String userId, Items items, int position) {
        // The row is read before any removal, so position must still point at it.
        SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
        if (mModel.getGwCommVersion() > 3) {
            mModel.deleteSegmentById(bean.timeSegment.id)
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {

                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            // The local list and the row change only after the device confirms the
                            // delete; on failure the rows stay as they were.
                            timingSegments.remove(bean.timeSegment);
                            items.remove(position);


                            SelectItemViewBinder.Bean header = findHeaderBean(items);
                            if (header != null) {
                                if (countCheckedItems(items) == 0) {
                                    header.hintText = app.getString(R.string.time_internet_close_msg);
                                } else {
                                    header.hintText = app.getString(R.string.time_internet_open_msg);
                                }
                            }
                            mRootView.updateTimingList(items);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } else {
            // Old path: the row is removed first so buildInfoFromItems leaves it out; on failure
            // it is put back at the same position.
            items.remove(position);
            Observable.just(0)
                    .flatMap(new Function<Integer, ObservableSource<EmptyBean>>() {
                        @Override
                        public ObservableSource<EmptyBean> apply(Integer integer) throws Exception {
                            Timber.tag("timing").d("发起删除时间段请求");
                            // An unchecked segment was never sent, so deleting it skips the
                            // request and only the cache is rewritten.
                            if (!bean.checked) {
                                return Observable.just(new EmptyBean());
                            } else {
                                AccessUserTimerInfo info = buildInfoFromItems(userId, items);
                                return mModel.saveTimerInfo(info);
                            }
                        }
                    })
                    .compose(RxUtil.applySchedulersWithLoading(mRootView))
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                    .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean emptyBean) {
                            Timber.tag("timing").d("删除时间段成功");
                            String key = TimingCache.buildAccessUserInternetKey(userId, mRootView.getGwSn());
                            SelectItemViewBinder.Bean header = findHeaderBean(items);
                            if (header != null) {
                                if (countCheckedItems(items) == 0) {
                                    header.hintText = app.getString(R.string.time_internet_close_msg);
                                } else {
                                    header.hintText = app.getString(R.string.time_internet_open_msg);
                                }
                            }

                            if (timingSegments != null && key != null) {
                                // Rebuilding from the remaining rows drops the deleted segment
                                // from the cache.
                                saveSegmentsToCache(key, timingSegments, items);
                            }

                            mRootView.updateTimingList(items);
                        }

                        @Override
                        public void onError(Throwable t) {
                            Timber.tag("timing").d("删除时间段失败");
                            super.onError(t);
                            items.add(position, bean);
                            mRootView.updateTimingList(items);
                        }
                    });
        }
    }


    /**
     * 检查时间段的合法性，开始时间要小于结束时间，不能跟已有的时间段相等
     */
    public boolean checkSegmentValid(Items items, AccessUserTimerInfo.TimingInternetSegment segment) {
        // Start must be strictly before end on the same day: 08:30–08:30 and 22:00–06:00 are both
        // rejected, while 08:00–08:01 passes.
        if ((segment.startHour > segment.endHour) ||
                (segment.startHour == segment.endHour && segment.startMin >= segment.endMin)) {
            mRootView.showMessage(app.getString(R.string.start_end_time_cannot_biger));
            return false;
        }

        // Duplicates are found with the segment's equals, against every row on the new path and
        // against the cached list on the old one.
        if (mModel.getGwCommVersion() > 3) {
            if (collectSegments(items).contains(segment)) {
                mRootView.showMessage(app.getString(R.string.timing_cannot_same));
                return false;
            }
        } else {
            if (timingSegments.contains(segment)) {
                mRootView.showMessage(app.getString(R.string.timing_cannot_same));
                return false;
            }
        }

        return true;
    }

    /**
     * Meant to run before an add; a false return has already shown its message.
     */
    public boolean checkSegmentCountLimit(Items items) {

        if (mModel.getGwCommVersion() > 3) {
            // items includes the header, so size 4 means three segments already exist, the
            // new-path maximum also passed into the message.
            if (items.size() >= 4) {
                String msg = String.format(app.getString(R.string.timing_cannot_over), 3);
                mRootView.showMessage(msg);
                return false;
            }
        } else {
            // The old path allows five segments, counted on the cached list rather than on rows.
            if (timingSegments.size() >= 5) {
                mRootView.showMessage(app.getString(R.string.timing_cannot_over_5));
                return false;
            }
        }

        return true;
    }


    /**
     * 保留5个时间段
     */
    private void trimSegmentsToLimit(String key, List<AccessUserTimerInfo.TimingInternetSegment> list, Items items) {
        // Example: seven cached segments give left = 2, so the last two rows are removed and the
        // cache is rewritten with five. Since the rows were just sorted with checked first,
        // unchecked segments with the latest times go first.
        int left = list.size() - 5;
        if (left <= 0) {
            return;
        }

        for (int i = 0; i < left; i++) {
            items.remove(items.size() - 1);
        }

        saveSegmentsToCache(key, list, items);
    }

    /**
     * Orders checked rows before unchecked ones, then by segmentComparator. Any pair involving the
     * header or a non-Bean compares equal, so this comparator never orders the header against
     * segment rows.
     */
    private Comparator<Object> itemComparator = new Comparator<Object>() {
        @Override
        public int compare(Object o1, Object o2) {
            SelectItemViewBinder.Bean bean1 = (o1 instanceof SelectItemViewBinder.Bean) ? (!((SelectItemViewBinder.Bean) o1).isHeader ? (SelectItemViewBinder.Bean) o1 : null) : null;
            SelectItemViewBinder.Bean bean2 = (o2 instanceof SelectItemViewBinder.Bean) ? (!((SelectItemViewBinder.Bean) o2).isHeader ? (SelectItemViewBinder.Bean) o2 : null) : null;

            if (bean1 == null || bean2 == null) {
                return 0;
            }

            if (bean1.checked == bean2.checked) {
                return segmentComparator.compare(bean1.timeSegment, bean2.timeSegment);
            } else {
                if (bean1.checked && !bean2.checked) {
                    return -1;
                } else {
                    return 1;
                }
            }
        }
    };


    /**
     * Compares start times as minutes of the day, then end times; week is ignored. Example: 07:30
     * is 450 and 08:00 is 480, so 07:30 sorts first. Two segments starting at 08:00 are ordered by
     * end, 09:00 (540) before 10:00 (600). Equal times return 0.
     */
    private Comparator<AccessUserTimerInfo.TimingInternetSegment> segmentComparator = new Comparator<AccessUserTimerInfo.TimingInternetSegment>() {
        @Override
        public int compare(AccessUserTimerInfo.TimingInternetSegment o1, AccessUserTimerInfo.TimingInternetSegment o2) {
            long absoluteMin1 = o1.startHour * 60 + o1.startMin;
            long absoluteMin2 = o2.startHour * 60 + o2.startMin;

            if (absoluteMin1 < absoluteMin2) {
                return -1;
            } else if (absoluteMin1 > absoluteMin2) {
                return 1;
            }

            absoluteMin1 = o1.endHour * 60 + o1.endMin;
            absoluteMin2 = o2.endHour * 60 + o2.endMin;
            if (absoluteMin1 < absoluteMin2) {
                return -1;
            } else if (absoluteMin1 > absoluteMin2) {
                return 1;
            }

            return 0;
        }
    };
}
