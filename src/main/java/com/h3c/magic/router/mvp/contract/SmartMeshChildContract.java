/*
 * Contract for the settings of one child router in a mesh. Through RxJava Observables the Model
 * fetches a SmartMeshRouter by device MAC, writes one back, and reboots or resets a child by MAC.
 * The View shows the router and its name, and opens a rename dialog.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.app.sdk.entity.RouterSmartMeshEntity;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * 子路由器设置
 * ================================================
 */
public class SmartMeshChildContract {

    public interface Model extends IModel {

        /**
         * 获取子路由器信息
         */
        Observable<RouterSmartMeshEntity.SmartMeshRouter> fetchSmartMeshRouter(String deviceMac);

        /**
         * Writes back a whole SmartMeshRouter, the same type that fetchSmartMeshRouter emits,
         * rather than single fields.
         */
        Observable<EmptyBean> setSmartMeshRouter(RouterSmartMeshEntity.SmartMeshRouter router);

        Observable<EmptyBean> rebootChild(String mac);

        /**
         * Reboot and reset both take the child's MAC as a String and emit an EmptyBean.
         */
        Observable<EmptyBean> resetChild(String childMac);
    }

    public interface View extends BaseContract.View {

        /**
         * 更新子路由器信息
         *
         * @param router 子路由器信息
         */
        void updateView(RouterSmartMeshEntity.SmartMeshRouter router);

        /**
         * 显示编辑设备名称的弹窗
         */
        void showModifyNameDialog(boolean isProhitRestart);

        /**
         * 更新子路由器名称
         */
        void updateRouterName(String newName);
    }
}
