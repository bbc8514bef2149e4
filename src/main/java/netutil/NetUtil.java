package netutil;

import java.util.regex.Pattern;

/**
 * Network text helpers.
 */
public final class NetUtil {
    /**
     * Text shaped like an IPv4 or IPv6 address: digits and dots, or hex digits around a colon.
     */
    public static final Pattern IP_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
}
