/*
 * Request holding a single read mode string that defaults to "all"; clone builds a new object and
 * copies that one field.
 */
package com.h3c.app.sdk.entity;

public class RouterMeshInfoReqEntity extends CloneObject {

    String readMode = "all";

    public String getReadMode() {
        return readMode;
    }

    public void setReadMode(String readMode) {
        this.readMode = readMode;
    }

    @Override
    public RouterMeshInfoReqEntity clone() {

        RouterMeshInfoReqEntity reqModel = new RouterMeshInfoReqEntity();

        reqModel.readMode = this.readMode;

        return reqModel;
    }

}
