/*
 * Shows each lock as a list row with a name, an image and an offline label, and routes row clicks
 * to one listener. The offline label appears when the entity is not locked. A shared edit-mode
 * flag, read at click time, suppresses plain clicks but not long clicks. An endless oscillating
 * animator is created lazily on bind and dropped by cancelAnimator. It rotates every view kept in
 * a shared set.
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
import com.h3c.magic.app.mvp.model.entity.LockEntity;
import com.h3c.magic.app.mvp.ui.itemview.listener.OnItemListener;
import com.h3c.magic.commonres.utils.AppUtil;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

public class LockItemViewBinder extends ItemViewBinder<LockEntity, LockItemViewBinder.ViewHolder> {

    private ImageLoader imageLoader;
    private OnItemListener itemListener;
    private ValueAnimator animator;
    /**
     * Every holder's click listener reads this at click time, so setEditMode takes effect without
     * a rebind.
     */
    private boolean editMode = false;
    /**
     * Shared by all rows, so each animation frame applies the same angle to every view in the set.
     */
    private Set<View> rotatingViews = new HashSet<>();

    private void initAnimator() {
        // The value runs from -1 to 1 and back again, forever, at 150 ms per leg. Views in the set
        // therefore wobble between -1 and 1 degree of rotation.
        animator = ValueAnimator.ofFloat(-1f, 1f);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(-1);
        animator.setDuration(150);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (View rotatingView : rotatingViews) {
                    rotatingView.setRotation((float) animation.getAnimatedValue());
                }
            }
        });
    }

    public void setOnDevItemListener(OnItemListener onItemListener) {
        this.itemListener = onItemListener;
    }


    //取消动画
    public void cancelAnimator() {
        // The field is nulled after cancelling so the next bind builds a fresh animator.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_base_dev, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LockEntity item) {
        // The animator is created on the first bind, and again on the first bind after
        // cancelAnimator.
        if (animator == null)
            initAnimator();
        if (imageLoader == null)
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        holder.entity = item;
        // Appending an empty string turns the value into text, so setText shows it as written.
        holder.name.setText(item.userId + "");
        //加载图片
        AppUtil.loadImageWithFallback(holder.icon, R.drawable.public_icon_device_default, item.lockName, null);
        // The locked flag drives the row's look. False disables the icon and name and shows the
        // offline label; true enables them and hides the label.
        holder.icon.setEnabled(item.locked);
        holder.name.setEnabled(item.locked);
        if (!item.locked)
            holder.tvOffline.setVisibility(View.VISIBLE);
        else
            holder.tvOffline.setVisibility(View.GONE);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    /**
     * The class is non-static, so its listeners read the binder's current listener and edit-mode
     * flag rather than copies.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView name;
        @BindView(R.id.item_img)
        ImageView icon;
        @BindView(R.id.item_switch)
        SwitchButton switchButton;
        @BindView(R.id.item_tv_offline)
        TextView tvOffline;
        LockEntity entity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative adapter position means the holder no longer maps to an item, for
                    // example during removal, so such clicks are dropped.
                    if (itemListener != null && getAdapterPosition() >= 0) {
                        if (!editMode)
                            itemListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null && getAdapterPosition() >= 0) {
                        itemListener.onItemLongClick(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no plain click follows it, even
                    // when no listener is set.
                    return true;
                }
            });
        }
    }


}
