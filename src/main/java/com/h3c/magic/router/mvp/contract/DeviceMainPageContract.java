/*
 * Defines the router main page as a view that receives each piece of state through its own
 * callback and a model that supplies that state. Most model reads are Observables, while
 * getToolsCapability, getCommVersion and getDeviceInfo return their values at once. The view also
 * hands out its FragmentActivity and GwSn to its caller.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.RouterMothproofStateEntity;
import com.h3c.app.sdk.entity.RouterUpDownRateEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.h3c.magic.router.mvp.model.entity.UUSwitchBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * The router's main page: its name, icon, network state, rates, online devices, mesh children and
 * the tool entries with their hints.
 */
public interface DeviceMainPageContract {
    interface View extends IView {
        FragmentActivity getActivity();

        String getGwSn();

        void onUpdateBadge(int smart, int todo);

        /**
         * The model's getNetworkState emits the same Boolean type, so its value can be passed
         * straight through.
         */
        void onUpdateNetState(boolean isNormal);

        void onUpdateDeviceName(String deviceName);

        /**
         * The tool is named by an int, so each call sets the hint of one tool entry only.
         */
        void onUpdateToolHint(int tool, String hint);

        /**
         * The text arrives already formatted, so any count must become a String before this call;
         * visible lets the view hide the entry without it.
         */
        void onUpdateMeshChildNum(boolean visible, String text);

        void onUpdateDeviceIcon(String bigIcon, String smallIcon);

        void showModifyNameDialog(boolean visible);

        /**
         * Rates arrive as String arrays, not numbers, so formatting happens before the view; the
         * third argument is a message for when the speed cannot be shown.
         */
        void onUpdateSummaryRate(String[] upRate, String[] downRate, String networkSpeedInvalidMsg);

        /**
         * The list is taken in display order and has the same type that getFunctionList and
         * getDefaultFunctionList emit.
         */
        void updateToolsOrder(List<RouterFunctionEntity> toolItemList);
    }

    interface Model extends IModel {
        Observable<Boolean> getBlackModeState();

        Observable<List<GboostSwitchBean>> getBoosterList();

        Observable<UUSwitchBean> getUUSwitch();

        Observable<RouterMothproofStateEntity> getMothproofState();

        Observable<EmptyBean> checkUpgrade();

        Observable<List<RouterFunctionEntity>> getFunctionList();

        Observable<List<RouterFunctionEntity>> getDefaultFunctionList();

        Observable<Integer> getRouterCount();

        Observable<EmptyBean> setDeviceName(String name);

        Observable<RouterVersionInfo> getVersionInfo();

        ToolsUiCapability getToolsCapability();

        Observable<List<AccessUserInfo>> getAccessUsers();

        Observable<SmartMeshInfo> getSmartMeshInfo();

        Observable<Boolean> getNetworkState();

        Observable<Integer> getLedMode();

        Observable<RouterUpDownRateEntity> getUpDownRate();

        int getCommVersion();

        Observable<EmptyBean> rebootDevice();

        Observable<Integer> getRepeatingMode();

        DeviceInfo getDeviceInfo();

        /**
         * Unlike getRepeatingMode, this read takes forceUpdate, so the caller chooses whether to
         * ask again.
         */
        Observable<Integer> getRepeaterStatus(boolean forceUpdate);
    }
}
