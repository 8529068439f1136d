/*
 * Contract of the smart device management page: the View receives the whole device list both on
 * update and after a delete, and the Model declares no methods.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.SmartDevManagerEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public class SmartDevManagerContract {

    public interface View extends IView {

        FragmentActivity getActivity();

        void updateSmartDevList(List<SmartDevManagerEntity> smartDevManagerList);

        void deleteSmartDevSuccess(List<SmartDevManagerEntity> smartDevManagerList);
    }

    public interface Model extends IModel {

    }
}
