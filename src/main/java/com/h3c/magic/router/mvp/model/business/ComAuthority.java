/*
 * Obtains a cloud authorization URL for a plugin. authorize injects the services and stores the
 * plugin settings. When callback, saveDir, fileName and pluginCode are all present, it starts
 * requestAuthority, which submits the local key file with the constructor's credentials. A missing
 * file, or a RET_CLOUD_MOVEHOUSE_KEY_LOST reply, leads to downloadAuthority; that fetches the file
 * and calls requestAuthority again. Each finished attempt reports one Result to the stored
 * callback; on success it is the returned URL plus query parameters built from the current device
 * and user.
 */
package com.h3c.magic.router.mvp.model.business;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.R;
import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 云端授权
 */
public class ComAuthority {
    @Autowired
    UserInfoService userInfoService;
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * These credentials are fixed by the constructor and sent with every submitSettings attempt.
     */
    String authId;
    String authKey;
    String authToken;
    /**
     * pluginCode through failMessage are replaced on each authorize call and read by every later
     * step, including the asynchronous download and SDK callbacks.
     */
    String pluginCode;
    String fileName;
    String saveDir;
    IAuthorityCallback callback;
    String failMessage;
    private DownloadTask downloadTask;

    /**
     * Outcome handed to IAuthorityCallback. Failures carry an empty url and a message; success
     * carries the full url and a null message.
     */
    public static class Result {
        public boolean success;
        public String url;
        public String message;

        public Result(boolean success, String url, String message) {
            this.success = success;
            this.url = url;
            this.message = message;
        }
    }

    public interface IAuthorityCallback {
        void onResult(Result result);
    }

    public ComAuthority(String authId, String authKey, String authToken) {
        this.authId = authId;
        this.authKey = authKey;
        this.authToken = authToken;
    }

    private void requestAuthority(final Context context) {
        // The path is saveDir and fileName joined without a separator. saveDir must therefore end
        // with one for this check to find the file that downloadAuthority writes under saveDir.
        if (FileUtil.isFileExists(saveDir + fileName)) {
            ServiceFactory.getUserService().submitSettings(authId, authKey, authToken, pluginCode, saveDir + fileName, new ISDKCallBack() {
                @Override
                public void onFailure(RetCodeEnum rce, String errMsg) {
                    // A lost key triggers a fresh download followed by another submit. An
                    // unsupported plugin gets its own string resource, and any other code gets
                    // failMessage.
                    if (RetCodeEnum.RET_CLOUD_MOVEHOUSE_KEY_LOST.equals(rce)) {
                        downloadAuthority(context);
                    } else if (RetCodeEnum.RET_CLOUD_MOVEHOUSE_NOT_SUPPORT_PLUGIN.equals(rce)) {
                        callback.onResult(new Result(false, "", context.getString(R.string.not_support_plugin)));
                    } else {
                        callback.onResult(new Result(false, "", failMessage));
                    }
                }

                @Override
                public void onSuccess(CallResultEntity callResultEntity) {
                    if (null != callResultEntity && callResultEntity instanceof CommonMapEntity) {
                        CommonMapEntity commonMapEntity = (CommonMapEntity) callResultEntity;
                        String url = (String) commonMapEntity.getMap().get("url");
                        if (!TextUtils.isEmpty(url)) {
                            // Query parameters are appended to the returned URL; for example, a
                            // URL that already contains "?" gets "&gwSn=..." added.
                            callback.onResult(new Result(true, url + buildUrlParams(context, url), null));
                        } else {
                            callback.onResult(new Result(false, "", failMessage));
                        }
                    }
                }
            });
        } else {
            downloadAuthority(context);
        }
    }

    /**
     * failMessage is the text used for every generic failure. If callback is null, or saveDir,
     * fileName or pluginCode is null or empty, nothing is requested and no result is delivered.
     */
    public void authorize(final Context context, String saveDir, String fileName, String pluginCode, @NonNull String failMessage, IAuthorityCallback callback) {
        // Fills userInfoService and deviceInfoService, which buildUrlParams reads once a URL comes
        // back.
        ARouter.getInstance().inject(this);
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.pluginCode = pluginCode;
        this.callback = callback;
        this.failMessage = failMessage;
        if (null != callback && !TextUtils.isEmpty(saveDir) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(pluginCode)) {
            requestAuthority(context);
        }
    }

    /**
     * Returns "" when no device is current, leaving the URL unchanged. Otherwise the phone number
     * is included only when Validate.isValidMobile accepts it. The prefix is "&" if the URL
     * already has a "?" and "?" if not.
     */
    private String buildUrlParams(Context context, String url) {
        String gwSn = "";
        DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
        if (deviceInfo != null) {
            String params;
            String phoneNum = userInfoService.getUserInfo().getUserPhone();
            if(Validate.isValidMobile(phoneNum)){
                params = "phone=" + userInfoService.getUserInfo().getUserPhone()+"&gwSn=" + deviceInfo.getGwSn();
            }else{
                params = "gwSn=" + deviceInfo.getGwSn();
            }
            if (url.contains("?")) {
                params = "&" + params;
            } else {
                params = "?" + params;
            }
            return params;
        }
        return gwSn;
    }

    private void downloadAuthority(final Context context) {
        // The download URL comes from getSessionToken for this plugin code.
        String downUrl = ServiceFactory.getUserService().getSessionToken(pluginCode);
        OkHttpClient mOkHttpClient = ArmsUtils.obtainAppComponentFromContext(context).okHttpClient();
        Request request = new Request.Builder().url(downUrl).build();
        try {
            // execute blocks the calling thread until the response arrives.
            Response response = mOkHttpClient.newCall(request).execute();
            if (null == response || !response.isSuccessful()) {
                callback.onResult(new Result(false, "", failMessage));
                return;
            }
            // Only the length is read here and the response is then closed; the file itself is
            // fetched by the DownloadTask below.
            long fileSize = response.body().contentLength();
            response.close();
            // A zero-length resource is stored as an empty file, with any missing directories
            // created, and then submitted without a download. OkHttp reports -1 for an unknown
            // length, and that case goes on to the download path.
            if (fileSize == 0) {
                File path = new File(saveDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
                File file = new File(saveDir, fileName);
                file.createNewFile();
                requestAuthority(context);
                return;
            }
        } catch (IOException e) {
            // An IOException during this probe is only logged, and the download below is still
            // attempted.
            e.printStackTrace();
        }
        downloadTask = new DownloadTask.Builder(downUrl, saveDir, fileName).build();
        downloadTask.execute(new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause,
                                @Nullable Exception realCause) {
                // Only COMPLETED leads to a new submit; every other end cause reports failMessage.
                switch (cause) {
                    case COMPLETED:
                        requestAuthority(context);
                        break;
                    default:
                        callback.onResult(new Result(false, "", failMessage));
                        break;
                }
            }
        });
    }
}
