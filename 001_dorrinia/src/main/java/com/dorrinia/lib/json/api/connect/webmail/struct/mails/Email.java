package com.dorrinia.lib.json.api.connect.webmail.struct.mails;

public class Email {
}
