/*
 * A bottom-anchored dialog for picking a WiFi channel from a scrolling LoopView. The caller sets
 * the band type, then the current channel, and registers a ChannelCallback. initViews then fills
 * the picker with an auto entry followed by channel numbers, starting at the stored position.
 * Scrolling updates selectedIndex, and OK passes that position to the callback before closing. The
 * picker works in list positions, not channel numbers, throughout.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonres.view.cityPicker.LoopView;
import com.h3c.magic.commonres.view.cityPicker.OnItemSelectedListener;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import java.util.ArrayList;
import java.util.List;

public class WifiChainSelectDialog extends BaseDialog {

    @BindView(R2.id.channel_loopview)
    LoopView numberPicker;
    private List<String> items;
    /**
     * Every entry equals its index, so position and channel number coincide for this band. Entry 0
     * is shown as the auto item rather than as a number.
     */
    private int[] channels2g = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * This list has 14 entries, the same as channels2g. initViews loops over channels2g.length for
     * both bands, so the lengths must stay equal.
     */
    private int[] channels5g = new int[]{0, 36, 40, 44, 48, 52, 56, 60, 64, 149, 153, 157, 161,165};
    private int bandType;
    /**
     * A list position shared by setSelectedChannel, the scroll listener, initViews and ok. For the
     * second band, it is not a channel number: position 9 stands for channel 149.
     */
    private int selectedIndex;
    private ChannelCallback channelCallback;

    public void setChannelCallback(ChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    public interface ChannelCallback {
        void onChannelSelected(int channel);
    }

    /**
     * Each scroll to a new item overwrites selectedIndex with that item's position.
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int i) {
            selectedIndex = i;
        }
    };

    /**
     * A value of 1 returns the first list; every other value returns channels5g. A caller can turn
     * a reported position into a channel with this, for example position 9 gives 149.
     */
    public int[] getChannels(int bandType) {
        return bandType == 1 ? channels2g : channels5g;
    }

    /**
     * setBandType must be called first. With bandType 1, the channel is stored directly as the
     * position (channel 6 gives index 6). With bandType 2, the channel is searched for in
     * channels5g (channel 149 gives 9). A channel that is not in the list, or any other bandType,
     * leaves selectedIndex unchanged.
     */
    public void setSelectedChannel(int channel) {
        if (bandType == 1) {
            selectedIndex = channel;
        } else if (bandType == 2) {
            for (int i = 0; i < channels5g.length; i++) {
                if (channels5g[i] == channel) {
                    selectedIndex = i;
                }
            }
        }
    }

    public void setBandType(int bandType) {
        this.bandType = bandType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.router_layout_wifi_chain;
    }

    /**
     * The callback receives the picker position, not the channel number. It is called only if one
     * was registered, and the dialog closes either way.
     */
    @OnClick(R2.id.tv_ok)
    void ok() {
        if (channelCallback != null) {
            channelCallback.onChannelSelected(selectedIndex);
        }
        closeDialog();
    }

    @Override
    protected void initDefaults() {
        // The dialog sits at the bottom of the screen, full width and only as tall as its content,
        // with a slide animation.
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;

        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }

    @Override
    public void initViews(View view) {
        // Adds 50dp of horizontal padding on each side of the picker content.
        numberPicker.setContentPadding((int) Utils.dp2px(view.getContext(),50), 0, (int) Utils.dp2px(view.getContext(),50), 0);
        items = new ArrayList<>();
        for (int i = 0; i < channels2g.length; i++) {
            // Position 0 always shows the auto string, for either band, so it lines up with the 0
            // entry in both arrays.
            if (i == 0) {
                items.add(getContext().getString(R.string.auto));
                continue;
            }
            // Any bandType other than 1 takes its labels from channels5g.
            if (bandType == 1) {
                items.add(String.valueOf(channels2g[i]));
            } else {
                items.add(String.valueOf(channels5g[i]));
            }
        }
        numberPicker.setIsChannel(true);
        numberPicker.setDividerColor(getResources().getColor(R.color.transparent));
        numberPicker.setItems(items);
        numberPicker.setTextSize(18);
        // The initial position comes from selectedIndex, so setSelectedChannel has to be called
        // before initViews runs.
        numberPicker.setInitPosition(selectedIndex);
        numberPicker.setListener(itemSelectedListener);
    }
}
