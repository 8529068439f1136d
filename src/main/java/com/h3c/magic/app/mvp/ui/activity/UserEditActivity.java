/*
 * Screen that shows and edits the signed-in account: name, uid, password state, avatar, WeChat and
 * phone bindings, sign-out and account deletion. setupActivityComponent injects dependencies,
 * reads the "account" extra and fills the ARouter services. initData draws what is known, builds
 * the dialogs and asks the presenter for user info and the third-party list. Click handlers and
 * dialogs call the presenter, which answers through the View callbacks here. Those callbacks
 * update the rows, the cached login entity (LoginCacheMem plus the "last_user" device data) and
 * post GetUserInfoSucessEvent. The shared fields accountEntity, wxThirdPartData,
 * phoneThirdPartData and isDefaultPwd decide what later clicks do.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.h3c.magic.app.di.component.DaggerUserEditComponent;
import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.app.mvp.presenter.UserEditPresenter;
import com.h3c.magic.app.mvp.ui.pop.SexPopup;
import com.h3c.magic.app.mvp.ui.view.SelectItemUserEdit;
import com.h3c.magic.app.mvp.ui.view.PhotoIconLoader;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonres.view.CircleImageView;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.core.event.BindPhoneEvent;
import com.h3c.magic.commonsdk.core.event.GetUserInfoSucessEvent;
import com.h3c.magic.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.permission.PermissionRequest;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.util.BitmapUtil;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <p> 个人设置 </p>
 *
 */

