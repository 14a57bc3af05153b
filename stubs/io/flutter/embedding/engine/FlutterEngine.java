// Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter embedding, not published to
// Maven). No Dart VM is started; the engine carries the messenger through which the app's method
// channels are reached. On creation it registers the app's plugins (GeneratedPluginRegistrant), as
// Flutter does, and attaches them to the activity of the screen that shows it.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private boolean destroyed;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private Activity activity;
    private final PluginRegistry pluginRegistry;
    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public void attachToActivity(Activity host) {
            if (activity == host) return;
            detachFromActivity();
            activity = host;
            for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
                if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        @Override
        public void detachFromActivity() {
            if (activity == null) return;
            for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
                if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
            }
            resultListeners.clear();
            activity = null;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            boolean handled = false;
            for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener l : new ArrayList<>(resultListeners)) {
                handled |= l.onActivityResult(requestCode, resultCode, data);
            }
            return handled;
        }
    };
    private final ActivityPluginBinding activityBinding = new ActivityPluginBinding() {
        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }
    };

    public FlutterEngine(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(appContext, dartExecutor);
        // Adding a plugin whose class is already registered attaches a second instance here.
        // Flutter's registry instead logs a warning and ignores it.
        pluginRegistry = plugin -> {
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
            if (activity != null && plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        };
        GeneratedPluginRegistrant.registerWith(this);
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /**
     * destroy only sets the flag in this stub: plugins stay attached and the messenger keeps
     * working. Flutter's engine also detaches and removes its plugins (onDetachedFromEngine) and
     * releases the native engine.
     */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
