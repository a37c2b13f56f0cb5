package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

public class PhotoAttachment {
}
