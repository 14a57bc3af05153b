package viewutil

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/** The edit texts under this view that are shown, in layout order (depth first). */
fun View.collectVisibleEditTexts(): List<EditText> {
    val found = mutableListOf<EditText>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is EditText) {
            found.add(view)
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
    }
    walk(this)
    return found
}
