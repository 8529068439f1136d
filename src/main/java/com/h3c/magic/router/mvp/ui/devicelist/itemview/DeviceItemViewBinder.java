/*
 * Draws one connected device as a card row in a multi-type list and reports taps on it.
 * onCreateViewHolder inflates router_item_access_list, and the holder binds its views by id.
 * onBindViewHolder picks the card background from positionType, then either shows only a centered
 * name or fills the full row: title, last-online date, brand or access icon, band label, control
 * markers, signal level, up and down rates, and accelerator icons. Most visibilities are set in
 * both branches because holders are recycled. Taps go to the listener registered through
 * setOnItemClickListener.
 */
package com.h3c.magic.router.mvp.ui.devicelist.itemview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.commonsdk.utils.NetRate;
import com.h3c.magic.commonsdk.utils.TimeUtils;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.AccessUserBrandEnum;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;

import me.drakeet.multitype.ItemViewBinder;

public class DeviceItemViewBinder extends ItemViewBinder<DeviceItemBean, DeviceItemViewBinder.ViewHolder> {

    /**
     * Read at tap time, not when the holder is created, so a listener set after rows exist still
     * gets taps; null means taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * An inner (non-static) class, so its click handler can reach the enclosing binder's
     * itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.access_type)        ImageView ivAccessType;
        @BindView(R2.id.access_title)       TextView tvTitle;
        @BindView(R2.id.access_date)        TextView tvAccessDate;
        @BindView(R2.id.access_bottom_ll)   LinearLayout llBottom;
        @BindView(R2.id.access_internet_forbidden)      ImageView ivInternetForbidden;
        @BindView(R2.id.access_signal)         ImageView ivSignal;
        @BindView(R2.id.access_net_type)       TextView tvAccessNetType;
        @BindView(R2.id.access_gboost_ll)       LinearLayout llGboost;
        @BindView(R2.id.access_gboost_uu)       ImageView ivGboostUU;
        @BindView(R2.id.access_gboost_cn)       ImageView ivGboostCn;
        @BindView(R2.id.access_gboost_other)    ImageView ivGboostOther;
        @BindView(R2.id.access_accele_video)    ImageView ivAcceleVideo;
        @BindView(R2.id.access_right_fl)        FrameLayout flRight;
        @BindView(R2.id.access_forbidden)       TextView tvAccessForbidden;
        @BindView(R2.id.access_rate_ll)         LinearLayout llRate;
        @BindView(R2.id.access_rate_up)         TextView tvRateUp;
        @BindView(R2.id.access_rate_down)       TextView tvRateDown;
        @BindView(R2.id.access_bg)              ImageView ivBg;
        @BindView(R2.id.access_divider)         View divider;
        @BindView(R2.id.access_parent)          LinearLayout llParent;
        @BindView(R2.id.access_center_text)     TextView tvCenterText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must run before any field is used.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed
                    // or the adapter is waiting for layout, so such taps are dropped instead of
                    // being reported with an invalid index.
                    if (itemClickListener != null && getAdapterPosition() >= 0){
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // Passing false keeps the row unattached, because RecyclerView adds it to parent itself;
        // parent still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.router_item_access_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceItemBean item) {
        // positionType picks the card slice: 0 is top (3dp top padding, divider shown), 1 is
        // middle (no padding, divider shown), 2 is bottom (8dp bottom padding, no divider) and 3
        // is a standalone card (3dp bottom padding, no divider). Any other value changes none of
        // these, so the row keeps whatever a recycled holder last showed.
        switch (item.positionType) {
            case 0:
                holder.ivBg.setImageResource(R.drawable.router_select_card_top);
                holder.divider.setVisibility(View.VISIBLE);
                holder.llParent.setPadding(0, (int) Utils.dp2px(holder.llParent.getContext(), 3.0F), 0, 0);
                break;
            case 1:
                holder.ivBg.setImageResource(R.drawable.router_select_card_center);
                holder.divider.setVisibility(View.VISIBLE);
                holder.llParent.setPadding(0, 0, 0, 0);
                break;
            case 2:
                holder.ivBg.setImageResource(R.drawable.router_select_card_bottom);
                holder.divider.setVisibility(View.GONE);
                holder.llParent.setPadding(0, 0, 0, (int) Utils.dp2px(holder.llParent.getContext(), 8.0F));
                break;
            case 3:
                holder.ivBg.setImageResource(R.drawable.router_select_card_item);
                holder.divider.setVisibility(View.GONE);
                holder.llParent.setPadding(0, 0, 0, (int) Utils.dp2px(holder.llParent.getContext(), 3.0F));
                break;
        }
        // Center mode needs a non-null name; a null name falls through to the full row even when
        // showCenterText is set.
        if (item.showCenterText && item.name != null) {
            holder.tvCenterText.setVisibility(View.VISIBLE);
            holder.llParent.setVisibility(View.GONE);
            holder.tvCenterText.setText(item.name);
        } else {
            holder.tvCenterText.setVisibility(View.GONE);
            holder.llParent.setVisibility(View.VISIBLE);

            // Title falls back to mac, then to "". It is always set so a recycled holder
            // never shows the previous device's name.
            if (!TextUtils.isEmpty(item.name)) {
                holder.tvTitle.setText(item.name);
            } else if (!TextUtils.isEmpty(item.mac)) {
                holder.tvTitle.setText(item.mac);
            } else {
                holder.tvTitle.setText("");
            }

            // The icon is disabled when the device is offline or internet is forbidden; the title
            // and date follow the online flag alone.
            holder.ivAccessType.setEnabled(item.online && !item.showInternetForbidden);
            holder.tvTitle.setEnabled(item.online);
            holder.tvAccessDate.setEnabled(item.online);
            String date = TimeUtils.formatShortTimestamp(item.lastOnlineTime);
            // An empty formatted timestamp hides the date line entirely.
            if (TextUtils.isEmpty(date)) {
                holder.tvAccessDate.setVisibility(View.GONE);
            } else {
                holder.tvAccessDate.setVisibility(View.VISIBLE);
                holder.tvAccessDate.setText(date);
            }

            // A known brand replaces the generic access icon; only UNKNOW falls back to
            // setAccessIcon.
            AccessUserBrandEnum brand = findBrandByName(item.deviceBrand);
            if (brand == AccessUserBrandEnum.UNKNOW) {
                setAccessIcon(item, holder.ivAccessType);
            } else {
                // The drawable is resolved by name at run time: for example, a brand resId of "x"
                // looks up router_selector_device_brand_x in this package, and getIdentifier
                // returns 0 when no drawable has that name.
                holder.ivAccessType.setImageResource(holder.ivAccessType.getContext().getResources().getIdentifier("router_selector_device_brand_" + brand.getResId(), "drawable", holder.ivAccessType.getContext().getPackageName()));
            }
            // 设置无线接入
            if (item.showAccessMode) {
                holder.tvAccessNetType.setVisibility(View.VISIBLE);
                // Inside the wireless branch, accessMode 0 still shows the wired label. 1 gives
                // "2.4G-name" and 2 gives "5G-name", or just the band when userChannel is null. Other
                // values hide the label.
                if (item.accessMode == 0) {
                    holder.tvAccessNetType.setText(holder.itemView.getResources().getString(R.string.wired));     // 有线
                } else if (item.accessMode == 1) {
                    if (item.userChannel != null) {
                        holder.tvAccessNetType.setText("2.4G" + "-" + item.userChannel);
                    } else {
                        holder.tvAccessNetType.setText("2.4G");
                    }
                } else if (item.accessMode == 2){
                    if (item.userChannel != null) {
                        holder.tvAccessNetType.setText("5G" + "-" + item.userChannel);
                    } else {
                        holder.tvAccessNetType.setText("5G");
                    }
                } else {
                    holder.tvAccessNetType.setVisibility(View.GONE);
                }
            } else {
                holder.tvAccessNetType.setVisibility(View.GONE);
            }

            // 管控状态设置
            holder.tvAccessForbidden.setVisibility(item.showWirelessForbidden ? View.VISIBLE : View.GONE);
            // Internet-forbidden also hides the rate row and the boost row below, and it disables
            // the icon above.
            holder.ivInternetForbidden.setVisibility(item.showInternetForbidden ? View.VISIBLE : View.GONE);

            // sign becomes the image level of public_level_wifi; for example, sign 2 sets level 2.
            // A value outside 0..3, or a row without access mode, hides the icon.
            if (item.showAccessMode && item.sign >= 0 && item.sign <= 3) {
                holder.ivSignal.setVisibility(View.VISIBLE);
                holder.ivSignal.setImageResource(R.drawable.public_level_wifi);
                holder.ivSignal.setImageLevel(item.sign);
            } else {
                holder.ivSignal.setVisibility(View.GONE);
            }

            if (item.showOnline && !item.showInternetForbidden) {
                holder.llRate.setVisibility(View.VISIBLE);
                int rate = item.rxRate;
                int upRate = item.txRate;

                // Negative rates are clamped to 0 before formatting, so a rate of -1 shows as zero
                // speed.
                if (rate < 0) {
                    rate = 0;
                }

                if (upRate < 0) {
                    upRate = 0;
                }

                // formatSpeed returns a string array, and its first two entries are concatenated
                // for each label.
                String showUpRate[] = NetRate.getInstance().formatSpeed(upRate);
                String showRate[] = NetRate.getInstance().formatSpeed(rate);

                holder.tvRateUp.setText(showUpRate[0] + showUpRate[1]);
                holder.tvRateDown.setText(showRate[0] + showRate[1]);
            } else {
                holder.llRate.setVisibility(View.GONE);
            }

            // The boost row needs game or video acceleration and no internet block. Inside it, the
            // type 2 icon, the type 4 icon and the video icon each follow their own flag.
            if ((item.showGameAccelerator || item.showVideoAccelerator) && !item.showInternetForbidden) {
                holder.llGboost.setVisibility(View.VISIBLE);
                holder.ivGboostUU.setVisibility(item.showGameAccType2 ? View.VISIBLE : View.GONE);
                holder.ivGboostCn.setVisibility(item.showGameAccType4 ? View.VISIBLE : View.GONE);
                holder.ivAcceleVideo.setVisibility(item.showVideoAccelerator ? View.VISIBLE : View.GONE);
                // The generic icon shows only when game boost is on and none of showGameAccType2, 4
                // or 8 is set.
                if (item.showGameAccelerator && !item.showGameAccType4 && !item.showGameAccType2 && !item.showGameAccType8) {
                    holder.ivGboostOther.setVisibility(View.VISIBLE);
                } else {
                    holder.ivGboostOther.setVisibility(View.GONE);
                }
            } else {
                holder.llGboost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first enum constant whose getName equals name exactly, case included; null,
     * empty or unmatched names give UNKNOW. Every bind runs a linear scan over all constants.
     */
    public AccessUserBrandEnum findBrandByName(String name) {
        AccessUserBrandEnum brand = AccessUserBrandEnum.UNKNOW;
        if (TextUtils.isEmpty(name)) {
            return brand;
        }
        for (AccessUserBrandEnum mbrand : AccessUserBrandEnum.values()) {
            if (name.equals(mbrand.getName())) {
                return mbrand;
            }
        }
        return brand;
    }

    /**
     * accessMode 0 means wired. Otherwise wifi7 wins over wifi6. Either flag counts only when
     * non-null and equal to 1.
     */
    public static void setAccessIcon(DeviceItemBean tmpDev, ImageView wired_wifi) {
        if (tmpDev.accessMode == 0) {
            wired_wifi.setImageResource(R.drawable.selector_wired_enabled);
        } else {
            // The null checks stop an absent flag from throwing, and equals(1) compares with a
            // boxed Integer 1. For example, wifi7Dev 1 with wifi6Dev 1 picks the wifi7 icon.
            boolean isWifi6AccessTmp = tmpDev.wifi6Dev != null && tmpDev.wifi6Dev.equals(1);
            boolean isWifi7AccessTmp = tmpDev.wifi7Dev != null && tmpDev.wifi7Dev.equals(1);
            if (isWifi7AccessTmp) {
                wired_wifi.setImageResource(R.drawable.selector_wifi7_enabled);
            } else if (isWifi6AccessTmp) {
                wired_wifi.setImageResource(R.drawable.selector_wifi6_enabled);
            } else {
                wired_wifi.setImageResource(R.drawable.selector_wifi_enabled);
            }
        }
    }
}
