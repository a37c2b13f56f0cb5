/*
 * Checks the XMPP conversation archive with archive.size set to 1. The test sends enough chat
 * traffic to pass that size. Afterwards the archive folder under the mail server's work directory
 * must hold exactly one .txt file with only the newest traffic and one .zip with the older
 * traffic. An export command then packs the current text file into a zip file at a path the test
 * chooses.
 */
package com.dorrinia.im.service;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

import tigase.server.xmppclient.LocalClient;

import static com.dorrinia.im.service.ClientService.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The conversation archive files, their rotation at archive.size (MB) and the export.
 */
class ClientArchiveTest {

    /**
     * The pair is added to ClientService's defaults, so it applies to every test in this class.
     */
    @RegisterExtension
    static final ClientService service = new ClientService("archive.size", "1");

    /**
     * listFiles returns null when the folder is missing or unreadable. Mapping that to an empty
     * array lets the length checks run before the archive has written anything.
     */
    static File[] files(File folder, String suffix) {
        File[] files = folder.listFiles((dir, name) -> name.startsWith("xmpp-archive-") && name.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    static String text(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    void chatsAreArchivedRotatedAndExported() throws Exception {
        File folder = service.mail.getWorkDir().resolve("archive").resolve("xmpp").toFile();
        // Twenty bodies of 100,000 characters give about 2,000,000 characters, well past the 1 MB
        // size.
        String big = "x".repeat(100000);
        try (LocalClient alice = service.login("alice", "alice-secret", "desk");
             LocalClient bob = service.login("bob", "bob-secret", "desk")) {
            alice.send("<message type='chat' to='bob@example.com'><body>first words</body></message>");
            assertNotNull(next(bob, "message", "first words"));
            // past 1 MB the file is packed and a new one begins
            for (int i = 0; i < 20; i++) {
                // Each round waits for Bob to receive the message before sending the next one, so
                // the archive receives the messages in order.
                alice.send("<message type='chat' to='bob@example.com'><body>" + i + big + "</body></message>");
                assertNotNull(next(bob, "message", i + big));
            }
            alice.send("<message type='chat' to='bob@example.com'><body>last words</body></message>");
            assertNotNull(next(bob, "message", "last words"));
        }
        File[] txt = files(folder, ".txt");
        // Waits up to 50 × 200 ms = 10 seconds for the writer to settle on a single .txt file that
        // already holds the last message.
        for (int i = 0; i < 50 && (txt.length != 1 || !text(txt[0]).contains("last words")); i++) {
            Thread.sleep(200);
            txt = files(folder, ".txt");
        }
        assertEquals(1, txt.length);
        // Each entry starts with a timestamp in brackets (dd/MM/yyyy HH:mm:ss) followed by the
        // stanza. (?s) lets .* span line breaks.
        assertTrue(text(txt[0]).matches("(?s)\\[\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d] <message.*last words.*"), text(txt[0]));
        // Absence of the first message from the text file shows it moved into the zip.
        assertFalse(text(txt[0]).contains("first words"));
        File[] zip = files(folder, ".zip");
        assertEquals(1, zip.length);
        try (ZipFile packed = new ZipFile(zip[0])) {
            // Only the first entry of the packed file is read.
            String entry = new String(packed.getInputStream(packed.entries().nextElement()).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(entry.contains("<body>first words</body>"), entry);
        }

        // The destination lies in the service data directory, and the source is named by file name
        // only.
        Path export = service.data.resolve("export.zip");
        service.command("archive", "event", "export", "export.source", txt[0].getName(), "export.destination", export.toString());
        try (ZipFile exported = new ZipFile(export.toFile())) {
            assertTrue(new String(exported.getInputStream(exported.entries().nextElement()).readAllBytes(), StandardCharsets.UTF_8)
                    .contains("last words"));
        }
    }
}
