/*
 * Base type for X509 trust managers, holding an empty certificate array constant.
 */
package app.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public abstract class AbstractTrustManager implements X509TrustManager {
   private static final X509Certificate[] EMPTY_CERTIFICATES = new X509Certificate[0];
}
