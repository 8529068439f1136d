/*
 * Lets the user edit the router's Wi-Fi name, Wi-Fi password and admin password during the DHCP
 * step of the setup guide, then hands the edited values to the presenter. A GuideWifiInfoBean
 * reaches the fragment through showWifiSetInfo, and bindWifiInfo copies it into the form. goNext
 * copies the form back into that same bean through collectWifiInfo before submitting it, so the
 * wifiInfo field is the state these paths share. The Next button stays disabled until a bean has
 * been bound. The hosting context must implement V4GuideContract.View, because it is cast to that
 * type for step tracking and injection.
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

import com.h3c.magic.router.R2;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

public class V4GuideDhcpWifiSetFragment extends BaseFragment<V4GuidePresenterImpl> {
    @BindView(R2.id.switch_psd_same) CheckBox switchPsdSame;
    @BindView(R2.id.ed_wifi_name) EditText edWifiName;
    @BindView(R2.id.ed_wifi_psd) EditText edWifiPsd;
    @BindView(R2.id.ed_manager_psd) EditText edManagerPsd;
    @BindView(R2.id.eye_wifi_psd) ImageView ivEyeWifiPsd;
    @BindView(R2.id.eye_manager_psd) ImageView ivEyeManagerPsd;
    @BindView(R2.id.ll_manager_psd) ViewGroup llManagerPsd;
    @BindView(R2.id.guide_btn_next) TextView btnNext;
    @BindView(R2.id.ll_dual_2in1) LinearLayout llDual2in1;
    @BindView(R2.id.switch_dual_2in1) SwitchButton switchDual2in1;
    @BindView(R2.id.ll_5g_wifi_name) LinearLayout ll5GwifiName;
    @BindView(R2.id.ed_5g_wifi_name) EditText ed5GwifiName;
    /**
     * Bean last received through showWifiSetInfo. It is null until that call, and collectWifiInfo
     * edits its fields in place.
     */
    private GuideWifiInfoBean wifiInfo;
    /**
     * Host context cast to the guide contract and set in initView, so a non-null value also means
     * the views are bound.
     */
    private V4GuideContract.View guideView;

    public static V4GuideDhcpWifiSetFragment newInstance() {
        V4GuideDhcpWifiSetFragment fragment = new V4GuideDhcpWifiSetFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_wifi_set_fra_v4, container, false);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the host does not implement V4GuideContract.View.
        guideView = (V4GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_DHCP_V4);
        mPresenter.updateSkipButtonStatus(GuideStepEnum.STEP_DHCP_V4);
        ivEyeManagerPsd.setSelected(false);
        ivEyeWifiPsd.setSelected(false);
        edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Kept disabled until bindWifiInfo has a bean to show, so Next cannot be pressed before
        // data arrives.
        btnNext.setEnabled(false);
        // Checked means the admin password follows the Wi-Fi password, so the separate admin
        // password row is hidden.
        switchPsdSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llManagerPsd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // When the dual-band merge is on, one name covers both bands: the 5G name row is hidden
        // and the hint changes from the 2.4G wording to the combined one.
        switchDual2in1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll5GwifiName.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                edWifiName.setHint(getString(isChecked ? R.string.enter_wifi_name_support_cn : R.string
                        .enter_wifi24_name_support_cn));
            }
        });
        edWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the 5G name derived from the main name, so typing "Home" sets it to "Home_5G".
            // This also fires when bindWifiInfo sets the name, and any 5G name typed earlier is
            // overwritten.
            @Override
            public void afterTextChanged(Editable s) {
                ed5GwifiName.setText(s + "_5G");
            }
        });
        // Covers the case where the bean was delivered before the views existed; showWifiSetInfo
        // handles the opposite order.
        bindWifiInfo();
        return view;
    }

    /**
     * Requires getActivity() to implement V4GuideContract.View, whose guide subcomponent performs
     * this fragment's injection.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V4GuideContract.View) getActivity())
                .getGuideComponent()
                .getV4GuideSubComponent().injectV4GuideDhcpWifiSetFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks the presenter to load the current Wi-Fi settings; showWifiSetInfo is the method
        // here that accepts such a bean.
        mPresenter.loadWifiSetInfo();
    }

    /**
     * Stores the bean, and binds it only when guideView is set, which happens in initView. A bean
     * that arrives earlier is bound by initView's own bindWifiInfo call.
     */
    public void showWifiSetInfo(GuideWifiInfoBean wifiInfo) {
        this.wifiInfo = wifiInfo;
        if (guideView != null) {
            bindWifiInfo();
        }
    }

    /**
     * Does nothing while wifiInfo is null. A flag value of 2 maps to checked and any other value
     * to unchecked, so adminPswSyncFlag 1 leaves the box unchecked and shows the separate admin
     * field.
     */
    private void bindWifiInfo() {
        if (wifiInfo != null) {
            btnNext.setEnabled(true);
            switchPsdSame.setChecked(wifiInfo.adminPswSyncFlag == 2);
            // Set explicitly because setChecked fires the listener only when the state changes. If
            // the box already matches the flag, the row would otherwise keep its old visibility.
            llManagerPsd.setVisibility(wifiInfo.adminPswSyncFlag == 2 ? View.GONE : View.VISIBLE);
            edWifiName.setText(wifiInfo.wifiName);
            edWifiPsd.setText(wifiInfo.wifiPassword);
            edManagerPsd.setText(wifiInfo.adminPassword);
            // Without dual-band support, the merge row and the 5G name row are hidden and the
            // single name gets the combined hint. dualBandFlag is not read in that case.
            if (wifiInfo.isSupportSetDualBand) {
                llDual2in1.setVisibility(View.VISIBLE);
                switchDual2in1.setChecked(wifiInfo.dualBandFlag == 2);
            } else {
                llDual2in1.setVisibility(View.GONE);
                ll5GwifiName.setVisibility(View.GONE);
                edWifiName.setHint(getString(R.string.enter_wifi_name_support_cn));
            }

        }
    }

    /**
     * Writes the form back into wifiInfo, then submits that same bean.
     */
    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        collectWifiInfo();
        mPresenter.submitWifiSettings(wifiInfo);
    }

    /**
     * Mirrors bindWifiInfo: a checked box becomes 2 and an unchecked one becomes 1. With the sync
     * box checked, the admin password is taken from the Wi-Fi password field, whatever the hidden
     * admin field holds. dualBandFlag is written only when the router supports setting it.
     */
    private void collectWifiInfo() {
        if (wifiInfo != null) {
            wifiInfo.adminPswSyncFlag = switchPsdSame.isChecked() ? 2 : 1;
            wifiInfo.wifiPassword = edWifiPsd.getText().toString();
            wifiInfo.wifiName = edWifiName.getText().toString();
            if (switchPsdSame.isChecked()) {
                wifiInfo.adminPassword = edWifiPsd.getText().toString();
            } else {
                wifiInfo.adminPassword = edManagerPsd.getText().toString();
            }
            if (wifiInfo.isSupportSetDualBand) {
                wifiInfo.dualBandFlag = switchDual2in1.isChecked() ? 2 : 1;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Drops the presenter reference before the base class teardown runs.
        mPresenter = null;
        super.onDestroy();
    }

    /**
     * Toggles the eye's selected state: selected shows the admin password as plain text, and
     * unselected masks it. The caret position is read before the transformation change and
     * restored afterwards, so the cursor stays where it was.
     */
    @OnClick(R2.id.eye_manager_psd)
    void onManagerEyeClick(View eye) {
        eye.setSelected(!eye.isSelected());
        int cursor = edManagerPsd.getSelectionStart();
        if (eye.isSelected()) {
            edManagerPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edManagerPsd.setSelection(cursor);
    }

    /**
     * Same toggle as onManagerEyeClick, applied to the Wi-Fi password field.
     */
    @OnClick(R2.id.eye_wifi_psd)
    void onWifiEyesClick(View eye) {
        eye.setSelected(!eye.isSelected());
        int cursor = edWifiPsd.getSelectionStart();
        if (eye.isSelected()) {
            edWifiPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edWifiPsd.setSelection(cursor);

    }

    /**
     * Shows a dialog with an image comparing the 2.4G and 5G bands; its button only dismisses the
     * dialog.
     */
    @OnClick(R2.id.tv_diff_24_50)
    void showDifferentIn24And50(View view) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent because the Dialog supplies the container; the window's layout
        // is set separately below.
        View dialogView = inflater.inflate(R.layout.router_layout_dif_24_50_dlg, null);
        ImageView image = dialogView.findViewById(R.id.image);
        image.setImageResource(R.drawable.router_pic_dif_in_24_50);
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
        dialogView.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        // Sizes the dialog window to its content in both directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
