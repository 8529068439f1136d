/*
 * Renders each Bean as one swipeable row of a multitype RecyclerView list. It also forwards the
 * row's taps, delete taps and switch toggles to a ClickListener with the adapter position.
 * onBindViewHolder sets every visual property from the bean, because holders are recycled and
 * would otherwise keep the previous row's state. Bean values select the title size, line type,
 * background drawable, images and whether swiping is allowed.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.accesstiming.view.SelectItemAccessTime;

import java.io.Serializable;

import me.drakeet.multitype.ItemViewBinder;

public class SelectItemViewBinder extends ItemViewBinder<SelectItemViewBinder.Bean, SelectItemViewBinder.ViewHolder> {
  /**
   * Item and delete taps check this for null and are ignored while it is unset.
   */
  private ClickListener clickListener;

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }
  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row view to the parent itself.
    return new ViewHolder(inflater.inflate(R.layout.router_internet_timing_item, parent, false));
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Bean bean) {
    SelectItemAccessTime si = holder.si;

    // 0: top, 1: middle, 2: bottom, 3: rounded on all corners
    switch (bean.backgroundType) {
      case 0:
        holder.itemView.setBackgroundResource(R.drawable.ripple_background_top);
        break;
      case 1:
        holder.itemView.setBackgroundResource(R.drawable.ripple_background);
        break;
      case 2:
        holder.itemView.setBackgroundResource(R.drawable.ripple_background_bottom);
        break;
      case 3:
        holder.itemView.setBackgroundResource(R.drawable.ripple_background_radius);
        break;
    }

    // Type 1 gets a 14dp title, and every other type gets 28dp.
    if (bean.type == 1) {
      si.setTitleSize(si.dp2px(14.0F));
    } else {
      si.setTitleSize(si.dp2px(28.0F));
    }

    //设置line type
    if (bean.type == 1) {
      si.setType(0);
    } else if (bean.type == 2) {
      si.setType(1);
    } else if (bean.type == 4) {
      si.setType(2);
    }

    //设置switch状态
    if (bean.type == 2 || bean.type == 4) {
      si.getSwitchButton().setCheckedImmediatelyNoEvent(bean.checked);
      si.getSwitchButton().setOnCheckedChangeListener((view, isChecked) -> {
        bean.checked = isChecked;
        if (holder.getAdapterPosition() >= 0) {
          clickListener.onSwitchChanged(view, holder.getAdapterPosition());
        }
      });
    }

    si.setTitle(bean.title);
    si.setHint(bean.hintText);
    si.setRightText(bean.rightText);

    si.setDividerVisiable(bean.showDivider);

    // A resource id of 0 means no image, so the left image is cleared instead of loaded.
    if (bean.leftImgRes != 0) {
      si.setLeftImage(ContextCompat.getDrawable(si.getContext(), bean.leftImgRes));
    } else {
      si.setLeftImage(null);
    }

    // A custom right image uses its natural size, while the default arrow is forced to a 14dp
    // square. Both branches reset the layout params, because a recycled holder may carry the other
    // size.
    if (bean.rightImgRes != 0) {
      ViewGroup.LayoutParams params = si.getIvRightImage().getLayoutParams();
      params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      si.getIvRightImage().setLayoutParams(params);
      si.setRightImage(ContextCompat.getDrawable(si.getContext(), bean.rightImgRes));
    } else {
      ViewGroup.LayoutParams params = si.getIvRightImage().getLayoutParams();
      params.width = (int) si.dp2px(14.0F);
      params.height = (int) si.dp2px(14.0F);
      si.getIvRightImage().setLayoutParams(params);
      si.setRightImage(ContextCompat.getDrawable(si.getContext(), R.drawable.public_icon_right));
    }

    ((SwipeMenuLayout)holder.itemView).setSwipeEnable(bean.canSwipe);
  }

  /**
   * backgroundType picks the corner drawable in onBindViewHolder, and canSwipe turns the swipe
   * menu on or off.
   */
  public static class Bean extends SelectItemBean implements Serializable {
    public boolean isHeader;
    public int backgroundType;
    public AccessUserTimerInfo.TimingInternetSegment timeSegment;
    public boolean canSwipe;
  }

  /**
   * The holder is an inner class, so its click handlers can read the outer binder's clickListener.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.item_si)
    SelectItemAccessTime si;
    @BindView(R2.id.item_delete)
    TextView tvDelete;
    public ViewHolder(@NonNull View view) {
      super(view);
      // This creates the generated binding, which fills si and tvDelete and attaches the two click
      // handlers below.
      ButterKnife.bind(this, view);
    }

    @OnClick(R2.id.item_si)
    void clickItem(View view) {
      if (clickListener != null && getAdapterPosition() >= 0) {
        clickListener.onItemClick(view, getAdapterPosition());
      }
    }

    @OnClick(R2.id.item_delete)
    void clickDelete(View view) {
      ((SwipeMenuLayout)itemView).closeMenu();
      if (clickListener != null && getAdapterPosition() >= 0) {
        clickListener.onDeleteClick(view, getAdapterPosition());
      }
    }
  }
}
