/*
 * Service-registry contract that builds an XmppService from string parameters and a CoreService;
 * annotated to register under this interface type.
 */
package com.dorrinia.im.xmpp.api;

import com.dorrinia.im.common.RegisterAs;
import com.dorrinia.im.common.Service;
import com.dorrinia.im.core.api.CoreService;

import java.util.Map;

@RegisterAs(interfaces = XmppServiceFactory.class)
public interface XmppServiceFactory extends Service {
    XmppService get(Map<String, String> parameters, CoreService coreService);
}
