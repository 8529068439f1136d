/*
 * Response payload for the game acceleration list, held in public fields with no accessors. Each
 * Game's gameSpeedUp is a CommonSwitchEnum index: 1 off, 2 on.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取加速游戏列表(1060)应答实体
 */
public class RouterGetGameCNListRspEntity extends CloneObject {

    public String gameListVer;
    public Integer gameSpeedUpMaxNum; // 路由器未上报时为null
    public List<Game> gameList;

    public static class Game implements Serializable {
        public int id;
        public String gameName;
        public int gameSpeedUp; // CommonSwitchEnum
    }
}
