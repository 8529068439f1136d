/*
 * View and model interfaces for the admin settings screen. The view exposes its Dagger
 * subcomponent and receives the device list, while the model adds nothing to IModel.
 */
package com.h3c.magic.login.mvp.contract;

import com.h3c.magic.login.di.component.AdminSetComponent;
import com.h3c.magic.login.mvp.model.entity.DeviceSetEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface AdminSetContract {
    interface View extends IView {
        /**
         * sub comp
         */
        AdminSetComponent getAdminSetComponent();

        void updataDeviceList(List<DeviceSetEntity> devList);
    }

    interface Model extends IModel {
    }
}
