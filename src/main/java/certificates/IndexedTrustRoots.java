/*
 * Indexes trusted certificates by subject name, so a certificate's issuer can be looked up
 * directly. A match is then confirmed by checking the certificate's signature against each
 * candidate's public key. Insertion-ordered maps and sets try candidates in the order they were
 * passed to the constructor. Equality and hashing depend only on this index.
 */
package certificates;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A TrustRootIndex that indexes the trusted certificates by their subject.
 */
public final class IndexedTrustRoots implements TrustRootIndex {

  public final LinkedHashMap<X500Principal, Set<X509Certificate>> bySubject;

  public IndexedTrustRoots(X509Certificate... trustedCertificates) {
    this.bySubject = new LinkedHashMap<>();
    for (X509Certificate trustedCertificate : trustedCertificates) {
      X500Principal subject = trustedCertificate.getSubjectX500Principal();
      Set<X509Certificate> trustRoots = bySubject.get(subject);
      if (trustRoots == null) {
        // Several roots may share one subject, so each subject maps to a set, and an equal
        // certificate passed twice is kept once.
        trustRoots = new LinkedHashSet<>(1);
        bySubject.put(subject, trustRoots);
      }
      trustRoots.add(trustedCertificate);
    }
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();
    Set<X509Certificate> trustRoots = bySubject.get(issuer);
    if (trustRoots == null) {
      return null;
    }

    // A name match alone proves nothing: verify throws on a bad signature or unusable key, which
    // moves on to the next candidate, and null comes back when none verifies.
    for (X509Certificate trustRoot : trustRoots) {
      PublicKey publicKey = trustRoot.getPublicKey();
      try {
        cert.verify(publicKey);
        return trustRoot;
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    return other instanceof IndexedTrustRoots
        && ((IndexedTrustRoots) other).bySubject.equals(bySubject);
  }

  @Override public int hashCode() {
    return bySubject.hashCode();
  }

}
