/*
 * A navigation destination that keeps the class name from android:name at inflation and includes
 * it in equality, hashing and its string form.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet

import androidx.navigation.Navigator
import androidx.navigation.NavDestination

class FragmentNavigator(
    navigatorConfig: Navigator<*>
) : NavDestination(navigatorConfig) {

    private var className: String? = null

    override fun equals(other: Any?): Boolean {
        // Any other type, or differing base fields, makes the result false before class names are
        // compared.
        if (other == null || other !is FragmentNavigator || !super.equals(other)) {
            return false
        }
        return className == other.className
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val array = context.resources.obtainAttributes(
            attrs,
            NavigationStyleables.FragmentNavigator
        )
        val name = array.getString(
            NavigationStyleables.FragmentNavigator_android_name
        )
        if (name != null) {
            className = name
        }
        array.recycle()
    }

    override fun hashCode(): Int {
        // Starts from the base hash and mixes in the class name, with 0 for null, matching the
        // equality rule.
        var result = super.hashCode()
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends the class name to the base string, giving for example " class=null" when no name was
     * inflated.
     */
    override fun toString(): String {
        return with(StringBuilder()) {
            append(super.toString())
            append(" class=")
            if (className == null) {
                append("null")
            } else {
                append(className)
            }
            toString()
        }
    }

}
