/*
 * Runs the PPPoE step of the setup guide, where the user enters a dial-up account name and
 * password and submits them through the presenter. Saved credentials arrive later through
 * showPppoeInfo and fill the fields. While a dial attempt runs, showPppoeStarted locks the inputs
 * and shows a countdown on the Next button, and the presenter polls dial status. showPppoeEnded
 * unlocks the inputs again; if the countdown runs out first, the fragment reports the attempt as
 * failed itself. The host activity must implement GuideContract.View, which receives step events
 * and messages.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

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

import com.h3c.app.sdk.entity.RouterInternetEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class GuidePppoeFragment extends BaseFragment<GuidePresenterProxy> {

    @BindView(R2.id.item_tv)
    TextView tvTitle;
    @BindView(R2.id.ed_pppoe_name)
    EditText edPppoeName;
    @BindView(R2.id.ed_pppoe_psd)
    EditText edPppoePsd;
    @BindView(R2.id.eye_pppoe_psd)
    ImageView ivEyePppoePsd;
    @BindView(R2.id.guide_btn_next)
    TextView btnNext;
    /**
     * Holds the title so a value set before the views are bound is applied later by updateViews.
     */
    private String title;
    /**
     * Stays null until the presenter delivers saved credentials; once it is set, Next is enabled.
     */
    private GuidePppoeBean pppoeInfo;
    private GuideContract.View contractView;
    /**
     * Handle of the countdown subscription, also passed to the presenter's status poll and
     * disposed on destroy or timeout.
     */
    private Disposable timerDisposable;

    public static GuidePppoeFragment newInstance() {
        GuidePppoeFragment fragment = new GuidePppoeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((GuideContract.View) getActivity()).getGuideComponent().guideSubComponent().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_pppoe_fra, container, false);
        ButterKnife.bind(this, view);
        // contractView is non-null only after this point, and showPppoeInfo uses that to tell
        // whether the views exist yet.
        contractView = (GuideContract.View) mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_PPPOE);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_PPPOE);
        // The password starts masked with the eye icon unselected, and Next stays disabled until
        // saved info or the end of a dial attempt enables it.
        edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyePppoePsd.setSelected(false);
        btnNext.setEnabled(false);
        // Applies any title or credentials that arrived before the view was created.
        updateViews();
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadPppoeInfo();
    }

    /**
     * Safe to call before initView, because the stored title is applied once the views are bound.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick or timeout callback runs after the fragment is gone.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.eye_pppoe_psd)
    void onWifiEyesClick(View view) {
        // A selected eye means the password is shown and an unselected eye means it is masked.
        view.setSelected(!view.isSelected());
        // Swapping the transformation method can move the caret, so the old position is saved and
        // restored afterwards.
        int pos = edPppoePsd.getSelectionStart();
        if (view.isSelected()) {
            //设置EditText文本为可见的
            edPppoePsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设置EditText文本为隐藏的
            edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edPppoePsd.setSelection(pos);
    }

    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_connect_success");
        // Sends the raw field text without trimming, and empty strings are passed through as they
        // are.
        mPresenter.submitPppoe(edPppoeName.getText().toString(), edPppoePsd.getText().toString());
    }

    /**
     * Called when a dial attempt finishes; the view updates are skipped if the fragment is
     * detached, but the skip flag is always reset.
     */
    public void showPppoeEnded(int status) {
        mPresenter.setSkipFlag(true);
        if (getActivity() != null && getView() != null) {
            edPppoePsd.setEnabled(true);
            edPppoeName.setEnabled(true);
            btnNext.setEnabled(true);
            btnNext.setText(getString(R.string.next_step));
        }
        // Only the OTHER status shows the account or password error here; any other status just
        // unlocks the form.
        if (status == RouterInternetEntity.NetPlayLinkEnum.OTHER.getIndex()) {
            contractView.showMessage(getString(R.string.net_account_psd_error_tips));
        }
    }

    public void showPppoeInfo(GuidePppoeBean pppoeBean) {
        this.pppoeInfo = pppoeBean;
        // Before initView runs, the bean is only stored, and the updateViews call in initView will
        // apply it.
        if (contractView != null) {
            updateViews();
        }
    }

    private void updateViews() {
        // An empty title leaves the existing layout text unchanged.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (pppoeInfo != null) {
            edPppoeName.setText(pppoeInfo.accountName);
            edPppoePsd.setText(pppoeInfo.password);
            btnNext.setEnabled(true);
        }
    }

    /**
     * Locks the form and disables skipping for the whole dial attempt.
     */
    public void showPppoeStarted() {
        edPppoePsd.setEnabled(false);
        edPppoeName.setEnabled(false);
        btnNext.setEnabled(false);
        mPresenter.setSkipFlag(false);
        // Emits 0 through 30 at one-second intervals, 31 ticks in all, so the button counts from
        // 30 down to 0 and onComplete fires about 30 seconds after the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(31)
                .compose(RxLifecycleUtils.bindUntilEvent(GuidePppoeFragment.this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The handle is stored before the first tick so that onDestroy and
                        // onComplete can cancel it.
                        timerDisposable = d;
                        mPresenter.pollPppoeStatus(timerDisposable);
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (getActivity() != null && getView() != null) {
                            btnNext.setEnabled(false);
                            String pppoeTextTemp = getContext().getString(R.string.pppoe_connecting_tips);
                            // The remaining seconds are 30 minus the tick, so tick 0 shows 30 and
                            // tick 30 shows 0.
                            String pppoeStr = String.format(pppoeTextTemp, (30 - number) + "");
                            btnNext.setText(pppoeStr);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reaching the end of the countdown with no earlier result counts as a
                        // failed dial, so skipping is allowed again.
                        mPresenter.setSkipFlag(true);
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                        }
                        Timber.d("倒计时自动结束，认定拨号失败");
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        // The failure goes through the host activity, which can then call back
                        // into showPppoeEnded with FAIL.
                        contractView.showPppoeEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex());
                        contractView.showMessage(getString(R.string.net_connect_failed_tips));
                    }
                });
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_sketch_map");
        mPresenter.loadSketchMap(GuideStepEnum.STEP_PPPOE);
    }
}
