/*
 * Checks the roster Alice sees. Her roster is built from the domain users in the mail server's
 * data, and she stores a personal rename of one entry. When the control user reports that a user
 * was created, updated or removed, pushes are sent to her session. After the session closes, the
 * test opens the domain's Derby database under the service data directory to confirm the rename
 * was kept.
 */
package com.dorrinia.im.service;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;

import static com.dorrinia.im.service.ClientService.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The automatic domain roster, personal roster edits kept in the domain database, roster pushes
 * when users are added, changed or removed.
 */
class ClientRosterTest {

    @RegisterExtension
    static final ClientService service = new ClientService();

    /**
     * Sends a roster get and returns the item with that JID, or null when it is absent, which the
     * exclusion checks rely on.
     */
    static Element item(LocalClient client, String jid) throws Exception {
        Element roster = iq(client, "<iq type='get'><query xmlns='jabber:iq:roster'/></iq>");
        for (Element item : roster.getChildren("iq/query")) {
            if (jid.equals(item.getAttribute("jid"))) {
                return item;
            }
        }
        return null;
    }

    @Test
    void domainRosterPersonalEditsAndPushes() throws Exception {
        try (LocalClient alice = service.login("alice", "alice-secret", "desk")) {
            Element bob = item(alice, "bob@example.com");
            // Bob appears with subscription "both", a name and a group, although Alice never
            // subscribed.
            assertEquals("both", bob.getAttribute("subscription"));
            assertEquals("Bob Baker", bob.getAttribute("name"));
            assertEquals("Colleagues", bob.getCData("item/group"));
            // not listed: herself, a disabled user, a user not published in the GAL, another domain
            for (String other : new String[]{"alice@example.com", "carol@example.com", "admin@example.com", "dave@example.org"}) {
                assertNull(item(alice, other), other);
            }

            // Only the "result" answer is checked here; whether the rename was stored is checked
            // in the database below.
            assertEquals("result", iq(alice, "<iq type='set'><query xmlns='jabber:iq:roster'>"
                    + "<item jid='bob@example.com' name='Bobby'><group>Friends</group></item></query></iq>").getAttribute("type"));

            // Erin is created enabled, published in the GAL and without a domain restriction.
            service.command("user", "user.event", "created", "user.name", "erin", "user.domain", DOMAIN, "user.fullname", "Erin Example",
                    "user.enabled", "1", "user.gal", "1", "user.hasDomainRestriction", "0");
            // Matches any iq whose text contains Erin's JID.
            Element push = next(alice, "iq", "erin@example.com");
            assertNotNull(push, "push of the new user");
            assertEquals("set", push.getAttribute("type"));
            assertEquals("Erin Example", push.findChild("iq/query/item").getAttribute("name"));

            // The update carries only the new full name, so the push is matched by that name.
            service.command("user", "user.event", "updated", "user.name", "erin", "user.domain", DOMAIN, "user.fullname", "Erin Renamed");
            assertNotNull(next(alice, "iq", "Erin Renamed"), "push of the changed user");

            service.command("user", "user.event", "removed", "user.name", "erin", "user.domain", DOMAIN);
            push = next(alice, "iq", "erin@example.com");
            assertNotNull(push, "push of the removed user");
            // A removal is pushed as an item with subscription "remove".
            assertEquals("remove", push.findChild("iq/query/item").getAttribute("subscription"));
        }
        // the edit is kept in the domain database
        try (Connection db = DriverManager.getConnection("jdbc:derby:" + service.data.resolve("database").resolve(DOMAIN));
             PreparedStatement select = db.prepareStatement("select name, groups from app.personal_roster where owner=? and buddy=?")) {
            // The owner and buddy are the bare JIDs of Alice and Bob.
            select.setString(1, "alice@example.com");
            select.setString(2, "bob@example.com");
            ResultSet row = select.executeQuery();
            assertTrue(row.next());
            assertEquals("Bobby", row.getString(1));
            // The groups column is only checked to contain "Friends".
            assertTrue(row.getString(2).contains("Friends"), row.getString(2));
        }
    }
}
