/*
 * Shows the bridge step of the v4 setup guide: a button that starts a wired bridge through the
 * shared guide presenter, a looping dot animation on that button while the attempt runs, and a
 * status line for the outcome. The host activity must implement V4GuideContract.View. It supplies
 * the injection component and receives the step, loading and skip-button calls. The presenter
 * reports progress through showBridgeStatus, which stores the status code and, once the view
 * exists, lets updateBridgeState redraw the button, the status line and the back and skip buttons.
 * Status 3 shows success and jumps to the Wi-Fi settings step; codes 1 and 4 reset the button for
 * a retry.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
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
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

/**
 * 无线中继模式
 */
public class V4GuideBridgeFragment extends BaseFragment<V4GuidePresenterImpl> {
    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    @BindView(R2.id.item_state_tv)
    TextView tvState;

    /**
     * Host activity, cast in initView and null before that; showBridgeStatus checks it before
     * touching any widget.
     */
    private V4GuideContract.View contractView;

    //在P层控制状态，取值见 showBridgeStatus
    private int bridgeStatus = 0;

    public static V4GuideBridgeFragment newInstance() {
        V4GuideBridgeFragment fragment = new V4GuideBridgeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The host activity must implement V4GuideContract.View or this cast throws
        // ClassCastException; injection sets the mPresenter that initView then uses.
        V4GuideContract.View guideView = (V4GuideContract.View) getActivity();
        guideView.getGuideComponent().getV4GuideSubComponent().injectV4GuideBridgeFragment(this);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_bridge_fra_v4, container, false);
        ButterKnife.bind(this, view);
        contractView = (V4GuideContract.View) mContext;
        // Tells the host this step is open before the presenter updates the skip button for it.
        contractView.onStepOpened(GuideStepEnum.STEP_BRIDGE);
        mPresenter.updateSkipButtonStatus(GuideStepEnum.STEP_BRIDGE);
        btnNext.setText(getString(R.string.one_btn_bridge));
        // Built only once per instance, so re-creating the view adds no second update listener;
        // the listener reads btnNext on each frame, so it follows the newly bound button.
        if (animator == null) {
            // Ints 0 to 3 over 3 seconds, restarted forever, which gives roughly one step per
            // second.
            animator = ValueAnimator.ofInt(0, 3).setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    // 按钮文字后循环显示 . .. ...
                    i=i%3;
                    String dot = i==0 ?"." : i==1?"..":"...";
                    String tail = getContext().getString(R.string.bridge_ing_about_30s) + dot;
                    btnNext.setText(tail);
                }
            });
        }
        // Applies any status the presenter set before the view existed, while the default 0
        // changes nothing; passing true keeps the failure message of codes 1 and 4 from showing
        // here.
        updateBridgeState(true);

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.showSketchMap(GuideStepEnum.STEP_BRIDGE);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        // The analytics event is sent on every tap, whether the tap starts bridging or moves on.
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v4_connect_success");
        // Status 3 means bridging succeeded, so the tap only moves to the Wi-Fi step. Any other
        // status starts a new wired bridge attempt, locks the next and back buttons, and starts
        // the dot animation until updateBridgeState cancels it.
        if (bridgeStatus==3) {
            contractView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        } else {
            mPresenter.applyWiredBridge();
            btnNext.setEnabled(false);
            mPresenter.setBackBtnStatus(false);
            animator.start();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the presenter reference, stops the looping animation so it no longer writes to the
        // button, and resets the status to the no-update value 0.
        mPresenter = null;

        animator.cancel();
        bridgeStatus =0;

        super.onDestroy();
    }

    public void showStatusMessage(String message) {
    }

    /**
     * Locks the UI while a bridge attempt runs by disabling the next, back and skip buttons;
     * status 2 also comes here.
     */
    public void showBridgeStarted() {
        btnNext.setEnabled(false);
        mPresenter.setBackBtnStatus(false);
        contractView.changeSkipBtnStatus(false);
    }

    /**
     * Created in initView and never replaced for the life of this instance; goNext starts it, and
     * codes 1, 3 and 4 cancel it.
     */
    ValueAnimator animator;


    /**
     * 更新无线中继状态
     *
     * @param IS_bridgeStatued 0，不更新界面，1，中继失败，2、点击开始中继，3，中继成功，4，无线上网失败
     */
    public void showBridgeStatus(boolean connectable, int IS_bridgeStatued) {
        // The status is stored even when the view is gone, so that a later initView can apply it.
        this.bridgeStatus = IS_bridgeStatued;

        if (contractView == null || getView() == null) {
            return;
        }
        updateBridgeState(connectable);
    }

    /**
     * 0 does nothing; 1 and 4 show failure with a retry button; 2 locks the buttons; 3 shows
     * success and moves on; other values change nothing. connectable matters only for 1 and 4,
     * where true suppresses the failure message, and for 3, where it goes to the presenter.
     */
    private void updateBridgeState(boolean connectable) {
        switch (this.bridgeStatus) {
            case 0:
                break;
            case 1:
            case 4:
                if (!connectable) {
                    contractView.showMessage(getString(R.string.bridge_failed_tips));
                }
                btnNext.setEnabled(true);
                btnNext.setText(getString(R.string.re_bridge));
                // Back and skip are turned back on so the user can leave after a failure.
                mPresenter.setBackBtnStatus(true);
                contractView.hideLoading();
                contractView.changeSkipBtnStatus(true);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(getString(R.string.bridge_failed));
                tvState.setTextColor(getResources().getColor(R.color.warning_red));

                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);

                animator.cancel();
                break;
            case 2:
                btnNext.setEnabled(false);
                showBridgeStarted();
                break;
            case 3:
                btnNext.setEnabled(true);
                btnNext.setText(getString(R.string.next_step));
                // The back button stays locked and skip is set false, unlike the failure path,
                // which sets both true.
                mPresenter.setBackBtnStatus(false);
                contractView.hideLoading();
                contractView.changeSkipBtnStatus(false);
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(getString(R.string.bridge_success));
                tvState.setTextColor(getResources().getColor(R.color.theme_color));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
                animator.cancel();

                // The presenter gets the connectable flag before the switch to the Wi-Fi step, so
                // success moves on without a second tap.
                mPresenter.onWifiInfoResult(connectable);
                contractView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                break;

        }

    }


}
