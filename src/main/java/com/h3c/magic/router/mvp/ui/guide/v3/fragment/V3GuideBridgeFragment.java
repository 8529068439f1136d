/*
 * Runs the bridge step of the v3 setup guide. The first tap on the next button asks the presenter
 * to start bridging and plays a looping "..." label, and the presenter reports progress through
 * showBridgeStatus and showBridgeStarted. The last reported state is kept in bridgeState, so a
 * report that arrives before the view exists is replayed by initView. updateBridgeState turns that
 * state into the button label, the status line and the back and skip buttons, and stops the
 * animation on failure or success. A tap after success moves the guide to the Wi-Fi step.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

public class V3GuideBridgeFragment extends BaseFragment<V3GuidePresenterImpl> {

    /**
     * Holds the title from setTitleText, because that call can come before tvTitle is bound;
     * initView applies it then.
     */
    private String titleText;
    @BindView(R2.id.item_tv)
    TextView tvTitle;
    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    @BindView(R2.id.item_state_tv)
    TextView tvState;

    //正在桥接的动画
    ValueAnimator bridgeAnimator;
    //当前的桥接状态，0为初始状态，1和4为桥接失败，2为正在桥接，3为桥接成功
    private int bridgeState = 0;

    private V3GuideContract.View guideView;

    public static V3GuideBridgeFragment newInstance() {
       return new V3GuideBridgeFragment();
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideContract.View) getActivity()).getGuideComponent().getV3GuideSubComponent().injectV3GuideBridgeFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_bridge_fra_v3, container, false);
        ButterKnife.bind(this, view);
        guideView = (V3GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_BRIDGE);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_BRIDGE);

        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
        }

        btnNext.setText(getString(R.string.one_btn_bridge));

        // The animator is built once per instance, so recreating the view reuses it rather than
        // adding another update listener.
        if (bridgeAnimator == null) {
            // ofInt(0, 3) over 3000 ms with a linear interpolator gives 0, 1 and 2 for about a
            // second each, and reaches 3 only at the very end of each cycle.
            bridgeAnimator = ValueAnimator.ofInt(0, 3).setDuration(3000);
            bridgeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            bridgeAnimator.setRepeatMode(ValueAnimator.RESTART);
            bridgeAnimator.setInterpolator(new LinearInterpolator());
            bridgeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The modulo folds the closing value 3 back to 0, so the suffix cycles ".",
                    // "..", "..." and restarts; for example, an animated value of 2 gives "...".
                    int i = (int) animation.getAnimatedValue() % 3;
                    String append = "";
                    if (i == 0) {
                        append = ".";
                    } else if (i == 1) {
                        append = "..";
                    } else {
                        append = "...";
                    }
                    String text = getContext().getString(R.string.bridge_ing_about_30s) + append;
                    btnNext.setText(text);
                }
            });
        }

        // Replays any state that showBridgeStatus stored before the view existed. fromQuery is
        // true, so a stored failure shows no failure message, and state 0 changes nothing.
        updateBridgeState(true);
        return view;
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.loadSketchMap(GuideStepEnum.STEP_BRIDGE);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v3_connect_success");
        // After success the tap goes to the Wi-Fi step; in every other state, including failure,
        // it starts a new bridge attempt.
        if (bridgeState == 3) {
            guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        } else {
            //开始桥接
            mPresenter.startBridge();
            // The button stays disabled until updateBridgeState reports failure or success, and
            // only failure re-enables the back button.
            btnNext.setEnabled(false);
            mPresenter.updateBackButton(false);
            bridgeAnimator.start();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (tvTitle != null) {
            tvTitle.setText(titleText);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        // Cancelling the infinite animator stops its listener from writing to the button after the
        // fragment is gone, and resetting bridgeState returns the instance to the initial state.
        bridgeAnimator.cancel();
        bridgeState = 0;
        super.onDestroy();
    }

    /**
     * Called from the state-2 branch and from outside. It locks the next, back and skip buttons,
     * then posts a 2000 ms delayed task on the button that asks the presenter to query the bridge
     * status.
     */
    public void showBridgeStarted() {
        //设置按钮状态，2秒后查询桥接状态
        btnNext.setEnabled(false);
        mPresenter.updateBackButton(false);
        guideView.changeSkipBtnStatus(false);
        btnNext.postDelayed(() -> mPresenter.queryBridgeStatus(false), 2000);
    }

    /**
     * Maps bridgeState onto the screen. fromQuery suppresses the failure message and is passed to
     * setForceUpgrade on success. Every branch except state 0 touches bound views, so the view
     * must exist.
     */
    private void updateBridgeState(boolean fromQuery) {
        if (bridgeState == 0) {
            //初始状态，直接退出
            return;
        } else if (bridgeState == 1 || bridgeState == 4) {
            //桥接失败，显示失败
            if (!fromQuery) guideView.showMessage(getString(R.string.bridge_failed_tips));
            // Unlocking the button lets the next tap reach goNext again, and because the state is
            // not 3, that tap starts a new bridge attempt.
            btnNext.setEnabled(true);
            btnNext.setText(getString(R.string.re_bridge));
            mPresenter.updateBackButton(true);
            guideView.hideLoading();
            guideView.changeSkipBtnStatus(true);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(getString(R.string.bridge_failed));
            tvState.setTextColor(getResources().getColor(R.color.warning_red));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
            bridgeAnimator.cancel();
        } else if (bridgeState == 2) {
            // 正在桥接，设置按钮状态不可点
            btnNext.setEnabled(false);
            showBridgeStarted();
        } else if (bridgeState == 3) {
            // 桥接成功，显示成功
            btnNext.setEnabled(true);
            btnNext.setText(getString(R.string.next_step));
            mPresenter.updateBackButton(false);
            guideView.hideLoading();
            guideView.changeSkipBtnStatus(false);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(getString(R.string.bridge_success));
            tvState.setTextColor(getResources().getColor(R.color.theme_color));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
            // Replacing the listener drops the debounced goNext binding, so later taps go straight
            // to the Wi-Fi step without the analytics event.
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                }
            });
            bridgeAnimator.cancel();
            mPresenter.setForceUpgrade(fromQuery);
        }
    }

    /**
     * @param state 桥接的当前状态
     * @param fromQuery 为false时，桥接失败会提示消息
     * */
    public void showBridgeStatus(boolean fromQuery, int state) {
        // The state is always stored. The screen is updated only when initView has set guideView
        // and getView() is non-null; otherwise initView applies the state later.
        bridgeState = state;
        if (guideView != null && getView() != null) {
            updateBridgeState(fromQuery);
        }
    }
}
