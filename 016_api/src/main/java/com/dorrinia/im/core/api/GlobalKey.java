/*
 * Holds shared configuration keys. Each key is typed by the value that ConfigurationService.get
 * returns for it, so lookups need no cast.
 */
package com.dorrinia.im.core.api;

import com.dorrinia.im.common.Key;

import java.io.File;

public final class GlobalKey {
    /**
     * Key.with takes its type argument from the field it is assigned to, so Integer here comes
     * only from this declaration.
     */
    public final static Key<Integer> REFRESH_PERIOD_KEY = Key.with("bridge.refreshPeriod");
    public final static Key<Boolean> S2S_ENABLED = Key.with("s2s.enabled");
    public final static Key<Integer> SERVICE_REMOTE_PORT = Key.with("service.im.remote.port");
    public final static Key<String> SERVICE_REMOTE_LOGIN = Key.with("service.im.remote.login");
    public final static Key<String> SERVICE_REMOTE_DOMAIN = Key.with("service.im.remote.domain");
    /**
     * The two directory keys use the constructor directly rather than Key.with, and both are
     * File-typed.
     */
    public final static Key<File> SERVICE_DIR = new Key<>("service.dir");
    public final static Key<File> DATA_DIR = new Key<>("data.dir");
    public final static Key<String> ARCHIVE_SUBDIR = Key.with("archive.subdir");
    /**
     * Long-typed, unlike the Integer keys, so a lookup returns a Long.
     */
    public final static Key<Long> ARCHIVE_FILE_LIMIT = Key.with("archive.size");
    public final static Key<String> HOSTNAME = Key.with("hostname");
    public final static Key<Integer> ROSTER_LIMIT = Key.with("roster.maximum");
}
