/*
 * Minimal contract for a ghost: bind an insertion parent and view, and set visibility.
 */
package transition.ghost;

import android.view.View;
import android.view.ViewGroup;

public interface GhostViewImpl {
    void bindParentAndView(ViewGroup viewGroup, View view);

    void setVisibility(int i);
}
