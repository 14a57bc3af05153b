package place.where.common.utils;

import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signature {

    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    private static final String HMAC_SHA1_KEY = "HMAC_KEY_PLACEHOLDER";

    /**
     * Computes RFC 2104-compliant HMAC signature.
     * @param data
     * The data to be signed.
     * @return
     * The Base64-encoded RFC 2104-compliant HMAC signature, or an empty string on failure.
     */

    public static String calculateRFC2104HMAC(String data) {
        String result = "";
        try {
            // The key and the data are both turned into bytes with the platform default charset,
            // so signatures of non-ASCII data depend on that charset.
            SecretKeySpec signingKey = new SecretKeySpec(HMAC_SHA1_KEY.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes());
            result = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
