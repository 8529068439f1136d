/*
 * Lets the user view and change a gateway's mothproof settings. setupActivityComponent fills the
 * routed services and the Dagger dependencies, and then initData wires the views and starts
 * loading. If the gateway's capability flags support the switch, the switch state is fetched first
 * and the list after it; otherwise only the list is fetched. Each request goes through MothproofBL
 * with the gateway's communication version and gwSn, bridged into an Rx Observable whose
 * ErrorHandleSubscriber updates the views. The list shows only blacklisted devices, and confirming
 * a row's checkbox moves that device to the whitelist and reloads the list.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.app.sdk.entity.RouterMothproofEntity;
import com.h3c.app.sdk.entity.RouterMothproofStateEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSimpleComponent;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.MothproofBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Reachable through ARouter at this path, and the caller must put the gwSn extra on the intent.
 */
@Route(path = "/router/DeviceMothproofActivity")
public class DeviceMothproofActivity extends BaseRouterActivity {

    @BindView(R2.id.srl_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R2.id.si_mothproof_switch)
    SelectItemWifi mothproofSwitch;
    @BindView(R2.id.tv_mothproof_tip)
    TextView mothproofTip;
    @BindView(R2.id.rl_empty_result)
    View emptyResult;

    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired
    String gwSn;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;//获取设备的通信版本

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    MothproofBL mothproofBL;

    Adapter adapter;
    /**
     * This is the same list instance the adapter was built with in initData, so getMothproofList
     * refills it in place and then notifies the adapter instead of replacing it.
     */
    List<RouterMothproofEntity.Mothproof> mothproofList;

    /**
     * Looked up by gwSn in setupActivityComponent. initData reads supportMothProof from it to
     * decide whether the switch state is fetched.
     */
    private ToolsUiCapability toolsUiCapability;//功能模块Gn标识
    @Inject
    YesOrNoDialog2 yesOrNoDialog;


    private int gwCommVersion;//当前路由器的通信版本

