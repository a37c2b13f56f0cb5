package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * RegistrationFinishType
 *
 */
public enum RegistrationFinishType {

    /** register newly using Dorrinia Online Activation */
    rfCreate,
    /** change the current registration */
    rfModify,
    /** download registration file and store it manually */
    rfDownload,
    /** store just given data */
    rfStore

}
