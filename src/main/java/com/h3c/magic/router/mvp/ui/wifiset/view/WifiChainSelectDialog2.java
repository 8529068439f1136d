/*
 * A bottom-anchored channel picker like WifiChainSelectDialog, but the second band's channel list
 * is chosen at runtime through setBandChannels. For a band other than 1, the expected order is
 * setBandChannels, setBandType, setSelectedChannel, and then initViews. Positions from the
 * LoopView are stored in selectedIndex, and OK passes the position to ChannelCallback.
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

public class WifiChainSelectDialog2 extends BaseDialog {

    @BindView(R2.id.channel_loopview)
    LoopView numberPicker;
    private List<String> items;
    private int[] channels2g = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    /**
     * Null until setBandChannels runs. getChannels, setSelectedChannel for band 2 and initViews
     * for any band but 1 all read it, so setBandChannels must come first.
     */
    private int[] channelList;
    private int bandType;
    /**
     * A position in the displayed list, where 0 is the auto item, rather than a channel number.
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
     * Each scroll result replaces selectedIndex with the new position.
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int i) {
            selectedIndex = i;
        }
    };

    public int[] getChannels(int bandType) {
        // For any band other than 1, the result is null until setBandChannels has run.
        return bandType == 1 ? channels2g : channelList;
    }

    /**
     * Each list starts with 0, which becomes the auto item. A capability of 4 gives nine entries
     * ending at 64, and 0 gives fourteen entries ending at 165. Any other value gives thirteen
     * entries ending at 161.
     */
    public void setBandChannels(int capability) {

        if (capability == 4) {
            channelList = new int[]{0, 36, 40, 44, 48, 52, 56, 60, 64};
        } else if (capability == 0) {
            channelList = new int[]{0, 36, 40, 44, 48, 52, 56, 60, 64,149, 153,157, 161,165};
        } else {
            channelList = new int[]{0, 36, 40, 44, 48, 52, 56, 60, 64,149, 153,157, 161};
        }
    }

    /**
     * For band 2, the channel's position in channelList is stored. For example, with capability 0,
     * channel 165 gives 13. With capability 4, channel 149 is not in the list, so the previous
     * index stays.
     */
    public void setSelectedChannel(int channel) {
        if (bandType == 1) {
            selectedIndex = channel;
        } else if (bandType == 2) {
            for (int i = 0; i < channelList.length; i++) {
                if (channelList[i] == channel) {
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


    @OnClick(R2.id.tv_ok)
    void ok() {
        // The registered callback, if any, receives the list position. Mapping it through
        // getChannels turns it into a channel number, for example 1 gives 36.
        if (channelCallback != null) {
            channelCallback.onChannelSelected(selectedIndex);
        }
        closeDialog();
    }

    @Override
    protected void initDefaults() {
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;

        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }

    @Override
    public void initViews(View view) {
        // Adds 50dp of horizontal padding on both sides of the picker content.
        numberPicker.setContentPadding((int) Utils.dp2px(view.getContext(), 50), 0, (int) Utils.dp2px(view.getContext(), 50), 0);

        items = new ArrayList<>();
        // The auto item is always added first. Both loops then start at 1, skipping the 0 entry,
        // so each picker position matches the same array index.
        items.add(getContext().getString(R.string.auto));

        // Any bandType other than 1 builds its labels from channelList; for example, capability 4
        // yields auto plus eight channels.
        if (bandType != 1) {
            for (int i = 1; i < channelList.length; i++) {
                items.add(String.valueOf(channelList[i]));
            }
        } else {
            for (int i = 1; i < channels2g.length; i++) {
                items.add(String.valueOf(channels2g[i]));
            }
        }
        numberPicker.setIsChannel(true);
        numberPicker.setDividerColor(getResources().getColor(R.color.transparent));
        numberPicker.setItems(items);
        numberPicker.setTextSize(18);
        // Starts the picker at selectedIndex, so setSelectedChannel must already have run.
        numberPicker.setInitPosition(selectedIndex);
        numberPicker.setListener(itemSelectedListener);
    }
}
