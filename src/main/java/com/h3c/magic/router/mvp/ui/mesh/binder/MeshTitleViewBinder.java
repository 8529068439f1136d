/*
 * Renders a title row whose text is hidden when empty and whose right-hand link shows only when
 * the bean asks for it. Tapping that link runs the single Action set on the binder, which every
 * row it binds shares.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonsdk.callback.Action;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import me.drakeet.multitype.ItemViewBinder;

public class MeshTitleViewBinder extends ItemViewBinder<MeshTitleViewBinder.Bean, MeshTitleViewBinder.ViewHolder> {
    private Action clickAction;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.router_mesh_title_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull Bean bean) {
        // TextUtils.isEmpty treats null and empty alike, so both hide the text view.
        if (TextUtils.isEmpty(bean.text)) {
            viewHolder.tvText.setVisibility(View.GONE);
        } else {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            viewHolder.tvText.setText(bean.text);
        }

        viewHolder.tvRight.setVisibility(bean.showRightText ? View.VISIBLE : View.GONE);
    }

    public void setClickAction(Action clickAction) {
        this.clickAction = clickAction;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.item_text)
        TextView tvText;
        @BindView(R2.id.item_right)
        TextView tvRight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The non-static holder reads the binder's clickAction at tap time. Setting it after rows
         * exist still takes effect, and a null action makes the tap do nothing.
         */
        @OnClick(R2.id.item_right)
        public void openVideoUrl() {
            if (clickAction != null) {
                clickAction.run();
            }
        }
    }

    public static class Bean {
        /**
         * When false, the link is hidden, so that row offers nothing to tap.
         */
        public boolean showRightText;
        public String text;
    }
}
