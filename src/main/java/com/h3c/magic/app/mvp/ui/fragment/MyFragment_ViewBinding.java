/*
 * Connects a layout to a MyFragment. The constructor finds each required view under source, stores
 * the text, image, scroll and list views in fragment fields, and installs debounced click
 * listeners that forward to fragment handlers. Eight views get listeners; only my_user_icon is
 * also kept as a fragment field, while the other seven are bound purely for clicks. unbind nulls
 * the thirteen fragment fields, then removes all eight listeners, and may run only once.
 */
package com.h3c.magic.app.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind throws.
   */
  private MyFragment target;

  /**
   * These eight View fields, private to this binding, exist only so unbind can detach the
   * listeners.
   */
  private View userIconView;

  private View sharedDeviceBtnView;

  private View accessDeviceBtnView;

  private View bindedDeviceBtnView;

  private View faultyDeviceReplaceView;

  private View onlineServiceView;

  private View warrantyCardView;

  private View suggestView;

  /**
   * target is final because each anonymous listener captures it, which keeps the fragment
   * reachable while the listener stays attached.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the userIconIv field and the click source for openModIcon, and
    // the cast throws if my_user_icon is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.my_user_icon, "field 'userIconIv' and method 'openModIcon'");
    target.userIconIv = Utils.castView(view, R.id.my_user_icon, "field 'userIconIv'", CircleImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openModIcon(v);
      }
    });
    // The following lookups only fill fields. Each one throws if its id is missing or has the
    // wrong type, so the layout must contain all of them.
    target.userEditIv = Utils.findRequiredViewAsType(source, R.id.my_edit, "field 'userEditIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'userNameTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.my_user_nestview, "field 'nestedScrollView'", NestedScrollView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.my_user_head_layout, "field 'llHead'", LinearLayout.class);
    target.userAccountTv = Utils.findRequiredViewAsType(source, R.id.my_user_phone, "field 'userAccountTv'", TextView.class);
    target.llHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_user_head_title, "field 'llHeadTitle'", TextView.class);
    target.accessDeviceTv = Utils.findRequiredViewAsType(source, R.id.access_device_title_tv, "field 'accessDeviceTv'", TextView.class);
    target.tvBindedDeviceNum = Utils.findRequiredViewAsType(source, R.id.my_binded_device_num_tv, "field 'tvBindedDeviceNum'", TextView.class);
    target.tvSharedDeviceNum = Utils.findRequiredViewAsType(source, R.id.my_shared_device_num_tv, "field 'tvSharedDeviceNum'", TextView.class);
    target.tvAccessDeviceNum = Utils.findRequiredViewAsType(source, R.id.my_access_device_num_tv, "field 'tvAccessDeviceNum'", TextView.class);
    target.moreFuncRv = Utils.findRequiredViewAsType(source, R.id.more_func_rv, "field 'moreFuncRv'", RecyclerView.class);
    target.faultyDeviceReplaceTitleTv = Utils.findRequiredViewAsType(source, R.id.faulty_device_replace_title_tv, "field 'faultyDeviceReplaceTitleTv'", TextView.class);
    // my_shared_device_btn and my_access_device_btn both route to openAdminSet; the view passed in
    // is the only thing that differs between the two calls.
    view = Utils.findRequiredView(source, R.id.my_shared_device_btn, "method 'openAdminSet'");
    sharedDeviceBtnView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable has run. The
    // flag is shared across listeners, so a fast tap on one button can swallow a tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAdminSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_access_device_btn, "method 'openAdminSet'");
    accessDeviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAdminSet(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_binded_device_btn, "method 'openDeviceManager'");
    bindedDeviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDeviceManager(v);
      }
    });
    // The last four handlers take no arguments, so the view v delivered to doClick is discarded.
    view = Utils.findRequiredView(source, R.id.my_item_faulty_device_replace, "method 'openFaultyDeviceReplace'");
    faultyDeviceReplaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openFaultyDeviceReplace();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_item_onlineservice, "method 'openOnlineService'");
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOnlineService();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_item_warrantycard, "method 'openWarrantyCard'");
    warrantyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openWarrantyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_suggest, "method 'suggestReport'");
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.suggestReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field loop is what makes a repeated unbind fail at the check
    // above.
    this.target = null;

    // After this the fragment holds no views from the layout, and any access through these fields
    // fails with NullPointerException.
    target.userIconIv = null;
    target.userEditIv = null;
    target.userNameTv = null;
    target.nestedScrollView = null;
    target.llHead = null;
    target.userAccountTv = null;
    target.llHeadTitle = null;
    target.accessDeviceTv = null;
    target.tvBindedDeviceNum = null;
    target.tvSharedDeviceNum = null;
    target.tvAccessDeviceNum = null;
    target.moreFuncRv = null;
    target.faultyDeviceReplaceTitleTv = null;

    // Removing the listeners drops their captured fragment reference. Each field is set here,
    // since the constructor throws rather than return if any lookup fails.
    userIconView.setOnClickListener(null);
    userIconView = null;
    sharedDeviceBtnView.setOnClickListener(null);
    sharedDeviceBtnView = null;
    accessDeviceBtnView.setOnClickListener(null);
    accessDeviceBtnView = null;
    bindedDeviceBtnView.setOnClickListener(null);
    bindedDeviceBtnView = null;
    faultyDeviceReplaceView.setOnClickListener(null);
    faultyDeviceReplaceView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    warrantyCardView.setOnClickListener(null);
    warrantyCardView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
  }
}
