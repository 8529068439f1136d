/*
 * Presents a centered picker of WAN connection modes and turns the tapped radio button into one of
 * the integer codes declared below, hands it to the registered callback and closes itself. The
 * layout is inflated and the listeners are wired once, from the constructor. A callback set later
 * through setSelectIndexCallback is still used, because the listener reads the field only when a
 * button is checked. When the device series id is 5, the repeater and bridge choices are hidden
 * before any listener is attached.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekDialog;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;

public class DialogNetType extends GeekDialog {
    /**
     * These codes are what SelectIndexCallback.selectIndex receives. They do not follow the order
     * of the radio buttons, so callers must compare against these constants, not positions.
     */
    public static final int REPEATER = 2;
    public static final int PPOE = 1;
    public static final int DHCP = 0;
    public static final int STATICIP = 3;
    public static final int BRIDGE = 4;

    private View pppoeView;
    private View staticIPView;
    private View dhcpView;
    private View repeaterView;
    private View bridgeView;
    private ImageView closeImg;
    private RadioGroup radioGroup;
    private SelectIndexCallback callback;

    public DialogNetType(GeekActivity activity) {
        super(activity);
        onCreate();
    }

    protected void onCreate() {
        setContentView(R.layout.dialog_nettype, -2, -2);
        setGravity(Gravity.CENTER);
        pppoeView = findViewById(R.id.rd_pppoe);          //pppoe拨号;
        staticIPView = findViewById(R.id.rd_staticip);    //静态IP;
        dhcpView = findViewById(R.id.rd_dhcp);            //dhcp获取;
        repeaterView = findViewById(R.id.rd_repeater);    //中继;
        bridgeView = findViewById(R.id.rd_bridge);        //bridge
        closeImg = (ImageView) findViewById(R.id.img_close);
        radioGroup = (RadioGroup) findViewById(R.id.radiograoup);

        // GONE, unlike INVISIBLE, removes the two rows from the layout, so the wrap-content dialog
        // shrinks to the remaining choices.
        if (CapabilityUtil.getDeviceSeriesId() == 5){
            repeaterView.setVisibility(View.GONE);
            bridgeView.setVisibility(View.GONE);
        }

        // close image listener;
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each of the five known buttons reports its code only if a callback is set, but
                // dismisses the dialog either way. An unrecognised id does nothing and leaves the
                // dialog open.
                switch (checkedId) {
                    case R.id.rd_pppoe:
                        if (callback != null)
                            callback.selectIndex(PPOE);
                        dismiss();
                        break;
                    case R.id.rd_staticip:
                        if (callback != null)
                            callback.selectIndex(STATICIP);
                        dismiss();
                        break;
                    case R.id.rd_dhcp:
                        if (callback != null)
                            callback.selectIndex(DHCP);
                        dismiss();
                        break;
                    case R.id.rd_repeater:
                        if (callback != null)
                            callback.selectIndex(REPEATER);
                        dismiss();
                        break;
                    case R.id.rd_bridge:
                        if (callback != null)
                            callback.selectIndex(BRIDGE);
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setSelectIndexCallback(SelectIndexCallback callback) {
        this.callback = callback;
    }

    /**
     * The index is one of DHCP, PPOE, REPEATER, STATICIP or BRIDGE.
     */
    public interface SelectIndexCallback {
        void selectIndex(int index);
    }

}
