/*
 * Names size units from bytes up to petabytes, declared smallest first, so ordinal order follows
 * unit size.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum ByteUnits
{
    Bytes,
    KiloBytes,
    MegaBytes,
    GigaBytes,
    TeraBytes,
    PetaBytes,
}
