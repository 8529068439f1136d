/*
 * Binds DeviceItemBean entries to rows of a multi-type RecyclerView list. Each row shows a
 * device's title, icons, connection label, signal, rates and accelerator badges.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its views and reports clicks by
 * adapter position to whatever listener setOnItemClickListener last stored. onBindViewHolder picks
 * the row's background and spacers from positionType, then either shows only centred text or fills
 * the full row, using findBrandEnum and setAccessIcon to choose the main icon. Holders are reused,
 * so most branches set a view's visibility or text both ways rather than relying on its previous
 * state.
 */
package com.h3c.magic.router.mvp.ui.access.binder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.h3c.magic.commonsdk.utils.NetRate;
import com.h3c.magic.commonsdk.utils.TimeUtils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.AccessUserBrandEnum;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.OnItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class DeviceAccessViewBinder extends ItemViewBinder<DeviceItemBean,DeviceAccessViewBinder.ViewHolder> {
    /**
     * Read when a click happens, not when a holder is created, so a listener set after rows exist
     * still gets clicks. While it is null, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ViewHolder(inflater.inflate(R.layout.router_item_access_device, parent, false));
    }

    /**
     * Fills one reused row from device. Centre-text mode touches only the background, the spacers
     * and the two top-level containers. Full mode sets the title, the date, the icons, the
     * connection label and signal, the rates and the badges.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DeviceItemBean device) {
        // position in group: 0 first, 1 middle, 2 last, 3 only item
        switch (device.positionType){
            case 0:
            {
                holder.rootRl.setBackgroundResource(R.drawable.ripple_background_top);
                holder.topMargin.setVisibility(View.VISIBLE);
                holder.bottomMargin.setVisibility(View.GONE);
                break;
            }
            case 2:
            {
                holder.rootRl.setBackgroundResource(R.drawable.ripple_background_bottom);
                holder.topMargin.setVisibility(View.GONE);
                holder.bottomMargin.setVisibility(View.VISIBLE);
                break;
            }
            case 1:
            {
                holder.rootRl.setBackgroundResource(R.drawable.ripple_background);
                holder.topMargin.setVisibility(View.GONE);
                holder.bottomMargin.setVisibility(View.GONE);
                break;
            }
            case 3:
            {
                holder.rootRl.setBackgroundResource(R.drawable.ripple_background_radius);
                holder.topMargin.setVisibility(View.VISIBLE);
                holder.bottomMargin.setVisibility(View.VISIBLE);
                break;
            }
            // Any other positionType, for example 5, changes nothing here, so the background and
            // spacer visibility stay as the row's previous use left them.
            default:break;
        }

        // Both conditions are needed. With showCenterText set but a null name, the full row is
        // shown instead. An empty but non-null name gives a blank centred line.
        if(device.showCenterText && device.name != null){
            holder.tvCenterText.setVisibility(View.VISIBLE);
            holder.llParent.setVisibility(View.GONE);
            holder.tvCenterText.setText(device.name);
        } else {
            holder.tvCenterText.setVisibility(View.GONE);
            holder.llParent.setVisibility(View.VISIBLE);
            // The title falls back from name to mac. It is set to "" rather than left
            // alone, so a recycled title does not survive.
            if(!TextUtils.isEmpty(device.name)) {
                holder.tvTitle.setText(device.name);
            } else {
                if(!TextUtils.isEmpty(device.mac)) {
                    holder.tvTitle.setText(device.mac);
                } else {
                    holder.tvTitle.setText("");
                }
            }
            // The icon is enabled only when the device is online and not forbidden from the
            // internet. For example, online with showInternetForbidden set gives a disabled icon,
            // while the title and date still follow online alone.
            if(device.online &&  !device.showInternetForbidden) {
                holder.ivAccessType.setEnabled(true);
            }else{
                holder.ivAccessType.setEnabled(false);
            }
            holder.tvTitle.setEnabled(device.online);
            holder.tvAccessDate.setEnabled(device.online);
            String date = TimeUtils.formatShortTimestamp(device.lastOnlineTime);

            // An empty formatted time hides the date line entirely instead of showing blank text.
            if (TextUtils.isEmpty(date)) {
                holder.tvAccessDate.setVisibility(View.GONE);
            } else {
                holder.tvAccessDate.setVisibility(View.VISIBLE);
                holder.tvAccessDate.setText(date);
            }

            // A known brand builds the drawable name "router_selector_device_brand_" plus the
            // enum's resId and resolves it at run time in the app's package. UNKNOW, which also
            // covers a null or empty brand, falls back to the connection-type icon from
            // setAccessIcon.
            AccessUserBrandEnum devTypeEnum = findBrandEnum(device.deviceBrand);
            if (devTypeEnum != AccessUserBrandEnum.UNKNOW) {
                holder.ivAccessType.setImageResource(holder.ivAccessType.getContext().getResources().getIdentifier("router_selector_device_brand_"+devTypeEnum.getResId(), "drawable", holder.ivAccessType.getContext().getPackageName()));
            } else {
                setAccessIcon(device,holder.ivAccessType);
            }

            // A non-empty brandUrl or typeUrl switches to the two remote icons and hides
            // ivAccessType. The icon chosen above is still set, so it reappears if the catch or
            // the else branch restores it.
            if((device.brandUrl != null && !device.brandUrl.equals("")) || (device.typeUrl != null && !device.typeUrl.equals(""))) {
                holder.ivAccessType.setVisibility(View.GONE);
                holder.ivTypeIcon.setVisibility(View.VISIBLE);
                holder.ivBrandIcon.setVisibility(View.VISIBLE);
                try {
                    // Listeners return false in both callbacks, so Glide still applies its own
                    // handling. A failed load additionally hides just that one view; the other
                    // icon and ivAccessType are unaffected.
                    Glide.with(holder.ivTypeIcon.getContext())
                            .load(device.typeUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.ivTypeIcon.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(holder.ivTypeIcon);

                    Glide.with(holder.ivBrandIcon.getContext())
                            .load(device.brandUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.ivBrandIcon.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(holder.ivBrandIcon);
                }catch (Exception e){
                    holder.ivAccessType.setVisibility(View.VISIBLE);
                    holder.ivTypeIcon.setVisibility(View.GONE);
                    holder.ivBrandIcon.setVisibility(View.GONE);
                }
            } else {
                holder.ivAccessType.setVisibility(View.VISIBLE);
                holder.ivTypeIcon.setVisibility(View.GONE);
                holder.ivBrandIcon.setVisibility(View.GONE);
            }

            // Any accessMode other than 0, 1 or 2 hides the label even when showAccessMode is set.
            if(device.showAccessMode) {
                holder.tvAccessNetType.setVisibility(View.VISIBLE);
                // connect type: 0 wired, 1 2.4G wifi, 2 5G wifi
                if(device.accessMode == 0){
                    holder.tvAccessNetType.setText(holder.itemView.getResources().getString(R.string.wired));
                }else if(device.accessMode == 1){
                    if(device.userChannel != null) {
                        holder.tvAccessNetType.setText("2.4G-" + device.userChannel);
                    } else {
                        holder.tvAccessNetType.setText("2.4G");
                    }
                }else if(device.accessMode == 2){
                    if(device.userChannel != null) {
                        holder.tvAccessNetType.setText("5G-" + device.userChannel);
                    } else {
                        holder.tvAccessNetType.setText("5G");
                    }
                } else {
                    holder.tvAccessNetType.setVisibility(View.GONE);
                }
            } else {
                holder.tvAccessNetType.setVisibility(View.GONE);
            }
            // Both forbidden markers are set on every full-row bind, so a recycled row never keeps
            // a stale marker.
            holder.tvAccessForbidden.setVisibility(device.showWirelessForbidden ? View.VISIBLE : View.GONE);
            holder.ivInternetForbidden.setVisibility(device.showInternetForbidden ? View.VISIBLE : View.GONE);
            // sign is passed as the drawable's level and is shown only for values 0 to 3 and only
            // when the access mode is shown. A sign of -1 or 4 hides the icon.
            if(device.showAccessMode && device.sign >= 0 && device.sign <= 3){
                holder.ivSignal.setVisibility(View.VISIBLE);
                holder.ivSignal.setImageResource(R.drawable.public_level_wifi);
                holder.ivSignal.setImageLevel(device.sign);
            }else{
                holder.ivSignal.setVisibility(View.GONE);
            }

            // Rates show only for devices marked showOnline that are not internet-forbidden.
            // Negative rates are clamped to 0 before formatting. The first two elements of
            // formatSpeed's result are joined into one string, so the code relies on that array
            // having at least two entries.
            if(device.showOnline && !device.showInternetForbidden){
                holder.llRate.setVisibility(View.VISIBLE);
                int downSpeed = device.rxRate;
                int upSpeed = device.txRate;
                if(downSpeed < 0){
                    downSpeed = 0;
                }
                if(upSpeed < 0){
                    upSpeed = 0;
                }
                String[] upSpeeds = NetRate.getInstance().formatSpeed(upSpeed);
                String[] downSpeeds = NetRate.getInstance().formatSpeed(downSpeed);
                holder.tvRateUp.setText(upSpeeds[0]+upSpeeds[1]);
                holder.tvRateDown.setText(downSpeeds[0]+downSpeeds[1]);
            }else{
                holder.llRate.setVisibility(View.GONE);
            }

            // The container shows when either accelerator is on, unless the device is
            // internet-forbidden. ivGboostOther appears only for game acceleration with none of
            // type 2, 4 or 8 set. For example, game acceleration with only showGameAccType8 hides
            // all three game badges, so the row then shows at most the video badge.
            if((device.showGameAccelerator || device.showVideoAccelerator) && !device.showInternetForbidden) {
                holder.llGboost.setVisibility(View.VISIBLE);
                holder.ivGboostUU.setVisibility(device.showGameAccType2?View.VISIBLE:View.GONE);
                holder.ivGboostCn.setVisibility(device.showGameAccType4?View.VISIBLE:View.GONE);
                holder.ivAcceleVideo.setVisibility(device.showVideoAccelerator?View.VISIBLE:View.GONE);
                if(device.showGameAccelerator && !device.showGameAccType4 && !device.showGameAccType2 && !device.showGameAccType8) {
                    holder.ivGboostOther.setVisibility(View.VISIBLE);
                }else {
                    holder.ivGboostOther.setVisibility(View.GONE);
                }
            } else {
                holder.llGboost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compares brand exactly, case included, against each constant's getName() in declaration
     * order and returns the first match. Null, empty or unmatched input returns UNKNOW.
     */
    public AccessUserBrandEnum findBrandEnum(String brand) {
        AccessUserBrandEnum returnType = AccessUserBrandEnum.UNKNOW;
        if (TextUtils.isEmpty(brand)) {
            return returnType;
        }
        AccessUserBrandEnum[] uses = AccessUserBrandEnum.values();
        for (AccessUserBrandEnum use : uses) {
            if (brand.equals(use.getName())) {
                returnType = use;
                break;
            }
        }
        return returnType;
    }

     /**
      * Mode 0 gets the wired icon, and every other mode gets a wireless one. wifi7Dev equal to 1
      * wins over wifi6Dev; a null flag counts as not set, which also avoids unboxing null.
      */
     public static void setAccessIcon(DeviceItemBean device, ImageView ivAccessType) {
        if(device.accessMode == 0){
            ivAccessType.setImageResource(R.drawable.selector_wired_enabled);
        }else{
            if(device.wifi7Dev != null && device.wifi7Dev == 1){
                ivAccessType.setImageResource(R.drawable.selector_wifi7_enabled);
            }else if(device.wifi6Dev != null && device.wifi6Dev == 1){
                ivAccessType.setImageResource(R.drawable.selector_wifi6_enabled);
            }else {
                ivAccessType.setImageResource(R.drawable.selector_wifi_enabled);
            }
        }
    }


    /**
     * Declared as an inner class so its click listener can read the enclosing binder's
     * onItemClickListener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.access_type)
        ImageView ivAccessType;
        @BindView(R2.id.type_icon)
        ImageView ivTypeIcon;
        @BindView(R2.id.brand_icon)
        ImageView ivBrandIcon;
        @BindView(R2.id.access_title)
        TextView tvTitle;
        @BindView(R2.id.access_bottom_ll)
        LinearLayout llBottom;
        @BindView(R2.id.access_internet_forbidden)
        ImageView ivInternetForbidden;
        @BindView(R2.id.access_signal)
        ImageView ivSignal;
        @BindView(R2.id.access_net_type)
        TextView tvAccessNetType;
        @BindView(R2.id.access_gboost_ll)
        LinearLayout llGboost;
        @BindView(R2.id.access_gboost_uu)
        ImageView ivGboostUU;
        @BindView(R2.id.access_gboost_cn)
        ImageView ivGboostCn;
        @BindView(R2.id.access_gboost_other)
        ImageView ivGboostOther;
        @BindView(R2.id.access_accele_video)
        ImageView ivAcceleVideo;
        @BindView(R2.id.access_right_fl)
        FrameLayout flRight;
        @BindView(R2.id.access_forbidden)
        TextView tvAccessForbidden;
        @BindView(R2.id.access_rate_ll)
        LinearLayout llRate;
        @BindView(R2.id.access_rate_up)
        TextView tvRateUp;
        @BindView(R2.id.access_rate_down)
        TextView tvRateDown;
        @BindView(R2.id.access_top_margin)
        View topMargin;
        @BindView(R2.id.access_bottom_margin)
        View bottomMargin;
        @BindView(R2.id.access_parent)
        LinearLayout llParent;
        @BindView(R2.id.access_center_text)
        TextView tvCenterText;
        @BindView(R2.id.access_date)
        TextView tvAccessDate;
        @BindView(R2.id.root_rl)
        View rootRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so the view fields stay set for the
            // holder's whole life.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener == null)
                        return;
                    // getAdapterPosition is negative when the holder is no longer bound to an
                    // adapter item, for example during a removal, so such a click is dropped
                    // rather than reported with a bad index.
                    int position = getAdapterPosition();
                    if(position < 0)
                        return;
                    onItemClickListener.onItemClick(v,position);
                }
            });
        }
    }
}
