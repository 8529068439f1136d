/*
 * Contract for the China game acceleration screen. The Model checks support synchronously. Through
 * RxJava Observables it sets one island's status or many in a batch, pages the China server list
 * by operation mode, page and page size, and maps island ids to names keyed by String. The View
 * fills one page of ChinaGboostAdapter beans and updates rows after a status change.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.NonNull;

import com.h3c.magic.router.mvp.model.business.ChinaGboostBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostCNListInfo;
import com.h3c.magic.router.mvp.ui.gboost.ChinaGboostAdapter;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 中国游戏加速界面
 * ================================================
 */
public class ChinaGboostContract {

    public interface Model extends IModel {
        /**
         * 是否支持该功能
         */
        boolean isGboostSupported();

        /**
         * 配置游戏加速状态
         *
         * @param islandId 岛id
         * @param open     是否打开，true 是，false 否
         */
        Observable<EmptyBean> setGboostStatus(int islandId, boolean open);

        /**
         * 批量配置游戏加速状态
         *
         * @param statusList 游戏加速状态集合
         */
        Observable<EmptyBean> setGboostStatusBatch(@NonNull List<ChinaGboostBL.GboostStatusBatch> statusList);

        /**
         * 获取游戏加速国服列表
         *
         * @param opMode  操作方式
         * @param curPage 当前页
         * @param limit   每页大小
         */
        Observable<GboostCNListInfo> getGboostCNList(int opMode, int curPage, int limit);

        /**
         * 查询岛名
         *
         * @param isLandIds 岛ID集合
         */
        Observable<Map<String, String>> queryGboostNames(List<Integer> isLandIds);
    }

    public interface View extends BaseContract.View {
        /**
         * The page number comes with the beans, so the View can tell a first page from a later
         * one.
         */
        void updateList(int curPage, List<ChinaGboostAdapter.Bean> datas);

        /**
         * Takes two bean lists of the same type, targets and lookup, so passing them in the wrong
         * order still compiles.
         */
        void updateListAfterStatusSet(List<ChinaGboostAdapter.Bean> targets, List<ChinaGboostAdapter.Bean> lookup);
    }
}
