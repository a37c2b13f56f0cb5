/*
 * Stand-in for the mail server (stubs/mailserver): makes the key pair and self-signed certificate of each
 * certificate in the data file at start, with the JDK's keytool, in a temporary keystore. No key is kept
 * in the source tree.
 */
package com.dorrinia.stub.mailserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

class Keys {

	static final char[] PASSWORD = "changeit".toCharArray();

	final KeyStore keyStore;
	final String alias;

	private Keys(KeyStore keyStore, String alias) {
		this.keyStore = keyStore;
		this.alias = alias;
	}

	/** Keys already made in this JVM, by their data file entry, so that a second start waits less. */
	private static final Map<String, Keys> MADE = new HashMap<>();

	/**
	 * The keys of a certificate entry of the data file (id, hostnames, validDays), made by keytool unless
	 * this JVM made them before. Several entries are made in parallel.
	 */
	static Map<String, Keys> of(List<JsonNode> certs, Path dir) throws IOException, GeneralSecurityException, InterruptedException {
		Map<String, Keys> result = new HashMap<>();
		Map<JsonNode, Process> keytools = new LinkedHashMap<>();
		synchronized (MADE) {
			for (JsonNode cert : certs) {
				if (MADE.containsKey(cert.toString()))
					result.put(cert.path("id").asText(), MADE.get(cert.toString()));
				else
					keytools.put(cert, generate(dir, cert));
			}
			for (Map.Entry<JsonNode, Process> keytool : keytools.entrySet()) {
				String alias = keytool.getKey().path("id").asText();
				Keys keys = load(keytool.getValue(), dir, alias);
				MADE.put(keytool.getKey().toString(), keys);
				result.put(alias, keys);
			}
		}
		return result;
	}

	static Keys of(JsonNode cert, Path dir) throws IOException, GeneralSecurityException, InterruptedException {
		return of(List.of(cert), dir).get(cert.path("id").asText());
	}

	/**
	 * Runs keytool once; a negative validDays gives a certificate that expired that many days ago.
	 */
	private static Process generate(Path dir, JsonNode cert) throws IOException {
		String alias = cert.path("id").asText();
		int validDays = cert.path("validDays").asInt(365);
		List<String> hostnames = new ArrayList<>();
		cert.path("hostnames").forEach(h -> hostnames.add(h.asText()));
		Path keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
		StringJoiner san = new StringJoiner(",");
		for (String host : hostnames)
			san.add("dns:" + host);
		List<String> cmd = new ArrayList<>(List.of(keytool.toString(), "-genkeypair", "-noprompt",
				"-keystore", dir.resolve(alias + ".p12").toString(), "-storetype", "PKCS12",
				"-storepass", new String(PASSWORD), "-alias", alias, "-keyalg", "RSA", "-keysize", "2048",
				"-dname", "CN=" + hostnames.get(0) + ", O=Mail server stand-in", "-ext", "SAN=" + san));
		if (validDays > 0) {
			cmd.addAll(List.of("-validity", String.valueOf(validDays)));
		} else {
			cmd.addAll(List.of("-startdate", "-" + (2 - validDays) + "d", "-validity", "1"));
		}
		Files.deleteIfExists(dir.resolve(alias + ".p12"));
		return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(dir.resolve(alias + ".log").toFile()).start();
	}

	private static Keys load(Process keytool, Path dir, String alias) throws IOException, GeneralSecurityException, InterruptedException {
		if (!keytool.waitFor(60, TimeUnit.SECONDS) || keytool.exitValue() != 0)
			throw new IOException("keytool failed for " + alias + ": " + Files.readString(dir.resolve(alias + ".log")));
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(dir.resolve(alias + ".p12"))) {
			ks.load(in, PASSWORD);
		}
		return new Keys(ks, alias);
	}

	X509Certificate certificate() throws GeneralSecurityException {
		return (X509Certificate) keyStore.getCertificate(alias);
	}

	boolean isValid() throws GeneralSecurityException {
		try {
			certificate().checkValidity();
			return true;
		} catch (CertificateExpiredException | CertificateNotYetValidException e) {
			return false;
		}
	}

	String certificatePem() throws GeneralSecurityException {
		return pem("CERTIFICATE", certificate().getEncoded());
	}

	String privateKeyPem() throws GeneralSecurityException {
		PrivateKey key = (PrivateKey) keyStore.getKey(alias, PASSWORD);
		return pem("PRIVATE KEY", key.getEncoded());
	}

	private static String pem(String type, byte[] der) {
		return "-----BEGIN " + type + "-----\n"
				+ Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
				+ "\n-----END " + type + "-----\n";
	}
}
