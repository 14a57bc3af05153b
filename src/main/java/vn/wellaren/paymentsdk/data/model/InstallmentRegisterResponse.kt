/*
 * Carries the installment registration result, which Gson reads from JSON, and lets it pass
 * between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel share one
 * layout: a presence flag, then the map size and key/value pairs when the map is present, then the
 * register token. A change to one side must be matched on the other, or every later read shifts
 * out of step.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

/**
 * Response of the installment registration.
 *
 * @param registerToken register token.
 * @param bankInstallmentRegisterEx bank installment info.
 */
data class InstallmentRegisterResponse(
    @SerializedName("BankInstallmentRegisterEx")
    @Expose
    val bankInstallmentRegisterEx: Map<String, String>? = null,
    @SerializedName("RegisterToken")
    @Expose
    val registerToken: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentRegisterResponse> {
        override fun createFromParcel(parcel: Parcel): InstallmentRegisterResponse {
            // A flag of 0 means the map was null when written; any other value means a size and
            // that many key/value string pairs follow.
            val bankInstallmentInfo = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were written, so iteration order
                // survives the round trip.
                val bankInstallmentInfo = LinkedHashMap<String, String>(size)
                repeat(size) {
                    bankInstallmentInfo[parcel.readString()!!] = parcel.readString()!!
                }

                // The token is read only after all pairs, because it was written after them; for
                // example, a two-entry map is stored as flag 1, size 2, four strings, then the
                // token.
                return@createFromParcel InstallmentRegisterResponse(
                    bankInstallmentInfo,
                    parcel.readString()!!
                )
            }

            // This line is reached only when the flag was 0, so the token is the next string right
            // after the flag.
            return InstallmentRegisterResponse(bankInstallmentInfo, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InstallmentRegisterResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The lambda's result is Unit, not null, so the elvis branch writes 0 only when the map
        // itself is null.
        bankInstallmentRegisterEx?.let { bankInstallmentInfo ->
            parcel.writeInt(1)
            parcel.writeInt(bankInstallmentInfo.size)
            bankInstallmentInfo.forEach { installment ->
                parcel.writeString(installment.key)
                parcel.writeString(installment.value)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(registerToken)
    }

}
