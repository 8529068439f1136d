/*
 * Base screen for the app's activities that manages app-lock state, one visible fragment and
 * several reusable dialogs. onStop cancels this screen's HTTP requests and, when no app pages
 * remain running and a lock password is enabled, sets a flag. The next onResume turns that flag
 * into a single LockActivity launch. setDefaultFragment must run before switchFragment, because it
 * is what sets the fragment manager. The sleep dialog's wake button calls changedevicestatus,
 * which waits ten seconds before restarting the Wi-Fi request thread, or shows the sleep dialog
 * again if waking fails.
 */
package com.eldetec.android.h3cmagic.controller;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.eldetec.android.geek.GeekFragmentActivity;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.GeekHttp;
import com.eldetec.android.geek.manager.ActivityManager;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.user.local.LocalActivity;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideActivity;
import com.eldetec.android.h3cmagic.controller.user.local.guide.GuideDeviceM1Activity;
import com.eldetec.android.h3cmagic.controller.user.setting.LockActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.RouterBindActivity;
import com.eldetec.android.h3cmagic.dialog.RouterPswDialog;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.dialog.YesOrNoDialog;
import com.eldetec.android.h3cmagic.utils.StringUtil;
import com.eldetec.android.h3cmagic.utils.WifiQueue.WifiRuestQueue;

/**
 * 全局基类
 */
public class BaseActivity extends GeekFragmentActivity {
    /**
     * 正在显示的Fragment
     */
    private Fragment tempFragment;
    /**
     * Fragment的管理类
     */
    private FragmentManager mFm;
    /**
     * 等待页面显示
     */
    protected WaitDialog waitDialog;
    /**
     * 路由器密码输入弹窗
     */
    protected RouterPswDialog routerPswDialog;
    /**
     * 睡眠模式提示框
     */
    protected YesOrNoDialog sleepDialog;
    /**
     * 新手引导弹窗
     */
    protected YesOrNoDialog guideDialog;

    /**
     * Set to true only in onStop and cleared only in onResume, so it carries the "went to
     * background while locked" state between the two.
     */
    private Boolean lock = false;

    /**
     * 路由密码输入弹窗点击回调
     */
    protected RouterPswDialog.CheckRouterPwdInfoCallbak mRouterPwdInfoCallbak = new RouterPswDialog.CheckRouterPwdInfoCallbak() {
        @Override
        public void setInfoDialog(String pwd) {
            // Passes the typed password to the shared WifiRuestQueue singleton; the dialog does
            // nothing else with it.
            WifiRuestQueue.getInstance().checkPwd(pwd);
        }
    };

