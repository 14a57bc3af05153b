/*
 * Provides two cryptographic operations. The first is an HMAC-SHA256 checksum keyed by the secret
 * key and merchant id joined around a separator. The second is AES/CBC encryption with a key
 * derived by PBKDF2 from the secret key and the fixed salt and IV constants. checksum builds a
 * fresh Mac under a lock on each call and returns Base64 without line wraps. encrypt builds the
 * cipher inside an RxJava Single on the single scheduler, blocks for the result, and turns any
 * failure into an empty string.
 */
package vn.wellaren.core.service

import android.util.Base64
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import vn.wellaren.core.util.Ln

class EncryptionService(val merchantId: String, val secretKey: String) {
    /**
     * HMAC key bytes, built once at construction from the secret key, the literal separator and
     * the merchant id. Changing this format changes every checksum produced.
     */
    private val wellarenKeyByteArray: ByteArray = "$secretKey:KEY_SEPARATOR:$merchantId".toByteArray(UTF8_CHARSET)
    private val lock = ReentrantLock()

    fun encrypt(content: String): String {
        return if (encrypt(content.toByteArray(charset("UTF-8"))) == null) {
            ""
        } else Base64.encodeToString(encrypt(content.toByteArray(charset("UTF-8"))), Base64.DEFAULT)
    }

    /**
     * Runs PBKDF2 for 4096 iterations to produce 256 bits. On an unsupported algorithm or a bad
     * spec it logs and returns an empty array. SecretKeySpec then rejects that empty key, which
     * sends the error down encrypt's error path.
     */
    private fun getEncryptedPassword(wellarenSecretKey: String, wellarenSaltValue: ByteArray): ByteArray {
        var encrypted = ByteArray(0)
        try {
            val password = wellarenSecretKey.toCharArray()
            val spec = PBEKeySpec(
                password,
                wellarenSaltValue,
                EncryptionService.WELLAREN_PASSWORD_ITERATIONS,
                EncryptionService.WELLAREN_KEY_SIZE
            )
            val factory = SecretKeyFactory.getInstance(EncryptionService.HASH_ALGORITHM)
            encrypted = factory.generateSecret(spec).encoded
        } catch (e: NoSuchAlgorithmException) {
            Ln.w(e)
        } catch (e: InvalidKeySpecException) {
            Ln.w(e)
        }
        return encrypted
    }

    /**
     * Returns null on any failure. Errors are logged, then onErrorComplete turns the Maybe empty,
     * so blockingGet yields null instead of throwing.
     */
    private fun encrypt(b: ByteArray): ByteArray? {
        return Single.create(SingleOnSubscribe<Cipher> { emitter ->
            if (emitter.isDisposed) {
                return@SingleOnSubscribe
            }
            try {
                val salt = EncryptionService.WELLAREN_SALT_VALUE.toByteArray(charset("utf-8"))
                val `val` = getEncryptedPassword(secretKey, salt)
                val skeySpec = SecretKeySpec(`val`, "AES")
                val ivSpec = IvParameterSpec(
                    EncryptionService.WELLAREN_INIT_VECTOR.toByteArray(charset("utf-8"))
                )
                val cipher = Cipher.getInstance(EncryptionService.AES_ALGORITHM)
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
                emitter.onSuccess(cipher)
            } catch (ex: Exception) {
                emitter.onError(ex)
            }
        })
            .map { cipher: Cipher -> cipher.doFinal(b) }
            .doOnError { throwable: Throwable -> Ln.w(throwable) }
            .toMaybe()
            .onErrorComplete()
            .subscribeOn(Schedulers.single())
            .blockingGet()
    }

    fun checksum(data: String): String {
        // The lock serializes checksum calls, although each call still creates its own Mac
        // instance.
        lock.lock()
        return try {
            val secretKeySpec = SecretKeySpec(wellarenKeyByteArray, HMAC_SHA)
            val mac = Mac.getInstance(HMAC_SHA)
            mac.init(secretKeySpec)
            val dataByteArray = data.toByteArray(UTF8_CHARSET)

            // Base64 encode the result
            Base64.encodeToString(mac.doFinal(dataByteArray), Base64.NO_WRAP)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        const val WELLAREN_INIT_VECTOR = "IV_PLACEHOLDER00"
        const val WELLAREN_SALT_VALUE = "SALT_PLACEHOLDER"
        /**
         * The size is in bits, as PBEKeySpec expects, giving a 32-byte AES key.
         */
        const val WELLAREN_KEY_SIZE = 256
        const val WELLAREN_PASSWORD_ITERATIONS = 4096
        @JvmField
        val UTF8_CHARSET = Charset.forName("UTF-8")
        const val HMAC_SHA = "HmacSHA256"
        const val HASH_ALGORITHM = "PBKDF2WithHmacSHA1"
        const val AES_ALGORITHM = "AES/CBC/PKCS5Padding"
    }
}
