/*
 * Implements UserService on top of one UserControlList that is shared with two bus subscribers, so
 * command and domain events drive the same per-domain controls that these methods read. check
 * answers for a login in a domain by delegating to that domain's UserControl.
 */
package com.dorrinia.im.core.user;

import com.dorrinia.im.core.ThreadPool;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.api.service.UserService;
import com.dorrinia.im.core.domain.DomainEvent;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.im.xmpp.api.XmppService;

import java.util.logging.Logger;

public class Users implements UserService {

    private static final Logger LOG = Logger.getLogger(Users.class.getName());
    private final UserControlList list;

    public Users(ConfigurationService configuration, XmppService xmppService, ExtService extService, ServiceBus bus, ThreadPool threadPool) {
        list = new UserControlList(xmppService, extService);
        bus.subscribe(CommandEvent.class, new EventUserSync(list));
        bus.subscribe(DomainEvent.class, new EventDomainSync(list));
    }

    @Override
    public String[] getAdmins(String domain) {
        return new String[0];
    }

    @Override
    public long usersCount(String domain) {
        return 0;
    }

    /**
     * Returns null for any domain name that has no registered control.
     */
    UserControl getControl(String domain) {
        return list.get(domain);
    }

    @Override
    public boolean check(String userName, String domain) {
        UserControl sync;
        boolean result = false;
        // A domain with no registered control yields false, the same answer as a failed check.
        if ((sync = getControl(domain)) != null) {
            result = sync.check(userName);
        }
        return result;
    }
}
