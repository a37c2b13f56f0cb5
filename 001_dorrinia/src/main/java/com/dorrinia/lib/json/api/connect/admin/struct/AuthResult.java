package com.dorrinia.lib.json.api.connect.admin.struct;

public enum AuthResult {
    AuthOK,
    AuthFailed
}
