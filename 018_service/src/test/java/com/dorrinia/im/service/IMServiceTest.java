/*
 * Starts IMService once in this JVM for the whole class, then drives it the way the control user
 * does, sending JSON commands as chat messages and reading the replies. The tests run in @Order
 * sequence because they share static state: the data directory, the port, and the control client
 * that logs in at order 3 and carries every later command. command puts op, opId and param into a
 * message body addressed to service-im@DOMAIN, then waits for the reply whose body holds that
 * opId. users reads tig_users from a domain's Derby database under data/database, and await polls
 * such readings until the expected users show up.
 */
package com.dorrinia.im.service;

import com.dorrinia.stub.mailserver.MailServer;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import tigase.io.TLSUtil;
import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The XMPP service as IMService starts it in this JVM, the mail-server stand-in as its mail server and
 * the control user played through the Tigase stand-in's client hook.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IMServiceTest {

    /**
     * Must match the --service.im.remote.login and domain passed to main; order 2 shows that a
     * different login name is refused.
     */
    static final String LOGIN = "control";
    static final String DOMAIN = "control.localhost";
    static MailServer mail;
    static Path data;
    static int port;
    /**
     * Null until order 3 logs in; command sends through it, so the later tests depend on that test
     * having passed.
     */
    static LocalClient control;

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeAll
    static void start() throws Exception {
        // Stopped in stop(); its HTTP port is given to the service in order 3 as both the admin
        // and the webmail API port.
        mail = MailServer.start(0, 0, null);
        data = Files.createTempDirectory("xmpp-data");
        port = freePort();
        // Called in-process; unlike the exit tests, no --service.im.timeout is passed here.
        IMService.main(new String[]{"--service.dir", new File("target").getAbsolutePath(), "--data.dir", data.toString(),
                "--service.im.remote.port", String.valueOf(port), "--service.im.remote.login", LOGIN,
                "--service.im.remote.domain", DOMAIN, "--roster.maximum", "100"});
    }

    @AfterAll
    static void stop() throws Exception {
        mail.stop();
    }

    /**
     * params are flat name/value pairs, as in run; only the reply's param object is returned,
     * after checking that op is echoed back.
     */
    static JSONObject command(String op, String... params) throws Exception {
        JSONObject param = new JSONObject();
        for (int i = 0; i < params.length; i += 2) {
            param.put(params[i], params[i + 1]);
        }
        // nanoTime makes each opId distinct, so one reply can be picked out from among other
        // messages.
        String opId = String.valueOf(System.nanoTime());
        Element message = new Element("message", new String[]{"to", "type"}, new String[]{"service-im@" + DOMAIN, "chat"});
        message.addChild(new Element("body", new JSONObject().put("op", op).put("opId", opId).put("param", param).toString()));
        control.send(message);
        // The predicate skips every stanza that is not a message whose body contains this opId,
        // such as presences or earlier replies; 30000 is the limit passed to readUntil.
        Element answer = control.readUntil(e -> "message".equals(e.getName()) && e.getCData("message/body").contains(opId), 30000);
        assertNotNull(answer, "no answer to " + op);
        JSONObject reply = new JSONObject(answer.getCData("message/body"));
        assertEquals(op, reply.getString("op"));
        return reply.getJSONObject("param");
    }

    static void assertSuccess(String op, String... params) throws Exception {
        JSONObject answer = command(op, params);
        assertEquals("success", answer.getString("result"), op + " " + answer);
    }

    /** user_id to k_status of a domain database. */
    static Map<String, Integer> users(String domain) throws Exception {
        // A domain without a database directory gives an empty map rather than an error, so it can
        // be polled before the service creates it.
        Map<String, Integer> users = new HashMap<>();
        File db = data.resolve("database").resolve(domain).toFile();
        if (db.isDirectory()) {
            // Embedded Derby URL built from the directory path, opened in the same JVM as the
            // running service.
            try (Connection c = DriverManager.getConnection("jdbc:derby:" + db);
                 ResultSet rs = c.createStatement().executeQuery("select user_id, k_status from tig_users")) {
                while (rs.next()) {
                    users.put(rs.getString(1), rs.getInt(2));
                }
            }
        }
        return users;
    }

    /**
     * Takes one reading at once, then up to 150 more 200 ms apart (about 30 s); the last reading
     * is returned whether or not done holds, so callers still assert on it.
     */
    static <T> T await(Supplier<T> value, java.util.function.Predicate<T> done) throws InterruptedException {
        T result = value.get();
        for (int i = 0; i < 150 && !done.test(result); i++) {
            Thread.sleep(200);
            result = value.get();
        }
        return result;
    }

    /**
     * Any failure, e.g. a database still being created, reads as an empty map so await keeps
     * polling instead of failing.
     */
    static Map<String, Integer> usersNow(String domain) {
        try {
            return users(domain);
        } catch (Exception e) {
            return new HashMap<>();
        }
    }

    /**
     * Reads the whole current log file under the data directory.
     */
    static String log() throws IOException {
        return new String(Files.readAllBytes(data.resolve("logs/im.log.0")), StandardCharsets.UTF_8);
    }

    @Test
    @Order(1)
    void startOpensControlDatabaseAndLocalControlPort() throws Exception {
        // The control domain's database and the cross-domain policy file exist before any control
        // login.
        assertTrue(data.resolve("database").resolve(DOMAIN).resolve("service.properties").toFile().isFile());
        assertTrue(data.resolve("etc/cross-domain-policy.xml").toFile().isFile());
        try (LocalClient client = LocalClient.connect(port)) {
            // Opening a stream on the port must offer SASL mechanisms among the stream features.
            Element features = client.open(DOMAIN);
            assertNotNull(features.findChild("stream:features/mechanisms"), features.toString());
        }
        // localhost only
        assertThrows(IOException.class, () -> LocalClient.connect(port, "10.0.0.5", 40999));
    }

    @Test
    @Order(2)
    void controlUserOfAnotherNameIsRefused() throws Exception {
        try (LocalClient client = LocalClient.connect(port)) {
            assertFalse(client.login(DOMAIN, "intruder", "secret"));
        }
    }

    @Test
    @Order(3)
    void controlLoginAndConfigSynchroniseDomainsAndUsers() throws Exception {
        // The password given is "any"; only the login name is compared in order 2's refusal.
        control = LocalClient.connect(port);
        assertTrue(control.login(DOMAIN, LOGIN, "any"));
        control.bind(null);
        String api = String.valueOf(mail.getHttpPort());
        assertSuccess("config", "server.admin", "admin@example.com", "server.adminPass", "admin-secret",
                "adminapi.ip", "127.0.0.1", "adminapi.port", api, "webmailapi.ip", "127.0.0.1", "webmailapi.port", api,
                "imapi.enabled", "false");

        Map<String, Integer> com = await(() -> usersNow("example.com"), u -> u.keySet().containsAll(
                List.of("alice@example.com", "bob@example.com", "admin@example.com", "carol@example.com")));
        // k_status is expected to be 1 for enabled users and 0 for carol, who is disabled.
        assertEquals(1, com.get("alice@example.com"));
        assertEquals(1, com.get("bob@example.com"));
        assertEquals(1, com.get("admin@example.com"));
        assertEquals(0, com.get("carol@example.com"), "disabled user");
        assertTrue(await(() -> usersNow("example.org"), u -> u.containsKey("dave@example.org")).containsKey("dave@example.org"));
    }

    @Test
    @Order(4)
    void logFileFollowsTheLogCommand() throws Exception {
        // without debug only warnings reach the file
        assertFalse(log().contains("Instant Messaging service is waiting for control user login"));
        // With debug on, INFO lines carrying timestamp, thread number and source method reach the
        // file.
        assertSuccess("log", "log.debug", "true");
        // (?s) lets .* run across line breaks, so the match can be anywhere in the file.
        assertTrue(log().matches("(?s).*\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}] INFO \\[\\d+] "
                + "Configuring logging service successful \\(com\\.dorrinia\\.im\\.core\\.logging\\.LoggingManager\\$CommandsListener\\.event\\).*"), log());
        assertSuccess("log", "log.debug", "false");
        // Length taken after debug is off again; the ipgroup command after it must not add
        // anything.
        int length = log().length();
        assertSuccess("ipgroup", "ipgroup.event", "changed");
        assertEquals(length, log().length(), "debug off again");
    }

    @Test
    @Order(5)
    void remoteCommands() throws Exception {
        assertSuccess("service", "service.action", "start", "service.id", "xmpp");
        // started again with the same ports, as on a reload
        assertSuccess("service", "service.action", "start", "service.id", "xmpp");
        // Connecting and closing only proves that port 5222 listens after start.
        LocalClient.connect(5222).close();
        assertSuccess("service", "service.action", "stop", "service.id", "xmpp");
        assertThrows(IOException.class, () -> LocalClient.connect(5222));

        assertSuccess("settings", "sendOutsideEnabled", "true");
        assertSuccess("get", "type", "federation");
        assertSuccess("ipgroup", "ipgroup.event", "changed");

        assertSuccess("user", "user.event", "created", "user.name", "Erin", "user.domain", "example.com",
                "user.fullname", "Erin Example", "user.enabled", "1", "user.gal", "1", "user.hasDomainRestriction", "0");
        // Read at once without await: the user row is expected to exist by the time the command is
        // answered.
        assertTrue(users("example.com").containsKey("erin@example.com"));
        assertSuccess("user", "user.event", "removed", "user.name", "erin", "user.domain", "example.com");
        assertFalse(users("example.com").containsKey("erin@example.com"));

        assertSuccess("domain", "domain.event", "repair", "domain.id", "dom-2", "domain.name", "example.org");
        assertSuccess("domain", "domain.event", "removed", "domain.id", "dom-2", "domain.name", "example.org");
        // Removing a domain deletes its database folder; creating it again restores
        // service.properties.
        assertFalse(data.resolve("database/example.org").toFile().exists(), "database folder of a removed domain");
        assertSuccess("domain", "domain.event", "created", "domain.id", "dom-2", "domain.name", "example.org");
        assertTrue(data.resolve("database/example.org/service.properties").toFile().isFile());
        assertSuccess("certificate", "certificate.event", "changed", "certificate.id", "crt-1");
        // After the certificate change, TLSUtil holds a chain for example.org; after the second
        // event it holds none.
        assertNotNull(TLSUtil.getCertificateChain("example.org"));
        assertSuccess("certificate", "certificate.event", "removed", "certificate.id", "crt-2");
        assertNull(TLSUtil.getCertificateChain("example.org"), "certificate of example.org removed");

        Path backup = Files.createTempDirectory("xmpp-backup");
        assertSuccess("backup", "backup.path", backup.toString());
        // The failure message lists what the backup directory does contain.
        assertTrue(backup.resolve("example.com").toFile().isDirectory(), String.join(",", backup.toFile().list()));
        // backup without backup.path answers failed.
        assertEquals("failed", command("backup").getString("result"));

        assertSuccess("archive", "event", "changed");
    }

    @Test
    @Order(6)
    void unknownOrMalformedCommandsAnswerFailed() throws Exception {
        // An unknown user.event, a log command missing log.debug, and the service action restart
        // each answer failed.
        JSONObject unknown = command("user", "user.event", "renamed", "user.name", "alice", "user.domain", "example.com");
        assertEquals("failed", unknown.getString("result"));
        JSONObject malformed = command("log");
        assertEquals("failed", malformed.getString("result"));
        assertEquals("Required parameter log.debug is missing", malformed.getString("reason"));
        assertEquals("failed", command("service", "service.action", "restart", "service.id", "xmpp").getString("result"));
    }
}
