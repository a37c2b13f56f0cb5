/*
 * Passes an error Code to the error-handling implementation.
 */
package com.dorrinia.im.core.api.service;

import com.dorrinia.im.common.error.Code;

public interface ErrorService {
    void error(Code error);
}
