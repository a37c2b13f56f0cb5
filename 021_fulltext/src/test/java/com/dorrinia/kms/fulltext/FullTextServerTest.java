/*
 * Starts the full-text server as a separate process through MailStore and checks it end to end:
 * the connection handshake, initial and incremental indexing from the changes served, search
 * syntax and ordering, status, reindex and stop, recovery from damaged index files, the free-space
 * pause with its extra log, refused start orders and idle connections. Most tests first wait until
 * john's index answers a search, since indexing runs in the background after connect.
 */
package com.dorrinia.kms.fulltext;

import static com.dorrinia.kms.fulltext.MailStore.getChanges;
import static com.dorrinia.kms.fulltext.MailStore.op;
import static com.dorrinia.kms.fulltext.MailStore.p;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The full-text server started as main starts it, with MailStore playing the mail store over the
 * three connections.
 */
class FullTextServerTest {

    /**
     * Message dates are epoch seconds; john's three messages fall one DAY apart, counted from a
     * fixed start.
     */
    private static final long DAY = 86400;
    private static final long JAN_5_2024 = 1704412800;

    @TempDir
    Path dir;

    /** john: two messages in inbox, one in sent. */
    private static MailStore john(MailStore s) {
        // All three messages match report: inbox 1 and sent 3 through their subjects, inbox 2
        // through its body. Their sizes, 5000, 200 and 100000, back the size cases in search.
        s.users.add("john");
        s.mail("john", "inbox", "1", "alice@corp.example", "Quarterly report", "numbers attached",
                "is:read has:attachment", JAN_5_2024, 5000);
        s.mail("john", "inbox", "2", "bob@example.org", "Lunch plans", "pizza or sushi report",
                "is:unread has:noattachment", JAN_5_2024 + DAY, 200);
        s.mail("john", "sent", "3", "john@example.com", "Re: quarterly report", "thanks for the numbers",
                "is:read", JAN_5_2024 + 2 * DAY, 100000);
        return s;
    }

    @Test
    void startAndHandshake() throws Exception {
        try (MailStore s = MailStore.start(dir).connect()) {
            assertEquals("pong", s.command.call(op("ping")).name);
            assertEquals("pong", s.search.call(op("ping")).name);
        }
    }

    @Test
    void userListSync() throws Exception {
        try (MailStore s = john(MailStore.start(dir)).connect()) {
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // Locked because the responder reads users while it builds a reply under the same
            // lock.
            synchronized (s) {
                s.users.set(0, "mary");
            }
            // Cleared so that only a getUsers sent after test-getUsers can satisfy the wait below.
            s.requests.clear();
            s.command.send(op("test-getUsers"));
            s.awaitRequest(m -> m.name.equals("getUsers"));
            // With john gone from the list, his database must stop answering and his folder must
            // be removed.
            s.awaitNotReady("john");
            MailStore.await(() -> !Files.exists(s.userFolder("john")), () -> "index of john kept");
        }
    }

    @Test
    void initialIndex() throws Exception {
        try (MailStore s = john(MailStore.start(dir)).connect()) {
            // An empty watermark marks the initial listing, which MailStore answers with every
            // message of john.
            s.awaitRequest(getChanges("john", ""));
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            s.awaitIds("john", "inbox", "report", "1;2");
            // Indexing leaves version.db in john's folder and users.lst in the store root.
            assertTrue(Files.exists(s.userFolder("john").resolve("version.db")));
            assertTrue(Files.exists(s.store.resolve("users.lst")));
        }
    }

    @Test
    void incrementalChanges() throws Exception {
        MailStore started = john(MailStore.start(dir));
        started.users.add("mary");
        started.mail("mary", "inbox", "1", "alice@corp.example", "Budget plan", "numbers", "is:read", JAN_5_2024, 10);
        try (MailStore s = started.connect()) {
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // All five changes are queued under the lock, so one getChanges reply carries them
            // together; their watermarks run from 101 to 105, because the initial listing reported
            // 100.
            synchronized (s) {
                s.mail("john", "inbox", "4", "carol@example.org", "Delta report", "new", "is:unread", JAN_5_2024, 10);
                s.change("john", "Add", "inbox", "4");
                s.mail("john", "inbox", "1", "alice@corp.example", "Quarterly memo", "numbers", "is:read", JAN_5_2024, 10);
                s.change("john", "Modify", "inbox", "1");
                s.mails.remove("john|inbox|2");
                s.change("john", "Delete", "inbox", "2");
                s.mails.remove("john|sent|3");
                s.change("john", "Delete", "sent", "");
                s.change("john", "Watermark", "", "");
            }
            // After the batch, report finds only inbox 4: message 1 now reads memo, 2 is deleted,
            // and the change with an empty id removed the whole sent folder.
            s.awaitIds("john", "", "report", ":inbox:4");
            s.awaitIds("john", "", "memo", ":inbox:1");
            // The next poll must carry the last watermark given, 105.
            s.awaitRequest(getChanges("john", "" + s.watermark));

            // InvalidWatermark has no watermark and must make the server start over with an
            // initial listing.
            s.change("john", "InvalidWatermark", "", "");
            s.awaitRequest(getChanges("john", ""));
            // The fresh listing holds inbox 1 and 4, the only messages left.
            s.awaitIds("john", "", "report OR memo", ":inbox:1;4");

            // a message listed together with the mailbox's removal does not hold up another user's changes
            synchronized (s) {
                s.mail("john", "inbox", "5", "carol@example.org", "Epsilon report", "new", "is:unread", JAN_5_2024, 10);
                s.change("john", "Add", "inbox", "5");
                // Inbox 5 and MailboxNotCreated arrive in the same reply, after which john's index
                // must be dropped.
                s.change("john", "MailboxNotCreated", "", "");
            }
            s.awaitNotReady("john");
            MailStore.await(() -> !Files.exists(s.userFolder("john")), () -> "index of john kept");
            // The shared counter continues, so mary's Add gets 107 and her Watermark 108; budget
            // must then find both of her inbox messages.
            synchronized (s) {
                s.mail("mary", "inbox", "2", "carol@example.org", "Budget review", "new", "is:unread", JAN_5_2024, 10);
                s.change("mary", "Add", "inbox", "2");
                s.change("mary", "Watermark", "", "");
            }
            s.awaitIds("mary", "", "budget", ":inbox:1;2");
        }
    }

