/*
 * Holds a return code and three URL strings labelled offline, online and route, with plain getters
 * and setters. The accessor names keep the fields' mixed capitals, as in getURL_Offline and
 * getURl_Route, so any code that finds properties by name must use those exact spellings.
 */
package com.h3c.app.sdk.entity;

public class RouterIconInfo extends CallResultEntity{

    private int retCode;
    private String uRL_Offline;
    private String uRL_Online;
    private String uRl_Route;

    public int getRetCode()
    {
        return retCode;
    }

    public String getURL_Offline()
    {
        return uRL_Offline;
    }

    public String getURL_Online()
    {
        return uRL_Online;
    }

    public String getURl_Route()
    {
        return uRl_Route;
    }

    public void setRetCode(int retCode)
    {
        this.retCode = retCode;
    }

    public void setURL_Offline(String uRL_Offline)
    {
        this.uRL_Offline = uRL_Offline;
    }

    public void setURL_Online(String uRL_Online)
    {
        this.uRL_Online = uRL_Online;
    }

    public void setURl_Route(String uRl_Route)
    {
        this.uRl_Route = uRl_Route;
    }


}
