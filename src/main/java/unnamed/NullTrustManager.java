/*
 * Delegates X.509 trust decisions to the first X509TrustManager from the platform's default
 * TrustManagerFactory, initialised with no key store. The lookup runs once per instance. If it
 * finds none or throws, client and server checks fail with CertificateException and no accepted
 * issuers are reported.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class NullTrustManager implements X509TrustManager{

	public X509Certificate[] getAcceptedIssuers(){
		// Returns an empty array, not null, when there is no delegate.
		return defaultTrustManager == null ? new X509Certificate[0] : defaultTrustManager.getAcceptedIssuers();
	}

	public void checkServerTrusted(X509Certificate[] xcArr, String string)
	throws CertificateException{
		requireDefaultTrustManager().checkServerTrusted(xcArr, string);
	}

	public void checkClientTrusted(X509Certificate[] xcArr, String string)
	throws CertificateException{
		requireDefaultTrustManager().checkClientTrusted(xcArr, string);
	}

	/**
	 * Both check methods go through this method, so a missing delegate rejects every chain with
	 * CertificateException rather than a NullPointerException.
	 */
	private X509TrustManager requireDefaultTrustManager() throws CertificateException{
		if(defaultTrustManager == null)
			throw new CertificateException("No default trust manager available");
		return defaultTrustManager;
	}

	// Certificates are checked against the platform's default trust store.
	private static X509TrustManager findDefaultTrustManager(){
		try{
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust material.
			factory.init((KeyStore)null);
			TrustManager[] managers = factory.getTrustManagers();
			for(int i = 0; i < managers.length; i++)
				if(managers[i] instanceof X509TrustManager)
					return (X509TrustManager)managers[i];
		}catch(GeneralSecurityException e){}
		// A factory that cannot be created or initialised also ends here, leaving the instance
		// without a delegate.
		return null;
	}

	private final X509TrustManager defaultTrustManager;

	NullTrustManager(TerminalConnection connection){
		super();
		defaultTrustManager = findDefaultTrustManager();
	}
}
