/*
 * Runs the advanced-settings screen: help pages, cache clearing, router binding, access mode,
 * about, gesture lock, the push switch, the Wi-Fi transfer switch, a phone contact and an online
 * chat page. Switch states are read from BooleanCache, IntegerCache and StringCache in onCreate
 * and onResume and written back from the click and check listeners. CacheSizeRunnable is started
 * through ThreadManger to total the cache folders, and it hands the text to mHandler for display;
 * delCache clears the caches and sets the label to 0KB. Calling support goes through phoneDialog
 * and selectCallBack, and if CALL_PHONE is missing it asks for it and continues in
 * onRequestPermissionsResult.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.getui.GetuiPushInstance;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.cache.IntegerCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.MainActivity;
import com.eldetec.android.h3cmagic.controller.user.WebViewActivity;
import com.eldetec.android.h3cmagic.dialog.DialogPattern;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.dialog.YesOrNoDialog;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.FileUtil;
import com.eldetec.android.h3cmagic.utils.IMGHelper.IMGLoad;
import com.eldetec.android.h3cmagic.utils.ProductionType;
import com.eldetec.android.h3cmagic.utils.StringUtil;
import com.eldetec.android.h3cmagic.utils.ThreadManger;

import java.io.File;

/**
 * 高级设置
 */
public class AdancedSetActivity extends BaseActivity {

    /**
     * Shows the flag stored under StringUtil.getIsLockKey(); onResume reads it again every time
     * the screen returns.
     */
    @FindViewById(id = R.id.cb_gesture)
    private CheckBox gestureCb;

    @FindViewById(id = R.id.lock_layout)
    private View lock_layout;

    @FindViewById(id = R.id.ll_advanced_help)
    private View helpView;

    @FindViewById(id = R.id.ll_advanced_CustomerServer)
    private View customerServerLayout;

    @FindViewById(id = R.id.ll_advanced_contact_us)
    private View contactlayout;

    /**
     * Row for editing the gesture pattern; it is visible only while gestureCb is checked.
     */
    @FindViewById(id = R.id.ll_advanced_lock)
    private View lockLayout;

    @FindViewById(id = R.id.ll_advanced_cache)
    private View cacheLayout;

    /**
     * Checked only when the stored access mode is 1.
     */
    @FindViewById(id = R.id.cb_access)
    private CheckBox accessModeCb;

    /**
     * Mirrors the Wi-Fi upload/download switch, which defaults to on when nothing is stored.
     */
    @FindViewById(id = R.id.cb_netWork_state)
    private CheckBox netWorkStateCb;

    /**
     * 是否开启push开关
     **/
    @FindViewById(id = R.id.push_switch)
    private CheckBox pushSwitchCb;

    @FindViewById(id = R.id.ll_advanced_pattern)
    private View patternLayout;

    @FindViewById(id = R.id.ll_advanced_bind)
    private View bindLayout;

    @FindViewById(id = R.id.ll_advanced_about)
    private View aboutLayout;

    @FindViewById(id = R.id.tv_cachesize)
    private TextView cacheSizeTv;

    /**
     * Shown only for device series 1.
     */
    @FindViewById(id=R.id.wifi_upload_download_layout)
    private View wifi_upload_download_layout;

