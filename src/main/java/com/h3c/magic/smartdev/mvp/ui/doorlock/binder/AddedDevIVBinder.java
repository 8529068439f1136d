/*
 * Renders AddedDeviceInfo items as list rows showing the gateway name, for a MultiType adapter.
 * Row clicks go to the caller's ClickListener with the adapter position. The divider is hidden on
 * the last row.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import com.h3c.magic.smartdev.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.smartdev.mvp.model.entity.AddedDeviceInfo;

import me.drakeet.multitype.ItemViewBinder;

public class AddedDevIVBinder extends ItemViewBinder<AddedDeviceInfo, AddedDevIVBinder.ViewHolder> {

  /**
   * Optional; clicks are ignored while it is null.
   */
  private ClickListener clickListener;

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.smartdev_doorlock_addsuc_dev_item, parent, false));
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AddedDeviceInfo bean) {
    holder.nameText.setText(bean.getGwName());
    // Runs on every bind, so a recycled row's divider matches its new position.
    holder.updateDividerVisibility();
  }

  /**
   * item view
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout itemLayout;
    private TextView nameText;
    private View divider;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.tv_dev_name);
      divider = itemView.findViewById(R.id.divider);
      itemLayout = itemView.findViewById(R.id.ll_dev_item);
      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // getAdapterPosition returns NO_POSITION (-1) when the row has no current adapter
          // position, and such clicks are dropped.
          if(clickListener != null && getAdapterPosition() >= 0) {
            clickListener.onItemClick(view, getAdapterPosition());
          }
        }
      });
    }

    private void updateDividerVisibility() {
      // With 4 items, position 3 hides the divider and positions 0 to 2 show it. The else branch
      // restores a divider that an earlier bind hid.
      if(getAdapterPosition() == AddedDevIVBinder.this.getAdapter().getItems().size() - 1) {
        divider.setVisibility(View.GONE);
      } else {
        divider.setVisibility(View.VISIBLE);
      }
    }
  }
}
