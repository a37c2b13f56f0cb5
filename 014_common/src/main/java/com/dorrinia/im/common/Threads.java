package com.dorrinia.im.common;

import java.util.concurrent.ThreadFactory;

public final class Threads {

    /**
     * Threads named "name-1", "name-2", and so forth.
     */
    public static ThreadFactory create(String name) {
        return com.dorrinia.connect.im.common.Threads.named(name);
    }

    private Threads() {
    }
}
