/*
 * Binds SharedAccountEntity items into swipe-to-delete account rows for a MultiType list. Binding
 * picks a background from the item's backgroundType, masks the name and user name with
 * StringUtil.maskPhoneNumber, shows a not-accepted note when there is no bind id, and loads the
 * avatar through the app's ImageLoader or falls back to a default icon. Row taps and delete taps
 * from the ViewHolder go to the ClickListener set with setClickListener. A delete tap first closes
 * the swipe menu and is then reported as onItemLongClick.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.model.entity.SharedAccountEntity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 共享账号条目，可侧滑删除
 */
public class SelectAccountItemViewBinder2
        extends ItemViewBinder<SharedAccountEntity, SelectAccountItemViewBinder2.ViewHolder> {

    /**
     * Fetched from the app component on the first bind, then reused for every later row.
     */
    private ImageLoader imageLoader;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.login_adminset_admin_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull SharedAccountEntity item) {
        int adapterPosition = holder.getAdapterPosition();
        IdForTest.setSharedUserCellId(holder.itemView.getContext(), holder.itemView,adapterPosition);
        int backgroundType = item.backgroundType;
        // Each value from 0 to 3 selects a ripple drawable; any other value keeps whatever
        // background the recycled row last had.
        switch (backgroundType){
            case 3:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_radius);
                break;
            case 2:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_bottom);
                break;
            case 1:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background);
                break;
            case 0:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_top);
                break;
        }

        holder.tvDelete.setText(holder.itemView.getContext().getResources().getString(R.string.device_invite_delete));
        holder.tvTitle.setText(StringUtil.maskPhoneNumber(item.getName()));
        holder.tvHintText.setVisibility(View.VISIBLE);
        holder.tvHintText.setText(holder.itemView.getRootView().getContext().getResources().getString(R.string.login_account_title)+StringUtil.maskPhoneNumber(item.getUserName()));
        // A null or empty bind id shows the not-accepted note; otherwise the text is cleared, so a
        // recycled row does not keep an earlier item's note.
        if (TextUtils.isEmpty(item.getBindId())) {
            holder.tvRightText.setText(holder.itemView.getRootView().getContext().getResources().getString(R.string.device_share_not_accept));
        } else {
            holder.tvRightText.setText(null);
        }

        // Obtained lazily because a Context is only available from a holder's view.
        if(imageLoader == null){
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }
        if (!TextUtils.isEmpty(item.getImgName())) {
            CommonImageConfigImpl.Builder builder = CommonImageConfigImpl.newBuilder();
            builder.setUrl(item.getImgName());
            builder.setCacheHeight(R.drawable.pho_user_icon);
            builder.setCacheWidth(R.drawable.pho_user_icon);
            builder.setImageView(holder.ivItemImg);
            builder.setCenterCrop(true);
            imageLoader.loadImage(holder.itemView.getContext(), builder.build());
        } else {
            // Without an image name, the default icon is set directly and replaces any avatar left
            // from a recycled row.
            holder.ivItemImg.setImageResource(com.h3c.magic.commonres.R.drawable.pho_user_icon);
        }



    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_img)
        ImageView ivItemImg;
        @BindView(R2.id.item_title)
        TextView tvTitle;
        @BindView(R2.id.item_right_text)
        TextView tvRightText;
        @BindView(R2.id.item_title_hint)
        TextView tvHintText;
        @BindView(R2.id.item_delete)
        TextView tvDelete;
        @BindView(R2.id.root_ll)
        LinearLayout llRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.root_ll)
        void clickItem(View view) {
            // getAdapterPosition returns -1 while a row is being removed or not yet laid out, so
            // such taps are dropped.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @OnClick(R2.id.item_delete)
        void clickDelete(View view) {
            ((SwipeMenuLayout)itemView).closeMenu();
            if (clickListener != null && getAdapterPosition() >= 0) {
                // Delete taps are reported through onItemLongClick, so the listener tells them
                // apart from row taps only by which method is called.
                clickListener.onItemLongClick(view, getAdapterPosition());
            }
        }
    }
}
