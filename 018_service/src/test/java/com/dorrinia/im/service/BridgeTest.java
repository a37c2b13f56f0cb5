/*
 * Runs an end-to-end check of the bridge whose tests depend on one another and must keep their
 * order. The IM service runs as a separate JVM on a port chosen here, and the XMPP service is then
 * configured to bridge to that port. The tests share the static fields: the first one learns the
 * conversation id from what the mail server published to the webmail session, and the later ones
 * reuse that id and the XMPP clients alice and bob. The third test kills the process and starts it
 * again on the same port.
 */
package com.dorrinia.im.service;

import com.dorrinia.connect.im.service.Launcher;
import com.dorrinia.connect.rpc.client.impl.AdminClient;
import com.dorrinia.lib.json.api.connect.admin.iface.InstantMessagingServer;
import com.dorrinia.lib.json.api.connect.admin.iface.Session;
import com.dorrinia.lib.json.api.connect.admin.struct.IMMessage;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ApiApplication;
import com.dorrinia.stub.mailserver.MailServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.jabsorb.client.ErrorResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The bridge between the XMPP service (IMService in this JVM, XMPP clients and the control user played
 * through the Tigase stand-in's client hook) and the IM service (Launcher in a JVM of its own), with the
 * mail-server stand-in as mail server, as the IM service's parent and as the webmail side. The bridge's
 * reverse channel listens on port 4044, as the code sets it.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BridgeTest {

    /**
     * Sent as X-Session-ID on every webmail call, and searched for among the recipients of
     * published messages, so both uses must name the same session.
     */
    static final String WEBMAIL = "webmail-bob";
    static final ObjectMapper JSON = new ObjectMapper();
    static final HttpClient HTTP = HttpClient.newHttpClient();
    /**
     * Chosen once per test class, so a restarted IM service listens on the port the XMPP service
     * was configured with.
     */
    static final int IM_PORT;
    static Path dir;
    static Process im;
    static LocalClient alice;
    static LocalClient bob;
    /**
     * Zero means no conversation has been found yet. The first test sets it, and every later
     * webmail call that needs a conversation reads it.
     */
    static long conversation;

    static {
        // Binding port 0 lets the operating system pick a free port, and closing the socket at
        // once leaves that port for the IM service to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            IM_PORT = socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The IM service is up before the XMPP service is configured to bridge to it. */
    @RegisterExtension
    @Order(1)
    static final BeforeAllCallback IM = context -> {
        // Order 1 runs this callback before the ClientService extension (order 2), so the IM
        // listener is up before that service receives the imapi settings. The temporary directory
        // holds the IM data and its log file im.out.
        dir = Files.createTempDirectory("bridge");
        startIm();
    };

    /**
     * These pairs are added after ClientService's own defaults, which include imapi.enabled=false.
     * Because command puts the pairs into a JSONObject in order, the later value overwrites the
     * earlier one and the bridge is enabled.
     */
    @RegisterExtension
    @Order(2)
    static final ClientService service = new ClientService("imapi.enabled", "true", "imapi.ip", "127.0.0.1",
            "imapi.port", String.valueOf(IM_PORT));

    /** The IM service as its README starts it; the mail-server stand-in registers as its parent. */
    static void startIm() throws Exception {
        // Uses the java binary and class path of the test JVM. Output and errors are merged and
        // appended to im.out, so a restart adds to the same log.
        im = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), Launcher.class.getName(), "data.dir=" + dir.resolve("im"),
                "api.ip=127.0.0.1", "api.port=" + IM_PORT).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(dir.resolve("im.out").toFile())).start();
        // Tries a TCP connection every 100 ms until one succeeds. The assertion fails the wait if
        // the process has exited or 60 seconds have passed.
        for (long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60); ; Thread.sleep(100)) {
            try (Socket s = new Socket("127.0.0.1", IM_PORT)) {
                break;
            } catch (IOException e) {
                assertTrue(im.isAlive() && System.nanoTime() < end, "IM service did not start");
            }
        }
    }

    /** A call of Bob's webmail session on the mail server. */
    static JsonNode webmail(String method, String params) throws Exception {
        // Posts a JSON-RPC 2.0 call to the IM service's port as Bob's webmail session of this mail
        // server. The params text is inserted verbatim, so it must already be valid JSON, and a
        // reply without "result" fails the test with the reply shown.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + IM_PORT + "/jsonrpc/1/"))
                .header("X-User-ID", "bob@example.com").header("X-Session-ID", WEBMAIL).header("X-Server-ID", service.mail.getImServerId())
                .POST(HttpRequest.BodyPublishers.ofString("{\"jsonrpc\":\"2.0\",\"id\":1,\"method\":\"" + method + "\",\"params\":" + params + "}"))
                .build();
        JsonNode reply = JSON.readTree(HTTP.send(request, HttpResponse.BodyHandlers.ofString()).body());
        assertTrue(reply.has("result"), reply.toString());
        return reply.get("result");
    }

    /**
     * The password follows the rule user + "-secret". The initial presence makes the resource
     * available, so chats addressed to the bare JID can reach it.
     */
    static LocalClient xmpp(String user, String resource) throws Exception {
        LocalClient client = service.login(user, user + "-secret", resource);
        client.send("<presence/>");
        return client;
    }

    /**
     * The body must equal the text exactly. Returns null after 30 seconds without a match.
     */
    static Element chat(LocalClient client, String text) throws InterruptedException {
        return client.readUntil(e -> "message".equals(e.getName()) && text.equals(e.getCData("message/body")), 30000);
    }

    /**
     * Polls up to 100 times, 200 ms apart (about 20 seconds), and looks for the text anywhere in
     * the JSON of up to 50 messages of the shared conversation.
     */
    static boolean stored(String text) throws Exception {
        for (int i = 0; i < 100; i++, Thread.sleep(200)) {
            if (webmail("im.getMessages", "{\"conversationId\":" + conversation + ",\"currentMessageId\":1000000,\"count\":50}")
                    .toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @BeforeAll
    static void register() throws Exception {
        // Runs after both extensions have started, because it needs the mail server created by
        // ClientService and the IM port opened by startIm.
        service.mail.registerWithIm("127.0.0.1", IM_PORT, 5);
    }

    @AfterAll
    static void stop() throws Exception {
        // im stays null if the IM callback failed before the process was started.
        if (im != null) {
            im.destroy();
            im.waitFor(10, TimeUnit.SECONDS);
        }
    }

    @Test
    @Order(1)
    void chatBetweenXmppUsersReachesTheImService() throws Exception {
        // The webmail session becomes available and subscribes before any XMPP traffic, so the new
        // conversation is pushed to it.
        webmail("im.setPresence", "{\"status\":\"available\"}");
        webmail("im.subscribeConversations", "{}");
        alice = xmpp("alice", "phone");
        bob = xmpp("bob", "desk");

        alice.send("<message to='bob@example.com' type='chat'><body>hello bob</body></message>");
        assertNotNull(chat(bob, "hello bob"));

        // the conversation is pushed to Bob's webmail session on the mail server
        for (int i = 0; i < 100 && conversation == 0; i++, Thread.sleep(200)) {
            // Each round scans everything published so far and takes the id from the first list
            // entry of a result addressed to the webmail session. The rounds stop as soon as the
            // id is nonzero.
            for (MailServer.Published p : service.mail.getPublished()) {
                JsonNode list = JSON.readTree(p.content).path("result").path("list");
                if (p.recipients.contains(WEBMAIL) && list.path(0).has("conversationId")) {
                    conversation = list.path(0).path("conversationId").asLong();
                }
            }
        }
        // The published messages are included in the failure message to show what did arrive.
        assertNotEquals(0, conversation, service.mail.getPublished().toString());
        // Checks that the message was also stored by the IM service, not only pushed.
        assertTrue(stored("hello bob"));
    }

    @Test
    @Order(2)
    void presenceAndMessageOfAWebmailSessionReachTheXmppUser() throws Exception {
        // Closing Bob's only XMPP session means the webmail session's presence is the one Alice
        // sees for Bob.
        bob.close();
        webmail("im.setPresence", "{\"status\":\"away\"}");
        Element presence = alice.readUntil(e -> "presence".equals(e.getName()) && e.getAttribute("from").startsWith("bob@example.com/")
                && "away".equals(e.getCData("presence/show")), 30000);
        assertNotNull(presence);

        webmail("im.sendMessage", "{\"message\":{\"to\":" + conversation + ",\"from\":\"bob@example.com\",\"text\":\"hi from webmail\"},\"markAsRead\":false}");
        Element message = chat(alice, "hi from webmail");
        assertNotNull(message);
        // Both stanzas carry the same full JID, so the webmail session appears to XMPP as a single
        // resource.
        assertEquals(presence.getAttribute("from"), message.getAttribute("from"));
    }

    @Test
    @Order(3)
    void afterTheImServiceComesBackTheBridgeRegistersAgainAndCarriesMessages() throws Exception {
        // Waiting for the process to exit frees the port before startIm binds it again.
        im.destroy();
        assertTrue(im.waitFor(30, TimeUnit.SECONDS));
        startIm();
        // The new process holds no registration, so the mail server registers with it again.
        service.mail.registerWithIm("127.0.0.1", IM_PORT, 5);
        webmail("im.setPresence", "{\"status\":\"available\"}");
        // the webmail session lists its conversations anew, as at its start, before reading one
        webmail("im.subscribeConversations", "{}");

        // Bob has no XMPP session now, so the only evidence of delivery is the message being
        // stored in the IM service.
        alice.send("<message to='bob@example.com' type='chat'><body>after restart</body></message>");
        assertTrue(stored("after restart"));
    }

    @Test
    @Order(4)
    void reverseChannelRefusesOtherLoginsAndUnknownTokens() throws Exception {
        // A client of the reverse channel with a login other than the bridge's own.
        AdminClient client = new AdminClient("intruder", "secret", "127.0.0.1", 4044, true);
        // The login itself must be refused.
        assertThrows(ErrorResponse.class, () -> client.getApi(Session.class).login("intruder", "secret", new ApiApplication()));
        // an unknown token is answered -32001, the client logs in again and is refused
        client.getSession().setToken("forged");
        assertThrows(ErrorResponse.class, () -> client.getApi(InstantMessagingServer.class)
                .publish(new IMMessage[]{new IMMessage(new String[]{"s"}, "{\"jsonrpc\":\"2.0\",\"id\":1,\"result\":{}}")}));
    }
}
