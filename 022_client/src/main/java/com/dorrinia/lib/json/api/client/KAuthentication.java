package com.dorrinia.lib.json.api.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines whether authentication is required or not.
 * The annotations needs to be added to the appropriate method to be taken in account during call.
 * If the annotation is missing, AUTHENTICATION_REQUIRED is assumed by default.
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface KAuthentication
{
	/**
	 * The possible values
	 */
	public enum AuthenticationMode
	{
		AUTHENTICATION_REQUIRED,
		NO_AUTHENTICATION_REQUIRED
	};
	
	/**
	 * @return The authentication mode to be used for the appropriate method
	 */
	AuthenticationMode value();
}
