/*
 * Confirms sharing a gateway with an invited user. It shows the invitee's name, phone and avatar
 * from intent extras, and on submit calls the share business logic with the current user's token,
 * gwSn and the invitee's phone. setupActivityComponent reads the extras and runs ARouter and
 * Dagger injection; initData then fills the views. The share call is wrapped as an Observable that
 * either emits once, closing both share-invite screens, or errors with a GlobalErrorThrowable
 * built from the failure code, which the injected RxErrorHandler handles.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.CircleImageView;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.di.component.DaggerSimpleComponent;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.ui.base.BaseLoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@Route(path = "/login/ShareInviteIAddConfirmActivity")
public class ShareInviteIAddConfirmActivity extends BaseLoginActivity {

    @BindView(4059)
    TextView inviteUserNameTv;
    @BindView(4060)
    TextView inviteUserPhoneTv;
    @BindView(3318)
    CircleImageView ciInviteUserIcon;

    @Autowired
    String gwSn;

    String inviteUserName;
    String inviteUserPhone;
    String inviteUserImg;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    DeviceShareBl deviceShareBl;
    @Inject
    YesOrNoDialog2 dialog;

    private ImageLoader imageLoader;
    private AppManager appManager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_share_add_confirm_activity;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // A missing extra finishes the activity before setup; initData returns early when
        // isFinishing() is true.
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("inviteUserPhone")) {
            finish();
            return;
        }
        // The ARouter injection below assigns gwSn again from the same "gwSn" extra.
        // inviteUserName and inviteUserImg are not checked and may be null.
        gwSn = getIntent().getExtras().getString("gwSn");
        inviteUserPhone = getIntent().getExtras().getString("inviteUserPhone");
        inviteUserName = getIntent().getExtras().getString("inviteUserName");
        inviteUserImg = getIntent().getExtras().getString("inviteUserImg");

        // imageLoader and appManager are taken from the app component for later use by
        // loadInviteUserIcon and the success path of addUser.
        imageLoader = appComponent.imageLoader();

        ARouter.getInstance().inject(this);

        appManager = appComponent.appManager();

        // Dagger fills errorHandler, deviceShareBl and dialog; addUser relies on the first two.
        DaggerSimpleComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) return;

        // Concatenating with an empty string turns a null extra into the text "null" instead of
        // throwing.
        inviteUserNameTv.setText(""+inviteUserName);
        inviteUserPhoneTv.setText(""+inviteUserPhone);

        loadInviteUserIcon();
    }

    @OnClick(4057)
    void addSubmit()
    {
        // The analytics event is recorded before validation, so it counts taps even when the phone
        // check fails.
        MobclickAgent.onEvent(getApplicationContext(), "me_device_sharing_send_share_invitation");

        addUser();
    }

    @OnClick(3484)
    void back()
    {
        killMyself();
    }

    private void loadInviteUserIcon() {
        // With a non-empty image URL the loader fetches it into the avatar; otherwise the default
        // user icon is set directly.
        if (!TextUtils.isEmpty(inviteUserImg)) {
            imageLoader.loadImage(this, CommonImageConfigImpl.newBuilder()
                    .setUrl(inviteUserImg)
                    .setCacheHeight(R.drawable.pho_user_icon)
                    .setCacheWidth(R.drawable.pho_user_icon)
                    .setImageView(ciInviteUserIcon)
                    .build());
        } else {
            ciInviteUserIcon.setImageResource(R.drawable.pho_user_icon);
        }
    }

    /**
     * 添加用户
     */
    public void addUser() {
        // The invitee's phone is checked locally first; an invalid number shows a toast and no
        // request is made.
        if (!Validate.isValidMobile(inviteUserPhone)) {
            ArmsUtils.makeText(this, getResources().getString(R.string.login_warn_phone_error));
            return;
        }

        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {

                // The token is read from the user info service at subscription time, not when the
                // screen opened.
                deviceShareBl.shareDevice(mUserInfoService.getUserInfo().getToken(), gwSn, inviteUserPhone, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> data) {

                        // Success emits the body once and completes, so onNext below runs at most
                        // once per submit.
                        emitter.onNext(data.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int code, String message) {

                        // tryOnError drops the error if the subscriber is already disposed,
                        // instead of passing it to RxJava's global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }
                });

            }
        }).compose(RxUtil.applySchedulersWithLoading(this, false))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {

                    @Override
                    public void onNext(NullResponseEntity data) {
                        // After a successful share, closes the add-user screen and this one; an
                        // exception thrown while closing is caught and ignored, so it does not
                        // reach onError.
                        try {
                            appManager.killActivity(ShareInviteIAddUserActivity.class);
                            appManager.killActivity(ShareInviteIAddConfirmActivity.class);

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegates to ErrorHandleSubscriber, which reports the failure through
                        // errorHandler.
                        super.onError(t);
                    }
                });
    }
}
