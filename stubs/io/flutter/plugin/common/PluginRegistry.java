// Stand-in for io.flutter.plugin.common.PluginRegistry (Flutter embedding, not published to Maven):
// the listener through which a plugin receives its activity's results.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
