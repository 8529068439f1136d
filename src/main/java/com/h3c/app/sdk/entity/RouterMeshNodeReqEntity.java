/*
 * Request holding one int, getNeighborMode, which starts at 1 in a new object; clone builds a new
 * instance and copies that field.
 */
package com.h3c.app.sdk.entity;

public class RouterMeshNodeReqEntity extends CloneObject{

    int getNeighborMode = 1;

    public int getGetNeighborMode() {
        return getNeighborMode;
    }

    public void setGetNeighborMode(int getNeighborMode) {
        this.getNeighborMode = getNeighborMode;
    }

    @Override
    public RouterMeshNodeReqEntity clone() {

        RouterMeshNodeReqEntity reqModel = new RouterMeshNodeReqEntity();

        reqModel.getNeighborMode = this.getNeighborMode;

        return reqModel;
    }
}
