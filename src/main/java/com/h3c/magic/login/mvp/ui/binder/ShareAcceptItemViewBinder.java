/*
 * Renders ShareAcceptDevEntity rows, each with a background shape chosen by the entity, the gwName
 * title, an inviter hint and an image loaded from picUrl with a default icon. Rows sit in a
 * SwipeMenuLayout. Its delete and upgrade actions close the menu and report the adapter position
 * to an optional ClickAccpetItemListener. The listener is read at click time, so it can be set or
 * replaced after binding.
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

import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ShareAcceptItemViewBinder extends ItemViewBinder<ShareAcceptDevEntity, ShareAcceptItemViewBinder.ViewHolder> {
    /**
     * This listener is optional; while it is null, swipe actions only close the menu.
     */
    private ClickAccpetItemListener clickListener;
    private ImageLoader imageLoader;

    public void setClickListener(ClickAccpetItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.login_shareset_accept_item, parent, false));
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShareAcceptDevEntity item) {
        // The position-based id is set again on every bind, because a recycled holder moves to new
        // positions.
        IdForTest.setSharedCellId(holder.itemView.getContext(), holder.itemView, holder.getAdapterPosition());
        // Values 0 to 3 pick the top, plain, bottom or fully rounded ripple background. Any other
        // value leaves whatever background the recycled row already had.
        switch (item.backgroundType) {
            case 0:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_top);
                break;

            case 1:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background);
                break;

            case 2:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_bottom);
                break;

            case 3:
                holder.llRoot.setBackgroundResource(R.drawable.ripple_background_radius);
                break;
        }
        holder.tvTitle.setText(item.gwName);

        String hintText = "";
        // The inviter name takes priority. With a name, the hint shows the name, a space and the
        // phone; with only a phone it shows the phone; with neither it stays empty.
        if (!TextUtils.isEmpty(item.getInviterName())) {
            hintText = String.format(holder.itemView.getContext().getResources().getString(R.string.device_shared_inviter_from), item.getInviterName() + " " + item.getInviterPhone());
        } else if (!TextUtils.isEmpty(item.getInviterPhone())){
            hintText = String.format(holder.itemView.getContext().getResources().getString(R.string.device_shared_inviter_from), item.getInviterPhone());
        }
        // An empty hint hides the view with GONE, which also frees its space in the layout.
        holder.tvHintText.setVisibility(hintText.equals("") ? View.GONE : View.VISIBLE);
        holder.tvHintText.setText(hintText);

        // The right text is cleared on every bind, so a recycled row never shows text left over
        // from an earlier item.
        holder.tvRightText.setText(null);
        // The image loader is fetched from the app component on the first bind and kept for later
        // binds.
        if (imageLoader == null) {
            imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader();
        }

        int defaultId = R.drawable.public_icon_device_default;
        // The default device icon id is passed to AppUtil.loadImageWithFallback together with
        // picUrl.
        AppUtil.loadImageWithFallback(holder.ivItemImg, defaultId, item.picUrl, null);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.root_ll)
        LinearLayout llRoot;

        @BindView(R2.id.item_delete)
        TextView tvDelete;
        @BindView(R2.id.item_img)
        ImageView ivItemImg;
        @BindView(R2.id.item_title)
        TextView tvTitle;
        @BindView(R2.id.item_right_text)
        TextView tvRightText;
        @BindView(R2.id.item_title_hint)
        TextView tvHintText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.item_delete)
        void clickDelete(View view) {
            ((SwipeMenuLayout) itemView).closeMenu();
            // A negative position means the holder no longer maps to an adapter item. The tap is
            // then dropped, although the menu has already closed.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onDeleteClick(view, getAdapterPosition());
            }
        }

        @OnClick(R2.id.item_upgrade)
        void clickUpgrade(View view) {
            ((SwipeMenuLayout) itemView).closeMenu();
            // The upgrade view is not a field; ButterKnife binds it only for this click method.
            if (clickListener != null && getAdapterPosition() >= 0) {
                clickListener.onUpgradeClick(view, getAdapterPosition());
            }
        }

    }

    /**
     * These are the callbacks for the two swipe actions. Each receives the tapped view and the
     * row's adapter position at the time of the tap.
     */
    public interface ClickAccpetItemListener {
        void onDeleteClick(View view, int position);
        void onUpgradeClick(View view, int position);
    }
}
