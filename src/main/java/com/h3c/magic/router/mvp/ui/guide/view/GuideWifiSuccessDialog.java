/*
 * Shows a dialog with the Wi-Fi name and password, filled from either of two bean types. Both
 * constructors inflate the same layout, bind its views, then write the text. The OK button only
 * dismisses the dialog.
 */
package com.h3c.magic.router.mvp.ui.guide.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;

public class GuideWifiSuccessDialog extends Dialog {
    @BindView(R2.id.wifi_name)
    TextView wifiName;
    @BindView(R2.id.wifi_psd)
    TextView wifiPsd;


    public GuideWifiSuccessDialog(Context context, GuideWifiInfoBean wifiInfoBean) {
        super(context, R.style.custom_dialog);
        View mRootView = LayoutInflater.from(context).inflate(R.layout.router_layout_connect_wifi, null);
        setContentView(mRootView);

        // Binding must follow setContentView and come before the setText calls, since wifiName and
        // wifiPsd stay null until they are bound.
        ButterKnife.bind(this, mRootView);

        // A null bean leaves both text views as the layout defines them.
        if (wifiInfoBean != null) {
            wifiName.setText(wifiInfoBean.wifiName);
            // With show5G set, a second line repeats the name with a _5G suffix, so "Home" becomes
            // "Home\nHome_5G".
            if (wifiInfoBean.show5G) {
                wifiName.append("\n" + wifiInfoBean.wifiName + "_5G");
            }
            wifiPsd.setText(wifiInfoBean.wifiPassword);
        }

    }

    public GuideWifiSuccessDialog(Context context, GuideV5SsidBean ssidBean) {
        super(context, R.style.custom_dialog);
        View mRootView = LayoutInflater.from(context).inflate(R.layout.router_layout_connect_wifi, null);
        setContentView(mRootView);

        ButterKnife.bind(this, mRootView);

        if (ssidBean != null) {
            // Here the 5G SSID is always added as a second line, taken from the bean as given
            // rather than built from the 2G name.
            wifiName.setText(ssidBean.ssid2G);
            wifiName.append("\n" + ssidBean.ssid5G);
            wifiPsd.setText(ssidBean.password);

        }

    }

    @OnClick(R2.id.btn_ok)
    void confirm() {
        dismiss();
    }
}
