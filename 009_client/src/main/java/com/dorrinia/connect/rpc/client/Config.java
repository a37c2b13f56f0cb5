/*
 * Supplies the username, password bytes, host and port that RpcClientService.login connects with.
 */
package com.dorrinia.connect.rpc.client;

public interface Config
{
    String getUsername();
    byte[] getPassword();
    String getHost();
    int getPort();
}
