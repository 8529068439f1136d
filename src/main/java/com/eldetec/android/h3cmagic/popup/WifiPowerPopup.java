/*
 * Shows a popup for picking one of four transmit power levels for one band, chosen by wifiType,
 * and sends the result to the device. The constructor stores the power and channel codes for both
 * bands and keeps a copy of the power codes. It then asks WifiBo for the current radio info and
 * checks the button that matches the chosen band's code. Each button choice updates that band's
 * code, the code `power` and its label. Pressing OK sends both bands' power and channel codes in
 * one WifiBo.setRadioChannel call, and on success passes the label and code to the SelectCallback.
 */
package com.eldetec.android.h3cmagic.popup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekPopupWindow;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.entity.EleType;

public class WifiPowerPopup extends GeekPopupWindow {
    private WaitDialog waitDialog;
    private RadioGroup radioGroup;
    private RadioButton rd25, rd50, rd75, rd100;
    private TextView tvOK;
    private int wifiType;
    /**
     * Labels indexed by power code 1 to 4, with index 0 empty so a code is its own index; for
     * example, code 3 (rd50) gives poewr[3].
     */
    private String[] poewr = new String[]{"", "较强", "标准", "节能", "较弱"};

    /**
     * The current power codes of both bands; both are always sent together, so changing one band
     * resends the other band's value unchanged.
     */
    private int radioCtrl = 1;
    private int radioCtrl5G = 1;
    private int channelCtrl = 0;
    private int channelCtrl5G = 0;

    /**
     * Power codes at the time the popup opened, compared on OK to skip the request when nothing
     * changed.
     */
    private int radioCtrlTemp, radioCtrl50Temp;

    public WifiPowerPopup(GeekActivity activity, int wifiType, int powerCode24G, int powerCode5G, int radioChannel24g, int radioChannel5g) {
        super(activity);
        this.wifiType = wifiType;
        this.radioCtrl = powerCode24G;
        this.radioCtrl5G = powerCode5G;
        this.channelCtrl = radioChannel24g;
        this.channelCtrl5G = radioChannel5g;
        this.radioCtrlTemp = powerCode24G;
        this.radioCtrl50Temp = powerCode5G;

        setContentView(R.layout.ppw_power, -1, -2, true);
        waitDialog = new WaitDialog(mActivity);
        // The request is asynchronous: the wait dialog shows now, and the reply later overwrites
        // the codes and channels after setView has already used the constructor values.
        getInfo();
        radioGroup = (RadioGroup) findViewById(R.id.rg_dlg_power);
        rd25 = (RadioButton) findViewById(R.id.rd25);
        rd50 = (RadioButton) findViewById(R.id.rd50);
        rd75 = (RadioButton) findViewById(R.id.rd75);
        rd100 = (RadioButton) findViewById(R.id.rd100);
        // The initial button is checked before the listener is attached at the next step, so this
        // check does not set power or powerCallback.
        setView();
        tvOK = (TextView) findViewById(R.id.tvOK);


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // A wifiType of 24 edits radioCtrl and any other value edits radioCtrl5G. rd25
                // maps to code 4, rd50 to 3, rd75 to 2 and rd100 to 1.
                if (WifiPowerPopup.this.wifiType == 24) {
                    switch (checkedId) {
                        case R.id.rd25:
                            radioCtrl = 4;
                            powerCallback = poewr[radioCtrl];
                            power = 4;
                            break;
                        case R.id.rd50:
                            radioCtrl = 3;
                            powerCallback = poewr[radioCtrl];
                            power = 3;
                            break;
                        case R.id.rd75:
                            radioCtrl = 2;
                            power = 2;
                            powerCallback = poewr[radioCtrl];
                            break;
                        case R.id.rd100:
                            radioCtrl = 1;
                            power = 1;
                            powerCallback = poewr[radioCtrl];
                            break;

                        default:
                            break;
                    }
                } else {
                    switch (checkedId) {
                        case R.id.rd25:
                            power = 4;
                            radioCtrl5G = 4;
                            powerCallback = poewr[power];
                            break;
                        case R.id.rd50:
                            power = 3;
                            radioCtrl5G = 3;
                            powerCallback = poewr[power];
                            break;
                        case R.id.rd75:
                            power = 2;
                            radioCtrl5G = 2;
                            powerCallback = poewr[power];
                            break;
                        case R.id.rd100:
                            power = 1;
                            radioCtrl5G = 1;
                            powerCallback = poewr[power];
                            break;

                        default:
                            break;
                    }
                }


            }
        });


        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When neither band's code differs from the snapshot, the popup closes without a
                // network call.
                if (radioCtrlTemp == radioCtrl && radioCtrl50Temp == radioCtrl5G) {
                    dismiss();
                    return;
                }
                waitDialog.show();
                // Channel codes come from the constructor or, once getInfo has answered, from the
                // device reply.
                WifiBo.setRadioChannel(radioCtrl,
                        radioCtrl5G,
                        channelCtrl,
                        channelCtrl5G,
                        new WifiResultCallBack() {
                            @Override
                            public void onSuccess(WifiResult result) {
                                if (result.isSuccess()) {
                                    // The callback fires only after the device accepts the change,
                                    // with the label and code of the last button picked.
                                    if (callback != null) {
                                        callback.selectCallback(powerCallback, power);
                                    }
                                    PrintUtil.toastMakeText("设置成功");
                                    waitDialog.dismiss();
                                    dismiss();
                                } else {
                                    waitDialog.dismiss();
                                    result.printError();
                                }
                            }
                        });
            }
        });

    }

    private void setView() {
        // Reads the code of the band being edited; a code outside 1 to 4, such as -1, leaves every
        // button unchecked.
        int power = this.wifiType == 24 ? radioCtrl : radioCtrl5G;
        switch (power) {
            case 1:
                rd100.setChecked(true);
                break;
            case 2:
                rd75.setChecked(true);
                break;
            case 3:
                rd50.setChecked(true);
                break;
            case 4:
                rd25.setChecked(true);
                break;
        }
    }

    private void getInfo() {
        waitDialog.show();
        WifiBo.getWifiInfo(EleType.RADIO_POWER, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                if (result.isSuccess()) {
                    // A power code of -1 passed to the constructor is kept, so that band's value
                    // is not replaced by the device reply.
                    if (radioCtrl != -1) {
                        radioCtrl = WifiBo.infoInt(result, "radioCtrl");
                    }

                    if (radioCtrl5G != -1) {
                        radioCtrl5G = WifiBo.infoInt(result, "radioCtrl5G");
                    }
                    // Channel codes are always taken from the reply, because setRadioChannel needs
                    // them for both bands.
                    channelCtrl = WifiBo.infoInt(result, "channelCtrl");
                    channelCtrl5G = WifiBo.infoInt(result, "channelCtrl5G");
                    waitDialog.dismiss();
                } else {
                    waitDialog.dismiss();
                    result.printError();
                }
            }
        });
    }

    private SelectCallback callback;
    /**
     * powerCallback and power are set only by the radio listener, so they keep their defaults of
     * null and 0 until the user picks a button.
     */
    private String powerCallback;
    private int power;

    public void setSelectCallback(SelectCallback callBack) {
        this.callback = callBack;
    }

    /**
     * Receives the label from poewr and its code 1 to 4 after a successful change.
     */
    public interface SelectCallback {
        void selectCallback(String powerName, int power);
    }

}
