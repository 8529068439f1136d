/*
 * Shows one of three scrollable panels about the user's data, chosen by the "type" intent extra:
 * collected user info for 1 (also the default), the auth block for 2, and the phone block for any
 * other value. setupActivityComponent injects the user info service through ARouter, then builds a
 * Dagger component with this activity as its view. After that, initView supplies the layout and
 * initData picks the title and panel. For the user-info panel, showUserInfo reads the phone and
 * uid from the service and masks the phone. Taps on the nick, image and third rows open the user
 * edit route, and the version row opens AboutActivity.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerUserInfoCollectComponent;
import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;
import com.h3c.magic.router.mvp.presenter.UserInfoCollectPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

public class UserInfoDetailActivity extends BaseActivity<UserInfoCollectPresenter> implements UserInfoCollectContract.View {
    /**
     * Taken from the AppComponent in setupActivityComponent; onClick uses it to start
     * AboutActivity.
     */
    protected AppManager appManager;
    /**
     * Assigned directly by UserInfoDetailActivity_MembersInjector.injectWaitDialog, so it must
     * stay package-visible.
     */
    WaitDialog waitDialog;
    @BindView(R2.id.user_info_block)
    ScrollView svUserInfo;
    @BindView(R2.id.user_info_phone_collection_info)
    TextView tvPhone;
    @BindView(R2.id.user_info_phone_collection)
    TextView tvPhoneCollect;
    @BindView(R2.id.user_info_id_collection_info)
    TextView tvId;
    @BindView(R2.id.user_info_nick_collection_info)
    TextView tvNick;
    @BindView(R2.id.user_info_image_collection_info)
    TextView tvImage;
    @BindView(R2.id.user_info_third_collection_info)
    TextView tvThird;
    @BindView(R2.id.user_auth_info_block)
    ScrollView svAuthInfo;
    @BindView(R2.id.user_phone_info_block)
    ScrollView svPhoneInfo;
    @BindView(R2.id.user_auth_info_version)
    TextView tvAbout;

    /**
     * Panel selector read from the "type" extra in initData; it is 1 when the extra is missing.
     */
    int type;
    /**
     * showUserInfo dereferences this, so ARouter.inject in setupActivityComponent has to run
     * before initData.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Fills the user-info panel. A phone that passes Validate.isValidMobile has characters 3
     * through 6 (zero-based) replaced by '*', so "13800001111" is shown as "138****1111".
     * Otherwise fallback texts go into both phone fields. The uid is shown in either case.
     */
    private void showUserInfo(){
        String phone = mUserInfoService.getUserInfo().getUserPhone();
        if (Validate.isValidMobile(phone)){
            // 隐藏手机号中间四位
            char[] phoneChar = phone.toCharArray();
            // Only indices 3 to 6 change, so any string of length 7 or more has exactly four
            // characters masked.
            for (int i = 0; i < phoneChar.length; i++){
                if (i > 2 && i < 7){
                    phoneChar[i] = '*';
                }
            }
            phone = String.valueOf(phoneChar);
            tvPhone.setText(phone);
        } else {
            tvPhone.setText("无");
            tvPhoneCollect.setText("未收集");
        }
        tvId.setText(mUserInfoService.getUserInfo().getUid());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        appManager = appComponent.appManager();
        // Builds the component with this activity as the contract view and injects this activity's
        // members through it.
        DaggerUserInfoCollectComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectUserInfoDetailActivity(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, -920843);
        return R.layout.router_activity_user_info_detail; //视图layout
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //返回按钮的点击事件
        findViewById(R.id.header_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.header_title)).setText(getString(R.string.router_about_user_info_list));
        String title;
        // The check uses getStringExtra but the value is read from the extras bundle; a non-String
        // "title" makes getStringExtra return null, so the default title is used.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            title = (String) getIntent().getExtras().get("title");
        } else {
            title = getString(R.string.router_about_user_info_list);
        }
        // A missing extra gives 1; any value other than 1 or 2 selects the phone block.
        type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.header_title)).setText(title);

        // Only the chosen panel is made visible here; the others keep whatever visibility the
        // layout gives them.
        if (type == 1){// 收集的用户信息
            svUserInfo.setVisibility(View.VISIBLE);
            showUserInfo();
        } else if (type == 2){//App访问权限
            svAuthInfo.setVisibility(View.VISIBLE);
        } else {
            svPhoneInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Three of the four ids go to the same "/app/UserEditActivity" route, with this activity as
     * the navigation context.
     */
    @OnClick({R2.id.user_auth_info_version, R2.id.user_info_image_collection_info,
            R2.id.user_info_nick_collection_info, R2.id.user_info_third_collection_info})
    public void onClick(View view){
        if (view.getId() == R.id.user_auth_info_version){
            // Goes through appManager, so setupActivityComponent must already have set that field.
            appManager.startActivity(AboutActivity.class);
        } else if (view.getId() == R.id.user_info_image_collection_info){
            ARouter.getInstance().build("/app/UserEditActivity").navigation(getActivity());
        } else if (view.getId() == R.id.user_info_nick_collection_info){
            ARouter.getInstance().build("/app/UserEditActivity").navigation(getActivity());
        } else if (view.getId() == R.id.user_info_third_collection_info){
            ARouter.getInstance().build("/app/UserEditActivity").navigation(getActivity());
        }
    }

}
