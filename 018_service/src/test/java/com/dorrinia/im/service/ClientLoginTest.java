/*
 * Exercises login and connection handling of the xmpp service on PORT with ClientService's default
 * configuration. Some clients connect from a chosen source address and port, so the mail server's
 * connection table and the port's address rules can be checked per connection. The
 * connection-limit test edits the limit in the mail server's data, sends a "changed" command so
 * the service rereads it, and restores the limit in a finally block.
 */
package com.dorrinia.im.service;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;

import static com.dorrinia.im.service.ClientService.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * XMPP login by SASL PLAIN with the mail accounts, the TLS policy, the port's IP filter,
 * connection limit and connection accounting.
 */
class ClientLoginTest {

    @RegisterExtension
    static final ClientService service = new ClientService();

    @Test
    void mailAccountLogsInAndTheConnectionIsAccounted() throws Exception {
        try (LocalClient alice = LocalClient.connect(PORT, "127.0.0.1", 41001)) {
            assertEquals("127.0.0.1:41001", service.mail.getConnections().get("xmpp/127.0.0.1_41001"));
            Element features = alice.open(DOMAIN);
            assertNotNull(features.findChild("stream:features/starttls/required"), features.toString());
            assertTrue(alice.startTls(DOMAIN));
            assertTrue(alice.login(DOMAIN, "Alice", "alice-secret"));
            assertEquals("alice@example.com/desk", alice.bind("desk").toString());
            // A result for a roster query shows the bound session is usable.
            assertEquals("result", iq(alice, "<iq type='get'><query xmlns='jabber:iq:roster'/></iq>").getAttribute("type"));
        }
        assertFalse(service.mail.getConnections().containsKey("xmpp/127.0.0.1_41001"));
        // a resource in the format of the IM bridge's own is replaced
        try (LocalClient alice = service.login("alice", "alice-secret", null)) {
            // Binding a resource shaped like the bridge's own returns a resource starting with
            // "vendor-" instead.
            assertTrue(alice.bind("im-bridge-0123456789abcdef0123456789abcdef").getResource().startsWith("vendor-"));
        }
    }

    @Test
    void wrongPasswordAndDisabledUserAreRefused() throws Exception {
        try (LocalClient client = LocalClient.connect(PORT)) {
            assertTrue(client.startTls(DOMAIN));
            // Alice's account with Bob's password.
            assertFalse(client.login(DOMAIN, "alice", "bob-secret"));
        }
        try (LocalClient client = LocalClient.connect(PORT)) {
            assertTrue(client.startTls(DOMAIN));
            // Carol is the disabled user, so the password shaped like those of the active users is
            // still refused.
            assertFalse(client.login(DOMAIN, "carol", "carol-secret"));
        }
    }

    @Test
    void encryptionRequiredAndNoTlsGetsNoLogin() throws Exception {
        try (LocalClient client = LocalClient.connect(PORT)) {
            // Without TLS the features offer no SASL mechanisms. Sending a PLAIN auth anyway still
            // leaves the session unauthorised, as the roster query's not-authorized error shows.
            assertNull(client.open(DOMAIN).findChild("stream:features/mechanisms"));
            // The SASL PLAIN payload is authorisation id, user and password, separated by NUL
            // characters. The authorisation id is empty here.
            client.send("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>"
                    + Base64.getEncoder().encodeToString("\0alice\0alice-secret".getBytes(StandardCharsets.UTF_8)) + "</auth>");
            Element answer = iq(client, "<iq type='get'><query xmlns='jabber:iq:roster'/></iq>");
            assertNotNull(answer.findChild("iq/error/not-authorized"), answer.toString());
        }
        // the policy's exception group lets this address in without TLS
        try (LocalClient client = LocalClient.connect(PORT, "10.0.0.5", 41002)) {
            assertNull(client.open(DOMAIN).findChild("stream:features/starttls/required"));
            assertTrue(client.login(DOMAIN, "alice", "alice-secret"));
        }
    }

    @Test
    void ipFilterAndConnectionLimitOfThePort() throws Exception {
        assertThrows(IOException.class, () -> LocalClient.connect(PORT, "10.9.9.9", 41003));
        // Edits the connection limit of the first service in the mail server's data in place. The
        // "changed" command makes the xmpp service reread it.
        ObjectNode limit = service.mail.getData().withArray("services").get(0).with("connectionLimit");
        limit.put("value", 1);
        service.command("service", "service.action", "changed", "service.id", "xmpp");
        try (LocalClient first = LocalClient.connect(PORT)) {
            assertThrows(IOException.class, () -> LocalClient.connect(PORT));
        } finally {
            // The limit is put back to 50 even if an assertion fails, since the service is shared
            // by the other tests of this class.
            limit.put("value", 50);
            service.command("service", "service.action", "changed", "service.id", "xmpp");
        }
        // A new connection succeeding shows the restored limit took effect.
        LocalClient.connect(PORT).close();
    }
}
