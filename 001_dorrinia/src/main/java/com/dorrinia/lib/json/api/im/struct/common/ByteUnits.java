/*
 * Six byte-size units in ascending declaration order, from Bytes to PetaBytes.
 */
package com.dorrinia.lib.json.api.im.struct.common;

public enum ByteUnits {
    Bytes, KiloBytes, MegaBytes, GigaBytes, TeraBytes, PetaBytes;
}
