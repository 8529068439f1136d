/*
 * Shows and edits the wireless step of the guide: a Wi-Fi name for each band, a Wi-Fi password,
 * and a separate management password unless the same-password box is checked. initView binds the
 * views, reports the step to the hosting activity and presenter, and wires the listeners. initData
 * then asks the presenter for the current settings, which come back through showWifiSetInfo into
 * ssidBean and are painted by refreshViews. The next button stays disabled until such settings are
 * painted. On next, collectWifiSetInfo copies the form into ssidBean, creating one if none
 * arrived, and hands it to the presenter for submission.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 配置无线wifi
 */
public class V5GuideDhcpWifiSetFragment extends BaseFragment<V5GuidePresenter> {
    @BindView(R2.id.switch_psd_same)
    CheckBox switchPsdSame;
    @BindView(R2.id.ed_wifi_name)
    EditText edWifiName;
    @BindView(R2.id.ed_wifi_psd)
    EditText edWifiPsd;
    @BindView(R2.id.ed_manager_psd)
    EditText edManagerPsd;
    @BindView(R2.id.eye_wifi_psd)
    ImageView ivEyeWifiPsd;
    @BindView(R2.id.eye_manager_psd)
    ImageView ivEyeManagerPsd;
    @BindView(R2.id.ll_manager_psd)
    ViewGroup llManagerPsd;
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    @BindView(R2.id.ll_dual_2in1)
    LinearLayout llDual2in1;
    @BindView(R2.id.switch_dual_2in1)
    SwitchButton switchDual2in1;
    @BindView(R2.id.ll_5g_wifi_name)
    LinearLayout ll5GwifiName;
    @BindView(R2.id.ed_5g_wifi_name)
    EditText ed5GwifiName;

    /**
     * Hosting activity, set in initView. A non-null value also means the bound views exist, which
     * showWifiSetInfo relies on before painting.
     */
    private V5GuideContract.View guideView;
    /**
     * Settings received from the presenter and later overwritten from the form. It is null until
     * showWifiSetInfo runs, unless goNext has created an empty one.
     */
    private GuideV5SsidBean ssidBean;

    public V5GuideDhcpWifiSetFragment() {
    }

    public static V5GuideDhcpWifiSetFragment newInstance() {
        //根据需要进行fragment初始化
        return new V5GuideDhcpWifiSetFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        //根据需要进行fragment注入
        ((V5GuideContract.View) getActivity()).getGuideComponent().getGuideSubComponent().injectV5GuideDhcpWifiSetFragment(this);
    }

    /**
     * Copies ssidBean into the form and decides which rows show. It does nothing while ssidBean is
     * null, so the call from initView only has an effect if settings arrived earlier.
     */
    private void refreshViews() {
        if (ssidBean != null) {
            btnNext.setEnabled(true);

            // Without 5G, the same-password box hides and the management password row always
            // shows. With 5G, the row shows only when the box is unchecked, matching the box
            // listener.
            if (!ssidBean.enable5G) {
                switchPsdSame.setVisibility(View.GONE);
                llManagerPsd.setVisibility(View.VISIBLE);
            } else {
                switchPsdSame.setChecked(ssidBean.sameSsid);
                llManagerPsd.setVisibility(ssidBean.sameSsid ? View.GONE : View.VISIBLE);
            }
            edWifiName.setText(ssidBean.ssid2G);
            // Order matters here. Setting the 2G name fires the name watcher, which writes name +
            // "_5G" into the 5G field, so the 5G name must be set afterwards. With ssid2G "Home"
            // and ssid5G "Fast", the field ends as "Fast", not "Home_5G".
            ed5GwifiName.setText(ssidBean.ssid5G);
            edWifiPsd.setText(ssidBean.password);
            // When 2G is enabled, the combine switch shows, checked from hideSsid5G. If setChecked
            // changes the state, the switch listener then sets the 5G row and the name hint.
            // Otherwise the switch hides, and the 5G name row shows only when hideSsid2G is set.
            if (ssidBean.enable2G) {
                llDual2in1.setVisibility(View.VISIBLE);
                switchDual2in1.setChecked(ssidBean.hideSsid5G);
                ed5GwifiName.setEnabled(true);
            } else {
                llDual2in1.setVisibility(View.GONE);
                if (ssidBean.hideSsid2G) {
                    ll5GwifiName.setVisibility(View.VISIBLE);
                    ed5GwifiName.setEnabled(true);
                } else {
                    ll5GwifiName.setVisibility(View.GONE);
                }
                ed5GwifiName.setHint(getString(R.string.enter_wifi_name_support_cn));
                edWifiName.setHint(getString(R.string.enter_wifi_name_support_cn));

            }
        }
    }

