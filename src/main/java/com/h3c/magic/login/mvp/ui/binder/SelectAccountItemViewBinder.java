/*
 * Renders AccountEntity items in a MultiType list. Each row is inflated from
 * login_adminset_admin_item. onBindViewHolder fills the row's SelectItemAdmin with a masked name,
 * a hint made from a string resource plus the masked user name, and an avatar. The image loader is
 * taken from the app component on the first bind and reused after that. Row taps and delete taps
 * reach clickListener with the adapter position, and nothing is forwarded while it is null.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.text.TextUtils;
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

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.model.entity.AccountEntity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SelectAccountItemViewBinder extends ItemViewBinder<AccountEntity, SelectAccountItemViewBinder.ViewHolder> {
    /**
     * Cached after the first bind, so later binds skip the app component lookup.
     */
    private ImageLoader imageLoader;
    /**
     * Read by the holder's click handlers, and while it is null every tap is ignored.
     */
    private ClickListener clickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.login_adminset_admin_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final AccountEntity entity) {
        SelectItemAdmin item = holder.si;
        item.setType(0);
        item.setTitle(StringUtil.maskPhoneNumber(entity.getName()));
        String hint = holder.si.getRootView().getContext().getResources().getString(R.string.login_account_title);
        item.setHint(hint + StringUtil.maskPhoneNumber(entity.getUserName()));
        // Every display property is set explicitly, so a recycled holder keeps nothing from the
        // entity it showed before.
        item.setRightText(null);
        item.setDividerVisiable(true);

        if (imageLoader == null) {
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }
        // TextUtils.isEmpty treats null and "" alike, so either one gives the pho_man default
        // instead of a load.
        if (!TextUtils.isEmpty(entity.getImgName())) {
            imageLoader.loadImage(holder.itemView.getContext(), CommonImageConfigImpl.newBuilder()
                    .setUrl(entity.getImgName())
                    .setCacheHeight(R.drawable.pho_man)
                    .setCacheWidth(R.drawable.pho_man)
                    .setImageView(item.getIvLeftImage())
                    .build());
        }else {
            // The fallback is needed on recycled rows too, or they would keep the avatar loaded
            // for an earlier entity.
            item.setLeftImage(ContextCompat.getDrawable(item.getContext(), R.drawable.pho_man));
        }
    }

    /**
     * Non-static inner class, so its handlers can read the enclosing binder's clickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_si) SelectItemAdmin si;
        @BindView(R2.id.item_delete) TextView tvDelete;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_si)
        void clickItem(View view) {
            // getAdapterPosition returns -1 while the holder is detached or its item was removed,
            // so such taps are dropped rather than reported with an invalid index.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @OnClick(R2.id.item_delete)
        void clickDelete(View view) {
            ((SwipeMenuLayout) itemView).closeMenu();
            // The swipe menu is closed above before anything is forwarded; itemView must be a
            // SwipeMenuLayout or that cast throws. A delete tap is reported as onItemLongClick.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onItemLongClick(view, getAdapterPosition());
            }
        }
    }
}
