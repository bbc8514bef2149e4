package certificates;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import netutil.NetUtil;

/**
 * Verifies TLS hostnames against the subject alternative names of the peer certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
  /**
   * Has no fields, so one shared instance serves every caller.
   */
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  /**
   * Returns a list containing the subject alternative names (SANs) of the given type from the
   * provided certificate.
   */
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      // No SAN extension or a parse failure both give an empty list, which callers treat as no
      // match.
      Collection<List<?>> alternativeNames = certificate.getSubjectAlternativeNames();
      if (alternativeNames == null) {
        return Collections.emptyList();
      }
      for (List<?> pair : alternativeNames) {
        if (pair == null || pair.size() < 2) {
          continue; // Invalid element in the list, skip this alternative name.
        }
        // Element 0 is the name type and element 1 is its value; for types 2 and 7 the value is a
        // String.
        Integer alternativeNameType = (Integer) pair.get(0);
        if (alternativeNameType == null) {
          // There should always be types, but skip this element if it happens to be missing.
          continue;
        }
        if (alternativeNameType != type) {
          continue;
        }
        String hostname = (String) pair.get(1);
        if (hostname != null) {
          result.add(hostname);
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  /** Returns true if {@code certificate} matches {@code hostname}. */
  public static boolean matchesHostname(String hostname, X509Certificate certificate) {
    // Address-shaped hosts are checked only against IP entries, so DNS wildcards never apply to
    // them.
    if (NetUtil.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
      // Hostname appears to be an IPv4 or IPv6 address...
      return matchesIpAddress(hostname, certificate);
    } else {
      // Hostname appears to be a domain name...
      return matchesDnsName(hostname, certificate);
    }
  }

  private static boolean matchesIpAddress(String ipAddress, X509Certificate certificate) {
    // Type 7: IP address entries.
    List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
    for (int i = 0, size = subjectAltNames.size(); i < size; i++) {
      // This is a textual comparison, so two different spellings of the same IPv6 address do not
      // match.
      if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
        return true;
      }
    }
    return false;
  }

  private static boolean matchesDnsName(String hostname, X509Certificate certificate) {
    // Locale.US keeps the lowercasing independent of the default locale's case rules.
    hostname = hostname.toLowerCase(Locale.US);
    // Type 2: DNS name entries.
    List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 2);
    for (String dnsName : subjectAltNames) {
      if (matchesDnsPattern(dnsName, hostname)) {
        return true;
      }
    }
    return false;
  }

  /** Returns true if {@code pattern} matches {@code hostname}. */
  private static boolean matchesDnsPattern(String pattern, String hostname) {
    // Basic sanity checks
    if (hostname == null || hostname.length() == 0 || hostname.startsWith(".")
        || hostname.endsWith("..")) {
      // Invalid domain name
      return false;
    }
    if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
        || pattern.endsWith("..")) {
      // Invalid pattern/domain name
      return false;
    }

    // Normalize hostname and pattern by turning them into absolute domain names if they are not
    // yet absolute.
    if (!hostname.endsWith(".")) {
      // The trailing dot makes "a.com" and "a.com." compare as equal.
      hostname += '.';
    }
    if (!pattern.endsWith(".")) {
      pattern += '.';
    }
    // hostname and pattern are now absolute (end with '.')

    pattern = pattern.toLowerCase(Locale.US);
    // hostname and pattern are now in lower case -- domain names are case-insensitive.

    if (!pattern.contains("*")) {
      // Not a wildcard pattern -- hostname and pattern must match exactly.
      return hostname.equals(pattern);
    }
    // Wildcard pattern

    if (!pattern.startsWith("*.")
        || pattern.indexOf('*', 1) != -1) {
      // Asterisk is in wrong position or there is more than one asterisk
      return false;
    }

    // hostname must be at least as long as the pattern because asterisk must
    // match a non-empty string.
    if (hostname.length() < pattern.length()
        || "*.".equals(pattern)) {
      // A bare "*." would match every single-label name. The length check ensures the asterisk
      // covers at least one character.
      return false;
    }

    String suffix = pattern.substring(1); // Starts with '.'
    if (!hostname.endsWith(suffix)) {
      return false;
    }

    // Asterisk must not match '.' (asterisk can not cross labels)
    int asteriskIndex = hostname.length() - suffix.length();
    // For "foo.example.com." and suffix ".example.com.", the index is 16 - 13 = 3 and "foo" has no
    // dot, so it matches. For "a.b.example.com.", the index is 5 and there is a dot at 1, so it is
    // rejected.
    return asteriskIndex <= 0 || hostname.lastIndexOf('.', asteriskIndex - 1) == -1;
  }

  @Override public boolean verify(String host, SSLSession session) {
    try {
      // Only the first peer certificate is checked. SSLPeerUnverifiedException is an SSLException,
      // so an unverified peer gives false.
      return matchesHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  /**
   * IP entries come first, then DNS entries; duplicates are kept.
   */
  public static ArrayList<String> getSubjectAltNames(X509Certificate certificate) {
    List<String> ipAltNames = getSubjectAltNamesOfType(certificate, 7);
    List<String> dnsAltNames = getSubjectAltNamesOfType(certificate, 2);
    ArrayList<String> result = new ArrayList<>(ipAltNames.size() + dnsAltNames.size());
    result.addAll(ipAltNames);
    result.addAll(dnsAltNames);
    return result;
  }
}
