/*
 * Runs one of many RxJava callbacks for HomeViewModel, chosen by a caseIndex fixed when the
 * instance is built, so one class can stand in for many separate lambdas. Error cases pass the
 * Throwable to handleError2. Loading cases only set the loading flag to true. Result cases cast
 * the argument to a response model and publish LiveData values or HomeActionState events. Case 2
 * starts a follow-up customer-information request, and its error path comes back to case 19 of
 * this same class.
 */
package com.brivevex.app.ui.feature.tabhome

import app.callbacks.ApiResponseHandler
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.lifeStyle.base.BaseApiModel
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.lifeStyle.model.response.CheckRegisterResponse
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.network.redeem.model.EcUserResponseObj
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Any caseIndex without its own branch, such as a negative value or one of 21 and above, falls to
 * else and only sets loading to true.
 */
class HomeViewModelCallback(
    private val caseIndex: Int,
    private val viewModel: HomeViewModel
) : Function1<Any?, Unit> {
    /**
     * The expected type of arg depends on caseIndex, and a mismatch throws ClassCastException at
     * the cast; the loading-only cases ignore arg, so null is accepted there.
     */
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> viewModel.handleError2(arg as Throwable)
            1 -> viewModel.loading.value = true
            2 -> {
                // Only the outer model type is checked at runtime; the CustomerInformation type
                // argument is not verified until data is used.
                val res = arg as BaseObjectLifeStyleModel<CustomerInformation>
                if (res.isSuccess) {
                    res.data?.let {
                        // If customerWaon is null, orEmpty sends an empty common code instead of
                        // null.
                        FenvalorManager.trackJoinWaonMembership(it.gender, it.customerWaon?.waonCommonCode.orEmpty())
                        // The follow-up request is added to disposables so it is tracked with the
                        // view model's other subscriptions. Loading is set on subscribe, and
                        // HomeViewModelResetAction(7) runs in doFinally after either success or
                        // error.
                        viewModel.disposables.add(
                            viewModel.getPointSystemApi().getCustomerInformation(viewModel.deviceId)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe { viewModel.loading.value = true }
                                .doFinally(HomeViewModelResetAction(7, viewModel))
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                    HomeEventConsumer(19, ApiResponseHandler(3, viewModel, WaonSyncSuccessAction(viewModel))),
                                    HomeEventConsumer(21, HomeViewModelCallback(19, viewModel))
                                )
                        )
                    }
                } else if (422 == res.code) {
                    // A failure with any code other than 422 publishes nothing from this branch.
                    viewModel.actionEvent.value = HomeActionState.MembershipError(res.message, true)
                }
            }
            3 -> viewModel.loading.value = true
            4 -> viewModel.handleError2(arg as Throwable)
            5 -> viewModel.loading.value = true
            6 -> {
                val res = arg as BaseArrayLifeStyleModel<*>
                if (res.isSuccess) viewModel.statusLiveData.value = res.data.dataArray else viewModel.messageEvent.value = res.message
            }
            7 -> viewModel.loading.value = true
            8 -> {
                val res: BaseApiModel = arg as BaseObjectLifeStyleModel<*>
                // This changes viewPopupJoinWaon on the current customerInfo object without
                // assigning a new LiveData value, and it does nothing if customerInfo holds null.
                if (res.isSuccess) viewModel.customerInfo.value?.viewPopupJoinWaon = 1 else viewModel.messageEvent.value = res.message
            }
            9 -> viewModel.loading.value = true
            10 -> {
                val res: BaseApiModel = arg as BaseObjectPointSystemModel<*>
                if (res.isSuccess) viewModel.actionEvent.value = HomeActionState.TerminalMembershipSuccess else viewModel.actionEvent.value = HomeActionState.MembershipError(res.message, false)
            }
            11 -> viewModel.handleError2(arg as Throwable)
            12 -> viewModel.loading.value = true
            13 -> {
                // An unsuccessful response and a successful response with null data publish the
                // same MembershipError.
                val res = arg as BaseObjectPointSystemModel<CheckRegisterResponse?>
                if (!res.isSuccess) viewModel.actionEvent.value = HomeActionState.MembershipError(res.message, false)
                else if (res.data == null) viewModel.actionEvent.value = HomeActionState.MembershipError(res.message, false)
                else {
                    val data = res.data
                    val waon = data?.customerWaon
                    // Example: blank identificationNumber and mallJoinWaon 1 gives NoCitizenID.
                    // Blank identificationNumber, mallJoinWaon 0, blank loyaltyAt and null
                    // customerWaon gives CanRegisterMembership.
                    val isLoyaltyAtEmpty = data?.loyaltyAt.isNullOrBlank()
                    val isIdNumberEmpty =
                        viewModel.customerInfo.value?.identificationNumber.isNullOrBlank()
                    // When identificationNumber is blank and neither inner condition holds, no
                    // event is published.
                    if (isIdNumberEmpty) {
                        if (data?.mallJoinWaon == 1) {
                            viewModel.actionEvent.value = HomeActionState.NoCitizenID
                        } else if (isLoyaltyAtEmpty && waon == null) {
                            viewModel.actionEvent.value = HomeActionState.CanRegisterMembership
                        }
                    } else if (isLoyaltyAtEmpty && waon == null) {
                        viewModel.actionEvent.value = HomeActionState.CanRegisterMembership
                    } else {
                        // A pending form takes priority over every customer-type check below it.
                        if (waon?.hasFormProcessing == 1) {
                            viewModel.actionEvent.value = HomeActionState.HasFormProcessing
                        } else {
                            val customerType = waon?.customerType
                            val pmsFieldMatched = waon?.pmsFieldMatched
                            val hasId = waon?.id != null
                            // Example: customerType 3 with pmsFieldMatched "identification_number"
                            // and a non-null waon id gives PhoneMigrated. Type 2 with a null id
                            // gives UnmatchedNotMigrated. Any other type, including null, gives
                            // FullMatchConfirm.
                            when (customerType) {
                                3 -> {
                                    viewModel.actionEvent.value =
                                        if (pmsFieldMatched == "identification_number") {
                                            if (hasId) HomeActionState.PhoneMigrated else HomeActionState.PhoneNotMigrated
                                        } else {
                                            if (hasId) HomeActionState.IDCardMigrated else HomeActionState.IDCardNotMigrated
                                        }
                                }

                                2 -> viewModel.actionEvent.value =
                                    if (hasId) HomeActionState.NotMatchedMigrated else HomeActionState.UnmatchedNotMigrated

                                else -> viewModel.actionEvent.value = HomeActionState.FullMatchConfirm
                            }
                        }
                    }
                }
            }
            14 -> viewModel.handleError2(arg as Throwable)
            15 -> {
                val res: BaseApiModel = arg as BaseObjectPointSystemModel<*>
                if (res.isSuccess) viewModel.actionEvent.value = HomeActionState.TerminalMembershipSuccess
                else viewModel.actionEvent.value = HomeActionState.MembershipError(res.message, false)
            }
            16 -> {
                val userDemoObj = (arg as EcUserResponseObj).userDemoObj
                // Reads the stored "email" preference, which defaults to an empty string when
                // absent, and the override becomes true only when the demo list contains that
                // value.
                val userEmail = SharedPreferencesUtil.getInstance().preferences.getString("email", "")
                MallConfigs.getInstance().hasLaunchedEcOverride = userDemoObj.list.contains(userEmail)
                viewModel.actionEvent.value = HomeActionState.FetchEmailComplete
                viewModel.loadMallData()
            }
            // The fallback path skips the override but still publishes FetchEmailComplete and
            // loads mall data, so the home screen continues either way.
            17 -> {
                viewModel.actionEvent.value = HomeActionState.FetchEmailComplete
                viewModel.loadMallData()
            }
            18 -> viewModel.loading.value = true
            19 -> viewModel.handleError2(arg as Throwable)
            20 -> viewModel.handleError2(arg as Throwable)
            else -> viewModel.loading.value = true
        }
    }
}
