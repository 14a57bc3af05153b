package com.brivevex.app.ui.feature.point_system.register_member.enter_info

import android.view.View
import com.brivevex.app.ui.feature.survey.model.Survey
import com.brivevex.app.ui.feature.survey.view.SurveyAdapter
import payment.method.holder.AppItemHolder
import payment.method.holder.SupportedAppAdapter
import vn.wellaren.paymentsdk.data.model.SupportedApp

// Shared click listener; kind selects which handler runs.
internal class EnterInfoClickListener(
    val owner: Any?, val arg1: Any?, val arg2: Any?, val kind: Int
) : View.OnClickListener {
    /**
     * kind picks the branch, and owner, arg1 and arg2 are cast to that branch's types, so a
     * mismatched kind throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 (a confirm dialog of the member info step) has no caller left: that step
            // wires its dialogs itself.
            0 -> Unit
            // Kind 1 (a store's favourite button) has no caller left: StoreFragment wires it itself.
            1 -> Unit
            2 -> {
                val holder = owner as SurveyAdapter.SurveyViewHolder
                val survey = arg1 as Survey
                // A null id reaches the survey callback as an empty string.
                val id = (arg2 as String?) ?: ""
                holder.onItemClick?.invoke(survey, id)
            }
            // Kind 3 (an installment period row) has no caller left: PeriodAdapter has no dialog
            // that hands it this listener.
            3 -> Unit
            else -> {
                // Every kind other than 0 to 3 lands here.
                val holder = owner as AppItemHolder
                val adapter = arg1 as SupportedAppAdapter
                val action = arg2 as ((SupportedApp) -> Unit)
                val app = holder.app
                // The action runs only when the holder has an app and its position is below the
                // adapter's item count.
                if (app != null && holder.adapterPosition < adapter.items.size) {
                    action.invoke(app)
                }
            }
        }
    }
}
