// Stand-in for the Flutter embedding (io.flutter.*, not served): an ordinary activity showing an empty
// FlutterView; it takes the cached engine named in its intent, or asks provideFlutterEngine for one.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends ComponentActivity {
    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    private static final String EXTRA_BACKGROUND_MODE = "background_mode";

    private FlutterEngine flutterEngine;
    private boolean cachedEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        cachedEngine = id != null;
        // A cached id that is missing from the cache leaves the engine null here, where Flutter
        // throws IllegalStateException. A null from provideFlutterEngine also stays null, where
        // Flutter builds a new engine. The background mode extra is never read.
        flutterEngine = cachedEngine ? FlutterEngineCache.getInstance().get(id) : provideFlutterEngine(this);
        setContentView(new FlutterView(this));
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (!cachedEngine && flutterEngine != null) flutterEngine.destroy();
        super.onDestroy();
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String cachedEngineId;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque;

        public CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name());
        }
    }
}
