package com.dorrinia.lib.json.api.connect.admin.struct.common;

public class UserInfo {
}
