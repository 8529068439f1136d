/*
 * Shows the DHCP step of the setup guide. Opening the view tells the host activity and the
 * presenter that this step is active. The next button logs an analytics event and submits DHCP
 * through the presenter, and the sketch-map link asks the presenter to load the sketch map for
 * STEP_DHCP. The host activity must implement GuideContract.View for both injection and step
 * callbacks.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import timber.log.Timber;

/**
 * ================================================
 * DHCP上网方式引导页fragment
 *
 *
 * ================================================
 */

public class GuideDhcpFragment extends BaseFragment<GuidePresenterProxy> {

    @BindView(R2.id.item_tv)
    TextView tvDhcp;

    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;

    @BindView(R2.id.guide_btn_next)
    TextView btnNext;

    private GuideContract.View contractView;

    public static GuideDhcpFragment newInstance() {
        GuideDhcpFragment fragment = new GuideDhcpFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((GuideContract.View) mContext).getGuideComponent()
                .guideSubComponent()
                .inject(this);
        Timber
                .tag("guide");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_dhcp_fra, container, false);
        ButterKnife.bind(this, view);
        // Fails with ClassCastException if the host does not implement GuideContract.View.
        contractView = (GuideContract.View) mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_DHCP);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_DHCP);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        // Uses the same event id as the bridge step's next button.
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_connect_success");
        mPresenter.submitDhcp();
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_sketch_map");
        mPresenter.loadSketchMap(GuideStepEnum.STEP_DHCP);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy(), so the base class finds no presenter in its teardown;
        // the presenter comes from the activity's guide component.
        mPresenter = null;
        super.onDestroy();
    }

}
