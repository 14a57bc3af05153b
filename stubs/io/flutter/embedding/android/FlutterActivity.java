// Stand-in for io.flutter.embedding.android.FlutterActivity (Flutter embedding, not published to
// Maven). It finds its engine the way Flutter does (provideFlutterEngine, then the cache id, then a
// new engine), attaches the engine's plugins to itself, lets the subclass configure it, and shows an empty frame where Flutter would draw.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null) {
            String cachedEngineId = getCachedEngineId();
            if (cachedEngineId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedEngineId + "'");
                }
            } else {
                flutterEngine = new FlutterEngine(this);
            }
        }
        flutterEngine.getActivityControlSurface().attachToActivity(this);
        configureFlutterEngine(flutterEngine);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only detaches the engine, whereas Flutter also destroys an engine the activity
        // created itself (neither provided nor cached) when the activity is destroyed, so the
        // engine made at the fallback above outlives it here.
        if (flutterEngine != null) flutterEngine.getActivityControlSurface().detachFromActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterEngine != null) flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public String getCachedEngineId() {
        return getIntent() != null ? getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID) : null;
    }

    /**
     * This returns a fixed "/" and the engine never receives it, whereas Flutter reads the
     * intent's route extra, then the manifest metadata, and only then falls back to "/" as the
     * route the engine opens.
     */
    public String getInitialRoute() {
        return "/";
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
