/*
 * Stores any Serializable object in a private SharedPreferences file by Java-serializing it and
 * Base64-encoding the bytes into a string value, and reverses that on load. The save and load
 * methods share one static preferences handle. Whichever method runs first creates it from its
 * Context, so later calls ignore the Context they pass. Keys are plain strings, and the two
 * helpers build them by joining parts with underscores.
 */
package com.h3c.magic.router.mvp.model.api.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以序列化方式缓存数据
 * */
public class TimingCache {

    //某个路由器上某个用户的internet控制
    public static String buildAccessUserInternetKey(String moduleName,String mac){
        // For module R1 and mac AA this gives key_access_user_internet_R1_AA.
        return "key_access_user_internet_"+moduleName+"_"+mac;
    }

    public static String combineKey(String key1, String key2){
        return key1 + "_" + key2;
    }

    /**
     * Set lazily by the first save or load and never reset afterwards.
     */
    private static SharedPreferences preferences;

    //序列化并保存对象
    public static <T> boolean saveObject(Context cxt, String key, T object) {
        if(preferences == null){
            preferences = cxt.getSharedPreferences("h3c_magic_v3_timing_cache", Context.MODE_PRIVATE);
        }

        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream o = null;
        try {
            o = new ObjectOutputStream(b);
            o.writeObject(object);
            String objectString = new String(Base64.encode(b.toByteArray(), Base64.DEFAULT));
            // apply() writes to disk asynchronously, so true means the value was queued, not yet
            // persisted; an object that is not Serializable fails in writeObject and yields false.
            preferences.edit().putString(key, objectString).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    //通过反序列化取出对象
    public static <T> T loadObject(Context cxt, String key) {
        if(preferences == null){
            preferences = cxt.getSharedPreferences("h3c_magic_v3_timing_cache", Context.MODE_PRIVATE);
        }
        T object = null;

        // A missing key returns null without decoding anything.
        String produceString = preferences.getString(key, null);
        if (produceString == null) {
            return null;
        } else {
            byte[] objectByte = Base64.decode(produceString.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bi = new ByteArrayInputStream(objectByte);
            ObjectInputStream oi = null;
            try {
                oi = new ObjectInputStream(bi);
                // The cast is unchecked, so a stored type that differs from T surfaces as a
                // ClassCastException at the caller's assignment, while a failed read is only
                // logged and returns null.
                object = (T) oi.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return object;
    }

}
