/*
 * Shows and edits a router's timing schedules for the device whose serial number arrives as the
 * "gwSn" intent extra. setupActivityComponent reads that extra, closes the page when the
 * capability service reports timing unsupported, and injects dependencies. initData then wires the
 * MultiTypeAdapter and asks the presenter for the list. Five per-type Items lists come in through
 * updateTimingList and insertTimingList, and the activity concatenates them into the single items
 * list the RecyclerView shows. Item clicks, delete clicks and switch changes open the reused
 * dialogs or call the presenter with the per-type list and the bean's index in it.
 */
package com.h3c.magic.router.mvp.ui.timing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.SingleTimeSetDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.TimingUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerTimingSetComponent;
import com.h3c.magic.router.app.di.component.TimingSetComponent;
import com.h3c.magic.router.mvp.contract.TimingSetContract;
import com.h3c.magic.router.mvp.model.entity.RouterTimerInfo;
import com.h3c.magic.router.mvp.presenter.TimingSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.timing.TimeSetWithWeekDialog;
import com.h3c.magic.router.mvp.ui.timing.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.timing.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.timing.binder.SimpleTextViewBinder;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * Callers must put a "gwSn" string extra in the intent, or setupActivityComponent closes the page
 * at once.
 */
@Route(path = "/router/TiminsSetActivity")
public class TimingSetActivity extends BaseRouterActivity<TimingSetPresenter> implements TimingSetContract.View {

    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.timing_recycler)
    RecyclerView recyclerView;

    @Inject
    MultiTypeAdapter adapter;
    @Inject
    SelectItemViewBinder selectItemViewBinder;
    @Inject
    SimpleTextViewBinder simpleTextViewBinder;

    /**
     * The list bound to the adapter. It is only ever cleared and refilled in place, never
     * reassigned, so the adapter keeps the same instance.
     */
    @Inject
    Items items;
    /**
     * One list per timing type from 16 to 20 (see getItemsForType). They stay null until
     * updateTimingList supplies them, and they are concatenated into items in the order wifi, led,
     * effect, sleep, reboot.
     */
    Items wifiTimingItems;
    Items rebootTimingItems;
    Items ledTimingItems;
    Items effectTimingItems;
    Items sleepTimingItems;

    /**
     * Each dialog is injected once and reused. Every open replaces its listener, so only the
     * listener set by the latest click fires.
     */
    @Inject
    YesOrNoDialog2 yesOrNoDialog;
    @Inject
    TimeSetWithWeekDialog weekTimeSetDialog;
    @Inject
    SingleTimeSetDialog singleTimeSetDialog;

    private String gwSn;
    /**
     * Stays false until updateMeshInfo is called. While true, blockWifiTiming refuses every type
     * 16 row.
     */
    private boolean meshEnabled;
    /**
     * ARouter sets this at the start of setupActivityComponent. It may be null, which the
     * capability check treats as supported.
     */
    @Autowired(name = "/login/service/TimingService")
    TimingUiCapService timingUiCapService;

    @Override
    public String getGwSn() {
        // Null until setupActivityComponent has read the intent extra.
        return gwSn;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both finish() paths in setupActivityComponent leave the activity finishing, and in the
        // missing-extra case the injected fields were never set. This return skips all wiring in
        // both cases.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.router_tools_timingset));
        adapter.register(SelectItemViewBinder.Bean.class, selectItemViewBinder);
        adapter.register(SimpleTextViewBinder.Bean.class, simpleTextViewBinder);
        // Rows from SelectItemViewBinder report clicks with a position into the combined items
        // list, not into a per-type list.
        selectItemViewBinder.setClickListener(itemClickListener);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The title is set once here because the same delete dialog is reused for every row.
        yesOrNoDialog.setTitle(getString(R.string.ensure_delet_timing));
        // The presenter answers through updateTimingList, which fills the list.
        mPresenter.refreshTimingList();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_timing_set_act;
    }

    /**
     * Each non-null bean goes before the last entry of its type list. For example, a wifi list of
     * three entries gets the new bean at index 2, and the old last entry moves to index 3. A type
     * list must therefore already exist and hold at least one entry, since add(-1, ...) on an
     * empty list throws.
     */
    @Override
    public void insertTimingList(SelectItemViewBinder.Bean wifiInfo,
                                 SelectItemViewBinder.Bean ledInfo,
                                 SelectItemViewBinder.Bean effectInfo,
                                 SelectItemViewBinder.Bean sleepInfo,
                                 SelectItemViewBinder.Bean rebootInfo) {
        boolean refresh = false;
        // new entries go in front of the last item of each list
        if (wifiInfo != null) {
            refresh = true;
            this.wifiTimingItems.add(this.wifiTimingItems.size() - 1, wifiInfo);
        }
        if (ledInfo != null) {
            refresh = true;
            this.ledTimingItems.add(this.ledTimingItems.size() - 1, ledInfo);
        }
        if (effectInfo != null) {
            refresh = true;
            this.effectTimingItems.add(this.effectTimingItems.size() - 1, effectInfo);
        }
        if (sleepInfo != null) {
            refresh = true;
            this.sleepTimingItems.add(this.sleepTimingItems.size() - 1, sleepInfo);
        }
        if (rebootInfo != null) {
            refresh = true;
            this.rebootTimingItems.add(this.rebootTimingItems.size() - 1, rebootInfo);
        }

        // When all five arguments are null, nothing is recomputed or redrawn.
        if (refresh) {
            // The beans are the same objects in the type lists and in items, so background types
            // set here carry over to what the adapter shows. They must be recomputed because an
            // insert shifts which row is second to last.
            refreshBackgroundTypes();
            items.clear();
            items.addAll(this.wifiTimingItems);
            items.addAll(this.ledTimingItems);
            items.addAll(this.effectTimingItems);
            items.addAll(this.sleepTimingItems);
            items.addAll(this.rebootTimingItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This must run before the capability check so that timingUiCapService is already filled.
        ARouter.getInstance().inject(this);
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("定时设置页必须传入相关参数，检查代码错误");
            // Returning here skips Dagger injection, so the @Inject fields stay null. The
            // isFinishing guard in initData relies on that.
            finish();
            return;
        }
        this.gwSn = getIntent().getExtras().getString("gwSn");
        // A missing service or capability counts as supported. Only an explicit isTimingSupported ==
        // false closes the page.
        if (timingUiCapService != null && timingUiCapService.getTimingUiCapability(gwSn) != null
                && !timingUiCapService.getTimingUiCapability(gwSn).isTimingSupported) {
            Timber.e("当前设备不支持定时设置，sn = " + gwSn);
            finish();
        }
        // This still runs after the unsupported-device finish() above, so the fields are injected
        // even though initData then stops early.
        TimingSetComponent.Builder builder = DaggerTimingSetComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().injectTimingSetActivity(this);
    }

    @Override
    public void updateMeshInfo(boolean meshEnabled) {
        this.meshEnabled = meshEnabled;
    }

    @Override
    public void updateTimingList(Items wifiTimingItems,
                                 Items ledTimingItems,
                                 Items effectTimingItems,
                                 Items sleepTimingItems,
                                 Items rebootTimingItems) {
        // A null argument keeps the list already held. The first call must supply all five lists,
        // because addAll(null) below would throw.
        if (wifiTimingItems != null) {
            this.wifiTimingItems = wifiTimingItems;
        }
        if (ledTimingItems != null) {
            this.ledTimingItems = ledTimingItems;
        }
        if (effectTimingItems != null) {
            this.effectTimingItems = effectTimingItems;
        }
        if (sleepTimingItems != null) {
            this.sleepTimingItems = sleepTimingItems;
        }
        if (rebootTimingItems != null) {
            this.rebootTimingItems = rebootTimingItems;
        }
        // The background types must be set before the lists are copied so the rows are drawn with
        // their new values.
        refreshBackgroundTypes();
        items.clear();
        items.addAll(this.wifiTimingItems);
        items.addAll(this.ledTimingItems);
        items.addAll(this.effectTimingItems);
        items.addAll(this.sleepTimingItems);
        items.addAll(this.rebootTimingItems);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R2.id.header_back)
    void clickBack() {
        killMyself();
    }

    /**
     * Every position here indexes the combined items list. Each handler maps the bean back to its
     * own type list through getItemsForType and indexOf.
     */
    private ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Rows that are not SelectItemViewBinder beans ignore clicks.
            if (items.get(position) instanceof SelectItemViewBinder.Bean) {
                final SelectItemViewBinder.Bean clickedBean = (SelectItemViewBinder.Bean) items.get(position);
                // The mesh check comes first, so no dialog opens for a blocked wifi row.
                if (blockWifiTiming(clickedBean)) return;
                // A header row adds a new segment; any other row edits the segment it holds.
                if (((SelectItemViewBinder.Bean)items.get(position)).isHeader) {
                    // Type 20 uses the single-time dialog instead of the week dialog.
                    if (clickedBean.timingType == 20) {
                        showRebootTimingDialog();
                        return;
                    }

                    // The presenter decides whether this type's list has room for another segment.
                    // When it refuses, no dialog opens.
                    if (!mPresenter.canAddSegment(clickedBean.timingType, getItemsForType(clickedBean.timingType))) return;

                    // A null segment opens the dialog empty for a new entry. The flag is true when
                    // getRouterVersion() returns more than 3.
                    weekTimeSetDialog.setSegment(null, mPresenter.getRouterVersion() > 3);
                    weekTimeSetDialog.setOnClickListener(new TimeSetWithWeekDialog.OnClickListener() {
                        @Override
                        public void onConfirm(TimeSetWithWeekDialog dialog, RouterTimerInfo.TimeSegment segment) {
                            // The local list shadows the activity field. It is looked up at
                            // confirm time, so it is whatever list updateTimingList left for this
                            // type.
                            Items items = getItemsForType(clickedBean.timingType);
                            // On routers with a version above 3, a week value of 0 is refused with
                            // the timeset_no_week message and the dialog stays open.
                            if (mPresenter.getRouterVersion() > 3 && segment.week == 0) {
                                showMessage(getString(R.string.timeset_no_week));
                                return;
                            }
                            // When the presenter rejects the segment, the dialog stays open so the
                            // user can change it.
                            if (!mPresenter.isValidSegment(clickedBean.timingType, items, segment)) return;
                            mPresenter.addSegment(clickedBean.timingType, items, segment);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // Type 20 rows are edited in the single-time dialog, which is prefilled from
                    // the bean.
                    if (clickedBean.timingType == 20) {
                        showEditSingleTimeDialog(clickedBean);
                        return;
                    }
                    // The dialog is prefilled with the bean's current segment.
                    weekTimeSetDialog.setSegment(clickedBean.timeSegment, mPresenter.getRouterVersion() > 3);
                    weekTimeSetDialog.setOnClickListener(new TimeSetWithWeekDialog.OnClickListener() {
                        @Override
                        public void onConfirm(TimeSetWithWeekDialog dialog, RouterTimerInfo.TimeSegment segment) {
                            // An unchanged segment closes the dialog without calling the
                            // presenter.
                            if (segment.equals(clickedBean.timeSegment)) {
                                dialog.dismiss();
                                return;
                            }
                            if (mPresenter.getRouterVersion() > 3 && segment.week == 0) {
                                showMessage(getString(R.string.timeset_no_week));
                                return;
                            }
                            Items items = getItemsForType(clickedBean.timingType);
                            // The edited segment keeps the row's current on/off state.
                            segment.status = clickedBean.checked;
                            if (!mPresenter.isValidSegment(clickedBean.timingType, items, segment)) return;
                            if (items != null) {
                                // indexOf finds the bean in its own type list. The adapter
                                // position counts rows of every type, so it would not fit here.
                                mPresenter.modifySegment(clickedBean.timingType, items, items.indexOf(clickedBean), segment);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                // One show call serves both the add branch and the edit branch. Type 20 returns
                // earlier because it shows its own dialog.
                weekTimeSetDialog.show(getSupportFragmentManager(), null);
            }
        }

        @Override
        public void onDeleteClick(View view, final int position) {
            // Only non-header beans can be deleted.
            if (items.get(position) instanceof SelectItemViewBinder.Bean &&
                    !((SelectItemViewBinder.Bean)items.get(position)).isHeader) {
                yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        // The row is read again at confirm time, using the position captured when
                        // the delete was clicked.
                        SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
                        Items items = getItemsForType(bean.timingType);
                        mPresenter.deleteSegment(bean.timingType, items, items.indexOf(bean));
                    }
                });
                yesOrNoDialog.show(getSupportFragmentManager(), null);
            }
        }

        @Override
        public void onSwitchChanged(View view, int position) {
            if (items.get(position) instanceof SelectItemViewBinder.Bean &&
                    !((SelectItemViewBinder.Bean)items.get(position)).isHeader) {
                SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
                // On a blocked row, bean.checked is inverted and the result is pushed back to the
                // switch. For a view that is not a CompoundButton, the whole list is redrawn
                // instead.
                if (blockWifiTiming(bean)) {
                    bean.checked = !bean.checked;
                    if (view instanceof CompoundButton) {
                        ((CompoundButton) view).setChecked(bean.checked);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                // Only changes that reach the presenter are reported.
                reportTimingMode(bean.timingType);
                Items items = getItemsForType(bean.timingType);
                mPresenter.toggleSwitch(bean.timingType, items, items.indexOf(bean));
            }
        }
    };

    /**
     * Sends the "gateway_timing_set" analytics event, with a "mode" label chosen by timing type.
     * Types outside 16 to 20 send nothing.
     */
    private void reportTimingMode(int type) {
        HashMap<String, String> params = new HashMap<>();
        switch (type) {
            case 16:
                params.clear();
                params.put("mode", "Wi-Fi定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", params);
                break;
            case 17:
                params.clear();
                params.put("mode", "指示灯定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", params);
                break;
            case 18:
                params.clear();
                params.put("mode", "效果灯定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", params);
                break;
            case 19:
                params.clear();
                params.put("mode", "睡眠定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", params);
                break;
            case 20:
                params.clear();
                params.put("mode", "重启定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", params);
                break;
        }
    }

    /**
     * Maps a timing type to its list: 16 wifi, 17 led, 18 effect, 19 sleep and 20 reboot. Any
     * other type gives null.
     */
    private Items getItemsForType(int timingType) {
        Items items = null;
        switch (timingType) {
            case 16:
                items = wifiTimingItems;
                break;
            case 17:
                items = ledTimingItems;
                break;
            case 18:
                items = effectTimingItems;
                break;
            case 19:
                items = sleepTimingItems;
                break;
            case 20:
                items = rebootTimingItems;
                break;
        }
        return items;
    }

    private void showRebootTimingDialog() {
        // This uses the same room check as the other types, but against the reboot list.
        if (!mPresenter.canAddSegment(20, rebootTimingItems)) return;
        // A new reboot time starts at 00:00.
        singleTimeSetDialog.setTime(0, 0);
        singleTimeSetDialog.setOnClickListener(new SingleTimeSetDialog.SimpleOnClickListener() {
            @Override
            public void onConfirm(SingleTimeSetDialog dialog, int hour, int min, int repeat) {
                // A repeat of 0 is refused and the dialog stays open.
                if (repeat == 0) {
                    showMessage(getString(R.string.timeset_no_week));
                    return;
                }
                RouterTimerInfo.TimeSegment segment = new RouterTimerInfo.TimeSegment();
                segment.startHour = hour;
                segment.startMin = min;
                segment.week = repeat;
                // Unlike the week-dialog path, the segment goes to addSegment without an
                // isValidSegment check.
                mPresenter.addSegment(20, rebootTimingItems, segment);
                dialog.dismiss();
            }
        });
        singleTimeSetDialog.show(getSupportFragmentManager(), null);
    }

    private void refreshBackgroundTypes() {
        // Lists that are null or empty are skipped, so this can run before every type has arrived.
        if (wifiTimingItems != null  && !wifiTimingItems.isEmpty()) {
            setBackgroundTypes(wifiTimingItems);
        }
        if (ledTimingItems != null  && !ledTimingItems.isEmpty()) {
            setBackgroundTypes(ledTimingItems);
        }
        if (effectTimingItems != null  && !effectTimingItems.isEmpty()) {
            setBackgroundTypes(effectTimingItems);
        }
        if (sleepTimingItems != null  && !sleepTimingItems.isEmpty()) {
            setBackgroundTypes(sleepTimingItems);
        }
        if (rebootTimingItems != null  && !rebootTimingItems.isEmpty()) {
            setBackgroundTypes(rebootTimingItems);
        }
    }

    private boolean blockWifiTiming(SelectItemViewBinder.Bean wifiBean) {
        // When meshEnabled is set, every wifi-type row (type 16) is refused with the
        // mesh_can_not_set_wifi_time message. Callers return when this gives true.
        if (wifiBean.timingType == 16 && meshEnabled) {
            showMessage(getString(R.string.mesh_can_not_set_wifi_time));
            return true;
        }
        return false;
    }

    private void showEditSingleTimeDialog(final SelectItemViewBinder.Bean clickedBean) {
        // The dialog is prefilled with the bean's start hour, start minute and week repeat.
        singleTimeSetDialog.setTimeWithRepeat(clickedBean.timeSegment.startHour, clickedBean.timeSegment.startMin, clickedBean.timeSegment.week);
        singleTimeSetDialog.setOnClickListener(new SingleTimeSetDialog.SimpleOnClickListener() {
            @Override
            public void onConfirm(SingleTimeSetDialog dialog, int hour, int min, int repeat) {
                if (repeat == 0) {
                    showMessage(getString(R.string.timeset_no_week));
                    return;
                }
                RouterTimerInfo.TimeSegment segment = new RouterTimerInfo.TimeSegment();
                segment.startHour = hour;
                segment.startMin = min;
                segment.week = repeat;
                // The edited reboot time keeps the row's current on/off state.
                segment.status = clickedBean.checked;
                // The bean's index comes from rebootTimingItems, because the clicked position
                // counts rows of all types.
                mPresenter.modifySegment(clickedBean.timingType, rebootTimingItems, rebootTimingItems.indexOf(clickedBean), segment);
                dialog.dismiss();
            }
        });
        singleTimeSetDialog.show(getSupportFragmentManager(), null);
    }

    // first item: 0, or 3 when the list has at most two items; second to last: 2; others: 1
    private void setBackgroundTypes(Items items) {
        int type;
        if (items.size() > 2) {
            type = 0;
        } else {
            type = 3;
        }
        // With four items, index 0 gets type 0, index 1 gets 1, index 2 (size - 2) gets 2 and
        // index 3 gets 1. With two items, index 0 gets 3, because i == 0 is tested first, and
        // index 1 gets 1. Entries that are not beans keep their place in the count but receive no
        // type.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof SelectItemViewBinder.Bean) {
                if (i == 0) {
                    ((SelectItemViewBinder.Bean)o).backgroundType = type;
                } else if (i == items.size() - 2) {
                    ((SelectItemViewBinder.Bean)o).backgroundType = 2;
                } else {
                    ((SelectItemViewBinder.Bean)o).backgroundType = 1;
                }
            }
        }
    }

    @Override
    public FragmentActivity getActivity() {
        // The View contract is served by the activity itself.
        return this;
    }
}
