package com.dorrinia.lib.json.api.connect.webmail.struct.session;

public class AppPassword {
}
