/*
 * Runs the PPPoE dialing step of the V4 setup guide. initView binds the widgets, takes the host
 * activity as contractView and registers the step. initData asks the presenter for saved dialing
 * data, and showPppoeInfo fills the form whether that data comes before or after the view exists.
 * Dialing locks the form, and showPppoeStarted starts a 20-second countdown that also calls the
 * presenter's pollConnectionStatus. showPppoeEnded then reports the outcome, or the end of the
 * countdown reports a failure through the host.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.os.Bundle;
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
import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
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

/**
 * V4新手设置拨号上网界面
 */
public class V4GuidePppoeFragment extends BaseFragment<V4GuidePresenterImpl> {
    @BindView(R2.id.item_state_tv)
    TextView tvState;
    @BindView(R2.id.ed_pppoe_name)
    EditText edPppoeName;
    @BindView(R2.id.ed_pppoe_psd)
    EditText edPppoePsd;
    @BindView(R2.id.eye_pppoe_psd)
    ImageView ivEyePppoePsd;
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    /**
     * Set in initView, so null means the view is not built yet; showPppoeInfo then leaves filling
     * the form to initView.
     */
    private V4GuideContract.View contractView;
    private GuidePppoeBean pppoeBean;
    /**
     * 倒计时disposable
     */
    private Disposable disposable;


