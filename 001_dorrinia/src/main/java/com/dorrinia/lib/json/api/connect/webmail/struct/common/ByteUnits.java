/*
 * Lists the byte size units in ascending order, from Bytes to PetaBytes; ByteValueWithUnits pairs
 * one of them with a count.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public enum ByteUnits {
    Bytes,
    KiloBytes,
    MegaBytes,
    GigaBytes,
    TeraBytes,
    PetaBytes
}
