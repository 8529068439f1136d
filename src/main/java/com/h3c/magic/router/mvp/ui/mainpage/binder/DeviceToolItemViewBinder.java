/*
 * Renders ToolItemBean entries as tappable tiles in a MultiType RecyclerView list and forwards
 * taps and long presses, along with the adapter position, to one ToolClickListener.
 * onCreateViewHolder inflates the tile layout, the ViewHolder constructor binds its three views
 * and installs click, touch and long-click listeners, and onBindViewHolder fills the title, hint
 * and icon for each item shown. clickListener and animationDisabled live on the binder and are
 * read each time an event happens, so changing them also affects holders that already exist.
 */
package com.h3c.magic.router.mvp.ui.mainpage.binder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.uientity.ToolItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class DeviceToolItemViewBinder extends
    ItemViewBinder<ToolItemBean,DeviceToolItemViewBinder.ViewHolder> {
  /**
   * Shared by every holder and read at event time; while null, taps and long presses are ignored.
   */
  private ToolClickListener clickListener;
  /**
   * While true, the touch listener skips the press-scale effect, but clicks still go through.
   */
  private boolean animationDisabled = false;

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup viewGroup) {
    View root = inflater.inflate(R.layout.router_fun_item_base, viewGroup, false);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder viewHolder,
      @NonNull ToolItemBean user) {
    // Concatenating with an empty string turns title into text whatever its declared type.
    viewHolder.title.setText(user.title + "");
    // Both branches set visibility because holders are reused: a hint hidden for one item must be
    // shown again for the next.
    if (!TextUtils.isEmpty(user.hint)) {
      viewHolder.hint.setVisibility(View.VISIBLE);
      viewHolder.hint.setText(user.hint);
    }else {
      viewHolder.hint.setVisibility(View.GONE);
    }

    // An id of 0 skips the call, leaving whatever background the icon view already had.
    if (user.iconResId != 0){
      viewHolder.icon.setBackgroundResource(user.iconResId);
    }

  }


  /**
   * An inner, non-static class, so its listeners can read the binder's clickListener and
   * animationDisabled.
   */
  class ViewHolder extends RecyclerView.ViewHolder{

    @BindView(R2.id.itme_title)
    TextView title;

    @BindView(R2.id.item_img)
    ImageView icon;

    @BindView(R2.id.item_hint)
    TextView hint;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills title, icon and hint through DeviceToolItemViewBinder$ViewHolder_ViewBinding.
      ButterKnife.bind(this,itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
          // current position, for example during removal, so such taps are dropped.
          if (clickListener != null && getAdapterPosition() >= 0) {
            clickListener.onItemClick(view, getAdapterPosition());
          }
        }
      });

      // Shrink the item while pressed; restore it on release or after a short delay
      itemView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          if (!animationDisabled) {
            switch (motionEvent.getAction()) {
              case MotionEvent.ACTION_DOWN:
                // Shrinks the tile to 96% over 50 ms. The delayed restore after 500 ms runs even
                // without an ACTION_UP, so a cancelled gesture still returns the tile to full
                // size.
                view.animate().scaleX(0.96f).scaleY(0.96f).setDuration(50).start();
                new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    if (view != null){
                      view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                    }
                  }
                },500);
                break;
              // Only ACTION_UP restores the size at once. ACTION_CANCEL falls through to the 500
              // ms timer.
              case MotionEvent.ACTION_UP:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
            }
          }
          // Returning false leaves the event unconsumed, so the click and long-click listeners
          // still fire.
          return false;
        }
      });

      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          if (clickListener != null && getAdapterPosition() >= 0) {
            clickListener.onItemLongClick(view, getAdapterPosition());
          }
          // Returning true consumes the long press, so releasing the finger does not also deliver
          // onItemClick.
          return true;
        }
      });

    }
  }


  /**
   * Can be set after holders exist, since each holder reads the field when an event arrives.
   */
  public void setClickListener(ToolClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setAnimationDisabled(boolean animationDisabled) {
    this.animationDisabled = animationDisabled;
  }
}
