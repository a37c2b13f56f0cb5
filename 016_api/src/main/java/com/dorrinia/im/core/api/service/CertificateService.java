/*
 * Empty interface with no methods declared.
 */
package com.dorrinia.im.core.api.service;

public interface CertificateService {

}
