/*
 * Embeds a Flutter screen in this tab using a FlutterFragment bound to an engine that must already
 * be registered in FlutterEngineCache under "ecom_flutter_engine". Once the view exists, the
 * fragment is swapped into the flEcom container, and the hosting HomeActivity is then asked to set
 * up its method channel and send login data.
 */
package com.brivevex.app.ui.feature.tab_ecom

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.brivevex.app.R
import com.brivevex.app.ui.base.BaseFragment
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode

class EComFragment : BaseFragment() {
    override fun getLayoutResID(): Int = R.layout.fragment_ecom

    override fun onViewCreated(view: View, savedViewInstanceState: Bundle?) {
        super.onViewCreated(view, savedViewInstanceState)

        setupFlutterFragment()
        // Hook up the method channel once the Flutter fragment is in place
        (activity as? HomeActivity)?.apply {
            flutterMethodChannelHandler()
            sendLoginData()
        }
    }

    private fun setupFlutterFragment() {
        val fragment = FlutterFragment.withCachedEngine("ecom_flutter_engine")
            .renderMode(RenderMode.texture)
            .transparencyMode(TransparencyMode.transparent)
            .shouldAutomaticallyHandleOnBackPressed(true)
            .build<FlutterFragment>()

        // Not added to the back stack; back presses reach Flutter through
        // shouldAutomaticallyHandleOnBackPressed instead.
        replaceFragment(R.id.flEcom, fragment, false, "")
    }

    override fun replaceFragment(
        @IdRes frameId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        tag: String?
    ) {
        // Uses the parent fragment manager, and commit is asynchronous, so the Flutter fragment is
        // attached only after the current frame.
        val transaction = parentFragmentManager.beginTransaction()
            .replace(frameId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
