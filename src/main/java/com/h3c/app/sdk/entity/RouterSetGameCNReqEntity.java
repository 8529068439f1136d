/*
 * Request for one game entry: an int id and an int speed-up setting, with a typed clone over
 * CloneObject.
 */
package com.h3c.app.sdk.entity;

public class RouterSetGameCNReqEntity extends CloneObject {
    int gameSpeedUp;

    /**
     * Fields default to 0 until set.
     */
    int id;

    public int getGameSpeedUp() {
        return this.gameSpeedUp;
    }

    public int getId() {
        return this.id;
    }

    public void setGameSpeedUp(int gameSpeedUp) {
        this.gameSpeedUp = gameSpeedUp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RouterSetGameCNReqEntity clone() {
        return (RouterSetGameCNReqEntity) super.clone();
    }
}
