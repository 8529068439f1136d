/*
 * Displays router devices as list rows with a name, icon, share label and offline tag, and
 * forwards taps and long presses to an OnItemListener. A select-mode flag set from outside
 * suppresses plain taps, while long presses still go through. One ValueAnimator, built on the
 * first bind and dropped by cancelAnimator, sets the same rotation on every view in rotatingViews.
 * onBindViewHolder fills each row from the RouterEntity's name, icon, online and shared fields.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.model.entity.RouterEntity;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnItemListener;
import com.h3c.magic.commonres.utils.AppUtil;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

public class RouterItemViewBinder extends ItemViewBinder<RouterEntity, RouterItemViewBinder.ViewHolder> {
    private OnItemListener listener;
    private ImageLoader imageLoader;
    private ValueAnimator rotationAnimator;
    private Set<View> rotatingViews;   // 需要启动了旋转晃动的view
    private boolean selectMode;        // 是否处于选择模式，true 为选择模式

    /**
     * The value runs from -1 to 1 and back forever, 150 ms each way, so one full swing takes 300
     * ms. It is applied as a rotation in degrees.
     */
    private void initAnimator() {
        rotationAnimator = ValueAnimator.ofFloat(-1,1);
        rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setDuration(150);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame gives every view in the set the same angle, so they all move in step.
                for (View view : rotatingViews) {
                    view.setRotation((Float) animation.getAnimatedValue());
                }
            }
        });
    }

    public void setOnRouterItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * After cancelling, the field is nulled, so the next bind builds a fresh animator through
     * initAnimator. Calling this again while the field is null does nothing.
     */
    public void cancelAnimator()
    {
        if (null != rotationAnimator)
        {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    /**
     * 是否处于选择模式
     */
    public boolean isSelectMode() {
        return selectMode;
    }

    public RouterItemViewBinder() {
        selectMode = false;
        rotatingViews = new HashSet<>();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_img)
        ImageView icon;
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_tv_share)
        TextView tvShare;
        @BindView(R.id.item_tv_offline)
        TextView tvOffline;
        @BindView(R.id.item_switch)
        SwitchButton switchButton;

        RouterEntity entity;

        public ViewHolder(@NonNull View view) {
            super(view);
            butterknife.ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In select mode plain taps are ignored; taps without an adapter position (-1)
                    // are ignored too.
                    if (listener != null && getAdapterPosition() >= 0 && !selectMode) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (listener != null && getAdapterPosition() >= 0) {
                        listener.onItemLongClick(view, getAdapterPosition());
                    }
                    // Returns true even when no listener is called, so the long press is consumed
                    // and no click follows it.
                    return true;
                }
            });
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return new ViewHolder(inflater.inflate(R.layout.item_base_dev, container, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RouterEntity item) {
        if (null == rotationAnimator) {
            initAnimator();
        }

        if (imageLoader == null) {
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }

        holder.entity = item;

        // Concatenating with "" turns a null name into the text "null".
        holder.name.setText("" + item.name);

        //加载icon
        AppUtil.loadImageWithFallback(holder.icon, item.iconRes, item.picUrl, null);
        // These flags follow item.online, so an offline row draws its icon, name and share label
        // in their disabled state.
        holder.icon.setEnabled(item.online);
        holder.name.setEnabled(item.online);
        holder.tvShare.setEnabled(item.online);
        holder.tvOffline.setVisibility(item.online ? View.GONE : View.VISIBLE);
        holder.tvShare.setVisibility(item.shared ? View.VISIBLE : View.GONE);

        // Online shared rows show the share label alone. Offline shared rows append " | ", since
        // the offline tag is visible next to it. Unshared rows hide tvShare and leave its text
        // unchanged.
        if (item.online) {
            if (item.shared)
            {
                holder.tvShare.setText(holder.itemView.getContext().getString(R.string.device_share_manage));
            }
        } else {
            if (item.shared)
            {
                holder.tvShare.setText(holder.itemView.getContext().getString(R.string.device_share_manage) + " | ");
            }
        }
    }

    /**
     * Only changes the flag the tap handler reads. Rows are not rebound, and isSelectMode reports
     * the new value.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
