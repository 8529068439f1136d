/*
 * Drives the PPPoE step of the setup guide: it shows account and password fields, pre-fills them
 * once credentials reach showPppoeInfo, and hands the typed values to the presenter to start
 * dialing. When showPppoeStarted runs, it locks the inputs and starts a 21-tick, one-per-second
 * animation, and it passes that countdown's Disposable to the presenter's connection poll.
 * showPppoeEnded applies a final result. If the countdown finishes first, it reports a failure
 * through the host activity. The host, cast to V3GuideContract.View, receives step, skip, loading
 * and navigation updates, and pppoeBean, title and subscription carry state between these
 * callbacks.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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

import com.h3c.app.sdk.entity.RouterInternetEntity.NetPlayLinkEnum;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuidePppoeBean;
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

import static com.h3c.magic.router.mvp.model.entity.GuideStepEnum.STEP_PPPOE;

/**
 * 引导页 PPPoE 拨号上网
 */

public class V3GuidePppoeFragment extends BaseFragment<V3GuidePresenterImpl> {

    /**
     * ButterKnife.bind in initView assigns these fields and unbind sets them back to null, so they
     * are usable only between those two points.
     */
    @BindView(R2.id.ed_pppoe_name) EditText edPppoeName;
    @BindView(R2.id.ed_pppoe_psd) EditText edPppoePsd;
    @BindView(R2.id.eye_pppoe_psd) ImageView ivEyePppoePsd;
    @BindView(R2.id.guide_btn_next) TextView btnNext;
    @BindView(R2.id.item_tv) TextView tvTitle;
    @BindView(R2.id.item_state_tv) TextView tvState;

    //轮询倒计时
    private Disposable subscription;
    /**
     * The host activity is set in initView; showPppoeInfo treats a non-null value as the sign that
     * the views are already bound.
     */
    private V3GuideContract.View guideView;
    /**
     * Holds the credentials that showPppoeInfo delivers and stays null until then; goNext writes
     * the typed values back into it so fillViews can restore them.
     */
    private GuidePppoeBean pppoeBean;
    /**
     * Kept so that a title set before the views exist can be applied later by fillViews.
     */
    private String title;

    public static V3GuidePppoeFragment newInstance() {
        V3GuidePppoeFragment fragment = new V3GuidePppoeFragment();
        return fragment;
    }

    /**
     * Injection goes through the host activity's guide subcomponent, so the cast fails unless the
     * fragment is attached to an activity that implements V3GuideContract.View.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideContract.View) getActivity()).getGuideComponent().getV3GuideSubComponent().injectV3GuidePppoeFragment(this);
    }

    /**
     * Binds the views and announces STEP_PPPOE to the host and the presenter. It then sets the
     * form's starting state: password masked, eye unselected, button labelled for dialing but
     * disabled, and status line hidden while still keeping its space.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                          @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.router_guide_pppoe_fra_v3, container, false);
        ButterKnife.bind(this, view);
        guideView = (V3GuideContract.View) mContext;
        guideView.onStepOpened(STEP_PPPOE);
        mPresenter.updateSkipButton(STEP_PPPOE);
        edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyePppoePsd.setSelected(false);
        // Only fillViews (once pppoeBean is set) or showPppoeEnded enables the button again.
        btnNext.setEnabled(false);
        btnNext.setText(getString(R.string.pppoe_to_net));
        tvState.setVisibility(View.INVISIBLE);

        // Applies any title or credentials that arrived before the views were bound.
        fillViews();
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests the saved credentials, which come back through showPppoeInfo.
        mPresenter.loadPppoeInfo();
    }

    /**
     * Expects pppoeBean to have been delivered already. The typed strings are stored in it and
     * then passed unchanged to the presenter to dial.
     */
    @OnClick(R2.id.guide_btn_next)
    void goNext() {
        pppoeBean.accountName = edPppoeName.getText().toString();
        pppoeBean.password = edPppoePsd.getText().toString();
        mPresenter.startPppoe(edPppoeName.getText().toString(), edPppoePsd.getText().toString());
    }

