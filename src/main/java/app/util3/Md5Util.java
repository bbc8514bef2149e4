/*
 * Hashes a string's UTF-8 bytes with MD5 and returns uppercase hexadecimal, two characters per
 * byte. Empty or null input, or an unavailable digest, gives an empty string.
 */
package app.util3;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static final MessageDigest digest;
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    static {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException ignored) {
        }
        digest = messageDigest;
    }

    public static String md5(String str) {
        if (digest == null || TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));
        byte[] hash;
        // The shared MessageDigest is not thread-safe, so digest calls are serialized on the class
        // lock.
        synchronized (Md5Util.class) {
            hash = digest.digest(bytes);
        }
        if (hash == null || hash.length == 0) {
            return null;
        }
        char[] hex = new char[hash.length << 1];
        int i = 0;
        for (byte b : hash) {
            int next = i + 1;
            // The high nibble comes first: byte 0x3C becomes '3' then 'C'. Masking with 240 before
            // shifting keeps a negative byte from sign-extending.
            hex[i] = hexDigits[(b & 240) >> 4];
            i = next + 1;
            hex[next] = hexDigits[b & 0xf];
        }
        return new String(hex);
    }
}
