/*
 * Answers an app upgrade query by running UpdateBL's check and turning its result into the
 * route-level UpdateInfo bean before calling back. A failure passes only the numeric return code
 * to the caller. The route path lets other modules find this service by that string through
 * ARouter.
 */
package com.h3c.magic.router.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.commonbusiness.UpdateBL;
import com.h3c.magic.commonservice.route.bean.UpdateInfo;
import com.h3c.magic.commonservice.route.service.UpgradeService;

/**
 * App升级检查服务：由 UpdateBL 向云端查询App的最新版本
 */
@Route(path = "/router/service/UpgradeService")
public class UpgradeServiceImpl implements UpgradeService {

    @Override
    public void checkUpgrade(String packageName, int curVersion, int updateType, final Callback callback) {
        // A new UpdateBL is made per call; the caller's callback gets exactly one of onError or
        // onSuccess from the inner callback.
        new UpdateBL().checkUpdate(new com.h3c.magic.commonsdk.callback.Callback<com.h3c.magic.commonsdk.commonentity.UpdateInfo>() {
            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errMsg) {
                // Only the number from RetCodeEnum reaches the caller; errMsg is not forwarded.
                callback.onError(retCodeEnum.getRetCode());
            }

            @Override
            public void onResponse(Response<com.h3c.magic.commonsdk.commonentity.UpdateInfo> response) {
                com.h3c.magic.commonsdk.commonentity.UpdateInfo latest = response.getBody();
                // Field mapping: message code becomes update type, best version becomes apk name,
                // and release notes and version URL carry over as release note and download URL.
                UpdateInfo updateInfo = new UpdateInfo();
                updateInfo.setUpdateType(latest.getMsgCode());
                updateInfo.setApkName(latest.getAppBestVer());
                updateInfo.setReleaseNote(latest.getReleaseNotes());
                updateInfo.setDownloadUrl(latest.getVerURL());
                callback.onSuccess(updateInfo);
            }
        });
    }

    @Override
    public void init(Context context) {
    }
}
