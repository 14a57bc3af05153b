// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding (Flutter
// embedding, not published to Maven): the host activity, and the listeners it forwards its
// activity results to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

public interface ActivityPluginBinding {
    Activity getActivity();

    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void removeActivityResultListener(PluginRegistry.ActivityResultListener listener);
}
