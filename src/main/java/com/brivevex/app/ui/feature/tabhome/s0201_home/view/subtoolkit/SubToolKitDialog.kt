/*
 * Pops up a dialog that lists toolkit entries passed in its arguments under "data", laid out in a
 * centred, wrapping row flexbox. Android calls onCreateDialog to drop the title bar, then
 * onCreateView to inflate the binding, then onViewCreated to attach the adapter and fill it from
 * the arguments. After that, onStart sizes the window to its content on a transparent background.
 * Picking an entry passes its key and status to the parent HomeFragment's handleToolkitFunction
 * and then closes the dialog.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit

import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dimens.DimenIds
import com.brivevex.app.common.view.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.brivevex.app.databinding.DialogSubToolkitBinding
import com.brivevex.app.ui.adapter.ToolkitAdapter
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment

class SubToolKitDialog : DialogFragment() {

    private var binding: DialogSubToolkitBinding? = null
    /**
     * A field, not tied to the view, so it survives view recreation; setupList reassigns its
     * listener each time.
     */
    private var toolkitAdapter = ToolkitAdapter()

    companion object {
        const val TAG = "SurveyDialogFragment"
        private const val KEY_DATA = "data"
    }

    private fun setupList() {
        // binding is null until onCreateView, so the list is built only once a view exists.
        if (binding == null) return

        toolkitAdapter.listener = ToolkitAdapter.OnClickToolKitListener(::onToolkitItemSelected)
        val ctx = requireContext()

        val layoutManager = SafeFlexboxLayoutManager(ctx)
        with(layoutManager) {
            justifyContent = JustifyContent.CENTER
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        with(binding!!) {
            recyclerView.run {
                adapter = toolkitAdapter
                setLayoutManager(layoutManager)
                // Each item gets 4sdp on the left and right and nothing vertically, so two
                // neighbours in a row sit 8sdp apart.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.left = context.resources.getDimension(DimenIds._4sdp).toInt()
                        outRect.right = context.resources.getDimension(DimenIds._4sdp).toInt()
                    }
                })
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is set, which is why it happens
        // here and not in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSubToolkitBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Size the dialog to wrap its content
        dialog?.let { d ->
            d.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A colour of 0 is fully transparent, so only the layout's own background is drawn.
            d.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()

        // API 33 and later use the typed overload; older versions fall back to the deprecated
        // untyped one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(KEY_DATA, ToolkitConfigObj::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<ToolkitConfigObj>(KEY_DATA)
        }

        // Without arguments or a "data" list the adapter stays empty; items are added after
        // setupList has attached the adapter.
        if (data != null) {
            toolkitAdapter.items.clear()
            toolkitAdapter.items.addAll(data)
        }
    }

    /**
     * The position argument is not used; only the item's key and status are forwarded.
     */
    private fun onToolkitItemSelected(_position: Int, obj: ToolkitConfigObj) {
        val key = obj.key
        val status = obj.status

        println(parentFragment)
        (parentFragment as? HomeFragment)?.handleToolkitFunction(key, status, null)
        dismiss()
    }
}