    private WaitDialog waitDialog;
    /**
     * Read once in onCreate from the "accessMode" key with "1" passed as the fallback.
     */
    private int accessMode;
    private YesOrNoDialog delCacheDialog;
    private YesOrNoDialog phoneDialog;
    /**
     * Used both in the confirmation text built in onCreate and in the tel: URI of every call, so
     * the two show the same number.
     */
    private String servicePhone="4000000000";
    /**
     * Request code that onRequestPermissionsResult matches to resume the call after the permission
     * prompt.
     */
    private static final int REQUEST_PERMISSION = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_advanced);
        initView();
        accessMode = IntegerCache.get("accessMode", "1");
        accessModeCb.setChecked(accessMode == 1);
        waitDialog = new WaitDialog(mActivity);
        delCacheDialog = new YesOrNoDialog(mActivity, "确定清理缓存？（不会删除已下载文件）");
        // The dialog text joins the number at creation, so changing servicePhone later would not
        // update it.
        phoneDialog=new YesOrNoDialog(mActivity,"确定拨打电话  "+servicePhone+" ?");
        phoneDialog.setCallBack(selectCallBack);
        // Cache deletion runs only when the user confirms; choosing no does nothing.
        delCacheDialog.setCallBack(new YesOrNoDialog.SelectCallBack() {
            @Override
            public void select(Boolean flag) {
                if (flag) {
                    delCache();
                }
            }
        });
        // The folder sizes are summed away from this method, and the result comes back through
        // mHandler as a message with what = 0.
        ThreadManger.getInstance().startThread(CacheSizeRunnable);
        wifi_upload_download_layout.setVisibility(CapabilityUtil.getDeviceSeriesId() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the flag here instead of in onCreate shows the state saved by LockSetActivity
        // when the user returns from it.
        gestureCb.setChecked(BooleanCache.isDefFalse(StringUtil.getIsLockKey()));
        lockLayout.setVisibility(gestureCb.isChecked() ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        helpView.setOnClickListener(listener);
        cacheLayout.setOnClickListener(listener);
        patternLayout.setOnClickListener(listener);
        bindLayout.setOnClickListener(listener);
        aboutLayout.setOnClickListener(listener);
        lockLayout.setOnClickListener(listener);
        accessModeCb.setOnClickListener(listener);
        gestureCb.setOnCheckedChangeListener(changeListener);
        netWorkStateCb.setOnCheckedChangeListener(changeListener);
        // With no stored value the push switch reads as on.
        pushSwitchCb.setChecked(BooleanCache.is(Key.PUSH_SWITCH(), true));
        // The change listeners are already attached, but changeListener acts only on pressed
        // buttons, so these setChecked calls do not write back to the cache.
        netWorkStateCb.setChecked(BooleanCache.isDefTrue(Key.WIFI_UPLOAD_DOWNLOAD_SWITCH()));
        pushSwitchCb.setOnClickListener(listener);
        contactlayout.setOnClickListener(listener);
        customerServerLayout.setOnClickListener(listener);
    }


    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_advanced_help:
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    // M1 and M1_HD win first, then series 1, 3 and 5, then R160, and anything else
                    // gets the B page. Example: a series-3 device that is not an M1 opens
                    // question_F.html.
                    if (CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1 || CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1_HD) {
                        intent.putExtra("URL", "file:///android_asset/question_M1.html");
                    } else {
                        if (CapabilityUtil.getDeviceSeriesId() == 1) {
                            intent.putExtra("URL", "file:///android_asset/question_M.html");
                        } else if (CapabilityUtil.getDeviceSeriesId() == 3) {
                            intent.putExtra("URL", "file:///android_asset/question_F.html");
                        } else if (CapabilityUtil.getDeviceSeriesId() == 5) {
                            intent.putExtra("URL", "file:///android_asset/question_H.html");
                        } else if (CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_R160) {
                            intent.putExtra("URL", "file:///android_asset/question_R160.html");
                        } else {
                            intent.putExtra("URL", "file:///android_asset/question_B.html");
                        }
                    }
                    intent.putExtra("TITLE", "使用帮助");
                    startActivity(intent);
                    break;
                case R.id.ll_advanced_cache:
                    delCacheDialog.show();
                    break;
                case R.id.ll_advanced_bind:
                    // While the Localconfig flag is set, binding is refused with a login prompt
                    // and MainActivity is opened instead.
                    if (BooleanCache.isDefFalse("Localconfig")) {
                        PrintUtil.ToastMakeText("请先登录");
                        startActivity(new Intent(mActivity, MainActivity.class));
                    } else {
                        RouterBindActivity.actionStart(mActivity);
                    }
                    break;
                case R.id.cb_access:
                case R.id.ll_advanced_pattern:
                    // A tap on the checkbox has already flipped it. toggle() undoes that, so the
                    // box changes only when the dialog reports a mode.
                    if (v.getId() == R.id.cb_access) {
                        accessModeCb.toggle();
                    }
                    // The dialog opens on the stored mode. Its callback saves the chosen mode and
                    // checks the box only for mode 1.
                    DialogPattern patternDialog = new DialogPattern(mActivity, IntegerCache.get("accessMode", "1"));
                    patternDialog.show();
                    patternDialog.setCallBack(new DialogPattern.AccessModeCallBack() {
                        @Override
                        public void getAccessMode(int accessMode) {
                            IntegerCache.put("accessMode", accessMode);
                            accessModeCb.setChecked(accessMode == 1);
                        }
                    });
                    break;
                case R.id.ll_advanced_about:
                    AboutActivity.actionStart(mActivity);
                    break;
                case R.id.ll_advanced_lock:
                    if (BooleanCache.isDefFalse("Localconfig")) {
                        PrintUtil.ToastMakeText("未登录账号情况下，无法使用手势密码");
                    } else {
                        LockSetActivity.acitonStart(mActivity);
                    }
                    break;
                /** 推送开关**/
                case R.id.push_switch:
                    // A click listener runs after the checkbox has flipped itself, so isChecked()
                    // is already the new state. It is saved, then push is started or stopped to
                    // match.
                    BooleanCache.put(Key.PUSH_SWITCH(), pushSwitchCb.isChecked());
                    if (pushSwitchCb.isChecked()) {
                        GetuiPushInstance.rstartPush(mActivity);
                    } else {
                        GetuiPushInstance.stopPush(mActivity);
                    }
                    break;
                /** 联系客服 **/
                case R.id.ll_advanced_contact_us:
                    contanct();
                    break;
                case R.id.ll_advanced_CustomerServer:
                    goToWebView(2);
                    break;
            }
        }
    };

    private void contanct() {

        phoneDialog.show();

    }

    /**
     * 到联系客服
     */
    private void goToWebView(int type) {
        // The page referrer comes from the device type and is already URL-encoded, with %20 for
        // the space. B1ST and any unlisted type fall back to "Magic%20B". Example: PDT_TYPE_M2_HD
        // gives "Magic%20M2".
        String pagereferrer = "";
        switch (CapabilityUtil.getDeviceType()) {
            case PDT_TYPE_R160:
                pagereferrer = "Magic%20R160";
                break;
            case PDT_TYPE_R2_R2M:
                pagereferrer = "Magic%20R2Plus";
                break;
            case PDT_TYPE_R200G:
                pagereferrer = "Magic%20R200G";
                break;
            case PDT_TYPE_R200:
                pagereferrer = "Magic%20R200";
                break;
            case PDT_TYPE_R300:
                pagereferrer = "Magic%20R300";
                break;
            case PDT_TYPE_R2PROG:
                pagereferrer = "Magic%20R2PlusProG";
                break;
            case PDT_TYPE_R2PPT:
                pagereferrer = "Magic%20R2PlusProT";
                break;
            case PDT_TYPE_R2PRO:
                pagereferrer = "Magic%20R2PlusPro";
                break;
            case PDT_TYPE_F1_F1M:
                pagereferrer = "Magic%20F";
                break;
            case PDT_TYPE_B1_B1M:
                pagereferrer = "Magic%20B";
                break;
            case PDT_TYPE_B3:
                pagereferrer = "Magic%20B3";
                break;
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
                pagereferrer = "Magic%20M1";
                break;
            case PDT_TYPE_B1ST:
                pagereferrer = "Magic%20B";
                break;
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
                pagereferrer = "Magic%20M2";
                break;
            default:
                pagereferrer = "Magic%20B";
                break;
        }

        // The query is built by string concatenation. The user id fills both name and phone2, and
        // the bound gateway serial fills deviceCode.
        String url = "http://support.example/daheng/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=20&";
        url += "pagereferrer=" + pagereferrer + "&popForH3c=1&fromChaterInfoBox=1&";
        url += "name=" + UserCache.getUser().getUserId() + "&";
        url += "phone2=" + UserCache.getUser().getUserId() + "&";
        url += "deviceCode=" + UserCache.getUser().getBindGwSn() + "&";
        url += "enterurl=%e9%ad%94%e6%9c%af%e5%ae%b6App";
        PrintUtil.log(url);
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("TITLE", "在线客服");
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only user touches count. Programmatic setChecked calls in initView and onResume, and
            // the toggle() in the dialog callback, all run while the button is not pressed and are
            // ignored.
            if (buttonView.isPressed()) {
                switch (buttonView.getId()) {
                    case R.id.cb_netWork_state:
                        if (isChecked) {
                            BooleanCache.put(Key.WIFI_UPLOAD_DOWNLOAD_SWITCH(), true);
                        } else {
                            // Turning the switch off needs a confirmation that cannot be
                            // cancelled. Declining flips the box back to checked, and because the
                            // box is not pressed then, this listener skips that change, so the
                            // stored value stays true.
                            new YesOrNoDialog(mActivity, "关闭时会在4G状态下进行上传/下载，会使用大量流量，是否确认关闭？","").setCanCancel(false).setCallBack(new YesOrNoDialog.SelectCallBack() {
                                @Override
                                public void select(Boolean flag) {
                                    if (flag) {
                                        BooleanCache.put(Key.WIFI_UPLOAD_DOWNLOAD_SWITCH(), false);
                                    } else {
                                        buttonView.toggle();
                                    }
                                }
                            }).show();
                        }
                        break;
                    case R.id.cb_gesture:
                        // While Localconfig is set, the gesture lock cannot be changed, and only a
                        // toast is shown.
                        if (BooleanCache.isDefFalse("Localconfig")) {
                            PrintUtil.ToastMakeText("未登录账号情况下，无法使用手势密码");
                            break;
                        } else {
                            String string = StringCache.get(StringUtil.getLockKey());
                            // Turning the lock on with no saved pattern opens LockSetActivity
                            // instead of storing the flag. Otherwise the new state is stored
                            // directly, and onResume shows whatever LockSetActivity saved on
                            // return.
                            if (isChecked && TextUtils.isEmpty(string)) {
                                LockSetActivity.acitonStart(mActivity);
                            } else {
                                BooleanCache.put(StringUtil.getIsLockKey(), isChecked);
                            }
                        }
                        // Turning the lock off also deletes the saved pattern, so turning it on
                        // later needs a new pattern.
                        if (!isChecked) {
                            StringCache.remove(StringUtil.getLockKey());
                            PrintUtil.ToastMakeText("关闭手势密码成功");
                        }
                        lockLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }
    };

    /**
     * Shows the wait dialog, then clears the image loader's memory and disk caches and deletes the
     * editPic, temp and cache/imageCache folders, each removed with its contents. It ends by
     * showing a toast, setting the label to 0KB and dismissing the dialog.
     */
    private void delCache() {

        waitDialog.showSuper();
        // postDelayed runs the work on the UI thread 100 ms later, which leaves the wait dialog a
        // frame to appear before the deletion blocks that thread.
        cacheLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                IMGLoad.getInstance().clearImageMemoryCache();
                IMGLoad.getInstance().clearImageDiskCache();
                File file2 = new File(FileUtil.FILEPATH + "/editPic/");
                // A plain file at this path is deleted directly. A path that does not exist passes
                // both checks and is left alone.
                if (file2.isFile())
                    file2.delete();
                if (file2.isDirectory()) {
                    File[] childFile = file2.listFiles();
                    // listFiles() returns null or an empty array when there is nothing to list, so
                    // the directory is removed at once. Otherwise its children go first, because
                    // File.delete() does not remove a non-empty directory.
                    if (childFile == null || childFile.length == 0) {
                        file2.delete();
                    } else {
                        for (File f : childFile) {
                            DeleteFile(f);

                        }
                        file2.delete();
                    }
                }
                File file3 = new File(FileUtil.FILEPATH + "/temp/");
                if (file3.isFile())
                    file3.delete();
                if (file3.isDirectory()) {
                    File[] childFile = file3.listFiles();
                    if (childFile == null || childFile.length == 0) {
                        file3.delete();
                    } else {
                        for (File f : childFile) {
                            DeleteFile(f);

                        }
                        file3.delete();
                    }
                }
                File file4 = new File(FileUtil.FILEPATH + "/cache/imageCache");
                if (file4.isFile())
                    file4.delete();
                if (file4.isDirectory()) {
                    File[] childFile = file4.listFiles();
                    if (childFile == null || childFile.length == 0) {
                        file4.delete();
                    } else {
                        for (File f : childFile) {
                            DeleteFile(f);

                        }
                        file4.delete();
                    }
                }
                PrintUtil.ToastMakeText("缓存已清空");
                cacheSizeTv.setText("0KB");
                waitDialog.dismiss();
            }

        }, 100);


    }

    /**
     * Deletes depth first: each directory's children are removed by recursion before the directory
     * itself, which File.delete() needs to remove it.
     */
    private void DeleteFile(File file) {

        if (file.isFile()) {
            file.delete();
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                file.delete();
            } else {
                for (File f : childFile) {
                    DeleteFile(f);

                }
                file.delete();
            }
        }
    }

    /**
     * Created with the activity's thread looper, so the label is updated on the UI thread. Only
     * messages with what = 0 and a String payload are handled.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                String fileSize = (String) msg.obj;
                cacheSizeTv.setText(fileSize);

            }

        }
    };

    /**
     * Adds the sizes of photoCache, editPic, temp and cache/imageCache, then passes the total in
     * whole kilobytes to getFileSize. Integer division drops the remainder, so 3000 bytes becomes
     * 2.
     */
    private Runnable CacheSizeRunnable = new Runnable() {

        @Override
        public void run() {
            try {

                Long size = 0L;
                File file1 = new File(FileUtil.FILEPATH + "/photoCache/");
                size += FileUtil.getFolderSize(file1);
                File file2 = new File(FileUtil.FILEPATH + "/editPic/");
                size += FileUtil.getFolderSize(file2);
                File file3 = new File(FileUtil.FILEPATH + "/temp/");
                size += FileUtil.getFolderSize(file3);
                File file4 = new File(FileUtil.FILEPATH + "/cache/imageCache");
                size += FileUtil.getFolderSize(file4);
                String fileSize = FileUtil.getFileSize(size / 1024);
                // An empty formatted string sends no message, and the label keeps its previous
                // text.
                if (!TextUtils.isEmpty(fileSize))
                    mHandler.obtainMessage(0, fileSize).sendToTarget();
            } catch (Exception e) {
                // On any exception the stack trace is printed and no message is sent.
                e.printStackTrace();
            }

        }
    };

    /**
     * After the user confirms, checks CALL_PHONE with PackageManager. If it is granted, the number
     * is dialed at once with ACTION_CALL and the contact is reported through UserBo.contact with
     * an empty success handler. If not, the permission is requested and the call continues in
     * onRequestPermissionsResult.
     */
    private YesOrNoDialog.SelectCallBack selectCallBack=new YesOrNoDialog.SelectCallBack() {
        @Override
        public void select(Boolean flag)  {
            if (flag) {
                PackageManager pkgManager = getPackageManager();
                boolean call_permission = (PackageManager.PERMISSION_GRANTED == pkgManager.checkPermission(Manifest.permission.CALL_PHONE, getPackageName()));
                if (call_permission) {
                    Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+servicePhone));
                    startActivity(intent);
                    User user= UserCache.getUser();
                    PrintUtil.log(user);
                    UserBo.contact(new ResultCallBack() {
                        @Override
                        public void onSuccess(Result result) {
                        }
                    });
                }else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSION);
                }

            }
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Only one permission is requested, so only the first result is checked. An empty
                // result array, as from an interrupted request, counts as denied.
                boolean storageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (storageAccepted) {
                    // Repeats the granted path of selectCallBack: dial, log the cached user,
                    // report the contact.
                    Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+servicePhone));
                    startActivity(intent);
                    User user= UserCache.getUser();
                    PrintUtil.log(user);
                    UserBo.contact(new ResultCallBack() {
                        @Override
                        public void onSuccess(Result result) {
                        }
                    });
                } else {
                    PrintUtil.ToastMakeText("权限被禁止，无法打开拨号功能");
                }
                break;
                default:
                    break;
        }

    }

}
