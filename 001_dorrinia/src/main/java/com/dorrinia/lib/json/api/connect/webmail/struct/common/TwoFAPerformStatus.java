package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public enum TwoFAPerformStatus {
}
