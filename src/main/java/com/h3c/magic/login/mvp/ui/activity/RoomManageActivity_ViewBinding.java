/*
 * Connects a room-management screen's views to its activity. The constructor looks up the device
 * list and the room-name text view from the layout root and assigns them to the activity's fields.
 * It then attaches debounced click listeners that call back, modifyName and manageRome on the
 * activity. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind must come after construction and works only once.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class RoomManageActivity_ViewBinding implements Unbinder {
  private RoomManageActivity target;

  private View roomNameView;

  private View backView;

  private View saveView;

  @UiThread
  public RoomManageActivity_ViewBinding(final RoomManageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has the
    // wrong type, so a layout mismatch shows up at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devicelist, "field 'recyclerView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_rl_roommanage_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room_name, "method 'modifyName'");
    roomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_save, "method 'manageRome'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageRome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call throw instead of calling
    // setOnClickListener on fields that are already null.
    this.target = null;

    target.recyclerView = null;
    target.nameTv = null;

    backView.setOnClickListener(null);
    backView = null;
    roomNameView.setOnClickListener(null);
    roomNameView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
