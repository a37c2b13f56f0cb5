/*
 * Service bus event announcing shutdown with a Code; toString prints "ShutdownEvent" followed by
 * that code.
 */
package com.dorrinia.im.core.api.event;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.service.ServiceBus;

public class ShutdownEvent implements ServiceBus.Event {
    private final Code code;

    public ShutdownEvent(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ShutdownEvent " + code;
    }
}
