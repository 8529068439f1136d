/*
 * Wraps the router's domestic game-acceleration commands and a cloud game-icon lookup behind
 * app-level Callback objects. The list query and the single-game switch build a DeviceEntity for
 * GBOOST_CHINA_INFO, and the batch switch builds one for GBOOST_CHINA_BATCH_INFO. Each is sent to
 * the target that LocalRemoteMgr.getCurrentParam resolves for the device serial. Every public
 * method first refuses version values above 3: version 3 proceeds, while 4 fails at once with
 * RET_FAILED and "not support" and nothing is sent. Replies are turned from SDK entities into
 * GboostCNListInfo, EmptyBean or GameIconEntity responses.
 */
package com.h3c.magic.router.mvp.model.business;

import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.CommonSwitchEnum;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.GameIconEntity;
import com.h3c.app.sdk.entity.RouterGetGameCNListReqEntity;
import com.h3c.app.sdk.entity.RouterGetGameCNListRspEntity;
import com.h3c.app.sdk.entity.RouterSetGameCNBatchReqEntity;
import com.h3c.app.sdk.entity.RouterSetGameCNReqEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostCNListInfo;

import java.util.ArrayList;
import java.util.List;

public class ChinaGboostBL {

    /**
     * Pages through the game list. getType, gameIndex and reqCnt go into the request unchanged,
     * and the reply is copied field by field into a GboostCNListInfo.
     */
    public void getGameCNList(int version, String deviceSn, int getType, int gameIndex, final int reqCnt, final Callback<GboostCNListInfo> callback) {
       if(version > 3) {
           callback.onFailure(RetCodeEnum.RET_FAILED, "not support");
           return;
       }
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.GBOOST_CHINA_INFO.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.GET.getValue());
        RouterGetGameCNListReqEntity getGameList = new RouterGetGameCNListReqEntity();
        getGameList.setGetType(getType);
        getGameList.setGameIndex(gameIndex);
        getGameList.setReqCnt(reqCnt);
        param.setAttributeStatus(getGameList);
        // Only onSuccess is overridden here, so every other outcome goes through SimpleGetCallback
        // with the same app callback.
        ServiceFactory.getDeviceService().sendRouterConfig(LocalRemoteMgr.getCurrentParam(deviceSn), param, new SimpleGetCallback(callback) {
            @Override
            public void onSuccess(DeviceEntity<CloneObject> entity) {
                // A null reply, or a payload of any other type, falls through to RET_FAILED with
                // an empty message.
                if(null != entity && entity.getAttributeStatus() instanceof RouterGetGameCNListRspEntity) {
                    RouterGetGameCNListRspEntity info = (RouterGetGameCNListRspEntity) entity.getAttributeStatus();

                    GboostCNListInfo gameListInfo = new GboostCNListInfo();
                    gameListInfo.version = info.gameListVer;
                    // When the router omits gameSpeedUpMaxNum the total defaults to 5. For
                    // example, a null value yields total 5, while a reported 8 yields 8.
                    gameListInfo.total = null == info.gameSpeedUpMaxNum ? 5: info.gameSpeedUpMaxNum;
                    // games stays null, not an empty list, when the reply carries no gameList; an
                    // empty gameList gives an empty list.
                    if(null != info.gameList) {
                        gameListInfo.games = new ArrayList<>();
                        for(RouterGetGameCNListRspEntity.Game game: info.gameList) {
                            GboostCNListInfo.Game newgame = new GboostCNListInfo.Game();
                            newgame.id = game.id;
                            newgame.name = game.gameName;
                            // The speed-up state is copied as the raw router value, not turned
                            // into a boolean.
                            newgame.status = game.gameSpeedUp;
                            gameListInfo.games.add(newgame);
                        }
                    }
                    callback.onResponse(new Response<GboostCNListInfo>(gameListInfo));
                    return;
                }
                callback.onFailure(RetCodeEnum.RET_FAILED, "");
            }
        });
    }

    /**
     * Switches acceleration for one game id. The boolean becomes the CommonSwitchEnum OPEN or
     * CLOSE index before it is sent.
     */
    public void setGameCNSpeedUp(int version, String deviceSn, final int id, final boolean gameSpeedUp, final Callback<EmptyBean> callback) {
        if(version > 3) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "not support");
            return;
        }
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.GBOOST_CHINA_INFO.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterSetGameCNReqEntity setStatus = new RouterSetGameCNReqEntity();
        setStatus.setId(id);
        setStatus.setGameSpeedUp(gameSpeedUp ?  CommonSwitchEnum.OPEN.getIndex()  : CommonSwitchEnum.CLOSE.getIndex());
        param.setAttributeStatus(setStatus);
        // Unlike the batch call, this goes through updateDeviceAt with an extra 10_000 argument;
        // SimpleSetCallback handles the reply.
        ServiceFactory.getDeviceService().updateDeviceAt(LocalRemoteMgr.getCurrentParam(deviceSn), param, 10_000, new SimpleSetCallback(callback));
    }

    /**
     * Sends several switches in one request. Entries keep the order of newConfig, and an empty
     * list sends an empty game list. A null newConfig throws at size() once the version check has
     * passed.
     */
    public void setGameCNSpeedUpBatch(int version, String deviceSn, List<GboostStatusBatch> newConfig, Callback<EmptyBean> callback) {
        if(version > 3) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "not support");
            return;
        }
        DeviceEntity param = new DeviceEntity<>(1, RouterTypeEnum.GBOOST_CHINA_BATCH_INFO.getIndex());
        param.setCmdType(DeviceEntity.CmdTypeEnum.SET.getValue());
        RouterSetGameCNBatchReqEntity setbatch = new RouterSetGameCNBatchReqEntity();
        List<RouterSetGameCNReqEntity> list = new ArrayList<>();
        for(int i = 0; i < newConfig.size(); i++) {
            RouterSetGameCNReqEntity  entity = new RouterSetGameCNReqEntity();
            entity.setGameSpeedUp(newConfig.get(i).gameSpeedUp ? CommonSwitchEnum.OPEN.getIndex() :  CommonSwitchEnum.CLOSE.getIndex());
            entity.setId(newConfig.get(i).id);
            list.add(entity);
        }
        setbatch.setGameList(list);
        param.setAttributeStatus(setbatch);
        ServiceFactory.getDeviceService().updateDevice(LocalRemoteMgr.getCurrentParam(deviceSn), param, new SimpleSetCallback(callback));
    }

    /**
     * Fetches icons through the user service rather than a device, so no serial is involved.
     * Success and failure are passed straight on to the app callback.
     */
    public void getGameIcons(int version, List<Integer> iconIds, final Callback<GameIconEntity> callback) {
        if(version > 3) {
            callback.onFailure(RetCodeEnum.RET_FAILED, "not support");
            return;
        }
        ServiceFactory.getUserService().getGameIcons(iconIds, new ISDKCallBack<GameIconEntity>() {
            @Override
            public void onFailure(RetCodeEnum rce, String errMsg) {
                callback.onFailure(rce, errMsg);
            }

            @Override
            public void onSuccess(GameIconEntity info) {
                callback.onResponse(new Response<GameIconEntity>(info));
            }
        });
    }

    /**
     * Plain holder of one game's wanted state for setGameCNSpeedUpBatch. The no-argument
     * constructor leaves id 0 and gameSpeedUp false.
     */
    public static class GboostStatusBatch {
        public int id;
        public boolean gameSpeedUp;

        public GboostStatusBatch(int id, boolean gameSpeedUp) {
            this.id = id;
            this.gameSpeedUp = gameSpeedUp;
        }

        public GboostStatusBatch() {}
    }

}
