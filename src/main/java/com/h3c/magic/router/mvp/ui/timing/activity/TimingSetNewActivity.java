/*
 * Shows the timing schedules for the device identified by gwSn as one RecyclerView list built from
 * five per-type lists (Wi-Fi, indicator light, effect light, sleep, reboot), and routes taps on
 * rows to add, edit, toggle and delete dialogs. The presenter loads data and calls back
 * updateMeshInfo, updateTimingList and insertTimingList. The activity keeps the per-type lists,
 * flattens them into the shared allItems list the adapter displays, and recomputes row background
 * styles each time. Each change goes to the presenter with the affected per-type list and the
 * row's index in that list, not its adapter position. initData relies on the fields that
 * setupActivityComponent injects.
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
import com.h3c.magic.router.mvp.presenter.TimingSetNewPresenter;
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
 * 定时设置页面
 */

@Route(path = "/router/TimingSetNewActivity")
public class TimingSetNewActivity extends BaseRouterActivity<TimingSetNewPresenter> implements TimingSetContract.View {

    /**
     * Filled by ARouter.getInstance().inject(this) in setupActivityComponent; when it is null, the
     * capability check there is skipped.
     */
    @Autowired(name = "/login/service/TimingService")
    TimingUiCapService timingUiCapService;

    /**
     * Serial read from the required "gwSn" intent extra and exposed to the contract through
     * getGwSn().
     */
    private String gwSn;
    @BindView(R2.id.header_title)
    TextView tvTitle;

    @BindView(R2.id.timing_recycler)
    RecyclerView recyclerView;

    @Inject
    MultiTypeAdapter adapter;
    @Inject
    SelectItemViewBinder selectItemBinder;
    @Inject
    SimpleTextViewBinder simpleTextBinder;
    /**
     * Flat list the adapter displays; it is rebuilt from the five per-type lists on every update,
     * so positions in it differ from indices in those lists.
     */
    @Inject
    Items allItems;
    /**
     * Per-type lists filled by the presenter through updateTimingList; each stays null until the
     * first call supplies it.
     */
    Items wifiItems;
    Items rebootItems;
    Items lightItems;
    Items effectItems;
    Items sleepItems;
    @Inject
    YesOrNoDialog2 yesOrNoDialog;
    @Inject
    TimeSetWithWeekDialog timeSetWithWeekDialog;
    @Inject
    SingleTimeSetDialog singleTimeSetDialog;
    /**
     * Set by updateMeshInfo; while true, Wi-Fi rows (type 16) cannot be edited, added or toggled.
     */
    private boolean meshEnabled;

