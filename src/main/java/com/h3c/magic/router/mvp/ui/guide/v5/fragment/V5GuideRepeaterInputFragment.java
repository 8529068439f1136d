/*
 * Collects the upstream Wi-Fi password and the local network name and password for the repeater
 * guide step, checks them, and passes them to the presenter's saveRepeaterWifi. The host activity
 * must implement V5GuideContract.View, because injection and every message go through it. initData
 * opens the step and asks the presenter for repeater data. showWifiInfo stores the upstream
 * network that goNext needs, and until it gets non-null data, goNext does nothing. The upstream
 * channel value decides whether the "same config" switch is shown and which fields goNext checks.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideV5SsidBean;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 万能中继： 输入无线wifi名和密码
 */

public class V5GuideRepeaterInputFragment extends BaseFragment<V5GuidePresenter> {
    public static V5GuideRepeaterInputFragment newInstance() {
        return new V5GuideRepeaterInputFragment();
    }

    @Inject
    TwoTitleEditorDialog titleEditorDialog;
    @BindView(4727)
    SwitchButton switchConfigSame;
    @BindView(3907)
    ImageView mIvPwdEye;
    @BindView(3964)
    LinearLayout llNameBlock;
    @BindView(3965)
    LinearLayout llPwdBlock;
    @BindView(3977)
    LinearLayout llSmaeComfig;
    @BindView(3719)
    public EditText mEtSsidName;
    @BindView(3889)
    ImageView mIvSsidPwdEye;
    @BindView(3720)
    public EditText mEtSsidPwd;
    @BindView(4922)
    public TextView mTvWifiName;
    @BindView(3725)
    public EditText mEtPwd;

    /**
     * Set in initData, so the messages in goNext depend on initData having run.
     */
    private V5GuideContract.View guideView;

    /**
     * Casts mContext to the guide contract to reach the guide subcomponent, which fills
     * titleEditorDialog.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) mContext)
                .getGuideComponent()
                .getGuideSubComponent()
                .injectV5GuideRepeaterInputFragment(this);
    }

    /**
     * Reads all three inputs even when the local blocks are hidden, because hiding the blocks does
     * not clear their text.
     */
    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        String wifiPwd = mEtPwd.getText().toString();
        String ssidName = mEtSsidName.getText().toString();
        String ssidPwd = mEtSsidPwd.getText().toString();

        if (wifiInfo == null) return;

        // With channel 1 the local name and password are checked only when the switch is off; any
        // other channel always checks them.
        if (wifiInfo.channel == 1) {
            if (!Validate.checkWifiPasswordLength(mContext, wifiPwd)) {
                guideView.showMessage(mContext.getString(R.string.manager_psd_not_null));
                return;
            }

            if (!switchConfigSame.isChecked()) {
                // A true result from checkWifiSsidChars or checkWifiPassword stops the submit, and
                // this method shows no message for it.
                if (Validate.checkWifiSsidChars(mContext, ssidName, true)) {
                    return;
                } else if (TextUtils.isEmpty(ssidPwd)) {
                    guideView.showMessage(mContext.getString(R.string.local_wifi_psd_notnull));
                    return;
                }

                if (Validate.checkWifiPassword(mContext, ssidPwd)) return;

            }

        } else {
            if (Validate.checkWifiSsidChars(mContext, ssidName, true)) {
                return;
            } else if (TextUtils.isEmpty(ssidPwd)) {
                guideView.showMessage(mContext.getString(R.string.local_wifi_psd_notnull));
                return;
            }

            if (Validate.checkWifiPassword(mContext, ssidPwd)) return;

        }

        GuideV5SsidBean ssidBean = new GuideV5SsidBean();

        // Example: upstream "Home", switch on and fields untouched gives ssid2G "Home", because
        // showWifiInfo prefilled the name, and the password falls back to the upstream one since
        // the local password is empty.
        if (!TextUtils.isEmpty(ssidName)) {
            ssidBean.ssid2G = ssidName;
        } else {
            ssidBean.ssid2G = wifiInfo.ssid;
        }

        ssidBean.ssid5G = ssidBean.ssid2G;
        // Writes the typed password into the shared wifiInfo object that is passed to the
        // presenter.
        wifiInfo.password = wifiPwd;

        if (!TextUtils.isEmpty(ssidPwd)) {
            ssidBean.password = ssidPwd;
        } else {
            ssidBean.password = wifiPwd;
        }

        mPresenter.saveRepeaterWifi(wifiInfo, ssidBean);
    }

    /**
     * Marks STEP_REPEATER_SET as open and updates the skip button before asking for the repeater
     * data.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        guideView = (V5GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_REPEATER_SET);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_REPEATER_SET);

        mPresenter.fetchWirelessRepeaterData();
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.iv_local_pwd_eye)
    void onSsidPwdEyeClick(View view) {
        view.setSelected(!view.isSelected());
        // The cursor position is kept, because changing the transformation method re-sets the text
        // and moves the cursor.
        int index = mEtSsidPwd.getSelectionStart();
        if (view.isSelected()) {// 点击显示
            mEtSsidPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtSsidPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtSsidPwd.setSelection(index);
    }

    @OnClick(R2.id.iv_wifi_eye)
    void onWifiEyesClick(View view) {
        view.setSelected(!view.isSelected());
        int index = mEtPwd.getSelectionStart();
        if (view.isSelected()) {// 点击显示
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtPwd.setSelection(index);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_repeater_input_frag_v5, container, false);
        ButterKnife.bind(this, view);
        // Both eye icons start unselected, so the first tap selects the icon and shows the text.
        mIvPwdEye.setSelected(false);
        mIvSsidPwdEye.setSelected(false);

        // When checked, the local name and password blocks are hidden, and goNext then falls back
        // to the prefilled or upstream values.
        switchConfigSame.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llNameBlock.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            llPwdBlock.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });

        mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        return view;
    }

    /**
     * Null until showWifiInfo gets non-null data, and goNext returns early while it is null.
     */
    BridgeBean.WifiInfo wifiInfo;

    public void showWifiInfo(BridgeBean.WifiInfo wifiInfo) {
        if (wifiInfo == null) return;
        this.wifiInfo = wifiInfo;
        mTvWifiName.setText(wifiInfo.ssid);
        // Channel 0 hides the switch, so the local fields stay visible. Any other value shows the
        // switch checked and hides both blocks.
        if (wifiInfo.channel == 0) {
            llSmaeComfig.setVisibility(View.GONE);
            mEtSsidName.setText(wifiInfo.ssid);
        } else {
            llSmaeComfig.setVisibility(View.VISIBLE);
            mEtSsidName.setText(wifiInfo.ssid);
            switchConfigSame.setChecked(true);

            llNameBlock.setVisibility(View.GONE);
            llPwdBlock.setVisibility(View.GONE);
        }

    }
}
