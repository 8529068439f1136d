package com.h3c.magic.commonservice.flutter.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Description flutter服务类，所有暴露给外界的服务
 */
public interface FlutterService extends IProvider {

    /**
     * 打开flutter页面
     * @param cxt  当前activity 对象
     * @param route 路由名称
     */
    void openFlutterPage(Activity cxt, String route);

    /**
     * 携带参数的打开flutter页面
     * @param cxt  当前activity对象
     * @param route 路由名称
     * @param action 参数名称
     * @param params 参数值
     */
    void openFlutterPageWithParams(Activity cxt, String route, String action, String params);
}
