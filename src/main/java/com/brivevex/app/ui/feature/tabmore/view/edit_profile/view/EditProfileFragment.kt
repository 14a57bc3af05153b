/*
 * Shows the signed-in customer's profile as an editable form, and can also register the customer
 * for membership. onCreate takes two activity-scoped view models and the API manager. iniView
 * binds the views, loads the province/ward and mall lists together, wires the listeners and fills
 * the form from `homeViewModel.customerInfo` each time it changes. Save reads the form into a
 * CustomerRequest and sends it to one of three view-model calls. Results come back as
 * EditProfileEvent values through `singleEvent`, and onEditProfileEvent shows field errors or
 * dialogs, opens the code-entry screen, launches ID scanning or restarts the app. Address pickers,
 * the save step and the event handler share `province_id`/`ward_id`, the province and ward lists,
 * `nationalityId` and `myInfo`.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.dialog.SelectMallListener
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.s0200_create_account.model.ListProvin
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdActivity
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog
import com.brivevex.app.ui.feature.tabmore.view.BaseProfileFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.KYCActivity
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.inputphone.view.InputPhoneNumberDialogFragment
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import app.account.devicetoken.GsonHelper
import kotlin.system.exitProcess
import com.google.gson.reflect.TypeToken

/**
 * `mOnUpdateInfo` is called back after a save that closes this screen. `isFirstUpdateSignInSocial`
 * turns on sign-up mode: email, phone and ID fields stay editable, the membership row is shown and
 * the save button reads as register, unless `isWaonAccount` turns out true.
 */
