/*
 * Sets up the FlutterBoost engine when the application starts. onCreate builds a router that sends
 * every container request from Flutter to PageRouter. It also builds a lifecycle listener that
 * registers SceneProviderPlugin each time an engine is created. Both go into a Platform passed to
 * FlutterBoost.instance().init. Nothing is set up in the LeakCanary analyzer process.
 */
package com.h3c.magic.smartdev.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.h3c.magic.smartdev.mvp.ui.scene.PageRouter;
import com.h3c.magic.smartdev.mvp.ui.scene.SceneProviderPlugin;
import com.idlefish.flutterboost.Debuger;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

import io.flutter.embedding.android.FlutterView;

import java.util.Map;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        // The heap analyzer runs in its own process, which needs no Flutter engine.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        INativeRouter router = new INativeRouter() {
            @Override
            public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
                // The URL is assembled from url and urlParams by Utils.assembleUrl, and the same
                // map is also passed separately.
                PageRouter.openPageByUrl(context, Utils.assembleUrl(url, urlParams), urlParams);
            }
        };

        FlutterBoost.BoostLifecycleListener lifecycleListener = new FlutterBoost.BoostLifecycleListener() {
            @Override
            public void onEngineCreated() {
                // 若需flutter调用原生，在此接入
                FlutterBoost.instance().engineProvider().getPlugins().add(new SceneProviderPlugin());
            }

            @Override
            public void onEngineDestroy() {
            }
        };

        FlutterBoost.ConfigBuilder builder = new FlutterBoost.ConfigBuilder(application, router);
        builder.isDebug(false);
        // Engine start is left to the ANY_ACTIVITY_CREATED trigger rather than done in this
        // method.
        builder.whenEngineStart(FlutterBoost.ConfigBuilder.ANY_ACTIVITY_CREATED);
        builder.renderMode(FlutterView.RenderMode.texture);
        builder.lifecycleListener(lifecycleListener);
        Platform platform = builder.build();
        FlutterBoost.instance().init(platform);
        Debuger.setDebug(true);
    }

    /**
     * Nothing is done at this stage; all setup is in onCreate(Application).
     */
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    /**
     * Nothing is released here; the engine is not shut down on termination.
     */
    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
