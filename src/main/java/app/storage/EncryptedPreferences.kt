/*
 * Decrypts string values kept in a per-merchant SharedPreferences file, each stored as Base64 text
 * of AES/CBC ciphertext. The constructor builds the ciphers and keys them from the Base64 secure
 * key before opening the file, so a bad key makes construction fail with InvalidStateException.
 * The public encryptCipher shares its key and IV with the decrypt side, so its output can be read
 * back by readDecrypted.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.dispatch.InvalidStateException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptedPreferences(context: Context, secureKey: String, merchantId: String) {
    val preferences: SharedPreferences

    val encryptCipher: Cipher
    private val decryptCipher: Cipher
    private val ecbCipher: Cipher

    init {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            initCiphers(secureKey)
            // merchantId in the file name keeps each merchant's values apart.
            preferences = context.getSharedPreferences("vn.wellaren.paymentsdk_$merchantId", Context.MODE_PRIVATE)
        } catch (e: GeneralSecurityException) {
            throw InvalidStateException(e)
        } catch (e: UnsupportedEncodingException) {
            throw InvalidStateException(e)
        }
    }

    fun readDecrypted(key: String): String? {
        if (!preferences.contains(key)) {
            return null
        }
        // Base64 and decryption errors, such as bad padding, are not caught here and propagate to
        // the caller.
        val value = Base64.decode(preferences.getString(key, ""), Base64.DEFAULT)
        return String(decryptCipher.doFinal(value), Charset.forName("UTF-8"))
    }

    fun clear() = preferences.edit().clear().apply()

    private fun initCiphers(cryptoKey: String) {
        val ivBytes = ByteArray(encryptCipher.blockSize)
        // Fills the IV with the first blockSize bytes of a fixed string; arraycopy throws if that
        // string is shorter than the block size.
        System.arraycopy("PLACEHOLDER_IV16".toByteArray(), 0, ivBytes, 0, encryptCipher.blockSize)

        val ivParameterSpec = IvParameterSpec(ivBytes)
        // The decoded key must be 16, 24 or 32 bytes long, or init throws InvalidKeyException,
        // which the constructor wraps.
        val secretKeySpec = SecretKeySpec(Base64.decode(cryptoKey, Base64.DEFAULT), "AES/CBC/PKCS5Padding")

        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        ecbCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
    }
}
