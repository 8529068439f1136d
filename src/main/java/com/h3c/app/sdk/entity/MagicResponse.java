/*
 * Wraps a server reply as a return code, an error message and a payload of type S. The payload is
 * decoded on demand with Gson, which parses data.toString() as JSON into a single object, a list,
 * a map or a list of maps. isSuccess decides success by reading retCode as an int.
 */
package com.h3c.app.sdk.entity;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.List;
import java.util.Map;

public class MagicResponse<S>
{
    public enum DataTypeEnum
    {
        DATA_SINGLE, DATA_LIST, DATA_MAP, DATA_LISTMAP
    }
    private S data;
    private String errorMsg;

    private String retCode;

    public S getData()
    {
        return data;
    }

    public String getErrorMsg()
    {
        return errorMsg;
    }

    /**
     * Each decoding getter re-parses the text on every call and throws a NullPointerException if
     * data is null, so data must be set first.
     */
    public <K, V> List<Map<K, V>> getListMap()
    {
        return GsonUtil.getGson().fromJson(data.toString(),
                new TypeToken<List<Map<K, V>>>()
                {
                }.getType());
    }

    public <T> List<T> getListObj(Class<T> tClass)
    {
        return GsonUtil.getGson().fromJson(data.toString(),
                TypeToken.getParameterized(List.class, tClass).getType());
    }

    public <K, V> Map<K, V> getMap()
    {
        return GsonUtil.getGson().fromJson(data.toString(),
                new TypeToken<Map<K, V>>()
                {
                }.getType());
    }

    public <T> T getObj(Class<T> tClass)
    {
        return GsonUtil.getGson().fromJson(data.toString(), tClass);
    }

    public String getRetCode()
    {
        return retCode;
    }

    /**
     * An empty or non-numeric code gives false; for example, "abc" makes parseInt throw
     * NumberFormatException, which is caught, and false is returned.
     */
    public boolean isSuccess()
    {
        if (!CommonUtils.isEmpty(retCode))
        {
            try
            {
                if (Integer.parseInt(retCode) == RetCodeEnum.RET_SUCCESS.getRetCode())
                {
                    return true;
                }
            }
            catch (NumberFormatException nfe)
            {
                return false;
            }
        }
        return false;
    }

    public void setData(S data)
    {
        this.data = data;
    }

    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }

    public void setRetCode(String retCode)
    {
        this.retCode = retCode;
    }
}
