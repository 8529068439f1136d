/*
 * Runs the DHCP step of the v3 guide. Tapping next asks the presenter to start DHCP.
 * showDhcpStarted then locks the buttons, runs a ten-second countdown with a "..." label and hands
 * the countdown's Disposable to the presenter's status polling. showDhcpResult shows success or
 * failure; if the countdown ends first, failure is reported to the activity with a message. On
 * success the next button is rewired to open the Wi-Fi step.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class V3GuideDhcpFragment extends BaseFragment<V3GuidePresenterImpl>{

    @BindView(R2.id.item_tv)
    TextView tvDhcp;
    @BindView(R2.id.item_state_tv)
    TextView tvState;

    @BindView(R2.id.guide_sketch_map)
    TextView tvSketchMap;
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;

    /**
     * The hosting activity, set in initView. showDhcpStarted and showDhcpResult rely on it already
     * being set.
     */
    private V3GuideContract.View guideView;
    private Disposable timerDisposable;

    public static V3GuideDhcpFragment newInstance() {
        return new V3GuideDhcpFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideContract.View) mContext).getGuideComponent().getV3GuideSubComponent().injectV3GuideDhcpFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_dhcp_fra_v3, container, false);
        ButterKnife.bind(this, view);
        guideView = (V3GuideContract.View) mContext;

        guideView.onStepOpened(GuideStepEnum.STEP_DHCP);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_DHCP);

        btnNext.setText(getString(R.string.connect_to_net));
        return view;

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.loadSketchMap(GuideStepEnum.STEP_DHCP);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext(View view) {
        // Until success replaces the click listener, every tap lands here, including a retry after
        // failure, and starts a new attempt.
        mPresenter.startDhcp();
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    public void showDhcpStarted() {
        //开始倒计时轮询，并设置按钮状态
        Timber.d("轮询倒计时开始");
        btnNext.setEnabled(false);
        mPresenter.updateBackButton(false);
        // interval(0, 1 s).take(11) emits 0 through 10, the first at once and the last at 10
        // seconds, and then completes. The lifecycle binding ends the stream when the fragment is
        // destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                        // Polling starts as soon as the countdown is subscribed. Disposing this
                        // Disposable stops the ticks and prevents onComplete, so the failure path
                        // runs only if nothing disposes it within 10 seconds.
                        mPresenter.pollConnectStatus(timerDisposable, GuideStepEnum.STEP_DHCP);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks after the view is gone are ignored, because the bound button may
                        // already be cleared.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        btnNext.setEnabled(false);
                        String append = "";
                        // The tick count modulo 3 picks the suffix; for example, tick 4 gives ".."
                        // and tick 5 gives "...".
                        if (aLong % 3 == 0) {
                            append = ".";
                        } else if (aLong % 3 == 1) {
                            append = "..";
                        } else {
                            append = "...";
                        }
                        String text = getContext().getString(R.string.get_location_ing) + append;
                        btnNext.setText(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        //倒计时结束，认定失败
                        if (mPresenter != null) {
                            mPresenter.updateBackButton(true);
                        }
                        guideView.hideLoading();
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                        }
                        Timber.d("倒计时自动结束，认定DHCP失败");
                        // Without a live view, the failure report and message are skipped; the
                        // back button and loading indicator were already reset above.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        guideView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(),GuideStepEnum.STEP_DHCP);
                        guideView.showMessage(getString(R.string.get_location_failed));
                    }
                });
    }

    /**
     * status is compared with the SUCCESS index of NetPlayLinkEnum, and any other value counts as
     * failure. Loading and the back button are reset before the view check, so they recover even
     * if the view is gone.
     */
    public void showDhcpResult(int status) {

        guideView.hideLoading();
        mPresenter.updateBackButton(true);
        tvState.setVisibility(View.VISIBLE);
        if (getActivity() == null || getView() == null) {
            return;
        }
        btnNext.setEnabled(true);
        if (status == RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex()) {
            guideView.changeSkipBtnStatus(false);
            btnNext.setText(getString(R.string.next_step));
            tvState.setText(getString(R.string.get_location_success));
            tvState.setTextColor(getResources().getColor(R.color.theme_color));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
            // Replacing the listener drops the debounced goNext binding, so later taps open the
            // Wi-Fi step instead of restarting DHCP.
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                }
            });
            guideView.showMessage(getString(R.string.get_location_success));
        } else {
            guideView.changeSkipBtnStatus(true);
            btnNext.setText(getString(R.string.re_connect));
            tvState.setText(getString(R.string.get_location_failed));
            tvState.setTextColor(getResources().getColor(R.color.warning_red));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
        }

    }
}
