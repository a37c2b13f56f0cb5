/*
 * Thin ServiceException subclass for XMPP-side failures; all four constructors forward the
 * message, Code, optional cause and optional varargs context to the matching superclass
 * constructor without changes.
 */
package com.dorrinia.im.xmpp.api;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;

public class XmppException extends ServiceException {

    public XmppException(String error, Code code) {
        super(error, code);
    }

    public XmppException(String error, Code code, Object... context) {
        super(error, code, context);
    }

    public XmppException(String error, Throwable cause, Code code) {
        super(error, cause, code);
    }

    public XmppException(String error, Throwable cause, Code code, Object... context) {
        super(error, cause, code, context);
    }
}
