package com.dorrinia.lib.json.api.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the logout method. It is used when logout by annotation is enabled on the session;
 * otherwise the method named "logout" is used.
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( { ElementType.METHOD } )
public @interface KLogoutMethod
{
}
