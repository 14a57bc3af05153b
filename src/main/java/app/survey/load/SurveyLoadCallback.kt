package app.survey.load

import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel
import com.brivevex.app.ui.feature.survey.viewmodel.SurveyViewModel

/**
 * Callbacks of the survey list request; [caseIndex] selects the step
 * (subscribe, page result, page error, load error, request started).
 */
class SurveyLoadCallback(
    private val viewModel: SurveyViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * The caseIndex values are 0 subscribe, 1 page result, 2 page error, 3 load error, and any
     * other value marks the request as started.
     */
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                // postValue can be called from any thread. The other branches set .value directly.
                viewModel.loading.postValue(true)
            }
            1 -> {
                // This throws ClassCastException if the result is not a BaseArrayLifeStyleModel.
                val response = p0 as BaseArrayLifeStyleModel
                if (response.isSuccess) {
                    val models = response.data.dataArray
                    // New items are appended, so surveys grows with each successful page.
                    viewModel.surveys.addAll(models)
                    // This is true while page is below lastPage. For example, page 3 with lastPage 3
                    // gives false.
                    viewModel.canLoadMore = viewModel.page < response.data.lastPage
                    viewModel.loadMoreState.value = SurveyViewModel.LoadMoreState.Success(viewModel.surveys)
                } else if (SharedPreferencesUtil.getInstance().isPhoneVerificationRequired(response)) {
                    viewModel.loadMoreState.value = SurveyViewModel.LoadMoreState.PhoneVerificationRequired
                } else {
                    viewModel.messageEvent.value = response.message
                    viewModel.loadMoreState.value = SurveyViewModel.LoadMoreState.Error
                }
            }
            2 -> {
                viewModel.handleError2(p0 as Throwable)
                // The requested page failed, so step back to the previous one.
                viewModel.page--
                viewModel.loadMoreState.value = SurveyViewModel.LoadMoreState.Error
            }
            3 -> {
                // Unlike case 2, this leaves page unchanged.
                viewModel.handleError2(p0 as Throwable)
                viewModel.loadMoreState.value = SurveyViewModel.LoadMoreState.Error
            }
            else -> {
                viewModel.hasMore = true
            }
        }
    }
}
