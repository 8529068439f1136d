/*
 * Runs the Wi-Fi step of the setup guide. initData asks the presenter for the current Wi-Fi
 * settings, showWifiSetInfo stores them, and the views are filled once both the bean and the bound
 * views exist. The user edits the 2.4 GHz name, the Wi-Fi password and an admin password that can
 * follow the Wi-Fi password. The 5G name is kept equal to the 2.4 GHz name plus "_5G", and a
 * dual-band switch can merge both bands under one name. Next copies the edits back into the same
 * bean and hands it to the presenter to save.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

public class V3GuideWifiSetFragment extends BaseFragment<V3GuidePresenterImpl> {
    /**
     * Takes no arguments; the Wi-Fi settings are loaded through the presenter after creation.
     */
    public static V3GuideWifiSetFragment newInstance() {
        V3GuideWifiSetFragment fragment = new V3GuideWifiSetFragment();
        return fragment;
    }

    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    @BindView(R2.id.switch_psd_same)
    CheckBox switchPsdSame;//管理与wifi密码是否一致
    @BindView(R2.id.ll_manager_psd)
    ViewGroup llManagerPsd;//控制管理密码的显示与隐藏
    @BindView(R2.id.ed_wifi24_name)
    EditText edWifiName;//wifi名称
    @BindView(3684)
    EditText ed5GwifiName;//wifi名称
    @BindView(R2.id.ed_wifi_psd)
    EditText edWifiPsd;//路由器wifi密码
    @BindView(R2.id.ed_manager_psd)
    EditText edManagerPsd;//管理密码
    @BindView(R2.id.iv_eye_wifi_psd)
    ImageView ivEyeWifiPsd;
    @BindView(R2.id.iv_eye_manager_psd)
    ImageView ivEyeManagerPsd;
    @BindView(R2.id.switch_double)
    SwitchButton switchDual2in1;//2.4、5G二合一
    @BindView(R2.id.ll_dual2in1)
    LinearLayout llDual2in1;//控制2.4、5G二合一开关显示
    @BindView(R2.id.ll_5g_wifi_name)
    LinearLayout ll5GwifiName;//控制5GWiFi名称显示隐藏
    /**
     * Bean from the presenter; it stays null until showWifiSetInfo, and collectWifiInfo writes the
     * edits back into this same object.
     */
    private GuideWifiInfoBean wifiInfo;
    /**
     * Set in initView; a non-null value tells showWifiSetInfo that the views are bound.
     */
    private V3GuideContract.View guideView;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideContract.View) getActivity()).getGuideComponent().getV3GuideSubComponent().injectV3GuideWifiSetFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_wifi_set_fra, parent, false);
        ButterKnife.bind(this, view);
        guideView = (V3GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_SET_WIFI);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_SET_WIFI);
        //初始化控件
        ivEyeManagerPsd.setSelected(false);
        ivEyeWifiPsd.setSelected(false);
        edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Stays disabled until bindWifiInfoToViews has a bean, so Next cannot run before settings
        // are loaded.
        btnNext.setEnabled(false);
        // Checked means the admin password equals the Wi-Fi password, so its separate field is
        // hidden.
        switchPsdSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llManagerPsd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // When both bands are merged only one name is used, so the 5G name row is hidden and the
        // hint asks for a single name.
        switchDual2in1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ll5GwifiName.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                edWifiName.setHint(isChecked ? getString(R.string.enter_wifi_name_support_cn) : getString(R.string.enter_wifi24_name_support_cn));
            }
        });
        //wifi信息
        edWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change to the 2.4 GHz name is copied into the 5G name with a suffix, for
                // example "Home" gives "Home_5G"; this also runs when bindWifiInfoToViews sets the
                // name.
                ed5GwifiName.setText(editable + "_5G");
            }
        });
        // Covers a bean that arrived before the view existed.
        bindWifiInfoToViews();
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading is requested after the view is built, and the result comes back through
        // showWifiSetInfo.
        mPresenter.loadWifiSetInfo();
    }

    @Override
    public void onDestroy() {
        // The presenter reference is dropped before the base class's teardown.
        this.mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.iv_eye_manager_psd)
    void onManagerEyeClick(View view) {
        view.setSelected(!view.isSelected());
        // The cursor position is read before the transformation changes and restored afterwards,
        // so it stays put when the text switches between masked and shown.
        int selection = edManagerPsd.getSelectionStart();
        if (view.isSelected()) {
            edManagerPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edManagerPsd.setSelection(selection);
    }

    @OnClick(R2.id.iv_eye_wifi_psd)
    void onWifiEyesClick(View view) {
        view.setSelected(!view.isSelected());
        // Same toggle as the admin password eye, applied to the Wi-Fi password field.
        int selection = edWifiPsd.getSelectionStart();
        if (view.isSelected()) {
            edWifiPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edWifiPsd.setSelection(selection);
    }

    @OnClick(4822)
    void showDifferentIn24And50(View view) {
        // Builds a dialog holding one picture and a button that dismisses it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.router_layout_dif_24_50_dlg, null);
        ImageView imageView = contentView.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.router_pic_dif_in_24_50);
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
        contentView.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //加载自定义的布局文件
        dialog.setContentView(contentView);
        // The window size is set after setContentView so the dialog wraps its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        // Next is enabled only after a bean is bound, so the edits are normally written into the
        // loaded wifiInfo before saving.
        collectWifiInfo();
        mPresenter.saveWifiSettings(wifiInfo);
    }


    private void collectWifiInfo() {
        if (wifiInfo != null) {
            // Flag 2 means the admin password follows the Wi-Fi password and 1 means it is set
            // separately; in the synced case the Wi-Fi password is also stored as the admin
            // password.
            wifiInfo.adminPswSyncFlag = switchPsdSame.isChecked() ? 2 : 1;
            wifiInfo.wifiPassword = edWifiPsd.getText().toString();
            wifiInfo.wifiName = edWifiName.getText().toString();
            if (switchPsdSame.isChecked()) {
                wifiInfo.adminPassword = edWifiPsd.getText().toString();
            } else {
                wifiInfo.adminPassword = edManagerPsd.getText().toString();
            }
            // dualBandFlag is written only when the router supports the setting, with 2 for merged
            // bands and 1 for separate ones; otherwise it keeps the loaded value.
            if (wifiInfo.isSupportSetDualBand) {
                wifiInfo.dualBandFlag = switchDual2in1.isChecked() ? 2 : 1;
            }
        }

    }

    /**
     * Called with the loaded settings; before initView, only the bean is stored and initView binds
     * it.
     */
    public void showWifiSetInfo(GuideWifiInfoBean bean) {
        this.wifiInfo = bean;
        if (guideView != null) {
            bindWifiInfoToViews();
        }
    }

    private void bindWifiInfoToViews() {
        if (wifiInfo != null) {
            btnNext.setEnabled(true);
            //管理和wifi密码是否一致
            switchPsdSame.setChecked(wifiInfo.adminPswSyncFlag == 2);
            // Visibility is also set directly, because setChecked fires the switch listener only
            // when the state actually changes.
            llManagerPsd.setVisibility(wifiInfo.adminPswSyncFlag == 2 ? View.GONE : View.VISIBLE);
            //名称
            edWifiName.setText(wifiInfo.wifiName);
            edWifiPsd.setText(wifiInfo.wifiPassword);
            edManagerPsd.setText(wifiInfo.adminPassword);
            //如果支持二合一
            if (wifiInfo.isSupportSetDualBand) {
                llDual2in1.setVisibility(View.VISIBLE);
                // A value of 2 means merged; the switch listener then hides or shows the 5G name
                // row.
                switchDual2in1.setChecked(wifiInfo.dualBandFlag == 2);
            } else {
                //如果不支持二合一 只显示一个wifi名称 隐藏2/5G二合一
                llDual2in1.setVisibility(View.GONE);
                // Without dual-band support only the single name row is shown, and the hidden 5G
                // field still receives whatever the text watcher writes.
                ll5GwifiName.setVisibility(View.GONE);
                edWifiName.setHint(getString(R.string.enter_wifi_name_support_cn));
            }
        }
    }


}
