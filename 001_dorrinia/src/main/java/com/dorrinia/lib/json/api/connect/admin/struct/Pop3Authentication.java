/*
 * Two POP3 login methods: plain POP3 commands and APOP.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public enum Pop3Authentication {

    PlainPop3,
    Apop,
}
