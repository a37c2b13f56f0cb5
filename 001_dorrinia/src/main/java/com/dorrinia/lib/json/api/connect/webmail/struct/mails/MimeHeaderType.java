package com.dorrinia.lib.json.api.connect.webmail.struct.mails;

/**
 * Renaming a constant changes its name() text and what valueOf accepts.
 */
public enum MimeHeaderType {
    mhMessageID,
    mhInReplayTo,
    mhResentMessageID

}
