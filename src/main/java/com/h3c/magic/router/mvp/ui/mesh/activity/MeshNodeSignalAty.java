/*
 * Shows the signal values of every node in one gateway's mesh. setupActivityComponent reads the
 * gwSn extra, lets ARouter fill meshUiCapService and lets Dagger inject the presenter and wait
 * dialog. initData relies on both gwSn and mPresenter from that step, and uses the gateway's
 * capability to ask the presenter for either easy-mesh or smart-mesh signals. The presenter
 * answers through updateEasyMeshView or updateView, and each of these appends a newly built
 * diagram view to llParent.
 */
package com.h3c.magic.router.mvp.ui.mesh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSmartMeshSignalComponent;
import com.h3c.magic.router.mvp.contract.SmartMeshSignalContract;
import com.h3c.magic.router.mvp.model.entity.EasyMeshSignalBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshSignalBean;
import com.h3c.magic.router.mvp.presenter.SmartMeshSignalPresenter;
import com.h3c.magic.router.mvp.ui.mesh.view.EaysMeshTopographyView;
import com.h3c.magic.router.mvp.ui.mesh.view.MeshPolygonView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 智能组网展示所有节点的信号值
 */

@Route(path = "/router/MeshNodeSignalAty")
public class MeshNodeSignalAty extends BaseActivity<SmartMeshSignalPresenter> implements SmartMeshSignalContract.View {

    /**
     * Serial number of the gateway whose mesh is shown. It is read from the gwSn intent extra and
     * exposed through getGwSn for the View contract.
     */
    private String gwSn;

    @Autowired(name = "/login/service/SmartMeshService")
    MeshUiCapService meshUiCapService;

    @BindView(R2.id.ll_parent)
    LinearLayout llParent;

    @Inject
    WaitDialog waitDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_node_signal_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }

        // No request is made when the service or this gateway's capability is missing, so the
        // layout stays empty. Net switch supported with upgrade child route unsupported loads
        // easy-mesh signals. Both supported loads nothing. Net switch unsupported loads smart-mesh
        // signals.
        if (meshUiCapService != null && meshUiCapService.getMeshUiCapability(gwSn) != null) {
            if (meshUiCapService.getMeshUiCapability(gwSn).isMeshNetSwitchSupported) {
                if(!meshUiCapService.getMeshUiCapability(gwSn).isMeshUpgradeChildRouteSupported) {
                    mPresenter.loadEasyMeshSignals();
                }
            } else {
                mPresenter.loadSmartMeshSignals();
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection must run before anything reads meshUiCapService. Finishing on a
        // missing gwSn returns before Dagger injection, which is why initData first checks
        // isFinishing.
        ARouter.getInstance().inject(this);
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("智能组网必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // hasExtra above ensures getExtras is non-null here.
        gwSn = getIntent().getExtras().getString("gwSn");
        DaggerSmartMeshSignalComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectMeshNodeSignalAty(this);
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * 返回
     */
    @OnClick(R2.id.header_back)
    void back(){
        killMyself();
    }

    @OnClick(R2.id.header_right)
    void backToMain(){
    }

    @Override
    public void updateEasyMeshView(List<List<EasyMeshSignalBean>> beans) {
        EaysMeshTopographyView easyMeshView = new EaysMeshTopographyView(this);
        // A null or empty list still adds an empty topography view. Each call appends another view
        // rather than replacing the earlier one.
        if (beans != null && !beans.isEmpty()) {
            easyMeshView.setBeansList(beans);
        }
        llParent.addView(easyMeshView);
    }

    @Override
    public void updateView(List<SmartMeshSignalBean> beans) {
        MeshPolygonView easyMeshView = new MeshPolygonView(this);
        // Beans are set only when there are at least two nodes. A null or single-node list adds a
        // polygon view with no data.
        if (beans != null && beans.size() > 1){
            easyMeshView.setBeans(beans);
        }
        llParent.addView(easyMeshView);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
