/*
 * Connects RoomListActivity to its inflated layout. The constructor finds the list, the add button
 * and the refresh layout by id, stores them in the activity's fields, and attaches click listeners
 * that call add and back. findRequiredView and findRequiredViewAsType throw if an id is missing or
 * the view has another type, and the message names the field or method. unbind undoes this once,
 * clearing the fields and both listeners so the views stop referring to the activity.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RoomListActivity_ViewBinding implements Unbinder {
  private RoomListActivity target;

  private View addRoomBtnView;

  private View backView;

  @UiThread
  public RoomListActivity_ViewBinding(RoomListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_roomlist, "field 'recyclerView'", RecyclerView.class);
    // The add button is both stored in a field and used as a click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.room_add_btn, "field 'addRoomBtn' and method 'add'");
    target.addRoomBtn = Utils.castView(view, R.id.room_add_btn, "field 'addRoomBtn'", Button.class);
    addRoomBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_rooms_refresh, "field 'refreshLayout'", RefreshLayout.class);
    // The back view is only a click target with no field, so only the local reference is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_rl_roomlist_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addRoomBtn = null;
    target.refreshLayout = null;

    addRoomBtnView.setOnClickListener(null);
    addRoomBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
