/*
 * Client error that also carries an HTTP status code and the JSON body, and puts the code in front
 * of the message text.
 */
package com.dorrinia.im.im;

import org.jabsorb.client.ClientError;
import org.json.JSONObject;

/**
 * Exception containing HTTP response code.
 */
public class JsonErrorException extends ClientError {

    private final int httpresultCode;
    private final JSONObject msg;
    
    public JsonErrorException(int httpError, JSONObject msg, String message) {
        super(message);
        this.msg = msg;
        this.httpresultCode = httpError;
    }

    @Override
    public String getMessage() {
        // For example code 404 with message x gives HTTP_ERROR_404: x.
        return String.format("HTTP_ERROR_%d: %s", httpresultCode, super.getMessage());
    }

    public int getHttpresultCode() {
        return httpresultCode;
    }
    
    public JSONObject getMsg() {
        return msg;
    }
    
}
