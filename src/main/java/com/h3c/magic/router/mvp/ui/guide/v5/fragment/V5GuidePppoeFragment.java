/*
 * Runs the PPPoE dial-up step of the setup guide. It shows account and password fields, fills them
 * from the router's WAN config, and passes them to the presenter to dial. Once a dial starts, a
 * one-second ticker animates the button for about a minute while the presenter polls the dial
 * status. The wait ends one of two ways: the presenter reports a result through showPppoeResult,
 * which cancels the ticker, or the ticker runs out and reports a failure itself. Success locks the
 * fields and moves the guide on to Wi-Fi setup, while failure unlocks them for another try.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.esps.guide.EspsGuideConfigEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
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

public class V5GuidePppoeFragment extends BaseFragment<V5GuidePresenter> {

    @BindView(R.id.item_state_tv)
    TextView tvState;
    @BindView(R.id.ed_pppoe_name)
    EditText edPppoeName;

    @BindView(R.id.ed_pppoe_psd)
    EditText edPppoePsd;
    @BindView(R.id.eye_pppoe_psd)
    ImageView ivEyePppoePsd;
    @BindView(R.id.guide_btn_next)
    TextView btnNext;


    /**
     * The hosting activity, cast from mContext in initView. The host must implement the guide view
     * contract, or the cast throws.
     */
    private V5GuideContract.View guideView;

    public static V5GuidePppoeFragment newInstance() {
        return new V5GuidePppoeFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) getActivity()).getGuideComponent().getGuideSubComponent()
                .injectV5GuidePppoeFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_pppoe_fra_v4, container, false);
        ButterKnife.bind(this, view);
        guideView = (V5GuideContract.View) mContext;
        // Tells the host which step is showing before the presenter updates the skip button for
        // the same step.
        guideView.onStepOpened(GuideStepEnum.STEP_PPPOE);

        mPresenter.updateSkipButton(GuideStepEnum.STEP_PPPOE);

        // The password starts masked, which matches the eye icon's unselected state that
        // onWifiEyesClick toggles from.
        edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyePppoePsd.setSelected(false);
        btnNext.setEnabled(true);
        btnNext.setText(getString(R.string.pppoe_to_net));
        // INVISIBLE rather than GONE keeps the state line's space in the layout until a result is
        // shown.
        tvState.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.fetchWanConfig();
    }

    public void fillWanConfig(EspsGuideConfigEntity.WanConfigData wanConfigData) {
        // Returns early when there is no config, or when the fragment's view is gone and the
        // fields are no longer on screen.
        if (wanConfigData == null || getView() == null) {
            return;
        }
        // Fields are filled only when both user and password are non-empty. A config with just a
        // user name leaves both fields as they are.
        if (!TextUtils.isEmpty(wanConfigData.user) && !TextUtils.isEmpty(wanConfigData.pwd)) {
            edPppoeName.setText(wanConfigData.user);
            edPppoePsd.setText(wanConfigData.pwd);
            btnNext.setEnabled(true);
        }
    }


    @OnClick(R.id.guide_btn_next)
    void goNext() {
        String name = edPppoeName.getText().toString();
        String pwd = edPppoePsd.getText().toString();
        // Sends whatever the fields hold, empty strings included, since no check is made here.
        mPresenter.submitPppoe(name, pwd);
    }
    /**
     * 跳转到运营商电话页面
     */
    @OnClick(R.id.tv_pppoe_operator)
    void goOperatorPhone(){
        ARouter.getInstance().build("/router/OperatorsPhoneActivity").navigation();
    }

    /**
     * 显示拨号结果并更新界面状态
     *
     * @param errorHint 拨号结果，如 pppoeSuccess、pppoeFailed_auth
     */
    public void showPppoeResult(final String errorHint) {
        // Cancelling the countdown first keeps its onComplete from later reporting a failure over
        // this result.
        if(pollDisposable != null && !pollDisposable.isDisposed()){
            pollDisposable.dispose();
        }
        guideView.hideLoading();
        // Re-enables back navigation, undoing the lock set in showPppoeStarted.
        mPresenter.setBackEnabled(true);
        tvState.setVisibility(View.VISIBLE);
        // UI changes run only while the fragment has an activity and a view, but the message at
        // the end is shown either way.
        if (getActivity() != null && getView() != null) {
            btnNext.setEnabled(true);
            // Only "pppoeSuccess", ignoring case, counts as success. Any other value, including
            // "fail" from the countdown, takes the failure branch. errorHint must be non-null
            // because it is dereferenced here.
            if (errorHint.equalsIgnoreCase("pppoeSuccess")) {
                //设置界面状态
                edPppoePsd.setEnabled(false);
                edPppoeName.setEnabled(false);
                guideView.changeSkipBtnStatus(false);
                //设置按钮状态
                btnNext.setText(getString(R.string.next_step));
                tvState.setText(getString(R.string.pppoe_success));
                tvState.setTextColor(getResources().getColor(R.color.theme_color));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
                guideView.showMessage(getString(R.string.pppoe_success));
                // On success the guide advances straight to the Wi-Fi step.
                guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
            } else {
                edPppoePsd.setEnabled(true);
                edPppoeName.setEnabled(true);
                // On failure the skip button is offered again, so the user can leave the step or
                // dial once more.
                guideView.changeSkipBtnStatus(true);
                btnNext.setText(getString(R.string.re_pppoe));
                tvState.setText(getString(R.string.pppoe_failed));
                tvState.setTextColor(getResources().getColor(R.color.warning_red));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
            }

        }

        //提示拨号结果
        if (errorHint.equalsIgnoreCase("pppoeSuccess")) {
            guideView.showMessage(getString(R.string.pppoe_success));
        } else if (errorHint.equalsIgnoreCase("pppoeFailed_auth")) {
            guideView.showMessage(getString(R.string.net_account_psd_error_tips));
        } else {
            guideView.showMessage(getString(R.string.pppoe_failed));
        }


    }

    private Disposable pollDisposable; // APP轮询倒计时的disposable

    @Override
    public void onDestroy() {
        // Cleared here, which is why the countdown's onComplete checks mPresenter for null before
        // using it.
        mPresenter = null;
        super.onDestroy();
    }

    /**
     * Called when a dial begins. It locks the fields, the button and back navigation until a
     * result or a timeout, then starts the countdown.
     */
    public void showPppoeStarted() {
        Timber.d("轮询倒计时开始");
        edPppoePsd.setEnabled(false);
        edPppoeName.setEnabled(false);
        btnNext.setEnabled(false);
        mPresenter.setBackEnabled(false);
        // interval(0, 1s) emits 0 at once and then one value per second, and take(61) stops after
        // value 60, so the wait lasts about 60 seconds. The stream is also bound to the fragment's
        // DESTROY event.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()) //操作UI主要在UI线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored before any tick so showPppoeResult can cancel the
                        // wait. Status polling is requested once here, not on every tick.
                        pollDisposable = d;
                        mPresenter.pollPppoeStatus();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (getActivity() != null && getView() != null) {
                            btnNext.setEnabled(false);
                            String machText;
                            // Cycles the dots by tick number. Tick 0 gives ".", tick 4 gives ".."
                            // and tick 5 gives "...", so the label always ends in one to three
                            // dots.
                            if (aLong % 3 == 0) {
                                machText = ".";
                            } else if (aLong % 3 == 1) {
                                machText = "..";
                            } else {
                                machText = "...";
                            }
                            String btnText = getContext().getString(R.string.pppoe_ing) + machText;
                            btnNext.setText(btnText);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached when the ticks end without a result having disposed the stream
                        // first.
                        if (mPresenter != null) {
                            mPresenter.setBackEnabled(true);
                        }
                        guideView.hideLoading();
                        if(pollDisposable != null && !pollDisposable.isDisposed()){
                            pollDisposable.dispose();
                        }
                        Timber.d("倒计时自动结束，认定拨号失败");
                        if (getActivity() != null && getView() != null) {
                            //拨号失败，激活界面
                            showPppoeResult("fail");
                            guideView.showMessage(getString(R.string.pppoe_failed));
                        }
                    }
                });
    }

    @OnClick(R.id.eye_pppoe_psd)
    void onWifiEyesClick(View view) {
        // Flips the eye's selected state. Selected shows the password as plain text, and
        // unselected masks it.
        view.setSelected(!view.isSelected());
        // The cursor position is saved and restored around the change, because switching the
        // transformation method resets the selection.
        int selectionStart = edPppoePsd.getSelectionStart();
        if (view.isSelected()) {
            edPppoePsd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            edPppoePsd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        edPppoePsd.setSelection(selectionStart);

    }

    @OnClick(R.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.showSketchMapForStep(GuideStepEnum.STEP_PPPOE);
    }
}
