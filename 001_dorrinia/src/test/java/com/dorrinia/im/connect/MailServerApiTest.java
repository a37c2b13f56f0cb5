package com.dorrinia.im.connect;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.common.Lookup;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.external.ExtServiceFactory;
import com.dorrinia.lib.json.api.connect.admin.iface.ConnectCertificate;
import com.dorrinia.stub.mailserver.MailServer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The admin and webmail API clients against the mail-server stand-in. */
class MailServerApiTest {

	private static MailServer mail;
	private int logins;

	@BeforeAll
	static void startMailServer() throws Exception {
		mail = MailServer.start(0, 0, null);
	}

	@AfterAll
	static void stopMailServer() throws Exception {
		mail.stop();
	}

	@AfterEach
	void resetTimeout() {
		mail.setSessionTimeoutMillis(30 * 60 * 1000L);
	}

	private ExtService service() {
		Map<String, String> settings = new HashMap<>();
		settings.put("server.admin", "admin");
		settings.put("server.adminPass", "admin-secret");
		settings.put("adminapi.ip", "127.0.0.1");
		settings.put("adminapi.port", String.valueOf(mail.getHttpPort()));
		settings.put("webmailapi.ip", "127.0.0.1");
		settings.put("webmailapi.port", String.valueOf(mail.getHttpPort()));
		return Lookup.service(ExtServiceFactory.class).getService(null, settings);
	}

	private AdminApi countingAdminApi() {
		return new AdminApi("admin", "admin-secret", "127.0.0.1", mail.getHttpPort(), false) {
			@Override
			void login() {
				logins++;
				super.login();
			}
		};
	}

	@Test
	void adminApiReadsDomainsUsersAndCertificates() {
		ExtService service = service();
		try {
			Map<String, String> domains = new TreeMap<>();
			service.getAllDomains((id, name) -> domains.put(id, name));
			assertEquals(Map.of("dom-1", "example.com", "dom-2", "example.org"), domains);

			Map<String, String> users = new TreeMap<>();
			service.getAllUsers("dom-1", (login, fullName, enabled, gal, outside) ->
					users.put(login, fullName + "," + enabled + "," + gal + "," + outside));
			assertEquals("Bob Baker,true,true,false", users.get("bob"));
			assertEquals("Carol Cole,false,true,true", users.get("carol"));
			assertEquals(4, users.size());

			Map<String, String> certificates = new TreeMap<>();
			service.getServerCertificates(new ExtService.CertificateHandler() {
				@Override
				public boolean process(String id) {
					return true;
				}

				@Override
				public boolean handle(String id, Set<String> names, String certificate, String key, boolean server, boolean valid) {
					assertTrue(certificate.startsWith("-----BEGIN CERTIFICATE-----"), certificate);
					assertTrue(key.startsWith("-----BEGIN PRIVATE KEY-----"), key);
					certificates.put(id, new TreeMap<>(Map.of("names", String.join(",", new java.util.TreeSet<>(names)),
							"server", server, "valid", valid)).toString());
					return true;
				}
			});
			assertEquals("{names=example.com,mail.example.com, server=true, valid=true}", certificates.get("crt-1"));
			assertEquals("{names=old.example.com, server=false, valid=false}", certificates.get("crt-3"));
			assertEquals(Set.of("crt-1", "crt-2", "crt-3"), certificates.keySet(), "inactive certificate left out");
		} finally {
			service.bye();
		}
	}

	@Test
	void expiredSessionLogsInAgainOnce() {
		AdminApi api = countingAdminApi();
		api.login();
		mail.expireSessions();
		Map<String, String> domains = new HashMap<>();
		api.getAllDomains((id, name) -> domains.put(id, name));
		assertEquals("example.com", domains.get("dom-1"));
		assertEquals(2, logins);

		mail.setSessionTimeoutMillis(-1);
		assertThrows(ServiceException.class, () -> api.getAllDomains((id, name) -> fail("no domain expected")));
		assertEquals(3, logins, "one login per failed call, no loop");
	}

	@Test
	void fileDownloadUsesSessionAndLogsInAgainOnceOn403() throws Exception {
		AdminApi api = countingAdminApi();
		api.login();
		assertTrue(api.getSession().getCookie().startsWith("SESSION_ADMIN="), api.getSession().getCookie());
		String url = api.getHostname() + api.getApi(ConnectCertificate.class).exportCertificate("crt-2").getFileDownload().getUrl();
		assertTrue(api.getFileDownload().asString(url).startsWith("-----BEGIN CERTIFICATE-----"));
		assertEquals(1, logins);

		mail.expireSessions();
		assertTrue(api.getFileDownload().asString(url).startsWith("-----BEGIN CERTIFICATE-----"));
		assertEquals(2, logins);

		mail.setSessionTimeoutMillis(-1);
		assertThrows(IOException.class, () -> api.getFileDownload().asString(url));
		assertEquals(3, logins);
	}

