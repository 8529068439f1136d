/*
 * Shows one gateway's game-boost switches as a list and sends switch and boost taps either to the
 * presenter or to a web page. setupActivityComponent fills the ARouter services, reads the gateway
 * serial and node status from the intent, and finishes the screen if either extra is missing.
 * Otherwise it lets Dagger inject the adapter, binders, layout manager and item list. initData
 * needs those injected fields: it wires them into the RecyclerView and asks the presenter to load
 * the list, which comes back through showBoosterList. Taps are acted on only when repeaterStatus
 * is 1.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerGboostListComponent;
import com.h3c.magic.router.app.di.module.GboostListModule;
import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.h3c.magic.router.mvp.presenter.GboostListPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.gboost.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.gboost.binder.GboostItemViewBinder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * Screens that open this page by this path must put both the gwSn and repeaterStatus extras in the
 * intent.
 */
@Route(path = "/router/GboostListActivity")
public class GboostListActivity extends BaseRouterActivity<GboostListPresenter> implements GboostListContract.View {

    /**
     * These three services are filled by ARouter's injection, not by Dagger; each name is the path
     * the service is looked up by.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService; //获取userInfoService
    
    @Inject
    MarginViewBinder marginBinder;
    @Inject
    GboostItemViewBinder itemBinder;
    @Inject
    MultiTypeAdapter adapter;
    @Inject
    LinearLayoutManager layoutManager;
    @Inject
    Items items;
    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.rv_gboost_list)
    RecyclerView gboostList;
    /**
     * Read once from the intent, then handed to the presenter through getGwSn and sent along with
     * status reports.
     */
    private String gwSn;//网关的SN
    /**
     * Only the value 1 allows switching or opening a boost page; any other value makes both kinds
     * of tap show a not-supported message.
     */
    private int repeaterStatus; //当前节点

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When extras are missing, setupActivityComponent finishes before Dagger injection, so
        // adapter and items are still null and this method must stop here.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.game_boost));
        // Both row classes must be registered before the items are shown, or the adapter has no
        // binder for MarginBean or Bean rows.
        adapter.register(MarginViewBinder.MarginBean.class, marginBinder);
        adapter.register(GboostItemViewBinder.Bean.class, itemBinder);
        itemBinder.setClickListener(clickListener);
        adapter.setItems(items);
        gboostList.setAdapter(adapter);
        gboostList.setLayoutManager(layoutManager);
        // The loaded list arrives later through showBoosterList.
        mPresenter.loadBoosterList();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_gboost_list_activity;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This must run first, because it sets the service fields used just below and in
        // reportBoostStatus.
        ARouter.getInstance().inject(this);
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("repeaterStatus")) {
            Timber.e("游戏加速页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        repeaterStatus = getIntent().getExtras().getInt("repeaterStatus");
        // Passes this gateway's serial to the tools service before the Dagger injection.
        toolsUiCapService.getToolsUiCapability(gwSn);
        // The module receives this activity as the contract view, so the presenter built from it
        // can call back into this screen.
        DaggerGboostListComponent
                .builder()
                .appComponent(appComponent)
                .gboostListModule(new GboostListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void showBoosterList(List<GboostSwitchBean> gboostSwitchBeans) {
        // A null list leaves the current rows untouched, while an empty list clears them down to
        // the single margin row of 24.
        if (gboostSwitchBeans != null) {
            items.clear();
            // Row 0 is always the margin row, so switch rows start at index 1.
            items.add(new MarginViewBinder.MarginBean(24));
            for (GboostSwitchBean temp : gboostSwitchBeans) {
                GboostItemViewBinder.Bean bean = new GboostItemViewBinder.Bean();
                // statusText is stored as the row's url, and onBoostClick opens that url when it
                // is not empty.
                bean.title = temp.switchName;
                bean.enabled = temp.enabled;
                bean.url = temp.statusText;
                items.add(bean);
            }
            // The whole list is redrawn because the rows were replaced, not edited in place.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void onUpdateUUSwitch(boolean isOpen) {

    }

    @Override
    public void onPermissionDeny() {
        // Status 2 means permission was refused; it is sent to the presenter with the user's
        // credentials.
        reportBoostStatus(2);
    }

    @Override
    public void setSwitchStatus(String title, boolean enable) {
        // Changes only the first Bean whose title matches and skips the margin row. If no row
        // matches, nothing changes but the list is still redrawn. A null title throws
        // NullPointerException.
        for (int i = 0; i < items.size(); i++) {
            if(!(items.get(i) instanceof GboostItemViewBinder.Bean)){
                continue;
            }
            if (title.equals(((GboostItemViewBinder.Bean) items.get(i)).title)) {
                ((GboostItemViewBinder.Bean) items.get(i)).enabled = enable;
                break;
            }
        }
        // Redrawing rebinds each row, so both the switch and the boost entry follow the new
        // enabled value.
        adapter.notifyDataSetChanged();

    }

    /**
     * status：拒绝授权传2
     */
    private void reportBoostStatus(int status) {
        // Sends the user token, the user system id, the gateway serial and the given status.
        mPresenter.checkGameAccStatus(userInfoService.getUserInfo().getToken(), userInfoService.getUserInfo().getUserSystemId(),
                gwSn, status);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    /**
     * Receives the switch and boost taps reported by GboostItemViewBinder rows.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onSwitchChanged(View view, boolean enable, String title) {
            if (repeaterStatus != 1) {
                showMessage(getString(R.string.current_repeater_not_support));
                // Rolls the toggle back. For example, the user turns a row on, its enabled flag is
                // set to false, and the redraw shows the switch off again.
                setSwitchStatus(title, !enable);
                return;
            }
            // Reached only when the node status is 1.
            mPresenter.setBoosterSwitch(title, enable);
        }

        @Override
        public void onBoostClick(View view, String url, String title) {
            if (repeaterStatus != 1) {
                showMessage(getString(R.string.current_repeater_not_support));
                return;
            }
            // A row whose url is null or empty does nothing when tapped.
            if (!TextUtils.isEmpty(url)) {
                // Opens the boost page for this row with a white title background and the row's
                // title.
                ARouter.getInstance().build("/router/GameboostWebviewActivity")
                        .withString("url", url)
                        .withInt("titleBackgroud", getResources().getColor(R.color.white))
                        .withString("title", title)
                        .navigation(getActivity());
            }
        }
    };
}
