/*
 * A navigation destination marked as a floating window that keeps the class name given by
 * android:name at inflation and counts it in equality and hashing.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet

import androidx.navigation.Navigator
import androidx.navigation.FloatingWindow
import androidx.navigation.NavDestination

class DialogNavigator(
    navigatorConfig: Navigator<*>
) : NavDestination(navigatorConfig),
    FloatingWindow {

    /**
     * Stays null unless inflation supplied android:name.
     */
    private var className: String? = null

    /**
     * Two instances are equal only when the base destination fields and the class names both
     * match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        return other != null
                && other is DialogNavigator
                && super.equals(other)
                && className == other.className
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val array = context.resources.obtainAttributes(
            attrs,
            NavigationStyleables.DialogFragmentNavigator
        )
        val name = array.getString(NavigationStyleables.DialogFragmentNavigator_android_name)
        // A missing attribute leaves any earlier value in place.
        if (name != null) {
            className = name
        }
        array.recycle()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }
}
