/*
 * Lets the user pick a wireless mode and a channel bandwidth for one band of a gateway, and then
 * save that choice. setupActivityComponent reads the gwSn and netType extras and injects the
 * services and the presenter. initData then sets up the list adapter, click handling and dialogs,
 * and asks the presenter for the current settings. onUpdateAllView takes the reply:
 * parseBandwidthInfos fills modeList and allBandwidthMap, and refreshItems rebuilds the list from
 * these and the current values. Taps change currentMode or currentBandwidth and redraw the list,
 * and save sends both through the presenter, for 5G possibly after a confirmation dialog.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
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
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.R;
import com.h3c.magic.router.app.di.component.DaggerWifiBandwidthSetComponent;
import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;
import com.h3c.magic.router.mvp.model.entity.WifiModeBandwidthInfo;
import com.h3c.magic.router.mvp.presenter.WifiBandwidthSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

@Route(path = "/router/WifiBandwidthSetActivity")
public class WifiBandwidthSetActivity extends BaseRouterActivity<WifiBandwidthSetPresenter>
        implements WifiBandwidthSetContract.View {

  @BindView(R2.id.header_title)
  TextView tvTitle;
  @BindView(R2.id.header_save_iv)
  ImageView ivSave;
  @BindView(R2.id.bandwidth_rv)
  RecyclerView recyclerView;

  /**
   * Filled by ARouter.inject in setupActivityComponent, not by the Dagger component.
   */
  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;

  @Autowired(name = "/login/service/WifiSetService")
  WifiSetUiCapService wifiSetUiCapService;

  @Autowired(name = "/login/service/ToolsService")
  ToolsUiCapService toolsUiCapService;

  WifiItemViewBinder itemViewBinder;
  WifiTitleViewBinder titleViewBinder;
  Items items;
  MultiTypeAdapter adapter;

  private String gwSn;
  /**
   * 0 selects the 2.4G band and 1 the 5G band, as saveInfo and onUpdateAllView branch on it;
   * saveInfo sends nothing for other values.
   */
  public int netType = 0;
  public String currentMode;
  public List<String> modeList = new ArrayList<>();
  /**
   * Maps each mode to its bandwidth strings in the order received, while modeList keeps the
   * display order of the modes.
   */
  public Map<String, List<String>> allBandwidthMap = new HashMap<>();
  public String currentBandwidth;
  /**
   * For 5G, the bandwidth last loaded from or saved to the device; onClickSave compares it with
   * currentBandwidth to decide whether to show a notice.
   */
  public String currentHasSet5GBandwidth;

  YesOrNoDialog2 breakTipsDialog;
  YesOrNoDialog2 saveDialog;

  private void parseBandwidthInfos(List<WifiModeBandwidthInfo.ModeBandwidthInfo> modeBandwidthInfos) {

    // Re-enables save once data has arrived; initData keeps it disabled until then.
    ivSave.setEnabled(true);

    modeList.clear();
    allBandwidthMap.clear();

    // The loop stops at the first entry with an empty mode or no bandwidths, so any later entries
    // are dropped as well. For example, entries A, (empty), B yield only mode A.
    for (WifiModeBandwidthInfo.ModeBandwidthInfo modeBandwidthInfo : modeBandwidthInfos) {

      if (TextUtils.isEmpty(modeBandwidthInfo.mode)) break;
      if (modeBandwidthInfo.bandwidths == null || modeBandwidthInfo.bandwidths.length == 0)
        break;

      modeList.add(modeBandwidthInfo.mode);

      // A mode that appears twice has its bandwidths appended to the same list, but it is also
      // added to modeList twice.
      List<String> bandwidthList = allBandwidthMap.containsKey(modeBandwidthInfo.mode) ?
              allBandwidthMap.get(modeBandwidthInfo.mode) : new ArrayList<>();

      for (String bandwidth : modeBandwidthInfo.bandwidths) {
        // Empty bandwidth strings are skipped, so a mode can end up with an empty list.
        if (!TextUtils.isEmpty(bandwidth)) bandwidthList.add(bandwidth);
      }

      allBandwidthMap.put(modeBandwidthInfo.mode, bandwidthList);
    }
  }

  private void refreshItems() {

    // 模式列表和当前模式下的频宽列表分开收集，再各自加上标题放入列表
    List<WifiItemViewBinder.Bean> modeItems = new ArrayList<>();
    List<WifiItemViewBinder.Bean> bandwidthItems = new ArrayList<>();

    for (int i = 0; i < modeList.size(); i++) {
      String mode = modeList.get(i);

      WifiItemViewBinder.Bean modeItem = new WifiItemViewBinder.Bean();
      modeItem.tag = mode;
      modeItem.title = mode;
      // itemId 2 marks mode rows and 3 marks bandwidth rows, the same values the click listener
      // switches on.
      modeItem.itemId = 2;
      modeItem.checked = mode.equals(currentMode);
      // Hides the divider under the last row of each group.
      modeItem.dividerVisible = !(i == (modeList.size() - 1));

      modeItems.add(modeItem);

      // Only the checked mode's bandwidths are listed, so the bandwidth group changes whenever
      // currentMode does.
      if (modeItem.checked && allBandwidthMap.containsKey(mode)) {
        for (int j = 0; j < allBandwidthMap.get(mode).size(); j++) {

          String bandwidth = allBandwidthMap.get(mode).get(j);

          WifiItemViewBinder.Bean bandwidthItem = new WifiItemViewBinder.Bean();
          bandwidthItem.tag = bandwidth;
          // "0" 或带 "/" 的频宽显示为自动
          if (bandwidth.equals("0") || bandwidth.contains("/")) {
            bandwidthItem.title = "自动";
          } else {
            // For example, "40" is shown as "40M" and "80M" stays as it is; the tag keeps the raw
            // value that is stored in currentBandwidth.
            bandwidthItem.title = bandwidth.endsWith("M") ? bandwidth : (bandwidth + "M");
          }
          bandwidthItem.itemId = 3;
          bandwidthItem.checked = bandwidth.equals(currentBandwidth);
          bandwidthItem.dividerVisible = !(j == (allBandwidthMap.get(mode).size() - 1));

          bandwidthItems.add(bandwidthItem);
        }
      }
    }

    // A title row is added only for a non-empty group, so with no data the list is empty.
    items.clear();

    if (modeItems.size() != 0) {
      WifiTitleViewBinder.Bean title = new WifiTitleViewBinder.Bean();
      title.title = getString(R.string.router_wifi_bandwidth_mode);
      items.add(title);
      items.addAll(modeItems);
    }

    if (bandwidthItems.size() != 0) {
      WifiTitleViewBinder.Bean title = new WifiTitleViewBinder.Bean();
      title.title = getString(R.string.router_wifi_bandwidth);
      items.add(title);
      items.addAll(bandwidthItems);
    }

    adapter.notifyDataSetChanged();
  }

  private void saveInfo() {
    // The analytics event records the band before the presenter sends the mode and bandwidth for
    // it.
    if (netType == 0) {
      Map<String, String> map = new HashMap<>();
      map.put("type", "2.4G");
      MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_bandwidth", map);
      mPresenter.setBandwidth(currentMode, currentBandwidth);
    } else if (netType == 1) {
      Map<String, String> map = new HashMap<>();
      map.put("type", "5G");
      MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_bandwidth", map);
      mPresenter.set5GBandwidth(currentMode, currentBandwidth);
    }
  }

  @Override
  public String getGwSn() {
    return gwSn;
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.router_wifi_bandwidth_act;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

    // When setupActivityComponent finished early because the extras were missing, it also skipped
    // Dagger injection, so the fields used below would not be set.
    if (isFinishing()) return;

    tvTitle.setText(getString(R.string.router_wifi_bandwidth_set_title));
    ivSave.setVisibility(View.VISIBLE);
    // Save stays disabled until parseBandwidthInfos enables it, so nothing can be saved before the
    // current values are known.
    ivSave.setEnabled(false);

    adapter.register(WifiItemViewBinder.Bean.class, itemViewBinder);
    adapter.register(WifiTitleViewBinder.Bean.class, titleViewBinder);

    itemViewBinder.setClickListener(new WifiItemViewBinder.ClickListener() {
      @Override
      public void onItemSelected(int viewType, String message) {
        switch (viewType) {
          case 2:

            // 无线防蹭网开启时不允许切换模式
            if (mPresenter.isMloEnabled()) {
              showMessage(getString(R.string.wifi_hbs_enable));

              // The list is redrawn from the unchanged currentMode, which puts the check mark back
              // on the mode that was selected before.
              refreshItems();

              break;
            }

            currentMode = message;

            // The current bandwidth is kept if the new mode offers it; otherwise the new mode's
            // first bandwidth is chosen. For example, "80" with a new list of ["20","40"] becomes
            // "20".
            if (!allBandwidthMap.get(currentMode).isEmpty()) {
              boolean isBandwidthContained = false;
              for (String bandwidth : allBandwidthMap.get(currentMode)) {
                if (bandwidth.equals(currentBandwidth)) {
                  isBandwidthContained = true;
                  break;
                }
              }
              currentBandwidth = isBandwidthContained ? currentBandwidth : allBandwidthMap.get(currentMode).get(0);
            }

            refreshItems();

            break;

          case 3:

            // Choosing a bandwidth leaves the mode unchanged; save sends both values.
            currentBandwidth = message;

            refreshItems();

            break;
        }
      }
    });

    adapter.setItems(items);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    YesOrNoDialog2 dialog = breakTipsDialog;
    dialog.setTitle(getString(R.string.warm_prompt));
    dialog.setDescription(getString(R.string.wifi_break_tips));
    dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {

      @Override
      public void onConfirm(YesOrNoDialog2 dialog) {
        super.onConfirm(dialog);
      }
    });

    // The description of saveDialog is set per case in onClickSave; confirming goes on to
    // saveInfo.
    dialog = saveDialog;
    dialog.setTitle(getString(R.string.warm_prompt));
    dialog.setDescriptionGravity(Gravity.START);
    dialog.setOkTypeface(Typeface.DEFAULT_BOLD);
    dialog.setOkText(getString(R.string.public_commit));
    dialog.setCancelText(getString(R.string.cancel));
    dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {

      @Override
      public void onConfirm(YesOrNoDialog2 dialog) {
        super.onConfirm(dialog);
        saveInfo();
      }
    });

    // Loads the current settings for the chosen band; the reply comes back through
    // onUpdateAllView.
    mPresenter.refreshBandwidth(netType);
  }

  /**
   * 保存信息
   */
  @OnClick(R2.id.header_save_iv)
  void onClickSave() {
    // The notice applies only to 5G and only when the device's tools capability asks for it; in
    // every other case the choice is saved directly.
    if (toolsUiCapService.getToolsUiCapability(gwSn).supportBandwidthNotice
            && netType == 1) {
      // A notice appears when changing to 160, with or without the M suffix, or when moving away
      // from a saved 20. For example, saved "20M" and chosen "80": the first test fails because
      // the value is not 160, and the second passes, so the 20M notice is shown.
      if (((currentBandwidth.equals("160")) || currentBandwidth.equals("160M")) && !currentHasSet5GBandwidth.equals(currentBandwidth)) {
        saveDialog.setDescription(getString(R.string.bandwidth_set_160M_notice_description));
        saveDialog.showDialog(getSupportFragmentManager(), null);
      } else if ((!currentBandwidth.equals("20")) && !currentHasSet5GBandwidth.equals(currentBandwidth) && (currentHasSet5GBandwidth.equals("20") || currentHasSet5GBandwidth.equals("20M"))) {
        saveDialog.setDescription(getString(R.string.bandwidth_set_20M_notice_description));
        saveDialog.showDialog(getSupportFragmentManager(), null);
      } else {
        saveInfo();
      }
    } else {
      saveInfo();
    }
  }

  public void onRequestSuccessed() {
    ivSave.setEnabled(true);
  }

  @OnClick(R2.id.header_back)
  void onClickBack() {
    killMyself();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  public void onUpdateAllView(WifiModeBandwidthInfo data) {

    // Without the state block the current values are unknown, so the whole update is ignored.
    if (data == null || data.modeBandwidthState == null) return;

    if (netType == 0) {

      List<WifiModeBandwidthInfo.ModeBandwidthInfo> modeBandwidthInfos = data.modeList;
      if (modeBandwidthInfos == null) return;

      // For 2.4G the reply's modeList is used, with the current values taken from wifiMode and
      // bandwidth.
      currentMode = data.modeBandwidthState.wifiMode;
      currentBandwidth = data.modeBandwidthState.bandwidth;

      parseBandwidthInfos(modeBandwidthInfos);

    } else if (netType == 1) {

      List<WifiModeBandwidthInfo.ModeBandwidthInfo> modeBandwidthInfos = data.bandwidthList;
      if (modeBandwidthInfos == null) return;

      // For 5G the list comes from bandwidthList, the selected mode from the channel field and the
      // bandwidth from the country field, and the loaded bandwidth also becomes the saved
      // baseline.
      currentMode = data.modeBandwidthState.channel;
      currentHasSet5GBandwidth = currentBandwidth = data.modeBandwidthState.country;

      parseBandwidthInfos(modeBandwidthInfos);
    }

    refreshItems();
  }

  @Override
  public void set5GBandwidthSuccess() {

    // Moves the baseline forward, so saving the same width again no longer shows a notice.
    currentHasSet5GBandwidth = currentBandwidth;
    showMessage(getString(R.string.set_success));
  }


  @Override
  public FragmentActivity getActivity() {
    return this;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {

    // Runs first because the capability check below uses wifiSetUiCapService.
    ARouter.getInstance().inject(this);

    // The page finishes only when both extras are missing.
    if (!getIntent().hasExtra("gwSn") && !getIntent().hasExtra("netType")) {
      Timber.e("wifi频宽设置页必须传入相关参数，检查代码错误");
      finish();
      return;
    }

    // netType falls back to 0, the 2.4G band, when only gwSn was passed.
    gwSn = getIntent().getExtras().getString("gwSn");
    netType = getIntent().getExtras().getInt("netType");

    if (wifiSetUiCapService != null) {
      if (wifiSetUiCapService.getWifiSetUiCapability(gwSn) != null) {
        if (!wifiSetUiCapService.getWifiSetUiCapability(gwSn).modeBandwidth) {
          Timber.e("当前设备不支持工作模式以及频宽，sn = " + gwSn);
          // Finishing here does not return, so the component below is still injected; initData's
          // isFinishing check then stops further setup.
          finish();
        }
      }
    }

    // Comes after the extras and capability checks, and is skipped when both extras are missing.
    DaggerWifiBandwidthSetComponent
            .builder()
            .setAppComponent(appComponent)
            .setView(this)
            .build()
            .injectWifiBandwidthSetActivity(this);
  }
}
