/*
 * Names the two export output formats, plain text and HTML.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum ExportFormat
{
    PlainText,
    Html,
}
