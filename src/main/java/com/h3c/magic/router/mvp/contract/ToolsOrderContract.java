/*
 * Saves a reordered tool list through the model, which emits EmptyBean. The view's
 * setFuncOrderSuccess reports that the save went through.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * Ordering the router tools on the main page.
 */
public interface ToolsOrderContract {

    interface View extends BaseContract.View {
        void setFuncOrderSuccess();
    }

    interface Model extends IModel {
        Observable<EmptyBean> saveToolsOrder(List<RouterFunctionEntity> toolsOrder);
    }
}
