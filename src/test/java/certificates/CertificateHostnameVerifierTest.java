/*
 * Tests hostname matching against a certificate's names, and a chain cleaner that rebuilds a peer
 * chain up to a trusted root, using certificates from a PKCS12 test resource. The public static
 * helpers load that store, build a server or client TLS context from it and start a local HTTPS
 * server.
 */
package certificates;

import static org.junit.Assert.*;

import com.sun.net.httpserver.*;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.*;
import java.util.*;

import javax.net.ssl.*;

/** certs.p12: Root signs Inter signs "server" (*.example.com, 127.0.0.1); A, B sign each other, A signs "loop". */
public class CertificateHostnameVerifierTest {
    public static KeyStore keys() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // The same password opens the store here and, through the key manager factory, its private
        // keys.
        keys.load(CertificateHostnameVerifierTest.class.getResourceAsStream("/certificates/certs.p12"), "changeit".toCharArray());
        return keys;
    }

    /** The server's TLS context, or a client's that trusts Root. */
    public static SSLContext tls(boolean forServer) throws Exception {
        KeyStore keys = keys(), trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        // Index 2 of the server's chain is Root (server, Inter, Root), so the client trusts only
        // that certificate.
        trusted.setCertificateEntry("root", keys.getCertificateChain("server")[2]);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        // A server context gets only key managers and a client only trust managers; null leaves
        // the other side to the provider defaults.
        context.init(forServer ? kmf.getKeyManagers() : null, forServer ? null : tmf.getTrustManagers(), null);
        return context;
    }

    public static HttpsServer httpsServer(HttpHandler handler) throws Exception {
        // Port 0 binds any free port on the loopback address.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls(true)));
        server.createContext("/", handler);
        server.start();
        return server;
    }

    @Test
    public void verifiesHostnames() throws Exception {
        X509Certificate server = (X509Certificate) keys().getCertificate("server");
        for (String host : new String[]{"a.example.com", "A.Example.COM", "127.0.0.1"}) {
            // The wildcard covers exactly one label and matches regardless of case; the IP must
            // match exactly, and the bare domain is not covered.
            assertTrue(host, CertificateHostnameVerifier.matchesHostname(host, server));
        }
        for (String host : new String[]{"a.b.example.com", "example.com", "10.0.0.1"}) {
            assertFalse(host, CertificateHostnameVerifier.matchesHostname(host, server));
        }
    }

    private static String clean(List<Certificate> chain, Certificate... roots) {
        try {
            // Copies the varargs roots into an X509Certificate array; failures come back as their
            // text so the asserts can compare them.
            return new BasicChainCleaner(new IndexedTrustRoots(Arrays.copyOf(roots, roots.length, X509Certificate[].class))).clean(chain, "h").toString();
        } catch (SSLPeerUnverifiedException | NoSuchElementException e) {
            return e.toString();
        }
    }

    @Test
    public void cleansChainsToATrustedRoot() throws Exception {
        KeyStore keys = keys();
        Certificate[] c = keys.getCertificateChain("server");
        Certificate a = keys.getCertificate("ca"), b = keys.getCertificate("cb");
        // Leaf and intermediate are completed with the trusted Root, giving the full three-element
        // chain.
        assertEquals(Arrays.asList(c).toString(), clean(Arrays.asList(c[0], c[1]), c[2]));
        // The unrelated B is dropped and the out-of-order certificates give the same chain.
        assertEquals(Arrays.asList(c).toString(), clean(Arrays.asList(c[0], b, c[2], c[1]), c[2]));
        // When only A is trusted, no path reaches a trusted root.
        assertTrue(clean(Arrays.asList(c[0], c[1]), a).contains("Failed to find a trusted cert"));
        // A and B sign each other, so building from loop only stops at the length limit.
        assertTrue(clean(Collections.singletonList(keys.getCertificate("loop")), a, b).contains("Certificate chain too long"));
        // An empty chain has no first certificate, so cleaning throws NoSuchElementException.
        assertTrue(clean(Collections.emptyList(), c[2]).startsWith("java.util.NoSuchElementException"));
    }
}
