/*
 * Lets a user edit their profile and membership details, prefilled from a JSON request passed in
 * the arguments, and submits them for validation and update. Picks from the gender, document type,
 * nationality, occupation, province, ward, mall, introducing store and birthday pickers are
 * written to the on-screen fields and to view model state such as categoryJson, favouritesJson and
 * membershipRegisterRequest. onRegisterAccount gathers that state into a CustomerRequest. The view
 * model's single events come back through onEnterInfoEvent, which shows field errors, starts an ID
 * scan, or shows the success dialog. Finishing leads to an app restart when a mall was picked;
 * otherwise it pops the back stack or swaps in a ProfileFragment, and sends an in-app
 * ACTION_UPDATE_INFO broadcast.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.brivevex.app.R
import com.brivevex.app.common.utils.DateTimeUtil
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.databinding.FragmentEnterUpdateUserInfoBinding
import com.brivevex.app.network.redeem.model.CustomerUpdateRequest
import com.brivevex.app.ui.base.dialog.SelectMallListener
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.s0200_create_account.model.NationalityData
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdActivity
import com.brivevex.app.ui.feature.screen_select_location.Select_Location_Fragment
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.MyDatePickerDialogFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code.EnterMemberProfileCodeFragment
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions
import com.brivevex.app.ui.feature.tabstores.searchstore.view.SearchStoreActivity
import com.google.gson.Gson
import app.account.devicetoken.GsonHelper
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own focus listener for the text fields, as the DialogAddress callback for province,
 * ward and nationality picks, and as the SelectMallListener for the mall picker.
 */
class EnterUpdateUserInfoFragment : BaseMVVMFragment<FragmentEnterUpdateUserInfoBinding, EnterUpdateUserInfoViewModel>(), View.OnFocusChangeListener, DialogAddress.IAddressSelected, SelectMallListener {

    companion object {
        /**
         * Extra key under which SearchStoreActivity's result carries the chosen store name;
         * onSearchResult reads it.
         */
        const val INTRODUCE_STORE_NAME = "INTRODUCE_STORE_NAME"

        /** Closes a notice of this screen (also KycDialogClickRouter kind 5). */
        @JvmStatic
        fun onDismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The country list has loaded: shows the nationality of [request] and keeps its id, as getInfoUser does. */
        @JvmStatic
        fun onCountryListLoaded(fragment: EnterUpdateUserInfoFragment, request: CustomerUpdateRequest, countries: List<*>) {
            // filterIsInstance drops any elements that are not NationalityData. With a null
            // countryId or no matching id the label is cleared, but nationalityId falls back to 0
            // only when countryId itself is null.
            val nationality = request.countryId?.let { id -> countries.filterIsInstance<NationalityData>().firstOrNull { it.id == id } }
            fragment.binding.tvNationality.setText(nationality?.name.orEmpty())
            fragment.nationalityId = request.countryId ?: 0
        }
    }

