/*
 * Wires a layout into a HomePageFragment. The constructor looks up each required view under source
 * and stores it in a fragment field, cast to that field's type; for clickable views it also
 * installs a listener that calls a fragment handler and remembers the view in a private field.
 * unbind reverses this by nulling the fragment fields and then detaching every listener it
 * installed, and it may run only once. Some handlers serve two views: clickMsg, clickFunction and
 * openOnlineService each have two.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.view.VpSwipeRefreshLayout;
import com.h3c.magic.commonres.view.CircleImageView;
import com.h3c.magic.commonres.view.HomeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private HomePageFragment target;

  /**
   * Each View field below is kept only so unbind can remove the click listener that was set on it.
   */
  private View headLlView;

  private View userIconView;

  private View headRoomNameView;

  private View headMsgView;

  private View moveRouterFinishView;

  private View routerSwitchView;

  private View headFunctionView;

  private View serviceView;

  private View msgView;

  private View functionView;

  private View roomListView;

  /**
   * Kept for head_device_service, which has no fragment field but still needs its listener
   * removed.
   */
  private View headServiceView;

  /**
   * target is final because every anonymous listener captures it, and that captured reference
   * keeps the fragment reachable for as long as the listener stays on its view.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it and castView checks its type, so
    // the same object becomes both a typed fragment field and the listener owner.
    View view;
    // The description string names both the field and the handler, and it only appears in the
    // exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.home_head_ll, "field 'headLl' and method 'openDeviceManagerPage'");
    target.headLl = Utils.castView(view, R.id.home_head_ll, "field 'headLl'", ViewGroup.class);
    headLlView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread runs the
    // re-enable it posted after the previous click. That flag is shared by all such listeners, so
    // two buttons tapped at the same instant trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDeviceManagerPage(v);
      }
    });
    // headContainer is a plain lookup with no listener, so it gets no private View field, and
    // unbind only clears its fragment field.
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_contatier, "field 'headContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.my_user_icon, "field 'userIconIv' and method 'clickUserIcon'");
    target.userIconIv = Utils.castView(view, R.id.my_user_icon, "field 'userIconIv'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUserIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_room_name, "field 'headRoomNameTv' and method 'clickRoomName'");
    target.headRoomNameTv = Utils.castView(view, R.id.head_room_name, "field 'headRoomNameTv'", TextView.class);
    headRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoomName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_msg, "field 'headMsgImg' and method 'clickMsg'");
    target.headMsgImg = Utils.castView(view, R.id.head_msg, "field 'headMsgImg'", ImageView.class);
    headMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMsg(v);
      }
    });
    target.headNewsFlipper = Utils.findRequiredViewAsType(source, R.id.head_news_flipper, "field 'headNewsFlipper'", ViewFlipper.class);
    target.headRouterSwitchBtn = Utils.findRequiredViewAsType(source, R.id.tv_switch_router, "field 'headRouterSwitchBtn'", TextView.class);
    target.headNewsLl = Utils.findRequiredViewAsType(source, R.id.ll_head_news, "field 'headNewsLl'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.moveRouterRl = Utils.findRequiredViewAsType(source, R.id.move_router_rl, "field 'moveRouterRl'", RelativeLayout.class);
    // viewStatusBar is kept as a plain View, so it is neither cast nor type-checked.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.move_router_finish, "field 'btnMoveRouterFinish' and method 'clickMoveFinish'");
    target.btnMoveRouterFinish = Utils.castView(view, R.id.move_router_finish, "field 'btnMoveRouterFinish'", TextView.class);
    moveRouterFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMoveFinish(v);
      }
    });
    // Clicks are taken by rl_switch_router; tv_switch_router, bound above as headRouterSwitchBtn,
    // gets no listener here.
    view = Utils.findRequiredView(source, R.id.rl_switch_router, "field 'headRouterSwitchRl' and method 'clickRouterSwitc'");
    target.headRouterSwitchRl = Utils.castView(view, R.id.rl_switch_router, "field 'headRouterSwitchRl'", RelativeLayout.class);
    routerSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRouterSwitc(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_function, "field 'headFunctionMenu' and method 'clickFunction'");
    target.headFunctionMenu = Utils.castView(view, R.id.head_function, "field 'headFunctionMenu'", ImageView.class);
    headFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFunction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_device_service, "field 'btnService' and method 'openOnlineService'");
    target.btnService = Utils.castView(view, R.id.btn_device_service, "field 'btnService'", RelativeLayout.class);
    serviceView = view;
    // openOnlineService takes no argument, so the clicked view v is dropped; head_device_service
    // below calls the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOnlineService();
      }
    });
    // This is the second binding of clickMsg after head_msg; the handler receives whichever view
    // was clicked, head_msg or btn_msg.
    view = Utils.findRequiredView(source, R.id.btn_msg, "field 'btnMsg' and method 'clickMsg'");
    target.btnMsg = Utils.castView(view, R.id.btn_msg, "field 'btnMsg'", RelativeLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMsg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_function, "field 'btnFunc' and method 'clickFunction'");
    target.btnFunc = Utils.castView(view, R.id.btn_function, "field 'btnFunc'", RelativeLayout.class);
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFunction(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.root_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", HomeViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.home_bg, "field 'ivBg'", ImageView.class);
    // rlShowRoomList is typed as View, so the found view is stored as it is, without castView.
    view = Utils.findRequiredView(source, R.id.rl_show_room_list, "field 'rlShowRoomList' and method 'clickRoomListBtn'");
    target.rlShowRoomList = view;
    roomListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoomListBtn(v);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.home_srl_room_dev_refresh, "field 'mSrlRefresh'", VpSwipeRefreshLayout.class);
    // This view is found only to attach a listener, so its description names just the method and
    // no field is bound.
    view = Utils.findRequiredView(source, R.id.head_device_service, "method 'openOnlineService'");
    headServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOnlineService();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared before anything else
   * happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the layout's views, so any access through
    // them after unbind fails with NullPointerException instead of reaching an old view.
    target.headLl = null;
    target.headContainer = null;
    target.userIconIv = null;
    target.headRoomNameTv = null;
    target.headMsgImg = null;
    target.headNewsFlipper = null;
    target.headRouterSwitchBtn = null;
    target.headNewsLl = null;
    target.toolbarLayout = null;
    target.moveRouterRl = null;
    target.viewStatusBar = null;
    target.btnMoveRouterFinish = null;
    target.headRouterSwitchRl = null;
    target.headFunctionMenu = null;
    target.btnService = null;
    target.btnMsg = null;
    target.btnFunc = null;
    target.appBarLayout = null;
    target.magicIndicator = null;
    target.homeViewPager = null;
    target.ivBg = null;
    target.rlShowRoomList = null;
    target.mSrlRefresh = null;

    // Removing each listener breaks the link from view to listener to fragment that the captured
    // target creates. These view fields are non-null here because the constructor throws before
    // finishing if any lookup fails.
    headLlView.setOnClickListener(null);
    headLlView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    headRoomNameView.setOnClickListener(null);
    headRoomNameView = null;
    headMsgView.setOnClickListener(null);
    headMsgView = null;
    moveRouterFinishView.setOnClickListener(null);
    moveRouterFinishView = null;
    routerSwitchView.setOnClickListener(null);
    routerSwitchView = null;
    headFunctionView.setOnClickListener(null);
    headFunctionView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    functionView.setOnClickListener(null);
    functionView = null;
    roomListView.setOnClickListener(null);
    roomListView = null;
    headServiceView.setOnClickListener(null);
    headServiceView = null;
  }
}
