/*
 * Binds the four views that MessageDeviceFrag marks with @BindView from an inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * missing or has the wrong view type, naming the field in the message.
 */
package com.h3c.magic.message.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.message.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageDeviceFrag_ViewBinding implements Unbinder {
  private MessageDeviceFrag target;

  @UiThread
  public MessageDeviceFrag_ViewBinding(MessageDeviceFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_devfrag, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_message_devfrag, "field 'refreshLayout'", RefreshLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_message_nodata, "field 'mTvNodata'", TextView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_message_nodata, "field 'mRlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDeviceFrag target = this.target;
    // unbind may run only once: it nulls target, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields is what makes the fragment's null checks return early after its view
    // is gone.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mTvNodata = null;
    target.mRlNodata = null;
  }
}
