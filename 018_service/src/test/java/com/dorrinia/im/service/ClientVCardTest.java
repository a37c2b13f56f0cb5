/*
 * Checks the vCards answered from the webmail GAL: Bob's, Alice's own, a refused vCard update, and
 * queries for unknown or non-local users. It also checks the photo hash added to presence for a
 * client recognised by its stanza ids. photoHash derives the expected hash from the mail server's
 * galContacts data.
 */
package com.dorrinia.im.service;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;

import static com.dorrinia.im.service.ClientService.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * vCards from the webmail GAL, and the photo hash in the presence of the clients that ask for it.
 */
class ClientVCardTest {

    @RegisterExtension
    static final ClientService service = new ClientService();

    /**
     * Returns null when no GAL contact has that id.
     */
    static String photoHash(String contactId) throws Exception {
        for (com.fasterxml.jackson.databind.JsonNode contact : service.mail.getData().withArray("galContacts")) {
            if (contactId.equals(contact.path("id").asText())) {
                // The photo is Base64 text inside the contact's photo object. The hash is taken
                // over the decoded bytes.
                byte[] photo = Base64.getDecoder().decode(contact.path("photo").path("data").asText());
                // Signum 1 makes BigInteger treat the 20-byte digest as positive. %040x keeps
                // leading zeros, so a digest starting with byte 0x0a still yields 40 hex digits
                // starting with "0a".
                return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(photo)));
            }
        }
        return null;
    }

    @Test
    void vCardsFromTheGalAndThePhotoHashInPresence() throws Exception {
        try (LocalClient alice = service.login("alice", "alice-secret", "desk");
             LocalClient bob = service.login("bob", "bob-secret", "desk")) {
            // Bob's vCard is filled from his GAL contact, including the name parts and the photo.
            Element vcard = iq(alice, "<iq type='get' to='bob@example.com'><vCard xmlns='vcard-temp'/></iq>");
            assertEquals("result", vcard.getAttribute("type"), vcard.toString());
            assertEquals("Bob Baker", vcard.getCData("iq/vCard/FN"));
            assertEquals("Baker", vcard.getCData("iq/vCard/N/FAMILY"));
            assertNotNull(vcard.getCData("iq/vCard/PHOTO/BINVAL"));

            // A query without "to" asks for Alice's own vCard.
            Element own = iq(alice, "<iq type='get'><vCard xmlns='vcard-temp'/></iq>");
            assertEquals("Alice Archer", own.getCData("iq/vCard/FN"));
            assertEquals("Dr.", own.getCData("iq/vCard/N/PREFIX"));
            assertEquals("Team lead", own.getCData("iq/vCard/NOTE"));
            Element set = iq(alice, "<iq type='set'><vCard xmlns='vcard-temp'><FN>Mallory</FN></vCard></iq>");
            // Updating a vCard is answered with not-allowed.
            assertNotNull(set.findChild("iq/error/not-allowed"), set.toString());

            // a client whose stanza ids name it gets the photo hash put into its presence
            bob.send("<iq type='get' id='ichat-1'><query xmlns='jabber:iq:roster'/></iq>");
            // The roster query before this presence already carries an id starting "ichat-". Alice
            // must then receive Bob's presence with the SHA-1 hash of the photo of GAL contact
            // con-2.
            bob.send("<presence id='ichat-2'><x xmlns='vcard-temp:x:update'/></presence>");
            Element presence = next(alice, "presence", "bob@example.com");
            assertNotNull(presence, "presence of bob");
            assertEquals(photoHash("con-2"), presence.getCData("presence/x/photo"));
        }
    }

    @Test
    void vCardOfSomeoneOutsideTheLocalDomainsIsNotAnsweredFromTheGal() throws Exception {
        try (LocalClient alice = service.login("alice", "alice-secret", "desk")) {
            // A domain that is not local yields an error with no vCard content.
            Element answer = iq(alice, "<iq type='get' to='bob@elsewhere.net'><vCard xmlns='vcard-temp'/></iq>");
            assertEquals("error", answer.getAttribute("type"), answer.toString());
            assertNull(answer.findChild("iq/vCard/FN"));
            Element unknown = iq(alice, "<iq type='get' to='frank@example.com'><vCard xmlns='vcard-temp'/></iq>");
            // A user of a local domain who does not exist yields item-not-found.
            assertNotNull(unknown.findChild("iq/error/item-not-found"), unknown.toString());
        }
    }
}