    @OnClick(R2.id.header_back)
    void clickBack() {
       killMyself();
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bails out when the activity is already finishing, as setupActivityComponent makes it
        // when gwSn is missing or timing is unsupported; in the missing-extra case the injected
        // fields below were never set.
        if (isFinishing()) return;
        tvTitle.setText(getString(R.string.router_tools_timingset));
        // One binder per bean type so the mixed rows in allItems can render; done before the
        // adapter is attached.
        adapter.register(SelectItemViewBinder.Bean.class, selectItemBinder);
        adapter.register(SimpleTextViewBinder.Bean.class, simpleTextBinder);
        selectItemBinder.setClickListener(clickListener);
        adapter.setItems(allItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        yesOrNoDialog.setTitle(getString(R.string.ensure_delet_timing));
        // Results come back through updateMeshInfo and updateTimingList.
        mPresenter.loadSmartMeshAndTimings();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_timing_set_act;
    }

    /**
     * Row callbacks from selectItemBinder; position indexes allItems, so each handler maps the row
     * back to its per-type list with getItemsByType and indexOf.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
          if (allItems.get(position) instanceof SelectItemViewBinder.Bean ) {
            final SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) allItems.get(position);
            // Wi-Fi rows are refused while mesh is on, before any dialog opens.
            if (isWifiTimingBlocked(item)) return;
            if (!((SelectItemViewBinder.Bean) allItems.get(position)).isHeader) {
              // Reboot timings (type 20) carry only a start time and weekday mask, so they are
              // edited in the single-time dialog instead of the segment dialog.
              if (item.timingType == 20) {
                showSingleTimeEditDialog(item);
                return;
              } else {
                // Pre-fills the dialog with the current segment; the second argument requests
                // weekday selection only when the router version is above 3.
                timeSetWithWeekDialog.setSegment(item.timeSegment, mPresenter.getRouterVersion() > 3);
                timeSetWithWeekDialog.setOnClickListener(new TimeSetWithWeekDialog.OnClickListener() {
                  @Override
                  public void onConfirm(TimeSetWithWeekDialog dialog, RouterTimerInfo.TimeSegment segment) {
                    if (segment.equals(item.timeSegment)) { // 如果时间没变，直接关闭
                      dialog.dismissDialog();
                      return;
                    }
                    // On routers above version 3, a segment with no weekday bits (week == 0) is
                    // rejected and the dialog stays open.
                    if (mPresenter.getRouterVersion() > 3 && segment.week == 0) {
                      showMessage(getString(R.string.timeset_no_week));
                      return;
                    }
                    Items items = getItemsByType(item.timingType);
                    // Carries over the row's on/off state so that editing the time does not change
                    // whether the timing is enabled.
                    segment.status = item.checked;
                    // Validation against the other segments of the same type happens in the
                    // presenter; on failure the dialog stays open.
                    if (!mPresenter.isSegmentValid(item.timingType, items, segment)) return;
                    if (items != null) {
                      // indexOf gives the row's index within its type list, which is what the
                      // presenter edits; Items is an ArrayList, so matching uses equals on the
                      // bean.
                      mPresenter.editTimingSegment(item.timingType, items, items.indexOf(item), segment);
                    }
                    dialog.dismissDialog();
                  }

                  @Override
                  public void onCancel() {
                  }
                });
              }
            } else {
              // Tapping a header row creates a new timing; reboot headers go to their own dialog.
              if (item.timingType == 20) {
                showRebootTimeDialog();
                return;
              }
              Items items = getItemsByType(item.timingType);
              if (!mPresenter.canAddItem(item.timingType, items)) return; // 能否新建定时
              // New segments start empty (null) and need a weekday only on routers above version
              // 3.
              boolean isNeedWeek = mPresenter.getRouterVersion() > 3;
              timeSetWithWeekDialog.setSegment(null, isNeedWeek);
              timeSetWithWeekDialog.setOnClickListener(new TimeSetWithWeekDialog.OnClickListener() {
                @Override
                public void onConfirm(TimeSetWithWeekDialog dialog, RouterTimerInfo.TimeSegment segment) {
                  // The type list is fetched again at confirm time, so a list replaced by
                  // updateTimingList while the dialog was open is the one used.
                  Items items = getItemsByType(item.timingType);
                  if (mPresenter.getRouterVersion() > 3 && segment.week == 0) {
                    showMessage(getString(R.string.timeset_no_week));
                    return;
                  }
                  if (!mPresenter.isSegmentValid(item.timingType, items, segment)) return;
                  mPresenter.addSegment(item.timingType, items, segment);
                  dialog.dismissDialog();
                }
                @Override
                public void onCancel() {
                }
              });
            }
            // Reached from both the edit and add branches with a freshly set listener; the reboot
            // paths returned before this point.
            timeSetWithWeekDialog.show(getSupportFragmentManager(), null);
          }
        }

        @Override
        public void onSwitchChanged(View view, int position) {
            if (allItems.get(position) instanceof SelectItemViewBinder.Bean ) {
                if (!((SelectItemViewBinder.Bean) allItems.get(position)).isHeader) {
                    SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) allItems.get(position);
                    // A blocked switch has already changed in the UI, so the bean flag and the
                    // widget are turned back; when the view is not a CompoundButton, the whole
                    // list is redrawn instead.
                    if (isWifiTimingBlocked(item)) {
                      item.checked = !item.checked;
                      if (view instanceof CompoundButton) {
                        ((CompoundButton)view).setChecked(item.checked);
                      } else {
                        adapter.notifyDataSetChanged();
                      }
                      return;
                    }
                    // The analytics event is sent before the toggle request, whatever the
                    // request's outcome.
                    reportTimingMode(item.timingType);
                    Items items = getItemsByType(item.timingType);
                    // The presenter flips the state of the row at this index in its type list.
                    mPresenter.toggleSwitch(item.timingType, items, items.indexOf(item));
                }
            }
        }

        @Override
        public void onDeleteClick(View view, final int position) {
            if (allItems.get(position) instanceof  SelectItemViewBinder.Bean) {
                if (!((SelectItemViewBinder.Bean) allItems.get(position)).isHeader) {
                  // One injected dialog serves every delete, so each tap replaces the previous
                  // listener.
                  YesOrNoDialog2 dialog = yesOrNoDialog;
                  dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                      super.onConfirm(dialog);
                      // The row is read from allItems at confirm time, using the position captured
                      // when delete was tapped.
                      SelectItemViewBinder.Bean item = (SelectItemViewBinder.Bean) allItems.get(position);
                      Items items = getItemsByType(item.timingType);
                      mPresenter.removeTimingItem(item.timingType, items, items.indexOf(item));
                    }
                  });
                  dialog.show(getSupportFragmentManager(), null);
                }
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection runs first so that timingUiCapService is set for the capability check
        // below.
        ARouter.getInstance().inject(this);
        // Without the extra, the activity finishes and returns before Dagger injection, leaving
        // the @Inject fields unset.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("定时设置页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");

        // Finishes only when the service returns a capability whose isTimingSupported is false; a
        // missing service or capability lets the page open. This branch does not return, so
        // injection still runs.
        if (timingUiCapService != null && timingUiCapService.getTimingUiCapability(gwSn) != null &&
                !timingUiCapService.getTimingUiCapability(gwSn).isTimingSupported) {
            Timber.e("当前设备不支持定时设置，sn = " + gwSn);
            finish();
        }
        // Builds the Dagger component with this activity as the View and fills the @Inject fields:
        // adapter, binders, dialogs and allItems.
        TimingSetComponent.Builder builder = DaggerTimingSetComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().injectTimingSetNewActivity(this);
    }

    @Override
    public void updateMeshInfo(boolean meshEnabled) {
      this.meshEnabled = meshEnabled;
    }

    @Override
    public void updateTimingList(Items wifiItems, Items lightItems, Items effectItems,
      Items sleepItems, Items rebootItems) {
        // A null argument keeps the list held before, so the presenter can refresh a single type;
        // each list must have been supplied non-null at least once, because every one is passed to
        // addAll below.
        if (wifiItems != null) this.wifiItems = wifiItems;
        if (lightItems != null) this.lightItems = lightItems;
        if (effectItems != null) this.effectItems = effectItems;
        if (sleepItems != null) this.sleepItems = sleepItems;
        if (rebootItems != null) this.rebootItems = rebootItems;

        // Styles are recomputed before flattening, so the redraw shows matching first, middle and
        // last row backgrounds.
        refreshBackgroundTypes();

        // The order of concatenation fixes the order of the sections on screen: Wi-Fi, light,
        // effect, sleep, reboot.
        allItems.clear();
        allItems.addAll(this.wifiItems);
        allItems.addAll(this.lightItems);
        allItems.addAll(this.effectItems);
        allItems.addAll(this.sleepItems);
        allItems.addAll(this.rebootItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * 新建成功后定时后 在对应模块新增定时信息
     */
    @Override
    public void insertTimingList(SelectItemViewBinder.Bean wifiItems, SelectItemViewBinder.Bean lightItems,
      SelectItemViewBinder.Bean effectItems, SelectItemViewBinder.Bean sleepItems, SelectItemViewBinder.Bean rebootItems) {

      // 新建成功后定时后 在对应模块新增定时信息
      boolean needUpdate = false;
      if (wifiItems != null) {
        // Inserts before the final element, which stays last; the list must be non-null and
        // non-empty, since size() - 1 is -1 on an empty list and add would throw. Example: [X, A,
        // Z] becomes [X, A, new, Z].
        this.wifiItems.add(this.wifiItems.size() - 1, wifiItems);
        needUpdate = true;
      }
      if (lightItems != null) {
        this.lightItems.add(this.lightItems.size() - 1, lightItems);
        needUpdate = true;
      }
      if (effectItems != null) {
        this.effectItems.add(this.effectItems.size() - 1, effectItems);
        needUpdate = true;
      }
      if (sleepItems != null) {
        this.sleepItems.add(this.sleepItems.size() - 1, sleepItems);
        needUpdate = true;
      }
      if (rebootItems != null) {
        this.rebootItems.add(this.rebootItems.size() - 1, rebootItems);
        needUpdate = true;
      }

      // allItems is rebuilt and restyled only when at least one bean was inserted.
      if (needUpdate) {
        refreshBackgroundTypes();

        allItems.clear();
        allItems.addAll(this.wifiItems);
        allItems.addAll(this.lightItems);
        allItems.addAll(this.effectItems);
        allItems.addAll(this.sleepItems);
        allItems.addAll(this.rebootItems);
        adapter.notifyDataSetChanged();
      }
    }

    /**
     * Sends one analytics event per switch toggle, tagged with a mode label chosen by timing type;
     * a type outside 16 to 20 sends nothing.
     */
    private void reportTimingMode(int timingType) {
        HashMap<String, String> map = new HashMap<String, String>();
        switch (timingType) {
            case 16: {
                map.clear();
                map.put("mode", "Wi-Fi定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", map);
                break;
            }
            case 19: {
                map.clear();
                map.put("mode", "睡眠定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", map);
                break;
            }
            case 17: {
                map.clear();
                map.put("mode", "指示灯定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", map);
                break;
            }
            case 18: {
                map.clear();
                map.put("mode", "效果灯定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", map);
                break;
            }
            case 20: {
                map.clear();
                map.put("mode", "重启定时");
                MobclickAgent.onEvent(getApplicationContext(), "gateway_timing_set", map);
                break;
            }
        }
    }

    /**
     * Maps a timing type to the per-type list holding its rows; returns null for any other type,
     * and also while that list has not yet been loaded.
     */
    private Items getItemsByType(int timingType) {
        Items items = null;
        switch (timingType) {
            case 16:
                items = wifiItems;
                break;
            case 17:
                items = lightItems;
                break;
            case 18:
                items = effectItems;
                break;
            case 19:
                items = sleepItems;
                break;
            case 20:
                items = rebootItems;
                break;
            default:
                break;
        }
        return items;
    }

    /**
     * 显示时间设置弹框，用于新建重启定时
     */
    private void showRebootTimeDialog() {
        // 首先判断是否可以新建
        if (mPresenter.canAddItem(20, rebootItems)) {
            // New reboot timings start at 00:00; confirming with an empty week mask shows a
            // message and keeps the dialog open.
            singleTimeSetDialog.setTime(0, 0);
            singleTimeSetDialog.setOnClickListener(new SingleTimeSetDialog.SimpleOnClickListener() {
                @Override
                public void onConfirm(SingleTimeSetDialog dialog, int hour, int min, int week) {
                    if (week == 0) {
                        showMessage(getString(R.string.timeset_no_week));
                        return;
                    }
                    RouterTimerInfo.TimeSegment segment = new RouterTimerInfo.TimeSegment();
                    segment.startHour = hour;
                    segment.startMin = min;
                    segment.week = week;
                    // The segment is built from the dialog's hour, minute and week mask and handed
                    // to the presenter with the reboot list.
                    mPresenter.addSegment(20, rebootItems, segment);
                    dialog.dismissDialog();
                }
            });
            singleTimeSetDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Lists that are null or empty are skipped, so this can run before every type has loaded.
     */
    private void refreshBackgroundTypes() {
        if (wifiItems != null && !wifiItems.isEmpty()) applyBackgroundTypes(wifiItems);
        if (lightItems != null && !lightItems.isEmpty()) applyBackgroundTypes(lightItems);
        if (effectItems != null && !effectItems.isEmpty()) applyBackgroundTypes(effectItems);
        if (sleepItems != null && !sleepItems.isEmpty()) applyBackgroundTypes(sleepItems);
        if (rebootItems != null && !rebootItems.isEmpty()) applyBackgroundTypes(rebootItems);
    }

    /**
     * Checks and reports in one step: the mesh message is shown whenever this returns true.
     */
    private boolean isWifiTimingBlocked(SelectItemViewBinder.Bean item) {
      if (item.timingType == 16 && meshEnabled) {
        showMessage(getString(R.string.mesh_can_not_set_wifi_time));
        return true;
      }
      return false;
    }

  /**
   * 编辑单个重启定时
   */
    private void showSingleTimeEditDialog(final SelectItemViewBinder.Bean item) {
        // 开始时间，同时赋值初始时间
      singleTimeSetDialog.setTimeWithRepeat(item.timeSegment.startHour,
                item.timeSegment.startMin, item.timeSegment.week);

        // The dialog was pre-filled with the row's hour, minute and week mask; on confirm a new
        // segment replaces the old one and keeps the row's enabled state.
        singleTimeSetDialog.setOnClickListener(new SingleTimeSetDialog.SimpleOnClickListener() {
            @Override
            public void onConfirm(SingleTimeSetDialog dialog, int hour, int min, int week) {
                if (week == 0) {
                    showMessage(getString(R.string.timeset_no_week));
                    return;
                }
                RouterTimerInfo.TimeSegment segment = new RouterTimerInfo.TimeSegment();
                segment.startHour = hour;
                segment.startMin = min;
                segment.week = week;
                segment.status = item.checked;
                // Edits against rebootItems, because only type 20 rows reach this dialog.
                mPresenter.editTimingSegment(item.timingType, rebootItems, rebootItems.indexOf(item), segment);
                dialog.dismissDialog();
            }
        });
        singleTimeSetDialog.show(getSupportFragmentManager(), null);
    }

    private void applyBackgroundTypes(Items items) {
        // Codes by index: index 0 gets 0 when the list has more than two elements, otherwise 3;
        // index size - 2 gets 2; every other index, the last one included, gets 1. Example: size 4
        // gives 0, 1, 2, 1 and size 2 gives 3, 1. Only SelectItemViewBinder.Bean elements are
        // changed.
        int singleType = items.size() > 2 ? 0 : 3;
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof SelectItemViewBinder.Bean) {
                if (i == 0) {
                    ((SelectItemViewBinder.Bean) object).backgroundType = singleType;
                } else if (i == (items.size() - 2)) {
                    ((SelectItemViewBinder.Bean) object).backgroundType = 2;
                } else {
                    ((SelectItemViewBinder.Bean) object).backgroundType = 1;
                }
            }
        }
    }
}