    @Test
    void search() throws Exception {
        try (MailStore s = john(MailStore.start(dir)).connect()) {
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // With an empty folder, ids come grouped as :folder:ids; within one folder they come
            // bare. size>10k keeps only sent 3, the one message above that size. date desc puts
            // inbox 2 first because it is a DAY newer. Ordering by size lists inbox 2 (200) before
            // 1 (5000).
            String[][] cases = {
                    // folder, term, orderBy, ids
                    {"", "quarterly", null, ":inbox:1;:sent:3"},
                    {"inbox", "from:alice", null, "1"},
                    {"inbox", "is:unread", null, "2"},
                    {"", "numbers -thanks", null, ":inbox:1"},
                    {"", "\"pizza or sushi\"", null, ":inbox:2"},
                    {"", "size>10k", null, ":sent:3"},
                    {"inbox", "report", "date desc", "2;1"},
                    {"", "report", "size", ":inbox:2;1;:sent:3"},
                    {"", "report $ -thanks", null, ":inbox:1;2"},
            };
            for (String[] c : cases)
                assertEquals(c[3], s.search("john", c[0], c[1], c[2]).get("id_list"), String.join(" | ", c[0], c[1]));
            String indented = "<op name=\"search\">\n  " + p("domain", MailStore.DOMAIN) + p("user", "john") + p("folder", "") + p("term", "report") + "\n</op>";
            assertEquals(":inbox:1;2;:sent:3", s.search.call(indented).get("id_list"));
            StringBuilder many = new StringBuilder();
            // A 3100-term query must be refused as query-invalid, and the search connection must
            // still answer ping afterwards.
            for (int i = 0; i < 3100; i++)
                many.append(" w").append(i);
            MailStore.Msg r = s.search("john", "inbox", many.toString(), null);
            assertEquals("error", r.name);
            assertEquals("query-invalid", r.get("type"));
            assertEquals("pong", s.search.call(op("ping")).name);
        }
    }

    @Test
    void statusPingReindexStop() throws Exception {
        try (MailStore s = john(MailStore.start(dir)).connect()) {
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // Status is read after the first indexing, so no user should be left to reindex.
            MailStore.Msg status = s.command.call(op("getStatus"));
            assertEquals("status", status.name);
            assertEquals("Running", status.get("state"));
            assertEquals("NoError", status.get("error"));
            assertEquals("0", status.get("reindexingUsersLeft"));
            assertEquals("pong", s.command.call(op("ping")).name);
            // Cleared so that the wait below matches only the initial listing the reindex causes.
            s.requests.clear();
            MailStore.Msg r = s.command.call(op("reindex", p("domain", MailStore.DOMAIN) + p("user", "john")));
            assertEquals("reindex-ok", r.name);
            assertEquals("john", r.get("user"));
            s.awaitRequest(getChanges("john", ""));
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // stopServer stops the connection's queue at once, so under load the reply may not get out
            MailStore.Msg stopped = s.command.call(op("stop"));
            assertTrue(stopped == null || "stop-ok".equals(stopped.name));
            assertEquals(0, s.awaitExit());
        }
    }

