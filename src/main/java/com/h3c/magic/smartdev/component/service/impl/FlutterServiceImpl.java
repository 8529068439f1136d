package com.h3c.magic.smartdev.component.service.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.flutter.service.FlutterService;
import com.h3c.magic.smartdev.mvp.ui.scene.PageRouter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/smartdev/service/FlutterService")
public class FlutterServiceImpl implements FlutterService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void openFlutterPage(Activity activity, String gwSn) {
        if (TextUtils.isEmpty(gwSn)) {
            return;
        }
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("gwSn", gwSn);
        // gwEncryptPw is the MD5 of the user id stored for this gateway in LocalRemoteMgr.
        urlParams.put("gwEncryptPw", CommonUtils.getMd5(LocalRemoteMgr.getCurrentParam(gwSn).userId));
        // Fixed per page: scene_list here, logistic_list for the logistics page.
        urlParams.put("__container_uniqueId_key__", "scene_list");
        PageRouter.openPageByUrl(activity, "sample://scenePage", urlParams);
    }

    @Override
    public void openFlutterPageWithParams(Activity activity, String phoneNum, String trackingNum, String orderTime) {
        // orderTime is not checked and may be null or empty.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(trackingNum)) {
            return;
        }
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("phoneNum", phoneNum);
        urlParams.put("trackingNum", trackingNum);
        urlParams.put("orderTime", orderTime);
        urlParams.put("__container_uniqueId_key__", "logistic_list");
        PageRouter.openPageByUrl(activity, "sample://logisticPage", urlParams);
    }

}
