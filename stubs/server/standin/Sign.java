// Stand-in for the city-parking server's request signature (not the real service): MD5 over the
// sorted params plus the shared key.
package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public class Sign {

    /** Lowercase hex MD5 of "k1=v1&k2=v2...&key=epark" (sorted keys, without sign and null values). */
    public static String of(Map<String, String> params) {
        StringJoiner joined = new StringJoiner("&");
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null) {
                joined.add(e.getKey() + "=" + e.getValue());
            }
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5")
                    .digest((joined + "&key=epark").getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
