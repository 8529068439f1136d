/*
 * Collects a static IP, subnet mask, gateway and two DNS servers on one step of the setup guide
 * and hands them to the presenter. Injection comes from the hosting activity's guide component, so
 * that activity must implement GuideContract.View. The presenter can pass data in through
 * setGuideStaticBean before or after the view exists. The bean is kept, and fillViews copies it
 * into the fields once they are bound. goNext reads the fields back into the same bean and submits
 * it.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

public class GuideStaticFragment extends BaseFragment<GuidePresenterProxy>
{

	@BindView(R2.id.ed_static_ip)
	EditText edStaticIp;
	@BindView(R2.id.ed_static_mask)
	EditText edStaticMask;
	@BindView(R2.id.ed_static_gateway)
	EditText edStaticGateway;
	@BindView(R2.id.ed_static_dns1)
	EditText edStaticDns1;
	@BindView(R2.id.ed_static_dns2)
	EditText edStaticDns2;
	@BindView(R2.id.guide_btn_next)
	TextView btnNext;

	/**
	 * Shared by the fill and collect paths. It stays null until a bean is passed in or the user
	 * first taps next.
	 */
	@Nullable
	private GuideStaticBean staticBean;
	/**
	 * Set in initView from the host context. A non-null value tells setGuideStaticBean that the
	 * view has been built and can be filled at once.
	 */
	private GuideContract.View contractView;

	public static GuideStaticFragment newInstance()
	{
		GuideStaticFragment fragment = new GuideStaticFragment();
		return fragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent)
	{
		((GuideContract.View) getActivity()).getGuideComponent().guideSubComponent().inject(this);
	}

	/**
	 * Overwrites all five bean fields with the current text, creating an empty bean first if
	 * needed, so submitStaticIp never receives null. Blank fields are sent as empty strings.
	 */
	private void collectData()
	{
		if (staticBean == null)
		{
			staticBean = new GuideStaticBean();
		}
		staticBean.ipAddress = edStaticIp.getText().toString();
		staticBean.subnetMask = edStaticMask.getText().toString();
		staticBean.gateway = edStaticGateway.getText().toString();
		staticBean.primaryDns = edStaticDns1.getText().toString();
		staticBean.secondaryDns = edStaticDns2.getText().toString();
	}

	@OnClick(R2.id.guide_btn_next)
	void goNext()
	{
		MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_connect_success");
		collectData();
		mPresenter.submitStaticIp(staticBean);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{

	}

	@Override
	public void onDestroy()
	{
		mPresenter = null;
		super.onDestroy();
	}

	@OnClick(R2.id.guide_sketch_map)
	void showSketchMap(View view)
	{
		MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_sketch_map");
		mPresenter.loadSketchMap(GuideStepEnum.STEP_STATIC_IP);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
						 @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.router_guide_static_fra, container, false);
		ButterKnife.bind(this, view);
		// mContext is cast to the host contract, so a host that does not implement
		// GuideContract.View causes a ClassCastException here.
		contractView = (GuideContract.View) mContext;
		contractView.onStepOpened(GuideStepEnum.STEP_STATIC_IP);
		mPresenter.updateSkipButton(GuideStepEnum.STEP_STATIC_IP);
		// Shows a bean that arrived before the view existed, since setGuideStaticBean only stored
		// it while contractView was still null.
		fillViews();
		return view;
	}

	private void fillViews()
	{
		// Fills only when there is a bean and the views are bound. Otherwise the fields keep their
		// current text.
		if (staticBean != null && edStaticIp != null)
		{
			edStaticIp.setText(staticBean.ipAddress);
			edStaticMask.setText(staticBean.subnetMask);
			edStaticGateway.setText(staticBean.gateway);
			edStaticDns1.setText(staticBean.primaryDns);
			edStaticDns2.setText(staticBean.secondaryDns);
		}
	}

	public void setGuideStaticBean(GuideStaticBean bean)
	{
		staticBean = bean;
		// Before initView has run, the bean is only stored, and initView fills the fields later.
		if (contractView != null)
		{
			fillViews();
		}
	}
}
