// Stand-in for io.flutter.embedding.engine.plugins.activity.ActivityControlSurface (Flutter
// embedding, not published to Maven): the host screen attaches the engine's plugins to its activity
// and hands them the activity's results.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

public interface ActivityControlSurface {
    void attachToActivity(Activity activity);

    void detachFromActivity();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
