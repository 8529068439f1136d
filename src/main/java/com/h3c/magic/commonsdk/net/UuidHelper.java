/*
 * Supplies a device identifier, preferring one persisted in a file and cached in memory once read.
 * getUuid answers from the cache when it is filled. Otherwise it starts a background load and
 * answers with Utils.getDeviceId for this call.
 */
package com.h3c.magic.commonsdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UuidHelper {
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static String uuid = "";

    public static String getUuid(Context context){
        if(!TextUtils.isEmpty(uuid)){
            return uuid;
        }else {
            loadUuid(context);
        }
        return Utils.getDeviceId(context);
    }

    public static void loadUuid(final Context context){
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String devUuid = FileUtil.readDevUuid();
                // When nothing is stored yet, the device id is written to the file but not cached.
                // The first getUuid therefore writes the file, a later getUuid load reads it back
                // and caches it, and calls after that hit the cache.
                if(TextUtils.isEmpty(devUuid)){
                    FileUtil.writeDevUuid(Utils.getDeviceId(context));
                }else {
                    UuidHelper.uuid = devUuid;
                }
            }
        });
    }
}
