/*
 * Shows one room's devices in a two-column staggered grid and turns taps and toggles into device
 * screens or presenter calls. setupFragmentComponent fills the adapter, item list, binders and
 * device service, which setupRecyclerView needs when initView runs. setupRecyclerView then asks
 * the presenter for the room's devices. The presenter answers through onDeviceListLoaded, which
 * rebuilds the shared items list, and through setRoomSwitch and showRoomStatus, which redraw
 * single rows. A device update push reloads at once when the fragment is resumed; otherwise it
 * sets needRefresh so onResume reloads. Taps that open a device screen first pass
 * checkDevicePassword.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CurtainEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.magic.app.di.component.DaggerRoomComponent;
import com.h3c.magic.app.di.component.RoomComponent;
import com.h3c.magic.app.mvp.contract.RoomContract;
import com.h3c.magic.app.mvp.model.entity.BottomFootEntity;
import com.h3c.magic.app.mvp.model.entity.RoomEmptyEntity;
import com.h3c.magic.app.mvp.presenter.RoomPresenter;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnCurtainListener;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnSwitchListener;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonsdk.core.event.SmartDevicePwdEvent;
import com.h3c.magic.commonsdk.core.event.SmartDeviceUpdatePushEvent;
import com.h3c.magic.commonservice.login.bean.DeviceForRoomInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RoomFragment extends LazyLoadFragment<RoomPresenter> implements RoomContract.View {
  @BindView(R.id.room_recycler) RecyclerView recyclerView;
  @Inject MultiTypeAdapter adapter;
  @Inject Items items;
  @Inject RoomSwitchItemViewBinder switchBinder;
  @Inject RoomSwitch2ItemViewBinder switch2Binder;
  @Inject RoomCurtainItemViewBinder curtainBinder;
  @Inject RoomDefaultItemViewBinder defaultBinder;
  @Inject RoomEmptyItemViewBinder emptyBinder;
  @Inject BottomItemViewBinder bottomBinder;
  @Inject EditorDialog editorDialog;
  /**
   * Room whose devices are loaded; it must be set through setRoomId before initView runs, or the
   * first load uses the default 0.
   */
  private int roomId;

  /**
   * Filled by ARouter.getInstance().inject in setupFragmentComponent and read only by
   * checkDevicePassword.
   */
  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;

  /**
   * Records an update push that arrived while the fragment was not resumed, so that onResume can
   * reload once and clear it.
   */
  private boolean needRefresh = false;

  public static RoomFragment newInstance() {
    return new RoomFragment();
  }

  /**
   * Delivered on the main thread for the "SmartDeviceUpdatePushEvent" tag; several pushes while
   * paused still lead to just one reload in onResume.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "SmartDeviceUpdatePushEvent")
  protected void deviceUpdate(SmartDeviceUpdatePushEvent event) {
    if (isResumed()) {
      needRefresh = false;
      mPresenter.loadRoomDevices(roomId);
    } else {
      needRefresh = true;
    }
  }

  /**
   * Only stores the id; it does not reload, so a later change takes effect at the next load.
   */
  public void setRoomId(int roomId) {
    this.roomId = roomId;
  }

  @Override public void onResume() {
    super.onResume();
    if (needRefresh) {
      needRefresh = false;
      mPresenter.loadRoomDevices(roomId);
    }
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {

  }

  @Override public void showMessage(@NonNull String message) {
    ArmsUtils.makeText(mActivity, message);
  }

  /**
   * The item's getRoomId value is what is sent as the port number, both to the curtain screen and
   * to the presenter.
   */
  private OnCurtainListener curtainListener = new OnCurtainListener() {
    @Override public void onCurtainClick(View view, int position) {
      // Drops stale or out-of-range positions and rows that are not devices, such as the empty
      // placeholder or the footer.
      if (position < 0 || items == null || position >= items.size()
          || items.get(position) == null || !(items.get(position) instanceof DeviceForRoomInfo)) {
        return;
      }
      DeviceForRoomInfo devInfo = (DeviceForRoomInfo) items.get(position);
      // When the check fails, checkDevicePassword has already posted a SmartDevicePwdEvent, so the
      // screen is not opened.
      if (!checkDevicePassword(devInfo.getRoomId())) {
        return;
      }
      if (devInfo.getFloor() == DeviceTypeEnum.CURTAIN.getIndex()
          && devInfo != null && devInfo.getData() != null) {
        ARouter.getInstance()
            .build("/smartdev/SmartdevCurtainAty")
            .withInt("portNum", devInfo.getRoomId())
            .navigation();
      }
    }

    // Unlike a click, a drag sends without the password check, passing the stored open ratio as
    // the old value and the dragged ratio as the new one.
    @Override public void onCurtainChanged(int ratio, int position) {
      if (position < 0 || items == null || position >= items.size()
          || items.get(position) == null || !(items.get(position) instanceof DeviceForRoomInfo)) {
        return;
      }
      DeviceForRoomInfo devInfo = (DeviceForRoomInfo) items.get(position);
      if (devInfo.getFloor() == DeviceTypeEnum.CURTAIN.getIndex() && devInfo != null && devInfo.getData() != null) {
        mPresenter.setCurtainRatio(devInfo.getRoomId(), ((CurtainEntity) devInfo.getData()).getOpenRatio(), ratio);
      }
    }
  };

  private OnSwitchListener switchListener = new OnSwitchListener() {
    @Override public void onSwitchClick(View view, int position) {
      if (position < 0 || items == null || position >= items.size()
          || items.get(position) == null || !(items.get(position) instanceof DeviceForRoomInfo)) {
        return;
      }
      DeviceForRoomInfo devInfo = (DeviceForRoomInfo) items.get(position);
      if (!checkDevicePassword(devInfo.getRoomId())) {
        return;
      }
      if (devInfo.getFloor() == DeviceTypeEnum.ISWITCH.getIndex()
          && devInfo != null && devInfo.getData() != null) {
        // Same rule as the class linker: position 2 marks a two-gang switch and any other value a
        // single one.
        if (devInfo.getPosition() == 2) {
          ARouter.getInstance()
              .build("/smartdev/SmartdevSwitch2Aty")
              .withInt("portNum", devInfo.getRoomId())
              .navigation();
        } else {
          ARouter.getInstance()
              .build("/smartdev/SmartdevSwitch1Aty")
              .withInt("portNum", devInfo.getRoomId())
              .navigation();
        }
      }
    }

    // index says which switch on the device was toggled and is passed through to the presenter
    // unchanged.
    @Override public void onSwitchChanged(int index, boolean isChecked, int position) {
      if (position < 0 || items == null || position >= items.size()
          || items.get(position) == null || !(items.get(position) instanceof DeviceForRoomInfo)) {
        return;
      }
      DeviceForRoomInfo devInfo = (DeviceForRoomInfo) items.get(position);
      if (devInfo.getFloor() == DeviceTypeEnum.ISWITCH.getIndex()
          && devInfo != null && devInfo.getData() != null) {
        mPresenter.setDeviceSwitch(index, devInfo.getRoomId(), isChecked);
      }
    }
  };

  @Override public void killMyself() {

  }

  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    RoomComponent.Builder builder = DaggerRoomComponent.builder();
    builder.withAppComponent(appComponent);
    builder.withView(this);
    builder.build().inject(this);
    ARouter.getInstance().inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_room, container, false);
    // Must run before setupRecyclerView, which needs the bound recyclerView.
    ButterKnife.bind(this, view);
    setupRecyclerView();
    return view;
  }

  /**
   * Registers one DeviceForRoomInfo class against four binders and lets the class linker choose
   * one per row; the empty placeholder and the footer each get their own binder.
   */
  private void setupRecyclerView() {

    // Both switch binders share one listener, which tells them apart by the item's getPosition
    // value when opening a screen.
    switchBinder.setOnDevItemListener(switchListener);
    switch2Binder.setOnDevItemListener(switchListener);
    curtainBinder.setOnDevItemListener(curtainListener);
    adapter.register(DeviceForRoomInfo.class)
        .to(switchBinder,switch2Binder, curtainBinder, defaultBinder)
        .withClassLinker(new ClassLinker<DeviceForRoomInfo>() {
          // For example, a curtain floor gives the curtain binder; an ISWITCH floor with position
          // 2 gives the two-gang binder and with position 1 the single one; any other floor gives
          // the default. Each class returned must be one of those passed to to().
          @NonNull @Override
          public Class<? extends ItemViewBinder<DeviceForRoomInfo, ?>> index(int position,
              @NonNull DeviceForRoomInfo item) {
            if (item.getFloor() == DeviceTypeEnum.CURTAIN.getIndex()) {
              return RoomCurtainItemViewBinder.class;
            } else if(item.getFloor() == DeviceTypeEnum.ISWITCH.getIndex()) {
              if (item.getPosition() == 2) {
                return RoomSwitch2ItemViewBinder.class;
              }
              return RoomSwitchItemViewBinder.class;
            }
            return RoomDefaultItemViewBinder.class;
          }
        });
    adapter.register(RoomEmptyEntity.class,emptyBinder);
    adapter.register(BottomFootEntity.class,bottomBinder);
    recyclerView.setAdapter(adapter);
    final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // Posted so it runs after the layout manager has been attached
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        // Makes the staggered grid work out again which column each item goes to.
        if (layoutManager != null) {
          layoutManager.invalidateSpanAssignments();
        }
      }
    });

    // The result comes back through onDeviceListLoaded or onDataEmpty.
    mPresenter.loadRoomDevices(roomId);
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  /**
   * Redraws only the first device row whose getRoomId equals portNumber, then stops scanning.
   */
  @Override public void setRoomSwitch(int portNumber, boolean isSwitched) {
    for (int i=0; i < items.size(); i++) {
      if (items.get(i) instanceof DeviceForRoomInfo) {
        if (portNumber == ((DeviceForRoomInfo)items.get(i)).getRoomId()) {
          adapter.notifyItemChanged(i);
          break;
        }
      }
    }
  }

  /**
   * The list always ends with the footer: three devices give four items, while a null or empty
   * list gives the placeholder plus the footer, two items. The same injected items list is
   * refilled in place, so the listeners index into the current contents.
   */
  @Override public void onDeviceListLoaded(List<DeviceForRoomInfo> list) {
    items.clear();
    if (list == null || list.size() == 0) {
      items.add(new RoomEmptyEntity());
    } else {
      items.addAll(list);

    }
    items.add(new BottomFootEntity());
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  /**
   * Unlike setRoomSwitch, this does not break out of the loop, so every device row with a matching
   * port is redrawn.
   */
  @Override public void showRoomStatus(int portNumber, int percent) {
    for (int i=0; i < items.size(); i++) {
      if (items.get(i) instanceof DeviceForRoomInfo) {
        if (portNumber == ((DeviceForRoomInfo)items.get(i)).getRoomId()) {
          adapter.notifyItemChanged(i);
        }
      }
    }
  }

  @Override public void onDataEmpty() {

  }

  /**
   * Returns false and posts a SmartDevicePwdEvent when the selected gateway's factory config is
   * any value other than 2, or when it is 2 and its password is empty. For example, config 1 marks
   * the config and posts pwdChanged, while config 2 with a non-empty password returns true.
   */
  private boolean checkDevicePassword(int portNumber) {
    DeviceInfo devInfo = deviceInfoService.getSelectedDevice();
    if (devInfo != null) {
      if (devInfo.getGwFactoryCfg() != 2) {
        deviceInfoService.markDeviceFactoryConfig(devInfo.getGwSn());
        SmartDevicePwdEvent event = new SmartDevicePwdEvent();
        event.pwdChanged = true;
        EventBus.getDefault().post(event, "SmartDevicePwdEvent");
        return false;
      } else {
        if (TextUtils.isEmpty(devInfo.getGwPwd())) {
          deviceInfoService.setDevicePwd(devInfo.getGwSn(), "");
          SmartDevicePwdEvent event = new SmartDevicePwdEvent();
          event.pwdSet = true;
          // Carries the tapped device's port number to whoever handles the event.
          event.pwdLevel = portNumber;
          EventBus.getDefault().post(event, "SmartDevicePwdEvent");
          return false;
        }
      }
    } else {
      // After the toast, control falls through, so a missing selected device still returns true.
      ArmsUtils.makeText(mActivity, mActivity.getResources().getString(R.string.get_device_info_fail));
    }
    return true;
  }
}
