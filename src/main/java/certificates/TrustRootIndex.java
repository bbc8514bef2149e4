package certificates;

import java.security.cert.X509Certificate;

/** Looks up trusted certificates. */
public interface TrustRootIndex {
  /**
   * Returns the trusted CA certificate that signed the {@code cert}.
   */
  X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
