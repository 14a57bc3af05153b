package callbacks

import androidx.fragment.app.Fragment
import vn.wellaren.core.service.ProgressService

/**
 * Lazy values a payment screen's component builds from its fragment, picked by kind. Kind 13 is
 * the progress dialog over the fragment's activity; no caller builds the other kinds.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        13 -> ProgressService(fragment.requireActivity())
        else -> throw IllegalArgumentException("FragmentCallback kind $kind")
    }
}
