/*
 * Shows mesh node signal in two shapes: EasyMesh data as a list of lists and smart mesh data as a
 * flat list. Each model Observable feeds the matching view update.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EasyMeshSignalBean;
import com.h3c.magic.router.mvp.model.entity.SmartMeshSignalBean;
import com.jess.arms.mvp.IModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * 智能组网节点信号
 */
public interface SmartMeshSignalContract {

    interface View extends BaseContract.View {
        void updateEasyMeshView(List<List<EasyMeshSignalBean>> beans);

        void updateView(List<SmartMeshSignalBean> beans);
    }

    interface Model extends IModel {
        Observable<List<List<EasyMeshSignalBean>>> getEasyMeshSignal();

        Observable<List<SmartMeshSignalBean>> getSmartMeshSignal();
    }
}
