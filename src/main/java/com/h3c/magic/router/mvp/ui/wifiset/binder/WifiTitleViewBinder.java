/*
 * Shows a section header row for each Bean. A null or empty title hides the text, and any other
 * title is displayed. onBindViewHolder also passes the row view, the title and the adapter
 * position to IdForTest.
 */
package com.h3c.magic.router.mvp.ui.wifiset.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class WifiTitleViewBinder extends
    ItemViewBinder<WifiTitleViewBinder.Bean, WifiTitleViewBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View view = inflater.inflate(R.layout.router_wifi_title_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean bean) {
    IdForTest.setWifiTitleCellId(holder.itemView.getContext(),holder.itemView,bean.title,holder
    .getAdapterPosition());
    // Both branches set visibility because holders are recycled: a holder hidden for an empty
    // title must be shown again when it is bound to a titled Bean.
    if (TextUtils.isEmpty(bean.title)){
      holder.tvText.setVisibility(View.GONE);
    }else {
      holder.tvText.setVisibility(View.VISIBLE);
      holder.tvText.setText(bean.title);
    }
  }
  /**
   * Inner class whose ButterKnife bind call fills tvText from the row view.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.item_text)
    TextView tvText;
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
  public static class Bean {
    public String title;
  }
}
