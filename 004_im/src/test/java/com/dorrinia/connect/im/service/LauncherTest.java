package com.dorrinia.connect.im.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrinia.stub.mailserver.MailServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The IM service as Launcher.main runs it, in processes of its own, with the mail-server stand-in as
 * parent server and as the registered servers that receive the pushes.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LauncherTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    /**
     * Request ids for every call in the run come from here, so each id is unique (101, 102, ...).
     * This lets a test match a push to the subscribe call whose id it carries.
     */
    private static final AtomicInteger IDS = new AtomicInteger(100);
    /**
     * Passed to the main service as engine.timeout; the sleeps in the first test are derived from
     * it.
     */
    private static final int TIMEOUT = 5;

    /**
     * Static, so one directory serves the whole class: it holds each process's home plus the
     * backup and archive outputs.
     */
    @TempDir
    static Path dir;

    /** The service under test, kept up by its parent, and one started without a parent. */
    static Im im;
    /**
     * No server ever registers with this one; the seventh test expects it to exit by itself.
     */
    static Im orphan;
    static MailServer parent;
    /**
     * The id that registerWithIm returns; the four-argument call sends it as X-Server-ID.
     */
    static String parentId;

    /**
     * One running service process, together with the port its API listens on.
     */
    static class Im {
        final Process process;
        final int port;

        Im(Path home, String... args) throws Exception {
            port = freePort();
            Files.createDirectories(home);
            // Uses the test's own java binary and class path so Launcher and its dependencies
            // resolve. The API is bound to loopback on the chosen port, with data.dir under the
            // home directory.
            List<String> command = new ArrayList<>(List.of(
                    new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"), Launcher.class.getName(),
                    "data.dir=" + home.resolve("data"), "api.ip=127.0.0.1", "api.port=" + port));
            command.addAll(List.of(args));
            // Stdout and stderr are merged into im.out, which the startup failure message points
            // to.
            process = new ProcessBuilder(command).directory(home.toFile()).redirectErrorStream(true)
                    .redirectOutput(home.resolve("im.out").toFile()).start();
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
            while (true) {
                // A successful connect means the API is listening; try-with-resources closes the
                // probe socket at once.
                try (Socket s = new Socket("127.0.0.1", port)) {
                    return;
                } catch (IOException e) {
                    // Fails as soon as the process has died, instead of waiting out the whole 60
                    // seconds.
                    if (!process.isAlive() || System.nanoTime() > end) {
                        throw new IllegalStateException("IM service did not start, see " + home.resolve("im.out"));
                    }
                    Thread.sleep(100);
                }
            }
        }

        /** One call as a caller sends it: POST /jsonrpc/1/ with the session headers. */
        Reply call(String user, String session, String server, String method, String params) throws Exception {
            int id = IDS.incrementAndGet();
            // The body is built by concatenation, so params must already be valid JSON text, and
            // method is inserted unescaped.
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/jsonrpc/1/"))
                    .POST(HttpRequest.BodyPublishers.ofString(
                            "{\"jsonrpc\":\"2.0\",\"method\":\"" + method + "\",\"params\":" + params + ",\"id\":" + id + "}"));
            // A null user sends none of the three headers; the transport-error test uses this to
            // get 400.
            if (user != null) {
                request.header("X-User-ID", user).header("X-Session-ID", session).header("X-Server-ID", server);
            }
            HttpResponse<String> response = HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
            // The body is parsed as JSON whatever the status, so error replies are read the same
            // way.
            return new Reply(id, response.statusCode(), JSON.readTree(response.body()));
        }

        /** A call in a user's session on the parent server. */
        Reply call(String user, String session, String method, String params) throws Exception {
            return call(user, session, parentId, method, params);
        }

        boolean exits(int seconds) throws InterruptedException {
            // True only if the process has ended within the given seconds and its exit code is 0.
            return process.waitFor(seconds, TimeUnit.SECONDS) && process.exitValue() == 0;
        }
    }

    record Reply(int id, int status, JsonNode body) {
        JsonNode result() {
            // Any status other than 200 fails the test, with the body as the message; otherwise
            // the "result" node is returned.
            assertEquals(200, status, body::toString);
            return body.get("result");
        }
    }

    static int freePort() throws IOException {
        // Port 0 lets the OS pick a free ephemeral port, which is read and then released.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Waits for a push to the given client session of a stand-in whose content passes the test. */
    static JsonNode push(MailServer server, String session, Predicate<JsonNode> test) throws Exception {
        // Polls for up to 10 s, every 50 ms. Each round rescans the whole published list in order,
        // so pushes stay matchable. Predicates such as an unread count of "2" are what skip the
        // earlier pushes.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            for (MailServer.Published p : server.getPublished()) {
                JsonNode content = JSON.readTree(p.content);
                // A push counts only if it is addressed to that session and its parsed content
                // passes the test.
                if (p.recipients.contains(session) && test.test(content)) {
                    return content;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No push to " + session + " in " + server.getPublished());
    }

    static boolean pushed(MailServer server, String session, String text) {
        // Checks immediately, without waiting, by plain substring on the raw content.
        return server.getPublished().stream().anyMatch(p -> p.recipients.contains(session) && p.content.contains(text));
    }

    static Predicate<JsonNode> listed(String field, String value) {
        // Collects the field at any depth under result.list. A missing path yields no values, so
        // the predicate is false.
        return c -> c.path("result").path("list").findValuesAsText(field).contains(value);
    }

    static Predicate<JsonNode> presence(String contact, String status) {
        // Looks only at the first list entry.
        return c -> c.path("result").path("list").path(0).path("contactId").asText().equals(contact)
                && c.path("result").path("list").path(0).path("status").asText().equals(status);
    }

    static long conversation(String user, String session, String contact) throws Exception {
        // Creates a one-to-one conversation in the user's session and returns its id; a missing id
        // reads as 0.
        return im.call(user, session, "im.createConversation", "{\"contacts\":[\"" + contact + "\"]}")
                .result().path("conversation").path("conversationId").asLong();
    }

    static void online(String user, String session) throws Exception {
        im.call(user, session, "im.setPresence", "{\"status\":\"available\"}").result();
    }

    @BeforeAll
    static void start() throws Exception {
        // Only the main service gets the short engine.timeout; the orphan runs with its default.
        im = new Im(dir.resolve("im"), "engine.timeout=" + TIMEOUT);
        orphan = new Im(dir.resolve("orphan"));
        parent = MailServer.start(0, 0, null);
        // After this registration the parent keeps the service running; the seventh test checks
        // that.
        parentId = parent.registerWithIm("127.0.0.1", im.port, 1);
    }

    @AfterAll
    static void stop() throws Exception {
        // Null checks cover a @BeforeAll that failed partway. When all tests ran, im has already
        // exited after Server.shutdown.
        for (Im i : new Im[]{im, orphan}) {
            if (i != null) {
                i.process.destroy();
                i.process.waitFor(10, TimeUnit.SECONDS);
            }
        }
        if (parent != null) {
            parent.stop();
        }
    }

    @Test
    @Order(1)
    void registerAndPingKeepAServerUntilItExpires() throws Exception {
        // The server id begins with the registering server's ip and HTTPS port, joined by slashes.
        assertTrue(parentId.startsWith("127.0.0.1/" + parent.getHttpsPort() + "/"), parentId);
        MailServer other = MailServer.start(0, 0, null);
        try {
            String password = Base64.getEncoder().encodeToString("admin-secret".getBytes(StandardCharsets.UTF_8));
            // Server.register takes the password Base64 encoded. X-Server-ID is "invalid" because
            // the new server has no id yet.
            String id = im.call("admin@example.com", "s", "invalid", "Server.register", "{\"ip\":\"127.0.0.1\",\"port\":"
                    + other.getHttpsPort() + ",\"user\":\"admin@example.com\",\"password\":\"" + password + "\",\"xmpp\":true}")
                    .result().path("id").asText();
            String ping = "{\"id\":\"" + id + "\"}";
            // Three pings are sent, each half a timeout apart (2.5 s with TIMEOUT 5). They span
            // 7.5 s, longer than one timeout, so each ping must renew the registration.
            for (int i = 0; i < 3; i++) {
                Thread.sleep(TIMEOUT * 1000 / 2);
                assertEquals(200, im.call("admin@example.com", "s", id, "Server.ping", ping).status());
            }
            // Waits 6 s, one second past the timeout with no ping in between.
            Thread.sleep(TIMEOUT * 1000 + 1000);
            Reply expired = im.call("admin@example.com", "s", id, "Server.ping", ping);
            assertEquals(403, expired.status());
            // The error code in the JSON body matches the HTTP status.
            assertEquals(403, expired.body().path("error").path("code").asInt());
        } finally {
            other.stop();
        }
    }

    @Test
    @Order(2)
    void presenceIsPushedToDomainAndGlobalSubscribers() throws Exception {
        online("alice@example.com", "p-alice");
        // the same status again, without text
        online("alice@example.com", "p-alice");
        // The subscribe reply already lists alice herself, who is available.
        Reply subscribe = im.call("alice@example.com", "p-alice", "im.subscribePresence", "{}");
        assertTrue(listed("contactId", "alice@example.com").test(subscribe.body()), subscribe.body().toString());
        Reply global = im.call("admin@example.com", "p-global", "Server.subscribeGlobalPresence", "{}");
        global.result();

        // Bob's id is pushed spelled exactly as it appears in the header.
        im.call("Bob@example.com", "p-bob", "im.setPresence", "{\"status\":\"away\",\"text\":\"lunch\"}").result();

        JsonNode domain = push(parent, "p-alice", listed("contactId", "Bob@example.com"));
        // The push carries the id of the subscribe request, which ties it to that subscription.
        assertEquals(subscribe.id(), domain.path("id").asInt());
        JsonNode presence = domain.path("result").path("list").get(0);
        assertEquals("away", presence.path("status").asText());
        assertEquals("lunch", presence.path("text").asText());
        assertEquals(global.id(), push(parent, "p-global", listed("contactId", "Bob@example.com")).path("id").asInt());
        // Bob's own session gets no presence push about him.
        assertFalse(pushed(parent, "p-bob", "Bob@example.com"));
    }

    @Test
    @Order(3)
    void messagesAreStoredListedAndPushedToSubscribers() throws Exception {
        online("alice@example.com", "m-alice");
        online("bob@example.com", "m-bob");
        // Bob subscribes to conversations first, so his unread counts are pushed later.
        im.call("bob@example.com", "m-bob", "im.subscribeConversations", "{}").result();
        long id = conversation("alice@example.com", "m-alice", "bob@example.com");
        Reply subscribe = im.call("bob@example.com", "m-bob", "im.subscribeMessages",
                "{\"conversationId\":" + id + ",\"currentMessageId\":0,\"count\":10}");
        subscribe.result();

        // The empty "from" is filled from the session: the pushed message shows alice as sender.
        String send = "{\"message\":{\"to\":" + id + ",\"text\":\"hello\",\"from\":\"\"},\"markAsRead\":false}";
        JsonNode sent = im.call("alice@example.com", "m-alice", "im.sendMessage", send).result();
        long first = sent.path("messageId").asLong();
        // Time is eight digits, "T", six digits and a signed four-digit offset.
        assertTrue(sent.path("time").asText().matches("\\d{8}T\\d{6}[+-]\\d{4}"), sent.toString());
        JsonNode message = push(parent, "m-bob", listed("text", "hello"));
        assertEquals(subscribe.id(), message.path("id").asInt());
        assertEquals("alice@example.com", message.path("result").path("list").get(0).path("from").asText());
        // markAsRead is false, so Bob's unread count rises to 1.
        push(parent, "m-bob", c -> c.path("result").path("list").findValuesAsText("receivedUnreadCount").contains("1"));

        // A server session sends on behalf of alice, naming her explicitly in "from".
        long second = im.call("admin@example.com", "m-server", "Server.sendMessageOnBehalf",
                "{\"message\":{\"to\":" + id + ",\"text\":\"on behalf\",\"from\":\"alice@example.com\"},\"markAsRead\":false}")
                .result().path("messageId").asLong();
        assertTrue(second > first);
        push(parent, "m-bob", listed("text", "on behalf"));
        push(parent, "m-bob", c -> c.path("result").path("list").findValuesAsText("receivedUnreadCount").contains("2"));

        // currentMessageId one above the newest id returns both messages, newest first.
        JsonNode history = im.call("bob@example.com", "m-bob", "im.getMessages",
                "{\"conversationId\":" + id + ",\"currentMessageId\":" + (second + 1) + ",\"count\":10}").result();
        assertEquals(List.of("on behalf", "hello"), history.path("list").findValuesAsText("text"));
        // someone outside the conversation reads none of it
        online("carol@example.com", "m-carol");
        // A non-member's read fails with HTTP 500.
        assertEquals(500, im.call("carol@example.com", "m-carol", "im.getMessages",
                "{\"conversationId\":" + id + ",\"currentMessageId\":" + (second + 1) + ",\"count\":10}").status());

        im.call("bob@example.com", "m-bob", "im.unsubscribeMessages", "{\"conversationId\":" + id + "}").result();
        im.call("alice@example.com", "m-alice", "im.sendMessage", send.replace("hello", "unheard")).result();
        // Waiting for the count of 3 makes sure the third send has been handled before the
        // immediate absence check that follows.
        push(parent, "m-bob", c -> c.path("result").path("list").findValuesAsText("receivedUnreadCount").contains("3"));
        assertFalse(pushed(parent, "m-bob", "unheard"));

        // someone else's name as sender is refused
        Reply forged = im.call("alice@example.com", "m-alice", "im.sendMessage", send.replace("\"from\":\"\"", "\"from\":\"bob@example.com\""));
        assertEquals(500, forged.status());
        // Refused with HTTP 500 and error code 0.
        assertEquals(0, forged.body().path("error").path("code").asInt());
    }

    @Test
    @Order(4)
    void conversationsAreCreatedReadMutedAndPushed() throws Exception {
        online("carol@example.com", "c-carol");
        online("dan@example.com", "c-dan");
        im.call("dan@example.com", "c-dan", "im.subscribeConversations", "{}").result();
        Reply carolSubscribe = im.call("carol@example.com", "c-carol", "im.subscribeConversations", "{}");
        carolSubscribe.result();

        long id = conversation("carol@example.com", "c-carol", "dan@example.com");
        JsonNode created = push(parent, "c-dan", c -> "Created".equals(c.path("result").path("list").path(0).path("event").asText()));
        assertEquals(id, created.path("result").path("list").get(0).path("conversationId").asLong());
        // Dan starting a conversation with carol returns the same id, so one conversation exists
        // per pair whoever initiates it.
        JsonNode again = im.call("admin@example.com", "c-server", "Server.createConversationOnBehalf",
                "{\"initiator\":\"dan@example.com\",\"contacts\":[\"carol@example.com\"]}").result();
        assertEquals(id, again.path("conversation").path("conversationId").asLong());

        im.call("dan@example.com", "c-dan", "im.readConversation", "{\"conversationId\":" + id + ",\"lastReadId\":7}").result();
        // Dan's read mark of 7 reaches carol as sentLastReadId and dan himself as
        // receivedLastReadId.
        JsonNode read = push(parent, "c-carol", c -> c.path("result").path("list").path(0).path("sentLastReadId").asLong() == 7);
        assertEquals(carolSubscribe.id(), read.path("id").asInt());
        push(parent, "c-dan", c -> c.path("result").path("list").path(0).path("receivedLastReadId").asLong() == 7);

        im.call("dan@example.com", "c-dan", "im.muteConversation", "{\"conversationId\":" + id + ",\"mute\":true}").result();
        // Subscribing again returns the current list: dan's only conversation, now muted.
        JsonNode list = im.call("dan@example.com", "c-dan", "im.subscribeConversations", "{}").result().path("list");
        assertEquals(1, list.size());
        assertTrue(list.get(0).path("muted").asBoolean(), list.toString());

        // only one-to-one conversations
        Reply two = im.call("carol@example.com", "c-carol", "im.createConversation",
                "{\"contacts\":[\"dan@example.com\",\"alice@example.com\"]}");
        assertEquals(500, two.status());
    }

    @Test
    @Order(5)
    void removedServerSetsItsSessionsOfflineAndRemovedParentEndsTheProcess() throws Exception {
        online("erin@example.com", "r-erin");
        im.call("erin@example.com", "r-erin", "im.subscribePresence", "{}").result();
        MailServer xmpp = MailServer.start(0, 0, null);
        Im child = null;
        MailServer childParent = null;
        try {
            String password = Base64.getEncoder().encodeToString("admin-secret".getBytes(StandardCharsets.UTF_8));
            // The returned server id is then used as X-Server-ID for frank's session.
            String id = im.call("admin@example.com", "r", "invalid", "Server.register", "{\"ip\":\"127.0.0.1\",\"port\":"
                    + xmpp.getHttpsPort() + ",\"user\":\"admin@example.com\",\"password\":\"" + password + "\",\"xmpp\":true}")
                    .result().path("id").asText();
            im.call("frank@example.com", "r-frank", id, "im.setPresence", "{\"status\":\"available\"}").result();
            push(parent, "r-erin", presence("frank@example.com", "available"));
            // no ping from that server: after engine.timeout its sessions go offline
            push(parent, "r-erin", presence("frank@example.com", "offline"));

            // A separate service with a 3 s timeout, used to check how its lifetime depends on its
            // parent.
            child = new Im(dir.resolve("child"), "engine.timeout=3");
            childParent = MailServer.start(0, 0, null);
            childParent.registerWithIm("127.0.0.1", child.port, 1);
            // Four seconds exceeds one timeout, yet the child stays up while its parent runs.
            Thread.sleep(4000);
            assertTrue(child.process.isAlive());
            childParent.stop();
            // Once the parent stops, the child must exit with code 0 within 20 s.
            assertTrue(child.exits(20));
        } finally {
            xmpp.stop();
            if (child != null) {
                child.process.destroy();
                child.process.waitFor(10, TimeUnit.SECONDS);
            }
        }
    }

    @Test
    @Order(6)
    void errorsOfTheTransport() throws Exception {
        Reply headers = im.call(null, null, null, "Server.ping", "{\"id\":\"x\"}");
        assertEquals(400, headers.status());
        // An unknown method gives HTTP 404 with error code -1.
        Reply unknown = im.call("alice@example.com", "e", "im.nothing", "{}");
        assertEquals(404, unknown.status());
        assertEquals(-1, unknown.body().path("error").path("code").asInt());
    }

    @Test
    @Order(7)
    void startsWithDerbyAndEndsWithoutParent() throws Exception {
        // Derby created the im-all database under the main service's data directory.
        assertTrue(Files.isDirectory(dir.resolve("im/data/databases/im-all")));
        assertTrue(orphan.exits(60), "no parent registered, the process should end");
        // The extra two seconds show that im outlives the orphan's exit.
        Thread.sleep(2000);
        assertTrue(im.process.isAlive(), "the parent server keeps the service up");
    }

    @Test
    @Order(8)
    void backupArchiveSettingsAndShutdown() throws Exception {
        Path backup = dir.resolve("backup");
        im.call("admin@example.com", "s-server", "Server.backup", "{\"directory\":\"" + backup + "\"}").result();
        assertTrue(Files.isDirectory(backup.resolve("im-all")));

        // The window runs from one day before to one day after now, in epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        String archive = "{\"filename\":\"" + dir.resolve("archive.zip") + "\",\"from\":" + (now - 86400) + ",\"to\":" + (now + 86400) + "}";
        im.call("admin@example.com", "s-server", "Server.archive", archive).result();
        try (ZipFile zip = new ZipFile(dir.resolve("archive.zip").toFile())) {
            String text = new String(zip.getInputStream(zip.getEntry("messages.txt")).readAllBytes(), StandardCharsets.UTF_8);
            // Only substrings are asserted: a line with the two addresses separated by "|", and
            // the text after a "|".
            assertTrue(text.contains("alice@example.com|bob@example.com|"), text);
            assertTrue(text.contains("|hello"), text);
        }
        // Repeating the call with the same file name fails with HTTP 500 and error code 500.
        Reply exists = im.call("admin@example.com", "s-server", "Server.archive", archive);
        assertEquals(500, exists.status());
        assertEquals(500, exists.body().path("error").path("code").asInt());

        online("gina@example.org", "s-gina");
        online("hank@example.com", "s-hank");
        Predicate<JsonNode> gina = listed("contactId", "gina@example.org");
        assertFalse(gina.test(im.call("hank@example.com", "s-hank", "im.subscribePresence", "{}").body()));
        im.call("admin@example.com", "s-server", "Server.settings", "{\"domain.cross\":true}").result();
        assertTrue(gina.test(im.call("hank@example.com", "s-hank", "im.subscribePresence", "{}").body()));

        im.call("admin@example.com", "s-server", "Server.shutdown", "{}").result();
        // Shutdown answers 200, then the process exits with code 0 within 20 s.
        assertTrue(im.exits(20));
    }
}
