/*
 * Gives OkHttp a TLS socket factory, a matching trust manager and OkHttp's own host-name verifier.
 * The trust manager is built once when the class loads, from the first X509TrustManager of the
 * platform's default TrustManagerFactory, and each check is passed on to it. getSSLSocketFactory
 * and getTrustManager use the same wrapper, so the two always match.
 */
package com.h3c.magic.commonsdk.http;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * SSL settings of the app's OkHttp client: certificates and host names are checked against the platform defaults.
 */
public class SSLSocketClient {

    private static final X509TrustManager DEFAULT_TRUST_MANAGER = defaultTrustManager();

    private static final X509TrustManager TRUST_MANAGER = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return DEFAULT_TRUST_MANAGER.getAcceptedIssuers();
        }
    };

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default CA certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            // Runs during static initialisation, so a failure here surfaces as an
            // ExceptionInInitializerError on first use of the class.
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            // Each call builds a new context and factory. The null key manager array means no
            // client certificate is offered.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{TRUST_MANAGER}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static X509TrustManager getTrustManager() {
        return TRUST_MANAGER;
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
