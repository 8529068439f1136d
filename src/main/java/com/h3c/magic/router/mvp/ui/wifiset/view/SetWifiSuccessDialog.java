/*
 * A dialog that shows a WiFi name and password. The constructor inflates its layout, binds the
 * views and fills in the text. When isSingleBand is true, the second name row is hidden and the
 * password title is re-anchored under the first name. The OK button dismisses the dialog.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

public class SetWifiSuccessDialog extends Dialog {
    @BindView(R2.id.tv_wifi_name)
    TextView wifiNameTitle;
    @BindView(R2.id.wifi_name)
    TextView wifiName;
    @BindView(R2.id.tv_wifi_name_2)
    TextView wifiNameTitle2;
    @BindView(R2.id.wifi_name_2)
    TextView wifiName2;
    @BindView(R2.id.tv_wifi_psd)
    TextView wifiPsdTitle;
    @BindView(R2.id.wifi_psd)
    TextView wifiPsd;
    public SetWifiSuccessDialog(Context context, boolean isSingleBand, String mWifiName, String mWifiName2, String mWifiPsd) {
        super(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.router_layout_connect_new_wifi, null);
        this.setContentView(view);
        // Binding has to run after setContentView and before any field is used. Without it, every
        // @BindView field stays null and the setText calls below fail.
        ButterKnife.bind(this, view);
        wifiName.setText(mWifiName);
        wifiPsd.setText(mWifiPsd);
        if (isSingleBand) {
            wifiNameTitle2.setVisibility(View.GONE);
            wifiName2.setVisibility(View.GONE);

            // With only one name shown, its title is replaced by the general wifi_name string.
            wifiNameTitle.setText(context.getResources().getText(R.string.wifi_name));

            //重新布局psd的位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wifiPsdTitle.getLayoutParams();
            // The existing BELOW rule is removed first, so the password title is no longer
            // anchored by its layout-defined rule. It is then placed under wifi_name and
            // start-aligned with tv_wifi_name, filling the gap left by the hidden second row.
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ALIGN_START, R.id.tv_wifi_name);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.wifi_name);
            wifiPsdTitle.setLayoutParams(layoutParams);

        } else {
            // Only the dual-band branch uses mWifiName2; in single-band mode that argument is
            // ignored.
            wifiName2.setText(mWifiName2);
        }
    }

    /**
     * Bound to btn_ok; it only dismisses the dialog and reports nothing back.
     */
    @OnClick(R2.id.btn_ok)
    void confirm() {
        dismiss();
    }
}
