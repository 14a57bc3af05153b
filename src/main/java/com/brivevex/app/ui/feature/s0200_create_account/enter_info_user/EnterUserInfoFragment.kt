/*
 * Collects a new member's personal details on a sign-up form and submits them as a fresh account
 * registration, or, when opened with a phone or identity-number mismatch flag, as a validation
 * against an existing membership. Picker dialogs fill the read-only fields. The fragment's view
 * model holds the province, ward, nationality and mall selections, which the DialogAddress and
 * mall callbacks update. onRegisterAccount reads every field into a CustomerRequest and sends it
 * through the point-system API; the view model answers through eventLiveData, and onEnterInfoEvent
 * turns each answer into field errors, dialogs or navigation. A request that the activity-scoped
 * CreateAccountViewModel keeps after a successful registration is written back into the form by
 * initView when the screen is rebuilt.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.common.utils.TrackingScreen
import com.brivevex.app.databinding.FragmentEnterUserInfoBinding
import com.brivevex.app.ui.base.dialog.SelectMallListener
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountViewModel
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeFragment
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoViewModel.EnterInfoEvent
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdActivity
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.MyDatePickerDialogFragment
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions
import com.brivevex.app.ui.feature.tabstores.liststores.service.IStoreService
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

class EnterUserInfoFragment : BaseMVVMFragment<FragmentEnterUserInfoBinding, EnterUserInfoViewModel>(), View.OnFocusChangeListener, DialogAddress.IAddressSelected, SelectMallListener {
    /**
     * Set in onMallClick from the picked mall's isJoinWaon flag; it is true only when that flag
     * equals 1.
     */
    private var isMallJoinWaon: Boolean = false
    /**
     * Id of the selected nationality, sent in the request. It starts at 0 and is overwritten by
     * the nationality observers in initView, by the companion helper and by onNationalitySelected.
     */
    private var nationalityId = 0
    /**
     * Read from the fragment arguments in onViewCreated. When this or isUnMatchPhone is true, a
     * submit goes to validateWaonRegister instead of registerAccount, and registerMembership is
     * taken from selectedMallIndex.
     */
    private var isUnMatchCCCD = false
    private var isUnMatchPhone = false
    /**
     * Scoped to the activity, so it is shared with the other create-account fragments and outlives
     * this one. It carries the request saved on a successful registration back to initView.
     */
    private val shareViewModel: CreateAccountViewModel by lazy {
        ViewModelProvider(requireActivity())[CreateAccountViewModel::class.java]
    }
    /**
     * Registered in a field initializer because the activity-result API needs registration before
     * the fragment is created. On RESULT_OK the returned store name is copied into x and focus
     * moves to x0. A null name leaves the field unchanged.
     */
    private val searchActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val storeName = result.data!!.getStringExtra("INTRODUCE_STORE_NAME")
                if (storeName != null) {
                    binding.x.setText(storeName)
                    binding.x0.requestFocus()
                }
            }
        }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_enter_user_info
    }

    /**
     * Seeds the picker from the current text parsed as dd-MM-yyyy. With empty text it seeds from
     * today's date with the year moved back by 25, so a current year Y opens the picker at Y - 25
     * with today's month and day. The chosen date is formatted back into t.
     */
    private fun showDatePickerDialog(date: String) {
        val calendar: Calendar
        var year: Int
        if (date.isNotEmpty()) {
            calendar = DateTimeUtil.parseCalendar(date, "dd-MM-yyyy")
            year = calendar.get(Calendar.YEAR)
        } else {
            calendar = DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "dd-MM-yyyy")
            year = calendar.get(Calendar.YEAR) - 25
        }
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        var dialogFragment = MyDatePickerDialogFragment()
        // Calendar.MONTH is 0-based while the picker takes 1-based months, so March (2) is passed
        // as 3.
        dialogFragment.setSelectedDate(year, month + 1, day)
        dialogFragment.setOnDateChooseListener { chosenYear, monthOfYear, dayOfMonth ->
            calendar[chosenYear, monthOfYear - 1] = dayOfMonth
            binding.t.setText(DateTimeUtil.formatCalendarDate(calendar))
        }
        // The dialog is shown through the activity's framework fragment manager, not through
        // childFragmentManager.
        dialogFragment.show(requireActivity().fragmentManager, "")
    }

    /**
     * Wires the tap handlers. The picker, mall and submit handlers check isDoubleClick first, so a
     * second quick tap does not open a second dialog or send a second request.
     */
    override fun setOnClick() {
        super.setOnClick()

        binding.t.setOnClickListener {
            if (!isDoubleClick()) {
                showDatePickerDialog(binding.t.text.toString())
            }
        }
        binding.v.setOnClickListener {
            if (!isDoubleClick()) {
                showSelectGender()
            }
        }

        binding.Y.setOnClickListener {
            if (!isDoubleClick()) {
                showSelectPersonalDoc()
            }
        }

        binding.A.setOnClickListener {
            if (!isDoubleClick()) {
                // type selects the DialogAddress mode. This handler stores 3 for the nationality
                // list and the G0 handler stores 0 for provinces. The value is kept in the field
                // at the end of the class.
                type = 3
                val dialogADDRESS = DialogAddress(requireActivity(), type, this)
                // Observing replays the current list, so the dialog opens at once if nationalities
                // are loaded, or on the first load otherwise. The observer removes itself after
                // the first list it receives.
                viewModel.nationalityLiveData.observe(viewLifecycleOwner, object : Observer<List<NationalityData>?> {
                    override fun onChanged(nationalities: List<NationalityData>?) {
                        // The live data can hold null before the first load. A null value leaves
                        // the observer attached, so the dialog waits for the first real list.
                        if (nationalities == null) return
                        viewModel.nationalityLiveData.removeObserver(this)
                        // Names are copied in list order, so the position reported to
                        // onNationalitySelected indexes the same nationality list.
                        dialogADDRESS.addresses = ArrayList(nationalities.map { it.name })
                        dialogADDRESS.show()
                    }
                })
            }
        }

        binding.B.setOnClickListener {
            if (!isDoubleClick()) {
                showSelectOccupation()
            }
        }

        // The province choice comes back through onTinhSelected, which clears the ward and
        // rebuilds wardNames for that province.
        binding.G0.setOnClickListener {
            if (!isDoubleClick()) {
                type = 0
                var dialogADDRESS = DialogAddress(requireActivity(), type, this)
                dialogADDRESS.addresses = viewModel.provinceNames
                dialogADDRESS.show()
            }
        }

        // With no province text, the dialog gets selectedIndex 0 and the province list, so a
        // province is picked first. Otherwise it gets selectedIndex 2 and the ward names built in
        // onTinhSelected.
        binding.o0.setOnClickListener {
            if (!isDoubleClick()){
                var dialogADDRESS = DialogAddress(requireActivity(), type, this)
                if (StringUtils.isEmpty(binding.G0.text.toString())) {
                    dialogADDRESS.selectedIndex = 0
                    dialogADDRESS.addresses = viewModel.provinceNames
                } else {
                    dialogADDRESS.selectedIndex = 2
                    dialogADDRESS.addresses = viewModel.wardNames
                }
                dialogADDRESS.show()
            }
        }

        // The terms screen is added over register_Layout rather than replacing it, so this form
        // stays underneath and comes back on back press. check_code is 2 when r is checked and g0
        // is visible, else 1.
        binding.tvTermsAndConditions.setOnClickListener {
            val termFragment = FragmentTermAndConditions()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("check_code", if (binding.r.isChecked && binding.g0.isVisible) 2 else 1)
            termFragment.arguments = bundle
            transaction.setCustomAnimations(
                R.anim.h_fragment_enter,
                R.anim.h_fragment_exit,
                R.anim.h_fragment_pop_enter,
                R.anim.h_fragment_pop_exit
            )
            transaction.add(R.id.register_Layout, termFragment)
            transaction.addToBackStack(null).commit()
        }

        binding.buttonRegister.setOnClickListener {
            if (!isDoubleClick()) {
                onRegisterAccount()
            }
        }

        // Toggling r switches the required-field labels and the referrer views through setRequire.
        binding.r.setOnCheckedChangeListener { _, isChecked ->
            setRequire(isChecked)
        }

        // x is made non-focusable, so a tap runs its click listener instead of opening the
        // keyboard for typing.
        binding.x.setFocusable(false)
        binding.x.setOnClickListener {
            // A store search needs a mall first. While y is empty, the error text w0 shows the
            // select-mall message and no search starts.
            if (binding.y.text.isNullOrEmpty()) {
                binding.w0.text = getString(R.string.register_member_select_mall)
                binding.w0.isVisible = true
            } else {
                val intent = Intent(activity, SearchStoreActivity::class.java)
                intent.putExtra("INTRODUCE_STORE", true)
                // The picked store comes back through searchActivityResultLauncher.
                searchActivityResultLauncher.launch(intent)
            }
        }

        binding.ibClear.setOnClickListener {
            binding.x.setText("")
        }

        // Opens the mall picker as a child dialog. It passes the current mall id when one is set
        // and the mall list JSON kept in the view model. The fragment implements
        // SelectMallListener, whose onMallClick stores the pick.
        binding.y.setOnClickListener {
            if (!isDoubleClick()) {
                var dialogFragment = Select_Location_Fragment()
                val bundle = Bundle()
                bundle.putBoolean(Select_Location_Fragment.SELECT_MALL, true)
                val registerMallID = viewModel.membershipRequest.registerMallID
                if (null != registerMallID) {
                    bundle.putInt(Select_Location_Fragment.MALL_ID, registerMallID)
                }
                bundle.putString(Select_Location_Fragment.LIST_MALL, viewModel.mallListJson)
                dialogFragment.arguments = bundle
                dialogFragment.show(childFragmentManager, "SELECT_MALL")
            }
        }
    }

    /**
     * Reads the form, maps display strings back to numeric codes, stops on an unchecked terms box,
     * then sends one of two API calls. Each call hands its response to a view model handler that
     * emits an EnterInfoEvent. loading is true from subscription until the call ends.
     */
    private fun onRegisterAccount() {
        val fullName = binding.z.text.toString()
        val birthDay = DateTimeUtil.convertDashDateToIso(binding.t.text.toString())
        val sGender = binding.v.text.toString()
        // Codes are matched against localized strings, so the text must equal one of the resources
        // exactly. Any other text, including empty text, is sent as GENDER_FEMALE (0).
        val gender = when (sGender) {
            getString(R.string.cra_gender_male) -> GENDER_MALE
            getString(R.string.cra_gender_female) -> GENDER_FEMALE
            getString(R.string.cra_gender_other) -> GENDER_OTHER
            else -> GENDER_FEMALE
        }
        // In mismatch mode the value is selectedMallIndex, which initView restores from the saved
        // request. Otherwise it is 1 only when r is checked and g0 is visible, else 0.
        var registerMembership = 0
        if (isUnMatchCCCD || isUnMatchPhone) {
            registerMembership = viewModel.selectedMallIndex
        } else {
            if (binding.r.isChecked && binding.g0.isVisible)
                registerMembership = 1
        }
        // The CCCD label gives 0, the passport label gives 1, and empty or other text gives null.
        var identityDocType: Int? = when (binding.Y.text.toString()) {
            getString(R.string.cra_personal_cccd) -> 0
            getString(R.string.cra_personal_passport) -> 1
            else -> null
        }
        val identificationNumber = binding.w.text.toString()
        val phone = binding.Z.text.toString()
        val email = binding.u.text.toString()
        val password = binding.X.text.toString()
        // Empty or unknown occupation text falls back to OFFICE_WORKER (2).
        val occupation: Int = when (binding.B.text.toString()) {
            getString(R.string.cra_occupation_housewife) -> HOUSEKEEPER
            getString(R.string.cra_occupation_office_worker) -> OFFICE_WORKER
            getString(R.string.cra_occupation_freelancer) -> FREELANCE
            getString(R.string.cra_occupation_student) -> STUDENT
            getString(R.string.cra_occupation_other) -> OTHER_OCCUPATION
            else -> OFFICE_WORKER
        }
        val province = binding.G0.text.toString()
        val ward = binding.o0.text.toString()
        val address = binding.s.text.toString()
        // The mall id and names come from membershipRequest, set by onMallClick or restored by
        // initView, not from the text shown in y.
        val registerMallId = viewModel.membershipRequest.registerMallID
        val mallName = viewModel.membershipRequest.mallName
        val mallNameEn = viewModel.membershipRequest.mallNameEn
        val referrerCode = binding.e0.text.toString()
        val introductionStore = binding.x.text.toString()

        // With no identification number the document type is sent as null, even when a type label
        // is shown.
        if (identificationNumber.isEmpty()) {
            identityDocType = null
        }

        // The terms box only blocks submission while llTermsAndConditions is shown. A blocked submit shows the
        // message and returns before any request is sent.
        val customerRequest = if (!binding.cbAgree.isChecked && binding.llTermsAndConditions.isVisible) {
            DialogUtils.showMessageWithAction(
                requireActivity(),
                getString(R.string.error_term_condition_checkbox),
                getString(R.string.dialog_ok)
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            return
        } else {
            // Arguments are positional and must follow the CustomerRequest constructor order.
            // provinceName and districtName hold numeric ids as strings; toIntOrNull turns null or
            // non-numeric text into null, e.g. "79" gives 79 and "null" gives null.
            CustomerRequest(
                fullName,
                birthDay,
                gender,
                registerMembership,
                nationalityId,
                identityDocType,
                identificationNumber,
                phone,
                email,
                password,
                occupation,
                province,
                ward,
                viewModel.provinceName?.toIntOrNull(),
                viewModel.districtName?.toIntOrNull(),
                address,
                registerMallId,
                mallName,
                mallNameEn,
                referrerCode,
                introductionStore,
                CEATED_BY,
                locale = getLanguage()
            )
        }

        // The copy sets formType to CEATED_BY for the validation call. The response handler
        // receives the request before that copy.
        if (isUnMatchCCCD || isUnMatchPhone) {
            viewModel.pointSystemApi.validateWaonRegister(
                customerRequest.copy(formType = CEATED_BY)
            )
                .doOnSubscribe { viewModel.loading.value = true }
                .doFinally { viewModel.loading.value = false }
                .subscribe({ response ->
                    viewModel.handleWaonRegisterValidateResponse(response, customerRequest)
                }, viewModel::handleError)
                .apply { viewModel.disposables.add(this) }
        } else {
            // Subscribes on the io scheduler and observes on the main thread, so
            // handleRegisterAccountResponse and both loading updates run on the UI thread.
            // doFinally runs after success, error or disposal alike.
            viewModel.pointSystemApi.apiInterface.registerAccount(customerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.loading.value = true }
                .doFinally { viewModel.loading.value = false }
                .subscribe({ response ->
                    viewModel.handleRegisterAccountResponse(response, customerRequest)
                }, viewModel::handleError)
                .apply { viewModel.disposables.add(this) }
        }
    }

    /**
     * Uses the stored lang_code when present. Otherwise it uses language_key, and when that is
     * also missing, the device locale's language, e.g. no stored keys and an "en" locale give
     * "en".
     */
    private fun getLanguage(): String {
        return if (SharedPreferencesUtil.getInstance().preferences
                .getString("lang_code", null) != null
        ) {
            SharedPreferencesUtil.getInstance().preferences
                .getString("lang_code", null)!!
        } else {
            SharedPreferencesUtil.getInstance().preferences.getString(
                "language_key", Locale.getDefault().language
            )!!
        }
    }

    override fun modelClass(): Class<EnterUserInfoViewModel> {
        return EnterUserInfoViewModel::class.java
    }

    /**
     * Sets defaults first: female, office worker, nationality code "VN", and r checked with the
     * required labels. It then overwrites them from shareViewModel.customerRequest when one
     * exists. Both nationalityLiveData observers stay attached for the view's lifetime.
     */
    override fun initView() {
        super.initView()

        // Every text field shares onFocusChange, which hides the keyboard when the field loses
        // focus.
        binding.z.onFocusChangeListener = this
        binding.u.onFocusChangeListener = this
        binding.X.onFocusChangeListener = this
        binding.Z.onFocusChangeListener = this
        binding.s.onFocusChangeListener = this
        binding.w.onFocusChangeListener = this
        binding.e0.onFocusChangeListener = this
        binding.x.onFocusChangeListener = this
        binding.v.text = getString(R.string.cra_gender_female)
        binding.B.text = getString(R.string.cra_occupation_office_worker)
        // Picks the entry whose code is "VN". With no such entry the label is empty and the id is
        // 0.
        viewModel.nationalityLiveData.observe(viewLifecycleOwner) { nationalities ->
            binding.A.text = nationalities.firstOrNull { it.code == "VN" }?.name ?: ""
            nationalityId = nationalities.firstOrNull { it.code == "VN" }?.id ?: 0
        }
        // A new form starts with r checked, so the required titles and the referrer views n0 and
        // e0 are shown.
        binding.r.isChecked = true
        setRequire(true)

        // Set by the RegisterAccountSuccess branch below, so the form returns with the values that
        // were last registered.
        shareViewModel.customerRequest?.apply {
            binding.z.setText(fullName)
            binding.t.text = DateTimeUtil.convertIsoToDashDate(birthday)
            // sGender holds the display text saved on success, so it is set directly; null falls
            // back to the female label.
            binding.v.setText(sGender ?: getString(R.string.cra_gender_female))
            binding.r.isChecked = registerMembership == 1
            // This observer is registered after the "VN" one, so on each nationality update the
            // restored countryId is applied second and replaces the default.
            viewModel.nationalityLiveData.observe(viewLifecycleOwner) { nationalities ->
                this@EnterUserInfoFragment.binding.A.text =
                    nationalities.firstOrNull { it.id == countryId }?.name ?: ""
                this@EnterUserInfoFragment.nationalityId = countryId ?: 0
            }
            // A document type of 0 shows CCCD; any other value, including null, shows passport.
            binding.Y.setText(
                getString(
                    when (identityDocType) {
                        0 -> R.string.cra_personal_cccd
                        else -> R.string.cra_personal_passport
                    }
                )
            )
            binding.w.setText(identificationNumber)
            binding.Z.setText(phone)
            binding.u.setText(email)
            binding.X.setText(password)
            // Codes 1 to 5 match the occupation constants in the companion object; any other code
            // shows office worker.
            binding.B.setText(
                when (occupation) {
                    1 -> getString(R.string.cra_occupation_housewife)
                    2 -> getString(R.string.cra_occupation_office_worker)
                    3 -> getString(R.string.cra_occupation_freelancer)
                    4 -> getString(R.string.cra_occupation_student)
                    5 -> getString(R.string.cra_occupation_other)
                    else -> getString(R.string.cra_occupation_office_worker)
                }
            )
            binding.G0.text = province
            binding.o0.text = ward
            binding.s.setText(address)
            // The mall name is shown when the device locale language is "vi"; otherwise the
            // English name is shown.
            binding.y.setText(
                if (Locale.getDefault().language.equals("vi"))
                    mallName
                else mallNameEn
            )
            // A stored referrer code shows n0 and e0. setRequire below sets their visibility again
            // from registerMembership.
            if (referrerCode != null) {
                binding.e0.isVisible = true
                binding.n0.isVisible = true
                binding.e0.setText(referrerCode)
            }
            binding.x.setText(introductionStore)
            setRequire(registerMembership == 1)
            // Ids go back as strings; a null id becomes the text "null", which onRegisterAccount
            // later turns into null through toIntOrNull.
            viewModel.provinceName = provinceId.toString()
            viewModel.districtName = wardId.toString()
            viewModel.membershipRequest.registerMallID = registerMallId ?: 0
            viewModel.membershipRequest.mallName = mallName
            viewModel.membershipRequest.mallNameEn = mallNameEn
            // In mismatch mode this value is sent as registerMembership; a null value becomes 0.
            viewModel.selectedMallIndex = registerMembership ?: 0
        }

        FenvalorManager.trackScreenView(TrackingScreen.screenSignUp)
    }

    /**
     * The tapped index maps into genderArray, so the array order must match the items shown. A
     * blank resource text resets the field to the female label.
     */
    private fun showSelectGender() {
        val inflater = layoutInflater
        val alertLayout = inflater.inflate(R.layout.custom_title_dialog, null)
        val text = alertLayout.findViewById<TextView>(R.id.tvTitleDialog)
        text.setText(R.string.cra_gender_hint)
        val genderArray = arrayOf(
            getString(R.string.cra_gender_male),
            getString(R.string.cra_gender_female),
            getString(R.string.cra_gender_other)
        )
        val builder = AlertDialog.Builder(requireContext())
            .setCustomTitle(alertLayout)
        builder.setItems(genderArray) { _, which ->
            binding.v.text = genderArray[which]
            if (binding.v.text.isNullOrBlank()) {
                binding.v.setText(R.string.cra_gender_female)
            }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Choosing CCCD (index 0) makes the number field numeric. Choosing passport switches it to
     * text with the password variation, which masks the typed characters.
     */
    private fun showSelectPersonalDoc() {
        val inflater = layoutInflater
        val alertLayout = inflater.inflate(R.layout.custom_title_dialog, null)
        val text = alertLayout.findViewById<TextView>(R.id.tvTitleDialog)
        text.setText(R.string.cra_enter_personal_id_doc)
        val genderArray = arrayOf(
            getString(R.string.cra_personal_cccd), getString(R.string.cra_personal_passport)
        )
        val builder = AlertDialog.Builder(requireContext())
            .setCustomTitle(alertLayout)
        builder.setItems(genderArray) { _, which ->
            binding.Y.text = genderArray[which]
            if (which == 0) {
                binding.w.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                binding.w.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Same pattern as the gender picker. Tapped indexes map into the five occupation labels, and a
     * blank label falls back to office worker.
     */
    private fun showSelectOccupation() {
        val inflater = layoutInflater
        val alertLayout = inflater.inflate(R.layout.custom_title_dialog, null)
        val text = alertLayout.findViewById<TextView>(R.id.tvTitleDialog)
        text.setText(R.string.cra_enter_occupation)
        val genderArray = arrayOf(
            getString(R.string.cra_occupation_housewife),
            getString(R.string.cra_occupation_office_worker),
            getString(R.string.cra_occupation_freelancer),
            getString(R.string.cra_occupation_student),
            getString(R.string.cra_occupation_other)
        )
        val builder = AlertDialog.Builder(requireContext())
            .setCustomTitle(alertLayout)
        builder.setItems(genderArray) { _, which ->
            binding.B.text = genderArray[which]
            if (binding.B.text.isNullOrBlank()) {
                binding.B.setText(R.string.cra_occupation_office_worker)
            }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * In mandatory mode this shows n0 and e0 and defaults the document type to CCCD when no number
     * is typed. It also rebuilds four titles with a coloured suffix. Otherwise it hides n0 and e0,
     * restores plain titles and clears the document type label when no number is typed.
     */
    private fun setRequire(isMandatory: Boolean) {
        if (isMandatory) {
            binding.n0.isVisible = true
            binding.e0.isVisible = true

            if (binding.w.text.isNullOrBlank()) {
                binding.Y.setText(R.string.cra_personal_cccd)
            }

            // Each coloured span starts one character past the base label and ends at the end of
            // the longer string, e.g. a 9-character base label colours from index 10 onward. The
            // span range must stay inside the string, with a start that does not pass its end.
            val strBirthdayRequire = SpannableString(getString(R.string.cra_birthday_require))
            strBirthdayRequire.setSpan(
                ForegroundColorSpan(Color.parseColor("#D60036")),
                getString(R.string.cra_birthday).length + 1, getString(R.string.cra_birthday_require).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Gender and occupation keep their plain titles in both modes; only birthday, document
            // type, identity number and address get the coloured suffix.
            val strGenderRequire = getString(R.string.cra_gender)
            val strPersonalIDDocRequire = SpannableString(getString(R.string.cra_personal_id_doc_require))
            strPersonalIDDocRequire.setSpan(
                ForegroundColorSpan(Color.parseColor("#D60036")),
                getString(R.string.cra_personal_id_doc).length + 1, getString(R.string.cra_personal_id_doc_require).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val strIdentityNumberRequire = SpannableString(getString(R.string.cra_identity_number_require))
            strIdentityNumberRequire.setSpan(
                ForegroundColorSpan(Color.parseColor("#D60036")),
                getString(R.string.cra_identity_number).length + 1, getString(R.string.cra_identity_number_require).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val strOccupationRequire = getString(R.string.cra_occupation)
            val strAddressRequire = SpannableString(getString(R.string.cra_address_require))
            strAddressRequire.setSpan(
                ForegroundColorSpan(Color.parseColor("#D60036")),
                getString(R.string.cra_address).length + 1, getString(R.string.cra_address_require).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.titleBirthday.text = strBirthdayRequire
            binding.titleGender.text = strGenderRequire
            binding.titlePersonalIdDoc.text = strPersonalIDDocRequire
            binding.tvOccupation.text = strOccupationRequire
            binding.titleIdentityNumber.text = strIdentityNumberRequire
            binding.tvTitleAddress.text = strAddressRequire
        } else {
            binding.n0.isVisible = false
            binding.e0.isVisible = false
            binding.titleGender.text = getString(R.string.cra_gender)
            binding.titleBirthday.text = getString(R.string.cra_birthday)
            binding.titlePersonalIdDoc.text = getString(R.string.cra_personal_id_doc)
            binding.titleIdentityNumber.text = getString(R.string.cra_identity_number)
            binding.tvOccupation.text = getString(R.string.cra_occupation)
            binding.tvTitleAddress.text = getString(R.string.cra_address)
            // The label is cleared only when no number has been typed; a typed number keeps the
            // chosen type.
            if (binding.w.text.isNullOrBlank()) {
                binding.Y.text = ""
            }
        }
    }

    companion object {
        /** The country list has loaded: shows the nationality of [request] and keeps its id, as the request observer does. */
        @JvmStatic
        fun selectNationalityFromRequest(fragment: EnterUserInfoFragment, request: CustomerRequest, countries: List<*>) {
            // Elements that are not NationalityData are dropped. An unmatched countryId leaves the
            // label empty, and a null countryId stores 0.
            val nationalities = countries.filterIsInstance<NationalityData>()
            fragment.binding.A.text = nationalities.firstOrNull { it.id == request.countryId }?.name ?: ""
            fragment.nationalityId = request.countryId ?: 0
        }

        /**
         * Gender codes sent in the request. Female (0) is also the fallback for unmatched text.
         */
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 0
        const val GENDER_OTHER = 2
        /**
         * Occupation codes 1 to 5 sent in the request. initView maps the same numbers back to
         * labels.
         */
        const val OFFICE_WORKER = 2
        const val HOUSEKEEPER = 1
        const val FREELANCE = 3
        const val STUDENT = 4
        const val OTHER_OCCUPATION = 5
        /**
         * Sent as formType on every request built on this screen.
         */
        const val CEATED_BY = 1
    }

    override fun bindStateView() {
        super.bindStateView()

        // Observed with the view lifecycle, so events stop reaching this fragment once its view is
        // destroyed.
        viewModel.eventLiveData.observe(viewLifecycleOwner, ::onEnterInfoEvent)
    }

    /**
     * Turns each view model event into navigation, a follow-up request, a message dialog or field
     * error texts. The casts to CreateAccountActivity assume that activity is the host; any other
     * host makes them throw ClassCastException.
     */
    private fun onEnterInfoEvent(event: EnterInfoEvent) {
        when (event) {
            is EnterInfoEvent.UpdateSuccess -> {
                // Reads mall_id with a default of 0 and asks the host activity to load that mall's
                // detail.
                val mallId = SharedPreferencesUtil.getInstance().preferences.getInt("mall_id", 0)
                (requireActivity() as CreateAccountActivity).getMallDetail(mallId, false)
            }
            is EnterInfoEvent.ValidateSuccess -> {
                // When the saved request has the same identification number and document type as
                // the validated one, the registration is sent directly with formType CEATED_BY.
                // Otherwise the request is serialized to JSON and passed to ScanPersonalIdActivity
                // under EXTRA_CUSTOMER_REQUEST.
                if (shareViewModel.customerRequest.identificationNumber == event.customerRequest.identificationNumber &&
                    shareViewModel.customerRequest.identityDocType == event.customerRequest.identityDocType
                ) {
                    viewModel.pointSystemApi.registerWaon(
                        event.customerRequest.copy(formType = CEATED_BY)
                    )
                        .doOnSubscribe { viewModel.loading.value = true }
                        .doFinally { viewModel.loading.value = false }
                        .subscribe({ response ->
                            viewModel.handleWaonRegisterResponse(response)
                        }, viewModel::handleError)
                        .apply { viewModel.disposables.add(this) }
                } else {
                    val gson = Gson()
                    val strCustomerRequest = gson.toJson(event.customerRequest)
                    val intent = Intent(context , ScanPersonalIdActivity::class.java)
                    intent.putExtra("EXTRA_CUSTOMER_REQUEST", strCustomerRequest)
                    startActivity(intent)
                }
            }
            is EnterInfoEvent.RegisterAccountFailure -> {
                // Only the first field with an error takes the focus
                var isMoveFocus = true
                // A full-name error always takes focus. Each null field error hides that field's
                // earlier error text, so every failure event replaces all shown errors.
                event.errFullName?.let {
                    binding.y0.text = it
                    binding.y0.isVisible = true
                    binding.z.requestFocus()
                    isMoveFocus = false
                } ?: run {
                    binding.y0.isVisible = false
                }
                // Birthday, gender, province, district, ward and mall errors scroll i0 to their
                // error text instead of taking focus. They still clear isMoveFocus, so fields
                // checked after them do not take focus.
                event.errBirthday?.let {
                    binding.q0.text = it
                    binding.q0.isVisible = true
                    binding.i0.scrollTo(0, binding.q0.bottom)
                    isMoveFocus = false
                } ?: run {
                    binding.q0.isVisible = false
                }
                event.errEmail?.let {
                    binding.t0.text = it
                    binding.t0.isVisible = true
                    if (isMoveFocus) {
                        binding.u.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.t0.isVisible = false
                }
                event.errPassword?.let {
                    binding.E0.text = it
                    binding.E0.isVisible = true
                    if (isMoveFocus) {
                        binding.X.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.E0.isVisible = false
                }
                event.errPhoneNumber?.let {
                    binding.B0.text = it
                    binding.B0.isVisible = true
                    if (isMoveFocus) {
                        binding.Z.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.B0.isVisible = false
                }
                event.errGender?.let {
                    binding.u0.text = it
                    binding.u0.isVisible = true
                    binding.i0.scrollTo(0, binding.u0.bottom)
                    isMoveFocus = false
                } ?: run {
                    binding.u0.isVisible = false
                }
                event.errIDCardType?.let {
                    binding.A0.text = it
                    binding.A0.isVisible = true
                    if (isMoveFocus) {
                        binding.Y.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.A0.isVisible = false
                }
                event.errIDCardNumber?.let {
                    binding.v0.text = it
                    binding.v0.isVisible = true
                    if (isMoveFocus) {
                        binding.w.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.v0.isVisible = false
                }
                event.errOccupation?.let {
                    binding.z0.text = it
                    binding.z0.isVisible = true
                    if (isMoveFocus) {
                        binding.B.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.z0.isVisible = false
                }
                event.errProvince?.let {
                    binding.C0.text = it
                    binding.C0.isVisible = true
                    binding.i0.scrollTo(0, binding.C0.bottom)
                    isMoveFocus = false
                } ?: run {
                    binding.C0.isVisible = false
                }
                event.errDistrict?.let {
                    binding.s0.text = it
                    binding.s0.isVisible = true
                    binding.i0.scrollTo(0, binding.s0.bottom)
                    isMoveFocus = false
                } ?: run {
                    binding.s0.isVisible = false
                }
                event.errWard?.let {
                    binding.r0.text = it
                    binding.r0.isVisible = true
                    binding.i0.scrollTo(0, binding.r0.bottom)
                    isMoveFocus = false
                } ?: run {
                    binding.r0.isVisible = false
                }
                event.errAddress?.let {
                    binding.p0.text = it
                    binding.p0.isVisible = true
                    if (isMoveFocus) {
                        binding.s.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.p0.isVisible = false
                }
                // The mall error is shown in x0, the same view that gets focus after a store is
                // picked in the search activity.
                event.errMall?.let {
                    binding.x0.isVisible = true
                    binding.x0.text = it
                    binding.i0.scrollTo(0, binding.x0.bottom)
                    isMoveFocus = false
                } ?: run {
                    binding.x0.isVisible = false
                }
                event.errReferralCode?.let {
                    binding.D0.isVisible = true
                    binding.D0.text = it
                    if (isMoveFocus) {
                        binding.e0.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.D0.isVisible = false
                }
                // The introductory store error goes to w0, which the x click handler also uses for
                // its select-mall message.
                event.errIntroductoryStore?.let {
                    binding.w0.isVisible = true
                    binding.w0.text = it
                    if (isMoveFocus) {
                        binding.x.requestFocus()
                        isMoveFocus = false
                    }
                } ?: run {
                    binding.w0.isVisible = false
                }
            }
            is EnterInfoEvent.RegisterAccountSuccess -> {
                // Saves the request with the display texts for gender, province and ward, because
                // initView restores those texts directly. EnterCodeFragment then receives the
                // event's numRefresh under NUM_REFRESH.
                shareViewModel.customerRequest = event.customerRequest.copy(
                    sGender = binding.v.text.toString(),
                    province = binding.G0.text.toString(),
                    ward = binding.o0.text.toString()
                )
                (requireActivity() as CreateAccountActivity).addFragment(EnterCodeFragment(), true, "EnterCodeFragment",
                    Bundle().apply {
                        putInt("NUM_REFRESH", event.numRefresh)
                    })
            }
            is EnterInfoEvent.AccountAlreadyDeletedFailure -> {
                DialogUtils.showMessageWithAction(requireActivity(), getString(R.string.error_account_already_deleted),
                    getString(R.string.dialog_ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
            is EnterInfoEvent.FormAlreadyExisting -> {
                DialogUtils.showMessageWithAction(requireActivity(), getString(R.string.your_request_processing),
                    getString(R.string.dialog_ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
            is EnterInfoEvent.MembershipAlreadyTerminalFailure -> {
                DialogUtils.showMessageWithAction(requireActivity(), event.errorMessage ?: getString(R.string.your_request_fail),
                    getString(R.string.dialog_ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
            is EnterInfoEvent.SendOTPFailure -> {
                // Passes the stored list_mall JSON to SubmitInfoDialog, shown as a child dialog.
                val listmall = SharedPreferencesUtil.getInstance().preferences.getString("list_mall", "")!!
                var submitInfo = SubmitInfoDialog.newInstance(listmall)
                submitInfo.show(childFragmentManager, "SUBMIT_INFO_DIALOG")
            }
        }
    }

    /**
     * Hides the keyboard for the field that lost focus; gaining focus does nothing here.
     */
    override fun onFocusChange(view: View, b: Boolean) {
        if (!b) {
            hideKeyboard(view)
        }
    }

    /**
     * Stores the province id as a string, e.g. province_id 79 gives "79". It clears the ward text,
     * districtName and the C0 error, then rebuilds wardNames in xaList order, so a ward position
     * indexes viewModel.wards in onXaSelected.
     */
    override fun onTinhSelected(name: String, position: Int) {
        binding.G0.text = name
        binding.o0.text = ""
        viewModel.districtName = null
        binding.C0.isVisible = false
        viewModel.wards = viewModel.provinces[position].xaList
        viewModel.provinceName = "" + viewModel.provinces[position].province_id
        // wardNames is cleared and refilled in place rather than replaced.
        viewModel.wardNames.clear()
        for (xa in viewModel.wards) {
            viewModel.wardNames.add(xa.name)
        }
    }

    /**
     * position indexes viewModel.wards, whose order matches wardNames. districtName receives the
     * ward's ward_id, which onRegisterAccount sends as the second id.
     */
    override fun onXaSelected(name: String, position: Int) {
        viewModel.districtName = "" + viewModel.wards[position].ward_id
        binding.r0.isVisible = false
        binding.o0.text = name
    }

    /**
     * Stores the mall in membershipRequest and shows its name in y, whatever the locale. It then
     * requests store data from the mall's web_url with LoadStoreCallback and saves the mall as
     * JSON under selected_mall.
     */
    override fun onMallClick(mall: MallData) {
        viewModel.membershipRequest.mallName = mall.name
        viewModel.membershipRequest.mallNameEn = mall.nameEn
        viewModel.membershipRequest.registerMallID = mall.id
        binding.y.setText(mall.name)
        var url = mall.web_url
        // loading is set to true here; this method does not set it back.
        viewModel.loading.value = true
        var service: IStoreService = viewModel.unusedLazyApi
        service.doLoadStore(url).enqueue(LoadStoreCallback(viewModel))
        isMallJoinWaon = 1 == mall.isJoinWaon
        val gson = Gson()
        val strcuctCostomerLocat = gson.toJson(mall, MallData::class.java)
        SharedPreferencesUtil.getInstance()
            .saveString("selected_mall", strcuctCostomerLocat)
    }


    /**
     * Reads the mismatch flags. In mismatch mode the button shows the update label in upper case,
     * cbAgree is checked so the terms check in onRegisterAccount passes, and g0 is hidden. When
     * arguments is null, neither branch runs and updateLayoutStep is not called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            isUnMatchPhone = getBoolean("isUnMatchPhone", false)
            isUnMatchCCCD = getBoolean("isUnMatchCCCD", false)
            if (isUnMatchPhone || isUnMatchCCCD) {
                binding.buttonRegister.text = getString(R.string.dialog_update).uppercase()
                binding.cbAgree.isChecked = true
                binding.g0.isVisible = false
            } else {
                (requireActivity() as CreateAccountActivity).updateLayoutStep()
            }
        }
    }

    /**
     * The position is checked against the current nationality list. An out-of-range position keeps
     * the previous id but still shows the new name.
     */
    override fun onNationalitySelected(name: String, position: Int) {
        viewModel.nationalityLiveData.value?.let {
            if (position in 0 until it.size) {
                nationalityId = it[position].id
            }
        }
        binding.A.text = name
    }

    /**
     * Mode passed to DialogAddress. It starts at 0 and is set by the nationality (3) and province
     * (0) handlers; the o0 handler passes the current value.
     */
    private var type = 0
}
