/*
 * Contract for the mesh networking screen. Through RxJava Observables the Model reads mesh info,
 * banner and popup adverts, and whether mesh is supported for a device id. The same way it adds
 * routers, changes the mesh switch and mode, or starts an upgrade of the whole group. The
 * capability and the communication version are read synchronously. The View fills a multitype
 * Items list with a count, sets the mesh and auto-select switches, and shows or dismisses the
 * add-router wait dialog and the upgrading dialog.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.app.sdk.entity.IsSupportMeshEntity;
import com.h3c.magic.commonservice.login.bean.MeshUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.drakeet.multitype.Items;

/**
 * ================================================
 * Mesh组网
 * ================================================
 */
public class SmartMeshContract {

    public interface Model extends IModel {

        /**
         * 获取子路由列表信息
         */
        Observable<SmartMeshInfo> getSmartMeshInfo();

        /**
         * Synchronous capability read.
         */
        MeshUiCapability getMeshUiCapability();

        /**
         * Banner and popup both emit an AdvertisingEntity; only the method tells them apart.
         */
        Observable<AdvertisingEntity> getAdvertisingBanner();

        Observable<AdvertisingEntity> getAdvertisingPopup();

        int getGwCommVersion();

        /**
         * 修改设备名称
         */
        Observable<EmptyBean> addMeshRouter(int addMode, String mac);

        /**
         * 设置组网开关及模式
         */
        Observable<EmptyBean> updateMeshSettings(int switchIndex, int enabledIndex);

        /**
         * 判断是否邀请过设备
         */
        Observable<IsSupportMeshEntity> isMeshSupported(String deviceId);

        /**
         * 发起整组升级
         */
        Observable<EmptyBean> upgradeMesh();
    }

    /**
     * Show and dismiss methods come in pairs for the two dialogs; showAddRouterWaitDialog takes a
     * time int, and showRouterUpgradingDialog takes none.
     */
    public interface View extends BaseContract.View {

        /**
         * 更新Mesh列表界面
         *
         * @param objItemBeans 跟新后的列表
         */
        void updateMeshList(Items objItemBeans, int count);

        /**
         * 更新Mesh智能组网开关
         *
         * @param isOpen 开关
         */
        void updateMeshSwitch(boolean isOpen);

        /**
         * 更新自动选择模式开关
         *
         * @param isOpen 开关
         */
        void updateNetAutoSwitch(boolean isOpen);

        /**
         * 显示添加设备等待dialog
         */
        void showAddRouterWaitDialog(int time);

        /**
         * Each of these three takes one boolean for whether its element shows.
         */
        void showMeshSignal(boolean isShow);

        void isShowAutoCheckTip(boolean isMessge);

        void updateMeshGuide(boolean isShow);

        /**
         * 显示升级中dialog
         */
        void showRouterUpgradingDialog();

        /**
         * Progress arrives as a String, not a number, so any formatting is done before the call.
         */
        void setUpgradeProcessText(String percent);

        /**
         * dismiss升级中dialog
         */
        void dismissRouterUpgradingDialog();

        /**
         * dismiss添加设备等待dialog
         */
        void dismissAddRouterWaitDialog();

        /**
         * 设置meshupgrade按钮
         */
        void setMeshUpgradeSwitch(boolean isShow);
    }
}
