package com.dorrinia.im.service.example;

import com.dorrinia.im.common.CommandLineParser;
import com.dorrinia.im.service.IMService;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import tigase.server.xmppclient.LocalClient;
import tigase.xml.Element;
import tigase.xml.XMLUtils;

/**
 * The host's part: starts the service with the given arguments in this JVM, logs the control user
 * in on the control port (through the Tigase stand-in's client hook) and sends the command read
 * from a file, then prints every answer.
 * <p>
 * Usage: {@code HostExample <command file> <IMService arguments...>}
 */
public class HostExample {

    public static void main(String[] args) throws Exception {
        String command = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8).trim();
        String[] serviceArgs = Arrays.copyOfRange(args, 1, args.length);
        Map<String, String> properties = CommandLineParser.toProperties(serviceArgs);
        String login = properties.get("service.im.remote.login");
        String domain = properties.get("service.im.remote.domain");

        // the service sends System.out to its log
        PrintStream out = System.out;
        IMService.main(serviceArgs);

        LocalClient control = LocalClient.connect(Integer.parseInt(properties.get("service.im.remote.port")));
        // the service does not check the control user's password
        if (!control.login(domain, login, login)) {
            throw new IllegalStateException("Control user " + login + "@" + domain + " refused");
        }
        control.bind(null);

        Element message = new Element("message", new String[]{"to", "type"}, new String[]{"service-im@" + domain, "chat"});
        message.addChild(new Element("body", command));
        control.send(message);
        out.println("Sent: " + command);

        while (!control.isClosed()) {
            Element answer = control.read(1000);
            if (answer != null && "message".equals(answer.getName())) {
                out.println("Answer: " + XMLUtils.unescape(answer.getCData("message/body")));
            }
        }
    }
}
