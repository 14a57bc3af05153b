/*
 * Shows surveys in a full-width, title-less dialog with paged loading, driven by LiveData from
 * SurveyViewModel. onCreate builds the view model and an adapter whose callbacks ask the view
 * model whether a request is pending, load the next page and report whether more pages exist.
 * onViewCreated then attaches the list, starts the first load and observes four streams. Load-more
 * states fill or close the list. Survey states that follow a tapped item open a web view activity,
 * show a notice or send the user to registration or profile update.
 */
package com.brivevex.app.ui.feature.survey.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivevex.app.R
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.databinding.DialogSurveyBinding
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.ui.base.BaseActivity
import com.brivevex.app.ui.base.PaginationAdapter
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity
import com.brivevex.app.ui.feature.survey.model.Survey
import com.brivevex.app.ui.feature.survey.viewmodel.SurveyViewModel
import com.brivevex.app.ui.feature.survey.viewmodel.SurveyViewModel.LoadMoreState
import com.brivevex.app.ui.feature.survey.viewmodel.SurveyViewModel.SurveyState
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile
import com.brivevex.app.ui.feature.tabhome.evoucher.DialogNotice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SurveyDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; every use goes through a safe call, so code that runs without a view
     * does nothing.
     */
    private var binding: DialogSurveyBinding? = null
    private var surveyAdapter: SurveyAdapter? = null
    /**
     * Created in onCreate before the adapter, so the adapter's lambdas can reach it; each lambda
     * falls back to false or does nothing while it is null.
     */
    private var viewModel: SurveyViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[SurveyViewModel::class.java]
        // Stored language code first, then the saved language with the device locale as fallback
        val langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)
            ?: SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().language)
        // The lambdas run in this order: pending-request check, next-page load, can-load-more
        // check, then a tap handler that forwards the tapped survey and its title to
        // subscribeToSurvey.
        surveyAdapter = SurveyAdapter(
            { viewModel?.isRequestPending ?: false },
            { viewModel?.loadSurveys() },
            { viewModel?.canLoadMore ?: false },
            langCode!!,
            { survey, title -> subscribeToSurvey(survey, title) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSurveyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // The progress dialog belongs to the host activity, so it is shown only when that activity
        // is a BaseActivity; any other host shows nothing.
        viewModel?.loading?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) (activity as? BaseActivity)?.showProgressDialog()
            else (activity as? BaseActivity)?.hideProgressDialog()
        }
        // Observed with the fragment rather than viewLifecycleOwner as owner. Int values are
        // treated as string resource IDs, String values are shown as given, and any other type is
        // ignored.
        viewModel?.messageEvent?.observe(this) { message ->
            when (message) {
                is Int -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                is String -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel?.loadMoreState?.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadMoreState.Error -> {
                    // The loading row is removed on error, and the dialog closes only while the
                    // view model's page is still 0.
                    surveyAdapter?.let { PaginationAdapter.removeLoadingItem(it) }
                    if (viewModel?.page == 0) {
                        dismiss()
                    }
                }

                is LoadMoreState.Success -> {
                    // The list is replaced with state.items. A null or empty list always brings up
                    // the notice, but the dialog itself closes only when page equals 1.
                    surveyAdapter?.submitList(state.items)
                    if (state.items.isNullOrEmpty()) {
                        if (viewModel?.page == 1) {
                            dismiss()
                        }
                        val message = getString(R.string.no_surveys)
                        val button = getString(R.string.dialog_close)
                        showDialog(message, button)
                    }
                }

                is LoadMoreState.PhoneVerificationRequired -> {
                    // The loading row is cleared before closing, and profile update is started as
                    // an activity.
                    surveyAdapter?.let { PaginationAdapter.removeLoadingItem(it) }
                    dismiss()
                    startActivity(
                        Intent(requireActivity(), DialogUpdateProfile::class.java)
                    )
                }
            }
        }
        viewModel?.surveyState?.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SurveyState.MemberRequire -> {
                    (activity as? BaseActivity)?.showDialogChallengeRegisterMember {
                        startActivity(
                            Intent(
                                requireActivity(),
                                RegisterMemberActivity::class.java,
                            )
                        )
                    }
                }

                is SurveyState.Success -> {
                    val url = state.url
                    // A null or empty URL leads to the completed notice instead of the web view.
                    if (url.isNullOrEmpty()) {
                        val message = getString(R.string.survey_has_been_completed)
                        val button = getString(R.string.return_to_e_survey)
                        showDialog(message, button)
                    } else {
                        openSurvey(url, state.title.orEmpty())
                    }
                }

                is SurveyState.RunOut -> {
                    val message = getString(R.string.survey_runout)
                    val button = getString(R.string.dialog_close)
                    showDialog(message, button)
                }

                is SurveyState.PhoneVerificationRequired -> {
                    dismiss()
                    startActivity(
                        Intent(requireActivity(), DialogUpdateProfile::class.java)
                    )
                }
            }
        }
    }

    // Requests the survey link; the result is delivered through the view model's survey state
    private fun subscribeToSurvey(survey: Survey, title: String) {
        // A survey without an id is ignored silently; the id is converted with toInt for the API
        // call.
        val id = survey.id ?: return
        val surveyId = id.toInt()
        val model = viewModel ?: return
        // The network call runs on the io scheduler, and its result comes back on the main thread.
        val observable: Observable<BaseObjectLifeStyleModel<Survey>> =
            model.interactor.lifeStyleApiManager.api.getSurveyUrl(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The loading indicator is shown at subscription. doFinally hides it after success, after
        // error and also on disposal, so it cannot stay up if the view model clears its
        // disposables.
        val disposable = observable
            .doOnSubscribe { model.showLoading() }
            .doFinally { model.hideLoading() }
            .subscribe(
                { response -> model.onSurveyUrlLoaded(response, title) },
                { error -> model.onSurveyUrlError(error) }
            )
        // The subscription belongs to the view model's container, not to this fragment, so closing
        // the dialog does not cancel it.
        model.disposables.add(disposable)
    }

    private fun openSurvey(url: String, title: String) {
        startActivity(
            Intent(requireActivity(), SurveyWebViewActivity::class.java).apply {
                // SurveyWebViewActivity must read these same extra keys: the URL, the title and a
                // true flag marking a survey.
                putExtra("SURVEY_URL", url)
                putExtra("TITLE", title)
                putExtra("IS_SURVEY", true)
            }
        )
    }

    private fun setupList() {
        binding?.let {
            it.rvSurvey.apply {
                adapter = surveyAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            // The loading row is added before the first loadSurveys call, so a spinner row is
            // visible while page one is requested.
            surveyAdapter?.addLoadingItem(false)
            viewModel?.loadSurveys()
        }
    }

    private fun showDialog(message: String, button: String, callback: DialogNotice.IOnDismissListener? = null) {
        // The notice cannot be cancelled, so the user must press its button. The dismiss listener
        // is replaced only when one is passed, and every call in this class passes none.
        DialogNotice(requireContext(), R.drawable.ic_e_survey, message, button).apply {
            if (callback != null) this.dismissListener = callback
            setCancelable(false)
            show()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. Its width fills the screen and its height wraps the
        // content, and the transparent background lets the layout's own shape show.
        dialog?.apply {
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature only works before content is added, so it runs here, before
            // DialogFragment sets the view.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    companion object {
        const val TAG = "SurveyDialogFragment"
    }

}