    /**
     * Read from the arguments in onViewCreated, defaulting to false.
     */
    private var isUnMatchPhone = false
    private var isUnMatchCCCD = false
    /**
     * Mode passed to DialogAddress: onNationalityClick sets 3 and onProvinceClick sets 0.
     * onAddressClick reuses whichever value was set last, which is 0 before any click.
     */
    private var type = 0
    /**
     * Nationality id sent in the request. It is set by onNationalitiesLoaded,
     * onNationalitySelected, getInfoUser and onCountryListLoaded, and is 0 until one of them finds
     * a value.
     */
    private var nationalityId = 0
    /**
     * Becomes true once a mall is picked in onMallClick and is never reset here, so both finishing
     * paths restart the app instead of returning to the profile.
     */
    private var changeMall = false
    /**
     * Host activity callback, set in onAttach only when the activity implements OnUpdateInfo;
     * calls through it are skipped while it is null.
     */
    private var onUpdateInfo: EditProfileFragment.OnUpdateInfo? = null
    /**
     * Chooses the terms variant in onTermsClick. It starts from MallConfigs and is overwritten by
     * each mall pick.
     */
    private var isMallJoinWaon = false

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. SearchStoreActivity and ScanPersonalIdActivity are both
     * launched through it, so their results share onSearchResult.
     */
    private val searchActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSearchResult)

    override fun bindStateView() {
        super.bindStateView()

        // Observing with viewLifecycleOwner ties the subscription to the view, so events stop when
        // the view is destroyed and a recreated view subscribes again.
        viewModel.singleLiveEvent.observe(viewLifecycleOwner, ::onEnterInfoEvent)
    }

    override fun getLayoutResID(): Int = R.layout.fragment_enter_update_user_info

    override fun initView() {
        super.initView()

        setTextHeader(resources.getString(R.string.edit_profile))

        // Every text field shares onFocusChange, which hides the keyboard when focus leaves it.
        binding.edtFullName.onFocusChangeListener = this
        binding.edtEmail.onFocusChangeListener = this
        binding.edtPassword.onFocusChangeListener = this
        binding.edtPhone.onFocusChangeListener = this
        binding.edtAddress.onFocusChangeListener = this
        binding.edtIdNumber.onFocusChangeListener = this
        binding.edtReferrerCode.onFocusChangeListener = this
        binding.edtIntroductionStore.onFocusChangeListener = this

        // Listen to nationalities being loaded so we can set the default label
        viewModel.nationalityLiveData.observe(viewLifecycleOwner, ::onNationalitiesLoaded)

        // Defaults apply only to blank fields, so text already present in these views is kept.
        if (binding.tvGender.text.isNullOrBlank()) {
            binding.tvGender.setText(R.string.cra_gender_female)
        }
        if (binding.tvOccupation.text.isNullOrBlank()) {
            binding.tvOccupation.setText(R.string.cra_occupation_office_worker)
        }
        isMallJoinWaon = MallConfigs.isJoinedWaon()
    }

    override fun setOnClick() {
        super.setOnClick()

        binding.tvBirthday.setOnClickListener(::onBirthdayClick)
        binding.tvGender.setOnClickListener(::onGenderClick)
        binding.tvPersonalDocType.setOnClickListener(::onPersonalDocClick)
        binding.tvNationality.setOnClickListener(::onNationalityClick)
        binding.tvOccupation.setOnClickListener(::onOccupationClick)
        binding.tvProvince.setOnClickListener(::onProvinceClick)
        binding.tvWard.setOnClickListener(::onAddressClick)
        binding.tvTermsAndConditions.setOnClickListener(::onTermsClick)
        binding.btnUpdate.setOnClickListener(::onRegisterClick)
        // Making the store field non-focusable lets a tap reach the click listener and open the
        // store search instead of the keyboard. Its text is then set only from that result, or
        // cleared with imgClearIntroductionStore.
        binding.edtIntroductionStore.isFocusable = false
        binding.edtIntroductionStore.setOnClickListener(::onIntroductionStoreClick)
        binding.imgClearIntroductionStore.setOnClickListener(::onClearIntroduceClick)
        binding.tvMall.setOnClickListener(::onSelectLocationClick)
    }

    override fun modelClass(): Class<EnterUpdateUserInfoViewModel> =
        EnterUpdateUserInfoViewModel::class.java

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EditProfileFragment.OnUpdateInfo) {
            onUpdateInfo = context
        }
    }

    /**
     * Only focus loss hides the keyboard; gaining focus leaves it to the system.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            hideKeyboard(v)
        }
    }

    override fun onMallClick(item: MallData) {
        // Both the local and English names are kept because onRegisterAccount sends both, together
        // with registerMallID.
        viewModel.membershipRegisterRequest.mallName = item.name
        viewModel.membershipRegisterRequest.mallNameEn = item.nameEn
        viewModel.membershipRegisterRequest.registerMallID = item.id
        binding.tvMall.setText(item.name)
        // Reloads store data for the newly chosen mall from its web_url.
        viewModel.doLoadStore(item.web_url)


        // The whole MallData is stored as JSON under "selected_mall" in shared preferences, so the
        // choice outlives this screen.
        val storeGson = Gson().toJson(item, MallData::class.java)
        SharedPreferencesUtil.getInstance().putString("selected_mall", storeGson)
        // A mall counts as joined only when isJoinWaon equals 1; any other value clears the flag.
        isMallJoinWaon = item.isJoinWaon == 1
        changeMall = true
    }

    /**
     * The position indexes viewModel.provinces, so the dialog's list must have been built from
     * provinceNames in the same order.
     */
    override fun onTinhSelected(tinhName: String, position: Int) {
        binding.tvProvince.setText(tinhName)
        // Clearing the ward forces a new ward pick, because the old ward belongs to the previous
        // province's list.
        binding.tvWard.setText("")
        binding.tvErrorProvince.setVisibility(View.GONE)

        // wards and wardNames are rebuilt from the same province so that a ward dialog position
        // maps to the same entry in onXaSelected. For example, position 2 loads the third
        // province's wards.
        viewModel.wards = viewModel.provinces[position].xaList
        viewModel.categoryJson =
            viewModel.provinces[position].let { province -> province.province_id.toString() }
        // The clear must come before mapTo, because mapTo appends; without it, wards of earlier
        // provinces would stay in the list.
        viewModel.wardNames.clear()
        viewModel.wards.mapTo(viewModel.wardNames) { xa -> xa.name }
    }

    override fun onXaSelected(xaName: String, position: Int) {
        // The position indexes viewModel.wards, which onTinhSelected filled. The ward id is kept
        // as a string and parsed back with toInt on submit.
        viewModel.favouritesJson =
            viewModel.wards.let { wards -> wards[position].ward_id.toString() }
        binding.tvErrorWard.setVisibility(View.GONE)
        binding.tvWard.setText(xaName)
    }

    //country
    override fun onNationalitySelected(nationalityName: String, position: Int) {
        // When the list has not loaded or the position is out of range, nationalityId keeps its
        // previous value while the label still changes.
        viewModel.nationalityLiveData.value?.let {
            if (position >= 0 && position < it.size) {
                nationalityId = it[position].id
            }
        }
        binding.tvNationality.setText(nationalityName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Everything here runs only when arguments exist. Without them the form keeps its defaults
        // and the button text is left unchanged.
        arguments?.run {
            isUnMatchPhone = getBoolean("isUnMatchPhone", false)
            isUnMatchCCCD = getBoolean("isUnMatchCCCD", false)

            // The prefilled request is kept in loadingStateLiveData so that onEnterInfoEvent can
            // later compare its identity document with the submitted one.
            val registerMemberJson = getString("BUNDLE_KEY_REGISTER_MEMBER")
            if (registerMemberJson != null) {
                val request =
                    GsonHelper.fromJson(CustomerUpdateRequest::class.java, registerMemberJson)
                viewModel.loadingStateLiveData.value = request
                getInfoUser(request)
            }
            // Inside run, getString with a resource id resolves to the Fragment method, since
            // Bundle has no Int overload.
            binding.btnUpdate.text = getString(R.string.dialog_update).uppercase()
            // Pre-checked, so the terms gate in onRegisterAccount stops the update only if the
            // user unchecks the box.
            binding.cbTermsAndConditions.isChecked = true
        }
    }

    private fun onNationalitiesLoaded(nationalities: List<NationalityData>) {
        // The entry whose code is "VN" is the default. With no such entry, the label is cleared
        // and nationalityId is reset to 0.
        val defaultNationality = nationalities.firstOrNull { it.code == "VN" }
        binding.tvNationality.setText(defaultNationality?.name ?: "")
        nationalityId = defaultNationality?.id ?: 0
    }

    private fun onGenderClick(view: View) {
        // isDoubleClick guards each picker so that rapid taps do not open duplicate dialogs.
        if (isDoubleClick()) return
        showSelectGender()
    }

    private fun onPersonalDocClick(view: View) {
        if (isDoubleClick()) return
        showSelectPersonalDoc()
    }

    private fun onNationalityClick(view: View) {
        if (isDoubleClick()) return

        // Each tap creates a new dialog and a one-shot observer. LiveData hands any value it
        // already holds to a new active observer, so the dialog opens at once when countries are
        // loaded, or on the first load otherwise.
        type = 3
        DialogAddress(requireActivity(), type, this).also { dialog ->
            viewModel.nationalityLiveData.observe(
                viewLifecycleOwner,
                getNationalityObserver(dialog)
            )
        }
    }

    private fun getNationalityObserver(dialog: DialogAddress): Observer<in List<NationalityData>> =
        object : Observer<List<NationalityData>> {
            override fun onChanged(list: List<NationalityData>) {
                // The observer removes itself first, so later list updates neither reopen nor
                // refill this dialog.
                viewModel.nationalityLiveData.removeObserver(this)
                populateNationalityDialog(dialog, list)
            }
        }

    private fun populateNationalityDialog(dialog: DialogAddress, list: List<NationalityData>) {
        val nationalities = list.map { it.name }
        // Only names are shown. onNationalitySelected maps the returned position back into
        // nationalityLiveData, so both lists share one order.
        dialog.addresses = ArrayList<Any>(nationalities)
        dialog.show()
    }

    private fun onOccupationClick(view: View) {
        if (isDoubleClick()) return
        showSelectOccupation()
    }

    private fun onProvinceClick(view: View) {
        if (isDoubleClick()) return
        type = 0
        val dialog = DialogAddress(requireActivity(), type, this)
        dialog.addresses = viewModel.provinceNames
        dialog.show()
    }

    private fun onAddressClick(view: View) {
        if (isDoubleClick()) return

        // Without a province, the dialog offers provinces with selectedIndex 0 so that a province
        // is chosen first. Once a province is set, it offers wardNames with selectedIndex 2. The
        // dialog mode is whatever type was set last.
        DialogAddress(requireActivity(), type, this).also { dialog ->
            if (StringUtils.isEmpty(binding.tvProvince.text.toString())) {
                dialog.selectedIndex = 0
                dialog.addresses = viewModel.provinceNames
            } else {
                dialog.selectedIndex = 2
                dialog.addresses = viewModel.wardNames
            }
            dialog.show()
        }
    }

    private fun onIntroductionStoreClick(view: View) {
        // The store search needs a mall. With tvMall empty, an inline error is shown instead of
        // launching the search.
        if (binding.tvMall.text != null && binding.tvMall.text!!.isNotEmpty()) {
            Intent(activity, SearchStoreActivity::class.java).also {
                // The INTRODUCE_STORE extra is set to true. The chosen name comes back under
                // INTRODUCE_STORE_NAME.
                it.putExtra("INTRODUCE_STORE", true)
                searchActivityResultLauncher.launch(it)
            }
        } else {
            binding.tvErrorIntroductionStore.setText(getString(R.string.register_member_select_mall))
            binding.tvErrorIntroductionStore.visibility = View.VISIBLE
        }
    }

    private fun onSelectLocationClick(view: View) {
        if (isDoubleClick()) return

        Select_Location_Fragment().also { fragment ->
            val args = Bundle()
            args.putBoolean(Select_Location_Fragment.SELECT_MALL, true)
            // MALL_ID is added only when registerMallID is non-null. getInfoUser stores 0 for a
            // missing id, so a prefilled form always sends it.
            if (viewModel.membershipRegisterRequest.registerMallID != null) {
                args.putInt(
                    Select_Location_Fragment.MALL_ID,
                    viewModel.membershipRegisterRequest.registerMallID ?: 0
                )
            }
            args.putString(Select_Location_Fragment.LIST_MALL, viewModel.mallListJson)
            fragment.arguments = args
            // Shown as a dialog on childFragmentManager; onMallClick is this fragment's
            // SelectMallListener callback.
            fragment.show(childFragmentManager, "SELECT_MALL")
        }
    }


    // ==========================================================================================
    // DIALOGS
    // ==========================================================================================

    private fun showSelectGender() {

        val titleView =
            layoutInflater.inflate(R.layout.custom_title_dialog, null).apply {
                findViewById<TextView>(R.id.tvTitleDialog).setText(R.string.cra_gender_hint)
            }

        // The label order only affects display, because onRegisterAccount maps genders by label
        // text, not by index.
        val genders = arrayOf(
            getString(R.string.cra_gender_male),
            getString(R.string.cra_gender_female),
            getString(R.string.cra_gender_other)
        )

        AlertDialog.Builder(requireContext())
            .setCustomTitle(titleView)
            .setItems(genders) { _, index -> onGenderSelected(genders, index) }
            .create()
            .show()
    }

    private fun onGenderSelected(genders: Array<String>, index: Int) {
        // The blank check falls back to the female label should the chosen string be empty.
        binding.tvGender.setText(genders[index])

        if (binding.tvGender.text.isNullOrBlank()) {
            binding.tvGender.setText(R.string.cra_gender_female)
        }
    }

    private fun showSelectOccupation() {
        val titleView =
            layoutInflater.inflate(R.layout.custom_title_dialog, null).apply {
                findViewById<TextView>(R.id.tvTitleDialog).setText(R.string.cra_enter_occupation)
            }

        // onRegisterAccount maps these labels to codes 1 to 5 by text, and getInfoUser maps codes
        // back to labels. Editing a string here must keep both mappings in step.
        val occupations = arrayOf(
            getString(R.string.cra_occupation_housewife),
            getString(R.string.cra_occupation_office_worker),
            getString(R.string.cra_occupation_freelancer),
            getString(R.string.cra_occupation_student),
            getString(R.string.cra_occupation_other)
        )

        AlertDialog.Builder(requireContext())
            .setCustomTitle(titleView)
            .setItems(occupations) { _, index -> onOccupationSelected(occupations, index) }
            .create()
            .show()
    }

    private fun onOccupationSelected(occupations: Array<String>, index: Int) {
        binding.tvOccupation.setText(occupations[index])

        if (binding.tvOccupation.text.isNullOrBlank()) {
            binding.tvOccupation.setText(R.string.cra_occupation_office_worker)
        }
    }

    private fun showSelectPersonalDoc() {

        val titleView =
            layoutInflater.inflate(R.layout.custom_title_dialog, null).apply {
                findViewById<TextView>(R.id.tvTitleDialog).setText(R.string.cra_enter_personal_id_doc)
            }

        val personalDocs = arrayOf(
            getString(R.string.cra_personal_cccd),
            getString(R.string.cra_personal_passport)
        )

        AlertDialog.Builder(requireContext())
            .setCustomTitle(titleView)
            .setItems(personalDocs) { _, index -> onPersonalDocSelected(personalDocs, index) }
            .create()
            .show()
    }

    private fun onPersonalDocSelected(personalDocs: Array<String>, index: Int) {
        binding.tvPersonalDocType.setText(personalDocs[index])

        // Index 0 is the cra_personal_cccd label, which gets a numeric keyboard. The passport
        // label gets text input with password masking.
        if (index == 0) {
            binding.edtIdNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.edtIdNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    private fun onRegisterClick(view: View) {
        if (isDoubleClick()) return
        onRegisterAccount()
    }

    private fun showDatePickerDialog(birthday: String?) {
        val calendar: Calendar
        val year: Int

        if (birthday.isNullOrEmpty()) {
            val temp =
                DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "dd-MM-yyyy")
            // With no birthday, the picker opens 25 years before today, on today's month and day.
            // Otherwise it opens on the shown date, parsed as dd-MM-yyyy.
            year = temp[Calendar.YEAR] - 25
            calendar = temp
        } else {
            calendar = DateTimeUtil.parseCalendar(birthday, "dd-MM-yyyy")
            year = calendar.get(Calendar.YEAR)
        }

        val dialog = MyDatePickerDialogFragment().apply {
            // Calendar months start at 0, so one is added for the picker; for example, March is
            // index 2 and is passed as 3.
            setSelectedDate(
                year,
                calendar.get(Calendar.MONTH) + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
        // The same calendar object is captured and changed in onDateSet, so each pick edits it in
        // place.
        dialog.setOnDateChooseListener { chosenYear, chosenMonth, chosenDay ->
            onDateSet(calendar, chosenYear, chosenMonth, chosenDay)
        }

        // Shown through the activity's platform fragmentManager with an empty tag, not through
        // childFragmentManager.
        dialog.show(requireActivity().fragmentManager, "")
    }

    private fun onDateSet(calendar: Calendar, year: Int, month: Int, day: Int) {
        // The picker's month starts from one
        calendar[year, month - 1] = day
        // calendar[year, m] = day calls Calendar.set(year, month, day), so picker month 3 becomes
        // index 2, March, before formatting.
        binding.tvBirthday.setText(DateTimeUtil.formatCalendarDate(calendar))
    }

    private fun onVerifyDialogButtonClick(dialog: AlertDialog, view: View) {
        if (isDoubleClick()) return

        dialog.dismiss()

        // A picked mall leads to a full restart instead, and the remaining steps are skipped.
        if (changeMall) {
            EnterMemberProfileCodeFragment.restartApp()
            return
        }

        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the parent's whole back
        // stack.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        onUpdateInfo?.onUpdate()

        // setPackage limits delivery of the broadcast to receivers in this app's own package.
        val action = Intent("ACTION_UPDATE_INFO")
        action.setPackage(requireContext().packageName)
        requireContext().sendBroadcast(action)
    }

    private fun showVerifySuccessDialog() {
        val builder = AlertDialog.Builder(requireContext())

        val rootView = layoutInflater.inflate(R.layout.dialog_verify_success, null).apply {
            findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.facility_dialog_membership_success_title)
            findViewById<TextView>(R.id.tvContent).text =
                getString(R.string.your_request_processing)
            findViewById<ImageView>(R.id.imgRedeemStateBG).visibility = View.VISIBLE
        }

        builder.setView(rootView)

        val dialog = builder.create()

        rootView.findViewById<View>(R.id.buttonOK).setOnClickListener { view ->
            onVerifyDialogButtonClick(dialog, view)
        }
        // The close button is hidden and the dialog is not cancelable, so buttonOK is the only way
        // out of it.
        rootView.findViewById<ImageView>(R.id.btnClose).visibility = View.GONE

        dialog.window?.let {
            // Transparent window background
            it.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onEnterInfoEvent(event: EnterUpdateUserInfoViewModel.EnterInfoEvent?) {
        when (event) {
            is EnterUpdateUserInfoViewModel.EnterInfoEvent.ValidateSuccess -> {
                // This is the prefilled request saved in onViewCreated. It is null when the screen
                // had no member JSON.
                val request = viewModel.loadingStateLiveData.value as? CustomerUpdateRequest
                val customerRequest = event.customerRequest

                val idNumber = request?.identificationNumber

                // An unchanged document number and type go straight to onWaonRegister. Any change
                // first requires an ID scan, whose result returns through
                // searchActivityResultLauncher to onSearchResult. Without a prefilled request,
                // both left-hand values are null, so the direct path then needs a null number and
                // a null type.
                if (idNumber == customerRequest.identificationNumber &&
                    request?.identificationNumberType == customerRequest.identityDocType
                ) {
                    viewModel.onWaonRegister(customerRequest)
                } else {
                    val jsonCustomer = Gson().toJson(customerRequest)
                    val intent = Intent(context, ScanPersonalIdActivity::class.java).apply {
                        // The edited form travels as JSON together with EXTRA_LOGIN_SOCIAL set to
                        // true.
                        putExtra("EXTRA_CUSTOMER_REQUEST", jsonCustomer)
                        putExtra("EXTRA_LOGIN_SOCIAL", true)
                    }

                    searchActivityResultLauncher.launch(intent)
                }
            }
            is EnterUpdateUserInfoViewModel.EnterInfoEvent.FormAlreadyExisting -> {
                // Both notices are made non-cancelable. FormAlreadyExisting shows a fixed message,
                // while MembershipAlreadyTerminalFailure shows the event's own errorMessage.
                DialogNotice(
                    requireActivity(),
                    R.drawable.ic_crown,
                    getString(R.string.your_request_processing),
                    getString(R.string.ok)
                ).apply {
                    setCancelable(false)
                    show()
                }

            }
            is EnterUpdateUserInfoViewModel.EnterInfoEvent.MembershipAlreadyTerminalFailure -> {
                DialogNotice(
                    requireActivity(),
                    event.errorMessage
                ).apply {
                    setCancelable(false)
                    show()
                }

            }
            is EnterUpdateUserInfoViewModel.EnterInfoEvent.UpdateSuccess -> {
                showVerifySuccessDialog()
            }
            is EnterUpdateUserInfoViewModel.EnterInfoEvent.RegisterAccountFailure -> with(event) {
                // Every error label is either shown or hidden, so errors from an earlier attempt
                // are cleared. shouldFocus lets only the first error move focus: a name error
                // always takes focus, and birthday, gender, province, district, ward and mall
                // errors clear the flag without focusing anything. Example: birthday and email
                // errors together show both texts, but focus does not move, because the birthday
                // error cleared the flag.
                var shouldFocus = true

                if (errFullName != null) {
                    binding.tvErrorFullName.text = errFullName
                    binding.tvErrorFullName.visibility = View.VISIBLE
                    binding.edtFullName.requestFocus()
                    shouldFocus = false
                } else {
                    binding.tvErrorFullName.visibility = View.GONE
                }

                if (errBirthday != null) {
                    binding.tvErrorBirthday.text = errBirthday
                    binding.tvErrorBirthday.visibility = View.VISIBLE
                    shouldFocus = false
                } else {
                    binding.tvErrorBirthday.visibility = View.GONE
                }
                if (errEmail != null) {
                    binding.tvErrorEmail.text = errEmail
                    binding.tvErrorEmail.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.edtEmail.requestFocus()
                    }
                    shouldFocus = false
                } else {
                    binding.tvErrorEmail.visibility = View.GONE
                }
                if (errPassword != null) {
                    binding.tvErrorPassword.text = errPassword
                    binding.tvErrorPassword.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.edtPassword.requestFocus()
                    }
                    shouldFocus = false
                } else {
                    binding.tvErrorPassword.visibility = View.GONE
                }
                if (errPhoneNumber != null) {
                    binding.tvErrorPhone.text = errPhoneNumber
                    binding.tvErrorPhone.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.edtPhone.requestFocus()
                    }
                    shouldFocus = false
                } else {
                    binding.tvErrorPhone.visibility = View.GONE
                }
                if (errGender != null) {
                    binding.tvErrorGender.text = errGender
                    binding.tvErrorGender.visibility = View.VISIBLE
                    shouldFocus = false
                } else {
                    binding.tvErrorGender.visibility = View.GONE
                }

                if (errIDCardType != null) {
                    binding.tvErrorIdType.text = errIDCardType
                    binding.tvErrorIdType.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.tvPersonalDocType.requestFocus()
                    }
                    shouldFocus = false
                } else binding.tvErrorIdType.visibility = View.GONE

                if (errIDCardNumber != null) {
                    binding.tvErrorIdNumber.text = errIDCardNumber
                    binding.tvErrorIdNumber.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.edtIdNumber.requestFocus()
                    }
                    shouldFocus = false
                } else {
                    binding.tvErrorIdNumber.visibility = View.GONE
                }

                if (errOccupation != null) {
                    binding.tvErrorOccupation.text = errOccupation
                    binding.tvErrorOccupation.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.tvOccupation.requestFocus()
                    }
                    shouldFocus = false
                } else {
                    binding.tvErrorOccupation.visibility = View.GONE
                }
                if (errProvince != null) {
                    binding.tvErrorProvince.text = errProvince
                    binding.tvErrorProvince.visibility = View.VISIBLE
                    shouldFocus = false
                } else {
                    binding.tvErrorProvince.visibility = View.GONE
                }
                if (errDistrict != null) {
                    binding.tvErrorDistrict.text = errDistrict
                    binding.tvErrorDistrict.visibility = View.VISIBLE
                    shouldFocus = false
                } else {
                    binding.tvErrorDistrict.visibility = View.GONE
                }
                if (errWard != null) {
                    binding.tvErrorWard.text = errWard
                    binding.tvErrorWard.visibility = View.VISIBLE
                    shouldFocus = false
                } else {
                    binding.tvErrorWard.visibility = View.GONE
                }
                if (errAddress != null) {
                    binding.tvErrorAddress.text = errAddress
                    binding.tvErrorAddress.visibility = View.VISIBLE
                    if (shouldFocus) {
                        binding.edtAddress.requestFocus()
                    }
                } else {
                    binding.tvErrorAddress.visibility = View.GONE
                }
                if (errMall != null) {
                    binding.tvErrorMall.visibility = View.VISIBLE
                    binding.tvErrorMall.text = errMall
                    shouldFocus = false
                } else {
                    binding.tvErrorMall.visibility = View.GONE
                }
                if (errReferralCode != null) {
                    binding.tvErrorReferrerCode.visibility = View.VISIBLE
                    binding.tvErrorReferrerCode.text = errReferralCode
                    if (shouldFocus) {
                        binding.edtReferrerCode.requestFocus()
                    }
                    shouldFocus = false
                } else {
                    binding.tvErrorReferrerCode.visibility = View.GONE
                }
                if (errIntroductoryStore != null) {
                    binding.tvErrorIntroductionStore.visibility = View.VISIBLE
                    binding.tvErrorIntroductionStore.text = errIntroductoryStore
                    if (shouldFocus) {
                        binding.edtIntroductionStore.requestFocus()
                    }
                } else {
                    binding.tvErrorIntroductionStore.visibility = View.GONE
                }
            }
            else -> Unit
        }
    }

    private fun onTermsClick(view: View) {
        val fragment: Fragment = FragmentTermAndConditions()

        val fragmentTransaction = parentFragmentManager.beginTransaction()
        val bundle = Bundle()

        // check_code is 4 for a mall that joins Waon and 2 otherwise.
        if (isMallJoinWaon) bundle.putInt("check_code", 4)
        else bundle.putInt("check_code", 2)

        fragment.arguments = bundle
        fragmentTransaction.setCustomAnimations(
            R.anim.h_fragment_enter,
            R.anim.h_fragment_exit,
            R.anim.h_fragment_pop_enter,
            R.anim.h_fragment_pop_exit
        )
        // add rather than replace keeps this fragment and its input underneath, and addToBackStack
        // lets Back remove the terms screen and return here.
        fragmentTransaction.add(R.id.flContainerProfile, fragment)
        fragmentTransaction.addToBackStack(null).commit()
    }

    private fun onBirthdayClick(view: View) {
        if (!isDoubleClick()) {
            // The current label is passed so the picker opens on the shown birthday, or on the
            // default when the label is blank.
            showDatePickerDialog(binding.tvBirthday.text.toString())
        }
    }

    private fun onClearIntroduceClick(view: View) {
        binding.edtIntroductionStore.setText("")
    }

    private fun onRegisterAccount() {
        val fullname = binding.edtFullName.text.toString()
        // The dd-MM-yyyy label is converted to ISO form for the request.
        val birthday = DateTimeUtil.convertDashDateToIso(binding.tvBirthday.text.toString())
        val gender = binding.tvGender.text.toString()
        // Labels map to gender codes by text: male is 1, female 0 and other 2, and any unmatched
        // text also gives 0.
        val gender1 =
            if (gender == getString(R.string.cra_gender_male)) 1
            else if (gender == getString(R.string.cra_gender_female)) 0
            else if (gender == getString(R.string.cra_gender_other)) 2 else 0

        val idKind = binding.tvPersonalDocType.text.toString()
        // The CCCD label gives 0, the passport label 1, and anything else null.
        val idKind1 =
            if (idKind == getString(R.string.cra_personal_cccd)) 0
            else if (idKind == getString(R.string.cra_personal_passport)) 1 else null

        val personalId = binding.edtIdNumber.text.toString()
        val phone = binding.edtPhone.text.toString()
        val email = binding.edtEmail.text.toString()
        val password = binding.edtPassword.text.toString()
        val position = binding.tvOccupation.text.toString()
        // Occupation codes 1 to 5 mirror getInfoUser, and unmatched text falls back to 2, the
        // office worker label.
        val position1 = when (position) {
            getString(R.string.cra_occupation_housewife) -> 1
            getString(R.string.cra_occupation_office_worker) -> 2
            getString(R.string.cra_occupation_freelancer) -> 3
            getString(R.string.cra_occupation_student) -> 4
            getString(R.string.cra_occupation_other) -> 5
            else -> 2
        }
        val province = binding.tvProvince.text.toString()
        val province2 = binding.tvWard.text.toString()
        val province3 = binding.edtAddress.text.toString()
        val mallId = viewModel.membershipRegisterRequest.registerMallID
        val mallName = viewModel.membershipRegisterRequest.mallName
        val mallNameEn = viewModel.membershipRegisterRequest.mallNameEn
        // The referrer code is held in nation and sent in that argument position.
        val nation = binding.edtReferrerCode.text.toString()
        val introduction = binding.edtIntroductionStore.text.toString()

        // The terms gate applies only while the terms layout is visible. An unchecked, visible box
        // shows a dialog and stops before validation.
        if (!binding.cbTermsAndConditions.isChecked && binding.layoutTermsAndConditions.visibility == View.VISIBLE) {
            val message = getString(R.string.error_term_condition_checkbox)
            val dismiss = DialogInterface.OnClickListener(::onDismissDialog)
            DialogUtils.showDialog(requireActivity(), message, getString(R.string.dialog_ok), dismiss)
            return
        }

        viewModel.run {
            // Arguments are positional, so their order must match CustomerRequest's constructor.
            // categoryJson and favouritesJson come from the province and ward picks or from
            // getInfoUser; they are parsed with toInt, or sent as null when unset.
            waonRegisterValidate(
                CustomerRequest(
                    fullname,
                    birthday,
                    gender1,
                    1,
                    nationalityId,
                    idKind1,
                    personalId,
                    phone,
                    email,
                    password,
                    position1,
                    province,
                    province2,
                    categoryJson?.toInt(),
                    favouritesJson?.toInt(),
                    province3,
                    mallId,
                    mallName,
                    mallNameEn,
                    nation,
                    introduction,
                    1
                )
            )
        }
    }

    /**
     * The expression body uses ?.run, so a null request fills nothing and returns null.
     */
    private fun getInfoUser(infoUser: CustomerUpdateRequest? = null) = infoUser?.run {
        binding.edtFullName.setText(fullName)
        // The ISO birthday becomes the dd-MM-yyyy label that showDatePickerDialog and
        // onRegisterAccount read back.
        binding.tvBirthday.setText(DateTimeUtil.convertIsoToDashDate(birthday))

        // Falls back to the female label when getGenderText returns null.
        binding.tvGender.setText(
            StringUtils.getGenderText(requireContext(), gender)
                ?: getString(R.string.cra_gender_female)
        )

        // This observer is registered on every call and kept for the view's lifetime. On each list
        // update it writes the same label and nationalityId as onNationalitiesLoaded.
        viewModel.nationalityLiveData.observe(viewLifecycleOwner) { list ->
            val nationality = countryId?.let { id -> list.firstOrNull { it.id == id } }
            binding.tvNationality.setText(nationality?.name.orEmpty())
            nationalityId = this.countryId ?: 0
        }

        // Type 0 shows the CCCD label. Any other value, null included, shows the passport label,
        // and onRegisterAccount maps those labels back to 0 and 1.
        binding.tvPersonalDocType.setText(
            if (identificationNumberType != null && identificationNumberType == 0) R.string.cra_personal_cccd
            else R.string.cra_personal_passport
        )
        binding.edtIdNumber.setText(identificationNumber)
        binding.edtPhone.setText(phone)
        binding.edtEmail.setText(email)
        binding.tvOccupation.setText(
            when (occupation) {
                1 -> R.string.cra_occupation_housewife
                2 -> R.string.cra_occupation_office_worker
                3 -> R.string.cra_occupation_freelancer
                4 -> R.string.cra_occupation_student
                5 -> R.string.cra_occupation_other
                else -> R.string.cra_occupation_office_worker
            }
        )

        binding.tvProvince.setText(province)
        binding.tvWard.setText(ward)
        binding.edtAddress.setText(address)
        // The mall label follows the device language: the local name for "vi", otherwise the
        // English name.
        binding.tvMall.setText(
            if (Locale.getDefault().language == "vi") mallName
            else mallNameEn
        )
        // The referrer views are revealed only when the request has a code; otherwise their
        // visibility is left as set by the layout.
        if (referrerCode != null) {
            binding.edtReferrerCode.visibility = View.VISIBLE
            binding.layoutReferrerCode.visibility = View.VISIBLE
            binding.edtReferrerCode.setText(referrerCode)
        }

        binding.edtIntroductionStore.setText(introductionStore)
        // These set the strings that onRegisterAccount parses with toInt, so an unchanged form
        // sends the stored province and ward ids.
        viewModel.categoryJson = provinceID.toString()
        viewModel.favouritesJson = wardID.toString()
        // A missing mall id is stored as 0, so registerMallID is non-null afterwards.
        viewModel.membershipRegisterRequest.registerMallID = registerMallId ?: 0
        viewModel.membershipRegisterRequest.mallName = mallName
        viewModel.membershipRegisterRequest.mallNameEn = mallNameEn

        viewModel.hasRegisteredMembership = registerMembership
    }

    private fun onSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // RESULT_OK carries the chosen store name; after filling the field, focus moves to
            // tvErrorMall.
            result.data!!.getStringExtra(INTRODUCE_STORE_NAME)?.let {
                binding.edtIntroductionStore.setText(it)
                binding.tvErrorMall.requestFocus()
            }
        } else if (result.resultCode == 2) {
            if (changeMall) EnterMemberProfileCodeFragment.restartApp()
            else {
                onUpdateInfo?.onUpdate()
                val action = Intent("ACTION_UPDATE_INFO")
                action.setPackage(requireContext().packageName)
                requireContext().sendBroadcast(action)
                ProfileFragment().also { fragment ->
                    parentFragmentManager.beginTransaction().also {
                        it.setCustomAnimations(
                            R.anim.h_fragment_enter,
                            R.anim.h_fragment_exit,
                            R.anim.h_fragment_pop_enter,
                            R.anim.h_fragment_pop_exit
                        )
                        it.replace(R.id.flContainerProfile, fragment)
                        it.commit()
                    }
                }
            }
        }
    }

}
