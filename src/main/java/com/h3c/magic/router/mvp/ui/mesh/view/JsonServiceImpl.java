/*
 * Registers with ARouter at "/service/json" as its object serialization service, delegating every
 * conversion to the shared Gson instance from GsonUtil.
 */
package com.h3c.magic.router.mvp.ui.mesh.view;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.h3c.app.sdk.util.GsonUtil;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {


    @Override
    public <T> T json2Object(String text, Class<T> type) {
        Gson gson = GsonUtil.getGson();
        T gsonObj = gson.fromJson(text, type);
        return gsonObj;
    }

    @Override
    public String object2Json(Object o) {
        Gson gson = GsonUtil.getGson();
        String result = gson.toJson(o);
        return result;
    }

    /**
     * Takes a full reflective Type, so generic targets such as lists keep their element type,
     * unlike json2Object.
     */
    @Override
    public <T> T parseObject(String s, Type type) {
        Gson gson = GsonUtil.getGson();
        T tObject = gson.fromJson(s, type);
        return tObject;
    }


    /**
     * Needs no setup because the Gson instance is fetched on each call.
     */
    @Override
    public void init(Context context) {

    }
}
