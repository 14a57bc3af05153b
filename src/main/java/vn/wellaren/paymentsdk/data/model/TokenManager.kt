/*
 * Stores per-user authentication tokens for one merchant in encrypted preferences, keyed as
 * merchantId_userId, and revokes tokens on the server through the payment repository. The
 * encryption key is a 256-bit AES key generated on first use, stored Base64-encoded in a separate
 * private preferences file and reused afterwards. The encrypted store is built lazily from that
 * key. Server revocation runs through an IO transformer and reports on the main thread. Its
 * subscription joins the shared CompositeDisposable, so disposing that container cancels pending
 * calls.
 */
package vn.wellaren.paymentsdk.data.model

import vn.wellaren.core.util.RxUtils
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.dispatch.InvalidStateException
import app.payment.StringIds
import app.storage.EncryptedPreferences
import app.di.PaymentInteractor
import payment.PaymentClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.KeyGenerator
import vn.wellaren.core.ext.addTo
import vn.wellaren.model.WellarenException

class TokenManager(
    private val context: Context,
    private val merchantId: String,
    private val coreInteractor: PaymentInteractor,
    private val disposable: CompositeDisposable
) {

    private val preferenceName = "vn.wellaren.paymentsdk_uuid"

    private val prefUUID = "wellaren-uuid"

    private val preference: SharedPreferences by lazy {
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * First access triggers the key lookup or generation, so it happens before any token read or
     * write.
     */
    private val securePreferences: EncryptedPreferences by lazy {
        EncryptedPreferences(context, getRandomKey(), merchantId)
    }

    /**
     * Creates a fresh 256-bit AES key, saves its Base64 text under prefUUID and returns it,
     * replacing any key stored before.
     */
    private fun getKeyGenerator(): String {
        val key = KeyGenerator.getInstance("AES")
        key.init(256)
        val secretKey = key.generateKey()
        val keyBase64 = Base64.encodeToString(secretKey.encoded, Base64.DEFAULT)
        preference.edit().putString(prefUUID, keyBase64).apply()
        return keyBase64
    }

    private fun getRandomKey(): String {
        // A missing or empty stored value leads to generating and saving a new key.
        return preference.getString(prefUUID, "")?.takeIf { it.isNotEmpty() }
            ?: getKeyGenerator()
    }

    /**
     * The request is passed to prepareServices before the API call. With no listener, the outcome
     * is not reported anywhere.
     */
    private fun removeAuthToken(userId: String, authenToken: String, listener: TokenManagerListener? = null) {
        val interactor = coreInteractor
        val request = RemovePaymentTokenRequest(authenToken, userID = userId)
        val client = interactor.paymentRepo
        client.prepareServices(request)
        client.apiService.removePaymentToken(request).compose(RxUtils.applySingleIoTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener?.onRemoveSuccess() }, { listener?.onRemoveFailed(it) })
            .addTo(disposable)
    }

    fun loadToken(userId: String): String? {
        val token = securePreferences.readDecrypted("${merchantId}_${userId}")
        if (token.isNullOrEmpty()) {
            // A token stored under another key is cleared locally and revoked on the server
            val allPreferences = securePreferences.preferences.all
            // Only the first key in the store's map is examined. Because clear() wipes every
            // entry, any other stored tokens are dropped without a server call.
            val firstUserNameInStore = if (allPreferences.isNotEmpty()) {
                securePreferences.preferences.all.keys.first()
            } else {
                ""
            }
            if (firstUserNameInStore.isNotEmpty()) {
                val tokenData = securePreferences.readDecrypted(firstUserNameInStore)?:""
                securePreferences.clear()
                // The user id is recovered by stripping the merchant prefix. No listener is
                // passed, so this revocation reports nothing.
                removeAuthToken(firstUserNameInStore.removePrefix("${merchantId}_"), tokenData)
            }
        }
        // Returns the value read for the requested user, which may be null or empty, even after
        // the cleanup above.
        return token
    }

    fun removeToken(userId: String, listener: TokenManagerListener) {
        val authenToken = securePreferences.readDecrypted("${merchantId}_${userId}")
        // Only a null read counts as missing, so an empty stored token still goes to server
        // revocation.
        if (authenToken != null){
            // Clears the whole encrypted store, not just this user's entry, before the network
            // call, so a failed revocation still leaves the local token gone.
            securePreferences.clear()
            removeAuthToken(userId ,authenToken, listener)
        } else {
            listener.onRemoveFailed(WellarenException(message = context.getString(StringIds.text_token_local_not_exist)))
        }
    }

    fun saveToken(userId: String, authToken: String) {
        // Empty tokens are ignored, leaving any existing entry for this user untouched.
        if (authToken.isNotEmpty()) {
            val key = "${merchantId}_${userId}"
            val cipher = securePreferences.encryptCipher
            val encrypted = try {
                cipher.doFinal(authToken.toByteArray(Charset.forName("UTF-8")))
            } catch (e: UnsupportedEncodingException) {
                // The encoding failure is rethrown as InvalidStateException, so callers see one
                // exception type.
                throw InvalidStateException(e)
            }
            val value = Base64.encodeToString(encrypted, Base64.DEFAULT)
            // The Base64 ciphertext is written directly to the store's preferences under the
            // merchantId_userId key read by loadToken and removeToken.
            securePreferences.preferences.edit().putString(key, value).apply()
        }
    }
}
