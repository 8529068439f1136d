/*
 * Drives the Wi-Fi setup step of a router setup guide, with the host activity acting as both
 * contract view and injector. The presenter loads the current settings and saves new ones.
 * initView wires the inputs and calls fillViews, while initData asks the presenter for data, which
 * returns through showWifiSetInfo into ssidBean and then fillViews. Pressing next copies the
 * inputs into ssidBean in readInputs and checks them in submitWifiSettings. If every check passes,
 * the bean goes to the presenter. ssidBean is the state these paths share, and it is created on
 * demand if no data has arrived.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

public class V5GuideWifiSetFragment extends BaseFragment<V5GuidePresenter> {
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
    ViewGroup llManagerPsd; // hide it when setting the same password for manager and wifi
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    @BindView(R2.id.ll_dual_2in1)
    LinearLayout llDual2in1;
    @BindView(R2.id.switch_dual_2in1)
    SwitchButton switchDual2in1; // dual-band 2-in-1 switch
    @BindView(R2.id.ll_5g_wifi_name)
    LinearLayout ll5GwifiName;
    @BindView(R2.id.ed_5g_wifi_name)
    EditText ed5GwifiName;

    /**
     * Current settings: set by showWifiSetInfo, read by fillViews, and overwritten field by field
     * by readInputs before each submit; it stays null until data arrives or next is pressed.
     */
    private GuideV5SsidBean ssidBean;
    /**
     * Host context cast to the contract, set in initView; a null value means the views are not
     * bound yet, which showWifiSetInfo relies on.
     */
    private V5GuideContract.View contractView;

    public static V5GuideWifiSetFragment newInstance() {
        V5GuideWifiSetFragment fragment = new V5GuideWifiSetFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) getActivity()).getGuideComponent().getGuideSubComponent().injectV5GuideWifiSetFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_wifi_set_fra_v4, container, false);
        ButterKnife.bind(this, view);
        contractView = (V5GuideContract.View) mContext;
        // Reports this step to the host and lets the presenter set the skip button for it before
        // the inputs are configured.
        contractView.onStepOpened(GuideStepEnum.STEP_SET_WIFI);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_SET_WIFI);
        //初始化输入框
        ivEyeManagerPsd.setSelected(false);
        // Both eye icons start unselected to match the masked password fields, because the eye
        // handlers flip this selected state to pick the next mode.
        ivEyeWifiPsd.setSelected(false);
        edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btnNext.setEnabled(true);

        // if same passwords used, hide manager password layout
        switchPsdSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the manager password reuses the Wi-Fi password, so its input is
                // hidden; readInputs then takes the manager value from the Wi-Fi password field.
                llManagerPsd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // hide 5G ssid input when dual bands are combined
        switchDual2in1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the two bands are combined only one name is entered, so the hint switches
                // from the 2.4G wording to the general one.
                ll5GwifiName.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                edWifiName.setHint(getString(isChecked ? R.string.enter_wifi_name_support_cn : R.string.enter_wifi24_name_support_cn));
            }
        });
        // 5G name follows the 2.4G name
        edWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the 2.4G name rewrites the 5G name; typing Home gives Home_5G and
                // discards anything typed in the 5G field before.
                ed5GwifiName.setText(s + "_5G");
            }
        });
        // Fills from ssidBean if data arrived before the views existed; otherwise showWifiSetInfo
        // fills them later.
        fillViews();
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The result reaches this fragment through showWifiSetInfo.
        mPresenter.fetchWifiSetInfo();
    }

    private void fillViews() {
        // fill views when data came
        if (ssidBean != null) {
            btnNext.setEnabled(true);
            // Without 5G the same-password switch is hidden and the manager password field is
            // always shown.
            if (!ssidBean.enable5G) {
                switchPsdSame.setVisibility(View.GONE);
                llManagerPsd.setVisibility(View.VISIBLE);
            } else {
                switchPsdSame.setChecked(ssidBean.sameSsid);
                llManagerPsd.setVisibility(ssidBean.sameSsid ? View.GONE : View.VISIBLE);
            }
            // Setting the 2.4G name fires the watcher, which writes that name plus _5G, so the 5G
            // name must be set afterwards to keep the stored value.
            edWifiName.setText(ssidBean.ssid2G);
            ed5GwifiName.setText(ssidBean.ssid5G);
            edWifiPsd.setText(ssidBean.password);

            // With 2.4G enabled the user may combine bands, and hideSsid5G drives the combine
            // switch, whose listener also hides the 5G name row; without 2.4G the combine row is
            // hidden and the 5G name row shows only when hideSsid2G is set.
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

    private void readInputs() {
        // read inputs and fill in the beans
        if (ssidBean == null) {
            // Next can be pressed before any data arrives, so a fresh bean is created to hold the
            // inputs.
            ssidBean = new GuideV5SsidBean();
        }
        ssidBean.sameSsid = switchPsdSame.isChecked();
        ssidBean.password = edWifiPsd.getText().toString().trim();
        ssidBean.ssid2G = edWifiName.getText().toString().trim();
        ssidBean.ssid5G = ed5GwifiName.getText().toString().trim();

        // encryption carries the manager password: the Wi-Fi password when the same-password
        // switch is checked, otherwise the separate manager input.
        if (switchPsdSame.isChecked()) {
            ssidBean.encryption = edWifiPsd.getText().toString().trim();
        } else {
            ssidBean.encryption = edManagerPsd.getText().toString().trim();
        }

        // The combine switch is only offered when 2.4G is enabled; otherwise hideSsid5G keeps its
        // loaded value.
        if (ssidBean.enable2G) {
            ssidBean.hideSsid5G = switchDual2in1.isChecked();
        }
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.eye_wifi_psd)
    void onWifiEyesClick(View view) {
        // Selected means visible, so the eye state is flipped first and the field switches between
        // plain and masked text to match.
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        // The caret position is saved before the transformation method changes and restored after
        // it, so the caret stays where the user left it.
        int pos = edWifiPsd.getSelectionStart();
        if (selected) {
            edWifiPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edWifiPsd.setSelection(pos);
    }

    @OnClick(R2.id.eye_manager_psd)
    void onManagerEyeClick(View view) {
        // Same toggle as the Wi-Fi eye, applied to the manager password field.
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        int pos = edManagerPsd.getSelectionStart();
        if (selected) {
            edManagerPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edManagerPsd.setSelection(pos);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        // readInputs must run first, because every check in submitWifiSettings reads ssidBean
        // rather than the views.
        readInputs();
        submitWifiSettings();
    }

    /**
     * Validates inputs and commits data.
     */
    private void submitWifiSettings() {
        String wifiSsid24 = ssidBean.ssid2G;
        // A true result from a Validate call stops submission; the checks run in order: 2.4G name,
        // then Wi-Fi password, then the manager password.
        if (Validate.checkWifiSsidChars(mContext, wifiSsid24, true)) {
            return;
        }
        String wifiPassword = ssidBean.password;
        if (Validate.checkWifiPassword(mContext, wifiPassword)) {
            return;
        }
        //密码相同时管理密码即WiFi密码
        String loginPassword = ssidBean.encryption;
        // sameSsid holds the same-password switch state that readInputs copied.
        if (!ssidBean.sameSsid) {
            //密码不同时，没有输入管理密码的
            if (TextUtils.isEmpty(loginPassword)) {
                contractView.showMessage(mContext.getString(R.string.manager_psd_not_null));
                return;
            }
        } else {
            //密码相同时，没有输入WiFi密码的
            if (TextUtils.isEmpty(wifiPassword)) {
                contractView.showMessage(mContext.getString(R.string.local_wifi_psd_notnull));
                return;
            }
        }
        //密码不同时检查管理密码
        if (!ssidBean.sameSsid) {
            // Only a separate manager password gets the 6 to 63 length check; with the switch
            // checked it equals the Wi-Fi password already validated above.
            boolean isMatch = Validate.checkPasswordLength6To63(mContext, loginPassword);
            if (isMatch) {
                return;
            }
        }
        // Reached only when every check passes.
        mPresenter.saveWifiSetting(ssidBean);
    }

    @OnClick(R2.id.tv_diff_24_50)
    void showDifferentIn24And50(View view) {
        // Inflated without a parent, since the dialog becomes its container.
        View dialogV = LayoutInflater.from(mContext).inflate(R.layout.router_layout_dif_24_50_dlg, null);
        ImageView imageView = dialogV.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.router_pic_dif_in_24_50);
        Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
        dialogV.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogV);
        // Wrap-content sizing is applied after setContentView so the window fits the image layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void showWifiSetInfo(GuideV5SsidBean bean) {
        // Stores the bean even before the views exist; fillViews runs here only once initView has
        // set contractView, and initView fills the views itself otherwise.
        ssidBean = bean;
        if (contractView != null) {
            fillViews();
        }
    }

}
