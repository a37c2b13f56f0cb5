package com.dorrinia.im.service;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;

import static com.dorrinia.im.service.ClientService.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The cross-domain policy (per user and the server's "send outside" setting) and the resource a
 * message to a bare JID is delivered to.
 */
class ClientPolicyTest {

    static final String DENIED = "sending messages outside your domain is disabled for your account";
    @RegisterExtension
    static final ClientService service = new ClientService();

    static void chat(LocalClient from, String to, String body) throws Exception {
        from.send("<message type='chat' to='" + to + "'><body>" + body + "</body></message>");
    }

    @Test
    void crossDomainPolicyAndMessageResourceChoice() throws Exception {
        try (LocalClient alice = service.login("alice", "alice-secret", "desk");
             LocalClient bob = service.login("bob", "bob-secret", "desk");
             LocalClient dave = LocalClient.connect(PORT)) {
            assertTrue(dave.startTls("example.org"));
            assertTrue(dave.login("example.org", "dave", "dave-secret"));
            dave.bind("desk");

            chat(alice, "dave@example.org", "from alice");
            assertNotNull(next(dave, "message", "from alice"));
            // bob's account may send inside his domain only
            chat(bob, "dave@example.org", "from bob");
            Element refused = next(bob, "message", DENIED);
            assertNotNull(refused, "refusal");
            assertEquals("dave@example.org", refused.getAttribute("from"));
            assertNull(dave.readUntil(e -> e.toString().contains("from bob"), 1000));
            // a first label as long as "conference" does not make another domain his own
            chat(bob, "eve@abcdefghij.example.com", "to eve");
            assertNotNull(next(bob, "message", DENIED), "refusal");
            // and receive from inside his domain only
            chat(dave, "bob@example.com", "from dave");
            assertNotNull(next(dave, "message", "recipient can receive emails from his/her own domain only"));

            // of two resources the one with the better show gets a message to the bare JID
            try (LocalClient away = service.login("alice", "alice-secret", "laptop")) {
                alice.send("<presence><priority>1</priority></presence>");
                away.send("<presence><show>away</show><priority>5</priority></presence>");
                assertNotNull(next(alice, "presence", "away"));
                assertNotNull(next(away, "presence", "<priority>1</priority>"));
                chat(bob, "alice@example.com", "hello alice");
                assertNotNull(next(alice, "message", "hello alice"));
                assertNull(away.readUntil(e -> "message".equals(e.getName()) && e.toString().contains("hello alice"), 1000));
            }
        }
    }

    @Test
    void messageToAnotherDomainWhileSendingOutsideIsOff() throws Exception {
        service.command("settings", "sendOutsideEnabled", "false");
        try (LocalClient alice = service.login("alice", "alice-secret", "desk");
             LocalClient bob = service.login("bob", "bob-secret", "desk")) {
            chat(alice, "dave@example.org", "blocked");
            assertNotNull(next(alice, "message", DENIED));
            chat(alice, "bob@example.com", "same domain");
            assertNotNull(next(bob, "message", "same domain"));
        } finally {
            service.command("settings", "sendOutsideEnabled", "true");
        }
    }
}
