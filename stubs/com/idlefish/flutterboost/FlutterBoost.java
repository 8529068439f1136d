// Stand-in for FlutterBoost (com.idlefish.flutterboost), which no registry serves: it hosts Flutter
// pages on the Flutter engine, a host program that is not rebuilt; no engine starts here. Configuration is accepted; the engine never starts, so the lifecycle
// listener is never called and no Flutter page opens.
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {

    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private final FlutterEngine engine = new FlutterEngine();

    public interface BoostLifecycleListener {
        void onEngineCreated();

        void onEngineDestroy();
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void init(Platform platform) {
    }

    public FlutterEngine engineProvider() {
        return engine;
    }

    public static class ConfigBuilder {

        /** Start the engine when the first activity is created. */
        public static final int ANY_ACTIVITY_CREATED = 1;

        public ConfigBuilder(Application application, INativeRouter router) {
        }

        public ConfigBuilder isDebug(boolean debug) {
            return this;
        }

        public ConfigBuilder whenEngineStart(int when) {
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener listener) {
            return this;
        }

        public Platform build() {
            return new Platform();
        }
    }
}
