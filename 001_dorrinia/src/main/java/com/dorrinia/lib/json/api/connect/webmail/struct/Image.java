package com.dorrinia.lib.json.api.connect.webmail.struct;

public class Image {
}
