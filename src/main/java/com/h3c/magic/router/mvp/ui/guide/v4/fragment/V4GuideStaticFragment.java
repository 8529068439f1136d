/*
 * Drives the static-IP step of a router setup guide: it fills five address fields from a
 * GuideStaticBean, copies the user's edits back into that bean when the connect button is pressed,
 * and hands it to the presenter. The hosting activity must implement V4GuideContract.View, because
 * it supplies the injection component and receives the step, loading, skip-button and step-switch
 * calls. While a connection is tried, showStaticipStarted locks the form and runs a one-per-second
 * countdown on the main thread, and reaching its end counts as failure. showConnectResult shows
 * the outcome: success moves on to the wifi step, while failure reopens the form for another try.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStaticBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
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

public class V4GuideStaticFragment extends BaseFragment<V4GuidePresenterImpl> {
    @BindView(R2.id.item_state_tv)
    TextView tvState;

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
     * Set in initView from the hosting context, so it stays null until the view is created;
     * setStaticBean uses that null to tell whether the fields exist yet.
     */
    private V4GuideContract.View guideView;
    /**
     * Captured in onSubscribe and also passed to the presenter's polling call; onComplete disposes
     * it if it is still live.
     */
    private Disposable countdownDisposable;// 轮询倒计时
    /**
     * Null until setStaticBean or the first click; collectStaticInfo creates it on demand, so
     * goNext always passes a non-null bean.
     */
    @Nullable
    private GuideStaticBean staticBean;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_static_fra_v4, container, false);
        // Binding must come before every field access below; showStaticInfo reads the EditTexts
        // bound here.
        ButterKnife.bind(this, view);
        // Throws ClassCastException unless the host context implements V4GuideContract.View;
        // mPresenter is expected to be injected already through setupFragmentComponent.
        guideView = (V4GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_STATIC_IP);
        mPresenter.setCurrentStep(GuideStepEnum.STEP_STATIC_IP);
        btnNext.setText(getString(R.string.connect_to_net));

        // Displays a bean that arrived through setStaticBean before the view existed.
        showStaticInfo();
        return view;
    }

    /**
     * Injects mPresenter through the activity's guide subcomponent, so the activity must implement
     * V4GuideContract.View and be attached when this runs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V4GuideContract.View)getActivity())
                .getGuideComponent()
                .getV4GuideSubComponent()
                .injectV4GuideStaticFragment(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Can be called before or after initView: before it, the bean is only stored and initView
     * displays it; after it, the fields are refreshed at once.
     */
    public void setStaticBean(GuideStaticBean bean) {
        this.staticBean = bean;
        if (null != guideView) {
            showStaticInfo();
        }
    }

    public static V4GuideStaticFragment newInstance() {
        return new V4GuideStaticFragment();
    }

    @OnClick(R2.id.guide_btn_next) void goNext() {
        // Copies the form into the bean first, so the presenter gets what is on screen, not the
        // values loaded earlier.
        collectStaticInfo();
        mPresenter.startStaticIp(staticBean);
    }

    private void collectStaticInfo() {
        // Creates an empty bean when none was loaded; each field is then filled from its EditText,
        // and empty text gives empty strings.
        if (null == staticBean)
            staticBean = new GuideStaticBean();
        staticBean.ipAddress = edStaticIp.getText().toString();
        staticBean.subnetMask = edStaticMask.getText().toString();// 子网掩码
        staticBean.gateway = edStaticGateway.getText().toString();
        staticBean.primaryDns = edStaticDns1.getText().toString();
        staticBean.secondaryDns = edStaticDns2.getText().toString();
    }

    private void showStaticInfo() {
        // Skips the update when the views are not bound yet or have already been unbound.
        if (null == staticBean || edStaticIp == null) return;
        edStaticIp.setText(staticBean.ipAddress);
        edStaticMask.setText(staticBean.subnetMask);
        edStaticGateway.setText(staticBean.gateway);
        edStaticDns1.setText(staticBean.primaryDns);
        edStaticDns2.setText(staticBean.secondaryDns);
    }

    /**
     * Opens the presenter's sketch map for this step; the clicked view is not used.
     */
    @OnClick(R2.id.guide_sketch_map) void showSketchMap(View view) {
        mPresenter.showSketchMap(GuideStepEnum.STEP_STATIC_IP);
    }

    /**
     * 展示上网检测进度
     */
    public void showStaticipStarted() {
        Timber.d("轮询倒计时开始");
        // Locks all five fields and the button so the submitted values cannot change while the
        // router is checked; the back button is blocked as well.
        edStaticIp.setEnabled(false);
        edStaticMask.setEnabled(false);
        edStaticGateway.setEnabled(false);
        edStaticDns1.setEnabled(false);
        edStaticDns2.setEnabled(false);
        btnNext.setEnabled(false);
        mPresenter.setBackBtnStatus(false);
        // Emits 0, 1, …, 30 one second apart, starting at once, so take(31) completes about 30
        // seconds after subscription; bindUntilEvent ends the stream early when the fragment
        // reaches DESTROY.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(31)
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored before the first tick and passed with the step to
                        // the presenter's polling.
                        countdownDisposable = d;
                        mPresenter.pollConnectionStatus(
                                countdownDisposable,
                                GuideStepEnum.STEP_STATIC_IP);
                    }

                    @Override
                    public void onNext(Long o) {
                        // Ticks that arrive after the view is gone are ignored.
                        if (getActivity() == null || getView() == null)
                            return;
                        btnNext.setEnabled(false);
                        String suffix;
                        // Cycles the dots by tick number: tick 4 gives 4 % 3 == 1, so the button
                        // shows the connecting text plus "..".
                        if (o % 3 == 0)
                            suffix = ".";
                        else if (o % 3 == 1)
                            suffix = "..";
                        else
                            suffix = "...";
                        String show = getContext().getString(R.string.connect_ing) + suffix;
                        btnNext.setText(show);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // mPresenter can be null here, because onDestroy clears it and the DESTROY
                        // binding can end the stream during teardown.
                        if (mPresenter != null) {
                            mPresenter.setBackBtnStatus(true);
                        }
                        guideView.hideLoading();

                        // Disposes the shared handle unless it is already disposed, so the
                        // presenter's reference to it reads as ended too.
                        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                            countdownDisposable.dispose();
                        }

                        // Running to the end of the countdown without being disposed earlier is
                        // treated as a failed static-IP connection.
                        Timber.d("倒计时自动结束，认定静态ip失败");

                        // The failure is reported only while the view exists; during teardown the
                        // countdown still ends here but nothing is shown.
                        if (getActivity() == null || getView() == null)
                            return;

                        // Reports FAIL's index for this step to the activity, then shows the
                        // failure message.
                        guideView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_STATIC_IP);
                        guideView.showMessage(getString(R.string.connect_failed));
                    }
                });
    }

    /**
     * 展示连接结果
     *
     * @param internetType 连接结果，对应 NetPlayLinkEnum 的 index
     */
    public void showConnectResult(int internetType) {
        // Undoes the loading state and the back-button lock that showStaticipStarted set.
        guideView.hideLoading();
        mPresenter.setBackBtnStatus(true);

        tvState.setVisibility(View.VISIBLE);

        if (getActivity() == null || getView() == null)
            return;

        btnNext.setEnabled(true);

        // Only an exact match with SUCCESS's index counts as success; FAIL and any other value
        // take the failure branch.
        if (internetType == RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex()) {
            // On success the fields stay locked, skip is turned off and the guide moves straight
            // on to the wifi step.
            edStaticIp.setEnabled(false);
            edStaticMask.setEnabled(false);
            edStaticGateway.setEnabled(false);
            edStaticDns1.setEnabled(false);
            edStaticDns2.setEnabled(false);
            guideView.changeSkipBtnStatus(false);
            btnNext.setText(getString(R.string.next_step));
            tvState.setText(getString(R.string.connect_success));
            tvState.setTextColor(getResources().getColor(R.color.theme_color));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
            guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);// 切换到下个界面

        } else {
            // On failure the fields are unlocked, skip is offered again and the button becomes a
            // retry that runs goNext with the edited values.
            edStaticIp.setEnabled(true);
            edStaticMask.setEnabled(true);
            edStaticGateway.setEnabled(true);
            edStaticDns1.setEnabled(true);
            edStaticDns2.setEnabled(true);
            guideView.changeSkipBtnStatus(true);
            btnNext.setText(getString(R.string.re_connect));
            tvState.setText(getString(R.string.connect_failed));
            tvState.setTextColor(getResources().getColor(R.color.warning_red));
            tvState.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so late callbacks such as the countdown's onComplete can
        // see, by checking it, that the fragment is being torn down.
        mPresenter = null;
        super.onDestroy();
    }
}
