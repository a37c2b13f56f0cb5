/*
 * Tells whether an expiry date belongs to a license or to a subscription.
 */
package com.dorrinia.lib.json.api.connect.admin.struct.common;

public enum ExpireType
{
    License,
    Subscription,
}
