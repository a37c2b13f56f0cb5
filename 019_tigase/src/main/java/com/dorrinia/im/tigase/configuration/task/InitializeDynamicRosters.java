/*
 * Wires one dynamic roster and one personal roster listener into two plugins, "presence" and
 * "jabber:iq:roster", through the configurator given to run. The same dynamicRoster instance is
 * stored under several keys, so both plugins get one shared object. The key
 * "dynamic-roster-classes" receives only the DynamicDomainRosterHandle class name as a string. The
 * calls run in order, and the first TigaseDBException skips the rest and is rethrown as an
 * XmppException; calls already made are not undone here.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.configuration.PluginConfigurator;
import com.dorrinia.im.tigase.roster.DynamicDomainRosterHandle;
import com.dorrinia.im.tigase.roster.IDynamicDomainRoster;
import com.dorrinia.im.tigase.roster.IPersonalRosterListener;
import com.dorrinia.im.xmpp.api.XmppException;

import tigase.db.TigaseDBException;
import tigase.xmpp.impl.JabberIqRoster;

public class InitializeDynamicRosters implements Task<PluginConfigurator> {

    private final IDynamicDomainRoster dynamicRoster;
    private final IPersonalRosterListener personalRosterListener;

    public InitializeDynamicRosters(IDynamicDomainRoster dynamicRoster,
            IPersonalRosterListener personalRosterListener) {
        this.dynamicRoster = dynamicRoster;
        this.personalRosterListener = personalRosterListener;
    }

    @Override
    public void run(PluginConfigurator config) {
        try {
            // dynamic roster for presence
            config.configure("presence", IDynamicDomainRoster.class.getName(), dynamicRoster);
            // Unlike the lines around it, this passes a class name string rather than an instance.
            config.configure("presence", "dynamic-roster-classes", DynamicDomainRosterHandle.class.getName());
            // For presence, the same dynamic roster is also stored under the
            // JabberIqRoster.GetRosterHandler key.
            config.configure("presence", JabberIqRoster.GetRosterHandler.class.getName(), dynamicRoster);

            // dynamic roster for roster update
            config.configure("jabber:iq:roster", IDynamicDomainRoster.class.getName(), dynamicRoster);
            config.configure("jabber:iq:roster", "dynamic-roster-classes", DynamicDomainRosterHandle.class.getName());

            // update personal roster listener
            config.configure("jabber:iq:roster", JabberIqRoster.SetRosterHandler.class.getName(), personalRosterListener);
            config.configure("jabber:iq:roster", JabberIqRoster.SetRosterListener.class.getName(), personalRosterListener);

            // dynamic roster for get roster
            config.configure("jabber:iq:roster", JabberIqRoster.GetRosterHandler.class.getName(), dynamicRoster);
        } catch (TigaseDBException ex) {
            throw new XmppException("Dynamic roster configuration failed", ex, Code.INTERNAL_SERVER_ERROR);
        }
    }
}
