/*
 * Renders KeyNotHasAliasBean items in the same user-management row layout as the aliased rows. The
 * name line always shows a grey set-alias prompt, and the second line shows the alias when it is
 * non-empty. Row clicks go to the ClickListener with the adapter position.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import com.h3c.magic.smartdev.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import me.drakeet.multitype.ItemViewBinder;

public class KeyNotHasAliasIVBinder
  extends ItemViewBinder<KeyNotHasAliasIVBinder.KeyNotHasAliasBean, KeyNotHasAliasIVBinder.ViewHolder> {

  private ClickListener clickListener;

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.smartdev_doorlock_usermgr_item, parent, false));
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
                                            @NonNull KeyNotHasAliasBean bean) {
    // Color and text are set on every bind, so the prompt looks the same whatever the row showed
    // before it was recycled.
    holder.nameText.setTextColor(holder.nameText.getResources().getColor(R.color.public_color_838383));
    holder.nameText.setText(holder.nameText.getResources().getString(R.string.doorlock_set_alias));

    // An empty alias leaves the second line's text and visibility unchanged.
    if (!TextUtils.isEmpty(bean.alias)) {
      holder.keysText.setText(bean.alias);
    }
  }

  /**
   * item view
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private TextView nameText;
    private TextView keysText;
    private RelativeLayout itemLayout;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.tv_usermgr_name);
      keysText = itemView.findViewById(R.id.tv_usermgr_keys);
      itemView.findViewById(R.id.divider);
      LinearLayout outerLayout = itemView.findViewById(R.id.ll_usermgr_item);
      itemLayout = itemView.findViewById(R.id.rl_usermgr_item);
      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Skipped when no listener is set or when the row has no adapter position.
          if(clickListener != null && getAdapterPosition() >= 0) {
            clickListener.onItemClick(view, getAdapterPosition());
          }
        }
      });
    }
  }

  /**
   * Pairs an alias string with a key count supplied by the caller.
   */
  public static class KeyNotHasAliasBean {
    public int keyCount;
    public String alias;

    /**
     * Takes the alias first and the count second, the reverse of the field order.
     */
    public KeyNotHasAliasBean(String aliasName, int keyCount) {
      this.alias = aliasName;
      this.keyCount = keyCount;
    }
  }

}