    /**
     * Can be called before or after the view exists: the value is always stored for fillViews, and
     * it is written to tvTitle straight away only if that view is bound.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    private void fillViews() {
        // A null or empty title leaves the layout's default text in place.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // With credentials present the form can be submitted, so the button is enabled.
        if (pppoeBean != null) {
            edPppoeName.setText(pppoeBean.accountName);
            edPppoePsd.setText(pppoeBean.password);
            btnNext.setEnabled(true);
        }
    }

    /**
     * Disposes the countdown so that no tick or completion touches the views after destruction,
     * then drops the presenter reference before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        mPresenter = null;
        super.onDestroy();
    }

    /**
     * Toggles password visibility; selected means plain text. The caret position is read before
     * the transformation method is swapped and set again afterwards, so a caret at 4 stays at 4.
     */
    @OnClick(R2.id.eye_pppoe_psd)
    void onWifiEyesClick(View view) {
        view.setSelected(!view.isSelected());
        int index = edPppoePsd.getSelectionStart();
        if (view.isSelected()) {
            //选中时显示
            edPppoePsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edPppoePsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        edPppoePsd.setSelection(index);
    }

    /**
     * pppoe轮询结束
     */
    public void showPppoeEnded(int netConnectStatus) {
        // Hiding loading and re-enabling back navigation happen even when the view is gone; only
        // the updates inside the check below need an attached, bound view.
        guideView.hideLoading();
        mPresenter.updateBackButton(true);
        tvState.setVisibility(View.VISIBLE);
        if (getActivity() != null && getView() != null) {

            btnNext.setEnabled(true);

            // On success the credentials are locked, skipping is switched off, and the button is
            // relabelled. setOnClickListener replaces the ButterKnife listener, so this button now
            // moves to the Wi-Fi step and no longer calls goNext.
            if (netConnectStatus == NetPlayLinkEnum.SUCCESS.getIndex()) {

                edPppoePsd.setEnabled(false);
                edPppoeName.setEnabled(false);

                guideView.changeSkipBtnStatus(false);

                //连接成功
                btnNext.setText(getString(R.string.next_step));
                tvState.setText(getString(R.string.pppoe_success));
                tvState.setTextColor(getResources().getColor(R.color.theme_color));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);

                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
                    }
                });

                guideView.showMessage(getString(R.string.pppoe_success));
            } else {

                // Any status other than SUCCESS unlocks editing and skipping and labels the button
                // for another attempt with its current click listener.
                edPppoePsd.setEnabled(true);
                edPppoeName.setEnabled(true);

                guideView.changeSkipBtnStatus(true);

                //连接失败
                btnNext.setText(getString(R.string.re_pppoe));
                tvState.setText(getString(R.string.pppoe_failed));
                tvState.setTextColor(getResources().getColor(R.color.warning_red));
                tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
            }
        }

        // Checked outside the view guard, so the account-or-password tip for OTHER is shown even
        // after the view has gone.
        if (netConnectStatus == NetPlayLinkEnum.OTHER.getIndex()) {
            guideView.showMessage(getString(R.string.net_account_psd_error_tips));
        }


    }

    /**
     * 显示pppoe信息
     */
    public void showPppoeInfo(GuidePppoeBean bean) {
        // If guideView is still null the views are not bound yet, so the bean is only stored and
        // initView's fillViews applies it later.
        this.pppoeBean = bean;
        if (guideView != null) {
            fillViews();
        }
    }

    /**
     * pppoe拨号开始
     */
    public void showPppoeStarted() {
        // Inputs, the button and back navigation stay locked for as long as dialing is in
        // progress.
        Timber.d("轮询倒计时开始");
        edPppoePsd.setEnabled(false);
        edPppoeName.setEnabled(false);

        btnNext.setEnabled(false);

        mPresenter.updateBackButton(false);

        // Emits 0 through 20, the first value at once and then one per second, for 21 values over
        // about 20 seconds. Completion after the last tick counts as a failed dial; disposing the
        // Disposable first, as onDestroy does, prevents that.
        Observable
                .interval(0, 1, TimeUnit.SECONDS).take(21)
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The presenter's poll receives this same Disposable, so it can end the
                        // countdown before onComplete reports a failure.
                        subscription = d;
                        mPresenter.pollConnectStatus(subscription, STEP_PPPOE);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks can still arrive after the fragment loses its view, so they are
                        // dropped then.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        btnNext.setEnabled(false);

                        String key = "." ;
                        // Cycles through one to three dots: ticks 0, 1, 2 and 3 give ".", "..",
                        // "..." and "." again.
                        if (aLong % 3 == 0) {
                            key = ".";
                        } else if (aLong % 3 == 1) {
                            key = "..";
                        } else {
                            key = "...";
                        }

                        // For example, tick 4 shows the pppoe_ing text followed by "..".
                        String ret = getContext().getString(R.string.pppoe_ing) + key ;

                        btnNext.setText(ret);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Back navigation and loading are restored before the view check, so they
                        // recover even when the view is gone.
                        mPresenter.updateBackButton(true);
                        guideView.hideLoading();
                        if (subscription != null && !subscription.isDisposed()) {
                            subscription.dispose();
                        }
                        Timber.d("倒计时自动结束，认定拨号失败");


                        if (getActivity() == null || getView() == null) {
                            return;
                        }

                        // Hands a FAIL status for STEP_PPPOE to the host instead of calling
                        // showPppoeEnded directly.
                        guideView.showPppoeOrDhcpOrStaticipStatusEnded(NetPlayLinkEnum.FAIL.getIndex(), STEP_PPPOE);
                        guideView.showMessage(getString(R.string.pppoe_failed));
                    }
                });
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        // Asks the presenter for the PPPoE sketch map.
        mPresenter.loadSketchMap(STEP_PPPOE);
    }
}
