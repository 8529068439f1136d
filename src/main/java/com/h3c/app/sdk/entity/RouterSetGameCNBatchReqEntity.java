/*
 * Batch wrapper around a list of per-game requests. clone copies by building a fresh list and
 * cloning each element, so the copy and the source do not share a list.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class RouterSetGameCNBatchReqEntity extends CloneObject {
    private List<RouterSetGameCNReqEntity> gameList;

    public List<RouterSetGameCNReqEntity> getGameList() {
        return this.gameList;
    }

    public void setGameList(List<RouterSetGameCNReqEntity> gameList) {
        this.gameList = gameList;
    }

    public RouterSetGameCNBatchReqEntity clone() {
        RouterSetGameCNBatchReqEntity gameEntity = new RouterSetGameCNBatchReqEntity();
        // The copy always gets a non-null list, so a null or empty source list comes back as an
        // empty one.
        gameEntity.gameList = new ArrayList<>();
        if (this.gameList != null && this.gameList.size() > 0) {
            for (RouterSetGameCNReqEntity game : this.gameList) {
                RouterSetGameCNReqEntity game2 = game.clone();
                // Elements whose clone returns null are dropped, so the copy can be shorter than
                // the source; with three games and one null clone, it holds two.
                if (game2 != null) {
                    gameEntity.gameList.add(game2);
                }
            }
        }
        return gameEntity;
    }
}
