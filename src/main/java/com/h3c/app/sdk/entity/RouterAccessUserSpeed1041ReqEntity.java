/*
 * Request for client speed data that names which clients to read.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：客户端数据获取请求实体1041
 **/
public class RouterAccessUserSpeed1041ReqEntity extends CloneObject {

    /**
     * Defaults to "all", so a request built without a setter call asks for every client; clone
     * copies the current value.
     */
    String readWho = "all";
    public String getReadWho() {
        return readWho;
    }
    public void setReadWho(String readWho) {
        this.readWho = readWho;
    }


    @Override
    public RouterAccessUserSpeed1041ReqEntity clone() {

        RouterAccessUserSpeed1041ReqEntity t = new RouterAccessUserSpeed1041ReqEntity();
        t.readWho = this.readWho;
        return t;
    }
}
