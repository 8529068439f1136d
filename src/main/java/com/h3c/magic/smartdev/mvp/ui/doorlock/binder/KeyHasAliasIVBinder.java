/*
 * Renders KeyHasAliasBean items, each a user record paired with an alias, as rows in the
 * user-management layout. The name line shows the user name when one is present. The second line
 * shows the alias, or is hidden when there is none. Row clicks go to the ClickListener with the
 * adapter position.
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

import com.h3c.app.sdk.entity.door.DoorlockUserInfo;

import me.drakeet.multitype.ItemViewBinder;

public class KeyHasAliasIVBinder
  extends ItemViewBinder<KeyHasAliasIVBinder.KeyHasAliasBean, KeyHasAliasIVBinder.ViewHolder> {

  private ClickListener clickListener;

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.smartdev_doorlock_usermgr_item, parent, false));
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
                                            @NonNull KeyHasAliasBean bean) {
    // A missing user or an empty name leaves the current text untouched rather than clearing it.
    if (bean != null && bean.userInfo != null && !TextUtils.isEmpty(bean.userInfo.getUserName())) {
      holder.nameText.setText(bean.userInfo.getUserName());
    }
    // The alias line is hidden when the alias is empty, so its text cannot carry over from a
    // recycled row.
    if (!TextUtils.isEmpty(bean.alias)) {
      holder.keysText.setVisibility(View.VISIBLE);
      holder.keysText.setText(bean.alias);
    } else {
      holder.keysText.setVisibility(View.GONE);
    }
  }

  /**
   * item view
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout itemLayout;
    private TextView nameText;
    private TextView keysText;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.tv_usermgr_name);
      keysText = itemView.findViewById(R.id.tv_usermgr_keys);
      itemView.findViewById(R.id.divider);
      LinearLayout outerLayout = itemView.findViewById(R.id.ll_usermgr_item);
      // Clicks are taken on the inner relative layout, not on the whole item view.
      itemLayout = itemView.findViewById(R.id.rl_usermgr_item);
      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Ignored when no listener is set or when the row has no adapter position.
          if(clickListener != null && getAdapterPosition() >= 0) {
            clickListener.onItemClick(view, getAdapterPosition());
          }
        }
      });
    }
  }

  /**
   * Plain holder with public fields. Either field may be null, and onBindViewHolder checks both.
   */
  public static class KeyHasAliasBean {
    public DoorlockUserInfo userInfo;
    public String alias;

    public KeyHasAliasBean(DoorlockUserInfo info , String aliasName) {
      userInfo = info;
      alias = aliasName;
    }
  }

}