    @Test
    void damagedIndexOrVersionIsReindexed() throws Exception {
        try (MailStore s = john(MailStore.start(dir)).connect()) {
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // The server is stopped first, so its index files are closed before one of them is
            // damaged.
            s.command.send(op("stop"));
            assertEquals(0, s.awaitExit());
        }
        Path user = dir.resolve("store").resolve(MailStore.DOMAIN).resolve("john");
        Path cfs;
        try (var files = Files.list(user)) {
            cfs = files.filter(f -> f.toString().endsWith(".cfs.ldb")).findFirst().orElseThrow();
        }
        byte[] data = Files.readAllBytes(cfs);
        // Keeping only the first half of the compound file damages the index.
        Files.write(cfs, java.util.Arrays.copyOf(data, data.length / 2));
        restartAndReindex();
        // Overwrites version.db with a different VersionDB for the second damage case; each case
        // restarts the server, which must rebuild john from an initial listing.
        new com.dorrinia.kms.fulltext.index.db.VersionDB(5).saveTo(user.resolve("version.db").toFile());
        restartAndReindex();
    }

    private void restartAndReindex() throws Exception {
        try (MailStore s = john(MailStore.start(dir)).connect()) {
            assertEquals("db-not-ready", s.search("john", "", "report", null).get("type"));
            s.awaitRequest(getChanges("john", ""));
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            // The reindex warning must not carry class names from the server's own package, such
            // as those in a stack trace.
            String warning = s.log().lines().filter(l -> l.contains("Reindex fulltext database")).findFirst().orElseThrow();
            assertFalse(warning.contains("com.dorrinia.kms.fulltext."), warning);
            s.command.send(op("stop"));
            assertEquals(0, s.awaitExit());
        }
    }

    @Test
    void extraLogAndFreeSpace() throws Exception {
        Path extra = dir.resolve("extra.log");
        try (MailStore s = john(MailStore.start(dir, "-d", extra.toString(), "-l", "1"))) {
            // Set before connect, so the very first replies already report no free space.
            s.freeSpace = "false";
            s.connect();
            // Fails if a getChanges comes while space is reported missing, and returns at the
            // first ping.
            s.awaitRequest(m -> {
                assertFalse(m.name.equals("getChanges"), "indexing asked without free space");
                return m.name.equals("ping");
            });
            // Once space is reported again, indexing must go on, and both transitions must appear
            // in the log.
            s.freeSpace = "true";
            s.awaitIds("john", "", "report", ":inbox:1;2;:sent:3");
            assertTrue(s.log().contains("No free space available"));
            assertTrue(s.log().contains("Free space available again"));
        }
        String log = Files.readString(extra);
        // The file given by -d holds records prefixed D[hh:mm:ss] and the level; with -l 1, FINE
        // records appear but FINER ones must not.
        assertTrue(log.matches("(?s).*D\\[\\d\\d:\\d\\d:\\d\\d\\] FINE Setting client type to INDEXING.*"), log);
        assertFalse(log.contains("] FINER "), log);
    }

    @Test
    void refusedInitOrder() throws Exception {
        // Each row is sent on fresh connections to a new server. Only an init-command is expected
        // to get ok, and every other message an error or no reply, so the last row checks that a
        // second init-command is refused.
        String[][] orders = {
                {"init-indexing"},
                {"init-search"},
                {"ping"},
                {op("init-command", p("settings", null, p("storePath", "STORE"))), "init-command"},
        };
        for (int i = 0; i < orders.length; i++) {
            try (MailStore s = MailStore.start(dir.resolve("" + i))) {
                for (String init : orders[i]) {
                    // STORE inside the XML is replaced with this server's store path; plain names
                    // are sent as ops without params.
                    String xml = init.startsWith("<") ? init.replace("STORE", s.store.toString()) : op(init);
                    MailStore.Msg r = s.open().call(xml);
                    if (init.startsWith("<"))
                        assertEquals("ok", r.name);
                    else
                        assertTrue(r == null || r.name.equals("error"), "" + r);
                }
                // After a refused order, the server must end by itself with exit code 0.
                assertEquals(0, s.awaitExit());
            }
        }
    }

    @Test
    void connectionWatchdog() throws Exception {
        // idle never gets a connection and must end on its own; s gets command and indexing
        // connections but no search connection.
        try (MailStore idle = MailStore.start(dir.resolve("idle")); MailStore s = MailStore.start(dir)) {
            s.command = s.open();
            assertEquals("ok", s.command.call(op("init-command", p("settings", null, p("storePath", s.store.toString())))).name);
            assertEquals("ok", s.open().call(op("init-indexing")).name);
            // After a 12-second wait, the command connection must still answer ping.
            Thread.sleep(12000);
            assertEquals("pong", s.command.call(op("ping")).name);
            assertEquals(0, idle.awaitExit());
        }
    }

    @Test
    void searchBeforeIndexReady() throws Exception {
        try (MailStore s = john(MailStore.start(dir))) {
            // A held user gets empty change lists, so john stays unindexed.
            s.held.add("john");
            s.connect();
            // An unknown user is not ready, and john must stay not ready even after his initial
            // listing came back empty.
            assertEquals("db-not-ready", s.search("nobody", "", "report", null).get("type"));
            s.awaitRequest(getChanges("john", ""));
            assertEquals("db-not-ready", s.search("john", "", "report", null).get("type"));
        }
    }
}