@Route(path = "/app/UserEditActivity")
public class UserEditActivity extends BaseActivity<UserEditPresenter>
        implements UserEditContract.View {

    @BindView(R.id.ll_useredit_main)
    LinearLayout mLlMain;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;

    // 第三方绑定状态的展示
    @BindView(R.id.si_useredit_accountbind)
    SelectItemUserEdit siAccountBind;
    @BindView(R.id.si_useredit_phonebind)
    SelectItemUserEdit siPhoneBind;
    @BindView(R.id.si_useredit_name)
    SelectItemUserEdit siUserName; // 用户名称选项
    @BindView(R.id.si_useredit_modpwd)
    SelectItemUserEdit siUserPwd; // 密码重新设置
    @BindView(R.id.si_useredit_phone)
    SelectItemUserEdit siUserUid; // 用户id选项

    @BindView(R.id.my_user_icon)
    CircleImageView userIconIv; // 用户图标

    /**
     * Resolved from the same route as mUserInfoService; only logout uses this field, to call
     * initUserInfo.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    // 退出登录对话框
    private YesOrNoDialog2 logoutDialog;
    // 微信解绑对话框
    private YesOrNoDialog2 unbindDialog;
    // 点击注销账号
    private YesOrNoDialog2 deleteAccountDialog;
    // 未绑定，点击修改密码
    private YesOrNoDialog2 bindPhoneDialog;
    // 绑定已存在账号的确认对话框
    private YesOrNoDialog2 confirmDialog;

    // 选择图片
    private ImagePicker imagePicker;
    // 跳转选择图片的请求码
    public static final int REQ_CODE = 100;
    /**
     * Name of the file under the download path where the picked avatar is saved before
     * onActivityResult uploads it.
     */
    public static final String USER_PHOTO = "icon.jpg"; // 用户头像保存的文件名
    // 获取图片加载器
    private ImageLoader imageLoader;

    /**
     * Created in initDialogs. updateUserInfoSuccess keeps its text in step with the displayed name
     * after each rename.
     */
    EditorDialog editorDialog;

    /**
     * 账号实体
     */
    private AccountEntity accountEntity;
    /**
     * Recreated on every updateUserInfoView call. Its listener only ever sends a sex value, with
     * an empty name.
     */
    private SexPopup sexPopup; // 更改性别
    // 是否仍为默认密码
    private boolean isDefaultPwd;
    // 已绑定的微信信息
    private ThirdPartListEntity.Data wxThirdPartData;
    // 已绑定的手机号信息
    private ThirdPartListEntity.Data phoneThirdPartData;

    // 等待对话框
    @Inject
    WaitDialog waitDialog;

    /**
     * Puts the account under the "account" key, which setupActivityComponent reads back with
     * getSerializable.
     */
    public static void actionStart(Context ctx,  AccountEntity entity) {
        Intent intent = new Intent(ctx, UserEditActivity.class);
        intent.putExtra("account", entity);
        ctx.startActivity(intent);
    }

    /**
     * Same "account" extra, but the start animates shareTv as a shared element under
     * transitionName.
     */
    public static void actionStart(Activity activity, AccountEntity entity, String transitionName, View shareTv) {
        Intent intent = new Intent(activity, UserEditActivity.class);
        intent.putExtra("account", entity);
        ActivityOptionsCompat compat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shareTv, transitionName);
        activity.startActivity(intent, compat.toBundle());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills this activity's @Inject fields, such as waitDialog.
        DaggerUserEditComponent //如找不到该类,请编译一下项目
                .builder()
                .withAppComponent(appComponent)
                .withView(this)
                .build()
                .inject(this);
        // The launching intent must carry extras, as both actionStart variants do. A null
        // "account" value leaves accountEntity null, and initData then queries the server instead.
        accountEntity = (AccountEntity) getIntent().getExtras().getSerializable("account");
        appComponent.rxErrorHandler();
        this.imageLoader = appComponent.imageLoader();
        // Fills the @Autowired service fields. updateUserInfoView and the logout dialog
        // dereference them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, 0xFFF1F2F5);
        // The returned id is the layout for this screen; the status bar is first set to light mode
        // on a light grey background.
        return R.layout.activity_user_edit;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no account yet, or an account without an image URL, this shows the default
        // drawable.
        loadUserIcon(true);
        // Without an account from the intent, the rows stay empty until queryUserInfoSuccess or
        // queryUserInfoFail calls updateUserInfoView.
        if (accountEntity == null) {
            mPresenter.queryUserInfo();
        } else {
            updateUserInfoView();
        }
        // Runs after updateUserInfoView, so when the account came in the intent the name editor
        // starts with the name already shown.
        initDialogs();
        // Its result sets wxThirdPartData and phoneThirdPartData, which decide what the bind,
        // password and delete rows do when clicked.
        mPresenter.queryThirdPartList();
    }

    @Override
    public void killMyself() {

    }

    /**
     * Builds the five dialogs once per initData call. confirmDialog gets only its buttons here;
     * showModifyDialog supplies its title, description and listener each time.
     */
    private void initDialogs() {
        editorDialog = new EditorDialog();
        editorDialog.setTitle(getString(R.string.user_edit_name_title));
        editorDialog.setHint(getString(R.string.user_edit_name_hint));
        editorDialog.setText(siUserName.getRightText());
        editorDialog.setTextWatcher(new EditTextWatcher());
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable cnt, EditorDialog dialog) {
                // Trimming rejects whitespace-only names. For example, "  " becomes "", shows the
                // warning toast, and the dialog stays open.
                String newName = cnt.toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    ArmsUtils.makeText(UserEditActivity.this,
                        getResources().getString(R.string.user_edit_name_warn1));
                } else {
                    // An empty sex argument marks this as a name-only update;
                    // updateUserInfoSuccess picks its branch by which argument is non-empty.
                    mPresenter.updateUserInfo(newName, "");
                    editorDialog.dismiss();
                }
            }
        });

        logoutDialog = new YesOrNoDialog2();
        logoutDialog.setTitle(getString(R.string.logout));
        logoutDialog.setDescription(getString(R.string.logout_warn));
        logoutDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                // Message deletion uses the current token, so it has to happen before the login
                // screen takes over.
                messageService.deleteMessage(mUserInfoService.getUserInfo().getToken());
                // Persists an "is_user_logout" flag of true in shared preferences alongside the
                // isUserLogout extra passed to the login screen.
                DataHelper.setBooleanSF(UserEditActivity.this, "is_user_logout", true);
                ARouter.getInstance()
                    .build("/login/UserLoginActivity")
                    .withBoolean("isUserLogout", true)
                    .navigation(UserEditActivity.this);
                super.onConfirm(dialog);
            }
        });

        unbindDialog = new YesOrNoDialog2();
        unbindDialog.setTitle(getString(R.string.unbind_title));
        unbindDialog.setDescription(getString(R.string.unbind_wx_alert));
        unbindDialog.setOkText(getString(R.string.public_commit));
        unbindDialog.setCancelText(getString(R.string.cancel));
        unbindDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // This dialog is only shown from onClick while wxThirdPartData is non-null; the
                // bound WeChat unionId is what gets unbound.
                mPresenter.unbindThirdParty(wxThirdPartData.unionId, 1);
            }
        });
        deleteAccountDialog = new YesOrNoDialog2();
        deleteAccountDialog.setTitle(getString(R.string.login_del_account_title));
        deleteAccountDialog.setDescription(getString(R.string.login_del_account_info));
        deleteAccountDialog.setOkText(getString(R.string.login_del_account_confirm));
        deleteAccountDialog.setCancelText(getString(R.string.cancel));
        deleteAccountDialog.setListener( new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // On success the presenter path ends in delAccountSuccess, which logs out with the
                // isAccountDel flag.
                mPresenter.deleteAccount();
            }
        });
        bindPhoneDialog = new YesOrNoDialog2();
        bindPhoneDialog.setTitle("手机号绑定");
        bindPhoneDialog.setDescription("该功能需绑定手机号才开放");
        bindPhoneDialog.setOkText("去绑定");
        bindPhoneDialog.setCancelText(getString(R.string.cancel));
        bindPhoneDialog.setListener( new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // Passes null, the same value the phone-bind row passes when no phone is bound.
                UserBindPhoneActivity.actionStart(UserEditActivity.this, null);
            }
        });
        confirmDialog = new YesOrNoDialog2();
        confirmDialog.setOkText(getString(R.string.confirm));
        confirmDialog.setCancelText(getString(R.string.cancel));
    }

    /**
     * The default password shows the "not set" text in the fainter alpha40 colour; otherwise it
     * shows the "modify" text in alpha60. Called from updateUserInfoView and after a password
     * change returns.
     */
    private void updatePwdState() {
        if (isDefaultPwd) {
            siUserPwd.setRightText(getString(R.string.user_pwd_state_notset));
            siUserPwd.getTvRightText().setTextColor(getResources().getColor(R.color.hint_text_color_alpha40));
        } else {
            siUserPwd.setRightText(getString(R.string.user_pwd_state_mod));
            siUserPwd.getTvRightText().setTextColor(getResources().getColor(R.color.hint_text_color_alpha60));
        }
    }

    /**
     * 更新用户信息到界面上
     */
    private void updateUserInfoView() {
        // Empty fields leave the row's current text. This is why the blank fallback account from
        // showAccountLoadFailure does not wipe what is already shown.
        if (!TextUtils.isEmpty(accountEntity.getName())) {
            siUserName.setRightText(accountEntity.getName()); // 名称
        }
        // The uid falls back to the user-info service when the account has none; if both are
        // empty, the row is left unchanged.
        if (!TextUtils.isEmpty(accountEntity.getUid())) {
            siUserUid.setRightText(accountEntity.getUid());
        } else if (!TextUtils.isEmpty(mUserInfoService.getUserInfo().getUid())) {
            siUserUid.setRightText(mUserInfoService.getUserInfo().getUid());
        }

        sexPopup = new SexPopup(this);
        sexPopup.setListener(new SexPopup.SetSexListener() {
            @Override
            public void onSexSelected(String sex) {
                mPresenter.updateUserInfo("", sex);
            }
        });

        // The default-password state comes from the user-info service, not from accountEntity.
        isDefaultPwd = mUserInfoService.getUserInfo().isDefaultPwd();
        updatePwdState(); // 是否已经修改用户密码

        // ImagePicker.getInstance() returns a shared instance, so these settings govern the picker
        // that my_user_btn opens. They are reapplied on each updateUserInfoView call.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PhotoIconLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE); // 裁剪框的形状
        // 36 dp is scaled by Utils.getScaledSize and then converted to pixels. For example, if the
        // scaling leaves 36 unchanged and the density is 3, dp36 is 108 px and the crop box below
        // is 216 px square.
        int dp36 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Utils.getScaledSize(UserEditActivity.this, 36.0F), getResources().getDisplayMetrics()); // 裁剪框宽高 Rect
        // The crop result is written at 800 by 800, whatever the on-screen box size.
        imagePicker.setOutPutX(800); // 裁剪输出大小
        imagePicker.setOutPutY(800);
        imagePicker.setFocusWidth(dp36 * 2); //裁剪框的宽
        imagePicker.setFocusHeight(dp36 * 2); //裁剪框的高

        // 真实请求权限的地方，是在Imagepicker
        imagePicker.setPermissionRequest(new PermissionRequest() {
            // Bridges the picker's permission request to PermissionImplUtil. Only the granted path
            // is forwarded to the picker's callback; nothing is passed back on denial.
            @Override
            public void requestPermission(AppCompatActivity activty, String permission, final SucessCallback callback) {
                PermissionImplUtil permissionImplUtil = new PermissionImplUtil(activty);
                permissionImplUtil.requestPermission(new PermissionImplUtil.PermissionSucess() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }
                }, permission);
            }
        });
    }

    /**
     * A successful phone binding can change the uid and the bindings, so both the user info and
     * the third-party list are queried again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "BindPhoneEvent")
    void bindPhoneSuccess(BindPhoneEvent event) {
        mPresenter.queryUserInfo();
        mPresenter.queryThirdPartList();
    }

    @Override
    public void bindSuccess() {
        // The binding rows are not changed directly; the fresh third-party list redraws them
        // through updateBindState.
        showMessage("绑定成功");
        mPresenter.queryThirdPartList();
    }

    @Override
    public void bindFail(int errorCode) {

    }

    @Override
    public void unbindSuccess() {
        showMessage("解绑成功");
        // Passing null clears only WeChat. updateBindState never resets phoneThirdPartData, so the
        // phone row keeps its last state.
        updateBindState(null);
    }

    public void unbindFail(int errorCode) {

    }

    @Override
    public void delAccountSuccess() {
        showMessage(getString(R.string.login_del_success));
        // Reuses logout with the isAccountDel key, so the login screen receives that flag instead
        // of isUserLogout.
        logout("isAccountDel", true);
    }

    @Override
    public void getAccessTokenSuccess(SHARE_MEDIA platform, String openId, String unionId) {
        // Only WeChat authorizations continue to the presenter; tokens from any other platform are
        // ignored.
        if (platform == SHARE_MEDIA.WEIXIN) {
            mPresenter.requestModifyDialog(openId, unionId);
        }
    }

    @Override
    public void getAccessTokenFailed(String errorCode) {
        showMessage(getString(R.string.login_authorization_fail));
    }

    @Override
    public void getThirdPartListSuccess(ThirdPartListEntity entity) {
        // With a null or empty list the cache is left alone, but updateBindState below still runs
        // and clears the WeChat row.
        if (entity != null && entity.data != null && !entity.data.isEmpty()) {
            UserLoginEntity userLoginEntity;
            // The cached login entity is taken from memory first, falling back to the "last_user"
            // device data; either source must hold an entity.
            if (LoginCacheMem.getInstance().getUserLogin() != null) {
                userLoginEntity = LoginCacheMem.getInstance().getUserLogin();
            } else {
                userLoginEntity = (UserLoginEntity) DataHelper.getDeviceData(getApplicationContext(), "last_user");
            }
            // A "wx" item supplies the WeChat id and a "local" item supplies the phone number,
            // both from unionId. Items with an empty unionId never overwrite cached values, and
            // other appTypes are ignored.
            for (ThirdPartListEntity.Data item : entity.data) {
                if (item.appType.equals("wx")) {
                    if (!TextUtils.isEmpty(item.unionId)) {
                        userLoginEntity.setWxId(item.unionId);
                    }
                } else if (item.appType.equals("local")) {
                    if (!TextUtils.isEmpty(item.unionId)) {
                        userLoginEntity.setPhone(item.unionId);
                    }
                }
            }
            // Written to both memory and device storage so the two copies stay equal.
            LoginCacheMem.getInstance().setUserLogin(userLoginEntity);
            DataHelper.saveDeviceData(getApplicationContext(), "last_user", userLoginEntity);
        }
        updateBindState(entity);
    }

    public void getThirdPartListFail() {

    }

    /**
     * Replaces accountEntity with the fetched account and copies its name and uid into the cached
     * login entity. It then broadcasts the account and reloads the avatar; a null result switches
     * to the blank fallback account. updateUserInfoView runs on both paths.
     */
    @Override
    public void queryUserInfoSuccess(AccountEntity accountEntity) {
        if (accountEntity != null) {
            this.accountEntity = accountEntity;
            UserLoginEntity userLoginEntity;
            if (LoginCacheMem.getInstance().getUserLogin() != null) {
                userLoginEntity = LoginCacheMem.getInstance().getUserLogin();
            } else {
                userLoginEntity = (UserLoginEntity) DataHelper.getDeviceData(getApplicationContext(), "last_user");
            }
            userLoginEntity.setUserNickName(accountEntity.getName());
            userLoginEntity.setUid(accountEntity.getUid());
            LoginCacheMem.getInstance().setUserLogin(userLoginEntity);
            DataHelper.saveDeviceData(getApplicationContext(), "last_user", userLoginEntity);
            // Other screens listening on the "GetUserInfoSucessEvent" tag receive the fresh
            // account.
            EventBus.getDefault().post(new GetUserInfoSucessEvent(accountEntity), "GetUserInfoSucessEvent");
            loadUserIcon(true);
        } else {
            showAccountLoadFailure();
        }
        updateUserInfoView();
    }

    /**
     * 请求失败，则显示一个默认账号
     */
    private void showAccountLoadFailure() {
        // A blank entity keeps later code that dereferences accountEntity, such as
        // updateUserInfoView and updateUserInfoSuccess, working after a failed load.
        accountEntity = new AccountEntity();
        ArmsUtils.makeText(this, getResources().getString(R.string.get_account_fail));
    }

    @Override
    public void queryUserInfoFail() {
        showAccountLoadFailure();
        updateUserInfoView();
    }

    /**
     * Resets the user info through userInfoService, then opens the login screen with the given
     * boolean extra, for example "isAccountDel" = true from delAccountSuccess.
     */
    @Override
    public void logout(String key, boolean value) {
        userInfoService.initUserInfo(this);
        ARouter.getInstance()
            .build("/login/UserLoginActivity")
            .withBoolean(key, value)
            .navigation(this);
    }

    @Override
    public void updateUserInfoSuccess(String newName, String newSex) {
        // Exactly one field changes per call: the editor sends (name, "") and the sex popup sends
        // ("", sex). A non-empty name wins if both are set.
        if (!TextUtils.isEmpty(newName)) {
            siUserName.setRightText(newName); // 名称
            accountEntity.setName(newName);
            editorDialog.setText(newName);
        } else if (!TextUtils.isEmpty(newSex)) {
            accountEntity.setSex(newSex);
            // With reload false, an account that has an image URL keeps its current picture; only
            // an account without one is reset to the default drawable.
            loadUserIcon(false);
        }
        UserLoginEntity userLoginEntity;
        if (LoginCacheMem.getInstance().getUserLogin() != null) {
            userLoginEntity = LoginCacheMem.getInstance().getUserLogin();
        } else {
            userLoginEntity = (UserLoginEntity) DataHelper.getDeviceData(getApplicationContext(), "last_user");
        }
        // Only the nickname is mirrored into the cached login entity; sex is not stored there.
        if (!TextUtils.isEmpty(newName)) {
            userLoginEntity.setUserNickName(newName);
        }
        LoginCacheMem.getInstance().setUserLogin(userLoginEntity);
        DataHelper.saveDeviceData(getApplicationContext(), "last_user", userLoginEntity);
        // Broadcast for sex-only changes as well, so listeners always see the latest account.
        EventBus.getDefault().post(new GetUserInfoSucessEvent(accountEntity), "GetUserInfoSucessEvent");
    }

    public void updateUserInfoFail() {

    }

    @Override
    public void uploadSuccess(CommonMapEntity<String, String> mapEntity) {
        // Nothing happens unless an account exists and the response map has a non-empty "img"
        // value, which becomes the new avatar URL.
        if (accountEntity != null && mapEntity != null && mapEntity.getMap() != null && !TextUtils.isEmpty(mapEntity.getMap().get("img"))) {
            accountEntity.setImg(mapEntity.getMap().get("img"));
            EventBus.getDefault().post(new GetUserInfoSucessEvent(accountEntity), "GetUserInfoSucessEvent");
            loadUserIcon(true);
        }
    }

    public void uploadfail() {

    }

    // 更新绑定状态
    private void updateBindState(ThirdPartListEntity entity) {
        wxThirdPartData = null;
        if (entity != null && entity.data != null && !entity.data.isEmpty()) {
            for (ThirdPartListEntity.Data item : entity.data) {
                if (item.appType.equals("wx")) {
                    if (!TextUtils.isEmpty(item.unionId)) {
                        wxThirdPartData = item;
                    }
                } else if (item.appType.equals("local")) {
                    if (!TextUtils.isEmpty(item.unionId)) {
                        phoneThirdPartData = item;
                    }
                }
            }
        }
        if (wxThirdPartData != null) {
            siAccountBind.setRightText(wxThirdPartData.desc);
            siAccountBind.getTvRightText().setTextColor(getResources().getColor(R.color.hint_text_color_alpha60));
        } else {
            siAccountBind.setRightText(getString(R.string.user_account_unbind));
            siAccountBind.getTvRightText().setTextColor(getResources().getColor(R.color.hint_text_color_alpha40));
        }
        if (phoneThirdPartData != null) {
            siPhoneBind.setRightText(phoneThirdPartData.desc);
            siPhoneBind.getTvRightText().setTextColor(getResources().getColor(R.color.hint_text_color_alpha60));
        } else {
            siPhoneBind.setRightText(getString(R.string.user_account_unbind));
            siPhoneBind.getTvRightText().setTextColor(getResources().getColor(R.color.hint_text_color_alpha40));
        }
    }

    /**
     * reload true loads the image URL into the avatar view. With reload false and a URL present,
     * the view is left as it is. A missing account or an empty URL shows the default drawable.
     */
    private void loadUserIcon(boolean reload) {
        if (accountEntity != null && !TextUtils.isEmpty(accountEntity.getImg())) { //加载服务器上的头像
            if (!TextUtils.isEmpty(accountEntity.getImg())) {
                if (reload)
                    imageLoader.loadImage(this, CommonImageConfigImpl
                            .newBuilder()
                            .setUrl(accountEntity.getImg())
                            .setCacheHeight(R.drawable.pho_user_icon)
                            .setCacheWidth(R.drawable.pho_user_icon)
                            .setImageView(userIconIv)
                            .build());
            } else {
                userIconIv.setImageResource(R.drawable.pho_user_icon);
            }
        } else {
            userIconIv.setImageResource(R.drawable.pho_user_icon);
        }
    }

    @Override
    public void showLoading() {
        // Shown before WeChat authorization starts in onClick.
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public FragmentActivity getActivity() {
        // Gives the presenter this activity as the FragmentActivity it works with.
        return this;
    }

    @Override
    public void showModifyDialog(int errorCode, String unionId, String openId) {
        // Code 0 binds WeChat straight away. Code 1 asks with the merge hint, and any other code
        // asks with the modify hint; both confirmations call bindAccount. The shared confirmDialog
        // gets a new listener each time, so it always binds the latest ids.
        if (errorCode == 0) {
            mPresenter.bindThirdParty(unionId, openId, 1, null);
        } else if (errorCode == 1) {
            confirmDialog.setTitle(getString(R.string.bind_exist_account_title));
            confirmDialog.setDescription(getString(R.string.merge_account_by_wx_hint));
            confirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    mPresenter.bindAccount(unionId, openId);
                }
            });
            confirmDialog.show(getSupportFragmentManager(), null);
        } else {
            confirmDialog.setTitle(getString(R.string.bind_exist_account_title));
            confirmDialog.setDescription(getString(R.string.modify_account_by_wx_hint));
            confirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                @Override
                public void onConfirm(YesOrNoDialog2 dialog) {
                    super.onConfirm(dialog);
                    mPresenter.bindAccount(unionId, openId);
                }
            });
            confirmDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQ_CODE is the request code my_user_btn uses to open the image grid; only result code
        // 1004 with data is handled.
        if (requestCode == REQ_CODE) {
            if (data != null && resultCode == 1004) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first selected image is used. It is decoded with 150 by 150 bounds,
                // saved as icon.jpg in the download path, and that path is uploaded.
                if (images != null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0).path)) {
                    BitmapUtil.saveBitmap(BitmapUtil.decodeBitmap(images.get(0).path, 150, 150), FileUtil.getDownloadPath(USER_PHOTO));
                    String imgPath = FileUtil.getDownloadPath(USER_PHOTO);
                    mPresenter.uploadAvatar(imgPath);
                }
            }
        } else if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_FIRST_USER) {
                isDefaultPwd = false;
                updatePwdState();
            }
        }
    }

    @OnClick({R.id.iv_useredit_back, R.id.si_useredit_name, R.id.my_user_btn, R.id.si_useredit_modpwd,
            R.id.si_useredit_logout, R.id.si_useredit_signout, R.id.si_useredit_accountbind, R.id.si_useredit_phonebind})
    public void onClick(View view) {
        // What the bind, delete and password rows do depends on the bindings last set by
        // updateBindState.
        switch (view.getId()) {
            case R.id.iv_useredit_back:
                onBackPressed();
                break;
            case R.id.my_user_btn:
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQ_CODE);
                break;
            case R.id.si_useredit_accountbind:
                // A bound WeChat account asks to unbind. Otherwise authorization starts under the
                // loading dialog, and the result arrives in getAccessTokenSuccess or
                // getAccessTokenFailed.
                if (wxThirdPartData != null) {
                    unbindDialog.show(getSupportFragmentManager(), null);
                } else {
                    showLoading();
                    mPresenter.authorizeThirdParty(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.si_useredit_logout:
                // 注销账号
                if (phoneThirdPartData != null) {
                    Intent intent = new Intent(this, AccountDelActivity.class);
                    intent.putExtra("isDefaultPwd", isDefaultPwd);
                    intent.putExtra("mobileNo", phoneThirdPartData.unionId);
                    startActivity(intent);
                } else {
                    deleteAccountDialog.show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.si_useredit_modpwd:
                // Changing the password requires a bound phone. Without one, the user is offered
                // the bind-phone screen instead.
                if (phoneThirdPartData == null) {
                    bindPhoneDialog.show(getSupportFragmentManager(), null);
                } else {
                    Intent intent = new Intent(this, AccountPasswordActivity.class);
                    intent.putExtra("isDefaultPwd", isDefaultPwd);
                    startActivityForResult(intent, 2001);
                }
                break;
            case R.id.si_useredit_name:
                editorDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.si_useredit_phonebind:
                // Passes the currently bound number, or null when no phone is bound.
                UserBindPhoneActivity.actionStart(this, phoneThirdPartData != null ? phoneThirdPartData.unionId : null);
                break;
            case R.id.si_useredit_signout:
                logoutDialog.show(getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }

}
