/*
 * Contract for the screen of one connected user. AtyAttr is a Serializable bundle of that user's
 * record, its name, type, gateway serial and repeater status. The Model pairs synchronous
 * capability checks, which return plain booleans, with RxJava Observable requests that read or
 * change the user. The View takes the results through its update methods, each with a flag that
 * sets whether its row shows. getBaseInfo is a nullable synchronous read, and fetchBaseInfo is the
 * asynchronous one.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedLimitInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;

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

        /**
         * 网关序列号
         */
        public String gwSn;

        /**
         * 中继状态，1 为路由模式
         */
        public int repeaterStatus;
    }

    /**
     * Methods that return a boolean, an int or the nullable base info answer at once; all the
     * others return Observables that deliver their result later.
     */
    public interface Model extends IModel {
        /**
         * 联网权能
         */
        boolean isInternetControlSupported();

        /**
         * 配置联网
         *
         * @param enable 是否联网，true 是，false 否
         */
        Observable<Boolean> setInternetAllowed(boolean enable);

        /**
         * 修改用户名
         */
        Observable<String> renameUser(String newName);

        /**
         * 无线权能
         */
        boolean isAccessControlSupported();

        /**
         * 配置无线连接
         *
         * @param enable 是否联网，true 是，false 否
         */
        Observable<Boolean> setWirelessAllowed(boolean enable);

        /**
         * 流量统计权能
         */
        boolean isTrafficStatsSupported();

        /**
         * 联网时权能
         */
        boolean isTimingEnabled();

        /**
         * 联网速率权能
         */
        boolean isSpeedDisplaySupported();

        /**
         * 限速权能
         */
        boolean isSpeedLimitSupported();

        /**
         * Two more speed-limit capability checks, apart from isSpeedLimitSupported; each returns a
         * plain boolean, not an Observable.
         */
        boolean isSpeedLimitLegacySupported();

        boolean isSpeedLimitNewSupported();

        /**
         * 获取基本信息
         */
        @Nullable
        AccessUserBaseInfo getBaseInfo();

        /**
         * Asynchronous counterpart of getBaseInfo: the base info comes through the returned
         * Observable rather than as a nullable return value.
         */
        Observable<AccessUserBaseInfo> fetchBaseInfo();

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
        Observable<AccessUserSpeedLimitInfo> setSpeedLimit(int u, int d);

        /**
         * Switches speed limiting as a whole, apart from setSpeedLimit, which sets the up and down
         * rates.
         */
        Observable<EmptyBean> setSpeedLimitEnabled(boolean enable);

        /**
         * Takes a MAC address as a String, while renameUser takes only the new name.
         */
        Observable<EmptyBean> deleteUser(String mac);

        /**
         * Takes a list of MAC addresses, so several users' icons are cleared in one request.
         */
        Observable<EmptyBean> clearUserIcons(List<String> macList);

        /**
         * Gateway communication version as a plain int, read without an Observable.
         */
        int getGwCommVersion();
    }

    public interface View extends IView {
        FragmentActivity getActivity();

        void showModifyNameDialog(boolean spread);

        void updateAccessName(String accessName);

        void updateBaseNames(String deviceName, String deviceAlias, String deviceMac);

        void updateInternet(boolean reverse, boolean visibile);

        void updateInternetTime(boolean visibile);

        void updateWireless(boolean reverse, boolean visibile);

        /**
         * The visibility flag comes first here, while updateInternet and updateWireless take it
         * last; the receive rate goes before the transmit rate.
         */
        void updateSpeed(boolean isVisibile, int rxSpeed, int txSpeed);

        /**
         * startHour and endHour are plain ints, and currentVisibility is the second flag, after
         * reverse.
         */
        void updateSpeedLimit(boolean reverse, boolean currentVisibility, int startHour, int endHour);

        void updateSpeedLimitSwitch(boolean visible, boolean status);

        void updateUpDownBandWidth(int upBandwidth, int downBandwidth);

        /**
         * Takes a boxed Integer and Long, so either argument can be null, unlike the primitive
         * parameters of the other update methods.
         */
        void updateOnlineInfos(Integer onlineTime, Long traffic);

        void updateHeadInfos();
    }
}
