// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant, which the Flutter tool writes into the
// host app from the module's plugin list (Flutter embedding, not published to Maven). It adds the
// app's plugins to each new engine; as in the generated file, a plugin that can't be registered is
// logged and skipped (here also one whose class is not in the build).
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";
    private static final String[] PLUGINS = {
            "com.fenvalor.fenvalor.FenvalorPlugin",
            "com.example.flutter_wellaren_sdk.FlutterWellarenSdkPlugin"
    };

    public static void registerWith(FlutterEngine flutterEngine) {
        for (String name : PLUGINS) {
            try {
                flutterEngine.getPlugins().add((FlutterPlugin) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.e(TAG, "Error registering plugin " + name, e);
            }
        }
    }
}
