/*
 * Lets the user enter a PPPoE account and password, submits them through the presenter and follows
 * the dial attempt on screen. initView fills the fields from the host's NetSetInfo and keeps the
 * host as contractView. A confirm click sends the typed values through connectPppoe to
 * mPresenter.setPppoe. showPppoeStarted runs a one-second ticker that starts polling and animates
 * the button text. The ticker stops either when updatePppoeResult disposes it with a status or
 * when it runs out, which counts as a failed dial. The host behind mContext must be a
 * NetSetActivity that implements NetSetContract.View, since both casts are made on it.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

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
import com.h3c.magic.router.R2;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.model.entity.NetSetPppoeBean;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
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

public class NetSetPppoeFragment extends BaseFragment<NetSetPresenter> {

    @BindView(R2.id.pppoe_tv_confirm)
    public TextView tvConfirm;
    @BindView(R2.id.ed_pppoe_name)
    public EditText edPppoeName;
    @BindView(R2.id.eye_pppoe_psd)
    ImageView ivEyePppoePsd;
    @BindView(R2.id.ed_pppoe_psd)
    public EditText edPppoePsd;
    private NetSetContract.View contractView;
    /**
     * Handle for the countdown from showPppoeStarted; both updatePppoeResult and onComplete
     * dispose it so no further ticks rewrite the button text.
     */
    private Disposable countDownDisposable;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_pppoe_fra, container, false);
        ButterKnife.bind(this, view);

        // The password starts masked, matching the eye icon's unselected state, and
        // onWifiEyesClick keeps the two in step.
        edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyePppoePsd.setSelected(false);

        // Kept so that later callbacks, including the countdown observer, can report loading and
        // messages to the host.
        contractView = (NetSetContract.View)mContext;
        NetSetInfo netSetInfo = contractView.getNetSetInfo();
        if(netSetInfo != null){
            NetSetPppoeBean pppoeBean = netSetInfo.pppoeBean;
            if(pppoeBean != null){
                // Null and empty stored values both end up as an empty string in the field.
                edPppoeName.setText(TextUtils.isEmpty(netSetInfo.pppoeBean.account)? "" : netSetInfo.pppoeBean.account);
                edPppoePsd.setText(TextUtils.isEmpty(netSetInfo.pppoeBean.password)? "" : netSetInfo.pppoeBean.password);
            }
        }

        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((NetSetActivity)mContext).getNetSetComponent().getNetSetSubComponent()
        .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((NetSetContract.View)mContext).updateTitle(NetSetActivity.FragmentEnum.PPPOE);
    }

    /**
     * Turns a dial status, compared case-insensitively with LinkStatusEnum names, into UI. Success
     * locks both fields and moves the host to CHOOSE. Auth failure, interface down and any other
     * status re-enable the fields and relabel the confirm button for a retry, each with its own
     * message. The countdown is stopped and loading hidden first, before the view check.
     */
    public void updatePppoeResult(String status){
        if(countDownDisposable != null && !countDownDisposable.isDisposed()){
            countDownDisposable.dispose();
        }
        contractView.hideLoading();
        // Once the fragment has lost its activity or view the widgets are not touched, so only the
        // cleanup above runs.
        if (getActivity() == null || getView() == null) {
            return;
        }

        if(status.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeSuccess.getName())){
            edPppoePsd.setEnabled(false);
            edPppoeName.setEnabled(false);
            contractView.showMessage(getString(R.string.pppoe_success));
            contractView.switchFragment(NetSetActivity.FragmentEnum.CHOOSE);
        }else{
            edPppoePsd.setEnabled(true);
            edPppoeName.setEnabled(true);
            tvConfirm.setEnabled(true);
            tvConfirm.setText(getString(R.string.re_pppoe));
            if(status.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.pppoeFailed_auth.getName())){
                contractView.showMessage(getString(R.string.net_account_psd_error_tips));
            }else if (status.equalsIgnoreCase(NetSetInfo.LinkStatusEnum.ifdown.getName())) {
                contractView.showMessage(getString(R.string.pppoe_ifdown));
            } else{
                contractView.showMessage(getString(R.string.pppoe_failed));
            }
        }
    }

    /**
     * 点击确定按钮
     */
    @OnClick(R2.id.pppoe_tv_confirm)
    void goNext() {
        connectPppoe();
    }

    /**
     * 点击运营商电话
     */
    @OnClick(R2.id.tv_pppoe_operator)
    void goOperatorPhone() {
        ARouter.getInstance().build("/router/OperatorsPhoneActivity").navigation();
    }

    /**
     * 密码显隐按钮
     */
    @OnClick(R2.id.eye_pppoe_psd)
    void onWifiEyesClick(View view) {
        // Selected means plain text: the selection is flipped first and the transformation is
        // chosen from the new state. The caret index read before the swap is set back afterwards
        // so the cursor stays where it was.
        view.setSelected(!view.isSelected());
        int index = edPppoePsd.getSelectionStart();
        if (view.isSelected()) {
            edPppoePsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edPppoePsd.setSelection(index);
    }

    @Override
    public void onDestroy() {
        //解除Presenter和View之间的引用
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NetSetActivity)mContext).currentFragment = NetSetActivity.FragmentEnum.PPPOE;
    }

    /**
     * Starts the dial-progress countdown. interval emits 0 at once and then one value a second,
     * and take(61) stops after value 60, so completion comes about 60 seconds after start unless
     * disposed earlier. The stream ends at the DESTROY event and is observed on the main thread.
     */
    public void showPppoeStarted(){
        Timber.d("轮询倒计时开始", new Object[0]);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(RxLifecycleUtils.bindUntilEvent(this
                , FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDownDisposable = d;

                        // Polling is requested once, at subscription, rather than on each tick.
                        mPresenter.pollPppoeStatus();
                    }

                    @Override
                    public void onNext(Long num) {
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        tvConfirm.setEnabled(false);
                        // Cycles one to three dots: tick 0 gives ".", 1 gives "..", 2 gives "...",
                        // and tick 4 gives ".." again.
                        String res = num%3==0?".":num%3==1?"..":"...";
                        String text = getContext().getString(R.string.pppoe_ing);
                        text = text+res;
                        tvConfirm.setText(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when all 61 ticks pass without a disposal, so the attempt is
                        // treated as failed.
                        contractView.hideLoading();

                        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                            countDownDisposable.dispose();
                        }
                        //拨号失败
                        Timber.d("倒计时自动结束，认定拨号失败", new Object[0]);
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        // The form is reset through updatePppoeResult's normal path, using the
                        // status "fail".
                        updatePppoeResult("fail");
                        //提示
                        contractView.showMessage(getString(R.string.pppoe_failed));
                    }
                });
    }

    /**
     * 宽带连接
     */
    private void connectPppoe(){
        //宽带连接
        String account = edPppoeName.getText().toString();
        String pwd = edPppoePsd.getText().toString();
        // The text goes out as typed, with no trimming or empty check here, together with the
        // host's current NetSetInfo.
        mPresenter.setPppoe(contractView.getNetSetInfo(), account, pwd);
    }
}