    /**
     * 获取应用是否已没有运行中的页面
     */
    public static boolean getApplicationValue(BaseApplication baseApplication) {
        // Treats a count of zero or below as "no pages running", which is how onStop tells that
        // the whole app has gone to the background.
        return baseApplication.getAppCount() <= 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If "Locking" is already true the flag is left set, so the check repeats on every later
        // resume until "Locking" becomes false.
        if (this.lock) {
            if (!BooleanCache.isDefFalse("Locking")) {
                String user_Token = UserCache.getUser().getAccessToken();
                // With an empty token no lock screen opens, but the flag below is still cleared,
                // so the lock is skipped for this return to the foreground.
                if (!TextUtils.isEmpty(user_Token)) {
                    // Stops the lock screen from opening on top of itself when LockActivity
                    // inherits this resume logic.
                    if (!(mActivity instanceof LockActivity)) {
                        LockActivity.acitonStart(mActivity);
                    }
                }
                this.lock = false;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消当前页面所有请求
        GeekHttp.getHttp().cancelBySign(mActivity.getClass().getName());
        // 如果应用进入后台 此时锁屏为打开状态 回到前台时弹出密码页面
        String pwd = StringCache.get(StringUtil.getLockKey());
        // All three must hold: lock switched on, a non-empty stored password, and no app pages
        // left running. For example, one open page with lock on still leaves the flag false.
        if (BooleanCache.isDefFalse(StringUtil.getIsLockKey()) && !TextUtils.isEmpty(pwd) && getApplicationValue((BaseApplication) mActivity.getApplication())) {
            this.lock = true;
        }

        if (getApplicationValue((BaseApplication) mActivity.getApplication())) {
            // Pending toasts are cleared only when the whole app has left the foreground, not when
            // moving between its own pages.
            PrintUtil.toastCancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void setDefaultFragment(Fragment fragment, int id) {
        // mFm is assigned only here, so switchFragment relies on this having run first.
        mFm = getSupportFragmentManager();
        FragmentTransaction mFragmentTrans = mFm.beginTransaction();
        mFragmentTrans.add(id, fragment).commit();
        tempFragment = fragment;
    }

    protected void switchFragment(Fragment targetFragment, int id) {
        Fragment mFragment = tempFragment;
        try {
            // Switching to the fragment already shown is a no-op.
            if (mFragment != targetFragment) {
                final FragmentTransaction transaction = mFm.beginTransaction();
                // The target is added on its first show and only un-hidden afterwards, so each
                // fragment keeps its state rather than being rebuilt.
                if (!targetFragment.isAdded()) {
                    transaction.hide(tempFragment).add(id, targetFragment)
                            .commit();
                } else {
                    transaction.hide(tempFragment).show(targetFragment).commit();
                }
                // An IllegalStateException from the transaction is ignored; if it is thrown, this
                // assignment is skipped and tempFragment still names the old fragment.
                tempFragment = targetFragment;
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * 等待页面显示
     */
    public WaitDialog waitDialogShow() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity);
        }
        // Repeated calls reuse one dialog and never stack a second copy on top.
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
        return this.waitDialog;
    }

    /**
     * 路由器密码输入
     */
    public void showRouterPswDialog() {
        if (routerPswDialog == null) {
            routerPswDialog = new RouterPswDialog(mActivity);
        }
        // The callback and title are applied again on every call, although the dialog object
        // itself is created only once.
        routerPswDialog.setCheckRoutPwdInfo(mRouterPwdInfoCallbak);
        routerPswDialog.setDiallogTitle("请输入设备管理密码");
        routerPswDialog.show();
    }

    /**
     * 睡眠模式提示弹窗
     */
    public void sleepMode() {
        if (sleepDialog == null) {
            sleepDialog = new YesOrNoDialog(mActivity, "设备已进入睡眠模式，需唤醒后才能使用（此过程需10秒左右）", "", "唤醒", "切换设备");
            sleepDialog.setCallBack(new YesOrNoDialog.SelectCallBack() {
                @Override
                public void select(Boolean select) {
                    if (select) {
                        // 进入唤醒
                        isSleepDialogClick = true;
                        changedevicestatus();
                    } else {
                        // 进入设备列表
                        isSleepDialogClick = true;
                        if (UserCache.isLogin()) {
                            LocalActivity.actionStart(mActivity, 3);
                        } else {
                            RouterBindActivity.actionStart(mActivity);
                        }
                    }
                }
            });
            sleepDialog.setCancelable(false);
            sleepDialog.setCanceledOnTouchOutside(false);
        }
        // Reset on each show; either button sets it back to true.
        this.isSleepDialogClick = false;
        sleepDialog.show();
    }

    private boolean isSleepDialogClick = false;

    /**
     * 出厂模式去设置弹窗
     */
    public void toUri() {
        if (guideDialog == null) {
            // Built once. Confirming opens GuideActivity with the cached device and mode 2; the
            // cancel choice does nothing.
            guideDialog = new YesOrNoDialog(mActivity, "当前设备处于出厂模式，请先进行设置").setCallBack(new YesOrNoDialog.SelectCallBack() {
                @Override
                public void select(Boolean select) {
                    if (select) {
                        GuideActivity.actionStart(mActivity, DeviceCache.getDevice(), 2);
                    }
                }
            }).setCanceledOnTouch(true);
        }
        // Not shown while already visible or while the current screen is one of the two guide
        // activities.
        if (!guideDialog.isShowing()) {
            if (!(mActivity instanceof GuideActivity)) {
                if (!(mActivity instanceof GuideDeviceM1Activity)) {
                    guideDialog.show();
                }
            }
        }
    }

    /**
     * 刷新页面数据
     */
    public void refreshViewAfterPsw() {

    }

    /**
     * 唤醒设备
     */
    public void changedevicestatus() {
        // Sends status 1 to the device; the result comes back through the callback.
        WifiBo.changedevicestatus(1, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                if (result.isSuccess()) {
                    // A new dialog is created each time, separate from waitDialog, so the shared
                    // wait dialog is not affected.
                    final WaitDialog wakingDialog = new WaitDialog(mActivity);
                    wakingDialog.showSuper();
                    // The 10000 ms delay matches the ten-second wake time given in the sleep
                    // dialog's text; only after it does the Wi-Fi request thread restart.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            wakingDialog.dismiss();
                            WifiRuestQueue.getInstance().startWifiRequestThread();
                        }
                    }, 10000);
                } else {
                    PrintUtil.ToastMakeText("一键唤醒失败，请重试");
                    // On failure the sleep dialog appears again on whatever activity
                    // ActivityManager reports as current, and the cast assumes that activity
                    // extends BaseActivity.
                    BaseActivity baseActivity = (BaseActivity) ActivityManager.getActivity().get();
                    baseActivity.sleepMode();
                }
            }
        });
    }
}
