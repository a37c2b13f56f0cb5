/*
 * Holds the parameters of a Server.archive call: a file name and a time range, read from the JSON
 * keys filename, from and to. The range bounds are stored as seconds.
 */
package com.dorrinia.connect.im.api.service;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class ArchiveRequest {

    public static final String METHOD = "Server.archive";

    @JsonProperty("filename")
    private String filename;
    @JsonProperty("from")
    private long from;
    @JsonProperty("to")
    private long to;

    public String getFilename() {
        return filename;
    }

    public void setDirectory(String filename) {
        this.filename = filename;
    }

    /**
     * Seconds become milliseconds for Date. For example, from = 60 gives a Date 60000 ms after the
     * epoch.
     */
    public Date getFrom() {
        return new Date(from * 1000L);
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public Date getTo() {
        return new Date(to * 1000L);
    }

    public void setTo(long to) {
        this.to = to;
    }
    
}
