/*
 * Reacts to the backup remote command on the service bus by reading the backup.path content value
 * and asking the XMPP domains to back up there. Once subscribe has registered it, events for other
 * commands are ignored.
 */
package com.dorrinia.im.core.backup;

import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.xmpp.api.XmppDomains;

/**
 * Listen for BACKUP remote command and initialize backup.
 */
public class BackupListener implements ServiceBus.EventListener<CommandEvent> {

    private static final String COMMAND = "backup";
    private static final String ContentPath = "backup.path";
    
    private final XmppDomains domains;

    public BackupListener(XmppDomains domains) {
        this.domains = domains;
    }
    
    public void subscribe(ServiceBus bus) {
        bus.subscribe(CommandEvent.class, this);
    }

    @Override
    public void event(CommandEvent event) {
        if (!event.interested(COMMAND)) return;

        String backupPath = event.get(ContentPath, null);
        // A missing path fails the command, while an empty path is skipped silently with no
        // backup.
        if (backupPath == null) { event.fail("Missing " + ContentPath); return; }
        if (backupPath.isEmpty()) return;
        
        try {
            domains.backup(backupPath);
        } catch (Exception e) {
            // Any exception during backup is reported through the event's failure message instead
            // of being thrown.
            event.fail(e.getMessage());
        } 
    }
}
