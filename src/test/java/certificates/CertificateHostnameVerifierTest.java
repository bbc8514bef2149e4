package certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifierTest {
    @Test
    public void verifiesHostnamesAgainstTheSubjectAltNames() throws Exception {
        X509Certificate leaf = TestCerts.load("leaf");
        assertTrue(CertificateHostnameVerifier.matchesHostname("a.example.com", leaf));
        assertTrue(CertificateHostnameVerifier.matchesHostname("A.Example.COM", leaf));
        assertFalse(CertificateHostnameVerifier.matchesHostname("a.b.example.com", leaf));
        assertFalse(CertificateHostnameVerifier.matchesHostname("example.com", leaf));
        assertTrue(CertificateHostnameVerifier.matchesHostname("10.0.0.1", leaf));
        assertFalse(CertificateHostnameVerifier.matchesHostname("10.0.0.2", leaf));
        assertEquals(Arrays.asList("10.0.0.1", "*.example.com"), CertificateHostnameVerifier.getSubjectAltNames(leaf));

        // A live TLS session: the server's certificate names 127.0.0.1 only.
        HttpsServer server = TestCerts.httpsServer(exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL("https://127.0.0.1:" + server.getAddress().getPort() + "/").openConnection();
            connection.setSSLSocketFactory(TestCerts.clientContext().getSocketFactory());
            assertEquals(204, connection.getResponseCode());
            SSLSession session = connection.getSSLSession().get();
            assertTrue(CertificateHostnameVerifier.INSTANCE.verify("127.0.0.1", session));
            assertFalse(CertificateHostnameVerifier.INSTANCE.verify("localhost", session));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cleansAChainToATrustedRoot() throws Exception {
        X509Certificate root = TestCerts.load("root");
        X509Certificate inter = TestCerts.load("inter");
        X509Certificate leaf = TestCerts.load("leaf");
        ChainCleaner cleaner = new BasicChainCleaner(new IndexedTrustRoots(root));
        List<Certificate> expected = Arrays.asList(leaf, inter, root);
        assertEquals(expected, cleaner.clean(Arrays.asList(leaf, inter), "a.example.com"));
        // Shuffled, with an unrelated certificate: the signers are found wherever they stand.
        assertEquals(expected, cleaner.clean(Arrays.asList(leaf, TestCerts.load("cb"), root, inter), "a.example.com"));

        try {
            new BasicChainCleaner(new IndexedTrustRoots(TestCerts.load("ca"))).clean(Arrays.asList(leaf, inter), "a.example.com");
            fail();
        } catch (SSLPeerUnverifiedException e) {
            assertTrue(e.getMessage().startsWith("Failed to find a trusted cert that signed"));
        }
        // Two trusted certificates that sign each other never reach a self-signed root.
        try {
            new BasicChainCleaner(new IndexedTrustRoots(TestCerts.load("ca"), TestCerts.load("cb")))
                    .clean(Collections.singletonList(TestCerts.load("loop")), "loop.example.com");
            fail();
        } catch (SSLPeerUnverifiedException e) {
            assertTrue(e.getMessage().startsWith("Certificate chain too long"));
        }
        try {
            cleaner.clean(Collections.emptyList(), "a.example.com");
            fail();
        } catch (NoSuchElementException expectedEmpty) {
        }
    }
}
