package com.dorrinia.lib.json.api.client;

/**
 * The KApiInterface is a parent common interface for all customer's interfaces.
 *
 */
public interface KApiInterface
{
}
