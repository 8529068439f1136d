/*
 * Request for the game acceleration list, carrying a starting game index, the list type and how
 * many entries to report. GetGameTypeEnum gives the type codes, 1 for the full list and 2 for
 * accelerated games only. clone defers to CloneObject.clone and casts the result.
 */
package com.h3c.app.sdk.entity;

/**
 * 获取加速游戏列表请求 实体类
 *
 */
public class RouterGetGameCNListReqEntity extends CloneObject {

    /**
     * The fields are package-private, so other classes in this package can read them directly as
     * well as through the getters.
     */
    int gameIndex;
    int getType; //获取类型， 1:全部列表 2:已加速列表
    int reqCnt; //请求支持上报消息个数

    public enum GetGameTypeEnum {// 获取类型
        ALL("全部列表", 1), ACCELERATED("已加速列表", 2);

        private String name;
        private int index;

        private GetGameTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }

    public int getGameIndex() {
        return gameIndex;
    }

    public int getGetType() {
        return getType;
    }

    public int getReqCnt() {
        return reqCnt;
    }

    public void setGameIndex(int gameIndex) {
        this.gameIndex = gameIndex;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setReqCnt(int reqCnt) {
        this.reqCnt = reqCnt;
    }

    @Override
    public RouterGetGameCNListReqEntity clone() {
        return (RouterGetGameCNListReqEntity) super.clone();
    }

}
