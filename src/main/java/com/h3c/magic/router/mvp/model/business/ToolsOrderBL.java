/*
 * Keeps a per-account, per-gateway ordering of router function IDs in two places, the local
 * LoginDatabase order table and the cloud user service, and reconciles them by update time.
 * saveFuncOrder writes both sides stamped with the same formatted time. fetchFuncOrder compares
 * the cloud time with the stored local time and copies the newer order over the older one.
 * getLocalFuncOrder reads only the database. Rows are looked up by access token plus gateway
 * serial, and only the first match is used.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.login.app.LoginDatabase;
import com.h3c.magic.login.mvp.model.entity.DeviceFunctionOrderEntity;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterFunctionEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @description 顺序工具BL
 */
public class ToolsOrderBL {
    public ToolsOrderBL() {
    }

    /**
     * Stores a user-chosen order locally and then sends it to the cloud. The callback receives the
     * same empty success response whether the cloud call fails or succeeds, so callers cannot tell
     * the outcome from it.
     */
    public void saveFuncOrder(String accessToken, String gwSn, List<RouterFunctionEntity> orders,
                              final Callback<EmptyBean> callback) {
        // Network orders are built before the sort below, so they keep the caller's list order and
        // rely on each sortNum for position.
        List<com.h3c.app.sdk.entity.RouterFunctionEntity.Order> netOrders = new ArrayList<>();
        com.h3c.app.sdk.entity.RouterFunctionEntity.Order netOrder;
        for (RouterFunctionEntity order : orders) {
            netOrder = new com.h3c.app.sdk.entity.RouterFunctionEntity.Order();
            netOrder.setFuncId(order.getFuncId());
            netOrder.setSortNum(order.getSortNum());
            netOrders.add(netOrder);
        }

        // One timestamp is shared by the local row and the cloud request, so if the cloud keeps
        // this time, a later fetch sees equal times and neither side overwrites the other.
        String timeNow = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(System.currentTimeMillis());
        // Sorts the caller's list in place by ascending sortNum. For example, IDs 30,10,20 with
        // sortNums 3,1,2 become 10,20,30, so the stored ID string is in display order and
        // positions can later be rebuilt as 1-based indexes.
        Collections.sort(orders, new Comparator<RouterFunctionEntity>() {
            @Override
            public int compare(RouterFunctionEntity order1, RouterFunctionEntity order2) {
                return order1.getSortNum() - order2.getSortNum();
            }
        });
        List<Integer> orderIds = new ArrayList<>();
        for (RouterFunctionEntity order : orders) {
            orderIds.add(order.getFuncId());
        }

        // Only the first row for this token and serial is reused; if there is none, a new row is
        // built with token and serial set.
        List<DeviceFunctionOrderEntity> entities = LoginDatabase.getInstance()
                .getDeviceFuncIdOrderDao().queryByAccessTokenAndGwSn(accessToken, gwSn);
        DeviceFunctionOrderEntity functionOrderEntity = null;
        if (entities != null && entities.size() > 0) {
            functionOrderEntity = entities.get(0);
        }
        if (functionOrderEntity != null) {
            functionOrderEntity.setFuncIdOrder(StringUtil.joinIntegers(orderIds));
            functionOrderEntity.setUpdateTime(timeNow);
            // The fetched entity is modified and passed back to insert; the same call stores a new
            // row in the else branch.
            LoginDatabase.getInstance().getDeviceFuncIdOrderDao().insert(functionOrderEntity);
        } else {
            functionOrderEntity = new DeviceFunctionOrderEntity();
            functionOrderEntity.setAccessToken(accessToken);
            functionOrderEntity.setGwSn(gwSn);
            functionOrderEntity.setUpdateTime(timeNow);
            functionOrderEntity.setFuncIdOrder(StringUtil.joinIntegers(orderIds));
            LoginDatabase.getInstance().getDeviceFuncIdOrderDao().insert(functionOrderEntity);
        }

        // The database write has already happened before this request is sent, so the local order
        // is saved even when the cloud call fails.
        ServiceFactory.getUserService().sortRouterFunctions(accessToken, gwSn, netOrders, timeNow, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String retMsg) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }

