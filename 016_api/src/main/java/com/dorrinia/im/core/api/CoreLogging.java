/*
 * Empty interface that declares no methods or constants.
 */
package com.dorrinia.im.core.api;

public interface CoreLogging {
}
