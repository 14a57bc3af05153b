/*
 * Routes one asynchronous result to the screen that asked for it, with the integer kind picking
 * one of eleven branches: kinds 0 to 9 each have a branch, and every other value falls into the
 * phone-change OTP branch. Each branch casts result, target and payload to the types it expects,
 * so a kind paired with the wrong captured values throws ClassCastException when invoke runs, not
 * when the handler is built. Several branches read a response model's success flag or error code
 * and post one event to a view model. Some also write customer fields through
 * SharedPreferencesUtil, or send a broadcast or a tracking event. The country-list and prompt
 * branches hand everything to static helpers and return their result, and the rest return Unit.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.webkit.JsPromptResult
import app.account.devicetoken.GsonHelper
import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.network.redeem.model.CustomerUpdateRequest
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.EnterCodeViewModel
import com.brivevex.app.ui.feature.s0200_create_account.enter_code.SubmitRegistrationAction
import com.brivevex.app.ui.feature.s0200_create_account.enter_info_user.EnterUserInfoFragment
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.EVoucherDetailViewModel
import com.brivevex.app.ui.feature.survey.model.Survey
import com.brivevex.app.ui.feature.survey.viewmodel.SurveyViewModel
import com.brivevex.app.ui.feature.tabhome.HomeViewModel
import com.brivevex.app.ui.feature.tabhome.WaonSyncSuccessAction
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.EditProfileViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.viewmodel.EnterOtpViewModel
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information.EnterUpdateUserInfoFragment
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information.EnterUpdateUserInfoViewModel
import com.fenvalor.FenvalorSdk
import com.fenvalor.FenvalorTrackEvent
import com.google.gson.Gson
import io.flutter.plugins.webviewflutter.ResultCompat
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi

/**
 * One [Function1] shared by several callbacks.
 *
 * kind selects the invoke body, target and payload are the two values the callback captured.
 */
class ApiResponseHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function1<Any?, Any> {

