/*
 * Drives the bridge step of the setup guide: the next button submits the bridge request through
 * the presenter. Status reports arrive through showBridgeStatus, which stores the code as the
 * current step and lets updateNextButton pick the button state. A connected status disables the
 * button and schedules one more status query two seconds later through showBridgeStarted. The host
 * activity must implement GuideContract.View, because both injection and the step callbacks cast
 * to it.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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

/**
 * ================================================
 * 桥接设置引导页fragment
 *
 *
 * ================================================
 */

public class GuideBridgeFragment extends BaseFragment<GuidePresenterProxy> {

    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;

    @BindView(R2.id.guide_btn_next)
    TextView btnNext;

    @BindView(R2.id.item_tv)
    TextView tvTitle;

    private GuideContract.View contractView;
    private String title;
    /**
     * Held in a field so that onDestroyView can cancel exactly the instance that updateNextButton
     * posted.
     */
    private final Runnable bridgeStartedTask = this::showBridgeStarted;

    /**
     * Starts at STEP_DETECT and is overwritten by every code passed to showBridgeStatus. Codes 1
     * to 4 select a button state in updateNextButton, and any other value leaves the button
     * untouched.
     */
    private int step = STEP_DETECT;
    private static final int STEP_DETECT = 1;
    private static final int STEP_CONNECTED = 2;
    private static final int STEP_AP_MODE = 3;
    private static final int STEP_FAILED = 4;


    public static GuideBridgeFragment newInstance() {
        GuideBridgeFragment fragment = new GuideBridgeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((GuideContract.View) getActivity()).getGuideComponent()
                .guideSubComponent()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_bridge_fra, container, false);
        ButterKnife.bind(this, view);
        contractView = (GuideContract.View) mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_BRIDGE);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_BRIDGE);
        // A title given before the view existed was only stored by setTitle, so it is applied
        // here.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // On a fresh fragment step is STEP_DETECT, so this only enables the button with the
        // next-step label and shows no failure message. After a recreated view it replays whatever
        // step was last stored.
        updateNextButton(true);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_connect_success");
        mPresenter.submitBridge();
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_sketch_map");
        mPresenter.loadSketchMap(GuideStepEnum.STEP_BRIDGE);
    }

    /**
     * 设置引导页标题
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
        // The field is null before initView and after unbinding; the stored title is then picked
        // up by the next initView.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending two-second query. Without this the task could run after unbinding and
        // touch a null btnNext.
        if (btnNext != null) {
            btnNext.removeCallbacks(bridgeStartedTask);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy(), so the base class finds no presenter during its own
        // teardown.
        mPresenter = null;
        super.onDestroy();
    }

    /**
     * 显示当前正在连接
     */
    public void showBridgeStarted() {
        btnNext.setText(getString(R.string.connecting));
        btnNext.setEnabled(false);
        mPresenter.queryBridgeStatus(false);
    }

    /**
     * 显示连接状态
     * @param success 是否成功
     * @param errorCode 桥接状态
     */
    public void showBridgeStatus(boolean success, int errorCode) {
        // The code is stored even when there is no view, so a later initView applies it. For
        // example, 2 becomes STEP_CONNECTED.
        step = errorCode;
        if (contractView == null || getView() == null) {
            return;
        }
        updateNextButton(success);
    }

    private void updateNextButton(boolean success) {
        switch (step) {
            case STEP_DETECT:
            case STEP_FAILED: {
                // A success flag of true, as initView passes, re-enables the button without the
                // failure message.
                if (!success) {
                    contractView.showMessage(getString(R.string.bridge_failed_tips));
                }
                btnNext.setEnabled(true);
                btnNext.setText(getString(R.string.next_step));
            } break;
            case STEP_CONNECTED: {
                btnNext.setText(getString(R.string.connecting));
                btnNext.setEnabled(false);
                // Example: status 2 disables the button, and 2000 ms later showBridgeStarted asks
                // the presenter for the status again.
                btnNext.postDelayed(bridgeStartedTask, 2000);
            } break;
            case STEP_AP_MODE: {
                btnNext.setEnabled(true);
                btnNext.setText(getString(R.string.next_step));
                // Status 3 leaves this screen by asking the presenter for the next guide step.
                mPresenter.nextStep();
            } break;
            default:
                break;
        }



    }
}
