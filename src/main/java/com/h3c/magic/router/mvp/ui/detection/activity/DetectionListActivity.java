/*
 * Shows the diagnostic check list for the gateway whose serial comes in the "gwSn" extra, and
 * moves each item through not-checked, checking, done or failed as the presenter reports progress.
 * initData builds the adapter over the shared items list and asks the presenter for the list.
 * setDetectionList fills items, and startDetectUpdateList marks the first item as checking. Each
 * updateDetectionState call then stores one item's outcome and marks the next item as checking.
 * When the overall state reaches done, the result is fetched and jumpToDetectionResult opens the
 * result page; on failure the restart button and a reboot dialog appear. detectionState also
 * decides whether back asks for confirmation, whether item taps open results, and whether polling
 * resumes after a restart.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.RestartDetectionEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDetectionListComponent;
import com.h3c.magic.router.app.di.component.DetectionListComponent;
import com.h3c.magic.router.mvp.contract.DetectionListContract;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionEnum;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionItem;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionList;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionState;
import com.h3c.magic.router.mvp.presenter.DetectionListPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Reached through the router path below, so callers must add the "gwSn" extra or the activity
 * finishes at once.
 */
@Route(path = "/router/DetectionListActivity")
public class DetectionListActivity extends BaseActivity<DetectionListPresenter>
    implements DetectionListContract.View {

  @BindView(R2.id.detecting_hint_tv)
  TextView detectingHint;

  @BindView(R2.id.detection_list)
  RecyclerView rvDetectionList;

  @BindView(R2.id.restart_detection)
  TextView btnRestart;

  /**
   * Package-visible so DetectionListActivity_MembersInjector can assign it during inject in
   * setupActivityComponent; its text and listener are set in setupDialogsAndAnimations.
   */
  YesOrNoDialog2 exitDialog;

  private Adapter adapter;

  YesOrNoDialog2 restartDialog;
  private Animation showAnimation = null;
  private Animation hideAnimation = null;
  WaitDialog waitDialog;

  private String gwSn;  //网关SN

  /**
   * The single list the adapter is built over; it is never reassigned, only cleared, refilled or
   * edited in place, and each change is followed by notifyDataSetChanged.
   */
  private List<RouterDetectionItem> items = new ArrayList<>();

  /**
   * Holds an itemStatusEnum index for the whole run. It is written by startDetectUpdateList,
   * updateDetectionState and checkStateError, and read by onBackPressed, onRestart and the item
   * click handler.
   */
  private int detectionState;//检测状态

  /**
   * Set only by jumpToDetectionResult with a non-null result; item taps need it before they can
   * open the result page.
   */
  private RouterDetectionResult detectionResult;//检测结果

  /**
   * Kept so checkStateError can rebuild items from the last list received.
   */
  private RouterDetectionList detectionList;//检测项目列表

  @Override
  public String getGwSn() {
    return gwSn;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Runs before initView and initData. If the extra is missing the activity finishes and returns
    // before injection, which leaves the presenter and dialogs unset.
    ARouter.getInstance().inject(this);
    if(!getIntent().hasExtra("gwSn")){
      Timber.e("网速优化页必须传入相关参数，检查代码错误");
      finish();
      return;
    }
    // getExtras is non-null here because hasExtra just returned true.
    gwSn = getIntent().getExtras().getString("gwSn");
    DetectionListComponent.Builder builder = DaggerDetectionListComponent //如找不到该类,请编译一下项目
        .builder();
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarTransparent(this);
    StatusBarUtil.setStatusBarColor(this, 0xFF141B2C);
    View decor = getWindow().getDecorView();
    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    return R.layout.router_detection_list;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Guards against the early finish in setupActivityComponent, where the dialogs and presenter
    // were never injected.
    if (isFinishing()) return;
    setupDialogsAndAnimations();
    // The adapter is created over the still-empty items so that later refills only need
    // notifyDataSetChanged.
    adapter = new Adapter(items);
    rvDetectionList.setAdapter(adapter);
    rvDetectionList.setLayoutManager(new LinearLayoutManager(this));
    //初始化时：请求检测列表
    mPresenter.loadDetectionList();
  }

  /**
   * Needs the injected dialogs, so it must run after setupActivityComponent.
   */
  private void setupDialogsAndAnimations() {
    exitDialog.setTitle(getString(R.string.router_detection_exit_dialog_title));
    exitDialog.setDescriptionGravity(Gravity.START);
    //设置确定按钮颜色与粗体
    exitDialog.setOkTextColor(getResources().getColor(R.color.warning_red));
    exitDialog.setOkTypeface(Typeface.DEFAULT_BOLD);

    exitDialog.setOkText(getString(R.string.exit));
    exitDialog.setCancelText(getString(R.string.cancel));
    exitDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
      @Override
      public void onConfirm(YesOrNoDialog2 dialog) {
        super.onConfirm(dialog);
        // Confirming exit closes the page; this dialog is only shown from onBackPressed while
        // checking is in progress.
        killMyself();
      }
    });

    restartDialog.setTitle(getString(R.string.router_detection_detect_failed_result_problem));
    restartDialog.setDescription(getString(R.string.router_detection_detect_failed_result_suggest));
    restartDialog.setDescriptionGravity(Gravity.START);

    restartDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
    restartDialog.setOkText(getString(R.string.reboot));
    restartDialog.setCancelText(getString(R.string.cancel));
    restartDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
      @Override
      public void onConfirm(YesOrNoDialog2 dialog) {
        super.onConfirm(dialog);
        // Shown by updateDetectionState when the run fails; confirming asks the presenter to
        // reboot the router.
        mPresenter.rebootRouter();
      }
    });

    // The button becomes visible as the slide-in starts. The slide-out below hides it only when
    // that animation ends.
    showAnimation = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_in);
    showAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        btnRestart.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    hideAnimation = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_out);
    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        btnRestart.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
  }

  /**
   * Inner class so that its click handler can read detectionState, detectionResult and gwSn from
   * the activity.
   */
  public class Adapter extends BaseQuickAdapter<RouterDetectionItem, BaseViewHolder> {

    public Adapter(@Nullable List<RouterDetectionItem> data) {
      super(R.layout.router_select_item_for_detection_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouterDetectionItem item) {
      if(null != item.getName()) {
        helper.setText(R.id.si_title, item.getName());
      }
      // Four known item ids get their own icon; any other id falls back to the default icon.
      if(item.getItemId() == RouterDetectionEnum.RouterDetectionItemEnum.ITEM0.getIndex()){
        helper.setImageResource(R.id.si_left_img, R.drawable.router_detection_device_check);
      } else if(item.getItemId() == RouterDetectionEnum.RouterDetectionItemEnum.ITEM1.getIndex()) {
        helper.setImageResource(R.id.si_left_img, R.drawable.router_detection_exchange_pc);
      } else if(item.getItemId() == RouterDetectionEnum.RouterDetectionItemEnum.ITEM2.getIndex()) {
        helper.setImageResource(R.id.si_left_img, R.drawable.router_detection_ap_net);
      } else if(item.getItemId() == RouterDetectionEnum.RouterDetectionItemEnum.ITEM3.getIndex()) {
        helper.setImageResource(R.id.si_left_img, R.drawable.router_detection_about_version);
      } else {
        helper.setImageResource(R.id.si_left_img, R.drawable.router_detection_default_icon);
      }
      // Each status branch sets the visibility of the progress bar, text and right image. A status
      // matching no branch leaves the views as the recycled holder had them.
      if(item.getStatus() == RouterDetectionEnum.itemStatusEnum.NONDETECT.getIndex()){//未检测
        helper.getView(R.id.si_progressbar).setVisibility(View.GONE);
        helper.getView(R.id.si_right_text).setVisibility(View.GONE);
        helper.getView(R.id.si_right_img_parent).setVisibility(View.GONE);
      } else if(item.getStatus() == RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex()){//检测中
        helper.getView(R.id.si_progressbar).setVisibility(View.VISIBLE);
        helper.getView(R.id.si_right_text).setVisibility(View.GONE);
        helper.getView(R.id.si_right_img_parent).setVisibility(View.GONE);
      } else if(item.getStatus() == RouterDetectionEnum.itemStatusEnum.DETECTED.getIndex()){//检测完毕:根据item.level显示异常、建议、无异常
        helper.getView(R.id.si_progressbar).setVisibility(View.GONE);
        helper.getView(R.id.si_right_text).setVisibility(View.VISIBLE);
        helper.getView(R.id.si_right_img_parent).setVisibility(View.VISIBLE);
        TextView rightTv = helper.getView(R.id.si_right_text);
        // A level matching none of the three keeps the text colour from the previous binding; the
        // text is replaced only when a result exists.
        if(item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.NOFAULT.getIndex()) {
          rightTv.setTextColor(Color.parseColor("#00B800"));//无异常tvcolor:00b800
        } else if(item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.HINTFAULT.getIndex()) {
          rightTv.setTextColor(Color.parseColor("#FF7300"));//建议tvcolor:ff7300
        } else if(item.getLevel() == RouterDetectionEnum.RouterDetectionFaultLevelEnum.SERIOUSFAULT.getIndex()) {
          rightTv.setTextColor(Color.parseColor("#FB5858"));//异常tvcolor:fb5858
        }
        if(item.getResult() != null){
          rightTv.setText(item.getResult());
        }
      } else if(item.getStatus() == RouterDetectionEnum.itemStatusEnum.DETECTFAILED.getIndex()){//检测失败
        helper.getView(R.id.si_progressbar).setVisibility(View.GONE);
        helper.getView(R.id.si_right_text).setVisibility(View.VISIBLE);
        helper.getView(R.id.si_right_img_parent).setVisibility(View.VISIBLE);
        TextView rightTv = helper.getView(R.id.si_right_text);
        rightTv.setTextColor(Color.parseColor("#FB5858"));//异常tvcolor:fb5858
        rightTv.setText(RouterDetectionEnum.itemStatusEnum.DETECTFAILED.getName());
      }
      // A tap opens the result page at the tapped index only when the whole run is DETECTED and a
      // result is stored. If the result is missing, a message shows whatever the state is;
      // otherwise the tap does nothing.
      helper.itemView.setOnClickListener(v -> {//查看问题详情
        if(helper.getAdapterPosition() >= 0 && getData() != null
            && helper.getAdapterPosition() < getData().size()
            && getData().get(helper.getAdapterPosition()) != null
            && detectionState == RouterDetectionEnum.itemStatusEnum.DETECTED.getIndex()
            && detectionResult != null) {
          ARouter.getInstance()
              .build("/router/DetectionResultActivity")
              .withString("gwSn", gwSn)
              .withInt("position", helper.getAdapterPosition())
              .withSerializable("result", detectionResult)
              .navigation(getActivity());
        } else if(detectionResult == null){
          showMessage(getString(R.string.router_detection_get_result_error));
        }
      });
    }
  }

  @Override
  public void checkStateError() {
    updateViewForDetection(false);
    // Rebuilding from the stored list drops every item's status, level and result, so the list
    // shows as not checked again.
    setDetectionList(detectionList);
    detectionState = RouterDetectionEnum.itemStatusEnum.NONDETECT.getIndex();
  }

  @Override
  public void startDetectUpdateList(){
    //重置检测列表状态：第一项为检测中，其余为未检测
    detectionState = RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex();
    // For example, three items become [DETECTING, NONDETECT, NONDETECT], whatever they held
    // before.
    for(int i = 0;i < items.size();i++) {
      if (i == 0) {
        items.get(i).setStatus(RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex());
      } else {
        items.get(i).setStatus(RouterDetectionEnum.itemStatusEnum.NONDETECT.getIndex());
      }
    }
    adapter.notifyDataSetChanged();

    updateViewForDetection(true);
  }

  @Override
  public void updateDetectionState(RouterDetectionState.ItemStatus itemStatus, int state){
    //更新检测列表状态
    detectionState = state;
    // Finds the first item whose id matches and applies the reported status and level, and the
    // result if it is non-null. For ids [0,1,2] and a report for 1, items[1] is updated and
    // items[2] becomes DETECTING; a report for 2 marks nothing further. If no id matches, only
    // detectionState changes.
    for(int i = 0;i < items.size();i++) {
      if (items.get(i).getItemId() == itemStatus.getItem()) {
        items.get(i).setStatus(itemStatus.getStatus());
        items.get(i).setLevel(itemStatus.getLevel());
        if(itemStatus.getResult() != null) {
          items.get(i).setResult(itemStatus.getResult());
        }
        if(i < items.size() - 1) {
          items.get(i + 1).setStatus(RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex());
        }
        break;
      }
    }
    adapter.notifyDataSetChanged();
    // DETECTED fetches the result, and DETECTFAILED offers a reboot; any other state leaves the
    // views unchanged.
    if(state == RouterDetectionEnum.itemStatusEnum.DETECTED.getIndex()) {
      //请求检测结果
      updateViewForDetection(false);
      mPresenter.requestDetectionResult();
    } else if(state == RouterDetectionEnum.itemStatusEnum.DETECTFAILED.getIndex()) {
      //控制 restart_detection位置
      updateViewForDetection(false);
      if (restartDialog != null) {
        restartDialog.show(getSupportFragmentManager(), null);
      }
    }
  }

  @Override
  public void updateViewForDetection(boolean isDetecting) {
    //控制detecting_hint_tv和detection_list位置有条件性动画
    if(isDetecting) {
      // The visibility checks make repeated calls harmless: the hint slides in from a -40pt top
      // margin to 0 over 500 ms only if it was hidden.
      if (detectingHint.getVisibility() == View.GONE) {
        detectingHint.setVisibility(View.VISIBLE);
        //动画效果
        ValueAnimator tvAnimator = animateTopMargin(detectingHint, -ptToPx(40), 0.0f, 500L);
        tvAnimator.start();
      }
      //控制btn_restart位置
      if (btnRestart.getVisibility() == View.VISIBLE) {
        if (hideAnimation != null) {
          btnRestart.startAnimation(hideAnimation);
        }
        btnRestart.setVisibility(View.GONE);
      }
    } else {//restart_detection:visible detecting_hint_tv:gone
      // Slides the hint back up to -40pt and marks it GONE only when the animation ends, so it
      // stays visible while moving.
      if (detectingHint.getVisibility() == View.VISIBLE) {
        ValueAnimator tvAnimator = animateTopMargin(detectingHint, 0.0f, -ptToPx(40), 500L);
        tvAnimator.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            detectingHint.setVisibility(View.GONE);
          }
        });
        tvAnimator.start();
      }
      if (btnRestart.getVisibility() == View.GONE) {
        if (showAnimation != null) {
          btnRestart.startAnimation(showAnimation);
        }
        btnRestart.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Casts the layout params to RelativeLayout.LayoutParams, so the view must sit inside a
   * RelativeLayout. Each frame truncates the value to whole pixels. The caller must call start.
   */
  private ValueAnimator animateTopMargin(final View view, float start, final float end, long duration){
    ValueAnimator animator = ValueAnimator.ofFloat(start, end);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params =
            (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = (int) value;//像素
        view.setLayoutParams(params);
      }
    });
    //设置过渡效果总的时间
    animator.setDuration(duration);
    return animator;
  }

  @Override
  public void setDetectionList(RouterDetectionList detectionList) {
    //设置检测列表数据
    items.clear();
    this.detectionList = detectionList;
    for(RouterDetectionList.ItemMessage msg:detectionList.getItems()) {
      RouterDetectionItem routerDetectionItem = new RouterDetectionItem();
      routerDetectionItem.setItemId(msg.getItem());
      routerDetectionItem.setName(msg.getDescribe());
      items.add(routerDetectionItem);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void jumpToDetectionResult(RouterDetectionResult detectionResult) {
    //关闭退出确认框，跳转检测结果页
    if (exitDialog != null && exitDialog.isAdded()) {
      exitDialog.dismissDialog();
    }
    if (detectionResult != null) {
      this.detectionResult = detectionResult;
      ARouter.getInstance()
          .build("/router/DetectionResultActivity")
          .withString("gwSn", gwSn)
          .withSerializable("result", detectionResult)
          .withInt("position", -1)
          .navigation(getActivity());
    } else {
      showMessage(getString(R.string.router_detection_get_result_error));
    }
  }

  @Override
  public void showLoading() {
    //显示加载动画
    waitDialog.showDialog();
  }

  @Override
  public void hideLoading() {
    //隐藏加载动画
    waitDialog.dismissDialog();
  }

  @Override
  public void showMessage(@NonNull String message) {
    //显示信息
    ArmsUtils.makeText(this, message);
  }

  public void launchActivity(@NonNull Intent intent) {
  }

  @Override
  public void killMyself() {
    //关闭界面
    finish();
  }

  @Override
  public FragmentActivity getActivity() {
    return this;
  }

  /**
   * Both views are wired through DetectionListActivity_ViewBinding; their ids are compared against
   * R because R2 ids are only used for binding.
   */
  @OnClick({R2.id.header_back, R2.id.restart_detection})
  public void onClick(View view){
    int vId= view.getId();
    if(vId == R.id.header_back){
      onBackPressed();
    } else if(vId == R.id.restart_detection) {
      mPresenter.startDetecting();
    }
  }

  /**
   * Lets other pages restart the run through the "RestartDetectionEvent" tag; it is delivered on
   * the main thread.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "RestartDetectionEvent")
  void restartDetection(RestartDetectionEvent event) {
    mPresenter.startDetecting();
  }

  /**
   * Only an in-progress run asks for confirmation; in any other state, or without the dialog, back
   * behaves normally.
   */
  @Override
  public void onBackPressed() {
    //检测中，退出确认
    if(detectionState == RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex()) {
      //弹框
      if (exitDialog != null) {
        exitDialog.show(getSupportFragmentManager(), null);
        return;
      }
    }
    super.onBackPressed();
  }


  @Override
  protected void onDestroy() {
    // Cancels and drops both animations so their listeners, which touch btnRestart, cannot fire
    // after destruction.
    if(showAnimation != null){
      showAnimation.cancel();
      showAnimation = null;
    }
    if(hideAnimation != null){
      hideAnimation.cancel();
      hideAnimation = null;
    }
    super.onDestroy();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    //重新启动activity后，如果在这期间没有退出检测中,继续轮询
    if(detectionState == RouterDetectionEnum.itemStatusEnum.DETECTING.getIndex()) {
      // Posts to the current thread's looper, so polling starts after onRestart returns rather
      // than inside it.
      new Handler().post(()->{
        mPresenter.pollDetectionState();
      });
    }
  }

  /** pt换算成的px值*/
  private float ptToPx(float pts) {
    // Converts typographic points to pixels for this screen's metrics; the hint animation uses
    // 40pt.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pts,
        getResources().getDisplayMetrics());
  }

}