    /**
     * Inflates and binds the layout and announces the DHCP step to the activity and presenter.
     * Both passwords start masked with their eye icons unselected, and next is disabled until
     * settings are shown.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.router_guide_wifi_set_fra_v4, container, false);
        ButterKnife.bind(this, rootView);

        guideView = (V5GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_DHCP_V4);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_DHCP_V4);
        ivEyeManagerPsd.setSelected(false);
        ivEyeWifiPsd.setSelected(false);
        edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btnNext.setEnabled(false);
        // Checking the box means both passwords are the same, so the management password row
        // hides.
        switchPsdSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                llManagerPsd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // When checked, the 5G name row hides and the single name field takes the combined hint.
        // When unchecked, the 5G row shows and the name field takes the 2.4G hint.
        switchDual2in1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ll5GwifiName.setVisibility(b ? View.GONE : View.VISIBLE);
                edWifiName.setHint(getString(b ? R.string.enter_wifi_name_support_cn : R.string.enter_wifi24_name_support_cn));
            }
        });
        edWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the 2G name rewrites the 5G name from it, so "Home" gives
                // "Home_5G". Anything typed into the 5G field is replaced on the next 2G edit.
                ed5GwifiName.setText(s + "_5G");
            }
        });
        refreshViews();
        return rootView;
    }

    /**
     * Requests the current wireless settings; the answer returns through showWifiSetInfo.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.fetchWifiSetInfo();
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    /**
     * Toggles the eye's selected state, showing the management password in plain text when
     * selected and masked otherwise. The cursor position is read before the swap and restored
     * after it, so it stays where the user left it.
     */
    @OnClick(R2.id.eye_manager_psd)
    void onManagerEyeClick(View view) {
        view.setSelected(!view.isSelected());
        int cursorPos = edManagerPsd.getSelectionStart();
        if (view.isSelected()) {
            edManagerPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edManagerPsd.setSelection(cursorPos);
    }

    /**
     * Same toggle for the Wi-Fi password field, with the same cursor save and restore.
     */
    @OnClick(R2.id.eye_wifi_psd)
    void onWifiEyesClick(View view) {
        view.setSelected(!view.isSelected());
        int cursorPos = edWifiPsd.getSelectionStart();
        if (view.isSelected()) {
            edWifiPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edWifiPsd.setSelection(cursorPos);
    }

    /**
     * Writes the form into ssidBean first, so the presenter receives the edited values rather than
     * the fetched ones.
     */
    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        collectWifiSetInfo();
        mPresenter.submitWifiSetting(ssidBean);
    }

    /**
     * Opens a dialog with an image comparing the two bands. It is sized to its content and closed
     * by its button.
     */
    @OnClick(R2.id.tv_diff_24_50)
    void showDifferentIn24And50(View view) {
        LayoutInflater dlgInflater = LayoutInflater.from(mContext);
        View dlgContent = dlgInflater.inflate(R.layout.router_layout_dif_24_50_dlg, null);
        ImageView imageView = dlgContent.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.router_pic_dif_in_24_50);
        Dialog dlg = new Dialog(mContext, R.style.custom_dialog);
        dlgContent.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.setContentView(dlgContent);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dlg.show();
    }

    /**
     * Receives settings from the presenter. If they arrive before initView has run, the bean is
     * only stored, and the refreshViews call in initView paints it later.
     */
    public void showWifiSetInfo(GuideV5SsidBean ssidBean) {
        this.ssidBean = ssidBean;
        if (guideView != null) {
            refreshViews();
        }
    }

    /**
     * Fills ssidBean from the form using trimmed text. encryption takes the Wi-Fi password when
     * the same box is checked, and the management password otherwise. With Wi-Fi "abc12345" and
     * management "admin999", checked gives "abc12345" and unchecked gives "admin999". hideSsid5G
     * is updated only when 2G is enabled; otherwise its previous value stays.
     */
    private void collectWifiSetInfo() {
        if (this.ssidBean == null) {
            this.ssidBean = new GuideV5SsidBean();
        }
        this.ssidBean.sameSsid = switchPsdSame.isChecked();
        this.ssidBean.password = edWifiPsd.getText().toString().trim();
        this.ssidBean.ssid2G = edWifiName.getText().toString().trim();
        this.ssidBean.ssid5G = ed5GwifiName.getText().toString().trim();
        if (switchPsdSame.isChecked()) {
            this.ssidBean.encryption = edWifiPsd.getText().toString().trim();
        } else {
            this.ssidBean.encryption = edManagerPsd.getText().toString().trim();
        }
        if(ssidBean.enable2G){
            ssidBean.hideSsid5G = switchDual2in1.isChecked();
        }
    }
}