            @Override
            public void onSuccess(CallResultEntity rsp) {
                callback.onResponse(new Response<>(new EmptyBean()));
            }
        });
    }

    /**
     * Reads the cloud order and reconciles it with the local row by comparing parsed update times.
     * If the cloud time is newer, the cloud order is returned and written locally with the cloud
     * time. If the local time is newer, the local order is pushed to the cloud and an empty list
     * is returned. If the two are equal, nothing is written and the list is empty. A cloud failure
     * is forwarded unchanged.
     */
    public void fetchFuncOrder(String accessToken, String gwSn, final Callback<List<RouterFunctionEntity>> callback) {
        ServiceFactory.getUserService().getRouterFunctionOrder(accessToken, gwSn, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum rce, String retMsg) {
                callback.onFailure(rce, retMsg);
            }

            @Override
            public void onSuccess(CallResultEntity rsp) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Stays 0 when the response is not a RouterFunctionEntity, has no update time, or
                // its time fails to parse with the pattern above, so a parsed local time after
                // 1970 then counts as newer.
                long remoteTimeStamp = 0;
                if (rsp instanceof com.h3c.app.sdk.entity.RouterFunctionEntity
                        && ((com.h3c.app.sdk.entity.RouterFunctionEntity) rsp).getUpdateTime() != null) {
                    try {
                        remoteTimeStamp = timeFormat.parse(((com.h3c.app.sdk.entity.RouterFunctionEntity) rsp)
                                .getUpdateTime()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                List<DeviceFunctionOrderEntity> entities = LoginDatabase.getInstance()
                        .getDeviceFuncIdOrderDao().queryByAccessTokenAndGwSn(accessToken, gwSn);
                DeviceFunctionOrderEntity functionOrderEntity = null;
                if (entities != null && entities.size() > 0) {
                    functionOrderEntity = entities.get(0);
                }
                // The same fallback of 0 applies for a missing row, a missing time or a parse
                // failure; when both times are 0, no sync happens.
                long localTimeStamp = 0;
                if (functionOrderEntity != null && functionOrderEntity.getUpdateTime() != null) {
                    try {
                        localTimeStamp = timeFormat.parse(functionOrderEntity.getUpdateTime()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                List<RouterFunctionEntity> orders = new ArrayList<>();
                // Cloud orders are converted and sorted by ascending sortNum, so the ID string
                // saved below follows display order.
                if (remoteTimeStamp > localTimeStamp) {
                    RouterFunctionEntity order;
                    for (com.h3c.app.sdk.entity.RouterFunctionEntity.Order netOrder
                            : ((com.h3c.app.sdk.entity.RouterFunctionEntity) rsp).getOrders()) {
                        order = new RouterFunctionEntity();
                        order.setFuncId(netOrder.getFuncId());
                        order.setSortNum(netOrder.getSortNum());
                        orders.add(order);
                    }
                    Collections.sort(orders, (order1, order2) -> order1.getSortNum() - order2.getSortNum());
                }

                //更新本地数据库: 新时间戳跟远端相同
                if (remoteTimeStamp > localTimeStamp) {
                    //更新本地数据库
                    List<Integer> orderIds = new ArrayList<>();
                    for (RouterFunctionEntity order : orders) {
                        orderIds.add(order.getFuncId());
                    }
                    String orderIdString = StringUtil.joinIntegers(orderIds);
                    if (functionOrderEntity != null) {
                        functionOrderEntity.setAccessToken(accessToken);
                        functionOrderEntity.setGwSn(gwSn);
                        functionOrderEntity.setFuncIdOrder(orderIdString);
                        // The cloud's own time string is stored, so the next fetch finds the times
                        // equal and skips syncing.
                        functionOrderEntity.setUpdateTime(
                                ((com.h3c.app.sdk.entity.RouterFunctionEntity) rsp).getUpdateTime());
                        LoginDatabase.getInstance().getDeviceFuncIdOrderDao().insert(functionOrderEntity);
                    } else {
                        functionOrderEntity = new DeviceFunctionOrderEntity(accessToken,
                                gwSn, orderIdString, ((com.h3c.app.sdk.entity.RouterFunctionEntity) rsp).getUpdateTime());
                        LoginDatabase.getInstance().getDeviceFuncIdOrderDao().insert(functionOrderEntity);
                    }
                } else if (remoteTimeStamp < localTimeStamp) {
                    List<com.h3c.app.sdk.entity.RouterFunctionEntity.Order> netOrders = new ArrayList<>();
                    com.h3c.app.sdk.entity.RouterFunctionEntity.Order netOrder;
                    List<Integer> localOrderIds = StringUtil.parseIntList(functionOrderEntity.getFuncIdOrder());
                    for (int position = 0; position < localOrderIds.size(); position++) {
                        netOrder = new com.h3c.app.sdk.entity.RouterFunctionEntity.Order();
                        netOrder.setFuncId(localOrderIds.get(position));
                        netOrder.setSortNum(position + 1);
                        netOrders.add(netOrder);
                    }
                    // Null is passed as the SDK callback, so the outcome of this push is not
                    // reported, and the caller still gets the empty list below.
                    ServiceFactory.getUserService().sortRouterFunctions(accessToken, gwSn, netOrders,
                            functionOrderEntity.getUpdateTime(), null);
                }

                callback.onResponse(new Response<>(orders));
            }
        });
    }

    /**
     * Rebuilds orders from the first local row only, numbering sortNum from 1 by position; with no
     * row the callback gets an empty list. The query and the callback both run synchronously on
     * the calling thread.
     */
    public void getLocalFuncOrder(String accessToken, String gwSn, final Callback<List<RouterFunctionEntity>> callback) {
        List<DeviceFunctionOrderEntity> entities = LoginDatabase.getInstance()
                .getDeviceFuncIdOrderDao().queryByAccessTokenAndGwSn(accessToken, gwSn);
        DeviceFunctionOrderEntity functionOrderEntity = null;
        if (entities != null && entities.size() > 0) {
            functionOrderEntity = entities.get(0);
        }

        List<RouterFunctionEntity> orders = new ArrayList<>();
        if (functionOrderEntity != null) {
            RouterFunctionEntity order;
            List<Integer> localOrderIds = StringUtil.parseIntList(functionOrderEntity.getFuncIdOrder());
            for (int position = 0; position < localOrderIds.size(); position++) {
                order = new RouterFunctionEntity();
                order.setFuncId(localOrderIds.get(position));
                order.setSortNum(position + 1);
                orders.add(order);
            }
        }
        callback.onResponse(new Response<>(orders));
    }
}
