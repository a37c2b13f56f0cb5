package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum IssuerType {
}
