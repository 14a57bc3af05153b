/*
 * Static string helpers: capitalizing the first character, Base64 encoding and decoding of UTF-8
 * text with Android's Base64 at default flags, and finding the device's first non-loopback IPv4
 * address. Charset and interface-listing failures return a fallback value instead of throwing.
 */
package util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

import org.apache.http.conn.util.InetAddressUtils;

public abstract class TextUtils2 {
    public static String capitalize(String str) {
        // Null or empty input gives ""; an already uppercase first letter returns the string as
        // is, and "abc" becomes "Abc".
        if (str == null || str.length() == 0) {
            return "";
        } else {
            char c = str.charAt(0);
            if (Character.isUpperCase(c)) {
                return str;
            } else {
                char upperCase = Character.toUpperCase(c);
                return upperCase + str.substring(1);
            }
        }
    }

    public static String decodeBase64(String str) {
        // Flag 0 is Base64.DEFAULT; decoding runs before the try, so a malformed-input exception
        // from it reaches the caller.
        byte[] input = Base64.decode(str, 0);
        try {
            return new String(input, "UTF-8");
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        } catch(Throwable t) {
            return "";
        }
    }

    public static String encodeBase64(String str) {
        byte[] input;
        try {
            input = str.getBytes("UTF-8");
        } catch(UnsupportedEncodingException e) {
            e.printStackTrace();
            // On failure the result is the encoding of zero bytes.
            return Base64.encodeToString(new byte[0], 0);
        } catch(Throwable t) {
            return Base64.encodeToString(new byte[0], 0);
        }
        return Base64.encodeToString(input, 0);
    }

    public static String getLocalIpAddress() {
        try {
            // Walks every interface and each of its addresses in enumeration order and returns the
            // first non-loopback address whose text parses as IPv4, so IPv6 addresses are skipped.
            Iterator i_netif = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (i_netif.hasNext()) {
                for (InetAddress inetAddr : Collections.list(((NetworkInterface) i_netif.next()).getInetAddresses())) {
                    if (!inetAddr.isLoopbackAddress()) {
                        String hostAddress = inetAddr.getHostAddress().toUpperCase();
                        if (InetAddressUtils.isIPv4Address(hostAddress)) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception exc) {}
        // Returned when no such address exists or the enumeration throws.
        return "0.0.0.0";
    }
}
