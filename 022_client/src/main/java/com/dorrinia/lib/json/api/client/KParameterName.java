package com.dorrinia.lib.json.api.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives the name under which a method parameter is sent as a named JSON-RPC parameter.
 * If it is missing for any method parameter while named parameters are used, the IllegalStateException is thrown. 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( ElementType.PARAMETER )
public @interface KParameterName
{
	String value();
}
