/*
 * Plays the mail store against a real server process. It launches the server on a free local port,
 * opens the command, indexing and search connections in the order the server needs, and then runs
 * a daemon thread that answers each indexing request from the in-memory users, mails and pending
 * changes. Tests change that model inside synchronized blocks on the store, the same lock the
 * responder holds while building a reply, so a reply never sees half of a batch. Each connection
 * carries XML ops and params, each one ended by a fixed marker; Conn reads and writes them and Msg
 * holds the parsed tree.
 */
package com.dorrinia.kms.fulltext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Test client that plays the mail store: starts the server process as main does, opens the
 * command, indexing and search connections, and answers the server's indexing requests from the
 * users, messages and changes the test puts in.
 */
final class MailStore implements AutoCloseable {

    static final String DOMAIN = "example.com";
    /**
     * Upper bound for every wait on the server, and also the socket read timeout.
     */
    static final long WAIT_MS = 60000;

    final Path dir;
    final Path store;
    final Process process;
    final int port;
    Conn command, indexing, search;

    /** Every request the server sent on the indexing connection, in order. */
    final BlockingQueue<Msg> requests = new LinkedBlockingQueue<>();
    /** Users of DOMAIN reported on getUsers. */
    final List<String> users = new ArrayList<>();
    /** user|folder|id -> message params. */
    final Map<String, Map<String, String>> mails = new LinkedHashMap<>();
    /** user -> changes {type, folder, watermark, message} for the next getChanges. */
    final Map<String, List<String[]>> pending = new HashMap<>();
    /** Users whose initial listing is answered with no changes, so they stay unindexed. */
    final Set<String> held = new HashSet<>();
    /**
     * Shared by all users. The initial listing reports its current value, and each change that
     * takes a watermark raises it first, so the first queued change gets 101.
     */
    long watermark = 100;
    /** freeSpace param added to every reply when set. */
    volatile String freeSpace;

    private MailStore(Path dir, String... args) throws IOException {
        this.dir = dir;
        this.store = dir.resolve("store");
        Files.createDirectories(store);
        // Binding port 0 lets the system pick a free port, which is closed again and passed to the
        // server with -p.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The server runs on the same java binary and class path as the tests, preferring the path
        // surefire sets.
        List<String> cmd = new ArrayList<>(Arrays.asList(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                FullTextServer.class.getName(), "-p", "" + port));
        cmd.addAll(Arrays.asList(args));
        File log = dir.resolve("server.log").toFile();
        // stdout and stderr both go to server.log, which log() reads back for assertions.
        process = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
    }

    static MailStore start(Path dir, String... args) throws IOException {
        return new MailStore(dir, args);
    }

    /** Opens the three connections in the expected order and starts answering indexing requests. */
    MailStore connect() throws Exception {
        // The order matters: the command connection must send init-command with the store path
        // first, and then the indexing and search connections each send their own init.
        command = open();
        assertEquals("ok", command.call(op("init-command", p("settings", null, p("storePath", store.toString())))).name);
        indexing = open();
        assertEquals("ok", indexing.call(op("init-indexing")).name);
        search = open();
        assertEquals("ok", search.call(op("init-search")).name);
        // The responder is a daemon thread, so a test that never closes the store does not keep
        // the JVM alive.
        Thread responder = new Thread(this::respond, "mail store");
        responder.setDaemon(true);
        responder.start();
        return this;
    }

