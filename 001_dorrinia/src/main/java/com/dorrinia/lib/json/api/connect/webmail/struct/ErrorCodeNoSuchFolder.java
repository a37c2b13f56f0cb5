package com.dorrinia.lib.json.api.connect.webmail.struct;

/**
 * The specified folder has been deleted or can't be found.
 * 4104
 */
public class ErrorCodeNoSuchFolder {

    /**
     * 4104 is boxed, so == may be false for equal values.
     */
    public static final Integer VALUE = 4104;

} // ErrorCodeNoSuchFolder
