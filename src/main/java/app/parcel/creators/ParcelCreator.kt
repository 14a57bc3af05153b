/*
 * Rebuilds objects from an Android Parcel for a set of unrelated media, payment, badge and
 * Firebase Auth types, choosing the type from an integer kind fixed when the creator is
 * constructed. createFromParcel dispatches on that kind, and newArray returns a typed array for
 * the same kind, so both methods must keep the same numbering. Some branches hand the parcel to
 * the target type's own Parcel constructor, the payment and badge branches read untagged values in
 * a fixed order, and the Firebase Auth branches walk a tagged SafeParcelReader object. Branches
 * read forward from the parcel's current position, so the bytes must come from the matching writer
 * in the same order.
 */
package app.parcel.creators

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey
import androidx.media3.extractor.metadata.mp4.MotionPhotoMetadata
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.internal.firebase_auth_api.zzaea
import com.google.android.gms.internal.firebase_auth_api.zzaec
import com.google.android.material.badge.BadgeState
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.zzau
import com.google.firebase.auth.zze

import java.util.Locale

import app.payment.transfer.ExtraResult
import app.payment.transfer.InsufficientResult
import app.payment.transfer.QrPayResult
import app.payment.transfer.SuccessExtraResult
import app.payment.transfer.SuccessInsufficientResult

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject

