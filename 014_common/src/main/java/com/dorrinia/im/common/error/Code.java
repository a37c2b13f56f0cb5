package com.dorrinia.im.common.error;

/**
 * Ordinals serve as numeric codes; reordering or inserting constants changes them.
 */
public enum Code {

    /** no error */
    OK, 
    
    CONTROL_DISCONNECTED,
    
    /** unknown error */
    UNKNOWN_ERROR,
    
    CLASS_PATH_ERROR,
    
    INTERNAL_SERVER_ERROR,
    
    /** error related to command processing */
    COMMAND_ERROR,

    RESOURCE_ERROR,
    
    EXT_SERVICE_ERROR,
    
    TIMEOUT

}
