/*
 * Binds domestic game-acceleration entries to router_item_gboost rows, showing the name, an
 * accelerating hint for status 2, a selection badge and a picture. In edit mode each row shows a
 * delete badge, and one shared animator rocks the image container of every row bound in that mode
 * between -5 and 5 degrees. setEditMode flips the flag and rebinds all rows; cancelRotateAnimator
 * stops and discards the animator, which convert rebuilds on the next bind.
 */
package com.h3c.magic.router.mvp.ui.gboost;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.model.entity.GboostCNListInfo;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 国内加速游戏列表
 */
public class ChinaGboostAdapter extends BaseQuickAdapter<ChinaGboostAdapter.Bean, BaseViewHolder> {

    /**
     * Equality and hash use only game, so beans for the same game match whatever their selection
     * or image URL; game must be non-null.
     */
    public static class Bean {
        public GboostCNListInfo.Game game;
        public boolean selected;
        public String imageUrl;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Bean)) {
                return false;
            }

            Bean bean = (Bean) obj;
            return game.equals(bean.game);
        }

        @Override
        public int hashCode() {
            return game.hashCode();
        }
    }

    private boolean editMode;
    private ImageLoader imageLoader;

    /**
     * A HashSet, so a recycled container bound several times is held once.
     */
    private Set<View> rotatingViews = new HashSet<>();
    private ValueAnimator rotateAnimator;

    public ChinaGboostAdapter() {
        super(R.layout.router_item_gboost, null);
    }

    private void initRotateAnimator() {
        // One 150 ms swing from -5 to 5 degrees, then reversed, repeated forever: a full
        // back-and-forth takes 300 ms.
        rotateAnimator = ValueAnimator.ofFloat(-5, 5);
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(150);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every registered view gets the same angle, so all rows rock in step.
                for (View view : rotatingViews) {
                    view.setRotation((Float) animation.getAnimatedValue());
                }
            }
        });
    }

    public void cancelRotateAnimator() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean bean) {
        // Created lazily, so after cancelRotateAnimator sets it null the next bind builds a new
        // one.
        if (rotateAnimator == null) {
            initRotateAnimator();
        }
        if (imageLoader == null) {
            // Taken from the app component through the item view's context on the first bind and
            // reused afterwards.
            imageLoader = ArmsUtils.obtainAppComponentFromContext(helper.itemView.getContext()).imageLoader();
        }
        Context context = helper.itemView.getContext();
        helper.setText(R.id.item_text, bean.game.name);
        // 状态为2时显示加速中
        helper.setText(R.id.item_hint, bean.game.status == 2
                ? context.getResources().getString(R.string.speeding) : "");
        // The adapter position is passed so each row gets its own identifier.
        IdForTest.setGameAccelerationGameId(context, helper.itemView, helper.getAdapterPosition());
        ((ImageView) helper.getView(R.id.item_badge_select)).setVisibility(bean.selected ? View.VISIBLE : View.GONE);
        // Delete-badge taps reach the adapter's item child click listener, not the row click.
        helper.addOnClickListener(R.id.item_badge_delete);
        ((ImageView) helper.getView(R.id.item_badge_delete)).setVisibility(editMode ? View.VISIBLE : View.GONE);

        View imgParent = helper.getView(R.id.item_img_parent);
        if (editMode) {
            // Checked so binding more rows does not restart the shared swing from -5.
            if (!rotateAnimator.isStarted()) {
                rotateAnimator.start();
            }
            rotatingViews.add(imgParent);
        } else {
            // Cancelling stops every row, and this row is reset to 0; setEditMode rebinds all rows
            // so each gets reset.
            if (rotateAnimator.isStarted()) {
                rotateAnimator.cancel();
            }
            imgParent.setRotation(0);
        }

        if (!TextUtils.isEmpty(bean.imageUrl)) {
            CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.newBuilder();
            builder.setImageView((ImageView) helper.getView(R.id.item_img));
            builder.setUrl(bean.imageUrl);
            imageLoader.loadImage(context, builder.build());
        } else {
            // Resource 0 clears the image so a recycled row does not keep another game's picture.
            helper.setImageResource(R.id.item_img, 0);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full rebind is needed because every row's delete badge and rotation depend on
        // editMode.
        notifyDataSetChanged();
    }
}
