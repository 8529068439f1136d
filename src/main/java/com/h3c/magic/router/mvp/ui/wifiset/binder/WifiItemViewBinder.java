/*
 * Displays one selectable row per Bean in a multitype RecyclerView list and reports selections
 * through ClickListener. onCreateViewHolder inflates the row. onBindViewHolder copies the title,
 * checked state and divider visibility into the holder, then installs click and check listeners
 * that read and write the same Bean. A row only ever moves here from unchecked to checked; nothing
 * in this class unchecks other rows.
 */
package com.h3c.magic.router.mvp.ui.wifiset.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class WifiItemViewBinder extends ItemViewBinder<WifiItemViewBinder.Bean, WifiItemViewBinder.ViewHolder> {


  public static class Bean {
    /**
     * Passed back as the id argument of onItemSelected and to IdForTest; it defaults to 1 when not
     * set.
     */
    public int itemId = 1;
    public String title;
    public boolean checked;
    public boolean dividerVisible;
    public String tag;


  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View mView = inflater.inflate(R.layout.router_wifi_select_item, parent, false);
    return new ViewHolder(mView);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean bean) {
    IdForTest
        .setProtocolOrBandwidthCellId(holder.ll_view,holder.getAdapterPosition(),bean.itemId);
    if (!TextUtils.isEmpty(bean.title)) {
      holder.itemTitle.setText(bean.title);
    }
    holder.itemTitle.setEnabled(bean.checked);
    holder.itemCheckBox.setChecked(bean.checked);
    holder.itemDivider.setVisibility(bean.dividerVisible ? View.VISIBLE : View.INVISIBLE);
    holder.view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping an already checked row does nothing. Otherwise the bean is marked checked before
        // the callback, and the checkbox view itself is not updated here.
        if (!bean.checked) {
          bean.checked = !bean.checked;
          // getAdapterPosition returns -1 (NO_POSITION) when the holder is no longer tied to an
          // adapter item, so such stale clicks are dropped.
          if (clickListener != null && holder.getAdapterPosition() >= 0) {
            clickListener.onItemSelected(bean.itemId, bean.tag);
          }
        }
      }
    });
    holder.itemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user presses pass this check. The setChecked call made during binding can reach a
        // listener left over from the holder's previous binding, and it is ignored here.
        if (!buttonView.isPressed()) {
          return;
        }
        // Unchecking is refused by setting the box back to checked. Example: the bean is checked,
        // a tap gives isChecked false, the box returns to true, and because bean.checked is
        // already true no callback fires.
        if (!isChecked) {
          holder.itemCheckBox.setChecked(!isChecked);
        }
        if (!bean.checked) {
          bean.checked = isChecked;
          if (clickListener != null && holder.getAdapterPosition() >= 0) {
            clickListener.onItemSelected(bean.itemId, bean.tag);
          }
        }

      }
    });
  }

  class ViewHolder extends RecyclerView.ViewHolder {


    @BindView(R2.id.ll_item)
    View view;
    @BindView(R2.id.add_id_for_test)
    View ll_view;
    @BindView(R2.id.item_divider)
    View itemDivider;
    @BindView(R2.id.item_title)
    TextView itemTitle;
    @BindView(R2.id.item_checkbox)
    CheckBox itemCheckBox;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  /**
   * 点击事件回调接口
   */
  private ClickListener clickListener;

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface ClickListener {

    void onItemSelected(int id, String tag);

  }
}
