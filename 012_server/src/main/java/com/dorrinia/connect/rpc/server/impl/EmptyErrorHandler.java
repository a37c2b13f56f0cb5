/*
 * Jetty error handler whose error page writes nothing, so error responses carry only their status;
 * JettyServer installs it on the root context.
 */
package com.dorrinia.connect.rpc.server.impl;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.server.handler.ErrorHandler;

public class EmptyErrorHandler extends ErrorHandler {

    /**
     * Empty error handling
     */
    @Override
    protected void handleErrorPage(HttpServletRequest request, Writer writer, int code, String message) throws IOException {
    }
}
