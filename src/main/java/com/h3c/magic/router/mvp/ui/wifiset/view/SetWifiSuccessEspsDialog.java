/*
 * A dialog that shows the WiFi name and password for a 2.4G network and, unless isSigle is set, a
 * 5G network as well. The constructor inflates the layout, binds the views and fills the 2.4G text
 * first. It then either retitles the 2.4G rows and hides the 5G containers, or fills and shows
 * those containers. The OK button dismisses the dialog.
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

public class SetWifiSuccessEspsDialog extends Dialog {
    @BindView(R2.id.tv_title_name)
    TextView tvTitle2p4g;
    @BindView(R2.id.tv_name_2p4g)
    TextView tvName2p4g;
    @BindView(R2.id.tv_title_psd_2g)
    TextView tvPwdTitle;
    @BindView(R2.id.tv_name_5g)
    TextView tvName5g;
    @BindView(R2.id.wifi_psd_2g)
    TextView tvPsd2g;
    @BindView(R2.id.wifi_psd_5g)
    TextView tvPsd5g;
    @BindView(R2.id.rl_5g_name)
    RelativeLayout rl5gName;
    @BindView(R2.id.rl_5g_pwd)
    RelativeLayout rl5gPwd;
    public SetWifiSuccessEspsDialog(Context context, boolean isSigle, String wifi2P4gName, String wifi5GName, String wifi2PPWD, String wifi5PPWD) {
        super(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.router_layout_connect_new_wifi_esps, null);
        this.setContentView(view);
        // This must run after setContentView and before the fields are used; otherwise they stay
        // null.
        ButterKnife.bind(this, view);
        tvName2p4g.setText(wifi2P4gName);
        tvPsd2g.setText(wifi2PPWD);

        // In single mode, the 2.4G rows take the general name and password titles and both 5G
        // containers are hidden. wifi5GName and wifi5PPWD are not used in this case.
        if (isSigle) {
            tvTitle2p4g.setText(context.getResources().getText(R.string.wifi_name));
            tvPwdTitle.setText(context.getResources().getText(R.string.wifi_psd));

            rl5gName.setVisibility(View.GONE);
            rl5gPwd.setVisibility(View.GONE);
        } else {
            // The 5G containers are set VISIBLE explicitly, so they show regardless of their
            // default visibility in the layout.
            tvName5g.setText(wifi5GName);
            tvPsd5g.setText(wifi5PPWD);

            rl5gName.setVisibility(View.VISIBLE);
            rl5gPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to btn_ok; it only dismisses the dialog.
     */
    @OnClick(R2.id.btn_ok)
    void confirm() {
        dismiss();
    }
}
