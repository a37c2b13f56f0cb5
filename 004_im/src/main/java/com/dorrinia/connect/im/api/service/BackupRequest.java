package com.dorrinia.connect.im.api.service;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BackupRequest {

    public static final String METHOD = "Server.backup";

    @JsonProperty("directory")
    private String directory;

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

}
