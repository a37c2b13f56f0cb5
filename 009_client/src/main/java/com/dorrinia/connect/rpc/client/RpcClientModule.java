/*
 * Guice private module that binds RpcClientService to RpcClientImpl and exposes only the
 * interface, so the RpcClientImpl binding stays hidden from other injectors.
 */
package com.dorrinia.connect.rpc.client;

import com.google.inject.PrivateModule;
import com.dorrinia.connect.rpc.client.impl.RpcClientImpl;

public class RpcClientModule extends PrivateModule
{
    public static final String ADMINAPI_USER = "adminapi.user";
    public static final String ADMINAPI_PASSWORD = "adminapi.password";
    public static final String ADMINAPI_SERVER = "adminapi.server";
    public static final String ADMINAPI_PORT = "adminapi.port";

    @Override
    protected void configure() {
        bind(RpcClientService.class).to(RpcClientImpl.class);
        // Without expose, RpcClientService would be visible only inside this private module.
        expose(RpcClientService.class);
    }

}
