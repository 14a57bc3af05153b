/*
 * Routes fragment results delivered to the payment confirm screen into that screen's Rx subjects.
 * The kind given at construction decides which bundle keys are read and which subject receives
 * them. invoke ignores the request key and reads only the bundle, so the kind must match the
 * result the handler is registered for.
 */
package app.payment.callbacks

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import app.payment.confirm.PaymentConfirmFragment
import wellaren.navigation.PaymentNavigator
import app.payment.DrawableResources
import app.payment.StringIds
import app.ui.widget.CustomToast
import kotlin.jvm.internal.Lambda
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.VerifyStatus
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import vn.wellaren.paymentsdk.data.model.VoucherInfo

/**
 * Fragment result listener of the payment confirm screen; [kind] selects which result it handles.
 */
class FragmentResultHandler(
    val fragment: PaymentConfirmFragment,
    val kind: Int
) : Lambda<Unit>(2), (String, Bundle) -> Unit {

    /**
     * Kinds 0 to 8 have their own branch; every other kind falls to the verify status branch at
     * the end.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val onGranted = FragmentActionFunction(fragment, 7)
                val onDenied = PermissionDialogFunction(fragment, 0)
                // The grant and deny callbacks and request code 2204 are written onto the
                // fragment's shared permission request before the check, so they are set whichever
                // branch runs.
                val permissionRequest = fragment.permissionRequest.value
                permissionRequest.permission = "android.permission.WRITE_EXTERNAL_STORAGE"
                permissionRequest.requestCode = 2204
                permissionRequest.onGranted = onGranted
                permissionRequest.onDenied = onDenied
                val host = permissionRequest.fragment
                // When the permission is already granted, onGranted runs at once and no system
                // prompt appears; onDenied is never called from this method.
                if (ContextCompat.checkSelfPermission(
                        host.requireContext(),
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    onGranted.invoke()
                } else {
                    // The request goes through the fragment held by the permission request, not
                    // through fragment, so that host receives the permission result with code
                    // 2204.
                    host.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 2204)
                }
            }

            // Kinds 1 and 2 read the same key but feed different subjects; a missing string is
            // sent as an empty string.
            1 -> fragment.otpSubject.onNext(bundle.getString("payment_otp_dialog_data").orEmpty())
            2 -> fragment.actionSubject.onNext(bundle.getString("payment_otp_dialog_data").orEmpty())
            3 -> {
                val url = bundle.getString("payment_confirm_web_result_url", "")
                val xmlVerifyData = bundle.getString("payment_confirm_web_result_xml_verify_data", "")
                val authType = BundleCompat.getParcelable(
                    bundle,
                    "payment_confirm_web_result_auth_type",
                    AuthenticationType::class.java
                )
                // A missing auth type throws IllegalArgumentException here, so nothing is emitted
                // and enableButtons is not reached.
                requireNotNull(authType)
                fragment.webResultSubject
                    .onNext(Triple(authType, url, xmlVerifyData))
                fragment.enableButtons()
            }

            4 -> {
                val data: VerifyVoucherResponse? = BundleCompat.getParcelable(
                    bundle,
                    "select_payment_voucher_verified_voucher_data_verify",
                    VerifyVoucherResponse::class.java
                )
                val fee: BankFee? = BundleCompat.getParcelable(
                    bundle,
                    "select_payment_voucher_verified_voucher_data_fee",
                    BankFee::class.java
                )

                // The voucher is passed on only when both the verify response and the fee are
                // present; if either is missing, the result is dropped without any message.
                if (data != null && fee != null) {
                    // The success toast appears only when customViewHolder is set, but the
                    // emission below does not depend on it.
                    fragment.customViewHolder?.let {
                        it.show(
                            DrawableResources.ic_success_bubble,
                            fragment.getString(StringIds.msg_promotion_apply_success)
                        )
                    }
                    fragment.voucherVerifiedSubject.onNext(Pair(data, fee))
                }
            }

            5 -> fragment.voucherDeselectedSubject.onNext(true)
            6 -> {
                // A missing list is emitted as an empty list, so subscribers still receive a value
                // for this result.
                val vouchers = BundleCompat.getParcelableArrayList(
                    bundle,
                    "select_payment_voucher_update_vouchers_data",
                    VoucherInfo::class.java
                ) ?: emptyList()
                fragment.vouchersUpdatedSubject.onNext(vouchers)
            }

            7 -> {
                val url = bundle.getString("payment_verify_dialog_open_bank_data").orEmpty()
                val presenter = fragment.findHostDelegate()
                val onOpenFailed = FragmentActionFunction(fragment, 6)
                // The host delegate must be a PaymentNavigator; any other type throws
                // ClassCastException before the intent is built.
                val navigator = presenter as PaymentNavigator
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Any exception from startActivity, not only a missing handler, runs the kind 6
                // FragmentActionFunction instead of propagating.
                try {
                    navigator.activity.startActivity(intent)
                } catch (e: Exception) {
                    // No app could open the bank link
                    onOpenFailed.invoke()
                }
            }

            8 -> {
                // When the QR code URI is absent, nothing is shared and no error is raised.
                bundle.getString("payment_verify_dialog_share_qr_code_data")
                    ?.let {
                        (fragment.findHostDelegate() as PaymentNavigator).shareImage(Uri.parse(it))
                    }
            }

            else -> {
                val text = bundle.getString("payment_verify_dialog_verified_data")
                val status: VerifyStatus? = BundleCompat.getParcelable(
                    bundle,
                    "payment_verify_dialog_verified_status",
                    VerifyStatus::class.java
                )

                // SUCCESS or PAID_WARNING with non-empty text becomes a bank-need-status web
                // result, with an empty url and the text as verify data. The same statuses without
                // text fall to the numeric path below.
                when {
                    (status == VerifyStatus.SUCCESS || status == VerifyStatus.PAID_WARNING) && !text.isNullOrEmpty()
                    -> fragment.webResultSubject.onNext(
                        Triple(
                            AuthenticationType.AUTHENTICATOR_BANK_NEED_STATUS,
                            "",
                            text
                        )
                    )

                    else -> fragment.verifiedSubject.onNext(
                        when (status) {
                            // SUCCESS, PROCESSING and PAID_WARNING map to -1, and anything else,
                            // including a null status, maps to 1. For example, SUCCESS with empty
                            // text gives -1, and a missing status gives 1.
                            VerifyStatus.SUCCESS, VerifyStatus.PROCESSING, VerifyStatus.PAID_WARNING -> -1
                            else -> 1
                        }
                    )
                }
            }
        }
    }
}
