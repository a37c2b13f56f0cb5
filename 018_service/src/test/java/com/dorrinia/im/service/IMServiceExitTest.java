/*
 * Runs the service's main classes in child JVMs and checks how they end. run builds a java command
 * from the test JVM's own binary and class path, adds the caller's leading arguments, then the
 * service options as name/value pairs less any dropped names. It sends the child's merged output
 * to a file in a fresh data directory, waits up to 60 s and returns the exit code. The output
 * field always names the latest run's file, so output() and outputOrEmpty read that run and are
 * only meaningful after run.
 */
package com.dorrinia.im.service;

import com.dorrinia.im.service.example.HostExample;

import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Exit codes of the program, each run in a JVM of its own.
 */
class IMServiceExitTest {

    /**
     * Replaced by each run; reading output before any run has taken place has no file to read.
     */
    Path output;

    /** Runs the main class with the service's arguments, less those named in drop; returns the exit code. */
    int run(Class<?> main, String serviceDir, List<String> before, String... drop) throws Exception {
        // A new data directory per run keeps one run's database and logs out of the next.
        Path data = Files.createTempDirectory("xmpp-data");
        int port;
        // Port 0 makes the OS choose a free port; the socket is closed again so the child can bind
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Same java binary and class path as the test JVM, so the child sees the test classes;
        // entries of before go right after the main class name, ahead of the options.
        List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"), main.getName()));
        command.addAll(before);
        // Flat name/value pairs; the loop steps by two so a name and its value are kept or dropped
        // together, e.g. dropping "--roster.maximum" also leaves out "100".
        String[] args = {"--service.dir", serviceDir, "--data.dir", data.toString(), "--service.im.remote.port", String.valueOf(port),
                "--service.im.remote.login", "control", "--service.im.remote.domain", "control.localhost", "--roster.maximum", "100",
                "--service.im.timeout", "3"};
        for (int i = 0; i < args.length; i += 2) {
            if (!Arrays.asList(drop).contains(args[i])) {
                command.add(args[i]);
                command.add(args[i + 1]);
            }
        }
        output = data.resolve("output.txt");
        // stderr is merged into stdout and both are written to the file, so output() gives the
        // whole log once the child has ended.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output.toFile()).start();
        // A child still running after 60 s is killed and the test fails, showing the output so
        // far.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            fail("still running: " + output());
        }
        return process.exitValue();
    }

    String output() throws IOException {
        return new String(Files.readAllBytes(output), StandardCharsets.UTF_8);
    }

    String serviceDir() {
        return new File("target").getAbsolutePath();
    }

    @Test
    void startupTimeoutWithoutControlLoginExitsWithTimeoutCode() throws Exception {
        // With --service.im.timeout 3 and nobody logging in as control, the expected exit code is
        // 8; the supplier is evaluated only if the assertion fails.
        assertEquals(8, run(IMService.class, serviceDir(), List.of()), this::outputOrEmpty);
        assertTrue(output().contains("Startup timeout reached, closing server"));
    }

    @Test
    void startFailuresExitWithTheirCodes() throws Exception {
        // a missing required key: no code of its own
        assertEquals(2, run(IMService.class, serviceDir(), List.of(), "--roster.maximum"), this::outputOrEmpty);
        assertTrue(output().contains("Key roster.maximum not found"));
        // the jars CheckClassPath looks for are not under service.dir: CLASS_PATH_ERROR
        String empty = Files.createTempDirectory("xmpp-service").toString();
        assertEquals(3, run(IMService.class, empty, List.of()), this::outputOrEmpty);
        assertTrue(output().contains("Adding plugin containers failed"));
    }

    @Test
    void controlExitEndsTheProgram() throws Exception {
        Path command = Files.createTempFile("control", ".json");
        Files.write(command, "{\"op\":\"control\",\"opId\":\"1\",\"param\":{\"exit\":\"exit\"}}".getBytes(StandardCharsets.UTF_8));
        // HostExample gets the command file as its first argument; the timeout option is dropped
        // for this run, and the expected exit code is 0.
        assertEquals(0, run(HostExample.class, serviceDir(), List.of(command.toString()), "--service.im.timeout"), this::outputOrEmpty);
        assertTrue(output().contains("Sent: {\"op\":\"control\""), this::outputOrEmpty);
    }

    /**
     * Assertion-message supplier that never throws: an unreadable output file gives "".
     */
    String outputOrEmpty() {
        try {
            return output();
        } catch (IOException e) {
            return "";
        }
    }
}
