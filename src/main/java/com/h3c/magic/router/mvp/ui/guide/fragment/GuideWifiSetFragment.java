/*
 * Drives the Wi-Fi step of the setup guide. The user edits the network name, the Wi-Fi password
 * and the admin password, and chooses whether the admin password follows the Wi-Fi password. Where
 * the router supports it, the user also chooses whether both bands share one name. A bean passed
 * to showWifiSetInfo is stored in wifiBean, and fillViews copies it into the views and enables the
 * next button. goNext logs analytics events, writes the user's choices back into the same bean and
 * submits it, with 2 meaning on and 1 meaning off for both flags.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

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
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.model.entity.GuideWifiInfoBean;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class GuideWifiSetFragment extends BaseFragment<GuidePresenterProxy>
{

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
	@BindView(R2.id.ll_5g_wifi_name)
	LinearLayout ll5GwifiName;
	@BindView(R2.id.switch_dual_2in1)
	SwitchButton switchDual2in1;
	@BindView(R2.id.ed_5g_wifi_name)
	EditText ed5GwifiName;

	/**
	 * Null until showWifiSetInfo runs. collectData edits this instance in place, so submitWifiInfo
	 * receives the same object that was passed in.
	 */
	private GuideWifiInfoBean wifiBean;
	private GuideContract.View contractView;

	public static GuideWifiSetFragment newInstance()
	{
		GuideWifiSetFragment fragment = new GuideWifiSetFragment();
		return fragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent)
	{
		((GuideContract.View) getActivity()).getGuideComponent().guideSubComponent().inject(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		// Asks the presenter to load the current settings. showWifiSetInfo is the entry point
		// through which a bean is stored and shown.
		mPresenter.loadWifiInfo();
	}

	@Override
	public void onDestroy()
	{
		mPresenter = null;
		super.onDestroy();
	}

	/**
	 * Reachable only after fillViews has enabled the button, and it does so only when wifiBean is
	 * set, so wifiBean is non-null here.
	 */
	@OnClick(R2.id.guide_btn_next)
	void goNext()
	{
		// One map is reused for both events and cleared between them, so each event carries a
		// single mode entry. The value is the "on" label when the flag is 2 and the "off" label
		// otherwise.
		HashMap<String, String> map = new HashMap<>();
		map.put("mode", wifiBean.dualBandFlag == 2 ? "打开" : "关闭");
		MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_dualband_switch", map);
		map.clear();
		map.put("mode", wifiBean.adminPswSyncFlag == 2 ? "打开" : "关闭");
		MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_same_password", map);
		MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_complete");


		collectData();
		mPresenter.submitWifiInfo(wifiBean);
	}

	/**
	 * Leaves everything unchanged when no bean has been passed in.
	 */
	private void collectData()
	{
		if (wifiBean == null)
		{
			return;
		}
		wifiBean.adminPswSyncFlag = switchPsdSame.isChecked() ? 2 : 1;  //2同步 1不同步
		wifiBean.wifiPassword = edWifiPsd.getText().toString();
		wifiBean.wifiName = edWifiName.getText().toString();
		// When the passwords are synced, the admin password copies the Wi-Fi password and the
		// hidden admin field is ignored.
		if(switchPsdSame.isChecked()){
			wifiBean.adminPassword = edWifiPsd.getText().toString();
		}else {
			wifiBean.adminPassword = edManagerPsd.getText().toString();
		}
		// When the router cannot set dual-band, the flag keeps its loaded value.
		if (wifiBean.isSupportSetDualBand)
		{
			wifiBean.dualBandFlag = switchDual2in1.isChecked() ? 2 : 1;   //2合一 1不合一
		}
	}

	@OnClick(R2.id.eye_manager_psd)
	void onManagerEyeClick(View view)
	{
		// The eye's selected state is the visibility flag: selected shows plain text and
		// unselected masks it.
		view.setSelected(!view.isSelected());
		int index = edManagerPsd.getSelectionStart(); //获取光标所在位置
		if (view.isSelected())
		{
			edManagerPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		else
		{
			edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Changing the transformation method can move the caret, so it is put back where it was.
		edManagerPsd.setSelection(index);
	}

	@OnClick(R2.id.eye_wifi_psd)
	void onWifiEyesClick(View view)
	{
		view.setSelected(!view.isSelected());
		int index = edWifiPsd.getSelectionStart(); //获取光标所在位置
		if (view.isSelected())
		{
			edWifiPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		else
		{
			edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Restores the caret in the same way as the admin field.
		edWifiPsd.setSelection(index);
	}


	@OnClick(R2.id.tv_diff_24_50)
	void showDifferentIn24And50(View v)
	{
		// Each tap builds a new dialog, and its know button only dismisses it.
		View diffView = LayoutInflater.from(mContext).inflate(R.layout.router_layout_dif_24_50_dlg, null);
		ImageView imageView = diffView.findViewById(R.id.image);
		imageView.setImageResource(R.drawable.router_pic_dif_in_24_50);
		final Dialog dialog = new Dialog(mContext, R.style.custom_dialog);
		diffView.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.setContentView(diffView);
		// The view was inflated with a null root, so the size is set here.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	public void showWifiSetInfo(GuideWifiInfoBean bean)
	{
		// A bean that arrives before initView is only stored, and it is shown when initView calls
		// fillViews.
		wifiBean = bean;
		if (contractView != null)
		{
			fillViews();
		}
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
						 @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.router_guide_wifi_set_fra, container, false);
		ButterKnife.bind(this, view);
		contractView = (GuideContract.View) mContext;
		contractView.onStepOpened(GuideStepEnum.STEP_SET_WIFI);
		mPresenter.updateSkipButton(GuideStepEnum.STEP_SET_WIFI);
		// Both password fields start masked with their eyes unselected, which matches the rule the
		// eye handlers follow.
		ivEyeManagerPsd.setSelected(false);
		ivEyeWifiPsd.setSelected(false);
		edWifiPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		edManagerPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
		// Stays disabled until fillViews has a bean, which keeps goNext from running without one.
		btnNext.setEnabled(false);
		// Hiding the admin-password row while synced matches collectData, which then takes the
		// admin password from the Wi-Fi field.
		switchPsdSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				llManagerPsd.setVisibility(isChecked ? View.GONE : View.VISIBLE);
			}
		});
		// Registered before fillViews, so a state change made there also updates the 5G row and
		// the name hint.
		switchDual2in1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				//合一时5G输入框隐藏
				ll5GwifiName.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				edWifiName.setHint(isChecked ? getString(R.string.enter_wifi_name_support_cn): getString(R.string.enter_wifi24_name_support_cn));
			}
		});
		// Copies the 2.4 GHz name into the 5G field with a suffix: typing Home leaves Home_5G
		// there. The setText call in fillViews also triggers this, so the 5G field is derived from
		// the loaded name.
		edWifiName.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				//动态跟新5G wifi名称
				ed5GwifiName.setText(s+"_5G");
			}
		});
		fillViews();
		return view;
	}


	/**
	 * Does nothing without a bean, which leaves the next button disabled.
	 */
	private void fillViews()
	{
		if (wifiBean != null)
		{
			btnNext.setEnabled(true);
			// A sync flag of 2 checks the box and hides the admin row, and any other value shows
			// the row.
			switchPsdSame.setChecked(wifiBean.adminPswSyncFlag == 2);
			llManagerPsd.setVisibility(wifiBean.adminPswSyncFlag == 2 ? View.GONE : View.VISIBLE);
			edWifiName.setText(wifiBean.wifiName);
			edWifiPsd.setText(wifiBean.wifiPassword);
			edManagerPsd.setText(wifiBean.adminPassword);
			if (wifiBean.isSupportSetDualBand)
			{
				llDual2in1.setVisibility(View.VISIBLE);
				switchDual2in1.setChecked(wifiBean.dualBandFlag == 2);
			}
			else
			{
				// When dual-band is unsupported, both the toggle row and the 5G name row are
				// hidden and the hint switches to the single-name text.
				llDual2in1.setVisibility(View.GONE);
				ll5GwifiName.setVisibility(View.GONE);
				edWifiName.setHint(getString(R.string.enter_wifi_name_support_cn));
			}
		}
	}
}
