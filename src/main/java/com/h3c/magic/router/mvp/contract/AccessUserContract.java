package com.h3c.magic.router.mvp.contract;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedLimitInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.Serializable;

/**
 * ================================================
 * 用户设置界面
 * ================================================
 */
public class AccessUserContract {

    /**
     * 用户设置界面实体类
     */
    public static class AtyAttr implements Serializable {

        /**
         * 接入用户信息
         */
        public AccessUserInfo accessUserInfo;

        /**
         * 接入用户名称
         */
        public String accessName;

        /**
         * 接入用户类型
         */
        public int accessType;
    }

    /**
     * The is* capability checks return synchronously, while reads and writes return Observables
     * and deliver their results asynchronously.
     */
    public interface Model extends IModel {
        /**
         * 联网权能
         */
        boolean isInternetEnabled();

        /**
         * 配置联网
         *
         * @param enable 是否联网，true 是，false 否
         */
        Observable<Boolean> setInternetAccess(boolean enable);

        /**
         * 获取用户名权能
         */
        boolean isNameModifiable();

        /**
         * 读取用户名
         */
        Observable<String> queryAccessName(String deviceMac);

        /**
         * 无线权能
         */
        boolean isWirelessEnabled();

        /**
         * 配置无线连接
         *
         * @param enable 是否联网，true 是，false 否
         */
        Observable<Boolean> setWirelessAccess(boolean enable);

        /**
         * 接入权能
         */
        boolean isOnline();

        /**
         * 联网时权能
         */
        boolean isTimingEnabled();

        /**
         * 联网速率权能
         */
        boolean isSpeedEnabled();

        /**
         * 限速权能
         */
        boolean isSpeedLimitEnabled();

        /**
         * 获取基本信息
         */
        @Nullable
        AccessUserBaseInfo getBaseInfo();

        Observable<AccessUserBaseInfo> loadBaseInfo();

        /**
         * 获取接入用户速率信息
         */
        Observable<AccessUserSpeedInfo> getSpeedInfo();

        /**
         * 获取限速信息
         */
        Observable<AccessUserSpeedLimitInfo> getSpeedLimitInfo();

        /**
         * 限速时间段限速
         *
         * @param u 上行速率
         * @param d 下行速率
         */
        Observable<AccessUserSpeedLimitInfo> querySpeedLimit(int u, int d);
    }

    /**
     * Extends IView directly, so getActivity is declared here and there is no getGwSn.
     */
    public interface View extends IView {
        FragmentActivity getActivity();

        void showModifyNameDialog(boolean spread);

        void updateAccessName(String accessName);

        /**
         * All three arguments are Strings in the order name, alias, MAC; swapping them still
         * compiles.
         */
        void updateBaseNames(String deviceName, String deviceAlias, String deviceMac);

        /**
         * Both flags are booleans, so passing them in the wrong order is not caught by the
         * compiler.
         */
        void updateInternet(boolean reverse, boolean visibile);

        void updateInternetTime(boolean visibile);

        void updateWireless(boolean reverse, boolean visibile);

        /**
         * rxSpeed comes before txSpeed; both are ints, so a swap is not caught at compile time.
         */
        void updateSpeed(boolean isVisibile, int rxSpeed, int txSpeed);

        /**
         * Nothing in the signature limits startHour or endHour to a range or requires start to
         * come before end.
         */
        void updateSpeedLimit(boolean reverse, boolean currentVisibility, int startHour, int endHour);
    }
}
