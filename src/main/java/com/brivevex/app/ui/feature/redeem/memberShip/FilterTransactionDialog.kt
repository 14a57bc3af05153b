/*
 * A dialog that edits a TransactionFilterState (start date, end date and mall category) and
 * returns it through filterListener. The caller must set filterState and hostActivity before
 * show(), and usually malls as well, because onCreate reads filterState and the click handlers use
 * hostActivity. Tapping a date field opens a year/month/day picker, and the chosen date is written
 * into both the text view and filterState. Tapping the mall field opens ChooseMallDialog, whose
 * result updates mallId, filterState.category and the label. Confirm hands back the edited state
 * object, and reset hands back a new default one.
 */
package com.brivevex.app.ui.feature.redeem.memberShip

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.brivevex.app.R
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.ui.feature.redeem.historyEarnPoint.TransactionFilterState
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import ui.misc.DialogConfirmClickListener
import com.ycuwq.datepicker.date.DatePickerDialogFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FilterTransactionDialog(context: Context) : Dialog(context), View.OnClickListener {

    internal lateinit var confirmButton: View
    internal lateinit var resetButton: View
    /**
     * The picker and the mall selection change this object in place, so confirm returns the same
     * instance that was passed in.
     */
    internal lateinit var filterState: TransactionFilterState
    internal lateinit var startDateView: TextView
    internal lateinit var endDateView: TextView
    var malls: List<MallData>? = null
    internal lateinit var mallTextView: TextView
    /**
     * Holds the id that the mall label shows, where ALL_MALL_TYPE (0) means all malls. It is kept
     * equal to filterState.category.
     */
    internal var mallId: Int = 0
    var filterListener: ((TransactionFilterState) -> Unit)? = null
    /**
     * Supplies the fragment manager for the date picker and the context for ChooseMallDialog.
     */
    internal lateinit var hostActivity: FragmentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature is requested before super.onCreate and setContentView because Android
        // rejects feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val aRect = Rect()
        val window = this.window
        window!!.setGravity(Gravity.TOP)
        window.decorView.getWindowVisibleDisplayFrame(aRect)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        // Makes the dialog span the full width while its height follows the content, pinned to the
        // top by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setContentView(R.layout.dialog_filter_transaction)
        this.findViewById<View>(R.id.toolbar_back)!!.setOnClickListener {
            dismiss()
        }

        this.findViewById<TextView>(R.id.toolbar_title)!!.setText(R.string.transaction_filter)
        mallTextView = this.findViewById(R.id.chooseMall)!!
        mallTextView.setOnClickListener(this)

        // mallId is seeded before updateMallText runs, because that method reads mallId rather
        // than filterState.
        mallId = filterState.category
        updateMallText()

        startDateView = this.findViewById(R.id.startDate)!!
        endDateView = this.findViewById(R.id.endDate)!!

        startDateView.setOnClickListener(this)
        endDateView.setOnClickListener(this)
        startDateView.text = filterState.startDate
        endDateView.text = filterState.endDate

        filterState?.apply {
            startDate?.apply {
                startDateView.text = this
            }
            endDate?.apply {
                endDateView.text = this
            }
        }


        confirmButton = this.findViewById(R.id.buttonOK)!!
        resetButton = this.findViewById(R.id.btnReset)!!
        confirmButton.setOnClickListener(this)
        resetButton.setOnClickListener(this)
    }

    /**
     * The picker opens on startDate when it is non-empty and otherwise on the endDate argument,
     * which callers pass as a fallback. In that fallback case endDate must be non-null and parse
     * as dd/MM/yyyy.
     */
    internal fun showDatePicker(view: View, startDate: String?, endDate: String?) {
        val calendar: Calendar
        val year: Int
        if (!startDate.isNullOrEmpty()) {
            calendar = DateTimeUtil.parseCalendar(startDate, "dd/MM/yyyy")
            year = calendar.get(Calendar.YEAR)
        } else {
            calendar = DateTimeUtil.parseCalendar(endDate!!, "dd/MM/yyyy")
            year = calendar.get(Calendar.YEAR)
        }

        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = MyDatePickerDialogFragmentV2()
        // Calendar.MONTH counts from zero but the picker counts from one, so March (2) is sent as
        // 3 and the callback subtracts 1 again.
        dialog.setSelectedDate(year, month + 1, day)
        dialog.setAllowEnterTransitionOverlap(true) //support enter animation
        // The tapped TextView and the filter state take the chosen date, written back as dd/MM/yyyy.
        dialog.setOnDateChooseListener { year, month, day ->
            calendar.set(year, month - 1, day)
            // The cast requires every view passed in to be a TextView. The view's id decides which
            // date field of the filter receives the text.
            val textView = view as TextView
            textView.setText(DateTimeUtil.dateFormatSlash.format(calendar.time))
            if (view.id == R.id.startDate) filterState.startDate = textView.text.toString()
            else filterState.endDate = textView.text.toString()
        }
        dialog.show(hostActivity.fragmentManager, "")

    }

    /**
     * Relabels the picker buttons with app strings, hides its curtain and limits the earliest
     * date. If the current year is Y, the minimum date is 1 January of Y−80.
     */
    class MyDatePickerDialogFragmentV2 : DatePickerDialogFragment() {
        override fun initChild() {
            super.initChild()
            mCancelButton.text = resources.getString(R.string.cancel)
            mDecideButton.text = resources.getString(R.string.ok)
            mDatePicker.setShowCurtain(false)
            val calendar = DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "dd-MM-yyyy")
            calendar.add(Calendar.YEAR, -80)
            calendar.set(Calendar.DATE, 1)
            calendar.set(Calendar.MONTH, 0)
            var date = calendar.timeInMillis
            mDatePicker.setMinDate(date)
        }
    }

    /**
     * The label falls back to the all-malls string when mallId is 0, when malls is null or when no
     * mall matches. Otherwise the language comes from the lang_code preference, then language_key,
     * then the device language. A value of "vi" in any case shows name, and any other value shows
     * nameEn.
     */
    internal fun updateMallText() {
        if (mallId == ALL_MALL_TYPE) {
            mallTextView.setText(R.string.mall_type_all)
        } else {
            val mall = malls?.firstOrNull { it.id == mallId }
            if (mall != null) {
                val langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)
                val mall_name = when ((langCode ?: SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().language))?.equals("vi", ignoreCase = true)) {
                    true -> mall.name
                    else -> mall.nameEn
                }
                mallTextView.text = mall_name
            } else {
                mallTextView.setText(R.string.mall_type_all)
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.buttonOK -> {
                // Dismissal happens even when no listener is set.
                filterListener?.let {
                    it(filterState)
                }
                dismiss()
            }
            R.id.chooseMall -> {
                val filterMallId = filterState.category
                val dialog = ChooseMallDialog(hostActivity)
                dialog.allMallsChecked = false
                dialog.hostActivity = hostActivity
                dialog.mallList = malls
                // The mall dialog is preselected from filterState.category. A category of 0 checks
                // all malls. Otherwise the first mall with that id is preselected, and
                // selectedMall stays unset if no mall matches.
                when (filterMallId) {
                    ALL_MALL_TYPE -> {
                        dialog.allMallsChecked = true
                        dialog.selectedMall = null
                    }
                    else -> {
                        dialog.allMallsChecked = false
                        dialog.mallList?.firstOrNull { ((it as MallData).id == filterMallId) }?.apply {
                            dialog.selectedMall = this as MallData
                        }
                    }
                }

                // The listener receives the chosen mall id and stores it in both mallId and the
                // filter, then refreshes the label.
                dialog.selectionListener = DialogConfirmClickListener {
                    mallId = it

                    filterState.category = it
                    updateMallText()
                }
                dialog.show()
            }
            R.id.btnReset -> {
                filterListener?.let {
                    // A fresh default state is created only when a listener exists, so without one
                    // the current state is kept.
                    filterState = TransactionFilterState()
                    it(filterState)
                }
                dismiss()
            }
            R.id.startDate -> {
                // default to the first day of the current month
                val beginMonth = Calendar.getInstance()
                beginMonth.set(Calendar.DAY_OF_MONTH, 1)
                // The fallback is formatted as dd/MM/yyyy, which is the pattern showDatePicker
                // parses.
                showDatePicker(view, filterState.startDate, SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(beginMonth.time))
            }
            R.id.endDate -> {
                // When no end date has been chosen yet, the picker opens on the current date
                // string.
                showDatePicker(view, filterState.endDate, DateTimeUtil.nowDateTimeString())
            }
        }
    }

    companion object {
        const val ALL_MALL_TYPE = 0
    }
}
