package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 网络工具界面
 * ================================================
 */
public class ToolsListContract {

    /**
     * Declares nothing beyond IModel.
     */
    public interface Model extends IModel {
    }

    /**
     * Extends IView directly and redeclares getActivity and getGwSn.
     */
    public interface View extends IView {

        /**
         * 获取Activity实例
         *
         * @return Activity
         */
        FragmentActivity getActivity();

        /**
         * No nullability annotation, so callers cannot rely on a non-null result.
         */
        String getGwSn();

        /**
         * 更新安全模式开关
         *
         * @param isOpen 是否开启
         */
        void updateSafeMode(boolean isOpen);
    }
}
