/*
 * Drives the wifi step of the router setup guide: it shows a GuideWifiInfoBean in a form, lets the
 * user edit the wifi name, the wifi password, the admin password and, where supported, the
 * dual-band choice, then writes those values back into the same bean and passes it to the
 * presenter. The bean comes in through showWifiSetInfo, and the next button stays disabled until
 * it does. Two switches decide which parts of the form are shown: matching passwords hide the
 * admin-password row, and merged dual band hides the separate 5G name row.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

public class V4GuideWifiSetFragment extends BaseFragment<V4GuidePresenterImpl> {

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

    @BindView(R2.id.ll_dual_2in1) LinearLayout llDual2in1;
    @BindView(R2.id.switch_dual_2in1)
    SwitchButton switchDual2in1;
    @BindView(R2.id.ll_5g_wifi_name)
    LinearLayout ll5GwifiName;
    @BindView(R2.id.ed_5g_wifi_name)
    EditText ed5GwifiName;

    private V4GuideContract.View guideView;
    /**
     * The object given to showWifiSetInfo; collectWifiInfo edits it in place and goNext passes it
     * back to the presenter.
     */
    private GuideWifiInfoBean wifiInfo;

    public static V4GuideWifiSetFragment newInstance() {
        return new V4GuideWifiSetFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_wifi_set_fra_v4, container, false);
        ButterKnife.bind(this, view);
        // Throws ClassCastException unless the host context implements V4GuideContract.View; once
        // this is non-null, showWifiSetInfo knows the views exist.
        guideView = (V4GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_SET_WIFI);
        mPresenter.setCurrentStep(GuideStepEnum.STEP_SET_WIFI);

        // Order matters: initSetView installs the listeners first, so values set by showWifiInfo
        // run them too; for example, setting the name refreshes the 5G name.
        initSetView();
        showWifiInfo();
        return view;
    }

    private void initSetView() {
        // Starts with both passwords masked and both eye icons unselected, the state that the eye
        // handlers toggle from.
        ivEyeManagerPsd.setSelected(false);
        ivEyeWifiPsd.setSelected(false);
        edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Stays disabled until showWifiInfo has a bean, so goNext normally runs with wifiInfo set.
        btnNext.setEnabled(false);
        switchPsdSame.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llManagerPsd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
        // Checked means both bands share one name: the 5G row is hidden and the main hint switches
        // to the single-name text.
        switchDual2in1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ll5GwifiName.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            edWifiName.setHint(getString(isChecked ? R.string.enter_wifi_name_support_cn : R.string.enter_wifi24_name_support_cn));
        });
        edWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the main name into the 5G field with a suffix, so typing Home gives
                // Home_5G; this also fires when showWifiInfo sets the name.
                ed5GwifiName.setText(editable + "_5G");
            }
        });
    }

    /**
     * Injects mPresenter through the activity's guide subcomponent, so the activity must implement
     * V4GuideContract.View.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V4GuideContract.View)getActivity())
                .getGuideComponent()
                .getV4GuideSubComponent()
                .injectV4GuideWifiSetFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks the presenter to load the current wifi settings for this form.
        mPresenter.loadWifiSetInfo();
    }

    @OnClick(R2.id.guide_btn_next) void goNext() {
        collectWifiInfo();
        mPresenter.applyWifiSettings(wifiInfo);
    }

    private void collectWifiInfo() {
        // Without a loaded bean, nothing is collected.
        if (null == wifiInfo)
            return;
        // Flag 2 means the admin password equals the wifi password and 1 means it is set
        // separately; showWifiInfo reads the flag back the same way.
        wifiInfo.adminPswSyncFlag = switchPsdSame.isChecked() ? 2 : 1;// 同密码
        wifiInfo.wifiPassword = edWifiPsd.getText().toString();
        wifiInfo.wifiName = edWifiName.getText().toString();
        // With the passwords matched, the hidden admin field is ignored and the wifi password is
        // sent as the admin password.
        if (switchPsdSame.isChecked())
            wifiInfo.adminPassword = edWifiPsd.getText().toString();
        else
            wifiInfo.adminPassword = edManagerPsd.getText().toString();
        // The dual-band flag is written only when the router supports it, 2 for merged and 1 for
        // separate; otherwise the loaded value is kept.
        if (wifiInfo.isSupportSetDualBand)
            wifiInfo.dualBandFlag = !switchDual2in1.isChecked() ? 1 : 2;
    }

    @OnClick(R2.id.eye_wifi_psd) void onWifiEyesClick(View view) {
        // Selected means visible: the click flips the icon state, then picks the plain or the
        // masked transformation to match.
        view.setSelected(!view.isSelected());
        // The caret position is saved and restored around the transformation change, so the cursor
        // stays where the user left it.
        int index = edWifiPsd.getSelectionStart();
        if (view.isSelected()) {
            edWifiPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edWifiPsd.setSelection(index);
    }

    @OnClick(R2.id.eye_manager_psd) void onManagerEyeClick(View view) {
        // Same toggle as the wifi password eye, applied to the admin password field.
        view.setSelected(!view.isSelected());
        int index = edManagerPsd.getSelectionStart();
        if (view.isSelected()) {
            edManagerPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edManagerPsd.setSelection(index);
    }

    public void showWifiSetInfo(GuideWifiInfoBean wifiInfo) {
        this.wifiInfo = wifiInfo;
        // Before initView the bean is only stored and initView displays it; after initView the
        // form is refreshed at once.
        if (null != guideView) {
            showWifiInfo();
        }
    }

    @OnClick(R2.id.tv_diff_24_50) void showDifferentIn24And50(View view) {
        // Builds a new dialog on each click, showing a fixed picture; its button dismisses it.
        View dlgView = LayoutInflater.from(mContext).inflate(R.layout.router_layout_dif_24_50_dlg, null);
        ImageView imageView = dlgView.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.router_pic_dif_in_24_50);
        Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
        dlgView.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dlgView);
        // The wrap-content size is set on the dialog's window after setContentView, so the dialog
        // sizes to its content.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void showWifiInfo() {
        if (null == wifiInfo)
            return;

        // A loaded bean is what enables the next button.
        btnNext.setEnabled(true);
        switchPsdSame.setChecked(wifiInfo.adminPswSyncFlag == 2);// 同密码
        // The visibility is also set directly, because setChecked calls the listener only when the
        // checked state actually changes.
        llManagerPsd.setVisibility(wifiInfo.adminPswSyncFlag == 2 ? View.GONE : View.VISIBLE);
        edWifiName.setText(wifiInfo.wifiName);
        edWifiPsd.setText(wifiInfo.wifiPassword);
        edManagerPsd.setText(wifiInfo.adminPassword);

        // Without dual-band support, the switch row and the 5G name row are both hidden and the
        // single-name hint is used; with support, flag 2 turns the merge switch on.
        if (wifiInfo.isSupportSetDualBand) {
            llDual2in1.setVisibility(View.VISIBLE);
            switchDual2in1.setChecked(wifiInfo.dualBandFlag == 2);
        } else {
            llDual2in1.setVisibility(View.GONE);
            ll5GwifiName.setVisibility(View.GONE);
            edWifiName.setHint(getString(R.string.enter_wifi_name_support_cn));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the presenter reference before the base class tears down.
        mPresenter = null;
        super.onDestroy();
    }
}
