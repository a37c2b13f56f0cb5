/*
 * Entry point of the messaging service. main wraps the command-line arguments in an IMService, and
 * start runs three tasks in order: parse the arguments into a shared property map, print an
 * environment report, then start the server with that same map. Logging is installed between the
 * first and second task and is built from the parsed properties. An exception escaping start is
 * logged, and its Code (read through a getCode method on the exception or its cause) becomes the
 * process exit status.
 */
package com.dorrinia.im.service;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.logging.LoggingManager;
import com.dorrinia.im.service.task.ParseCmd;
import com.dorrinia.im.service.task.PrintSystemConfiguration;
import com.dorrinia.im.service.task.StartServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IMService {

    private final static Logger LOG = Logger.getLogger(IMService.class.getName());
    private final String[] args;

    public static void main(final String[] args) {
        try {
            IMService imService = new IMService(args);
            imService.start();
        } catch (Exception e) {
            // Fallback when no Code can be read from the exception; the exit status is the Code's
            // ordinal.
            Code result = Code.UNKNOWN_ERROR;
            String message = e.getMessage();
            Throwable instance = e;
            // Reflection looks for a public no-argument getCode on the exception class; when it is
            // absent or the call fails, the inner catch ignores the error and UNKNOWN_ERROR stays.
            try {
                Class exception;
                // Reflective calls arrive wrapped, so the cause supplies the class, the message
                // and the instance that getCode is invoked on.
                if ( e instanceof InvocationTargetException) {
                    exception = e.getCause().getClass();
                    message = e.getCause().getMessage();
                    instance =  e.getCause();
                } else {
                    exception = e.getClass();
                    message = e.getMessage();
                    instance = e;
                }
                Method method = exception.getMethod("getCode");
                if (method != null) {
                    result = (Code) method.invoke(instance);
                }
            } catch (Exception ex) {
            };
            LOG.log(Level.SEVERE, message, instance);
            // For example, an exception whose getCode returns the third Code constant ends the
            // process with status 2.
            System.exit(result.ordinal());
        }
    }

    public IMService(final String[] args) {
        this.args = args;
    }

    public void start() {
        Map<String, String> cmdProperties = new HashMap<String, String>();
        // Parsing comes first because LoggingManager.install reads this map, so logging settings
        // given on the command line apply before the first log line.
        run(new ParseCmd(args), cmdProperties);
        LoggingManager.install(cmdProperties);

        LOG.log(Level.INFO, "Starting Instant Messaging service");

        PrintSystemConfiguration printSysConf = new PrintSystemConfiguration();
        // The report task takes no input, so it gets null.
        run(printSysConf, null);

        StartServer startServer = new StartServer();
        run(startServer, cmdProperties);
    }

    private <T> void run(Task<T> task, T parameter) {
        task.run(parameter);
    }
}
