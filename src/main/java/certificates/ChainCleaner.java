package certificates;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** Reduces a peer's certificate chain to the certificates that lead to a trusted certificate. */
public abstract class ChainCleaner {
  /**
   * Implementations throw SSLPeerUnverifiedException when no trusted certificate can be reached
   * from the chain.
   */
  public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
