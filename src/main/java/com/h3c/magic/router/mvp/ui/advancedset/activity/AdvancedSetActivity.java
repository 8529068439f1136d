/*
 * Shows a fixed list of settings rows for one gateway, identified by the "gwSn" intent extra, and
 * routes taps on those rows. setupActivityComponent reads the serial and builds the injection
 * component, which fills the adapter, item list, row binder, layout manager and wait dialog.
 * initData then wires these into the RecyclerView and asks the presenter to load data, and
 * onRestart asks again. The presenter reads the serial back through getGwSn and drives the wait
 * dialog through showLoading and hideLoading. Both toolbar buttons close the screen, and one also
 * posts finish events tagged for two other screens.
 */
package com.h3c.magic.router.mvp.ui.advancedset.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.AdvancedSetComponent;
import com.h3c.magic.router.app.di.component.DaggerAdvancedSetComponent;
import com.h3c.magic.router.mvp.contract.AdvancedSetContract;
import com.h3c.magic.router.mvp.model.entity.eventbus.CallFinishEvent;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.presenter.AdvancedSetPresenter;
import com.h3c.magic.router.mvp.ui.advancedset.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.advancedset.binder.SelectItemViewBinder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * ARouter opens this screen by this path, and callers must put a "gwSn" extra in the intent.
 */
@Route(path = "/router/AdvancedSetActivity")
public class AdvancedSetActivity extends BaseActivity<AdvancedSetPresenter>
        implements AdvancedSetContract.View {

    @BindView(R2.id.router_rv_advancedset_content)
    RecyclerView mRvContent;

    private String gwSn;

    WaitDialog waitDialog;

    SelectItemViewBinder itemViewBinder;

    Items items;

    MultiTypeAdapter adapter;

    LinearLayoutManager layoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // 通过阿里巴巴路由注入参数
        ARouter.getInstance().inject(this);

        // Without the serial the screen finishes here and skips injection, so every injected field
        // stays null.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的工具箱必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        // getExtras cannot be null at this point because hasExtra has just passed.
        gwSn = getIntent().getExtras().getString("gwSn");

        // This must run before initData, because that method uses the fields the component
        // injects.
        AdvancedSetComponent.Builder builder = DaggerAdvancedSetComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_layout_advancedset_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This stops work when setupActivityComponent finished early and left the injected fields
        // null.
        if (isFinishing()) {
            return;
        }
        // Registering the binder lets the adapter map each SelectItemBean row to
        // SelectItemViewBinder.
        adapter.register(SelectItemBean.class, itemViewBinder);
        itemViewBinder.setClickListener(clickListener);
        // Clearing first makes the injected list hold only the six rows built below.
        items.clear();
        items.addAll(buildItemList());
        adapter.setItems(items);
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(layoutManager);

        mPresenter.initData();
    }

    /**
     * The position indexes items directly, because the same Items object was handed to the
     * adapter.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onItemClick(View view, int clickPosition) {
            ArmsUtils.makeText("pos = " + clickPosition);
            // Only the row with subType 28 opens a screen. For example, tapping position 5 (the
            // last row) navigates to "/router/AboutActivity", while the other rows only show the
            // position toast.
            if (((SelectItemBean) items.get(clickPosition)).subType == 28) { // 关于页面
                ARouter.getInstance().build("/router/AboutActivity")
                        .navigation(getActivity());
            }
        }

        @Override
        public void onItemLongClick(View view, int clickPosition) {

        }
    };

    /**
     * Builds six rows in display order. type chooses the row style and whether a switch is wired
     * in SelectItemViewBinder, and subType is what clickListener checks. The cache row shows a
     * fixed "0KB", and the last row hides its divider.
     */
    private List<SelectItemBean> buildItemList() {
        List<SelectItemBean> itemBeanList = new ArrayList<>();
        SelectItemBean item = new SelectItemBean();
        item.type = 1;
        item.subType = 4;
        item.title = getString(R.string.router_device_mgr);
        itemBeanList.add(item);

        item = new SelectItemBean();
        item.type = 2;
        item.subType = 4;
        item.title = getString(R.string.router_msg);
        itemBeanList.add(item);

        item = new SelectItemBean();
        item.type = 2;
        item.subType = 4;
        item.title = getString(R.string.router_handle);
        itemBeanList.add(item);

        item = new SelectItemBean();
        item.type = 1;
        item.subType = 4;
        item.title = getString(R.string.router_help);
        itemBeanList.add(item);

        item = new SelectItemBean();
        item.type = 3;
        item.subType = 4;
        item.title = getString(R.string.router_clear_cache);
        item.rightText = "0KB";
        itemBeanList.add(item);

        item = new SelectItemBean();
        item.type = 1;
        item.subType = 28;
        item.title = getString(R.string.router_about_magic);
        item.showDivider = false;
        itemBeanList.add(item);
        return itemBeanList;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the presenter's data each time the activity comes back from the stopped state,
        // in addition to the first load in initData.
        mPresenter.initData();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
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
    public String getGwSn() {
        return this.gwSn;
    }

    @OnClick(R2.id.router_iv_advancedset_back)
    void clickBack() {
        killMyself();
    }

    /**
     * Besides closing this screen, it posts CallFinishEvent on the default EventBus under two
     * tags, so subscribers registered under those tags also receive it.
     */
    @OnClick(R2.id.router_tv_right)
    void backToMain() {
        killMyself();
        EventBus.getDefault().post(new CallFinishEvent(), "ToolsListActivity");
        EventBus.getDefault().post(new CallFinishEvent(), "DeviceListActivity");
    }
}
