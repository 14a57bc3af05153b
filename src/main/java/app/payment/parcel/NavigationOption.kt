package app.payment.parcel

import android.os.Parcelable

/**
 * Where the payment screen opens: each option carries what its first screen needs.
 */
abstract class NavigationOption : Parcelable