class EditProfileFragment(private var mOnUpdateInfo: OnUpdateInfo?,
                          private var isFirstUpdateSignInSocial: Boolean) : BaseProfileFragment(), View.OnClickListener,
    View.OnFocusChangeListener, DialogAddress.IAddressSelected, SelectMallListener,
    EnterMemberProfileCodeFragment.OnUpdateInfo {

    /**
     * No-argument constructor, which the fragment framework needs to re-create the fragment. A
     * re-created instance has no update callback and is not in sign-up mode.
     */
    constructor() : this(null, false)

    var tvTermsAndConditions: TextView? = null
    lateinit var titleAddress: TextView
    lateinit var tvErrorAddress: TextView
    var tvKycState: TextView? = null
    lateinit var tvStartKyc: TextView
    private var fullName: String? = null
    lateinit var edFullName: EditText
    lateinit var edAddress: EditText
    lateinit var tvBirthDayPicker: TextView
    lateinit var tvErrorBirthDay: TextView
    lateinit var edPhone: EditText
    lateinit var tvErrorIdentityCard: TextView
    lateinit var edtIdentityCard: EditText
    lateinit var titleIdentityCard: TextView
    lateinit var edtNational: TextView
    lateinit var tvErrorNational: TextView
    lateinit var titlePersonalIdDoc: TextView
    lateinit var edtPersonalIdDoc: TextView
    lateinit var tvErrorPersonalIdDoc: TextView
    var mTvProfileUserName: TextView? = null
    var btnSave: Button? = null
    lateinit var tvErrFullName: TextView
    lateinit var tvErrPhone: TextView
    lateinit var tvTinh: TextView
    lateinit var tvXa: TextView
    lateinit var tvCustomerId: TextView
    private var identityCard: String? = null
    private var identityNumberType: Int? = null
    private var email: String? = null
    private var phone: String? = null
    private var phoneVerifiedAt: String? = null
    private var customerId: String? = null
    var tvErrorTinh: TextView? = null
    var tvErrorXa: TextView? = null
    var mScrollView: ScrollView? = null
    var mTvGender: TextView? = null
    var tvErrorGender: TextView? = null
    var tvUserId: TextView? = null
    lateinit var titleNational: TextView
    lateinit var tvPhone: TextView
    lateinit var titleGender: TextView
    lateinit var titleBirthday: TextView
    lateinit var titleEmail: TextView
    lateinit var edtEmail: EditText
    private var type = 0
    lateinit var tvErrorEmail: TextView
    private var address: String? = null
    private var birthDay: String? = null
    private var avatar: String? = null
    lateinit var tvErrorOccupation: TextView
    lateinit var edtOccupation: TextView
    lateinit var tvOccupation: TextView
    /**
     * Birthdays arrive as yyyy-MM-dd and are shown as dd-MM-yyyy, so "1990-05-17" is displayed as
     * "17-05-1990". The picker and save paths both read the dd-MM-yyyy form from
     * `tvBirthDayPicker`.
     */
    private val simpleDateFormatDDMMYYY: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    private val simpleDateFormatYYYYMMDD: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var referralCode: String? = null
    private var introStore: String? = null
    lateinit var tvEdtMall: TextView
    lateinit var tvErrorMall: TextView
    var llRegisterMember: LinearLayout? = null
    lateinit var cbRegisterMember: CheckBox
    private var editSelectMall: Boolean = false
    lateinit var llSignUp: LinearLayout
    lateinit var edtReferralCode: EditText
    lateinit var titleReferralCode: TextView
    lateinit var tvErrorReferralCode: TextView
    lateinit var edtIntroductoryStore: EditText
    lateinit var tvErrorIntroductoryStore: TextView
    lateinit var ibClear: ImageButton
    /**
     * Holds the chosen mall (name, English name, ID) and the province and ward matched during the
     * address load. Save only reads the mall ID from it.
     */
    private var myInfo: MembershipRegisterRequest = MembershipRegisterRequest()
    /**
     * Mall list from the mall request, stored as JSON so it can go into the mall picker's
     * arguments. It stays null until that response arrives.
     */
    private var listMallPointSys: String? = null
    private var isWaonAccount: Boolean = false
    lateinit var cbAgree: CheckBox
    lateinit var llTermsAndConditions: LinearLayout
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var viewModel: EditProfileViewModel
    private lateinit var apiManager: PointSystemApiManager
    /**
     * Subscription for the combined address and mall load. It is cleared when the load ends and
     * disposed in onDestroyView, so the loading dialog is never left on screen after the view is
     * gone.
     */
    private var addressDisposable: Disposable? = null
    /**
     * One launcher serves the KYC screen, store search and ID scanning, so results are told apart
     * by their content. RESULT_OK with a store name extra only fills the introductory-store field.
     * RESULT_OK without it, or result code 2, pops the whole back stack (null name with flag 1,
     * the inclusive flag), notifies the callback and sends ACTION_UPDATE_INFO only to this app's
     * package.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                val storeName = result.data!!.getStringExtra("INTRODUCE_STORE_NAME")
                if (storeName != null) {
                    edtIntroductoryStore.setText(storeName)
                    return@registerForActivityResult
                }
            }
            fragmentManager!!.popBackStack(null, 1)
            if (mOnUpdateInfo != null) {
                mOnUpdateInfo!!.onUpdate()
            }
            val intent = Intent("ACTION_UPDATE_INFO")
            intent.setPackage(requireContext().packageName)
            requireContext().sendBroadcast(intent)
        } else if (result.resultCode == 2) {
            fragmentManager!!.popBackStack(null, 1)
            if (mOnUpdateInfo != null) {
                mOnUpdateInfo!!.onUpdate()
            }
            val intent = Intent("ACTION_UPDATE_INFO")
            intent.setPackage(requireContext().packageName)
            requireContext().sendBroadcast(intent)
        }
    }

    /**
     * Runs on every `customerInfo` change. The customer block is applied only when the home view
     * model reports loaded data. Everything after it runs in either case and uses whatever field
     * values were set before, such as the email, phone and identity card.
     */
    private fun fillUserData() {
        if (homeViewModel.isDataLoaded()) {
            val value: CustomerInformation? = homeViewModel.customerInfo.value
            if (value != null) {
                // An account counts as `isWaonAccount` only when `customerWaon` and its
                // `waonCommonCode` are both non-null. That flag keeps the email, phone, ID fields
                // and document type editable, and on save it routes to the register calls.
                isWaonAccount =
                    !(value.customerWaon == null || value.customerWaon.waonCommonCode == null)
                identityCard = value.identificationNumber
                if (value.identificationNumberType != null) {
                    identityNumberType = value.identificationNumberType
                }
                // Outside these two modes the ID text is written further down instead, in masked
                // form and read-only.
                if (isWaonAccount || isFirstUpdateSignInSocial) {
                    edtIdentityCard.setText(identityCard)
                }
                phoneVerifiedAt = value.phoneVerifiedAt
                customerId = value.id.toString()
                fullName = value.fullName
                // A customer with no country defaults to the entry coded "VN" once the nationality
                // list loads. A country whose name is null leaves both the field and
                // `nationalityId` unchanged.
                if (value.country == null) {
                    initNationality()
                } else if (value.country.name != null) {
                    edtNational.setText(value.country.name)
                    nationalityId = value.country.id
                }
                email = value.email
                phone = value.phone
                birthDay = value.birthday
                address = value.address
                referralCode = value.referrerCode
                introStore = value.introductionStore
                // A missing gender shows as female. Save maps that text to code 0, so an unset
                // gender is sent as female unless the user changes it.
                if (value.gender != null) {
                    mTvGender!!.text =
                        StringUtils.getGenderText(requireContext(), value.gender.toString())
                } else {
                    mTvGender!!.setText(R.string.cra_gender_female)
                }

                // Type 0 shows the CCCD label and a numeric keyboard. Type 1 shows the passport
                // label. Any value other than 0 gets a hidden text input, and values above 1 also
                // leave the label blank.
                val identificationNumberType: Int? = value.identificationNumberType
                if (identificationNumberType != null) {
                    edtPersonalIdDoc.setText(
                        when (identificationNumberType) {
                            0 -> getString(R.string.cra_personal_cccd)
                            1 -> getString(R.string.cra_personal_passport)
                            else -> ""
                        }
                    )

                    edtIdentityCard.inputType = if (identificationNumberType == 0) {
                        InputType.TYPE_CLASS_NUMBER
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }

                }
                // Occupation 0 is treated as unset and shows office worker. Codes 1 to 5 follow
                // the same order as the occupation dialog, and any other code shows blank. Save
                // maps a blank label back to 2, so both unset and unknown codes are sent as 2.
                if (value.occupationTitle != 0) {
                    edtOccupation.setText(
                        when (value.occupationTitle) {
                            1 -> getString(R.string.cra_occupation_housewife)
                            2 -> getString(R.string.cra_occupation_office_worker)
                            3 -> getString(R.string.cra_occupation_freelancer)
                            4 -> getString(R.string.cra_occupation_student)
                            5 -> getString(R.string.cra_occupation_other)
                            else -> ""
                        }
                    )
                } else {
                    edtOccupation.text = getString(R.string.cra_occupation_office_worker)
                }

                // IDs are kept as strings so they can be matched against the address list. An
                // empty string means no selection, and save turns it into 0.
                province_id = if (value.provinceID != null) value.provinceID.toString() else ""
                ward_id = if (value.wardID != null) value.wardID.toString() else ""

                // Avatars of one character or fewer are ignored. The "http" prefix check also
                // matches https links, which are used as they are.
                if (value.avatar != null) {
                    val tempLink: String = value.avatar
                    if (tempLink.length > 1) {
                        // Relative avatar paths are prefixed with the API host
                        if (tempLink.startsWith("http")) {
                            avatar = tempLink
                        } else {
                            avatar = "https://media.shop.example/" + tempLink
                        }
                    }
                }
                // KYC level 0 asks the user to verify the phone, level 1 asks for KYC, and level 2
                // shows verified with no prompt. Any other level leaves the state text empty and
                // hides the prompt.
                var state = ""
                var message = ""
                when (value.kycLevel) {
                    0 -> {
                        state = getString(R.string.status_kyc_not_verified)
                        message = getString(R.string.message_verify_phone)
                    }
                    1 -> {
                        state = getString(R.string.status_kyc_not_verified)
                        message = getString(R.string.message_verify_kyc)
                    }
                    2 -> {
                        state = getString(R.string.status_kyc_verified)
                        message = ""
                    }
                }

                tvKycState?.text = state

                if (TextUtils.isEmpty(message)) {
                    tvStartKyc.visibility = View.GONE
                } else {
                    tvStartKyc.visibility = View.VISIBLE
                    tvStartKyc.text = message
                }

                // Account types checked by `isWaonAccount` always show the required markers. Other
                // accounts get them only when the membership checkbox is ticked.
                if (isWaonAccount) {
                    initRequired()
                }
            }
        }
        mTvProfileUserName!!.text = fullName
        if (email != null) {
            tvUserId!!.text = email
            tvUserId!!.visibility = View.VISIBLE
            edtEmail.setText(email)
            // Email is locked unless in sign-up mode or when `isWaonAccount` is true.
            if (!isFirstUpdateSignInSocial && !isWaonAccount) {
                edtEmail.setBackgroundResource(R.drawable.bg_text_inactive)
                edtEmail.isFocusable = false
                edtEmail.isCursorVisible = false
            }
        } else {
            tvUserId!!.visibility = View.GONE
        }
        edFullName.setText(fullName)
        // Phone is locked once the stored preference says it is confirmed, with the same two
        // exceptions as email.
        if ((!isFirstUpdateSignInSocial) && (SharedPreferencesUtil.getInstance().isPhoneConfirmed()) && (!isWaonAccount)) {
            edPhone.setBackgroundResource(R.drawable.bg_text_inactive)
            edPhone.isFocusable = false
            edPhone.isCursorVisible = false
        }
        edPhone.setText(phone)
        // For example "012345678901" becomes "*********901". Only digits are masked, so a passport
        // "B1234567" becomes "B****567". Save never sends this masked text back, because it uses
        // the stored number in this case.
        if (!isFirstUpdateSignInSocial && identityCard != null && !isWaonAccount) {
            edtIdentityCard.setBackgroundResource(R.drawable.bg_text_inactive)
            edtIdentityCard.isFocusable = false
            edtIdentityCard.isCursorVisible = false
            // Mask every digit except the last three
            val replace =
                identityCard!!.substring(0, identityCard!!.length - 3).replace("\\d".toRegex(), "*")
            val tmp = identityCard!!.substring(identityCard!!.length - 3)
            edtIdentityCard.setText(replace + tmp)
        }
        if (!isFirstUpdateSignInSocial && identityNumberType != null && !isWaonAccount) {
            edtPersonalIdDoc.setBackgroundResource(R.drawable.bg_text_inactive)
            edtPersonalIdDoc.isFocusable = false
            edtPersonalIdDoc.isCursorVisible = false
        }

        // A birthday that fails to parse leaves the picker showing its earlier text.
        if (birthDay != null) {
            try {
                tvBirthDayPicker.text =
                    simpleDateFormatDDMMYYY.format(simpleDateFormatYYYYMMDD.parse(birthDay!!)!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // The sign-up section only shows in sign-up mode for an account where `isWaonAccount` is
        // false.
        if (isFirstUpdateSignInSocial && !isWaonAccount) {
            llSignUp.visibility = View.VISIBLE
            btnSave!!.text = getString(R.string.title_register).uppercase(Locale.getDefault())
        } else {
            llSignUp.visibility = View.GONE
        }
        if (avatar != null) {
            Glide.with(requireContext())
                .load(avatar)
                .apply(
                    RequestOptions.circleCropTransform().placeholder(R.drawable.avatar_guest)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .into(mIvProfileUserAvatar!!)
        }
        if (customerId != null) {
            tvCustomerId.text = customerId
        }

        // The mall stored under "selected_mall" seeds the mall in `myInfo` and the mall field. It
        // is re-applied on every call, so it replaces a mall picked through onMallClick whenever
        // `customerInfo` emits again.
        val selectedMall: MallData = GsonHelper.fromJson(
            MallData::class.java,
            SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null)
        )
        myInfo.setMallName(selectedMall.name)
        myInfo.setMallNameEn(selectedMall.nameEn)
        myInfo.setRegisterMallID(selectedMall.id)
        tvEdtMall.text = selectedMall.name
        if (isFirstUpdateSignInSocial) {
            if (llRegisterMember != null) llRegisterMember!!.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the first nationality coded "VN" and shows it once the list is available. If the list
     * is empty or has no such entry, the field and `nationalityId` stay as they are.
     */
    private fun initNationality() {
        viewModel.nationalityLiveData.observe(
            viewLifecycleOwner
        ) { list: List<NationalityData>? ->
            if (list != null && list.isNotEmpty()) {
                for (data in list) {
                    if ("VN" == data.code) {
                        edtNational.text = data.name
                        nationalityId = data.id
                        break
                    }
                }
            }
        }
    }

    /**
     * Each "_require" string is expected to start with the plain label plus one separator
     * character. The colored span runs from just after that separator to the end. For an
     * 8-character label and a 10-character required string, the span covers index 9 only.
     * Occupation gets its plain label with no span.
     */
    private fun initRequired() {
        val dateOfBirth = SpannableString(getString(R.string.cra_birthday_require))
        dateOfBirth.setSpan(
            ForegroundColorSpan(Color.parseColor("#D60036")),  // specify the color
            getString(R.string.cra_birthday).length + 1, getString(
                R.string.cra_birthday_require
            ).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val type = SpannableString(getString(R.string.cra_personal_id_doc_require))
        type.setSpan(
            ForegroundColorSpan(Color.parseColor("#D60036")),
            getString(R.string.cra_personal_id_doc).length + 1,
            getString(R.string.cra_personal_id_doc_require).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val identityNum = SpannableString(getString(R.string.cra_identity_number_require))
        identityNum.setSpan(
            ForegroundColorSpan(Color.parseColor("#D60036")),
            getString(R.string.cra_identity_number).length + 1,
            getString(R.string.cra_identity_number_require).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val occupation =
            getString(R.string.cra_occupation)

        val address = SpannableString(getString(R.string.cra_address_require))
        address.setSpan(
            ForegroundColorSpan(Color.parseColor("#D60036")),
            getString(R.string.cra_address).length + 1,
            getString(R.string.cra_address_require).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        titleBirthday.text = dateOfBirth
        titlePersonalIdDoc.text = type
        titleIdentityCard.text = identityNum
        tvOccupation.text = occupation
        titleAddress.text = address
    }

    /**
     * Starts from the date already shown. With no date, it starts from today's month and day but
     * 25 years earlier. Calendar months are zero-based and the picker's are one-based, hence the
     * +1 here and -1 in the callback.
     */
    private fun showBirthdayPickerDialog(time: String) {
        val dateTime: Calendar
        var year: Int
        if (time.isNotEmpty()) {
            dateTime = DateTimeUtil.parseCalendar(time, "dd-MM-yyyy")
            year = dateTime.get(Calendar.YEAR)
        } else {
            val today: String = DateTimeUtil.formatCalendarDate(Calendar.getInstance())
            dateTime = DateTimeUtil.parseCalendar(today, "dd-MM-yyyy")
            // Default to 25 years ago when no birthday is set
            year = dateTime.get(Calendar.YEAR) - 25
        }
        val month: Int = dateTime.get(Calendar.MONTH)
        val day: Int = dateTime.get(Calendar.DATE)
        val dialogFragment = MyDatePickerDialogFragment()
        dialogFragment.setSelectedDate(year, (month + 1), day)
        // The chosen date overwrites the whole calendar, so the year shift used for the empty case
        // does not leak into the result.
        dialogFragment.setOnDateChooseListener { selectedYear, selectedMonth, selectedDay ->
            dateTime.set(selectedYear, selectedMonth - 1, selectedDay)
            tvBirthDayPicker.text = DateTimeUtil.formatCalendarDate(dateTime)
        }
        dialogFragment.show(activity!!.fragmentManager, "")
    }

    /**
     * Current province and ward IDs as strings, "" meaning none. They are set from the customer in
     * fillUserData, read by the address load to preselect names, changed by the pickers and parsed
     * to Int on save.
     */
    var province_id: String = ""
    var ward_id: String = ""

    /**
     * Shows male, female and other in that order. Save maps the chosen text back to 1, 0 and 2.
     */
    private fun showSelectGender() {
        val titleGender = layoutInflater.inflate(R.layout.custom_title_dialog, null)
        val textView = titleGender.findViewById<TextView>(R.id.tvTitleDialog)
        textView.setText(R.string.cra_gender_hint)
        val genders = arrayOf<String?>(
            getString(R.string.cra_gender_male),
            getString(R.string.cra_gender_female),
            getString(R.string.cra_gender_other)
        )
        val builder = AlertDialog.Builder(activity).setCustomTitle(titleGender)
        builder.setItems(genders) { _: DialogInterface?, i: Int -> mTvGender!!.text = genders[i] }
        builder.create().show()
    }

    /**
     * Label order matches codes 1 to 5 (index + 1). It must stay in step with fillUserData and the
     * save mapping, which both compare against these same strings.
     */
    private fun showSelectOccupation() {
        val customView = layoutInflater.inflate(R.layout.custom_title_dialog, null)
        val textView = customView.findViewById<TextView>(R.id.tvTitleDialog)
        textView.setText(R.string.cra_enter_occupation)
        val occupation: Array<out String?> = arrayOf<String?>(
            getString(R.string.cra_occupation_housewife),
            getString(R.string.cra_occupation_office_worker),
            getString(R.string.cra_occupation_freelancer),
            getString(R.string.cra_occupation_student),
            getString(R.string.cra_occupation_other)
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setCustomTitle(customView)
        builder.setItems(occupation) { _: DialogInterface?, i: Int ->
            edtOccupation.text =
                occupation[i]
        }
        builder.create().show()
    }

    /**
     * Index 0 (CCCD) switches the ID field to a numeric keyboard. Index 1 (passport) switches it
     * to hidden text input, the same rule fillUserData applies to the stored type.
     */
    private fun showSelectPersonalDoc() {
        val customView = layoutInflater.inflate(R.layout.custom_title_dialog, null)
        val textView = customView.findViewById<TextView>(R.id.tvTitleDialog)
        textView.setText(R.string.cra_enter_personal_id_doc)
        val personalDoc: Array<out String?> = arrayOf<String?>(
            getString(R.string.cra_personal_cccd),
            getString(R.string.cra_personal_passport)
        )
        val builder = AlertDialog.Builder(requireContext()).setCustomTitle(customView)
        builder.setItems(personalDoc) { _: DialogInterface?, i: Int ->
            edtPersonalIdDoc.text =
                personalDoc[i]
            if (i == 0) {
                edtIdentityCard.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                edtIdentityCard.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        builder.create().show()
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_edit_profile
    }

    /**
     * Needs `apiManager` and both view models, which onCreate sets, before it can start the load
     * and the observers below.
     */
    override fun iniView(view: View) {
        super.iniView(view)

        edFullName = view.findViewById(R.id.edFullName)
        edAddress = view.findViewById(R.id.edAddress)
        tvBirthDayPicker = view.findViewById(R.id.tvBirthDayPicker)
        tvErrorBirthDay = view.findViewById(R.id.tvErrorBirthDay)
        tvPhone = view.findViewById(R.id.tvPhoneNumber)
        edPhone = view.findViewById(R.id.edPhoneNumber)
        edtNational = view.findViewById(R.id.edtNational)
        titleNational = view.findViewById(R.id.titleNational)
        tvErrorNational = view.findViewById(R.id.tvErrorNational)
        titlePersonalIdDoc = view.findViewById(R.id.titlePersonalIdDoc)
        edtPersonalIdDoc = view.findViewById(R.id.edtPersonalIdDoc)
        tvErrorPersonalIdDoc = view.findViewById(R.id.tvErrorPersonalIdDoc)
        mTvProfileUserName = view.findViewById(R.id.tvUsername)
        tvUserId = view.findViewById(R.id.tvUserId)
        btnSave = view.findViewById(R.id.btnSave)
        tvErrFullName = view.findViewById(R.id.tvErrorFullName)
        tvErrPhone = view.findViewById(R.id.tvErrorPhone)
        tvTinh = view.findViewById(R.id.tvTinh)
        tvXa = view.findViewById(R.id.tvXa)
        tvErrorTinh = view.findViewById(R.id.tvErrorTinh)
        tvErrorXa = view.findViewById(R.id.tvErrorXa)
        mScrollView = view.findViewById(R.id.mScrollView)
        mTvGender = view.findViewById(R.id.tvGender)
        tvEdtMall = view.findViewById(R.id.edtMall)
        tvErrorMall = view.findViewById(R.id.tvErrorMall)
        cbRegisterMember = view.findViewById(R.id.cbRegisterMember)
        edtReferralCode = view.findViewById(R.id.edtReferralCode)
        titleReferralCode = view.findViewById(R.id.titleReferralCode)
        tvErrorReferralCode = view.findViewById(R.id.tvErrorReferralCode)
        edtIntroductoryStore = view.findViewById(R.id.edtIntroductoryStore)
        tvErrorIntroductoryStore = view.findViewById(R.id.tvErrorIntroductoryStore)
        ibClear = view.findViewById(R.id.ibClear)
        titleIdentityCard = view.findViewById(R.id.titleIdentityCard)
        edtIdentityCard = view.findViewById(R.id.edtIdentityCard)
        tvCustomerId = view.findViewById(R.id.tvCustomerId)
        llSignUp = view.findViewById(R.id.llSignUp)
        llRegisterMember = view.findViewById(R.id.llRegisterMember)
        titleGender = view.findViewById(R.id.titleGender)
        titleBirthday = view.findViewById(R.id.titleBirthday)
        titleEmail = view.findViewById(R.id.titleEmail)
        edtEmail = view.findViewById(R.id.edtEmail)
        tvOccupation = view.findViewById(R.id.tvOccupation)
        edtOccupation = view.findViewById(R.id.edtOccupation)
        tvErrorOccupation = view.findViewById(R.id.tvErrorOccupation)
        edtEmail = view.findViewById(R.id.edtEmail)
        tvErrorEmail = view.findViewById(R.id.tvErrorEmail)
        tvErrorIdentityCard = view.findViewById(R.id.tvErrorIdentityCard)
        tvErrorGender = view.findViewById(R.id.tvErrorGender)
        llTermsAndConditions = view.findViewById(R.id.llTermsAndConditions)
        cbAgree = view.findViewById(R.id.cbAgree)
        tvTermsAndConditions = view.findViewById(R.id.tvTermsAndConditions)
        tvKycState = view.findViewById(R.id.tvKycState)
        tvStartKyc = view.findViewById(R.id.tvStartKyc)
        titleAddress = view.findViewById(R.id.titleAddress)
        tvErrorAddress = view.findViewById(R.id.tvErrorAddress)

        setTextHeader(resources.getString(R.string.edit_profile))
        setTitleBold(false)

        // Load the address list and the mall list together
        Observable.merge(apiManager.getAddress(), apiManager.getPointSysMalls())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(disposable: Disposable) {
                    addressDisposable = disposable
                    DialogUtils.showLoading(activity, true)
                }

                override fun onNext(`object`: Any) {
                    if (`object` is AddressResponseAPIObject) {
                        val obj = `object`

                        // Only status 1 is handled. All province names are collected, but ward
                        // names come only from the province whose ID equals `province_id`. So
                        // preselection depends on fillUserData having already set `province_id`,
                        // `ward_id` and `address` when this response arrives.
                        if (obj.status == 1) {
                            val provins: ListProvin? = obj.provins
                            if (provins != null) {
                                tinhArrayList = provins.tinhList
                                sxaArrayList.clear()
                                stinhArrayList.clear()
                                for (tinh: Tinh? in tinhArrayList) {
                                    stinhArrayList.add(tinh!!.name)
                                    if (province_id.equals("" + tinh.province_id, ignoreCase = true)) {
                                        myInfo.setProvinceId(tinh.province_id.toString())
                                        myInfo.setProvince(tinh.name)
                                        tvTinh.text = tinh.name
                                        xaList = tinh.xaList
                                        // A matched province without wards still shows its name
                                        // but adds no ward names.
                                        if (xaList == null) continue
                                        for (xa: Xa in xaList!!) {
                                            sxaArrayList.add(xa.name)
                                            if (ward_id.equals("" + xa.ward_id, ignoreCase = true)) {
                                                myInfo.setWardId(xa.ward_id.toString())
                                                myInfo.setWard(xa.name)
                                                tvXa.text = xa.name
                                            }
                                        }
                                    }
                                }
                                edAddress.setText(address)
                            }
                        }
                    }

                    // The mall list is stored as JSON for the mall picker; no field is updated
                    // here.
                    if (`object` is MallApiObj) {
                        val dataList: List<MallData?> = `object`.listMalls.dataList
                        val gson = Gson()
                        listMallPointSys =
                            gson.toJson(dataList, object : TypeToken<List<MallData>>() {}.type)
                    }
                }

                // A failed load only hides the loading dialog. The pickers stay empty and no
                // message is shown.
                override fun onError(e: Throwable) {
                    addressDisposable = null
                    DialogUtils.showLoading(activity, false)
                }

                override fun onComplete() {
                    addressDisposable = null
                    DialogUtils.showLoading(activity, false)
                }
            })

        edFullName.onFocusChangeListener = this
        edAddress.onFocusChangeListener = this
        edPhone.onFocusChangeListener = this
        tvEdtMall.setOnClickListener(this)
        tvEdtMall.onFocusChangeListener = this
        edtReferralCode.onFocusChangeListener = this
        edtIntroductoryStore.onFocusChangeListener = this
        edtIntroductoryStore.setOnClickListener(this)
        ibClear.setOnClickListener(this)
        edtIdentityCard.onFocusChangeListener = this
        btnSave!!.setOnClickListener(this)
        tvBirthDayPicker.setOnClickListener(this)
        tvBirthDayPicker.onFocusChangeListener = this
        edtNational.setOnClickListener(this)
        edtNational.onFocusChangeListener = this
        edtPersonalIdDoc.setOnClickListener(this)
        edtPersonalIdDoc.onFocusChangeListener = this
        edtOccupation.setOnClickListener(this)
        edtOccupation.onFocusChangeListener = this
        tvTinh.setOnClickListener(this)
        tvXa.setOnClickListener(this)
        mTvGender!!.setOnClickListener(this)
        mTvGender!!.onFocusChangeListener = this
        tvTermsAndConditions!!.setOnClickListener(this)
        tvStartKyc.setOnClickListener(this)
        mIvProfileUserAvatar!!.setOnClickListener(this)
        // Ticking the box marks fields as required, shows the terms row and the referral field,
        // and defaults the document type to CCCD when no ID was typed. Unticking restores the
        // plain labels and hides those rows. It clears the document type only when no ID was typed
        // or stored, so a stored type is kept.
        cbRegisterMember.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                initRequired()
                llTermsAndConditions.visibility = View.VISIBLE
                if (edtIdentityCard.text.isNullOrEmpty()) {
                    edtPersonalIdDoc.setText(R.string.cra_personal_cccd)
                }
                titleReferralCode.visibility = View.VISIBLE
                edtReferralCode.visibility = View.VISIBLE
                return@setOnCheckedChangeListener
            }
            titleBirthday.text = getString(R.string.cra_birthday)
            titlePersonalIdDoc.text = getString(R.string.cra_personal_id_doc)
            titleIdentityCard.text = getString(R.string.cra_identity_number)
            tvOccupation.text = getString(R.string.cra_occupation)
            titleAddress.text = getString(R.string.address)
            titleReferralCode.visibility = View.GONE
            edtReferralCode.visibility = View.GONE
            llTermsAndConditions.visibility = View.GONE
            if (edtIdentityCard.text.isNullOrEmpty() && identityCard == null) {
                edtPersonalIdDoc.text = ""
            }
        }
        // The store is chosen through store search, not typed; the click opens the search.
        edtIntroductoryStore.isFocusable = false
        // The form is refilled on every customer update, including the one that onViewCreated
        // requests.
        homeViewModel.customerInfo.observe(viewLifecycleOwner) { _ ->
            fillUserData()
        }
    }

    /**
     * Pops a single entry and reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    /**
     * Dispatches on the clicked view's ID. Each branch returns once it acts. The double-click
     * guarded branches fall through to the later checks when the guard blocks, and no later ID
     * matches.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tvStartKyc) {
            val customerInfo = homeViewModel.customerInfo
            val customerInformation: CustomerInformation? = customerInfo.value
            // Only a loaded customer at KYC level 0 gets the phone dialog. Any other level, or no
            // customer, opens the KYC screen through the shared launcher.
            if (!(customerInformation == null || customerInformation.kycLevel != 0)) {
                val bundle = Bundle()
                val fragment = InputPhoneNumberDialogFragment()
                fragment.arguments = bundle
                fragment.show(childFragmentManager, "SurveyDialogFragment")
                return
            }
            val intent: Intent =
                KYCActivity.getIntent(requireContext(), "kyc", null, false)
            activityResultLauncher.launch(intent)
            return
        }

        if (view.id == R.id.tvBirthDayPicker) {
            showBirthdayPickerDialog(tvBirthDayPicker.text.toString())
            return
        }

        if (view.id == R.id.tvGender) {
            showSelectGender()
            return
        }

        if (view.id == R.id.btnSave) {
            // Taking focus moves it off the field being edited, so onFocusChange hides the
            // keyboard before the form is read.
            btnSave!!.requestFocusFromTouch()

            // Save goes ahead when the terms row is hidden or its box is ticked. Otherwise an
            // agreement dialog is shown, and only if no other dialog is already open.
            if (llTermsAndConditions.visibility != View.VISIBLE || cbAgree.isChecked) {
                // update user info
                val gender: String = mTvGender!!.text.toString()
                // Gender text maps to female 0, male 1 and other 2. Empty or unknown text gives
                // null, which is passed as-is to onEditProfile but becomes 0 in the
                // CustomerRequest.
                var genderint: String? = null
                if (!TextUtils.isEmpty(gender)) {
                    if (gender == getString(R.string.cra_gender_female)) {
                        genderint = 0.toString()
                    }
                    if (gender == getString(R.string.cra_gender_male)) {
                        genderint = 1.toString()
                    }
                    if (gender == getString(R.string.cra_gender_other)) {
                        genderint = 2.toString()
                    }
                }

                val personalIdDoc: String = edtPersonalIdDoc.text.toString()
                // Reverse of the label mapping in fillUserData. An empty or unknown label gives
                // null.
                val personalCode: Int? = when (personalIdDoc) {
                    getString(R.string.cra_personal_passport) -> {
                        1
                    }
                    getString(R.string.cra_personal_cccd) -> {
                        0
                    }
                    else -> {
                        null
                    }
                }

                val occupation: String = edtOccupation.text.toString()
                val occupationId = when (occupation) {
                    getString(R.string.cra_occupation_housewife) -> 1
                    getString(R.string.cra_occupation_office_worker) -> 2
                    getString(R.string.cra_occupation_freelancer) -> 3
                    getString(R.string.cra_occupation_student) -> 4
                    getString(R.string.cra_occupation_other) -> 5
                    else -> 2
                }

                // Registration is requested only when the box is ticked and the sign-up section is
                // visible, so a ticked box outside sign-up mode sends 0.
                val isRegister = if (cbRegisterMember.isChecked && llSignUp.visibility == View.VISIBLE)
                    1
                else
                    0

                val inputName: String = edFullName.text.toString()
                val partyOfBirth: String = DateTimeUtil.convertDashDateToIso(tvBirthDayPicker.text.toString())
                val genderId = if (genderint != null) genderint.toInt() else 0
                // Empty IDs become 0, and "79" becomes 79.
                val provinceId = if (province_id.isEmpty()) 0 else province_id.toInt()
                val wardId = if (ward_id.isEmpty()) 0 else ward_id.toInt()
                var lienheDiacung: String = edAddress.text.toString()
                // This local shadows the field, so `identityCard` means the typed text and
                // `this.identityCard` the stored value. For a locked ID the typed text is the
                // masked form.
                var identityCard: String? = edtIdentityCard.text.toString()
                val tvPhone = edPhone.text.toString()
                val email = edtEmail.text.toString()
                // The confirm flag is inverted from the preference: 0 when the phone is already
                // confirmed, 1 when not.
                val confirm: Int = if (SharedPreferencesUtil.getInstance().isPhoneConfirmed()) 0 else 1


                // Used only by the two register calls. It is positional, so the order must match
                // CustomerRequest. A missing mall ID becomes 0, and referral code and introductory
                // store come from the loaded customer, not from the edit fields.
                val membershipRegisterRequest = CustomerRequest(
                    inputName,
                    partyOfBirth,
                    genderId,
                    isRegister,
                    nationalityId,
                    personalCode,
                    identityCard,
                    tvPhone,
                    email,
                    occupationId,
                    provinceId,
                    wardId,
                    lienheDiacung,
                    if (myInfo.getRegisterMallID() != null) myInfo.getRegisterMallID()
                        .toInt() else 0,
                    referralCode,
                    introStore,
                    2,
                    null
                )

                // When `isWaonAccount` is true, a changed ID is validated first; that leads to
                // ValidateSuccess and ID scanning. An unchanged ID registers directly. Every other
                // account goes to onEditProfile.
                if (identityCard != this.identityCard && isWaonAccount) {
                    viewModel.waonRegisterValidate(membershipRegisterRequest)
                } else if (isWaonAccount) {
                    viewModel.onWaonRegister(membershipRegisterRequest)
                } else {
                    // The email shown in the header wins. The field's text is used only when the
                    // header is empty.
                    val userEmail = if (!tvUserId!!.text.toString().isEmpty()) {
                        tvUserId!!.text.toString()
                    } else edtEmail.text.toString()

                    // In the locked case this sends the stored number instead of the masked text.
                    val updateIdentityCard =
                        if (isFirstUpdateSignInSocial || this.identityCard == null || isWaonAccount) {
                            identityCard
                        } else this.identityCard

                    val idNationality = nationalityId

                    var provinceIdText = province_id
                    var wardIdText = ward_id

                    val provinceNameText = if (tvTinh.text != null && !tvTinh.text.toString().isEmpty())
                        tvTinh.text.toString() else ""
                    val wardNameText = if (tvXa.text != null && !tvXa.text.toString().isEmpty())
                        tvXa.text.toString() else ""

                    val occupationIdText = occupationId

                    val registeredMall = myInfo.getRegisterMallID()
                    val referalCode = edtReferralCode.text.toString()
                    val introduceStore = edtIntroductoryStore.text.toString()
                    val residentMall = myInfo.getMallName()
                    val residentMallEn = myInfo.getMallNameEn()

                    // Unlike the CustomerRequest, this call gets the referral code and store from
                    // the edit fields and the mall names from `myInfo`. Its outcome comes back
                    // through `singleEvent`.
                    viewModel.onEditProfile(
                        userEmail, inputName, personalCode,
                        updateIdentityCard, tvPhone, genderint, partyOfBirth, null,
                        idNationality, provinceIdText, wardIdText, occupationIdText,
                        lienheDiacung, isRegister, confirm, registeredMall, referalCode, introduceStore,
                        provinceNameText, null, wardNameText, residentMall, residentMallEn
                    )
                }
            } else {
                if (!DialogUtils.isDialogShowing()) {
                    DialogUtils.showDialog(
                        requireActivity(),
                        getString(R.string.error_service_agreement_checkbox),
                        getString(R.string.dialog_ok)
                    ) { dialog: DialogInterface?, _: Int -> dialog!!.dismiss() }
                }
                return
            }
            return
        }

        if (view.id == R.id.ivProfileUserAvatar) {
            val imagePickerDialog = ImagePickerDialog(activity)
            imagePickerDialog.pickListener = this@EditProfileFragment
            imagePickerDialog.show()
            return
        }

        // Type 3 opens the dialog as a nationality list. Names are listed in the live data's order
        // so the index returned to onNationalitySelected points at the same entry. Before the list
        // loads, the dialog opens empty.
        if (view.id == R.id.edtNational) {
            type = 3
            val dialogAddress = DialogAddress(activity, type, this)
            val listAll = viewModel.nationalityLiveData.value
            if (null != listAll) {
                val names = ArrayList<String>()
                for (na: NationalityData in listAll) {
                    names.add(na.name)
                }
                dialogAddress.addresses = names
            } else {
                dialogAddress.addresses = ArrayList<String>()
            }

            dialogAddress.show()
            return
        }

        // The document type can only be changed when no ID or type is stored, or when
        // `isWaonAccount` is true; otherwise the tap does nothing.
        if (view.id == R.id.edtPersonalIdDoc) {
            if (identityCard == null || identityNumberType == null || isWaonAccount) {
                showSelectPersonalDoc()
            }
            return
        }

        if (view.id == R.id.edtOccupation) {
            showSelectOccupation()
            return
        }

        // Type 0 opens the dialog as a province list. The chosen index comes back to
        // onTinhSelected and indexes `tinhArrayList`, which shares this order.
        if (view.id == R.id.tvTinh) {
            type = 0
            val dialogAddress = DialogAddress(activity, type, this)
            dialogAddress.addresses = stinhArrayList
            dialogAddress.show()
            return
        }

        if (view.id == R.id.tvXa) {
            // Without a province a message is shown instead, since the ward list only holds wards
            // of the current province.
            if (StringUtils.isEmpty(tvTinh.text.toString())) {
                viewModel.messageEvent.setValue(getString(R.string.err_tinh))
            } else {
                val dialogAddress = DialogAddress(activity, type, this)
                dialogAddress.selectedIndex = 2
                dialogAddress.addresses = sxaArrayList
                dialogAddress.show()
            }
            return
        }

        // The picker gets the current mall ID and the stored list JSON, and reports its choice
        // through onMallClick. Before the mall response arrives, the list argument is null.
        if (view.id == R.id.edtMall) {
            if (!isDoubleClick()) {
                val fragment = Select_Location_Fragment()
                val bundle = Bundle()
                bundle.putBoolean(Select_Location_Fragment.SELECT_MALL, true)
                if (myInfo.getRegisterMallID() != null) {
                    bundle.putInt(Select_Location_Fragment.MALL_ID, myInfo.getRegisterMallID())
                }
                bundle.putString(Select_Location_Fragment.LIST_MALL, listMallPointSys)
                bundle.putBoolean(Select_Location_Fragment.UPDATE_MALL_SELECT, true)
                fragment.setArguments(bundle)
                fragment.show(childFragmentManager, "SELECT_MALL")
                return
            }
        }

        // Store search returns the chosen name through the shared launcher, where an
        // INTRODUCE_STORE_NAME extra only fills this field.
        if (view.id == R.id.edtIntroductoryStore) {
            if (!isDoubleClick()) {
                val intent = Intent(activity, SearchStoreActivity::class.java)
                intent.putExtra("INTRODUCE_STORE", true)
                activityResultLauncher.launch(intent)
                return
            }
        }

        if (view.id == R.id.ibClear) {
            if (!isDoubleClick()) {
                edtIntroductoryStore.setText("")
                return
            }
        }

        // The terms screen is added over the profile container and put on the back stack, so back
        // returns to the unchanged form.
        if (view.id == R.id.tvTermsAndConditions) {
            val fragment: Fragment = FragmentTermAndConditions()
            val ft = parentFragmentManager.beginTransaction()
            val extras = Bundle()
            // Terms code 1 is profile-only. Registering uses 4, the WAON policy, when the mall joined WAON,
            // otherwise 2.
            val termsType = if (cbRegisterMember.isChecked)
                if (MallConfigs.isJoinedWaon()) 4 else 2
            else
                1
            extras.putInt("check_code", termsType)
            fragment.setArguments(extras)
            ft.setCustomAnimations(
                R.anim.h_fragment_enter,
                R.anim.h_fragment_exit,
                R.anim.h_fragment_pop_enter,
                R.anim.h_fragment_pop_exit
            )
            ft.add(R.id.flContainerProfile, fragment)
            ft.addToBackStack(null).commit()
        }

    }

    /**
     * Both view models come from the activity, so they are shared with other screens of the same
     * activity. `showing` stays true until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity()).get(EditProfileViewModel::class.java)
        apiManager = PointSystemApiManager.getInstance(AeonApplication.getContext())
        showing = true
    }

    override fun onDestroy() {
        super.onDestroy()
        showing = false
    }

    /**
     * Disposes only a load that is still running, and then hides the loading dialog it showed.
     */
    override fun onDestroyView() {
        if (addressDisposable != null) {
            addressDisposable!!.dispose()
            addressDisposable = null
            DialogUtils.showLoading(activity, false)
        }
        super.onDestroyView()
    }

    /**
     * Losing focus hides the keyboard for that view. Focus gained is ignored.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(view)
        }
    }

    /**
     * Records the picked mall in `myInfo` and the field, and asks the view model to load stores
     * from the mall's web URL. `editSelectMall` then changes what a successful save does.
     */
    override fun onMallClick(mallData: MallData) {
        myInfo.setMallName(mallData.name)
        myInfo.setMallNameEn(mallData.nameEn)
        myInfo.setRegisterMallID(mallData.id)
        tvEdtMall.text = mallData.name
        viewModel.doLoadStore(mallData.web_url)
        editSelectMall = true
    }

    /**
     * All provinces, in the same order as the names in `stinhArrayList`, so a dialog index can be
     * used on either list.
     */
    var tinhArrayList: ArrayList<Tinh> = ArrayList()

    /**
     * Wards of the current province, in the same order as `sxaArrayList`. onXaSelected indexes it
     * directly.
     */
    var xaList: List<Xa>? = ArrayList()

    var stinhArrayList: ArrayList<String> = ArrayList()

    var sxaArrayList: ArrayList<String> = ArrayList()

    /**
     * Stays 0 until a customer country, the VN default or a picked entry sets it.
     */
    var nationalityId: Int = 0

    override fun onNationalitySelected(nationalityName: String, index: Int) {
        val nationalityObject: List<NationalityData>? = viewModel.nationalityLiveData.value
        // An index beyond the loaded list changes only the shown name and keeps the earlier ID.
        if (nationalityObject != null && index < nationalityObject.size) {
            nationalityId = nationalityObject.get(index).id
        }
        edtNational.text = nationalityName

    }

    /**
     * The ward list is always switched to the picked province. Picking a different province also
     * clears the ward ID and name and rebuilds the ward names. Picking the same province again
     * keeps the chosen ward.
     */
    override fun onTinhSelected(name: String, index: Int) {
        tvTinh.text = name
        tvErrorTinh!!.visibility = View.INVISIBLE
        xaList = tinhArrayList.get(index).xaList
        if (!province_id.equals("" + tinhArrayList.get(index).province_id, ignoreCase = true)) {
            ward_id = ""
            province_id = tinhArrayList.get(index).province_id.toString() + ""
            tvXa.text = ""
            sxaArrayList.clear()
            for (xa: Xa in xaList.orEmpty()) {
                sxaArrayList.add(xa.name)
            }
        }
    }

    /**
     * Called by the code-entry screen. It only closes the stack when this fragment has an update
     * callback.
     */
    override fun onUpdates() {
        if (mOnUpdateInfo != null) {
            mOnUpdateInfo!!.onUpdate()
            fragmentManager!!.popBackStack(null, 1)
        }
    }

    /**
     * `index` must fall within `xaList`, which holds the wards of the province picked last.
     */
    override fun onXaSelected(name: String, index: Int) {
        ward_id = xaList!!.get(index).ward_id.toString() + ""
        tvErrorXa!!.visibility = View.INVISIBLE
        tvXa.text = name
    }

    /**
     * A message can be a string or a string resource ID. A bad resource ID or any other type gives
     * empty text and no toast. The closing refresh makes `customerInfo` emit again, and that
     * refills the form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            val text: String = when (message) {
                is String -> message
                is Int -> try {
                    getString(message)
                } catch (e: Exception) {
                    ""
                }
                else -> ""
            }
            if (!TextUtils.isEmpty(text)) {
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.loading5.observe(viewLifecycleOwner) { isLoading ->
            DialogUtils.showLoading(requireActivity(), isLoading)
        }
        viewModel.singleEvent.observe(viewLifecycleOwner) { event ->
            onEditProfileEvent(event)
        }
        homeViewModel.refreshCustomerInfo(false)
    }

    /**
     * Each event type is checked in its own if, and an event matches one of them. Account-deleted,
     * membership-terminal, max-resend-OTP and request-pending notices cannot be cancelled and
     * leave the screen open.
     */
    private fun onEditProfileEvent(event: EditProfileViewModel.EditProfileEvent?) {
        if (event is EditProfileViewModel.EditProfileEvent.AccountAlreadyDeletedFailure) {
            val dialog: Dialog = DialogNotice(requireActivity(), getString(R.string.error_account_already_deleted))
            dialog.setCancelable(false)
            dialog.show()
        }
        if (event is EditProfileViewModel.EditProfileEvent.MembershipAlreadyTerminalFailure) {
            val dialog: Dialog = DialogNotice(requireActivity(), event.errorMessage)
            dialog.setCancelable(false)
            dialog.show()
        }
        if (event is EditProfileViewModel.EditProfileEvent.MaxResendOtpFailure) {
            val dialog: Dialog = DialogNotice(requireActivity(), event.errorMessage)
            dialog.setCancelable(false)
            dialog.show()
        }
        if (event is EditProfileViewModel.EditProfileEvent.FormAlreadyExisting) {
            val dialog: Dialog = DialogNotice(
                requireActivity(), R.drawable.ic_crown,
                getString(R.string.your_request_processing), getString(R.string.ok)
            )
            dialog.setCancelable(false)
            dialog.show()
        }
        // Same closing steps as the launcher's success path, after the user confirms.
        if (event is EditProfileViewModel.EditProfileEvent.UpdateWaonSuccess) {
            DialogUtils.showDialogWithTitle(
                activity, "", getString(R.string.edtprf_success), getString(R.string.dialog_ok)
            ) { dialog: DialogInterface, _: Int ->
                if (!isDoubleClick()) {
                    dialog.dismiss()
                    fragmentManager!!.popBackStack(null, 1)
                    if (mOnUpdateInfo != null) {
                        mOnUpdateInfo!!.onUpdate()
                    }
                    val intent = Intent("ACTION_UPDATE_INFO")
                    intent.setPackage(requireContext().packageName)
                    requireContext().sendBroadcast(intent)
                }
            }
        }
        // The username broadcast is sent first. If a dialog is already showing, nothing else
        // happens.
        if (event is EditProfileViewModel.EditProfileEvent.Success) {
            val intent = Intent("BROADCASD_UPDATE_USERNAME")
            intent.setPackage(requireContext().packageName)
            requireContext().sendBroadcast(intent)
            if (!DialogUtils.isDialogShowing()) {
                val numRefresh = event.numRefresh
                // The code-entry screen opens when the save returned a refresh count and either a
                // sign-up requested registration or the phone is not yet confirmed. It gets the
                // count, the returned data and whether the mall changed.
                if ((isFirstUpdateSignInSocial && event.customerRequest.registerMembership == 1
                            || !SharedPreferencesUtil.getInstance().isPhoneConfirmed()) && numRefresh != null
                ) {
                    val bundle = Bundle()
                    bundle.putInt(EnterMemberProfileCodeFragment.NUM_REFRESH, numRefresh)
                    bundle.putString("BUNDLE_KEY_REGISTER_MEMBER", event.data)
                    bundle.putBoolean(EnterMemberProfileCodeFragment.CHANGE_MALL, editSelectMall)
                    val fragment: Fragment = EnterMemberProfileCodeFragment(this)
                    val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.h_fragment_enter,
                        R.anim.h_fragment_exit,
                        R.anim.h_fragment_pop_enter,
                        R.anim.h_fragment_pop_exit
                    )
                    fragment.arguments = bundle
                    transaction.add(R.id.flContainerProfile, fragment)
                    transaction.addToBackStack(null)
                    transaction.commit()
                } else if (isFirstUpdateSignInSocial && editSelectMall) {
                    restartApp()
                } else {
                    DialogUtils.showDialogWithTitle(
                        activity, "", getString(R.string.edtprf_success), getString(R.string.dialog_ok)
                    ) { dialog: DialogInterface, _: Int ->
                        if (!isDoubleClick()) {
                            dialog.dismiss()
                            fragmentManager!!.popBackStack(null, 1)
                            if (mOnUpdateInfo != null) {
                                mOnUpdateInfo!!.onUpdate()
                            }
                            val updateIntent = Intent("ACTION_UPDATE_INFO")
                            updateIntent.setPackage(requireContext().packageName)
                            requireContext().sendBroadcast(updateIntent)
                        }
                    }
                }
            }
        }
        // The request is passed as JSON to ID scanning. Scan results come back through the shared
        // launcher, where RESULT_OK or code 2 closes the screen.
        if (event is EditProfileViewModel.EditProfileEvent.ValidateSuccess) {
            val request: CustomerRequest = event.customerRequest
            val json = Gson().toJson(request)
            val intent = Intent(requireContext(), ScanPersonalIdActivity::class.java)
            intent.putExtra("EXTRA_CUSTOMER_REQUEST", json)
            intent.putExtra("EXTRA_EDIT_PROFILE", true)
            activityResultLauncher.launch(intent)
        }
        // Each field's error label is shown or hidden to match the event. The checks run top to
        // bottom, so when several fields fail, the last scroll and the last focus request decide
        // where the form ends up.
        if (event is EditProfileViewModel.EditProfileEvent.Failure) {
            if (event.errFullName != null) {
                tvErrFullName.visibility = View.VISIBLE
                tvErrFullName.text = event.errFullName
                edFullName.requestFocus()
            } else {
                tvErrFullName.visibility = View.GONE
            }
            if (event.errBirthday != null) {
                tvErrorBirthDay.visibility = View.VISIBLE
                tvErrorBirthDay.text = event.errBirthday
                mScrollView!!.scrollTo(0, tvBirthDayPicker.bottom)
            } else {
                tvErrorBirthDay.visibility = View.GONE
            }
            if (event.errIdentificationNumberType != null) {
                tvErrorPersonalIdDoc.visibility = View.VISIBLE
                tvErrorPersonalIdDoc.text = event.errIdentificationNumberType
                mScrollView!!.scrollTo(0, edtPersonalIdDoc.bottom)
            } else {
                tvErrorPersonalIdDoc.visibility = View.GONE
            }
            if (event.errIdentificationNumber != null) {
                tvErrorIdentityCard.visibility = View.VISIBLE
                tvErrorIdentityCard.text = event.errIdentificationNumber
                edtIdentityCard.requestFocus()
            } else {
                tvErrorIdentityCard.visibility = View.GONE
            }
            if (event.errGender != null) {
                tvErrorGender!!.visibility = View.VISIBLE
                tvErrorGender!!.text = event.errGender
                mScrollView!!.scrollTo(0, tvErrorGender!!.bottom)
            } else {
                tvErrorGender!!.visibility = View.GONE
            }
            if (event.errEmail != null) {
                tvErrorEmail.visibility = View.VISIBLE
                tvErrorEmail.text = event.errEmail
                edtEmail.requestFocus()
            } else {
                tvErrorEmail.visibility = View.GONE
            }
            if (event.errOccupation != null) {
                tvErrorOccupation.visibility = View.VISIBLE
                tvErrorOccupation.text = event.errOccupation
                mScrollView!!.scrollTo(0, tvOccupation.bottom)
            } else {
                tvErrorOccupation.visibility = View.GONE
            }
            if (event.errPhone != null) {
                tvErrPhone.visibility = View.VISIBLE
                tvErrPhone.text = event.errPhone
                edPhone.requestFocus()
            } else {
                tvErrPhone.visibility = View.GONE
            }
            if (event.errProvince != null) {
                tvErrorTinh!!.visibility = View.VISIBLE
                tvErrorTinh!!.text = event.errProvince
                mScrollView!!.scrollTo(0, tvErrorTinh!!.bottom)
            } else {
                tvErrorTinh!!.visibility = View.GONE
            }
            if (event.errWard != null) {
                tvErrorXa!!.visibility = View.VISIBLE
                tvErrorXa!!.text = event.errWard
                mScrollView!!.scrollTo(0, tvErrorXa!!.bottom)
            } else {
                tvErrorXa!!.visibility = View.GONE
            }
            if (event.errAddress != null) {
                tvErrorAddress.visibility = View.VISIBLE
                tvErrorAddress.text = event.errAddress
                mScrollView!!.scrollTo(0, edAddress.bottom)
            } else {
                tvErrorAddress.visibility = View.GONE
            }
            if (event.errMall != null) {
                tvErrorMall.visibility = View.VISIBLE
                tvErrorMall.text = event.errMall
                mScrollView!!.scrollTo(0, tvErrorMall.bottom)
            } else {
                tvErrorMall.visibility = View.GONE
            }
            if (event.errReferralCode != null) {
                tvErrorReferralCode.visibility = View.VISIBLE
                tvErrorReferralCode.text = event.errReferralCode
                mScrollView!!.scrollTo(0, tvErrorReferralCode.bottom)
            } else {
                tvErrorReferralCode.visibility = View.GONE
            }
            if (event.errIntroductoryStore != null) {
                tvErrorIntroductoryStore.visibility = View.VISIBLE
                tvErrorIntroductoryStore.text = event.errIntroductoryStore
                mScrollView!!.scrollTo(0, tvErrorIntroductoryStore.bottom)
                return
            }
            tvErrorIntroductoryStore.visibility = View.GONE
        }
    }

    /**
     * Called after a successful save or code entry, once this screen's back stack has been popped.
     */
    interface OnUpdateInfo {
        fun onUpdate()
    }

    companion object {
        /**
         * True from any instance's onCreate until its onDestroy. With two instances alive, the
         * first one destroyed sets it false.
         */
        @JvmField
        var showing: Boolean = false

        /**
         * The preference flag is set before the process exits, because in-memory state does not
         * survive. HomeActivity starts in a new, cleared task and the process then ends.
         */
        @JvmStatic
        fun restartApp() {
            SharedPreferencesUtil.getInstance().putBoolean("pref_restart_app", true)
            val i: Intent = Intent(
                AeonApplication.getContext(),
                HomeActivity::class.java
            )
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AeonApplication.getContext().startActivity(i)
            exitProcess(0)
        }
    }
}
