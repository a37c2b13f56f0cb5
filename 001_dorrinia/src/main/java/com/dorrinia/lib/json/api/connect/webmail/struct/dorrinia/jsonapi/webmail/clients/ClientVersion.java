package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.clients;

public class ClientVersion {
}
