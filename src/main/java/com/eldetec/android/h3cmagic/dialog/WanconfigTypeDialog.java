/*
 * Builds a centred dialog that offers WAN connection types and reports the tapped one through a
 * callback as a numeric type and a display label. The device's series id decides which option
 * views are switched on or off. Views that no branch touches keep the visibility the layout gives
 * them. One shared click listener maps each view id to a TYPE_ constant and dismisses the dialog
 * after any tap. Listeners are attached only when a device is given, and the callback can be
 * supplied afterwards through setDialogCallback.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;

public class WanconfigTypeDialog extends GeekDialog {
    /**
     * These values are the first argument of WanconfigTypeDialogCallback.select. No click branch
     * in this class sends TYPE_STATIC_IP (0x02).
     */
    public static final int TYPE_PPPOE = 0x01;
    public static final int TYPE_STATIC_IP = 0x02;
    public static final int TYPE_DHCP = 0x03;
    public static final int TYPE_REPEATER = 0x04;
    public static final int TYPE_BRIDGE = 0x05;
    public static final int TYPE_BRIDGE_M = 0x06;
    public static final int TYPE_PPPOE_M = 0x07;
    private View pppoeView;
    private View staticIPView;
    private View dhcpView;
    private View repeaterView;
    private View bridgeView;
    private View bridgeViewM;
    private View pppoeViewM;
    private View closeView;
    /**
     * This is null until setDialogCallback runs. Taps still dismiss the dialog while it is null,
     * but nothing is reported.
     */
    private WanconfigTypeDialogCallback mDialogCallback;

    public WanconfigTypeDialog(GeekActivity activity, Device device) {
        super(activity);
        setContentView(R.layout.dialog_guide_type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.CENTER);
        pppoeView = findViewById(R.id.rd_pppoe);
        staticIPView = findViewById(R.id.rd_staticip);
        dhcpView = findViewById(R.id.rd_dhcp);
        repeaterView = findViewById(R.id.rd_repeater);
        bridgeView = findViewById(R.id.rd_bridge);
        bridgeViewM = findViewById(R.id.rd_bridge_m);
        pppoeViewM = findViewById(R.id.rd_pppoe_m);
        closeView = findViewById(R.id.img_close);
        // With a null device no view gets a listener, so neither the options nor the close image
        // respond to taps here.
        if (device != null) {
            // For example, series 1 shows only the two "_m" options on top of the layout defaults.
            // Series 5 shows PPPoE and DHCP and hides repeater, static IP and bridge. Every other
            // series does the same as 5 except that bridge is shown.
            if (CapabilityUtil.getDeviceSeriesId(device) == 1) {
                bridgeViewM.setVisibility(View.VISIBLE);
                pppoeViewM.setVisibility(View.VISIBLE);
            } else if (CapabilityUtil.getDeviceSeriesId(device) == 3) {
                repeaterView.setVisibility(View.VISIBLE);
            } else if (CapabilityUtil.getDeviceSeriesId(device) == 5) {
                pppoeView.setVisibility(View.VISIBLE);
                dhcpView.setVisibility(View.VISIBLE);
                repeaterView.setVisibility(View.GONE);
                staticIPView.setVisibility(View.GONE);
                bridgeView.setVisibility(View.GONE);
            } else {
                pppoeView.setVisibility(View.VISIBLE);
                dhcpView.setVisibility(View.VISIBLE);
                repeaterView.setVisibility(View.GONE);
                staticIPView.setVisibility(View.GONE);
                bridgeView.setVisibility(View.VISIBLE);
            }
            // A single listener serves all eight views and tells them apart by view id, so a new
            // option needs both a case here and a setOnClickListener call below.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rd_staticip has no case, so tapping it skips the callback and only reaches
                    // the dismiss below.
                    switch (v.getId()) {
                        case R.id.img_close:
                            dismiss();
                            break;
                        case R.id.rd_pppoe:
                            if (mDialogCallback != null) {
                                mDialogCallback.select(WanconfigTypeDialog.TYPE_PPPOE, "宽带拨号（PPPoE）");
                            }
                            break;
                        case R.id.rd_dhcp:
                            if (mDialogCallback != null) {
                                mDialogCallback.select(WanconfigTypeDialog.TYPE_DHCP, "自动方式（DHCP）");
                            }
                            break;
                        case R.id.rd_repeater:
                            if (mDialogCallback != null) {
                                mDialogCallback.select(WanconfigTypeDialog.TYPE_REPEATER, "无线中继");
                            }
                            break;
                        case R.id.rd_bridge:
                            if (mDialogCallback != null) {
                                mDialogCallback.select(WanconfigTypeDialog.TYPE_BRIDGE, "有线中继（AP）");
                            }
                            break;
                        case R.id.rd_bridge_m:
                            if (mDialogCallback != null) {
                                mDialogCallback.select(WanconfigTypeDialog.TYPE_BRIDGE_M, "连接上级路由器（推荐）");
                            }
                            break;
                        case R.id.rd_pppoe_m:
                            if (mDialogCallback != null) {
                                mDialogCallback.select(WanconfigTypeDialog.TYPE_PPPOE_M, "作为存储路由器使用");
                            }
                            break;
                    }
                    // This runs after every case, so any tap closes the dialog. The close image
                    // reaches dismiss twice.
                    dismiss();
                }
            };
            pppoeView.setOnClickListener(clickListener);
            staticIPView.setOnClickListener(clickListener);
            dhcpView.setOnClickListener(clickListener);
            repeaterView.setOnClickListener(clickListener);
            bridgeView.setOnClickListener(clickListener);
            bridgeViewM.setOnClickListener(clickListener);
            pppoeViewM.setOnClickListener(clickListener);
            closeView.setOnClickListener(clickListener);
        }
    }

    /**
     * The callback is read when a tap happens, so setting it any time before the first tap is
     * enough. It returns this so the call can be chained onto the constructor.
     */
    public WanconfigTypeDialog setDialogCallback(WanconfigTypeDialogCallback dialogCallback) {
        mDialogCallback = dialogCallback;
        return this;
    }

    /**
     * num is one of the TYPE_ constants and name is the label shown for that option.
     */
    public interface WanconfigTypeDialogCallback {
        void select(int num, String name);
    }
}
