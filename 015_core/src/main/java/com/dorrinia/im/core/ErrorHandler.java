/*
 * Turns errors into a service shutdown. error(code) passes the code to Shutdown. An uncaught
 * exception on any thread becomes an error too: it uses the exception's code when it is a
 * ServiceException, otherwise INTERNAL_SERVER_ERROR.
 */
package com.dorrinia.im.core;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.core.api.service.ErrorService;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorHandler implements ErrorService {

    private static final Logger LOG =
        Logger.getLogger(ErrorHandler.class.getName());

    private final Shutdown shutdown;

	public ErrorHandler(Shutdown shutdown) {
        this.shutdown = shutdown;

        // Replaces the process-wide default handler, so it covers every thread that has no handler
        // of its own.
        Thread.setDefaultUncaughtExceptionHandler(new ThreadExceptionHandler());
    }

    public void error(Code code) {
        shutdown.shutdown(code);
    }

    private class ThreadExceptionHandler
        implements Thread.UncaughtExceptionHandler {

        public void uncaughtException(Thread t, Throwable e) {
            LOG.log(Level.INFO, "Caught exception from thread {0}: {1}",
                    new Object[]{t.getName(), e});

            // Fallback for any throwable that carries no Code.
            Code code = Code.INTERNAL_SERVER_ERROR;
            if (e instanceof ServiceException) {
                code = ((ServiceException)e).getCode();
            }

            error(code);
        }
    }

}
