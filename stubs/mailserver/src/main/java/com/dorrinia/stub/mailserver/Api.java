/*
 * Stand-in for the mail server (stubs/mailserver): the admin and webmail JSON-RPC methods that this
 * project's clients call, answered from the data file (domains, users, GAL contacts, certificates,
 * services, IP address groups, security policy, IM and archive settings) and from what happened since
 * start (sessions, contact changes, external connections, published IM messages).
 */
package com.dorrinia.stub.mailserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class Api {

	static final int SESSION_EXPIRED = -32001;
	static final int METHOD_NOT_FOUND = -32601;
	static final int INVALID_PARAMS = -32602;
	static final int INTERNAL_ERROR = -32603;
	static final int NO_SUCH_ENTITY = 1002;
	static final int NO_SUCH_FOLDER = 4104;
	static final int INCORRECT_PASSWORD = 5012;

	static final String GLOBAL_GAL = "#public/Contacts";

	/** A JSON-RPC error answer; %1..%n in the message stand for the positional parameters. */
	static class RpcError extends Exception {
		final int code;
		final String[] parameters;

		RpcError(int code, String message, String... parameters) {
			super(message);
			this.code = code;
			this.parameters = parameters;
		}
	}

	static class Session {
		final String kind;
		final String token;
		final String cookie;
		final ObjectNode user;
		long lastUse = System.currentTimeMillis();

		Session(String kind, String token, String cookie, ObjectNode user) {
			this.kind = kind;
			this.token = token;
			this.cookie = cookie;
			this.user = user;
		}
	}

	static class Download {
		final byte[] body;
		final String contentType;

		Download(byte[] body, String contentType) {
			this.body = body;
			this.contentType = contentType;
		}
	}

	private final ObjectMapper mapper;
	private final ObjectNode data;
	private final Path workDir;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, Download> downloads = new HashMap<>();
	private final List<ObjectNode> changes = new ArrayList<>();
	private final Map<String, String> connections = new LinkedHashMap<>();
	final List<MailServer.Published> published = new CopyOnWriteArrayList<>();
	long sessionTimeoutMillis = 30 * 60 * 1000L;
	private long syncKey;

	Api(ObjectMapper mapper, ObjectNode data, Path workDir) {
		this.mapper = mapper;
		this.data = data;
		this.workDir = workDir;
		for (JsonNode contact : data.withArray("galContacts"))
			recordChange("chtCreated", contact.path("id").asText(), contact.path("domain").asText());
	}

	// ---------------------------------------------------------------- sessions

	synchronized Session session(String kind, String token, String cookie) throws RpcError {
		Session session = token == null ? null : sessions.get(token);
		if (session != null && session.lastUse + sessionTimeoutMillis < System.currentTimeMillis()) {
			sessions.remove(token);
			session = null;
		}
		if (session == null || !session.kind.equals(kind) || (cookie != null && !cookie.equals(session.cookie))) {
			if (token == null)
				throw new RpcError(SESSION_EXPIRED, "Session expired, no token given");
			throw new RpcError(SESSION_EXPIRED, "Session %1 expired", token);
		}
		session.lastUse = System.currentTimeMillis();
		return session;
	}

	synchronized void expireSessions() {
		sessions.clear();
	}

	synchronized Session login(String kind, JsonNode params) throws RpcError {
		String userName = text(params, "userName");
		String password = text(params, "password");
		if (!params.path("application").hasNonNull("name"))
			throw new RpcError(INVALID_PARAMS, "Invalid params: application name missing");
		ObjectNode user = findUser(userName);
		if (user == null || !user.path("password").asText().equals(password) || !user.path("isEnabled").asBoolean()
				|| ("admin".equals(kind) && !user.path("isAdmin").asBoolean()))
			throw new RpcError(INCORRECT_PASSWORD, "Incorrect user name or password for %1", userName);
		Session session = new Session(kind, newId(), newId(), user);
		sessions.put(session.token, session);
		return session;
	}

	synchronized void logout(Session session) {
		sessions.remove(session.token);
	}

	synchronized Download download(String id) {
		return downloads.get(id);
	}

	private String newId() {
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	// ---------------------------------------------------------------- dispatch

	synchronized JsonNode call(Session session, String method, JsonNode params) throws RpcError, IOException {
		ObjectNode result = mapper.createObjectNode();
		switch (session.kind + ":" + method) {
			case "admin:Session.logout":
			case "webmail:Session.logout":
				logout(session);
				result.put("redirectUrl", "/" + session.kind + "/");
				break;
			case "admin:Session.whoAmI":
				result.putObject("userDetails").put("id", session.user.path("id").asText())
						.put("domainId", session.user.path("domainId").asText())
						.put("loginName", address(session.user))
						.put("fullName", session.user.path("fullName").asText());
				break;
			case "webmail:Session.whoAmI": {
				ObjectNode details = result.putObject("userDetails").put("id", session.user.path("id").asText())
						.put("loginName", address(session.user))
						.put("fullName", session.user.path("fullName").asText())
						.put("preferredAddress", address(session.user));
				details.putArray("emails").add(address(session.user));
				break;
			}
			case "admin:Domains.getSettings":
				result.putObject("setting").put("hostname", data.path("hostname").asText())
						.put("publicFoldersPerDomain", perDomainGal());
				break;
			case "admin:Domains.get":
				return query(data.withArray("domains"), params.path("query"));
			case "admin:ConnectCertificate.get": {
				ArrayNode list = result.putArray("certificates");
				for (JsonNode cert : data.withArray("certificates"))
					list.add(certificate(cert));
				break;
			}
			case "admin:ConnectCertificate.exportCertificate":
			case "admin:ConnectCertificate.exportPrivateKey": {
				String id = text(params, "id");
				JsonNode entry = byId("certificates", id);
				if (entry == null)
					throw new RpcError(NO_SUCH_ENTITY, "Certificate %1 not found", id);
				boolean cert = method.endsWith("Certificate");
				String pem;
				try {
					Keys key = Keys.of(entry, workDir);
					pem = cert ? key.certificatePem() : key.privateKeyPem();
				} catch (GeneralSecurityException | InterruptedException e) {
					throw new RpcError(INTERNAL_ERROR, "Export of %1 failed: %2", id, e.toString());
				}
				String downloadId = newId();
				downloads.put(downloadId, new Download(pem.getBytes(StandardCharsets.US_ASCII), "application/x-pem-file"));
				result.putObject("fileDownload").put("url", "/admin/api/download/" + downloadId)
						.put("name", id + (cert ? ".crt" : ".key")).put("length", pem.length());
				break;
			}
			case "admin:Users.authenticateConnectionFromExternalService":
				result.put("result", authenticate(params) ? "AuthOK" : "AuthFailed");
				break;
			case "admin:Users.connectFromExternalService":
				result.put("result", connect(params));
				break;
			case "admin:Users.disconnectFromExternalService":
				connections.remove(text(params, "service") + "/" + text(params, "connectionId"));
				break;
			case "admin:Users.get": {
				String domainId = text(params, "domainId");
				if (byId("domains", domainId) == null)
					throw new RpcError(NO_SUCH_ENTITY, "Domain %1 not found", domainId);
				ArrayNode users = mapper.createArrayNode();
				for (JsonNode user : data.withArray("users")) {
					if (domainId.equals(user.path("domainId").asText())) {
						ObjectNode copy = ((ObjectNode) user).deepCopy();
						copy.remove(List.of("password", "isAdmin"));
						users.add(copy);
					}
				}
				return query(users, params.path("query"));
			}
			case "admin:Services.getIPv6":
				result.put("isEnabled", data.path("ipv6Enabled").asBoolean());
				break;
			case "admin:Services.get":
				result.set("services", data.withArray("services").deepCopy());
				break;
			case "admin:IpAddressGroups.getGroupList": {
				ArrayNode groups = result.putArray("groups");
				for (JsonNode group : data.withArray("ipAddressGroups"))
					groups.addObject().put("id", group.path("id").asText()).put("name", group.path("name").asText());
				break;
			}
			case "admin:IpAddressGroups.get":
				return query(ipEntries(), params.path("query"));
			case "admin:SecurityPolicy.get":
				result.set("options", data.path("securityPolicy").deepCopy());
				break;
			case "admin:InstantMessaging.get":
				result.set("settings", data.path("instantMessaging").deepCopy());
				break;
			case "admin:Archive.get": {
				ObjectNode options = data.path("archive").deepCopy();
				if (options.path("paths").hasNonNull("archivePath")) {
					Path path = workDir.resolve(options.path("paths").path("archivePath").asText());
					Files.createDirectories(path);
					options.with("paths").put("archivePath", path.toAbsolutePath().toString());
				}
				result.set("options", options);
				break;
			}
			case "admin:InstantMessagingServer.publish":
				for (JsonNode message : array(params, "messages")) {
					List<String> recipients = new ArrayList<>();
					message.path("recipients").forEach(r -> recipients.add(r.asText()));
					MailServer.Published item = new MailServer.Published(recipients, message.path("content").asText());
					published.add(item);
					System.out.println("InstantMessagingServer.publish to " + recipients + ": " + item.content);
				}
				break;
			case "webmail:Changes.getFolderSyncKey":
				result.put("syncKey", folderSyncKey(folderDomain(text(params, "folderId"))));
				break;
			case "webmail:Changes.getFolder": {
				String folder = text(params, "folderId");
				String domain = folderDomain(folder);
				long last = params.path("lastSyncKey").asLong(0);
				ArrayNode list = result.putArray("list");
				for (ObjectNode change : changes) {
					if (change.path("syncKey").asLong() > last && inFolder(change, domain))
						list.addObject().put("type", change.path("type").asText()).put("itemType", "itContact")
								.put("isFolder", false).put("itemId", change.path("itemId").asText())
								.put("parentId", folder).put("watermark", change.path("syncKey").asLong());
				}
				result.put("syncKey", folderSyncKey(domain));
				break;
			}
			case "webmail:Contacts.get": {
				ArrayNode contacts = mapper.createArrayNode();
				for (JsonNode folder : array(params, "folderIds")) {
					String domain = folderDomain(folder.asText());
					for (JsonNode contact : data.withArray("galContacts"))
						if (domain == null || domain.equalsIgnoreCase(contact.path("domain").asText()))
							contacts.add(contact(contact, folder.asText()));
				}
				return query(contacts, params.path("query"));
			}
			case "webmail:Contacts.getById": {
				ArrayNode found = result.putArray("result");
				ArrayNode errors = result.putArray("errors");
				int index = 0;
				for (JsonNode id : array(params, "ids")) {
					JsonNode contact = byId("galContacts", id.asText());
					if (contact != null) {
						String domain = contact.path("domain").asText();
						found.add(contact(contact, perDomainGal() ? "#public@" + domain + "/Contacts" : GLOBAL_GAL));
					} else {
						errors.addObject().put("inputIndex", index).put("code", NO_SUCH_ENTITY)
								.put("message", "Contact " + id.asText() + " not found");
					}
					index++;
				}
				break;
			}
			default:
				throw new RpcError(METHOD_NOT_FOUND, "Method %1 not found", method);
		}
		return result;
	}

	synchronized Download photo(String contactId) {
		JsonNode contact = byId("galContacts", contactId);
		if (contact == null || !contact.has("photo"))
			return null;
		return new Download(Base64.getDecoder().decode(contact.path("photo").path("data").asText()),
				contact.path("photo").path("contentType").asText("image/jpeg"));
	}

	// ---------------------------------------------------------------- data changes

	synchronized void putContact(ObjectNode contact) {
		ArrayNode contacts = data.withArray("galContacts");
		String id = contact.path("id").asText();
		for (int i = 0; i < contacts.size(); i++) {
			if (id.equals(contacts.get(i).path("id").asText())) {
				String oldDomain = contacts.get(i).path("domain").asText();
				contacts.set(i, contact);
				recordChange("chtModified", id, oldDomain, contact.path("domain").asText());
				return;
			}
		}
		contacts.add(contact);
		recordChange("chtCreated", id, contact.path("domain").asText());
	}

	synchronized boolean removeContact(String id) {
		ArrayNode contacts = data.withArray("galContacts");
		for (int i = 0; i < contacts.size(); i++) {
			if (id.equals(contacts.get(i).path("id").asText())) {
				recordChange("chtDeleted", id, contacts.remove(i).path("domain").asText());
				return true;
			}
		}
		return false;
	}

	synchronized Map<String, String> connections() {
		return new LinkedHashMap<>(connections);
	}

	private void recordChange(String type, String itemId, String... domains) {
		ObjectNode change = mapper.createObjectNode().put("syncKey", ++syncKey).put("type", type).put("itemId", itemId);
		ArrayNode list = change.putArray("domains");
		for (String domain : domains)
			list.add(domain);
		changes.add(change);
	}

	// ---------------------------------------------------------------- helpers

	private boolean perDomainGal() {
		return data.path("domainSettings").path("publicFoldersPerDomain").asBoolean();
	}

	/**
	 * The domain whose GAL a folder holds, null for the global GAL; a folder that does not exist under
	 * the current settings is refused.
	 */
	private String folderDomain(String folder) throws RpcError {
		if (!perDomainGal() && GLOBAL_GAL.equals(folder))
			return null;
		if (perDomainGal() && folder.startsWith("#public@") && folder.endsWith("/Contacts")) {
			String domain = folder.substring("#public@".length(), folder.length() - "/Contacts".length());
			for (JsonNode d : data.withArray("domains"))
				if (domain.equalsIgnoreCase(d.path("name").asText()))
					return domain;
		}
		throw new RpcError(NO_SUCH_FOLDER, "Folder %1 not found", folder);
	}

	private boolean inFolder(JsonNode change, String domain) {
		if (domain == null)
			return true;
		for (JsonNode d : change.path("domains"))
			if (domain.equalsIgnoreCase(d.asText()))
				return true;
		return false;
	}

	private long folderSyncKey(String domain) {
		long key = 0;
		for (ObjectNode change : changes)
			if (inFolder(change, domain))
				key = change.path("syncKey").asLong();
		return key;
	}

	private ObjectNode contact(JsonNode source, String folder) {
		ObjectNode contact = ((ObjectNode) source).deepCopy();
		contact.remove("domain");
		contact.put("folderId", folder);
		if (contact.has("photo")) {
			String id = contact.path("id").asText();
			contact.putObject("photo").put("id", id + "-photo").put("url", "/webmail/api/download/photo/" + id);
		}
		return contact;
	}

	private ObjectNode certificate(JsonNode source) throws IOException {
		String id = source.path("id").asText();
		ObjectNode cert = mapper.createObjectNode().put("id", id).put("name", source.path("name").asText())
				.put("type", source.path("type").asText());
		try {
			cert.put("valid", Keys.of(source, workDir).isValid());
		} catch (GeneralSecurityException | InterruptedException e) {
			throw new IOException("Keys of certificate " + id + " failed", e);
		}
		ArrayNode hostnames = (ArrayNode) source.path("hostnames");
		for (String field : new String[]{"subject", "issuer"}) {
			ArrayNode names = cert.putArray(field);
			names.addObject().put("name", "hostname").put("value", hostnames.path(0).asText());
			names.addObject().put("name", "organizationName").put("value", "Mail server stand-in");
		}
		cert.putArray("subjectAlternativeNameList").addObject().put("name", "hostname").set("value", hostnames.deepCopy());
		cert.put("isSelfSigned", true);
		return cert;
	}

	private ArrayNode ipEntries() {
		Map<String, String> names = new HashMap<>();
		for (JsonNode group : data.withArray("ipAddressGroups"))
			names.put(group.path("id").asText(), group.path("name").asText());
		ArrayNode entries = mapper.createArrayNode();
		for (JsonNode group : data.withArray("ipAddressGroups")) {
			for (JsonNode entry : group.path("entries")) {
				ObjectNode copy = ((ObjectNode) entry).deepCopy().put("groupId", group.path("id").asText())
						.put("groupName", group.path("name").asText());
				if (copy.has("childGroupId"))
					copy.put("childGroupName", names.get(copy.path("childGroupId").asText()));
				entries.add(copy);
			}
		}
		return entries;
	}

	private boolean authenticate(JsonNode params) throws RpcError {
		ObjectNode user = findUser(text(params, "userName"));
		String password;
		try {
			password = new String(Base64.getDecoder().decode(text(params, "password")), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return false;
		}
		return user != null && user.path("isEnabled").asBoolean() && password.equals(user.path("password").asText())
				&& byId("services", text(params, "service")) != null;
	}

	private boolean connect(JsonNode params) throws RpcError {
		String service = text(params, "service");
		JsonNode config = byId("services", service);
		if (config == null)
			return false;
		JsonNode limit = config.path("connectionLimit");
		long open = connections.keySet().stream().filter(k -> k.startsWith(service + "/")).count();
		if (limit.path("isSet").asBoolean() && open >= limit.path("value").asInt())
			return false;
		connections.put(service + "/" + text(params, "connectionId"),
				text(params, "clientIpAddress") + ":" + params.path("port").asInt());
		return true;
	}

	/** Full address, or a bare login name of the primary domain; names compare without case. */
	private ObjectNode findUser(String login) {
		String domainId = null;
		String name = login;
		int at = login.lastIndexOf('@');
		for (JsonNode domain : data.withArray("domains")) {
			if (at < 0 ? domain.path("isPrimary").asBoolean()
					: domain.path("name").asText().equalsIgnoreCase(login.substring(at + 1)))
				domainId = domain.path("id").asText();
		}
		if (at >= 0)
			name = login.substring(0, at);
		for (JsonNode user : data.withArray("users"))
			if (user.path("domainId").asText().equals(domainId) && user.path("loginName").asText().equalsIgnoreCase(name))
				return (ObjectNode) user;
		return null;
	}

	String address(JsonNode user) {
		JsonNode domain = byId("domains", user.path("domainId").asText());
		return user.path("loginName").asText() + "@" + (domain == null ? "" : domain.path("name").asText());
	}

	private JsonNode byId(String section, String id) {
		for (JsonNode item : data.withArray(section))
			if (item.path("id").asText().equals(id))
				return item;
		return null;
	}

	/**
	 * SearchQuery: conditions (Eq, NotEq, Like; combined with And unless combining is Or), then start and
	 * limit, then only the fields asked for. The field name "email" matches any address of a contact.
	 */
	private ObjectNode query(ArrayNode items, JsonNode query) throws RpcError {
		boolean or = "Or".equals(query.path("combining").asText());
		List<JsonNode> matching = new ArrayList<>();
		for (JsonNode item : items) {
			boolean match = !or || query.path("conditions").size() == 0;
			for (JsonNode condition : query.path("conditions")) {
				boolean one = matches(item, condition);
				match = or ? match || one : match && one;
			}
			if (match)
				matching.add(item);
		}
		int start = Math.max(0, query.path("start").asInt(0));
		int limit = query.path("limit").asInt(-1);
		ObjectNode result = mapper.createObjectNode();
		ArrayNode list = result.putArray("list");
		for (int i = start; i < matching.size() && (limit < 0 || i < start + limit); i++) {
			JsonNode item = matching.get(i);
			if (query.path("fields").size() > 0) {
				ObjectNode projected = mapper.createObjectNode();
				for (JsonNode field : query.path("fields"))
					if (item.has(field.asText()))
						projected.set(field.asText(), item.get(field.asText()));
				item = projected;
			}
			list.add(item);
		}
		result.put("totalItems", matching.size());
		return result;
	}

	private boolean matches(JsonNode item, JsonNode condition) throws RpcError {
		String field = condition.path("fieldName").asText();
		String value = condition.path("value").asText().toLowerCase(Locale.ROOT);
		String comparator = condition.path("comparator").asText("Eq");
		List<String> values = new ArrayList<>();
		if ("email".equals(field) && item.has("emailAddresses"))
			item.path("emailAddresses").forEach(a -> values.add(a.path("address").asText()));
		else if (item.has(field))
			values.add(item.get(field).asText());
		for (String v : values) {
			v = v.toLowerCase(Locale.ROOT);
			switch (comparator) {
				case "Eq":
					if (v.equals(value))
						return true;
					break;
				case "NotEq":
					if (!v.equals(value))
						return true;
					break;
				case "Like":
					if (v.contains(value.replace("%", "").replace("*", "")))
						return true;
					break;
				default:
					throw new RpcError(INVALID_PARAMS, "Comparator %1 is not supported", comparator);
			}
		}
		return false;
	}

	private static String text(JsonNode params, String name) throws RpcError {
		JsonNode value = params.get(name);
		if (value == null || value.isNull() || value.isContainerNode())
			throw new RpcError(INVALID_PARAMS, "Invalid params: %1 missing", name);
		return value.asText();
	}

	private static JsonNode array(JsonNode params, String name) throws RpcError {
		JsonNode value = params.get(name);
		if (value == null || !value.isArray())
			throw new RpcError(INVALID_PARAMS, "Invalid params: %1 is not an array", name);
		return value;
	}
}