// One creator shared by many parcelable types; the kind selects which one is read.
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Any kind outside 0 to 28, including a negative one, falls through to StreamKey. The
     * DEPRECATION suppression covers the class-loader form of readParcelable and the untyped
     * readSerializable used below. A failed read or a cast that does not match the stored value is
     * thrown out of this call as an exception.
     */
    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The media3 types at kinds 0, 1, 7, 8, 10, 12, 27 and 28 read themselves through their
        // Parcel constructors, so their byte layout is set by those classes and not by this file.
        0 -> MotionPhotoMetadata(parcel)
        1 -> SmtaMetadataEntry(parcel)
        // The pre-order response is read inline through its CREATOR with no class name before it.
        // The payment method goes through readParcelable, which expects the writer to have stored
        // a class name first, and the cast throws ClassCastException if another Parcelable type
        // was stored. Each nullable double has an int flag before it. For example, flag 0 gives
        // null and consumes no double, while flag 1 followed by 12.5 gives 12.5.
        2 -> QrPayResult(
            CreatePreOrderResponse.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Parcelable>(QrPayResult::class.java.classLoader) as PaymentMethod?,
            parcel.run { if (readInt() != 0) readDouble() else null },
            parcel.run { if (readInt() != 0) readDouble() else null },
            parcel.run { if (readInt() != 0) readDouble() else null }
        )
        // Kinds 3 to 6 share one positional layout. It holds an int, then an order-info response
        // behind a presence flag, where flag 0 means null and nothing else is read for it. It
        // continues with an inline response object, a double, an inline pre-order response and a
        // class-named payment method. The four branches differ only in the constructor and the
        // class loader, so a change to any one writer must be mirrored in its own branch.
        3 -> ExtraResult(
            parcel.readInt(),
            parcel.run { if (readInt() != 0) GetOrderInfoResponse.CREATOR.createFromParcel(parcel) else null },
            ResponseObject.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            CreatePreOrderResponse.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Parcelable>(ExtraResult::class.java.classLoader) as PaymentMethod?
        )
        // Same layout as kind 3; InsufficientResult's class loader resolves the payment method's
        // class.
        4 -> InsufficientResult(
            parcel.readInt(),
            parcel.run { if (readInt() != 0) GetOrderInfoResponse.CREATOR.createFromParcel(parcel) else null },
            ResponseObject.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            CreatePreOrderResponse.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Parcelable>(InsufficientResult::class.java.classLoader) as PaymentMethod?
        )
        // Same layout as kind 3; SuccessExtraResult's class loader resolves the payment method's
        // class.
        5 -> SuccessExtraResult(
            parcel.readInt(),
            parcel.run { if (readInt() != 0) GetOrderInfoResponse.CREATOR.createFromParcel(parcel) else null },
            ResponseObject.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            CreatePreOrderResponse.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Parcelable>(SuccessExtraResult::class.java.classLoader) as PaymentMethod?
        )
        // Same layout as kind 3; SuccessInsufficientResult's class loader resolves the payment
        // method's class.
        6 -> SuccessInsufficientResult(
            parcel.readInt(),
            parcel.run { if (readInt() != 0) GetOrderInfoResponse.CREATOR.createFromParcel(parcel) else null },
            ResponseObject.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            CreatePreOrderResponse.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Parcelable>(SuccessInsufficientResult::class.java.classLoader) as PaymentMethod?
        )
        7 -> PrivateCommand(parcel)
        8 -> SpliceInsertCommand(parcel)
        // Created without touching the parcel, so this kind consumes no bytes.
        9 -> SpliceNullCommand()
        10 -> SpliceScheduleCommand(parcel)
        // The two longs go to the constructor in the order read, so the writer must put the first
        // argument first.
        11 -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
        12 -> VorbisComment(parcel)

        // The state is built with a fixed set of starting values, and then each apply block reads
        // values in strict sequence on the same object. The parcel holds no field tags, so this
        // read order is the only link to the writer. Moving any line shifts every later value.
        13 -> BadgeState.State(0).apply {
            i = 255
            k = -2
            l = -2
            m = -2
            t = true
        }.apply { a = parcel.readInt() }.apply {
            // readSerializable gives null when null was written, and the cast to Int? keeps it
            // null. A stored value of another type makes the cast throw.
            b = parcel.readSerializable() as Int?
            c = parcel.readSerializable() as Int?
            d = parcel.readSerializable() as Int?
            e = parcel.readSerializable() as Int?
            f = parcel.readSerializable() as Int?
            g = parcel.readSerializable() as Int?
            h = parcel.readSerializable() as Int?
        }.apply {
            // This read replaces the starting value assigned above. The three ints read further
            // down replace theirs in the same way.
            i = parcel.readInt()
        }.apply {
            // readString returns null when null was written, so this value and the two strings
            // below may be null.
            j = parcel.readString()
        }.apply {
            k = parcel.readInt()
            l = parcel.readInt()
            m = parcel.readInt()
            o = parcel.readString()
            p = parcel.readString()
            q = parcel.readInt()
        }.apply {
            s = parcel.readSerializable() as Int?
        }.apply {
            u = parcel.readSerializable() as Int?
            v = parcel.readSerializable() as Int?
            w = parcel.readSerializable() as Int?
            x = parcel.readSerializable() as Int?
            y = parcel.readSerializable() as Int?
            z = parcel.readSerializable() as Int?
            X = parcel.readSerializable() as Int?
        }.apply {
            A = parcel.readSerializable() as Int?
            B = parcel.readSerializable() as Int?
        }.apply {
            // A null written here leaves this flag null and replaces the true set at construction.
            t = parcel.readSerializable() as Boolean?
        }.apply {
            // The locale comes through Java serialization, so the writer must have used
            // writeSerializable with a Locale or null.
            n = parcel.readSerializable() as Locale?
        }.apply {
            Y = parcel.readSerializable() as Boolean?
            Z = parcel.readSerializable() as Int?
        }

        // Every SafeParcelReader branch follows one scheme. validateObjectHeader reads the object
        // header and returns its end offset. The loop then reads one field header at a time and
        // routes it by field id, and unknown ids are skipped by their stored size. Finally
        // ensureAtEnd throws if the position is not exactly at that end. Fields may arrive in any
        // order, a missing field keeps its default, and a repeated id overwrites the earlier
        // value.
        14 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var accessToken: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    // Only field 1 is read. A stream holding fields 1 and 3, for example, yields
                    // the token from field 1 and skips field 3 by its length.
                    1 -> accessToken = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            GithubAuthCredential(accessToken)
        }
        15 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var idToken: String? = null
            var accessToken: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    // Either token stays null when the writer left its field out.
                    1 -> idToken = SafeParcelReader.createString(parcel, header)
                    2 -> accessToken = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            GoogleAuthCredential(idToken, accessToken)
        }
        16 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var verificationId: String? = null
            var smsCode: String? = null
            var phoneNumber: String? = null
            var temporaryProof: String? = null
            // Stays false unless field 5 is present. Field 3 has no case here and is skipped like
            // any unknown id.
            var anonymousUpgrade = false
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> verificationId = SafeParcelReader.createString(parcel, header)
                    2 -> smsCode = SafeParcelReader.createString(parcel, header)
                    4 -> phoneNumber = SafeParcelReader.createString(parcel, header)
                    5 -> anonymousUpgrade = SafeParcelReader.readBoolean(parcel, header)
                    6 -> temporaryProof = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Constructor order differs from field order. Field 4 is passed third, field 6 fourth
            // and the field 5 flag last.
            PhoneAuthCredential(verificationId, smsCode, phoneNumber, temporaryProof, anonymousUpgrade)
        }
        17 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var uid: String? = null
            var displayName: String? = null
            var phoneNumber: String? = null
            // Stays 0 when field 3 is absent.
            var enrollmentTimestamp = 0L
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> uid = SafeParcelReader.createString(parcel, header)
                    2 -> displayName = SafeParcelReader.createString(parcel, header)
                    3 -> enrollmentTimestamp = SafeParcelReader.readLong(parcel, header)
                    4 -> phoneNumber = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // The timestamp read from field 3 is passed first here.
            PhoneMultiFactorInfo(enrollmentTimestamp, uid, displayName, phoneNumber)
        }
        18 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var serverAuthCode: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> serverAuthCode = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            PlayGamesAuthCredential(serverAuthCode)
        }
        19 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var uid: String? = null
            var displayName: String? = null
            var totpInfo: zzaea? = null
            var enrollmentTimestamp = 0L
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> uid = SafeParcelReader.createString(parcel, header)
                    2 -> displayName = SafeParcelReader.createString(parcel, header)
                    3 -> enrollmentTimestamp = SafeParcelReader.readLong(parcel, header)
                    // The nested object is built through zzaea.CREATOR within the bounds recorded
                    // in its field header.
                    4 -> totpInfo = SafeParcelReader.createParcelable(parcel, header, zzaea.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Here the timestamp is the third argument, unlike kind 17 where it comes first.
            zzau(uid, displayName, enrollmentTimestamp, totpInfo)
        }
        20 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var token: String? = null
            var secret: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> token = SafeParcelReader.createString(parcel, header)
                    2 -> secret = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Both values may be null if their fields were not written.
            TwitterAuthCredential(token, secret)
        }
        21 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // Field ids here start at 2, so a field 1 in this object is skipped rather than read.
            // Both remove flags stay false when fields 4 and 5 are absent.
            var removeDisplayName = false
            var displayName: String? = null
            var photoUri: String? = null
            var removePhotoUri = false
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    2 -> displayName = SafeParcelReader.createString(parcel, header)
                    3 -> photoUri = SafeParcelReader.createString(parcel, header)
                    4 -> removeDisplayName = SafeParcelReader.readBoolean(parcel, header)
                    5 -> removePhotoUri = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            UserProfileChangeRequest(displayName, photoUri, removeDisplayName, removePhotoUri)
        }
        22 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var url: String? = null
            var iosBundleId: String? = null
            var iosAppStoreId: String? = null
            var androidPackageName: String? = null
            var androidMinimumVersion: String? = null
            var localeHeader: String? = null
            var dynamicLinkDomain: String? = null
            // Both flags stay false without fields 5 and 7, and requestType stays 0 without field
            // 9.
            var androidInstallApp = false
            var canHandleCodeInApp = false
            var requestType = 0
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> url = SafeParcelReader.createString(parcel, header)
                    2 -> iosBundleId = SafeParcelReader.createString(parcel, header)
                    3 -> iosAppStoreId = SafeParcelReader.createString(parcel, header)
                    4 -> androidPackageName = SafeParcelReader.createString(parcel, header)
                    5 -> androidInstallApp = SafeParcelReader.readBoolean(parcel, header)
                    6 -> androidMinimumVersion = SafeParcelReader.createString(parcel, header)
                    7 -> canHandleCodeInApp = SafeParcelReader.readBoolean(parcel, header)
                    8 -> localeHeader = SafeParcelReader.createString(parcel, header)
                    9 -> requestType = SafeParcelReader.readInt(parcel, header)
                    10 -> dynamicLinkDomain = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Constructor arguments follow field ids 1 through 10 in order, which makes a mismatch
            // against the writer easy to spot.
            ActionCodeSettings(
                url, iosBundleId, iosAppStoreId, androidPackageName, androidInstallApp,
                androidMinimumVersion, canHandleCodeInApp, localeHeader, requestType, dynamicLinkDomain
            )
        }
        // Every field is skipped. The loop only advances past this object's bytes so that later
        // reads in the same parcel start after it. The token is created the same way whatever the
        // fields held.
        23 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                SafeParcelReader.getFieldId(header)
                SafeParcelReader.skipUnknownField(parcel, header)
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            PhoneAuthProvider.ForceResendingToken()
        }
        24 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var providerId: String? = null
            var accessToken: String? = null
            var idToken: String? = null
            var credentialResponse: zzaec? = null
            var pendingToken: String? = null
            var secret: String? = null
            var rawNonce: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> providerId = SafeParcelReader.createString(parcel, header)
                    2 -> accessToken = SafeParcelReader.createString(parcel, header)
                    3 -> idToken = SafeParcelReader.createString(parcel, header)
                    // The nested object is built through zzaec.CREATOR within the size recorded in
                    // its field header.
                    4 -> credentialResponse = SafeParcelReader.createParcelable(parcel, header, zzaec.CREATOR)
                    5 -> pendingToken = SafeParcelReader.createString(parcel, header)
                    6 -> secret = SafeParcelReader.createString(parcel, header)
                    7 -> rawNonce = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Arguments follow field ids 1 through 7 in order. Any field not written stays null.
            zze(providerId, accessToken, idToken, credentialResponse, pendingToken, secret, rawNonce)
        }
        25 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // Stays false without field 5 and is passed last, after the four strings.
            var forLinking = false
            var email: String? = null
            var password: String? = null
            var signInLink: String? = null
            var cachedState: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> email = SafeParcelReader.createString(parcel, header)
                    2 -> password = SafeParcelReader.createString(parcel, header)
                    3 -> signInLink = SafeParcelReader.createString(parcel, header)
                    4 -> cachedState = SafeParcelReader.createString(parcel, header)
                    5 -> forLinking = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Email, password, link and cached state go in field order 1 to 4.
            EmailAuthCredential(email, password, signInLink, cachedState, forLinking)
        }
        26 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var accessToken: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> accessToken = SafeParcelReader.createString(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Same single-field scheme as kind 14; without field 1 the token stays null.
            FacebookAuthCredential(accessToken)
        }
        // Kinds 27 and 28 read through their own Parcel constructors.
        27 -> DrmInitData(parcel)
        28 -> Metadata(parcel)
        else -> StreamKey(parcel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<MotionPhotoMetadata>(size)
        1 -> arrayOfNulls<SmtaMetadataEntry>(size)
        2 -> arrayOfNulls<QrPayResult>(size)
        3 -> arrayOfNulls<ExtraResult>(size)
        4 -> arrayOfNulls<InsufficientResult>(size)
        5 -> arrayOfNulls<SuccessExtraResult>(size)
        6 -> arrayOfNulls<SuccessInsufficientResult>(size)
        7 -> arrayOfNulls<PrivateCommand>(size)
        8 -> arrayOfNulls<SpliceInsertCommand>(size)
        9 -> arrayOfNulls<SpliceNullCommand>(size)
        10 -> arrayOfNulls<SpliceScheduleCommand>(size)
        11 -> arrayOfNulls<TimeSignalCommand>(size)
        12 -> arrayOfNulls<VorbisComment>(size)
        13 -> arrayOfNulls<BadgeState.State>(size)
        14 -> arrayOfNulls<GithubAuthCredential>(size)
        15 -> arrayOfNulls<GoogleAuthCredential>(size)
        16 -> arrayOfNulls<PhoneAuthCredential>(size)
        17 -> arrayOfNulls<PhoneMultiFactorInfo>(size)
        18 -> arrayOfNulls<PlayGamesAuthCredential>(size)
        19 -> arrayOfNulls<zzau>(size)
        20 -> arrayOfNulls<TwitterAuthCredential>(size)
        21 -> arrayOfNulls<UserProfileChangeRequest>(size)
        22 -> arrayOfNulls<ActionCodeSettings>(size)
        23 -> arrayOfNulls<PhoneAuthProvider.ForceResendingToken>(size)
        24 -> arrayOfNulls<zze>(size)
        25 -> arrayOfNulls<EmailAuthCredential>(size)
        26 -> arrayOfNulls<FacebookAuthCredential>(size)
        27 -> arrayOfNulls<DrmInitData>(size)
        28 -> arrayOfNulls<Metadata>(size)
        else -> arrayOfNulls<StreamKey>(size)
    } as Array<Any?>
}
