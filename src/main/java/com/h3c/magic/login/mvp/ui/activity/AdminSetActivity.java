/*
 * Shows a one-page ViewPager whose page is an AdminSetDeviceFragment, and passes device lists from
 * the presenter on to that fragment. setupActivityComponent builds the Dagger component, keeps it
 * and injects waitDialog through it. initView sets the status bar and returns the layout, and
 * initData fills and attaches the pager. updataDeviceList depends on deviceFragment, which
 * initData sets. Fragments can reach the kept component through getAdminSetComponent.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.view.IndicatorLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.di.component.AdminSetComponent;
import com.h3c.magic.login.di.component.DaggerAdminSetComponent;
import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.model.entity.DeviceSetEntity;
import com.h3c.magic.login.mvp.presenter.AdminSetPresenter;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetDeviceFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/login/AdminSetActivity")
public class AdminSetActivity extends BaseActivity<AdminSetPresenter> implements AdminSetContract.View {
    /**
     * Backing list for the pager adapter; getItem and getCount read it directly, so it holds one
     * page: deviceFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.il_adminset_tab)
    IndicatorLayout tabLayout;
    @BindView(R.id.vp_adminset_tab)
    ViewPager homeViewPager;
    WaitDialog waitDialog;
    private AdminSetComponent adminSetComponent;
    /**
     * Indexed by page position in getPageTitle with no bounds check, so it must have at least
     * getCount() entries.
     */
    private String[] titles;
    private AdminSetDeviceFragment deviceFragment;

    @OnClick(R.id.login_rl_adminset_back)
    void back() {
        killMyself();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Applied before the layout id is returned, so the status bar style is in place when the
        // content view is set.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_adminset_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titles = new String[]{getString(R.string.manager), getString(R.string.device)};
        // Reuses an AdminSetDeviceFragment the FragmentManager already holds, for example after
        // the activity is recreated from saved state, so a second copy is not added.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AdminSetDeviceFragment) {
                deviceFragment = (AdminSetDeviceFragment) fragment;
            }
        }
        if (deviceFragment == null) {
            deviceFragment = AdminSetDeviceFragment.newInstance();
        }
        // Added only once per initData call; a second call would put the same fragment into the
        // list twice.
        fragments.add(deviceFragment);
        // The adapter looks fragments up through the support FragmentManager, which is why a
        // restored instance is searched for above.
        homeViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The indicator is hidden, so the page shows without a tab strip.
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void updataDeviceList(List<DeviceSetEntity> entityList) {
        // deviceFragment is null until initData has run, so this must not be called before then.
        deviceFragment.updateItems(entityList);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component takes the app-wide component and this view. It is kept in a field so
        // getAdminSetComponent can hand it to fragments.
        adminSetComponent = DaggerAdminSetComponent.builder().appComponent(appComponent).view(this).build();
        adminSetComponent.inject(this);
    }

    @Override
    public AdminSetComponent getAdminSetComponent() {
        return adminSetComponent;
    }

    @Override
    public void showLoading() {
        // Shown with a null tag on the support FragmentManager; waitDialog is null until the
        // component's inject has run.
        waitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Shows the message as a short toast through the framework helper.
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    public FragmentActivity getActivity() {
        // Returns this activity itself so contract users can reach it as a FragmentActivity.
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
