/*
 * Add-device screen that embeds a recommended-goods list and routes taps on its option rows.
 * initData places a GoodsRecommendedFrag, titled from the add_often string, into the
 * fl_adddevice_goods container. Clicks reach onClick through the listeners that
 * AddDeviceActivity_ViewBinding attaches.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.goodsrecommend.GoodsRecommendedFrag;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

@Route(path = "/app/AddDeviceActivity")
public class AddDeviceActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GoodsRecommendedFrag fragment = new GoodsRecommendedFrag().withTitle(getResources().getString(R.string.add_often));
        ft.add(R.id.fl_adddevice_goods, fragment);
        // commit only schedules the add, so the fragment is attached after initData returns, not
        // during this call.
        ft.commit();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        return R.layout.add_device_activity;
    }



    /**
     * Only the ly row navigates: it opens LocalDeviceDiscoverActivity with isUserLogin set to
     * true. The back area finishes this screen, and the fl, an and sm rows only show a toast. Ids
     * outside the annotation never reach this method, so the default branch does nothing.
     */
    @OnClick({R.id.rl_adddevice_back, R.id.ll_adddevice_fl, R.id.ll_adddevice_ly, R.id.ll_adddevice_an, R.id.ll_adddevice_sm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_adddevice_back:
                finish();
                break;
            case R.id.ll_adddevice_ly:
                ARouter.getInstance().build("/login/LocalDeviceDiscoverActivity")
                        .withBoolean("isUserLogin", true)
                        .navigation(AddDeviceActivity.this);
                break;
            case R.id.ll_adddevice_fl:
            case R.id.ll_adddevice_an:
            case R.id.ll_adddevice_sm:
                ArmsUtils.makeText(AddDeviceActivity.this, "开发中...");
                break;
            default:
                break;
        }
    }
}
