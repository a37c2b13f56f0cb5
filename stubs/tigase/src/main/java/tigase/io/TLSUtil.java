// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.io;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server certificates by alias (a domain), kept in an in-memory key store.
 */
public class TLSUtil {

	private static final Pattern PEM = Pattern.compile("-----BEGIN ([A-Z ]+)-----([^-]+)-----END \\1-----");
	private static final char[] NO_PASSWORD = new char[0];
	private static final KeyStore STORE = newStore();

	private static KeyStore newStore() {
		try {
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(null, null);
			return store;
		} catch (Exception e) {
			throw new IllegalStateException("No key store", e);
		}
	}

	/**
	 * Adds the certificate chain and private key of "pem-certificate" under "cert-alias"; without
	 * "pem-certificate" the entry of "cert-alias" is removed.
	 *
	 * @throws CertificateParsingException if the PEM text holds no certificate or key, or cannot be read
	 */
	public static void addCertificate(Map<String, String> params) throws CertificateParsingException {
		String pem = params.get("pem-certificate");
		String alias = params.get("cert-alias");
		if (alias == null) {
			throw new CertificateParsingException("cert-alias is required");
		}
		if (pem == null) {
			try {
				synchronized (STORE) {
					STORE.deleteEntry(alias);
				}
				return;
			} catch (java.security.KeyStoreException e) {
				throw new CertificateParsingException("Certificate for " + alias + " not removable: " + e.getMessage(), e);
			}
		}
		List<Certificate> chain = new ArrayList<>();
		PrivateKey key = null;
		try {
			Matcher matcher = PEM.matcher(pem);
			while (matcher.find()) {
				byte[] der = Base64.getMimeDecoder().decode(matcher.group(2).trim().getBytes(StandardCharsets.US_ASCII));
				if (matcher.group(1).equals("CERTIFICATE")) {
					chain.add(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der)));
				} else if (matcher.group(1).endsWith("PRIVATE KEY")) {
					key = privateKey(matcher.group(1), der);
				}
			}
			if (chain.isEmpty() || key == null) {
				throw new CertificateParsingException("No certificate or no private key for " + alias);
			}
			synchronized (STORE) {
				STORE.setKeyEntry(alias, key, NO_PASSWORD, chain.toArray(new Certificate[0]));
			}
		} catch (CertificateParsingException e) {
			throw e;
		} catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
			throw new CertificateParsingException("Certificate for " + alias + " not readable: " + e.getMessage(), e);
		}
	}

	/**
	 * The certificate chain kept for the alias, or null.
	 */
	public static Certificate[] getCertificateChain(String alias) {
		try {
			synchronized (STORE) {
				return STORE.getCertificateChain(alias);
			}
		} catch (java.security.KeyStoreException e) {
			return null;
		}
	}

	private static PrivateKey privateKey(String type, byte[] der) throws java.security.GeneralSecurityException {
		byte[] pkcs8 = der;
		String algorithm = "RSA";
		if (type.equals("RSA PRIVATE KEY")) {
			pkcs8 = wrapPkcs1(der);
		} else if (type.equals("EC PRIVATE KEY")) {
			throw new java.security.spec.InvalidKeySpecException("EC keys must be given as PKCS#8");
		}
		for (String candidate : new String[] {algorithm, "EC", "DSA"}) {
			try {
				return KeyFactory.getInstance(candidate).generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
			} catch (java.security.spec.InvalidKeySpecException e) {
				// try the next algorithm
			}
		}
		throw new java.security.spec.InvalidKeySpecException("Unknown private key type");
	}

	/**
	 * Wraps a PKCS#1 RSA key into a PKCS#8 structure.
	 */
	private static byte[] wrapPkcs1(byte[] pkcs1) {
		byte[] algorithm = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00};
		byte[] version = {0x02, 0x01, 0x00};
		byte[] octets = concat(new byte[] {0x04}, length(pkcs1.length), pkcs1);
		byte[] body = concat(version, algorithm, octets);
		return concat(new byte[] {0x30}, length(body.length), body);
	}

	private static byte[] length(int length) {
		if (length < 0x80) {
			return new byte[] {(byte) length};
		}
		if (length < 0x100) {
			return new byte[] {(byte) 0x81, (byte) length};
		}
		if (length < 0x10000) {
			return new byte[] {(byte) 0x82, (byte) (length >> 8), (byte) length};
		}
		return new byte[] {(byte) 0x83, (byte) (length >> 16), (byte) (length >> 8), (byte) length};
	}

	private static byte[] concat(byte[]... parts) {
		int size = 0;
		for (byte[] part : parts) {
			size += part.length;
		}
		byte[] result = new byte[size];
		int offset = 0;
		for (byte[] part : parts) {
			System.arraycopy(part, 0, result, offset, part.length);
			offset += part.length;
		}
		return result;
	}
}
