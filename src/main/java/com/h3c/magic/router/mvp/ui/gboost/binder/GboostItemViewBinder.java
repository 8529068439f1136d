/*
 * Turns each Bean into a row with a titled switch and a boost entry that is shown only while the
 * row is enabled. Toggles and boost taps go, with the row's title, to the ClickListener set by the
 * activity. If no listener has been set, they are ignored.
 */
package com.h3c.magic.router.mvp.ui.gboost.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

import me.drakeet.multitype.ItemViewBinder;

public class GboostItemViewBinder extends ItemViewBinder<GboostItemViewBinder.Bean, GboostItemViewBinder.ViewHolder> {
    /**
     * May be null; both callbacks check it on every event.
     */
    private ClickListener listener;

    public void setClickListener(ClickListener listener){
        this.listener=listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new ViewHolder(layoutInflater.inflate(R.layout.router_item_gboost_bar, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Bean item) {
        holder.siWithSwitch.setTitle(item.title);
        // Visibility follows the Bean's enabled flag, not the live switch, so it changes only when
        // the list is rebound.
        holder.llBoost.setVisibility(item.enabled?View.VISIBLE:View.GONE);
        // At this point a recycled row still carries the listener from its previous Bean, so
        // setting the state must not fire an event.
        holder.siWithSwitch.getSwitchButton().setCheckedImmediatelyNoEvent(item.enabled);
        // Listeners are replaced on every bind and capture this item, so callbacks always report
        // the title and url of the Bean now shown.
        holder.siBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onBoostClick(view,item.url,item.title);
                }
            }
        });
        holder.siWithSwitch.getSwitchButton().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener!=null){
                    listener.onSwitchChanged(buttonView,isChecked,item.title);
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.ll_gboost)
        LinearLayout llItemType2;
        @BindView(R2.id.si_gboost)
        SelectItemWifi siWithSwitch;
        @BindView(R2.id.ll_boost_now)
        LinearLayout llBoost;
        @BindView(R2.id.si_boost_now)
        SelectItemWifi siBoost;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four view fields, which onBindViewHolder needs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Data for one row: title labels the switch and is the key setSwitchStatus matches on, enabled
     * sets the switch and the boost entry's visibility, and url is opened on a boost tap.
     */
    public static class Bean {
        public String title;
        public boolean enabled;
        public String url;
    }
}