    /**
     * Does nothing until showPppoeInfo has stored a bean, so the next button stays disabled as
     * initView set it.
     */
    private void fillForm() {
        if (pppoeBean != null) {
            edPppoeName.setText(pppoeBean.accountName);
            edPppoePsd.setText(pppoeBean.password);
            btnNext.setEnabled(true);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化数据，获取拨号数据
        mPresenter.loadPppoeInfo();
    }

    /**
     * The caret position is saved before the transformation method is swapped and restored after
     * it, so the caret stays where the user left it.
     */
    @OnClick(R2.id.eye_pppoe_psd)//密码显示和隐藏
    void onWifiEyesClick(View view) {
        view.setSelected(!view.isSelected());
        int index = edPppoePsd.getSelectionStart();
        if (view.isSelected()) {
            edPppoePsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edPppoePsd.setSelection(index);
    }


    /**
     * Disposes a countdown that is still running before the presenter is cleared, so no further
     * tick or completion callback is delivered.
     */
    @Override
    public void onDestroy() {
        if (disposable != null
                && !disposable.isDisposed()) {
            disposable.dispose();
        }
        mPresenter = null;
        super.onDestroy();
    }


    /**
     * Restores the loading state and the back button first, even when the fragment has lost its
     * activity or view; the widget changes run only while both exist. A state equal to SUCCESS's
     * index locks the inputs, passes false to changeSkipBtnStatus and moves the guide to the Wi-Fi
     * step. Any other value unlocks the inputs for a retry and relabels the button.
     */
    public void showPppoeEnded(int state) {
        contractView.hideLoading();
        mPresenter.setBackBtnStatus(true);
        tvState.setVisibility(View.VISIBLE);
        if (getActivity() != null && getView() != null) {//防止退出时候引起崩溃
            btnNext.setEnabled(true);//拨号结束后，按钮恢复正常状态
            if (state == RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex()) {//连接成功
                edPppoePsd.setEnabled(false);
                edPppoeName.setEnabled(false);
                contractView.changeSkipBtnStatus(false);
                btnNext.setText(getString(R.string.next_step));
                tvState.setText(getString(R.string.pppoe_success));
                tvState.setTextColor(getResources().getColor(R.color.theme_color));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
                contractView.showMessage(getString(R.string.pppoe_success));
                //成功后跳到下一步
                contractView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
            } else {
                edPppoePsd.setEnabled(true);
                edPppoeName.setEnabled(true);
                contractView.changeSkipBtnStatus(true);
                btnNext.setText(getString(R.string.re_pppoe));
                tvState.setText(getString(R.string.pppoe_failed));
                tvState.setTextColor(getResources().getColor(R.color.warning_red));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
            }
        }
        // Sits outside the attached check, so the account-or-password message still shows after
        // the failure styling, or alone if the view is gone.
        if (state == RouterInternetEntity.NetPlayLinkEnum.OTHER.getIndex()) {//账号或密码错误
            contractView.showMessage(getString(R.string.net_account_psd_error_tips));
        }
    }

    /**
     * Keeps the bean even when the view is not built yet; initView then fills the form from it.
     */
    public void showPppoeInfo(GuidePppoeBean pppoeBean) {
        this.pppoeBean = pppoeBean;
        if (contractView != null) {
            fillForm();
        }
    }

    public void showPppoeStarted() {//拨号开始状态
        Timber.d("轮询倒计时开始");
        edPppoePsd.setEnabled(false);
        edPppoeName.setEnabled(false);
        btnNext.setEnabled(false);
        mPresenter.setBackBtnStatus(false);

        // interval emits 0, 1, 2 … one value per second with the first at once, and take(21) ends
        // after 20, so the countdown lasts about 20 seconds. The stream is also bound to the
        // fragment's DESTROY event.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(21)  //20s倒计时
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Kept so onDestroy and onComplete can dispose it. pollConnectionStatus
                        // receives the same disposable, and the call happens at subscription,
                        // before the first tick.
                        V4GuidePppoeFragment.this.disposable = disposable;
                        mPresenter.pollConnectionStatus(V4GuidePppoeFragment.this.disposable, GuideStepEnum.STEP_PPPOE);
                    }

                    @Override
                    public void onNext(@NonNull Long count) {
                        // Ticks can arrive after the fragment has left its activity or lost its
                        // view, when touching the widgets would fail.
                        if (getActivity() == null || getView() == null) {//防止退出时候引起崩溃
                            return;
                        }
                        btnNext.setEnabled(false);
                        String mh;
                        // The tick count cycles the dots: 0 gives ".", 1 gives "..", 2 gives
                        // "...", and 4 gives ".." again because 4 % 3 = 1.
                        if (count % 3 == 0) {
                            mh = ".";
                        } else if (count % 3 == 1) {
                            mh = "..";
                        } else {
                            mh = "...";
                        }
                        String text = getContext().getString(R.string.pppoe_ing) + mh;
                        btnNext.setText(text);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached when the countdown finishes. This is treated as a failed dial
                        // and is reported through the host with FAIL's index for the PPPoE step.
                        mPresenter.setBackBtnStatus(true);
                        contractView.hideLoading();
                        if (disposable != null
                                && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        Timber.d("倒计时自动结束，认定拨号失败");
                        if (getActivity() == null || getView() == null) {//防止退出时候引起崩溃
                            return;
                        }
                        contractView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_PPPOE);
                        contractView.showMessage(getString(R.string.pppoe_failed));
                    }
                });
    }

    /**
     * 下一步->先去拨号，成功了，自动跳下一步
     */
    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        //拿到value
        pppoeBean.accountName = edPppoeName.getText().toString();
        // Writes the typed values back into the bean, so fillForm restores them if the view is
        // rebuilt, and passes the same strings to the presenter to dial.
        pppoeBean.password = edPppoePsd.getText().toString();
        //去拨号
        mPresenter.startPppoe(edPppoeName.getText().toString(), edPppoePsd.getText().toString());
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View v) {
        mPresenter.showSketchMap(GuideStepEnum.STEP_PPPOE);
    }

    public static V4GuidePppoeFragment newInstance() {
        return new V4GuidePppoeFragment();
    }

    /**
     * Injects this fragment through the guide sub-component of the host activity, which must
     * implement V4GuideContract.View or the cast throws.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V4GuideContract.View) getActivity())
                .getGuideComponent()
                .getV4GuideSubComponent()
                .injectV4GuidePppoeFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.router_guide_pppoe_fra_v4, container, false);
        ButterKnife.bind(this, rootView);
        // Binding must come first because every step below touches the widgets; assigning
        // contractView here is what showPppoeInfo later checks.
        contractView = (V4GuideContract.View) mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_PPPOE);
        mPresenter.setCurrentStep(GuideStepEnum.STEP_PPPOE);
        // Default state: the password is masked with the eye unselected, the next button is
        // disabled with the dial label, and the status line is invisible but still takes space.
        // fillForm then enables the button if data has already arrived.
        edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyePppoePsd.setSelected(false);
        btnNext.setEnabled(false);//该界面默认禁止点击
        btnNext.setText(getString(R.string.pppoe_to_net));
        tvState.setVisibility(View.INVISIBLE);
        fillForm();
        return rootView;
    }

    public void onInputChanged(String str) {

    }

    @OnClick(R2.id.tv_pppoe_operator)
    void goOperatorPhone() {
        ARouter.getInstance().build("/router/OperatorsPhoneActivity").navigation();
    }
}
