/*
 * Runs the About screen: a fixed list of menu rows in a RecyclerView, and each tapped row is sent
 * by its subType to a web page, a policy screen, the permission screen or an app-upgrade request.
 * The presenter is asked for an upgrade check when the screen is set up and again on each restart,
 * and confirming the update dialog starts the download service. A sticky badge event carries the
 * count of pending updates, which is kept in badgeNum and written into the update row. Tapping the
 * app icon quickly several times opens a popup with version, build time and host.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.magic.commonres.aty.DevelopingActivity;
import com.h3c.magic.commonres.browse.LoadUrlActivity;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.pop.ModServerAddressPopup;
import com.h3c.magic.commonres.service.UpdateService;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.router.R;
import com.h3c.magic.router.app.di.component.DaggerAboutComponent;
import com.h3c.magic.router.mvp.contract.AboutContract;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.presenter.AboutPresenter;
import com.h3c.magic.router.mvp.ui.aboutmagic.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.aboutmagic.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.policy.PolicyManActivity;
import com.h3c.magic.router.mvp.ui.policy.PolicySummaryActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Registered under this path so other modules can open the screen through ARouter instead of by
 * class.
 */
@Route(path = "/router/AboutActivity")
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    /**
     * Opened in a web view when the row with subType 32 is tapped.
     */
    public final static String WEIBO_URL = "https://weibo.com/u/1234567890";

    @BindView(4394)
    RecyclerView mRvContent;
    @BindView(4383)
    RelativeLayout mRlAbout;

    /**
     * The injected fields below are filled only by the Dagger inject call in
     * setupActivityComponent.
     */
    @Inject
    SelectItemViewBinder selectItemBinder;
    @Inject
    MultiTypeAdapter adapter;
    @Inject
    LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; the click listener reads rows from it by adapter
     * position, so it must stay in the same order as what the adapter shows.
     */
    @Inject
    Items items;
    @Inject
    WaitDialog waitDialog;
    @Inject
    YesOrNoDialog2 yesOrNoDialog;
    @Inject
    AppUpdateDialog appUpdateDialog;

    /**
     * Kept so the badge handler can change the update row in place; null until buildMenuItems
     * runs.
     */
    private SelectItemBean updateItem;

    /**
     * Counts rapid icon taps; handleIconTap moves it and resets it.
     */
    private int tapCount = 0;//点击tab次数
    /**
     * Uptime of the previous icon tap, 0 before the first one.
     */
    private long lastTapTime = 0;  //上一次点击时的uptime
    /**
     * Pending-update count from the latest badge event, where 0 means the app is current; it is
     * stored even before the menu exists so that buildMenuItems can use it.
     */
    private int badgeNum = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter fills its own annotated fields, then the Dagger component, given this activity
        // as the view, injects the rest.
        ARouter.getInstance().inject(this);
        DaggerAboutComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Dark status-bar icons for the light header; the returned id is the layout for this
        // screen.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_layout_about_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing is set up when the activity is already finishing, and that also skips the
        // upgrade check.
        if (isFinishing()) {
            return;
        }
        // Registered as sticky so a badge event posted before this screen opened still reaches
        // setAppUpdateBadge; if it arrives before the menu is built, only badgeNum is stored and
        // buildMenuItems picks it up.
        EventBus.getDefault().registerSticky(this);
        // The binder must be registered for SelectItemBean before the items reach the adapter, or
        // rows of that class have no binder to render them.
        adapter.register(SelectItemBean.class, selectItemBinder);
        selectItemBinder.setClickListener(clickListener);
        // Clearing first keeps the list to exactly the seven rows of buildMenuItems even if it
        // already holds entries.
        items.clear();
        items.addAll(buildMenuItems());
        adapter.setItems(items);
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(layoutManager);
        mPresenter.checkUpgrade();
    }

    @OnClick(4376)
    void clickBack() {
        killMyself();
    }

    @OnClick(4377)
    void iconClick() {
        handleIconTap();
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
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    /**
     * Reuses the single injected dialog, so each call replaces its texts and listener; only
     * confirm is overridden, so only confirm starts the download.
     */
    @Override
    public void showAppUpdateDialog(UpdateInfo bean) {
        yesOrNoDialog.setTitle(getString(R.string.find_new_version));
        yesOrNoDialog.setDescription(bean.getReleaseNote());
        yesOrNoDialog.setOkText(getString(R.string.update));
        yesOrNoDialog.setCancelText(getString(R.string.cancel));
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                startUpdateDownload(bean);
            }
        });
        // Taps outside the dialog do not dismiss it.
        yesOrNoDialog.setCanceledOnTouchOutside(false);
        yesOrNoDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks again each time the user comes back to this screen from another one.
        mPresenter.checkUpgrade();
    }

    /**
     * 处理图标点击
     */
    private void handleIconTap() {
        // Uptime clock, so a change of wall-clock time cannot break the interval test.
        long clickTime = SystemClock.uptimeMillis();
        // The gap is measured from the previous tap only, not from the first of the series.
        // Example: a tap after a pause of 2000 ms or more sets the count to 0; five more taps,
        // each under 2000 ms after the last, take it to 1, 2, 3, 4, 5, and the fifth of them shows
        // the popup; one more quick tap reaches 6, which resets it to 0.
        long costTime = clickTime - lastTapTime;
        lastTapTime = clickTime;
        //2秒内连续点击5次时弹出版本信息窗口
        if (costTime < 2000) {
            if (5 == ++tapCount) {
                String info = "版本:"+ getResources().getString(R.string.app_version) +
                        " 时间:"+ getResources().getString(R.string.app_build_time) +
                        " 平台:"+ SDKManager.getHost();
                // Each fifth quick tap builds a new popup, shown at the bottom of the root layout,
                // which is neither focusable nor closed by outside taps.
                PopupWindow sdkPopupWindow = new ModServerAddressPopup(this, info);
                sdkPopupWindow.setFocusable(false);
                sdkPopupWindow.setOutsideTouchable(false);
                sdkPopupWindow.showAtLocation(mRlAbout, Gravity.BOTTOM, 0, 0);
            }

            if (tapCount > 5) {
                tapCount = 0;
            }
        } else {
            tapCount = 0;
        }
    }

    /**
     * Builds the seven rows in display order; subType is the key the click listener switches on,
     * and type is 1 for every row.
     */
    private List<SelectItemBean> buildMenuItems() {
        List<SelectItemBean> menuList = new ArrayList<>();
        //官方微博
        SelectItemBean itemBean = new SelectItemBean();
        itemBean.type = 1;
        itemBean.subType = 32;
        itemBean.title = getString(R.string.router_about_magic_weibo);
        menuList.add(itemBean);
        //隐私权限设置
        SelectItemBean itemBeanPri = new SelectItemBean();
        itemBeanPri.type = 1;
        itemBeanPri.subType = 50;
        itemBeanPri.title = getString(R.string.router_privacy_management);
        menuList.add(itemBeanPri);
        //个人信息列表
        SelectItemBean itemBeanUserInfo = new SelectItemBean();
        itemBeanUserInfo.type = 1;
        itemBeanUserInfo.subType = 48;
        itemBeanUserInfo.title = getString(R.string.router_about_user_info_list);
        menuList.add(itemBeanUserInfo);
        //第三方信息列表
        SelectItemBean itemBean3Info = new SelectItemBean();
        itemBean3Info.type = 1;
        itemBean3Info.subType = 49;
        itemBean3Info.title = getString(R.string.router_about_third_info_list);
        menuList.add(itemBean3Info);
        //隐私政策摘要
        SelectItemBean itemBeanPolicySummary = new SelectItemBean();
        itemBeanPolicySummary.type = 1;
        itemBeanPolicySummary.subType = 52;
        itemBeanPolicySummary.title = getString(R.string.router_private_policy_summary);
        menuList.add(itemBeanPolicySummary);

        //系统权限管理
        SelectItemBean itemBeanPermission = new SelectItemBean();
        itemBeanPermission.type = 1;
        itemBeanPermission.subType = 51;
        itemBeanPermission.title = getString(R.string.router_system_permission_management);
        menuList.add(itemBeanPermission);

        //应用更新
        updateItem = new SelectItemBean();
        updateItem.type = 1;
        updateItem.subType = 35;
        updateItem.title = getString(R.string.app_update);
        // Example: badgeNum 0 shows the newest-version text with badge 0; badgeNum 3 shows the
        // new-version text with badge 3.
        updateItem.rightText = getString(badgeNum == 0 ? R.string.is_newest_version_simple : R.string.has_new_version);
        updateItem.rightTextBadgeNum = badgeNum;
        // The last row shows no divider.
        updateItem.showDivider = false;
        menuList.add(updateItem);

        return menuList;
    }

    /**
     * Reads the tapped row from items by adapter position and switches on its subType; values with
     * no case do nothing, and the tracked rows send an analytics event before opening their page.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            int subType = ((SelectItemBean) items.get(position)).subType;
            switch (subType) {
                case 32:
                    MobclickAgent.onEvent(getApplicationContext(), "me_about_offical_blog");
                    WebViewUtil.openWebView(AboutActivity.this, AboutActivity.WEIBO_URL);
                    break;

                case 33:
                    DevelopingActivity.actionStart(AboutActivity.this, getString(R.string.router_about_magic_public));
                    break;

                case 35:
                    MobclickAgent.onEvent(getApplicationContext(), "me_about_version_update");
                    mPresenter.requestAppUpgrade(true, true, true);
                    break;

                case 50:
                    PolicyManActivity.actionStart(getActivity());
                    break;

                case 51:
                    SysPerManActivity.actionStart(getActivity());
                    break;
                case 34:
                    MobclickAgent.onEvent(getApplicationContext(), "me_about_user_agreement");
                    LoadUrlActivity.actionStart(getActivity(), "https://portal.example/ssp/protocol-v2.html",
                            getString(R.string.router_about_magic_userpro));
                    break;

                case 43:
                    MobclickAgent.onEvent(getApplicationContext(), "me_about_privacy_policy");
                    LoadUrlActivity.actionStart(getActivity(), "https://portal.example/ssp/privacy.html",
                            getString(R.string.router_about_magic_privacy));
                    break;
                case 48:
                    MobclickAgent.onEvent(getApplicationContext(), "me_about_userinfo_list");
                    // Opened directly by class, with no extras.
                    Intent intent = new Intent(getActivity(), UserInfoCollectActivity.class);
                    startActivity(intent);
                    break;
                case 49:
                    MobclickAgent.onEvent(getApplicationContext(), "me_about_third_info_list");
                    LoadUrlActivity.actionStart(getActivity(), "https://portal.example/ssp/privacy-share.html",
                            getString(R.string.router_about_third_info_list));
                    break;
                case 52:
                    PolicySummaryActivity.actionStart(getActivity());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSwitchChanged(View view, int position) {
        }
    };

    //请求APP更新
    private void startUpdateDownload(UpdateInfo bean) {
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("URL", bean.getDownloadUrl());
        intent.putExtra("version", bean.getApkVersion());
        startService(intent);

        appUpdateDialog.setDialogCancelable(false);
        appUpdateDialog.showDialog(getSupportFragmentManager(), null);
        ArmsUtils.makeText(this, getString(R.string.downloading_new_app));
    }

    /**
     * Runs on the main thread because it changes adapter data; the tag must match the one the
     * event is posted with, or this method is never called.
     */
    @Subscriber(tag = "tag_app_update", mode = ThreadMode.MAIN)
    protected void setAppUpdateBadge(BadgeEvent message) {
        //更新徽章数
        badgeNum = message.count;
        // Returns early if the event comes before the menu is built; badgeNum is already saved, so
        // the menu built later shows the right state.
        if (updateItem == null || adapter == null) {
            return;
        }
        updateItem.rightText = (0 == message.count)
                ? getString(R.string.is_newest_version_simple)
                : getString(R.string.has_new_version);
        updateItem.rightTextBadgeNum = message.count;
        // The update row is the same object the adapter holds, so a full refresh is enough to show
        // its new text and badge.
        adapter.notifyDataSetChanged();
    }

    /**
     * Used by the click listener to start other screens with this activity as the context.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }


}
