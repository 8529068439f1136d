/*
 * Bottom-sheet dialog with a wheel picker of three mode labels that reports a 1-based channel
 * number. setChannel converts the number to a picker position, initViews fills the picker and
 * starts it at that position, and the picker's listener tracks the current position. OK passes the
 * position plus one to the callback before dismissing. setChannel only affects the start position
 * when it is called before the views are built.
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

public class WifiPowerSelectDialog2 extends BaseDialog {

    @BindView(R2.id.channel_loopview)
    LoopView numberPicker;

    private List<String> items;
    /**
     * Used only as the picker labels; unlike the other dialogs' titles, these literals are never
     * replaced by localized strings.
     */
    private String[] options = new String[]{"穿墙", "经典", "睡眠"};

    private ChannelCallback callback;

    private int selectedIndex;

    // Channels are 1-based, picker positions are 0-based
    public void setChannel(int channel) {
        selectedIndex = channel - 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.router_layout_wifi_power_2;
    }

    @OnClick(R2.id.tv_ok)
    void ok() {
        if (callback != null) {
            // Example: setChannel(3) gives index 2, so if the wheel is left alone OK reports 3
            // again; scrolling to the first label reports 1.
            callback.onChannelSelected(selectedIndex + 1);
        }
        dismissDialog();
    }

    @Override
    protected void initDefaults() {
        this.gravity = Gravity.BOTTOM;
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }


    @Override
    public void initViews(View mView) {
        // Equal 50dp padding on the left and right insets the labels; the pixel amount depends on
        // the context's display density.
        numberPicker.setContentPadding(
                (int) Utils.dp2px(mView.getContext(), 50),
                0,
                (int) Utils.dp2px(mView.getContext(), 50),
                0
                );

        items = new ArrayList<>();
        // The count 3 matches the length of options; a longer array would still show only its
        // first three labels.
        for(int i = 0; i < 3; i++){
            items.add(String.valueOf(options[i]));
        }
        numberPicker.setIsChannel(true);
        numberPicker.setDividerColor(getResources().getColor(com.h3c.magic.commonres.R.color.transparent));
        numberPicker.setItems(items);
        numberPicker.setTextSize(18);
        numberPicker.setInitPosition(selectedIndex);
        numberPicker.setListener(itemSelectedListener);
    }

    /**
     * As a field initializer this runs at construction, so the listener exists before initViews
     * hands it to the picker.
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            selectedIndex = index;
        }
    };

    public interface ChannelCallback {
        void onChannelSelected(int channel);
    }

    public void setChannelCallback(ChannelCallback callback) {
        this.callback = callback;
    }

}
