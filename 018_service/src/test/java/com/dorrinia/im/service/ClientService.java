package com.dorrinia.im.service;

import com.dorrinia.stub.mailserver.MailServer;

import org.json.JSONObject;
import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;
import tigase.xml.XMLParser;

import static org.junit.jupiter.api.Assertions.*;

/**
 * What the Client*Test classes share: the XMPP service as IMService starts it in this JVM, configured by
 * the control user against the mail-server stand-in (its bundled data), with the client service "xmpp"
 * of that data (port 5222) started; XMPP clients are played through the Tigase stand-in's hook. Registered
 * as an extension, it starts before the tests of the class and stops the mail server after them.
 */
final class ClientService implements BeforeAllCallback, AfterAllCallback {

    static final String DOMAIN = "example.com";
    static final int PORT = 5222;
    static final long WAIT = 10000;
    private static final String CONTROL_DOMAIN = "control.localhost";

    private final String[] config;
    MailServer mail;
    Path data;
    private LocalClient control;
    private int ids;

    ClientService(String... config) {
        this.config = config;
    }

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        mail = MailServer.start(0, 0, null);
        data = Files.createTempDirectory("xmpp-client");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        IMService.main(new String[]{"--service.dir", new File("target").getAbsolutePath(), "--data.dir", data.toString(),
                "--service.im.remote.port", String.valueOf(port), "--service.im.remote.login", "control",
                "--service.im.remote.domain", CONTROL_DOMAIN, "--roster.maximum", "100"});
        control = LocalClient.connect(port);
        assertTrue(control.login(CONTROL_DOMAIN, "control", "any"));
        control.bind(null);
        String api = String.valueOf(mail.getHttpPort());
        String[] params = {"server.admin", "admin@example.com", "server.adminPass", "admin-secret", "adminapi.ip", "127.0.0.1",
                "adminapi.port", api, "webmailapi.ip", "127.0.0.1", "webmailapi.port", api, "imapi.enabled", "false"};
        String[] all = new String[params.length + config.length];
        System.arraycopy(params, 0, all, 0, params.length);
        System.arraycopy(config, 0, all, params.length, config.length);
        command("config", all);
        command("service", "service.action", "start", "service.id", "xmpp");
        // the users of the domains are synchronised a few seconds after config
        long end = System.currentTimeMillis() + 30000;
        while (!(canLogIn(DOMAIN, "bob", "bob-secret") && canLogIn("example.org", "dave", "dave-secret"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
    }

    private static boolean canLogIn(String domain, String user, String password) throws Exception {
        try (LocalClient client = LocalClient.connect(PORT)) {
            return client.startTls(domain) && client.login(domain, user, password);
        }
    }

    /** Sends a remote command as the control user and checks that it succeeds. */
    void command(String op, String... params) throws Exception {
        JSONObject param = new JSONObject();
        for (int i = 0; i < params.length; i += 2) {
            param.put(params[i], params[i + 1]);
        }
        String opId = op + (++ids);
        Element message = new Element("message", new String[]{"to", "type"}, new String[]{"service-im@" + CONTROL_DOMAIN, "chat"});
        message.addChild(new Element("body", new JSONObject().put("op", op).put("opId", opId).put("param", param).toString()));
        control.send(message);
        Element answer = control.readUntil(e -> "message".equals(e.getName()) && e.getCData("message/body").contains(opId), 30000);
        assertNotNull(answer, "no answer to " + op);
        JSONObject reply = new JSONObject(answer.getCData("message/body")).getJSONObject("param");
        assertEquals("success", reply.getString("result"), op + " " + reply);
    }

    /** A client of the domain over STARTTLS, logged in, with the resource (unless null) bound and a session. */
    LocalClient login(String user, String password, String resource) throws Exception {
        LocalClient client = LocalClient.connect(PORT);
        assertTrue(client.startTls(DOMAIN));
        assertTrue(client.login(DOMAIN, user, password), user + " refused");
        if (resource != null) {
            client.bind(resource);
        }
        return client;
    }

    /** Sends an iq (its id is set here) and returns the answer with that id. */
    static Element iq(LocalClient client, String xml) throws Exception {
        Element iq = XMLParser.parse(xml).get(0);
        String id = "q" + System.nanoTime();
        iq.setAttribute("id", id);
        client.send(iq);
        Element answer = client.readUntil(e -> "iq".equals(e.getName()) && id.equals(e.getAttribute("id")), WAIT);
        assertNotNull(answer, "no answer to " + xml);
        return answer;
    }

    /** The next stanza of that name whose text contains the given text, or null. */
    static Element next(LocalClient client, String name, String text) throws InterruptedException {
        return client.readUntil(e -> name.equals(e.getName()) && e.toString().contains(text), WAIT);
    }

    @Override
    public void afterAll(ExtensionContext context) throws Exception {
        mail.stop();
    }
}
