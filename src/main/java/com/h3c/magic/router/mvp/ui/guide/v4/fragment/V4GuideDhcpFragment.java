/*
 * Runs the DHCP step of the v4 setup guide. Tapping the next button asks the shared presenter to
 * start DHCP. showDhcpStarted starts an 11-tick one-second timer that animates the button and
 * hands its Disposable to the presenter's connection polling. A result reaches showLinkResult,
 * which either shows success and rewires the button to the Wi-Fi step, or shows failure with a
 * retry label. If the timer completes without being disposed, onComplete reports a failed DHCP
 * result to the host activity, which must implement V4GuideContract.View.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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
import com.h3c.magic.router.mvp.contract.V4GuideContract;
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
 * DHCP上网
 */
public class V4GuideDhcpFragment extends BaseFragment<V4GuidePresenterImpl> {

  @BindView(R2.id.guide_sketch_map)
  TextView tvSketchMap;
  @BindView(R2.id.guide_btn_next)
  TextView btnNext;
  @BindView(R2.id.item_state_tv)
  TextView tvState;

  /**
   * Host activity, set in initView; showLinkResult and the timer callbacks use it.
   */
  private V4GuideContract.View contractView;

  public static V4GuideDhcpFragment newInstance() {
    V4GuideDhcpFragment fragment = new V4GuideDhcpFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    V4GuideContract.View guideView = (V4GuideContract.View) mContext;
    guideView.getGuideComponent().getV4GuideSubComponent().injectV4GuideDhcpFragment(this);
  }

  @Nullable
  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.router_guide_dhcp_fra_v4, container, false);
    ButterKnife.bind(this, view);

    contractView = (V4GuideContract.View) mContext;
    // Tells the host this step is open before the presenter updates the skip button for it.
    contractView.onStepOpened(GuideStepEnum.STEP_DHCP);
    mPresenter.updateSkipButtonStatus(GuideStepEnum.STEP_DHCP);

    btnNext.setText(getString(R.string.connect_to_net));

    return view;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {

  }

  /**
   * 检测结果
   *
   * @param isConnectedNetSucess
   */
  public void showLinkResult(int isConnectedNetSucess) {
    // Loading is hidden and the back button turned back on before the view check, so these two
    // steps run even after the view is gone.
    contractView.hideLoading();
    mPresenter.setBackBtnStatus(true);
    tvState.setVisibility(View.VISIBLE);
    if (getActivity() == null || getView() == null) {
      return;
    }

    btnNext.setEnabled(true);

    // Compares against the SUCCESS index; any other value, FAIL included, takes the failure branch
    // and shows the retry label.
    if (isConnectedNetSucess == RouterInternetEntity.NetPlayLinkEnum.SUCCESS.getIndex()) {
      contractView.changeSkipBtnStatus(false);

      btnNext.setText(getString(R.string.next_step));

      tvState.setText(getString(R.string.get_location_success));
      tvState.setTextColor(getResources().getColor(R.color.theme_color));
      tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_correct_blue), null);
      // Replaces the listener set by the view binding, so later taps go straight to the Wi-Fi
      // settings step instead of starting DHCP again through goNext.
      btnNext.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          contractView.switchToStep(GuideStepEnum.STEP_SET_WIFI);
        }
      });
      contractView.showMessage(getString(R.string.get_location_success));
    }
    else {
      // Unless an earlier success replaced it, the button still calls goNext, so the retry tap
      // starts DHCP again.
      contractView.changeSkipBtnStatus(true);

      btnNext.setText(getString(R.string.re_connect));

      tvState.setText(getString(R.string.get_location_failed));
      tvState.setTextColor(getResources().getColor(R.color.warning_red));
      tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.drawable.public_icon_warn_red), null);
    }
  }

  @OnClick(R2.id.guide_sketch_map)
  void showSketchMap(View view) {
    mPresenter.showSketchMap(GuideStepEnum.STEP_DHCP);
  }

  @OnClick(R2.id.guide_btn_next)
  void goNext(View view) {
    // Only asks the presenter to start DHCP; the UI lock and the timer live in showDhcpStarted.
    mPresenter.startDhcp();
  }

  /**
   * Subscription of the current DHCP timer; it is also passed to the presenter's polling call.
   */
  private Disposable timerDisposable;

  public void showDhcpStarted() {

    Timber.d("轮询倒计时开始", new Object[0]);
    btnNext.setEnabled(false);
    mPresenter.setBackBtnStatus(false);
    // interval(0, 1 s) with take(11) emits ticks 0 to 10, one per second starting at once, and
    // completes about 10 seconds in. The lifecycle compose ends it at DESTROY, and observeOn
    // delivers each tick on the main thread.
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(11)
        .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY)) //使用 Rxlifecycle,使 Disposable 和 Fragment 的生命周期同步
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {
          @Override
          public void onSubscribe(Disposable d) {

            // onSubscribe runs before the first tick, so polling starts with the disposable
            // already stored.
            timerDisposable = d;

            mPresenter.pollConnectionStatus(timerDisposable, GuideStepEnum.STEP_DHCP);//轮询进行中。。。
          }

          @Override
          public void onNext(Long aLong) {

            if (getActivity() == null || getView() == null) {
              return;
            }

            btnNext.setEnabled(false);

            // Example: ticks 0, 3, 6 and 9 give one dot; 1, 4, 7 and 10 give two; 2, 5 and 8 give
            // three.
            String dot = aLong % 3 == 0 ? "." : (aLong % 3 == 1 ? ".." : "...");
            String tail = getContext().getString(R.string.get_location_ing) + dot;
            btnNext.setText(tail);
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
            // 倒计时走完仍未得到结果，按失败处理
            if (mPresenter != null) {
              mPresenter.setBackBtnStatus(true);
            }
            contractView.hideLoading();
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
              timerDisposable.dispose();
            }
            Timber.d("倒计时自动结束，认定DHCP失败", new Object[0]);
            if (getActivity() == null || getView() == null) {
              return;
            }

            // Reports a FAIL result for STEP_DHCP to the host, then shows the failure message.
            contractView.showPppoeOrDhcpOrStaticipStatusEnded(RouterInternetEntity.NetPlayLinkEnum.FAIL.getIndex(), GuideStepEnum.STEP_DHCP);
            contractView.showMessage(getString(R.string.get_location_failed));
          }
        });
  }

  @Override
  public void onDestroy() {

    // Drops the presenter reference; onComplete checks for this.
    mPresenter = null;
    super.onDestroy();
  }


}
