/*
 * Renders DoorlockInfoKey items as rows with a label built from key type and id, an optional level
 * tag and a delete control. Delete taps go to the DeleteClickListener with the adapter position.
 * The divider is hidden on the last row.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import com.h3c.magic.smartdev.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.app.sdk.entity.door.DoorlockInfoKey;

import me.drakeet.multitype.ItemViewBinder;

public class DoorKeyShowIVBinder extends ItemViewBinder<DoorlockInfoKey, DoorKeyShowIVBinder.ViewHolder> {

  private DeleteClickListener deleteListener;

  public void setDeleteListener(DeleteClickListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.smartdev_doorlock_userpwd_show_item, parent, false));
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DoorlockInfoKey bean) {
    // Context is taken from the row's own view, so the binder needs no context of its own.
    holder.nameText.setText(buildKeyLabel(holder.nameText.getContext(), bean.getKeyId(), bean.getKeyType()));
    holder.updateDividerVisibility();
    // Levels 1, 3 and 5 show the tag with the admin, temp or kidnap string. Any other level hides
    // it, which also clears a tag left visible by a recycled row.
    if (bean.getKeyLevel() == 1) {
      holder.tagButton.setVisibility(View.VISIBLE);
      holder.tagButton.setText(holder.tagButton.getContext().getString(R.string.admin));
    } else if(bean.getKeyLevel() == 3) {
      holder.tagButton.setVisibility(View.VISIBLE);
      holder.tagButton.setText(holder.tagButton.getContext().getString(R.string.temp));
    } else if(bean.getKeyLevel() == 5) {
      holder.tagButton.setVisibility(View.VISIBLE);
      holder.tagButton.setText(holder.tagButton.getContext().getString(R.string.kidnap));
    } else {
      holder.tagButton.setVisibility(View.GONE);
    }
  }

  private String buildKeyLabel(Context context, int index, int type) {
    String label = "";
    // Types other than 1, 2 and 3 get no prefix, so the label is just the id. Type 2 with id 4
    // gives the finger string followed by 4; type 9 with id 4 gives 4.
    if (type == 1) {
      label += context.getString(R.string.password);
    } else if (type == 2) {
      label += context.getString(R.string.finger);
    } else if (type == 3) {
      label += context.getString(R.string.card);
    }

    label += index;
    return label;
  }

  /**
   * item view
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private TextView nameText;
    private Button tagButton;
    private View divider;
    private TextView deleteView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.item_tv_userpwd_name);
      deleteView = itemView.findViewById(R.id.item_delete);
      divider = itemView.findViewById(R.id.divider);
      tagButton = itemView.findViewById(R.id.item_btn_userpwd_tag);
      deleteView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Drops taps while no listener is set or while the row has no adapter position.
          if(deleteListener != null && getAdapterPosition() >= 0) {
            deleteListener.onDeleteClick(v, getAdapterPosition());
          }
        }
      });
    }

    private void updateDividerVisibility() {
      // Compares against the adapter's item count, so only the final row loses its divider.
      if(getAdapterPosition() == DoorKeyShowIVBinder.this.getAdapter().getItems().size() - 1) {
        divider.setVisibility(View.GONE);
      } else {
        divider.setVisibility(View.VISIBLE);
      }
    }
  }

}
