/*
 * Shows the bridge-mode setup page: a tap asks the presenter to start bridging, then
 * showBridgeStarted runs a 60-second on-screen countdown while the presenter checks status, and
 * showBridgeResult ends it with a success or failure state. The countdown's Disposable is shared
 * between the two methods, so a result that arrives first cancels the timer, and a timer that runs
 * out reports failure through showBridgeResult. The host context must be a NetSetActivity that
 * also implements NetSetContract.View, since both casts are unchecked.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.NetSetContract;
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

public class NetSetBridgeFragment extends BaseFragment<NetSetPresenter> {
    @BindView(R2.id.btn_bridge)
    Button mBtnConfirm;
    @BindView(R2.id.tv_bridge_tip)
    TextView mTvTips;
    YesOrNoDialog dialog;

    /**
     * Host activity seen through its contract; assigned in initView.
     */
    private NetSetContract.View contractView;

    /**
     * Countdown subscription, kept so showBridgeResult can cancel the timer when a result beats
     * it.
     */
    private Disposable disposable;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((NetSetActivity) mContext).getNetSetComponent().getNetSetSubComponent().inject(this);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_bridge_fra, container, false);
        ButterKnife.bind(this, view);
        contractView = (NetSetContract.View) mContext;
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((NetSetContract.View) mContext).updateTitle(NetSetActivity.FragmentEnum.BRIDGE);
    }

    @OnClick(R2.id.btn_bridge)
    public void bridgeConfirm() {
        // The 60 passed to showLoading equals the countdown length used in showBridgeStarted.
        contractView.showLoading(60);
        mPresenter.setBridge();
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NetSetActivity) mContext).currentFragment = NetSetActivity.FragmentEnum.BRIDGE;
    }

    /**
     * 开始桥接后,本地执行timer轮询状态
     */
    public void showBridgeStarted() {
        Timber.d("\u8f6e\u8be2\u5012\u8ba1\u65f6\u5f00\u59cb");
        mTvTips.setVisibility(View.VISIBLE);
        mTvTips.setText(getString(R.string.bridge_start_tips));
        // interval starts at 0 and take(61) passes ticks 0 to 60, about a minute in all, before
        // onComplete; the lifecycle binding ends it early if the fragment is destroyed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // Status is requested once, at subscription, so the check starts together
                        // with the countdown.
                        mPresenter.getBridgeStatus();
                    }

                    @Override
                    public void onNext(Long value) {
                        // A tick can arrive after the fragment has lost its activity or view; the
                        // button is then left alone.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        mBtnConfirm.setEnabled(false);

                        // Remaining seconds are 60 minus the tick: tick 15 shows 45, and the last
                        // tick, 60, shows 0.
                        String msgTime = String.format(getContext().getString(R.string.bridging_last_time),
                                60L - value);
                        mBtnConfirm.setText(msgTime);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Running out the clock counts as failure; result 1 goes down the
                        // non-success branch of showBridgeResult.
                        contractView.hideLoading();
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        showBridgeResult(1);
                        contractView.showMessage(getString(R.string.router_bridge_failed));
                    }
                });
    }

    /**
     * 显示桥接结果
     * @param result 3 表示成功
     */
    public void showBridgeResult(int result) {
        // The timer is stopped first so no later tick rewrites the button.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        contractView.hideLoading();
        if (getActivity() == null || getView() == null) {
            return;
        }
        // Only 3 is success: that branch changes the button text but does not re-enable it, while
        // any other value re-enables the button with its start label.
        if (result == 3) {
            String bridgeSuccessTip = getString(R.string.bridge_successed_tips);
            mBtnConfirm.setText(bridgeSuccessTip);
            mTvTips.setVisibility(View.GONE);
        } else {
            mBtnConfirm.setEnabled(true);
            mTvTips.setVisibility(View.GONE);
            mBtnConfirm.setText(getString(R.string.bridge_start));
            contractView.showMessage(getString(R.string.router_bridge_failed));
        }
    }
}
