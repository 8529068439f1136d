package com.h3c.magic.router.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * ================================================
 * 游戏加速界面
 * ================================================
 */
public class GboostContract {

    /**
     * Declares nothing beyond IModel.
     */
    public interface Model extends IModel {
    }

    /**
     * Adds nothing to BaseContract.View.
     */
    public interface View extends BaseContract.View {
    }
}
