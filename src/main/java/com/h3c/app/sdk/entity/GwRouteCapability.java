/*
 * Holds a gateway's routing capability as one availability flag and four capability words, all
 * plain ints. The flag decides whether the words are meaningful. Nothing here enforces that
 * relation, so readers check getRouteAvailableBits first and each setter stores its value on its
 * own.
 */
package com.h3c.app.sdk.entity;

/***
 * 网关的路由能力
 */
public class GwRouteCapability {
    /***
     * 智联数据可用标志
     * （][0表示不可用；1表示该路由能力字段，智联能力可用]），此字段为智联能力是否可用，即智联路由能力字段是否传有效值。当此字段为0的时候，所有其他智联产品能力字段为0，默认不可用
     */
    private  int  RouteAvailableBits;
    /***
     *   智联产品能力字段01，智联数据可用时，有效
     */
    private  int  RouteCapability01;

    /***
     *   智联产品能力字段02，智联数据可用时，有效
     */
    private  int  RouteCapability02;

    /***
     *   智联产品能力字段03，智联数据可用时，有效
     */
    private  int  RouteCapability03;

    /***
     *   智联产品能力字段04，智联数据可用时，有效
     */
    private  int  RouteCapability04;

    /**
     * A value of 0 means the four route words carry no valid data, whatever they hold.
     */
    public int getRouteAvailableBits() {
        return RouteAvailableBits;
    }

    /**
     * Changing the flag leaves the four capability words untouched.
     */
    public void setRouteAvailableBits(int routeAvailableBits) {
        RouteAvailableBits = routeAvailableBits;
    }

    /**
     * Meaningful only once the availability flag is nonzero; a new instance returns 0 here.
     */
    public int getRouteCapability01() {
        return RouteCapability01;
    }

    public void setRouteCapability01(int routeCapability01) {
        RouteCapability01 = routeCapability01;
    }

    public int getRouteCapability02() {
        return RouteCapability02;
    }

    public void setRouteCapability02(int routeCapability02) {
        RouteCapability02 = routeCapability02;
    }

    public int getRouteCapability03() {
        return RouteCapability03;
    }

    public void setRouteCapability03(int routeCapability03) {
        RouteCapability03 = routeCapability03;
    }

    public int getRouteCapability04() {
        return RouteCapability04;
    }

    public void setRouteCapability04(int routeCapability04) {
        RouteCapability04 = routeCapability04;
    }
}
