/*
 * Shows the outcome of a router detection run as a list, and turns each item's repair request into
 * a dialog, a screen change or a presenter call. setupActivityComponent reads the gateway serial,
 * an optional scroll position and the serialized result from the intent, then fills the injected
 * fields. initData relies on those fields and returns early when the activity is already
 * finishing. Confirmed dialogs call the presenter's upload, reboot or fix methods, and the
 * presenter reports progress back through the loading and wait dialog callbacks.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.event.RestartDetectionEvent;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDetectionResultComponent;
import com.h3c.magic.router.mvp.contract.DetectionResultContract;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.presenter.DetectionResultPresenter;
import com.h3c.magic.router.mvp.ui.detection.adapter.ClickListener;
import com.h3c.magic.router.mvp.ui.detection.adapter.DetectionResultAdapter;
import com.h3c.magic.router.mvp.ui.detection.view.UploadInfoWaitDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 描述	      检测结果页
 */
@Route(path = "/router/DetectionResultActivity")
public class DetectionResultActivity extends BaseActivity<DetectionResultPresenter> implements
        DetectionResultContract.View {
    @BindView(R2.id.result_list)
    RecyclerView resultListRv;//检测结果列表控件
    @Inject
    WaitDialog loadingDialog;//加载中dialog
    @Inject
    YesOrNoDialog2 rebootDialog;//重启提示dialog
    @Inject
    YesOrNoDialog2 uploadErrorDialog;//报障提示dialog
    @Inject
    YesOrNoDialog2 uploadRebootDialog;//报障并重启dialog
    @Inject
    YesOrNoDialog2 autoFixDialog;//自动修复提示dialog
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    /**
     * Kept from the app component so the restart button can bring DetectionListActivity to the
     * front.
     */
    private AppManager appManager;

    private String gwSn;
    private UploadInfoWaitDialog uploadWaitDialog;//上传故障信息等待弹窗
    /**
     * Null when the intent has no result extra; initData then builds no adapter and leaves the
     * list as the layout defines it.
     */
    private RouterDetectionResult detectionResult;
    /**
     * Holds -1 when the intent carries no position; only values of 0 or more trigger a scroll.
     */
    private int position;//列表中需要定位的位置
    private DetectionResultAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Runs before the intent check, so toolsUiCapService is set even when the page then
        // closes.
        ARouter.getInstance().inject(this);
        // Without gwSn the page finishes and returns before Dagger injection, so the dialog fields
        // stay null; initData checks isFinishing so it does not touch them.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("网速优化页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // getExtras() is non-null here because hasExtra has just succeeded.
        gwSn = getIntent().getExtras().getString("gwSn");
        position = getIntent().getExtras().getInt("position", -1);
        detectionResult = (RouterDetectionResult) getIntent().getSerializableExtra("result");
        appManager = appComponent.appManager();
        // Fills the @Inject dialog fields; appManager has already been read from the same
        // component.
        DaggerDetectionResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_detection_result;
    }

    /**
     * Sets texts and bold confirm text, and wires each confirm to a presenter call: upload without
     * reboot, upload with reboot, or reboot. autoFixDialog gets only its texts here because its
     * listener needs the repair type and command known at click time.
     */
    private void initDialogs() {
        autoFixDialog.setTitle(getString(R.string.router_detection_auto_fix_dialog_title));
        autoFixDialog.setDescription(getString(R.string.router_detection_auto_fix_dialog_hint));
        autoFixDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        uploadErrorDialog.setTitle(getString(R.string.error_upload_tips));
        uploadErrorDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        uploadErrorDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Passing false here versus true from uploadRebootDialog is the only difference
                // between the two upload paths.
                mPresenter.startUpload(false);
            }
        });
        uploadRebootDialog.setTitle(getString(R.string.error_upload_tips_and_reboot));
        uploadRebootDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        uploadRebootDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.startUpload(true);
            }
        });
        rebootDialog.setTitle(getString(R.string.reboot_device));
        rebootDialog.setDescription(getString(R.string.reboot_device_tips));
        rebootDialog.setDescriptionGravity(Gravity.START);
        rebootDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        rebootDialog.setOkText(getString(R.string.ensure_reboot));
        rebootDialog.setCancelText(getString(R.string.cancel));
        rebootDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.reboot();
            }
        });
        // Created here instead of injected, so the show and hide methods check it for null.
        uploadWaitDialog = new UploadInfoWaitDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Skips all setup when setupActivityComponent already closed the page for a missing gwSn.
        if (isFinishing()) return;
        initDialogs();
        if (detectionResult != null){
            resultListRv.setVisibility(View.VISIBLE);
            // Items whose getOptionNum() is 0 get one placeholder problem with the detect-failed
            // text and repair code -1, the value the click listener maps to the reboot dialog;
            // this writes into the result object itself before the adapter sees it.
            for (int i=0; i<detectionResult.getItemResult().size();i++){
                if (detectionResult.getItemResult().get(i).getOptionNum() == 0){
                    RouterDetectionResult.OptProblem optProblem = new RouterDetectionResult.OptProblem();
                    optProblem.setProblem(getString(R.string.router_detection_detect_failed_result_problem));
                    optProblem.setSuggest(getString(R.string.router_detection_detect_failed_result_suggest));
                    optProblem.setRepair(-1);
                    List<RouterDetectionResult.OptProblem> optProblemList = new ArrayList<>();
                    optProblemList.add(optProblem);
                    detectionResult.getItemResult().get(i).setOptProblemList(optProblemList);
                }
            }
            // The adapter also receives the CPU and memory usage from the result and the target
            // position from the intent.
            adapter = new DetectionResultAdapter(detectionResult.getItemResult(),
                    detectionResult.getCpuUsage(), detectionResult.getMemUsage(), position,
                    DetectionResultActivity.this);
            adapter.setClickListener(new ClickListener() {
                @Override
                public void onRepairRequested(View view, final int type, final String cmd) {
                    // The type picks the action: -1 reboot, 1 upload, 2 upload and reboot, 4
                    // network settings, 3, 5, 6 and 7 auto-fix, 8 LAN settings, 9 device update;
                    // any other value does nothing.
                    switch (type) {
                        case -1:
                            rebootDialog.showDialog(getSupportFragmentManager(), null);
                            break;
                        case 1:
                            uploadErrorDialog.showDialog(getSupportFragmentManager(), null);
                            break;
                        case 2:
                            uploadRebootDialog.showDialog(getSupportFragmentManager(), null);
                            break;
                        case 4:
                            // Network settings open only when local connection parameters exist
                            // for this gateway; otherwise a toast shows the remote-network warning
                            // text.
                            if (LocalRemoteMgr.hasLocalParam(getGwSn())){
                                ARouter.getInstance()
                                        .build("/router/NetSetActivity")
                                        .withString("gwSn", gwSn)
                                        .navigation(getActivity());
                            }else {
                                ArmsUtils.makeText(DetectionResultActivity.this,
                                        DetectionResultActivity.this.getResources().getString(R.string.router_remote_netset_warn));
                            }
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 7:
                            //自动修复提示弹窗
                            autoFixDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                                @Override
                                public void onConfirm(YesOrNoDialog2 dialog) {
                                    super.onConfirm(dialog);
                                    mPresenter.fixProblem(type,cmd);
                                }
                            });
                            autoFixDialog.showDialog(getSupportFragmentManager(), null);
                            break;
                        case 8:
                            //跳转局域网设置页前判断该设备是否支持
                            if (toolsUiCapService.getToolsUiCapability(gwSn).supportLanSet) {
                                ARouter.getInstance()
                                        .build("/router/LANSetActivity")
                                        .withString("gwSn", gwSn)
                                        .navigation(getActivity());
                            } else {
                                showMessage("该设备暂不支持LAN设置");
                            }
                            break;
                        case 9:
                            ARouter.getInstance()
                                    .build("/router/DeviceUpdateActivity")
                                    .withString("gwSn", gwSn)
                                    .navigation(getActivity());
                            break;
                        default:
                            break;
                    }

                }
            });
            resultListRv.setAdapter(adapter);
            resultListRv.setLayoutManager(new LinearLayoutManager(this));
            //若传入的位置有效，则滚动到该位置
            if(position >= 0){
                // For example position 3 scrolls the fourth row into view; the default -1 skips
                // this.
                resultListRv.scrollToPosition(position);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showWaitDialog() {
        // Null only before initDialogs has run.
        if (uploadWaitDialog != null) {
            uploadWaitDialog.showDialog(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void hideWaitDialog() {
        // The isAdded check avoids dismissing a wait dialog that was never shown or is already
        // removed.
        if (uploadWaitDialog != null && uploadWaitDialog.isAdded()) {
            uploadWaitDialog.dismissDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        // The back button closes the page through this method as well.
        finish();
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @OnClick({R2.id.header_back,
            R2.id.restart_btn,
    })
    public void onClick(View view) {
        // Back closes this page; restart brings DetectionListActivity forward through appManager
        // first and then posts RestartDetectionEvent under the tag of the same name.
        if (view.getId() == R.id.header_back) {
            killMyself();
        } else if (view.getId() == R.id.restart_btn) {
            appManager.startActivity(DetectionListActivity.class);
            EventBus.getDefault().post(new RestartDetectionEvent(), "RestartDetectionEvent");
        }
    }


}
