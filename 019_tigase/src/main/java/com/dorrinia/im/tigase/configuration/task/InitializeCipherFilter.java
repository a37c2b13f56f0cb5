/*
 * Installs an SSLFilter on SSLFilterProvider whose cipher and protocol filtering both delegate to
 * the given SecurityService, so that service decides which lists the filter returns.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.core.api.service.SecurityService;

import tigase.io.SSLFilter;
import tigase.io.SSLFilterProvider;

public class InitializeCipherFilter implements Task<SecurityService> {

    @Override
    public void run(final SecurityService securityService) {
        // The parameter is final so the anonymous filter can capture it; the filter keeps that
        // reference after run returns.
        SSLFilterProvider.setSSLFilter(new SSLFilter() {
            @Override
            public String[] filterCiphers(String protocol, String[] ciphers) {
                return securityService.filterCiphers(protocol, ciphers);
            }

            @Override
            public String[] filterProtocols(String[] protocols) {
                return securityService.filterProtocols(protocols);
            }
        });
    }
}
