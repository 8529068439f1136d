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

import com.h3c.magic.router.R$id;
import com.h3c.magic.router.R$layout;
import com.h3c.magic.router.R$string;
import com.h3c.magic.router.R$style;

/**
 * Confirmation dialog showing the new Wi-Fi name or names and the password. Single-band mode shows
 * only one name row.
 */
public class SetWifiSuccessDialog extends Dialog {
    @BindView(4922)
    TextView wifiNameTitle;
    @BindView(5004)
    TextView wifiName;
    @BindView(4923)
    TextView wifiNameTitle2;
    @BindView(5005)
    TextView wifiName2;
    @BindView(4924)
    TextView wifiPsdTitle;
    @BindView(5006)
    TextView wifiPsd;
    public SetWifiSuccessDialog(Context context, boolean isSingleBand, String mWifiName, String mWifiName2, String mWifiPsd) {
        super(context, R$style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R$layout.router_layout_connect_new_wifi, null);
        this.setContentView(view);
        // Binding must come before the setText calls below, because the view fields are null until
        // then.
        ButterKnife.bind(this, view);
        wifiName.setText(mWifiName);
        wifiPsd.setText(mWifiPsd);
        // mWifiName2 is ignored in single-band mode. The second name row is hidden and the first
        // row gets the generic title.
        if (isSingleBand) {
            wifiNameTitle2.setVisibility(View.GONE);
            wifiName2.setVisibility(View.GONE);

            wifiNameTitle.setText(context.getResources().getText(R$string.wifi_name));

            //重新布局psd的位置
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wifiPsdTitle.getLayoutParams();
            // Re-anchor the password title under the first name, aligned with its title, so the
            // hidden second row leaves no gap.
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ALIGN_START, R$id.tv_wifi_name);
            layoutParams.addRule(RelativeLayout.BELOW, R$id.wifi_name);
            wifiPsdTitle.setLayoutParams(layoutParams);

        } else {
            wifiName2.setText(mWifiName2);
        }
    }

    @OnClick({3510})
    void confirm() {
        dismiss();
    }
}
