/*
 * Builds TLS socket factories and trust managers for HTTP clients. Every getSslSocketFactory
 * overload funnels into getSslSocketFactoryBase. That method takes client keys from an optional
 * BKS keystore and picks a trust manager in a fixed order: an explicit manager first, then the
 * supplied certificates, then the system store. It returns the socket factory together with the
 * chosen X509TrustManager in SSLParams, so a client can be configured with the matching pair. Any
 * setup failure surfaces as an AssertionError; separately, PlatformTrustManager delegates to the
 * system store and createAllowListHostnameVerifier accepts only listed hostnames.
 */
package com.prideza.app.http;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    /**
     * No client keys and no certificates, so trust comes from the system default store.
     */
    public static SSLParams getSslSocketFactory() {
        return getSslSocketFactoryBase(null, null, null);
    }

    /**
     * Trusts exactly what tm trusts and presents no client keys.
     */
    public static SSLParams getSslSocketFactory(X509TrustManager tm) {
        return getSslSocketFactoryBase(tm, null, null);
    }

    /**
     * @param certificates 证书的输入流
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        // Trusts only the given certificates and not the system CAs; each stream is read and
        // closed.
        return getSslSocketFactoryBase(null, null, null, certificates);
    }

    /**
     * @param bksFile      bks证书文件的输入流
     * @param password     bks证书的密码
     * @param certificates 其它证书的输入流
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        // Client keys come from the BKS store, and trust is limited to the given certificates; if
        // none are passed, trust falls back to the system store.
        return getSslSocketFactoryBase(null, bksFile, password, certificates);
    }

    /**
     * @param bksFile     bks证书文件的输入流
     * @param password    bks证书的密码
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, X509TrustManager tm) {
        // Passes no certificates, and tm takes precedence anyway, so trust is exactly tm.
        return getSslSocketFactoryBase(tm, bksFile, password);
    }

    /**
     * Shared builder behind the public overloads; the precedence is tm, then the certificate-based
     * trust manager, then the system default.
     */
    private static SSLParams getSslSocketFactoryBase(X509TrustManager tm, InputStream bksFile, String password, InputStream... certificates) {
        SSLParams sslParams = new SSLParams();
        try {
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            // Returns null only when no certificates are given; a certificate stream that fails
            // to load throws instead of falling through to the system trust store.
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            X509TrustManager trustManager = null;
            if (tm != null) {
                trustManager = tm;
            } else if (trustManagers != null) {
                trustManager = chooseTrustManager(trustManagers);
            } else {
                // no certificates given: use the system's default trust store
                TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                defaultFactory.init((KeyStore) null);
                trustManager = chooseTrustManager(defaultFactory.getTrustManagers());
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the context use its default randomness source, and the
            // single-element array makes the chosen manager the only trust source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            // The trust manager is returned along with the factory because it is the same instance
            // that the factory's context checks servers against.
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            // The IllegalStateException thrown by the helpers is also caught here, so callers
            // always receive an AssertionError wrapping the real cause.
            throw new AssertionError(e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        if (certificates == null || certificates.length <= 0) return null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initialises an empty in-memory keystore; setCertificateEntry throws on a
            // keystore that was never loaded.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are "0", "1", … in argument order, so each certificate gets a distinct
                // entry and none overwrites another.
                String certificateAlias = Integer.toString(index++);
                // generateCertificate reads one certificate from the stream, so a stream holding
                // several certificates contributes only its first.
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load certificates", e);
        } finally {
            // Closes every stream again, so streams the loop never reached after a failure are
            // still closed; closing an already closed stream has no effect under the Closeable
            // contract.
            for (InputStream certificate : certificates) {
                try {
                    if (certificate != null) certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        // Both the BKS stream and its password are required. A load failure below throws, so
        // the connection does not proceed without client keys.
        if (bksFile == null || password == null) return null;
        try {
            // BKS is the Bouncy Castle keystore format, which Android provides.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password unlocks both the store and the private keys inside it.
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load client key store", e);
        }
    }

    /**
     * Returns the first X509TrustManager in array order, or null when the array holds none.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Builds a fresh factory over the system CA store on every call, with no caching.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return chooseTrustManager(factory.getTrustManagers());
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Delegates each check to a newly built system trust manager, so certificate verification goes
     * through the platform store at call time.
     */
    public static X509TrustManager PlatformTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager().getAcceptedIssuers();
        }

    };

    /**
     * Pairs the socket factory with the trust manager that its SSLContext was initialised with.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Entries are compared as exact strings, with no wildcard or subdomain matching.
     */
    private static String[] VERIFY_HOST_NAME_ARRAY = new String[]{
            "memberapi.example",
    };

    public static final HostnameVerifier createAllowListHostnameVerifier() {
        return (hostname, session) -> {
            // Null or empty hostnames are rejected before the lookup.
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            // Matching is exact and case-sensitive: "memberapi.example" passes, while
            // "a.memberapi.example" and "MemberApi.example" fail.
            return Arrays.asList(VERIFY_HOST_NAME_ARRAY).contains(hostname);
        };
    }
}
