// Stand-in for the device's activity manager, which can't run here: a Robolectric shadow of
// ActivityManager whose getRunningTasks reports the app's own task, as Android reports it to an app.
// Robolectric reports no task. src/test/resources/robolectric.properties declares it, so that every
// run of the app has it.
package standin.tasks;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The task holds the activities that show a window and are not finishing; the last one shown is on top. */
@Implements(ActivityManager.class)
public class TaskHost extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<Activity> task = new ArrayList<>();
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : new ArrayList<View>(ReflectionHelpers.getField(windows, "mViews"))) {
            // an activity's or a dialog's window: the context that made it (a window's own view sees the application)
            Context context = root.getClass().getName().endsWith(".DecorView")
                    ? ((Window) ReflectionHelpers.getField(root, "mWindow")).getContext() : root.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                task.remove(context);
                task.add((Activity) context);
            }
        }
        if (task.isEmpty() || maxNum < 1) return Collections.emptyList();
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.numActivities = task.size();
        info.baseActivity = task.get(0).getComponentName();
        info.topActivity = task.get(task.size() - 1).getComponentName();
        return Collections.singletonList(info);
    }
}