    Conn open() throws Exception {
        // Retries every 100 ms for up to 15 s, since the new process may not be listening yet; the
        // last connect failure is thrown.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            try {
                return new Conn(new Socket("127.0.0.1", port));
            } catch (IOException ex) {
                if (System.currentTimeMillis() > end)
                    throw ex;
                Thread.sleep(100);
            }
        }
    }

    // ---- model ----

    synchronized void mail(String user, String folder, String id, String from, String subject, String body,
            String flags, long date, long size) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("domain", DOMAIN);
        m.put("user", user);
        m.put("folder", folder);
        m.put("message", id);
        m.put("sender", from);
        m.put("to", user + "@" + DOMAIN);
        m.put("cc", "");
        m.put("bcc", "");
        m.put("subject", subject);
        m.put("body", body);
        m.put("date", "" + date);
        m.put("size", "" + size);
        m.put("flags", flags);
        // Keyed as user|folder|id, so mailing the same id again replaces the message; this is how
        // a Modify is modelled.
        mails.put(user + "|" + folder + "|" + id, m);
    }

    /** Queues a change for the next getChanges of the user; the watermark is given where the type takes one. */
    synchronized void change(String user, String type, String folder, String id) {
        // These two types carry an empty watermark and leave the counter unchanged.
        boolean noWatermark = type.equals("MailboxNotCreated") || type.equals("InvalidWatermark");
        pending.computeIfAbsent(user, u -> new ArrayList<>())
                .add(new String[] {type, folder, noWatermark ? "" : "" + ++watermark, id});
    }

    // ---- the store's side of the indexing connection ----

    private void respond() {
        try {
            while (true) {
                Msg req = indexing.read();
                if (req == null)
                    return;
                // Recorded before replying, so a test can wait on a request as soon as it arrives.
                requests.add(req);
                String reply;
                // Built under the store lock, so test updates made in synchronized blocks land
                // entirely in one reply or in the next.
                synchronized (this) {
                    reply = reply(req);
                }
                indexing.send(reply);
            }
        } catch (Exception ex) {
            // connection closed
        }
    }

    private String reply(Msg req) {
        StringBuilder sb = new StringBuilder();
        switch (req.name) {
            case "getUsers":
                StringBuilder us = new StringBuilder();
                for (String u : users)
                    us.append(p("user", u));
                sb.append(p("domain", DOMAIN, us.toString()));
                return op("users", sb + free());
            case "getChanges":
            case "getNextChanges":
                for (Msg d : req.all("domain")) {
                    // Only the first user of each domain param is read.
                    Msg u = d.all("user").get(0);
                    String user = u.get("id");
                    // A held user gets nothing, so the server never receives an initial watermark
                    // for it.
                    if (held.contains(user)) {
                        continue;
                    } else if (u.get("watermark").isEmpty()) {
                        // initial listing: every message, then the current watermark
                        for (Map<String, String> m : mails.values())
                            if (m.get("user").equals(user))
                                sb.append(change(user, "Add", m.get("folder"), "", m.get("message")));
                        sb.append(change(user, "InitialWatermark", "", "" + watermark, ""));
                        // Queued changes are dropped, because the listing already reflects the
                        // current mails.
                        pending.remove(user);
                    } else {
                        // Otherwise each queued change goes out once and the queue is cleared, for
                        // example Add inbox 4 with watermark 101.
                        for (String[] c : pending.getOrDefault(user, List.of()))
                            sb.append(change(user, c[0], c[1], c[2], c[3]));
                        pending.remove(user);
                    }
                }
                return op("changes", sb + free());
            case "getMessages":
                for (Msg m : req.all("message")) {
                    Map<String, String> mail = mails.get(m.get("user") + "|" + m.get("folder") + "|" + m.get("message"));
                    // Messages that are no longer in the model are left out of the reply.
                    if (mail != null) {
                        StringBuilder ps = new StringBuilder();
                        mail.forEach((k, v) -> ps.append(p(k, v)));
                        sb.append(p("message", null, ps.toString()));
                    }
                }
                return op("messages", sb + free());
            default:
                // Any other request, ping included, gets pong.
                return op("pong", free());
        }
    }

    private String free() {
        // Read once, so a reply uses a single value even if a test changes it in the meantime.
        String f = freeSpace;
        return f == null ? "" : p("freeSpace", f);
    }

    private static String change(String user, String type, String folder, String watermark, String message) {
        return p("change", null, p("domain", DOMAIN) + p("user", user) + p("type", type) + p("folder", folder)
                + p("watermark", watermark) + p("message", message));
    }

    // ---- helpers for tests ----

    Msg search(String user, String folder, String term, String orderBy) throws IOException {
        return search.call(op("search", p("domain", DOMAIN) + p("user", user) + p("folder", folder) + p("term", term)
                + (orderBy == null ? "" : p("orderBy", orderBy))));
    }

    /** Searches until the id list equals the expected one. */
    void awaitIds(String user, String folder, String term, String expected) throws Exception {
        // The one-element array lets the lambda keep the last reply for the failure message; error
        // replies before the index is ready just lead to another try.
        Msg[] r = new Msg[1];
        await(() -> (r[0] = search(user, folder, term, null)).name.equals("search-result")
                && expected.equals(r[0].get("id_list")), () -> "search " + term + " of " + user + " gave " + r[0]);
    }

    /** Searches until the user's database is not ready. */
    void awaitNotReady(String user) throws Exception {
        await(() -> "db-not-ready".equals(search(user, "", "report", null).get("type")), () -> user + " still ready");
    }

    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * Polls every 200 ms and fails the test once WAIT_MS has passed without success.
     */
    static void await(Check check, Supplier<String> failure) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end)
                fail(failure.get());
            Thread.sleep(200);
        }
    }

    /** Waits for an indexing request that matches, skipping the others. */
    Msg awaitRequest(Predicate<Msg> match) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            // Requests that do not match are consumed. The remaining time is recomputed for each
            // poll, with at least 1 ms, and an empty poll fails the test.
            Msg m = requests.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            assertTrue(m != null, "expected indexing request did not come");
            if (match.test(m))
                return m;
        }
    }

    /** getChanges for the user with the given watermark ("" = initial listing). */
    static Predicate<Msg> getChanges(String user, String watermark) {
        // Matches when the first user of any domain has that id and exactly that watermark.
        return m -> m.name.equals("getChanges") && m.all("domain").stream().map(d -> d.all("user").get(0))
                .anyMatch(u -> u.get("id").equals(user) && u.get("watermark").equals(watermark));
    }

    int awaitExit() throws InterruptedException {
        // Fails if the process has not ended within 20 s.
        assertTrue(process.waitFor(20, TimeUnit.SECONDS), "server did not end");
        return process.exitValue();
    }

    String log() throws IOException {
        return Files.readString(dir.resolve("server.log"));
    }

    Path userFolder(String user) {
        return store.resolve(DOMAIN).resolve(user);
    }

    @Override
    public void close() throws Exception {
        // The sockets are closed before the process is destroyed, and the process then gets up to
        // 10 s to end.
        for (Conn c : new Conn[] {command, indexing, search})
            if (c != null)
                c.socket.close();
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
    }

    // ---- wire format ----

    static String op(String name, String... params) {
        return "<op name=\"" + name + "\">" + String.join("", params) + "</op>";
    }

    static String p(String name, String value, String... children) {
        // A null value gives a param with only children. Values are escaped as element text, while
        // names are inserted as given.
        return "<param name=\"" + name + "\">" + (value == null ? "" : esc(value)) + String.join("", children) + "</param>";
    }

    private static String esc(String s) {
        // & is replaced first, so the entities added for < and > are not escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A message or param: name, own text and nested params. */
    static final class Msg {
        final String name;
        final String value;
        final List<Msg> params = new ArrayList<>();

        Msg(Element e, boolean op) {
            // An op keeps a null value. A param's value is all its non-element text joined,
            // whitespace included, so p("user", "john") reads back as john.
            name = e.getAttribute("name");
            StringBuilder text = new StringBuilder();
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element)
                    params.add(new Msg((Element) n, false));
                else
                    text.append(n.getNodeValue());
            }
            value = op ? null : text.toString();
        }

        List<Msg> all(String param) {
            List<Msg> l = new ArrayList<>();
            for (Msg m : params)
                if (m.name.equals(param))
                    l.add(m);
            return l;
        }

        /** Value of the first param of that name, "" for an empty one, null when absent. */
        String get(String param) {
            List<Msg> l = all(param);
            return l.isEmpty() ? null : l.get(0).value;
        }

        @Override
        public String toString() {
            // Prints name=value followed by the params; failure messages use it.
            return name + (value == null || value.isEmpty() ? "" : "=" + value) + (params.isEmpty() ? "" : params);
        }
    }

    /** One connection: messages are XML documents each followed by "]]>>\n". */
    static final class Conn {
        private static final byte[] END = "]]>>\n".getBytes(StandardCharsets.US_ASCII);
        final Socket socket;
        private final InputStream in;
        private final OutputStream out;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            // A read blocks at most WAIT_MS before the socket gives up with a timeout exception.
            socket.setSoTimeout((int) WAIT_MS);
            in = socket.getInputStream();
            out = socket.getOutputStream();
        }

        /**
         * Synchronized so that sends from two threads never interleave their bytes on one socket.
         */
        synchronized void send(String xml) throws IOException {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
            out.write(END);
            out.flush();
        }

        /** Next message, or null at the end of the stream. */
        Msg read() throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                buf.write(b);
                // The buffer is copied only when a newline arrives, because the marker ends with
                // one. For any other byte, a is END itself, which is too short to pass the length
                // check.
                byte[] a = b == '\n' ? buf.toByteArray() : END;
                if (a.length > END.length && Arrays.equals(a, a.length - END.length, a.length, END, 0, END.length)) {
                    try {
                        Element e = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                .parse(new ByteArrayInputStream(a, 0, a.length - END.length)).getDocumentElement();
                        return new Msg(e, true);
                    } catch (Exception ex) {
                        throw new IOException(ex);
                    }
                }
            }
            // End of stream before a complete marker gives null, even if some bytes were buffered.
            return null;
        }

        /**
         * Expects the next message on the connection to be the reply to this one.
         */
        Msg call(String xml) throws IOException {
            send(xml);
            return read();
        }
    }
}
