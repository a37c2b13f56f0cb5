/*
 * Gathers the core's service interfaces behind one accessor each, so code holding a single
 * CoreService can reach configuration, authentication, messaging, the event bus, error reporting,
 * vCards, task scheduling, access policy, conversations, groups and cipher and protocol filtering.
 * Callers do not need separate references to each service.
 */
package com.dorrinia.im.core.api;

import com.dorrinia.im.core.api.service.AccessPolicyService;
import com.dorrinia.im.core.api.service.AuthService;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ConversationService;
import com.dorrinia.im.core.api.service.ErrorService;
import com.dorrinia.im.core.api.service.GroupService;
import com.dorrinia.im.core.api.service.MessageService;
import com.dorrinia.im.core.api.service.SecurityService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.ThreadService;
import com.dorrinia.im.core.api.service.VCardService;

public interface CoreService {
    ConfigurationService configuration();

    AuthService auth();

    MessageService message();

    /**
     * The bus returned here is the same ServiceBus type that RegisterService.register receives and
     * that the startup events are published on.
     */
    ServiceBus bus();

    ErrorService errors();

    /**
     * Declared with the raw VCardService type, so get here yields plain VCard rather than a
     * subtype.
     */
    VCardService vcards();

    ThreadService threads();

    AccessPolicyService accessPolicy();

    ConversationService conversations();

    GroupService groups();

    SecurityService securityService();
}
