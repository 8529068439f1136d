package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.SmartDevManagerEntity;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface SmartDevManagerContract$View extends IView {

    FragmentActivity getActivity();

    void updateSmartDevList(List<SmartDevManagerEntity> smartDevManagerList);

    /**
     * On a successful deletion the view gets a list, not just a signal, separate from
     * updateSmartDevList.
     */
    void deleteSmartDevSuccess(List<SmartDevManagerEntity> smartDevManagerList);
}