    /**
     * Set from every list response, and 0 when the server sends none. It is also 0 before the
     * first response, so until then setDeviceToBlacklist refuses any addition.
     */
    private int blackListMaxNum;//黑名单最大数

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_device_mothproof_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish() when the gwSn extra is missing. Returning here
        // keeps the rest of setup from running for a screen that is closing.
        if (isFinishing()) {
            return;
        }
        // Read once here and passed unchanged to every MothproofBL call. It relies on
        // setupActivityComponent having already filled deviceInfoService.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        findViewById(R.id.header_back).setOnClickListener(v -> killMyself());
        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.mothproof));
        mothproofList = new ArrayList<>();
        adapter = new Adapter(mothproofList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMothproofList();
            }
        });
        // Only pull-to-refresh is used, because the list comes back in one request with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        // Fires for user toggles. updateMothproofState changes the switch with the no-event
        // setter, so syncing the switch from a response does not call setMothproofState again.
        mothproofSwitch.getSwitchButton().setOnCheckedChangeListener((compoundButton, b) -> {
            //统计防蹭网开关事件
            MobclickAgent.onEvent(getApplicationContext(), "gateway_maintenance_prevent_net_switch");
            setMothproofState(b);
        });

        if (toolsUiCapability.supportMothProof) {//支持防蹭网,判断状态
            getMothproofState();
        } else {//直接显示列表
            getMothproofList();
        }

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // finish() only schedules the close, so the rest of this method still runs. initData then
        // returns early on isFinishing().
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("防蹭网必须传入相关参数，检查代码错误");
            finish();
        }

        // Fills toolsUiCapService, gwSn and deviceInfoService. It must come before the next line,
        // which reads two of them.
        ARouter.getInstance().inject(this);

        toolsUiCapability = toolsUiCapService.getToolsUiCapability(gwSn);

        // Supplies rxErrorHandler, mothproofBL and yesOrNoDialog, which the request methods and
        // the adapter use later.
        DaggerSimpleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .injectDeviceMothproofActivity(this);
    }

    /**
     * 获取防蹭网状态
     */
    public void getMothproofState() {
        // The switch is made visible only on this path, that is, when the gateway supports the
        // feature.
        mothproofSwitch.setVisibility(View.VISIBLE);
        showLoading();
        // SimpleCommCallback wraps the emitter to turn the callback-style MothproofBL call into an
        // Observable. The subscription is disposed when the activity is destroyed.
        Observable.create((ObservableOnSubscribe<RouterMothproofStateEntity>) emitter ->
                mothproofBL.getMothproofState(gwCommVersion, gwSn, new
                        SimpleCommCallback<>(emitter)))
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterMothproofStateEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterMothproofStateEntity returnEntity) {
                        // Mode 1 counts as enabled. Any other value hides the list area and
                        // unchecks the switch, and the list is fetched either way.
                        updateMothproofState(returnEntity.getMode() == 1);
                        getMothproofList();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed state query still loads the list, and the switch and list
                        // visibility stay as they were.
                        getMothproofList();
                        super.onError(t);
                    }
                });
    }

    /**
     * 改变防蹭网状态
     *
     * @param enable
     */
    public void setMothproofState(Boolean enable) {
        Observable.create((ObservableOnSubscribe<EmptyBean>) emitter -> {
            // The value sent is read from the switch itself when the request starts. enable is
            // used only to keep or roll back the views afterwards.
            int switchState = mothproofSwitch.getSwitchButton().isChecked() ? 1 : 0;
            mothproofBL.setMothproofSwitch(gwCommVersion, gwSn, switchState, new
                    SimpleCommCallback(emitter));
        })
                .compose(RxUtil.applySchedulersWithLoading(DeviceMothproofActivity.this, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(rxErrorHandler) {
                    @Override
                    public void onNext(EmptyBean entity) {
                        showMessage(getString(R.string.set_success));
                        updateMothproofState(enable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        //失败时恢复开关状态
                        updateMothproofState(!enable);
                        super.onError(t);
                    }
                });
    }

    /**
     * 同步更新防蹭网状态
     * @param enable
     */
    public void updateMothproofState(boolean enable){
        // The list area is visible only while the feature is on.
        refreshLayout.setVisibility(enable?View.VISIBLE:View.GONE);
        mothproofSwitch.getSwitchButton().setCheckedImmediatelyNoEvent(enable);
    }

    /**
     * 获取防蹭网列表
     */
    public void getMothproofList() {
        Observable.create((ObservableOnSubscribe<RouterMothproofEntity>) emitter ->
                mothproofBL.getMothproofList(gwCommVersion, gwSn, new SimpleCommCallback(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<RouterMothproofEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(RouterMothproofEntity entity) {
                        // Closes the pull-to-refresh indicator only when this load came from a
                        // pull. Loads started by code leave the refresh state alone.
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh(true);
                        }
                        blackListMaxNum = entity.getBlackListMaxNum() == null ? 0 : entity
                                .getBlackListMaxNum();
                        // filterBlackList drops the entries not marked as blacklisted, so the
                        // screen shows blacklisted devices only. The empty view appears when none
                        // remain.
                        mothproofList.clear();
                        List<RouterMothproofEntity.Mothproof> mothproofs = filterBlackList(entity
                                .getMothproofList());
                        mothproofList.addAll(mothproofs);
                        emptyResult.setVisibility(mothproofs.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.finishRefresh(false);
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Returns a new list with the entries whose isBlackList equals 1. A null input gives an empty
     * list, and null entries or null flags are skipped. Example: flags 1, 0 and null give a
     * one-element list.
     */
    public List<RouterMothproofEntity.Mothproof> filterBlackList(List<RouterMothproofEntity
                                                                         .Mothproof> mothproofList) {
        List<RouterMothproofEntity.Mothproof> finalList = new ArrayList<>();
        if (mothproofList != null) {
            for (RouterMothproofEntity.Mothproof mothproof : mothproofList) {
                if (mothproof != null && mothproof.getIsBlackList() != null && mothproof.getIsBlackList() == 1) {
                    finalList.add(mothproof);
                }
            }
        }
        return finalList;
    }

    /**
     * 加入黑名单/移到白名单
     *
     * @param userName
     * @param userMac
     * @param add2BlackList
     */
    public void setDeviceToBlacklist(String userName, String userMac, boolean add2BlackList) {
        if (add2BlackList) {
            // mothproofList holds only blacklisted entries, so this count equals the list size.
            // Example: with blackListMaxNum 10 and 10 entries listed, the addition is refused.
            int blackListNum = 0;
            for (RouterMothproofEntity.Mothproof mothproof : mothproofList) {
                if (mothproof.getIsBlackList() != null && mothproof.getIsBlackList() == 1) {
                    blackListNum++;
                }
            }

            if (blackListNum >= blackListMaxNum) {
                showMessage(String.format(getString(R.string.black_list_overflow), blackListMaxNum));
                // Redraws the rows so a checkbox the user changed goes back to the state of the
                // data.
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // On success the whole list is reloaded rather than patched, so the rows follow the
        // server's updated list.
        Observable.create((ObservableOnSubscribe<RouterMothproofEntity.Mothproof>) emitter ->
                mothproofBL.modifyMothproof(gwCommVersion, gwSn, userName, userMac, add2BlackList,
                        new SimpleCommCallback(emitter)))
                .compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<RouterMothproofEntity.Mothproof>
                        (rxErrorHandler) {
                    @Override
                    public void onNext(RouterMothproofEntity.Mothproof mothproof) {
                        showMessage(getString(R.string.set_success));
                        getMothproofList();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Redrawing after the error reverts the checkbox, because the entry itself
                        // was not changed.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public class Adapter extends BaseQuickAdapter<RouterMothproofEntity.Mothproof, BaseViewHolder> {

        public Adapter(@Nullable List<RouterMothproofEntity.Mothproof> data) {
            super(R.layout.router_device_mothproof_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RouterMothproofEntity.Mothproof mothproof) {
            holder.setText(R.id.tv_name, mothproof.getUserName());
            holder.setText(R.id.tv_mac, "MAC：" + mothproof.getUserMac());
            // Shows 0 when the attack count is missing.
            holder.setText(R.id.tv_attack_times, mothproof.getAttackNum() != null ? "" +
                    mothproof.getAttackNum() + "" : "0");
            CheckBox cbBlackList = holder.getView(R.id.cb_black);
            // The old listener is removed before setChecked, so rebinding a recycled row does not
            // open the dialog.
            cbBlackList.setOnCheckedChangeListener(null);
            cbBlackList.setChecked(mothproof.getIsBlackList() != null && mothproof.getIsBlackList
                    () == 0);
            cbBlackList.setOnCheckedChangeListener((compoundButton, b) -> {
                // Unchecking does nothing; only checking the box leads to the dialog.
                if (!b) return;
                yesOrNoDialog.setCanceledOnTouchOutside(false);
                // The one injected dialog is shared by all rows, so its texts and listener are set
                // again on each check.
                YesOrNoDialog2 dialog = yesOrNoDialog;
                dialog.setTitle(getString(R.string.router_mothproof_add_white_title));
                dialog.setDescription(getString(R.string.router_mothproof_add_white_des));
                dialog.setOkText(getString(R.string.allow_access));
                dialog.setCancelText(getString(R.string.not_deal));
                dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                    @Override
                    public void onCancel(YesOrNoDialog2 dialog) {
                        super.onCancel(dialog);
                        // Cancel redraws the list, which unchecks the box again because the data
                        // did not change.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog) {
                        super.onConfirm(dialog);
                        MobclickAgent.onEvent(getApplicationContext(), "gateway_maintenance_prevent_net_add_whitelist");
                        // The entry is read by the holder's current position at confirm time, not
                        // taken from the item bound in convert.
                        RouterMothproofEntity.Mothproof mothproof = mothproofList.get(holder.getAdapterPosition());
                        // Passing false requests the move to the whitelist, which skips the
                        // blacklist limit check.
                        setDeviceToBlacklist(mothproof.getUserName(), mothproof.getUserMac(), false);
                    }
                });
                dialog.show(getSupportFragmentManager(), null);
            });
        }
    }
}
