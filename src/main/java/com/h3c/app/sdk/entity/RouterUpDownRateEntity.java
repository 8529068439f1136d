/*
 * Holds a gateway's downstream rate (rxRate) and upstream rate (txRate) as strings, with accessors
 * and a clone that builds a new instance carrying both values.
 */
package com.h3c.app.sdk.entity;

public class RouterUpDownRateEntity extends CloneObject {
    String rxRate; //下行速率
    String txRate; //上行速率

    public String getRxRate() {
        return rxRate;
    }

    public String getTxRate() {
        return txRate;
    }

    public void setRxRate(String rxRate) {
        this.rxRate = rxRate;
    }

    public void setTxRate(String txRate) {
        this.txRate = txRate;
    }

    /**
     * Builds the copy by hand instead of calling the parent clone. Because strings are immutable,
     * sharing the two references still leaves the copy independent of the original.
     */
    @Override
    public RouterUpDownRateEntity clone() {
        RouterUpDownRateEntity entity = new RouterUpDownRateEntity();
        entity.rxRate = this.rxRate;
        entity.txRate = this.txRate;
        return entity;
    }
}
