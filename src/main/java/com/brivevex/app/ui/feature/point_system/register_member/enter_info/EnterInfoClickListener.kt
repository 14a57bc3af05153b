package com.brivevex.app.ui.feature.point_system.register_member.enter_info

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.ui.feature.survey.model.Survey
import com.brivevex.app.ui.feature.survey.view.SurveyAdapter
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreFragment
import payment.installment.PeriodAdapter
import payment.installment.PeriodViewHolder
import payment.method.holder.AppItemHolder
import payment.method.holder.SupportedAppAdapter
import installment.ChildrenFirstNode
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
            1 -> {
                val frag = owner as StoreFragment
                val holder = arg1 as RecyclerView.ViewHolder
                val store = arg2 as StoreObj
                StoreFragment.onFavoriteClicked(frag, holder, store, view)
            }
            2 -> {
                val holder = owner as SurveyAdapter.SurveyViewHolder
                val survey = arg1 as Survey
                // A null id reaches the survey callback as an empty string.
                val id = (arg2 as String?) ?: ""
                holder.onItemClick?.invoke(survey, id)
            }
            3 -> {
                val child = owner as ChildrenFirstNode
                val selectedAdapter = arg1 as PeriodAdapter
                val viewHolder = arg2 as PeriodViewHolder
                // The period is read at the holder's current adapter position; the dialog is
                // dismissed after the callback runs, even when selectedAction is null.
                child.selectedAction?.invoke(selectedAdapter.items[viewHolder.adapterPosition])
                child.dismiss()
            }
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