    /**
     * The suppression covers the unchecked casts of the generic response models and lists. The
     * roles of target and payload are not fixed across kinds: kinds 0 and 4 take the view model
     * from payload, while kinds 2, 3, 5, 7, 8 and the fallback take it from target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any {
        // The when expression is the return value. Branches 1, 6 and 9 return whatever their
        // helper returns, and the others end in Unit so the Function1 contract still yields a
        // non-null value.
        return when (kind) {
            // Voucher exchange result
            0 -> {
                // On success the voucher id is broadcast and Success is posted. Otherwise the
                // error code picks the event, checked in the order 931, 935, 422, and any other
                // code posts Failure.
                val redeemResponse = result as BaseObjectPointSystemModel<*>
                val vm = payload as EVoucherDetailViewModel
                val selectedVoucher = target as PointSystemVoucher
                if (redeemResponse.isSuccess) {
                    // Receivers must match this action string exactly, and they find the redeemed
                    // voucher's id under the "id" extra.
                    val voucherState = Intent("EVENT_EXCHANGE_COIN_SUCCESS")
                    // setPackage limits delivery to components in this app's own package, so other
                    // installed apps do not receive this broadcast.
                    voucherState.setPackage(AeonApplication.getContext().packageName)
                    voucherState.putExtra("id", selectedVoucher.id)
                    AeonApplication.getContext().sendBroadcast(voucherState)
                    vm.actionEvents.setValue(EVoucherDetailViewModel.EVoucherDetailActionEvent.Success)
                } else if (GsonHelper.getErrorCode(redeemResponse, "getCode(...)") == 931) {
                    vm.actionEvents.setValue(EVoucherDetailViewModel.EVoucherDetailActionEvent.Warning)
                } else if (GsonHelper.getErrorCode(redeemResponse, "getCode(...)") == 935) {
                    // Code 935 clears the event value to null instead of posting a named event, so
                    // observers of actionEvents receive null in this case.
                    vm.actionEvents.setValue(null)
                } else if (GsonHelper.getErrorCode(redeemResponse, "getCode(...)") == 422) {
                    // Code 422 maps to RequireKyc. It is checked only after 931 and 935 have not
                    // matched.
                    vm.actionEvents.setValue(EVoucherDetailViewModel.EVoucherDetailActionEvent.RequireKyc)
                } else {
                    vm.actionEvents.setValue(EVoucherDetailViewModel.EVoucherDetailActionEvent.Failure)
                }
                Unit
            }

            // Country list loaded for the update-information screen
            1 -> {
                val fragment8 = target as EnterUpdateUserInfoFragment
                val customerRequest8 = payload as CustomerUpdateRequest
                val countries8 = result as List<*>
                // The fragment, the update request and the raw country list are passed through
                // unchanged, and this branch returns whatever onCountryListLoaded returns.
                EnterUpdateUserInfoFragment.onCountryListLoaded(fragment8, customerRequest8, countries8)
            }

            // Validation of the update-information form
            2 -> {
                val vm = target as EnterUpdateUserInfoViewModel
                val objectBaseApiModel9 = result as BaseObjectLifeStyleModel<*>
                // A success posts ValidateSuccess only when data is null, and a success that
                // carries data posts nothing. A failure with any code other than 422 also posts
                // nothing.
                if (objectBaseApiModel9.isSuccess) {
                    if (objectBaseApiModel9.getData() == null) {
                        val customerRequest9 = payload as CustomerRequest
                        vm.singleLiveEvent.setValue(EnterUpdateUserInfoViewModel.EnterInfoEvent.ValidateSuccess(customerRequest9))
                    }
                } else if (GsonHelper.getErrorCode(objectBaseApiModel9, "getCode(...)") == 422) {
                    // Each recognised key copies its message into the matching err field, and
                    // unrecognised keys are ignored with no general message, unlike the
                    // edit-profile branches. For example, errors {"email": "x", "foo": "y"} set
                    // only errEmail.
                    val failure9 = EnterUpdateUserInfoViewModel.EnterInfoEvent.RegisterAccountFailure()
                    // The failure event is posted once after the loop, carrying every mapped field.
                    // Null keys are skipped. An empty error map still posts the event.
                    for (k6 in objectBaseApiModel9.getError().keys) {
                        if (k6 != null) {
                            when (k6) {
                                "province_id" -> failure9.errProvince = objectBaseApiModel9.getError()[k6]
                                "identification_number_type" -> failure9.errIDCardType = objectBaseApiModel9.getError()[k6]
                                "full_name" -> failure9.errFullName = objectBaseApiModel9.getError()[k6]
                                "occupation_title" -> failure9.errOccupation = objectBaseApiModel9.getError()[k6]
                                "introduction_store" -> failure9.errIntroductoryStore = objectBaseApiModel9.getError()[k6]
                                "register_mall_id" -> failure9.errMall = objectBaseApiModel9.getError()[k6]
                                "gender" -> failure9.errGender = objectBaseApiModel9.getError()[k6]
                                "address" -> failure9.errAddress = objectBaseApiModel9.getError()[k6]
                                "referrer_code" -> failure9.errReferralCode = objectBaseApiModel9.getError()[k6]
                                "identification_number" -> failure9.errIDCardNumber = objectBaseApiModel9.getError()[k6]
                                "email" -> failure9.errEmail = objectBaseApiModel9.getError()[k6]
                                "phone" -> failure9.errPhoneNumber = objectBaseApiModel9.getError()[k6]
                                "birthday" -> failure9.errBirthday = objectBaseApiModel9.getError()[k6]
                                "ward_id" -> failure9.errWard = objectBaseApiModel9.getError()[k6]
                                "password" -> failure9.errPassword = objectBaseApiModel9.getError()[k6]
                                "district_id" -> failure9.errDistrict = objectBaseApiModel9.getError()[k6]
                            }
                        }
                    }
                    vm.singleLiveEvent.setValue(failure9)
                }
                Unit
            }

            // Customer info refreshed on the home screen
            3 -> {
                val vm = target as HomeViewModel
                val objectBaseApiModelSync = result as BaseObjectPointSystemModel<*>
                val waonSyncSuccess = payload as WaonSyncSuccessAction
                // The whole response goes to handleCustomerInfo with false as the second argument,
                // whether or not the response reports success.
                @Suppress("UNCHECKED_CAST")
                vm.handleCustomerInfo(objectBaseApiModelSync as BaseObjectPointSystemModel<CustomerInformation>, false)
                // The sync action runs only after handleCustomerInfo has returned, and it runs on
                // both success and failure responses.
                waonSyncSuccess.invoke()
                Unit
            }

            // Profile update result
            4 -> {
                // A success has three outcomes. Null data posts nothing. Data with numRefresh set
                // posts Success carrying that value and writes nothing. Data with numRefresh null
                // stores the profile locally, posts Success, then sends an update_customer
                // tracking event.
                val vm = payload as EditProfileViewModel
                val objectBaseApiModel1 = result as BaseObjectPointSystemModel<*>
                if (objectBaseApiModel1.isSuccess) {
                    if (objectBaseApiModel1.getData() != null) {
                        val customerInformation = objectBaseApiModel1.getData() as CustomerInformation
                        val customerRU = target as CustomerUpdateRequest
                        // The submitted request, not the server's reply, is serialised here, so
                        // both Success variants carry the JSON of what the user sent.
                        val customerRequestJson = Gson().toJson(customerRU, CustomerUpdateRequest::class.java)
                        // This is the only path that writes the profile to preferences and sends
                        // tracking. The stored fields come from the server response rather than
                        // from the submitted request.
                        if (customerInformation.numRefresh == null) {
                            SharedPreferencesUtil.getInstance().putString("full_name", customerInformation.fullName)
                            val linkAvatar = customerInformation.avatar
                            if (linkAvatar != null) {
                                // A value starting with "http" is kept as given. Otherwise
                                // it is treated as a relative path and prefixed, e.g. "img/a.png"
                                // gets the base address in front.
                                if (linkAvatar.startsWith("http")) {
                                    SharedPreferencesUtil.getInstance().putString("avatar", linkAvatar)
                                } else {
                                    SharedPreferencesUtil.getInstance().putString("avatar", "https://api.shopping-center.example/" + linkAvatar)
                                }
                            }
                            SharedPreferencesUtil.getInstance().putString("phone", customerInformation.phone)
                            SharedPreferencesUtil.getInstance().putString("birthday", customerInformation.birthday)
                            SharedPreferencesUtil.getInstance().putString("gender", customerInformation.gender.toString())
                            SharedPreferencesUtil.getInstance().putString("province_id", customerInformation.provinceID.toString())
                            SharedPreferencesUtil.getInstance().putString("ward_id", customerInformation.wardID.toString())
                            SharedPreferencesUtil.getInstance().putString("address", customerInformation.address)
                            SharedPreferencesUtil.getInstance().putString("identification_number", customerInformation.identificationNumber)
                            SharedPreferencesUtil.getInstance().putString("loyalty_card_number", customerInformation.loyaltyCardNumber)
                            // The common code is written only when customerWaon and its
                            // waonCommonCode are both non-null. An absent value leaves any earlier
                            // stored code in place.
                            if (customerInformation.customerWaon?.waonCommonCode != null) {
                                SharedPreferencesUtil.getInstance().putString("waon_common_code", customerInformation.customerWaon?.waonCommonCode)
                            }
                            // putInt takes the value first and the key second, the reverse of
                            // putString.
                            SharedPreferencesUtil.getInstance().putInt(customerInformation.hideLoyaltyRegistrationPopup, "hide_loyalty_registration_popup")
                            if (customerInformation.identificationNumber != null) {
                                SharedPreferencesUtil.getInstance().putString("identification_number", customerInformation.identificationNumber)
                            }
                            // The type is stored only when present, so a null type keeps whatever
                            // value was stored before.
                            if (customerInformation.identificationNumberType != null) {
                                SharedPreferencesUtil.getInstance().putInt(customerInformation.identificationNumberType, "identification_number_type")
                            }
                            customerInformation.occupationTitle
                            SharedPreferencesUtil.getInstance().putInt(customerInformation.occupationTitle, "occupation_title")
                            // Country id, code and name are written together, and only when the
                            // response has a country object. A missing country leaves all three
                            // stored keys as they were.
                            if (customerInformation.country != null) {
                                SharedPreferencesUtil.getInstance().putInt(customerInformation.country.id, "country_id")
                                SharedPreferencesUtil.getInstance().putString("country_code", customerInformation.country.code)
                                SharedPreferencesUtil.getInstance().putString("country_name", customerInformation.country.name)
                            }
                            // Success carries the request, a null numRefresh and the request JSON.
                            // It is posted before the tracking steps below, so the event is
                            // already set even if one of those steps throws.
                            val updateEvent = EditProfileViewModel.EditProfileEvent.Success(customerRU, null, customerRequestJson)
                            vm.singleEvent.setValue(updateEvent)
                            val fenvalor = FenvalorSdk.getInstance()
                            // If the cached mall is null, the mall and mall_en properties are
                            // simply left out of the bundle.
                            val cachedMall = FenvalorManager.getSavedMall()
                            val objectMall = FenvalorManager.getMallObject()
                            val userProps = Bundle()
                            // The phone is normalised with StringUtils before it goes into the
                            // user properties. Province, ward and introduction store come from the
                            // submitted request rather than the response. The last argument is
                            // true only when the response has a non-empty loyalty card number.
                            FenvalorManager.putCustomerInfo(userProps, StringUtils.normalizePhone(customerInformation.phone), customerInformation.id.toString(), customerInformation.fullName, customerInformation.birthday, customerInformation.gender, customerRU.provinceID, customerRU.wardID, customerRU.introductionStore, !customerInformation.loyaltyCardNumber.isNullOrEmpty())
                            if (cachedMall != null) {
                                userProps.putString("mall", cachedMall.name)
                                userProps.putString("mall_en", cachedMall.nameEn)
                            }
                            // Bundle.putString replaces any value already under the same key. This
                            // raw, unnormalised phone therefore wins over any "phone" entry that
                            // putCustomerInfo may have written.
                            userProps.putString("phone", customerInformation.phone)
                            val commonProperties = FenvalorManager.getCommonProperties()
                            // Properties are applied in order: first the mall object, then the
                            // customer bundle, then the common event properties. The event is then
                            // tagged with a props id and passed to the SDK's track call.
                            val trackEvent = FenvalorTrackEvent("update_customer")
                            trackEvent.setObjectProperties(objectMall)
                            FenvalorManager.applyCustomerProperties(trackEvent, userProps)
                            trackEvent.setEventProperties(commonProperties)
                            trackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID")
                            fenvalor.track(trackEvent)
                        } else {
                            // With numRefresh set, nothing is written to preferences and no
                            // tracking event is sent. The value reaches the screen inside Success
                            // as it came from the server.
                            vm.singleEvent.setValue(EditProfileViewModel.EditProfileEvent.Success(customerRU, customerInformation.numRefresh, customerRequestJson))
                        }
                    }
                } else {
                    // Codes 409, 403 and 937 each post their own event, and the latter two carry
                    // the server message. Every other code builds a Failure from the error map, so
                    // an empty map posts a Failure with no field set.
                    when (GsonHelper.getErrorCode(objectBaseApiModel1, "getCode(...)")) {
                        409 -> vm.singleEvent.setValue(EditProfileViewModel.EditProfileEvent.AccountAlreadyDeletedFailure)
                        403 -> vm.singleEvent.setValue(EditProfileViewModel.EditProfileEvent.MembershipAlreadyTerminalFailure(objectBaseApiModel1.getMessage()))
                        937 -> vm.singleEvent.setValue(EditProfileViewModel.EditProfileEvent.MaxResendOtpFailure(objectBaseApiModel1.getMessage()))
                        else -> {
                            val failureResult = EditProfileViewModel.EditProfileEvent.Failure()
                            // Matched keys fill a field and continue. Any other key, including a
                            // null one, reaches the message line, so messageEvent can be set
                            // several times before the single Failure is posted.
                            for (id in objectBaseApiModel1.getError().keys) {
                                if (id != null) {
                                    when (id) {
                                        "province_id" -> { failureResult.errProvince = objectBaseApiModel1.getError()[id]; continue }
                                        "identification_number_type" -> { failureResult.errIdentificationNumberType = objectBaseApiModel1.getError()[id]; continue }
                                        "full_name" -> { failureResult.errFullName = objectBaseApiModel1.getError()[id]; continue }
                                        "occupation_title" -> { failureResult.errOccupation = objectBaseApiModel1.getError()[id]; continue }
                                        "introduction_store" -> { failureResult.errIntroductoryStore = objectBaseApiModel1.getError()[id]; continue }
                                        "register_mall_id" -> { failureResult.errMall = objectBaseApiModel1.getError()[id]; continue }
                                        "gender" -> { failureResult.errGender = objectBaseApiModel1.getError()[id]; continue }
                                        "address" -> { failureResult.errAddress = objectBaseApiModel1.getError()[id]; continue }
                                        "referrer_code" -> { failureResult.errReferralCode = objectBaseApiModel1.getError()[id]; continue }
                                        "identification_number" -> { failureResult.errIdentificationNumber = objectBaseApiModel1.getError()[id]; continue }
                                        "email" -> { failureResult.errEmail = objectBaseApiModel1.getError()[id]; continue }
                                        "phone" -> { failureResult.errPhone = objectBaseApiModel1.getError()[id]; continue }
                                        "birthday" -> { failureResult.errBirthday = objectBaseApiModel1.getError()[id]; continue }
                                        "ward_id" -> { failureResult.errDistrict = objectBaseApiModel1.getError()[id]; continue }
                                    }
                                }
                                // Keys without a form field fall back to the general message
                                vm.messageEvent.setValue(objectBaseApiModel1.getMessage())
                            }
                            // The Failure is posted once, after every key has been visited,
                            // whether or not any field was filled.
                            vm.singleEvent.setValue(failureResult)
                        }
                    }
                }
                Unit
            }

            // Validation of the edit-profile form
            5 -> {
                val vm = target as EditProfileViewModel
                val objectBaseApiModel5 = result as BaseObjectLifeStyleModel<*>
                // This has the same shape as the update-information validation. ValidateSuccess is
                // posted only for a success without data, and field errors only for code 422.
                // Other failures post nothing.
                if (objectBaseApiModel5.isSuccess) {
                    if (objectBaseApiModel5.getData() == null) {
                        val customerInfo = payload as CustomerRequest
                        vm.singleEvent.setValue(EditProfileViewModel.EditProfileEvent.ValidateSuccess(customerInfo))
                    }
                } else if (GsonHelper.getErrorCode(objectBaseApiModel5, "getCode(...)") == 422) {
                    val failureResult5 = EditProfileViewModel.EditProfileEvent.Failure()
                    // Matched keys continue past the message line. A non-null key with no form
                    // field sets messageEvent to the server message, while null keys skip both.
                    // For example, keys "email" and "foo" set errEmail and post the message once.
                    for (k28 in objectBaseApiModel5.getError().keys) {
                        if (k28 != null) {
                            when (k28) {
                                "province_id" -> { failureResult5.errProvince = objectBaseApiModel5.getError()[k28]; continue }
                                "identification_number_type" -> { failureResult5.errIdentificationNumberType = objectBaseApiModel5.getError()[k28]; continue }
                                "full_name" -> { failureResult5.errFullName = objectBaseApiModel5.getError()[k28]; continue }
                                "occupation_title" -> { failureResult5.errOccupation = objectBaseApiModel5.getError()[k28]; continue }
                                "introduction_store" -> { failureResult5.errIntroductoryStore = objectBaseApiModel5.getError()[k28]; continue }
                                "register_mall_id" -> { failureResult5.errMall = objectBaseApiModel5.getError()[k28]; continue }
                                "gender" -> { failureResult5.errGender = objectBaseApiModel5.getError()[k28]; continue }
                                "address" -> { failureResult5.errAddress = objectBaseApiModel5.getError()[k28]; continue }
                                "referrer_code" -> { failureResult5.errReferralCode = objectBaseApiModel5.getError()[k28]; continue }
                                "identification_number" -> { failureResult5.errIdentificationNumber = objectBaseApiModel5.getError()[k28]; continue }
                                "email" -> { failureResult5.errEmail = objectBaseApiModel5.getError()[k28]; continue }
                                "phone" -> { failureResult5.errPhone = objectBaseApiModel5.getError()[k28]; continue }
                                "birthday" -> { failureResult5.errBirthday = objectBaseApiModel5.getError()[k28]; continue }
                                "ward_id" -> { failureResult5.errDistrict = objectBaseApiModel5.getError()[k28]; continue }
                            }
                        }
                        vm.messageEvent.setValue(objectBaseApiModel5.getMessage())
                    }
                    // The Failure is posted after the loop even when the error map is empty,
                    // carrying only the fields that were matched.
                    vm.singleEvent.setValue(failureResult5)
                }
                Unit
            }

            // Answer to a JavaScript prompt
            6 -> {
                val result11 = result as ResultCompat
                val view = target as WebChromeClientProxyApi.WebChromeClientImpl
                val parameters = payload as JsPromptResult
                // The view comes from target and the prompt result from payload. All three values
                // go unchanged to j, and its return value becomes this invoke's result.
                WebChromeClientProxyApi.WebChromeClientImpl.j(view, parameters, result11)
            }

            // Survey status
            7 -> {
                val vm = target as SurveyViewModel
                val objectBaseApiModel6 = result as BaseObjectLifeStyleModel<*>
                // A successful response must carry data, because the cast to a non-null Survey
                // fails on null. The optional payload string is forwarded next to the survey URL.
                if (objectBaseApiModel6.isSuccess) {
                    val survey = objectBaseApiModel6.getData() as Survey
                    val data = payload as String?
                    vm.surveyState.setValue(SurveyViewModel.SurveyState.Success(survey.surveyUrl, data))
                } else {
                    SharedPreferencesUtil.getInstance()
                    // Failures are checked in order: phone verification first, then code 44, then
                    // code 61, with the code read straight from the model rather than through
                    // GsonHelper. Any other failure posts Success with both values null.
                    if (SharedPreferencesUtil.requiresPhoneVerification(objectBaseApiModel6)) {
                        vm.surveyState.setValue(SurveyViewModel.SurveyState.PhoneVerificationRequired)
                    } else if (objectBaseApiModel6.code == 44) {
                        vm.surveyState.setValue(SurveyViewModel.SurveyState.MemberRequire)
                    } else if (objectBaseApiModel6.code == 61) {
                        vm.surveyState.setValue(SurveyViewModel.SurveyState.RunOut)
                    } else {
                        vm.surveyState.setValue(SurveyViewModel.SurveyState.Success(null, null))
                    }
                }
                Unit
            }

            // OTP confirmation during registration
            8 -> {
                val vm = target as EnterCodeViewModel
                val objectBaseApiModel2 = result as BaseObjectPointSystemModel<*>
                // SubmitRegistrationAction is built and run at once with the view model, the
                // possibly null response data and the registration request taken from payload.
                if (objectBaseApiModel2.isSuccess) {
                    val customerARC = payload as CustomerRequest
                    SubmitRegistrationAction(vm, objectBaseApiModel2.getData() as CustomerInformation?, customerARC).run()
                } else if (vm.resendCount == 2 && GsonHelper.getErrorCode(objectBaseApiModel2, "getCode(...)") == 938) {
                    vm.enterCodeEvent.setValue(EnterCodeViewModel.EnterCodeEvent.RegisterFailure(objectBaseApiModel2.getMessage(), (objectBaseApiModel2.getData() as CustomerInformation).seconds))
                } else if (GsonHelper.getErrorCode(objectBaseApiModel2, "getCode(...)") == 938) {
                    vm.enterCodeEvent.setValue(EnterCodeViewModel.EnterCodeEvent.FailureOTP(GsonHelper.getErrorCode(objectBaseApiModel2, "getCode(...)"), objectBaseApiModel2.getMessage(), (objectBaseApiModel2.getData() as CustomerInformation).seconds))
                } else if (GsonHelper.getErrorCode(objectBaseApiModel2, "getCode(...)") == 422) {
                    // For 422 the message is the "otp" entry of the error map and no seconds value
                    // is passed. The cast requires that entry to be a non-null String.
                    vm.enterCodeEvent.setValue(EnterCodeViewModel.EnterCodeEvent.FailureOTP(GsonHelper.getErrorCode(objectBaseApiModel2, "getCode(...)"), objectBaseApiModel2.getError()["otp"] as String, null))
                } else {
                    // Any other failure only shows the server message, and enterCodeEvent is left
                    // unchanged.
                    vm.messageEvent.setValue(objectBaseApiModel2.getMessage())
                }
                Unit
            }

            // Country list loaded for the registration screen
            9 -> {
                val fragment = target as EnterUserInfoFragment
                val customerRequest = payload as CustomerRequest
                val countries = result as List<*>
                // This mirrors the update-screen country branch, but with a CustomerRequest
                // payload. It returns whatever selectNationalityFromRequest returns.
                EnterUserInfoFragment.selectNationalityFromRequest(fragment, customerRequest, countries)
            }

            // OTP confirmation for a phone number change
            else -> {
                // Unlike the other branches, a null result is handled here: it posts the
                // connection-error string resource id to messageEvent and leaves otpState
                // unchanged.
                val vm = target as EnterOtpViewModel
                if (result == null) {
                    vm.messageEvent.value = R.string.error_connect_server
                } else {
                    val s = result as BaseObjectLifeStyleModel<*>
                    if (s.isSuccess) {
                        vm.otpState.value = EnterOtpViewModel.EnterCodeEvent.RegisterSuccess
                        // The new phone comes from payload and is stored only after
                        // RegisterSuccess has been posted, so observers see the event before the
                        // stored phone changes.
                        val phone = payload as String?
                        SharedPreferencesUtil.getInstance().putString("phone", phone)
                    } else if (GsonHelper.getErrorCode(s, "getCode(...)") == 938) {
                        // Here data is an untyped map, and the cast expects seconds to be held as
                        // a Double. toInt truncates it, so 59.0 and 59.9 both become 59. A missing
                        // seconds entry makes the cast fail.
                        val resultMap = s.getData() as Map<*, *>
                        // As in registration, resendCount 2 turns code 938 into RegisterFailure.
                        // Any other count gives FailureOTP with the code, message and remaining
                        // seconds.
                        if (vm.resendCount == 2) {
                            vm.otpState.value = EnterOtpViewModel.EnterCodeEvent.RegisterFailure(s.getMessage(), (resultMap["seconds"] as Double).toInt())
                        } else {
                            vm.otpState.value = EnterOtpViewModel.EnterCodeEvent.FailureOTP(
                                GsonHelper.getErrorCode(s, "getCode(...)"),
                                s.getMessage(),
                                (resultMap["seconds"] as Double).toInt(),
                            )
                        }
                    } else if (GsonHelper.getErrorCode(s, "getCode(...)") == 422) {
                        // Code 422 passes the "otp" field error with no seconds, and that entry
                        // must be a non-null String for the cast to succeed.
                        vm.otpState.value = EnterOtpViewModel.EnterCodeEvent.FailureOTP(
                            GsonHelper.getErrorCode(s, "getCode(...)"),
                            s.getError()["otp"] as String,
                            null,
                        )
                    } else {
                        // Any other failure shows the server message, and otpState keeps its
                        // previous value.
                        vm.messageEvent.value = s.getMessage()
                    }
                }
                Unit
            }
        }
    }
}
