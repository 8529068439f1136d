/*
 * Runs the static-IP step of the router setup guide: the user types address, mask, gateway and two
 * DNS servers, and the Next button copies them into a GuideStaticBean and hands it to the
 * presenter to start connecting. Once showStaticipStarted is called, it locks the inputs and runs
 * a 31-tick countdown that animates the button text while the presenter polls. If the countdown
 * finishes first, the step is reported as failed. showConnectResult ends an attempt either way,
 * and on success rewires the button to move on to Wi-Fi setup. The bean may arrive before or after
 * the views exist, and both orders end with it shown in the inputs.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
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

public class V3GuideStaticFragment extends BaseFragment<V3GuidePresenterImpl> {
    /**
     * Takes no arguments; the static settings are supplied later through setStaticBean.
     */
    public static V3GuideStaticFragment newInstance() {
        V3GuideStaticFragment fragment = new V3GuideStaticFragment();
        return fragment;
    }

    @BindView(R2.id.item_state_tv)
    TextView tvState;//状态文案 成功、失败、、正在连接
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
     * Host activity seen through the guide contract; it is set in initView, so a non-null value
     * also marks that the inputs are bound.
     */
    private V3GuideContract.View guideView;
    /**
     * Null until setStaticBean supplies a bean or the first Next click creates one in
     * saveInputToBean.
     */
    @Nullable
    private GuideStaticBean staticBean;
    /**
     * Subscription of the running countdown, kept so it can be handed to the presenter and
     * disposed when the countdown completes.
     */
    private Disposable connectDisposable;

    /**
     * Injection goes through the host activity's guide component, so this fragment must sit in an
     * activity implementing V3GuideContract.View or the cast fails.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideContract.View) getActivity()).getGuideComponent().getV3GuideSubComponent().injectV3GuideStaticFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_static_fra_v3, parent, false);
        ButterKnife.bind(this, view);
        guideView = (V3GuideContract.View) mContext;
        // Tells the host and presenter which step is open before the inputs are filled from any
        // bean that arrived earlier.
        guideView.onStepOpened(GuideStepEnum.STEP_STATIC_IP);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_STATIC_IP);
        // The button starts as a connect action; showConnectResult relabels it afterwards.
        btnNext.setText(getString(R.string.connect_to_net));
        // Covers the case where setStaticBean ran before the view existed.
        bindBeanToInputs();
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        // Inputs are copied first, so the presenter gets a non-null bean holding the current text.
        saveInputToBean();
        mPresenter.startStaticIp(staticBean);
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy; callbacks that can still run afterwards, such as the
        // countdown's onComplete, check it for null.
        this.mPresenter = null;
        super.onDestroy();
    }

    private void saveInputToBean() {
        // A bean is created here if none was supplied, so the typed values are kept on the
        // fragment for later calls.
        if (staticBean == null) {
            staticBean = new GuideStaticBean();
        }
        // Text is stored exactly as typed, and an empty field becomes an empty string.
        staticBean.ipAddress = edStaticIp.getText().toString();
        staticBean.subnetMask = edStaticMask.getText().toString();
        staticBean.gateway = edStaticGateway.getText().toString();
        staticBean.primaryDns = edStaticDns1.getText().toString();
        staticBean.secondaryDns = edStaticDns2.getText().toString();
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.loadSketchMap(GuideStepEnum.STEP_STATIC_IP);
    }

    public void showStaticipStarted() {
        Timber.d("轮询倒计时开始");
        // Inputs, Next and the back button are locked for the attempt; the back button comes back
        // at the countdown's end or in showConnectResult, and the inputs only on a failed result.
        edStaticIp.setEnabled(false);
        edStaticMask.setEnabled(false);
        edStaticGateway.setEnabled(false);
        edStaticDns1.setEnabled(false);
        edStaticDns2.setEnabled(false);
        btnNext.setEnabled(false);
        mPresenter.updateBackButton(false);
        // interval(0, 1 s) emits 0, 1, 2, … starting at once, and take(31) stops after the value
        // 30, so the countdown lasts about 30 seconds. Binding to DESTROY ends it with the
        // fragment, and observeOn keeps the callbacks on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(31)
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Polling starts only once the subscription exists, and the presenter
                        // receives its Disposable together with the step.
                        connectDisposable = d;
                        mPresenter.pollConnectStatus(connectDisposable, GuideStepEnum.STEP_STATIC_IP);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks that arrive after the fragment has lost its activity or view are
                        // dropped.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        // Disabled again on each tick so the button stays locked while its text
                        // changes.
                        btnNext.setEnabled(false);
                        // The tick number cycles the dots: 0 gives ".", 1 gives "..", 2 gives
                        // "...", and 3 gives "." again.
                        String dot = aLong % 3 == 0 ? "." : aLong % 3 == 1 ? ".." : "...";
                        String next = getContext().getString(R.string.connect_ing) + dot;
                        btnNext.setText(next);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // onDestroy nulls mPresenter, so it is checked before the back button is
                        // restored.
                        if (mPresenter != null) {
                            mPresenter.updateBackButton(true);
                        }
                        guideView.hideLoading();
                        if (connectDisposable != null && !connectDisposable.isDisposed()) {
                            connectDisposable.dispose();
                        }
                        Timber.d("倒计时自动结束，认定静态ip失败");
                        // Reaching the end of the countdown counts as a failed static-IP
                        // connection; the host is told only while the fragment still has an
                        // activity and a view.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        guideView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_STATIC_IP);
                        guideView.showMessage(getString(R.string.connect_failed));
                    }
                });
    }

    public void showConnectResult(int netStatus) {
        // Loading and the back button are reset before the attachment check, so they recover even
        // when the view is gone.
        guideView.hideLoading();
        mPresenter.updateBackButton(true);
        tvState.setVisibility(View.VISIBLE);
        if (getActivity() == null || getView() == null) {
            return;
        }
        btnNext.setEnabled(true);
        // Any status other than the SUCCESS index, FAIL included, takes the failure branch.
        if (netStatus == RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex()) {
            //连接成功
            edStaticIp.setEnabled(false);
            edStaticMask.setEnabled(false);
            edStaticGateway.setEnabled(false);
            edStaticDns1.setEnabled(false);
            edStaticDns2.setEnabled(false);
            guideView.changeSkipBtnStatus(false);
            btnNext.setText(getString(R.string.next_step));
            tvState.setText(getString(R.string.connect_success));
            tvState.setTextColor(getResources().getColor(R.color.theme_color));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
            // Replaces the ButterKnife listener that called goNext, so after success the button
            // opens Wi-Fi setup instead of reconnecting.
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                }
            });
            guideView.showMessage(getString(R.string.connect_success));
        } else {
            //连接失败
            edStaticIp.setEnabled(true);
            edStaticMask.setEnabled(true);
            edStaticGateway.setEnabled(true);
            edStaticDns1.setEnabled(true);
            edStaticDns2.setEnabled(true);
            guideView.changeSkipBtnStatus(true);
            btnNext.setText(getString(R.string.re_connect));
            tvState.setText(getString(R.string.connect_failed));
            tvState.setTextColor(getResources().getColor(R.color.warning_red));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
        }
    }


    private void bindBeanToInputs() {
        // Inputs are filled only when a bean exists and the inputs are bound.
        if (staticBean != null && edStaticIp != null) {
            edStaticIp.setText(staticBean.ipAddress);
            edStaticMask.setText(staticBean.subnetMask);
            edStaticGateway.setText(staticBean.gateway);
            edStaticDns1.setText(staticBean.primaryDns);
            edStaticDns2.setText(staticBean.secondaryDns);
        }
    }

    /**
     * May be called before or after initView; before it, the bean is only stored and initView
     * fills the inputs.
     */
    public void setStaticBean(GuideStaticBean staticBean) {
        this.staticBean = staticBean;
        if (guideView != null) {
            bindBeanToInputs();
        }
    }
}
