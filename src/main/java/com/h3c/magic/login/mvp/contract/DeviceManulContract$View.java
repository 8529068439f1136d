package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonres.dialog.SelectRouterDeviceDialog;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DeviceManulContract$View extends IView {

    FragmentActivity getActivity();


    void showNetworkError();


    void showErrorCode(int code);

    void goToLogin();

    void showPwdPrompt(String userName);

    void showRouterTip(String message);

    /**
     * 绑定成功界面
     */
    void showSuccess();

    void hideLoading2();
    void showMessage3(String errorMsg);
    /**
     * 更新设备信息列表
     */
    void updateDeviceList(List<SelectRouterDeviceDialog.Bean<BindedDeviceInfo>> bodyInfos);

    void showConnecting();

    void  showSn(String sn);

    void  showSsid(String ssid);
}
