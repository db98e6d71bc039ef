/*
 * Builds an SSL socket factory and its matching X509 trust manager for OkHttp. The trust manager
 * forwards each of its three checks to the system default one, so certificates are validated
 * against the device's installed authorities. If setup throws, the exception is only printed and
 * the getters may return null.
 */
package app.log;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.net.AbstractTrustManager;

public class SslConfig {
    private SSLSocketFactory socketFactory;
    private X509TrustManager trustManager;

    public SslConfig() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Takes the first trust manager as an X509TrustManager. If it is not one, the cast
            // throws and the constructor ends with the fields unset.
            final X509TrustManager systemTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            TrustManager[] trustManagers = new TrustManager[]{
                    trustManager = new AbstractTrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            systemTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            systemTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return systemTrustManager.getAcceptedIssuers();
                        }
                    }
            };
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // With no key managers, no client certificate is offered; a fresh SecureRandom seeds
            // the context.
            sslContext.init(null, trustManagers, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
