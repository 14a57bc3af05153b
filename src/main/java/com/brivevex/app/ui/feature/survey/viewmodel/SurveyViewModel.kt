package com.brivevex.app.ui.feature.survey.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel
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
    private val interactor = SurveyInteractor()
    val surveys = arrayListOf<Survey>()
    private var page = 0
    private var hasMore = false
    val loadMoreState = MutableLiveData<LoadMoreState>()
    val surveyState = MutableLiveData<SurveyState>()
    private var canLoadMore = true

    fun loadSurveys() {
        // The page is incremented before the request and replaced by the server's page on success.
        // After an error it stays incremented, so the next call requests the following page.
        val nextPage = ++page
        val disposable: Disposable = interactor.repository.service.getSurveys(nextPage, 15)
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
        if (surveys.isEmpty() || !canLoadMore) loading.postValue(true)
    }
    /**
     * Runs after success or error. On success, loading is cleared again 300 ms later.
     */
    private val ResetLoadingAction = Action {
        loading.value = false
    }
    /**
     * The list is replaced, not appended, so each Success holds only the latest page.
     */
    private val onSuccess: (BaseArrayLifeStyleModel<Survey>) -> Unit = {
        page = it.page
        hasMore = it.hasMore
        surveys.clear()
        surveys.addAll(it.items)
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
        if (it is SurveyRequiredException) loadMoreState.postValue(LoadMoreState.PhoneVerificationRequired)
        else {
            loadMoreState.postValue(LoadMoreState.Error)
            canLoadMore = false
        }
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
        class Success(val data: ArrayList<Survey>) : LoadMoreState()
    }
}
