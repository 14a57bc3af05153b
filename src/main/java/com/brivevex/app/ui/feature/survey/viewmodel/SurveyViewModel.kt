package com.brivevex.app.ui.feature.survey.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.survey.model.Survey

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads surveys one page of 15 at a time.
 */
class SurveyViewModel : BaseViewModel() {
    val interactor = SurveyInteractor()
    val surveys = arrayListOf<Survey>()
    var page = 0
    private var hasMore = false
    val loadMoreState = MutableLiveData<LoadMoreState>()
    val surveyState = MutableLiveData<SurveyState>()
    var canLoadMore = true
    /** True from the request of a page until its answer. */
    var isRequestPending = false

    fun loadSurveys() {
        // The page is incremented before the request and replaced by the server's page on success.
        // After an error it is decremented again, so the next call requests the same page.
        val nextPage = ++page
        val disposable: Disposable = interactor.lifeStyleApiManager.api.getSurveys(nextPage, 15)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(onSubscribe)
            .doFinally(ResetLoadingAction)
            .subscribe(onSuccess, onError)
        disposables.add(disposable)
    }

    /**
     * Shows loading only for the first load or after an error has cleared canLoadMore.
     */
    private val onSubscribe: (Disposable) -> Unit = {
        isRequestPending = true
        if (surveys.isEmpty() || !canLoadMore) loading.postValue(true)
    }
    /**
     * Runs after success or error. On success, loading is cleared again 300 ms later.
     */
    private val ResetLoadingAction = Action {
        isRequestPending = false
        loading.value = false
    }
    /**
     * The list is replaced, not appended, so each Success holds only the latest page.
     */
    private val onSuccess: (BaseArrayLifeStyleModel<Survey>) -> Unit = {
        page = it.data?.currentPage ?: page
        hasMore = (it.data?.currentPage ?: 0) < (it.data?.lastPage ?: 0)
        canLoadMore = hasMore
        surveys.clear()
        (it.data?.dataArray as? List<*>)?.filterIsInstance<Survey>()?.let { items -> surveys.addAll(items) }
        // Hide the loading indicator a moment after the result arrives
        viewModelScope.launch {
            delay(300)
            loading.postValue(false)
        }
        loadMoreState.postValue(LoadMoreState.Success(surveys))
    }
    /**
     * SurveyRequiredException leaves canLoadMore set. Any other error clears it.
     */
    private val onError: (Throwable) -> Unit = {
        page--
        if (it is SurveyRequiredException) loadMoreState.postValue(LoadMoreState.PhoneVerificationRequired)
        else {
            loadMoreState.postValue(LoadMoreState.Error)
            canLoadMore = false
        }
    }

    override fun showLoading() {
        loading.value = true
    }

    override fun hideLoading() {
        loading.value = false
    }

    /**
     * Answer of a survey's URL request: the page to open, or why it can't be opened (run out,
     * members only, phone not verified). An empty URL means the survey was already completed.
     */
    fun onSurveyUrlLoaded(response: BaseObjectLifeStyleModel<Survey>, title: String) {
        when {
            response.isSuccess -> surveyState.value = SurveyState.Success(response.data?.surveyUrl, title)
            response.code == CODE_PHONE_NOT_VERIFIED -> surveyState.value = SurveyState.PhoneVerificationRequired
            response.code == CODE_MEMBER_REQUIRED -> surveyState.value = SurveyState.MemberRequire
            response.code == CODE_RUN_OUT -> surveyState.value = SurveyState.RunOut
            else -> messageEvent.value = response.message
        }
    }

    fun onSurveyUrlError(error: Throwable) {
        handleError(error)
    }

    /** The list answers with this error while the customer's phone is not verified. */
    class SurveyRequiredException(message: String?) : Exception(message)

    companion object {
        const val CODE_PHONE_NOT_VERIFIED = 403
        const val CODE_MEMBER_REQUIRED = 401
        const val CODE_RUN_OUT = 410
    }

    sealed class SurveyState {
        class Success(val url: String?, val title: String?) : SurveyState()
        object PhoneVerificationRequired : SurveyState()
        object MemberRequire : SurveyState()
        object RunOut : SurveyState()
    }

    /**
     * LoadMoreState - The result of loading a page of surveys
     */
    sealed class LoadMoreState {
        object PhoneVerificationRequired : LoadMoreState()
        object Error : LoadMoreState()
        /**
         * Carries the same list instance that later loads clear and refill.
         */
        class Success(val items: ArrayList<Survey>) : LoadMoreState()
    }
}