	@Test
	void loginServicePortsAccessAndSecurityPolicy() {
		ExtService service = service();
		try {
			List<String> calls = new ArrayList<>();
			service.getAllPorts("xmpp", recorder(ExtService.ServiceHandler.class, calls));
			assertEquals(List.of("port 5222 all  XMPP", "filterLocalhost true", "filterMask 192.168.0.0 255.255.0.0 true",
					"filterHost 10.0.0.5 true", "filterRange 10.1.0.1 10.1.0.50 false", "limit 50"), calls);

			calls.clear();
			service.getAllPorts("xmpps", recorder(ExtService.ServiceHandler.class, calls));
			assertEquals(List.of("port 5223 localhost 127.0.0.1 XMPP over SSL", "limit 0"), calls, "IPv6 listener skipped");

			assertTrue(service.auth("alice@example.com", "alice-secret".getBytes(), "xmpp", "c1", true));
			assertFalse(service.auth("alice@example.com", "wrong".getBytes(), "xmpp", "c2", true), "refused, not an error");

			calls.clear();
			service.getSecurity(recorder(ExtService.SecurityAccessHandler.class, calls));
			assertEquals(List.of("required true", "exceptions true", "filterHost 10.0.0.5 true",
					"filterRange 10.1.0.1 10.1.0.50 false"), calls);
		} finally {
			service.bye();
		}
	}

	/** A handler that writes each call as "method arg arg..."; getAccess hands out a recorder into the same list. */
	private static <T> T recorder(Class<T> type, List<String> calls) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			if (method.getName().equals("getAccess"))
				return recorder(ExtService.AccessHandler.class, calls);
			StringBuilder call = new StringBuilder(method.getName());
			for (Object arg : args == null ? new Object[0] : args)
				call.append(' ').append(arg);
			calls.add(call.toString());
			return null;
		}));
	}

	@Test
	void webmailApiReadsGalContacts() {
		ExtService service = service();
		Map<String, String> subjects = new TreeMap<>();
		Map<String, Card> cards = new HashMap<>();
		ExtService.VCardCache cache = new ExtService.VCardCache() {
			private String source;

			public boolean containsId(String id) {
				return cards.containsKey(id);
			}

			public VCard getById(String id) {
				return cards.get(id);
			}

			public void clear() {
				cards.clear();
			}

			public void removeById(String id) {
				cards.remove(id);
			}

			public void put(VCard vcard, String id, String subject) {
				cards.put(id, (Card) vcard);
				subjects.put(id, subject);
			}

			public int count() {
				return cards.size();
			}

			public void setSource(String path) {
				source = path;
			}

			public String getSource() {
				return source;
			}
		};
		try {
			long syncKey = service.getAllVCards(0, "example.com", cache, () -> new Card(new StringBuilder(), ""));
			assertTrue(syncKey > 0);
			assertEquals(Map.of("con-1", "alice@example.com", "con-2", "bob@example.com"), subjects);
			String alice = cards.get("con-1").text.toString();
			assertTrue(alice.contains("FN=Alice Archer\n"), alice);
			assertTrue(alice.contains("TEL/CELL\nTEL/NUMBER=+1 555 0101\n"), alice);
			assertTrue(alice.contains("URL=http://www.example.com/alice\n"), alice);
			String photo = mail.getData().path("galContacts").path(0).path("photo").path("data").asText();
			assertTrue(alice.contains("PHOTO/TYPE=image/png\nPHOTO/BINVAL=" + photo + " "), alice);

			// bob is no longer a GAL contact: the next sync drops him
			ObjectNode bob = (ObjectNode) mail.getData().path("galContacts").path(1);
			mail.putContact(bob.deepCopy().put("isGalContact", false));
			try {
				service.getAllVCards(syncKey, "example.com", cache, () -> new Card(new StringBuilder(), ""));
				assertEquals(Set.of("con-1"), cards.keySet());
			} finally {
				mail.putContact(bob);
			}
		} finally {
			service.bye();
		}
	}

	/** Writes each put as one line "path/TAG=value". */
	static class Card implements VCard {
		final StringBuilder text;
		final String path;

		Card(StringBuilder text, String path) {
			this.text = text;
			this.path = path;
		}

		public VCard raw(String tag, String value) {
			return put(tag, value);
		}

		public VCard put(String tag, String value) {
			text.append(path).append(tag).append('=').append(value).append('\n');
			return this;
		}

		public VCard put(String tag) {
			text.append(path).append(tag).append('\n');
			return new Card(text, path + tag + "/");
		}

		public VCard photo(String tag, String base64Data, String sha1) {
			text.append(path).append(tag).append('=').append(base64Data).append(' ').append(sha1).append('\n');
			return this;
		}

		public String photoSHA1() {
			return null;
		}
	}
}
