/*
 * Declares an empty public class with no fields, constructors beyond the default, or methods.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.contacts;

public class Resource {
}
