/*
 * Shows a screen that explains what personal information the app collects, with a back header and
 * four entries. Three entries open UserInfoDetailActivity with a title string and a type of 1, 2
 * or 3; the fourth opens UserInfoDownloadActivity with no extras.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 应用收集个人信息功能说明
 *
 */
public class UserInfoCollectActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, -920843);
        return R.layout.router_activity_user_info_collect;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Back only closes this screen; the title reuses the string of the About menu row that
        // opens it.
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.header_title);
        tvTitle.setText(getString(R.string.router_about_user_info_list));
    }

    /**
     * One handler for all four entries, told apart by view id. The title and type extras are the
     * only data passed, mapped as auth to 1, service to 2 and device to 3, and the detail screen
     * must read them under the keys "title" and "type".
     */
    @OnClick({R2.id.user_info_auth, R2.id.user_info_service, R2.id.user_info_device, R2.id.user_info_download})
    public void onClick(View v) {
        if (v.getId() == R.id.user_info_auth) {
            //认证信息
            Intent intent = new Intent(this, UserInfoDetailActivity.class);
            intent.putExtra("title", getString(R.string.router_about_user_info_auth));
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (v.getId() == R.id.user_info_service) {
            //服务相关信息
            Intent intent = new Intent(this, UserInfoDetailActivity.class);
            intent.putExtra("title", getString(R.string.router_about_user_info_service));
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (v.getId() == R.id.user_info_device) {
            //设备信息
            Intent intent = new Intent(this, UserInfoDetailActivity.class);
            intent.putExtra("title", getString(R.string.router_about_user_info_device));
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (v.getId() == R.id.user_info_download) {
            //下载个人信息
            startActivity(new Intent(this, UserInfoDownloadActivity.class));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        appComponent.appManager();
    }
}
