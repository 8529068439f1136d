/*
 * Screen where the user types a phone number to invite to a device share. A tap on submit runs
 * queryInviteUser(), which checks the number locally and then asks DeviceShareBl for the matching
 * user through a callback wrapped in an Observable. On success it opens the confirm screen with
 * the gateway serial and the found user's phone, name and avatar. setupActivityComponent must fill
 * gwSn, the UserInfoService and the injected collaborators before any click reaches
 * queryInviteUser().
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.InviteUserEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerSimpleComponent;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.ui.base.BaseLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@Route(path = "/login/ShareInviteIAddUserActivity")
public class ShareInviteIAddUserActivity extends BaseLoginActivity {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Without a "gwSn" extra the screen closes at once and returns before injection, so
        // shareBl, errorHandler and mUserInfoService stay null; initData's isFinishing check then
        // stops setup.
        if (!getIntent().hasExtra("gwSn")) {
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        // ARouter injection assigns gwSn again from the same extra and fetches mUserInfoService by
        // route; Dagger then supplies shareBl, errorHandler and dialog.
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Inject
    DeviceShareBl shareBl;
    @Inject
    RxErrorHandler errorHandler;
    @Autowired
    String gwSn;
    @Inject
    YesOrNoDialog2 dialog;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @BindView(R2.id.ed_magic_account)
    EditText mEtPhone;
    @BindView(R2.id.tv_add_submit)
    TextView addSubmit;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_share_add_user_activity;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }

    }


    @OnClick(R2.id.tv_add_submit)
    void addSubmit() {
        queryInviteUser();
    }



    @OnClick(R2.id.iv_share_add_back)
    void back() {
        killMyself();
    }


    /**
     * 查询被邀请用户
     */
    public void queryInviteUser() {
        // Surrounding spaces are trimmed so padded input can still pass the mobile check.
        String phone = mEtPhone.getText().toString().trim();
        if(!Validate.isValidMobile(phone)){
            ArmsUtils.makeText(ShareInviteIAddUserActivity.this, getResources().getString(R.string.login_warn_phone_error));
            return;
        }

        // Inviting your own number is refused with a toast; if the stored phone is empty the
        // comparison is skipped and any valid number goes on.
        if (!TextUtils.isEmpty(mUserInfoService.getUserInfo().getUserPhone()) && mUserInfoService.getUserInfo().getUserPhone().equals(phone)) {
            ArmsUtils.makeText(ShareInviteIAddUserActivity.this, getResources().getString(R.string.device_invite_myself));
            return;
        }
        Observable
                .create(new ObservableOnSubscribe<InviteUserEntity>() {
                    @Override
                    public void subscribe(final ObservableEmitter<InviteUserEntity> e) throws Exception {
                        // The signed-in user's token authorises the lookup; success becomes the
                        // single emission, and tryOnError carries the failure code without
                        // throwing if the stream was already disposed.
                        shareBl.getInviteUser(mUserInfoService.getUserInfo().getToken(), phone, new Callback<InviteUserEntity>() {
                            @Override
                            public void onSuccess(Response<InviteUserEntity> response) {
                                e.onNext(response.getBody());
                                e.onComplete();
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                e.tryOnError(new GlobalErrorThrowable(i));
                            }
                        });
                    }
                })
                .compose(RxUtil.applySchedulersWithLoading(ShareInviteIAddUserActivity.this,false))
                .subscribe(new ErrorHandleSubscriber<InviteUserEntity>(errorHandler) {
                    @Override
                    public void onNext(InviteUserEntity inviteUserEntity) {
                        // The found user's details travel as string extras so the confirm screen
                        // can show them without another lookup; gwSn is forwarded unchanged.
                        ARouter.getInstance().build("/login/ShareInviteIAddConfirmActivity")
                                .withString("gwSn", gwSn)
                                .withString("inviteUserPhone", inviteUserEntity.getUserPhone())
                                .withString("inviteUserName", inviteUserEntity.getName())
                                .withString("inviteUserImg", inviteUserEntity.getImg()).navigation();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go only to the injected RxErrorHandler; no navigation happens.
                        super.onError(t);
                    }
                });

    }


}
