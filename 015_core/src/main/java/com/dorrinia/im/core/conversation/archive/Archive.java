/*
 * Wires the message archive into the service. open builds a FileStore in the xmpp subfolder of the
 * path from the archive settings, subscribes to command and shutdown events, and applies the
 * current enabled setting. refresh turns archiving on or off: turning it on opens the store and
 * registers an AsyncFileStore under the name archive with the conversation service, and turning it
 * off unregisters that listener and closes the store. Archive command events either re-read the
 * settings and call refresh, or export one archive file. refresh, export and close are
 * synchronized on the Archive, and lastState records the last setting applied so that a repeated
 * value does nothing.
 */
package com.dorrinia.im.core.conversation.archive;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.core.CustomThreadFactory;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.event.ShutdownEvent;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.conversation.ConversationServiceImpl;
import com.dorrinia.im.core.remote.CommandEvent;
import com.dorrinia.im.external.ExtService;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Archive {
    
    /**
     * Name under which the archive listener is registered with the conversation service and later
     * unregistered; it is also part of the worker thread's name.
     */
    public static final String CONVERSATION_LISTENER_NAME = "archive";
    
    /**
     * The listener handles a command event only if the event is interested in this operation; it
     * compares name(), which here equals val.
     */
    private enum MESSAGE_OPERATION {
        
        archive ("archive");
        
        public final String val;

        private MESSAGE_OPERATION(String name) {
            this.val = name;
        }
    }
    
    /**
     * Keys read from a command event: the sub-command, then the archive name and the destination
     * path for an export.
     */
    private enum MESSAGE_PARAM {
        
        event ("event"),
        export_source ("export.source"),
        export_destination ("export.destination");
        
        public final String val;

        private MESSAGE_PARAM(String name) {
            this.val = name;
        }
    }
    
    /**
     * Allowed values of the event key. A missing or unknown value makes valueOf throw, and the
     * listener then fails the event.
     */
    private enum EVENT_VALUE {
        changed, export
    }
    
    private static final Logger LOG = Logger.getLogger(Archive.class.getName());
    
    private static final String IM_SUBFOLDER_DEFAULT = "xmpp";

    final private ConversationServiceImpl conversationRegister;
    
    final private FileStore archiveStore;
    
    /**
     * Last enabled value applied by refresh. It stays null until a refresh completes, so the first
     * call acts even when its value is false.
     */
    private Boolean lastState;
    
    static public Archive open(
            ConversationServiceImpl conversationService, 
            ExtService extService, 
            ConfigurationService configuration, 
            ServiceBus bus) {
        try {
            ExtService.ArchiveSettings settings = extService.getArchiveSettings();
            File archiveParent = new File(settings.getPath());
            File archiveDestination = new File(archiveParent, IM_SUBFOLDER_DEFAULT);
            // The configured limit is multiplied by 1,000,000, so a setting of 5 gives a limit of
            // 5,000,000 bytes. A missing or non-Long value throws here and is wrapped in the
            // ServiceException below.
            Long limit = (Long)configuration.get(GlobalKey.ARCHIVE_FILE_LIMIT) * 1000 * 1000;
            FileStore archiveStore = FileStore.open(archiveDestination, limit);
            // Each nested catch closes what was built so far before rethrowing, so a failed start
            // leaves the store closed. Any exception is then reported as INTERNAL_SERVER_ERROR.
            try {
                Archive archive = new Archive(conversationService, archiveStore);
                // Both listeners are inner instances bound to this archive.
                bus.subscribe(CommandEvent.class, archive.new ArchiveEventListener(extService));
                bus.subscribe(ShutdownEvent.class, archive.new ArchiveShutdownListener());
                try {
                    archive.refresh(settings.isEnabled());
                    LOG.log(Level.INFO, "Openning message archive component successful");
                    return archive;
                } catch (IOException e) {
                    archive.close();
                    throw e;
                }
            } catch (IOException e) {
                archiveStore.close();
                throw e;
            }
        } catch (Exception e) {
            throw new ServiceException(
                    "Openning message archive component failed, messages aren't going to be archived", 
                    e, 
                    Code.INTERNAL_SERVER_ERROR);
        }
    }
    
    /**
     * On service shutdown this unregisters the archive listener and closes the store.
     */
    class ArchiveShutdownListener implements ServiceBus.EventListener<ShutdownEvent> {

        @Override
        public void event(ShutdownEvent event) {
            close();
        }   
    }
    
    /**
     * Every failure in this handler is logged and reported through event.fail instead of being
     * thrown to the bus.
     */
    class ArchiveEventListener implements ServiceBus.EventListener<CommandEvent> {
        
        final private ExtService extService;
        
        public ArchiveEventListener(ExtService extService) {
            this.extService = extService;
        }

        @Override
        public void event(CommandEvent event) {
            if (!event.interested(MESSAGE_OPERATION.archive.name())) {
                return;
            }
            try {
                // A missing or unknown event value throws here, and the outer catch reports it.
                EVENT_VALUE eventType = EVENT_VALUE.valueOf(event.get(MESSAGE_PARAM.event.val));
                switch (eventType) {
                    case changed:
                        try {
                            // The enabled flag comes from the settings at the time of the event,
                            // not from the event itself. A ServiceException from this lookup is
                            // reported by the catch below.
                            boolean enabled = extService.getArchiveSettings().isEnabled(); 
                            try { 
                                refresh(enabled);
                                LOG.log(Level.INFO, "{0} message archive component successful", enabled ? "Starting": "Stopping");
                            } catch (IOException e) {
                                LOG.log(Level.INFO, (enabled ? "Starting" : "Stopping") + " message archive component failed", e);
                                LOG.log(Level.SEVERE, "{0} message archive component failed, reason: {1}", new Object[] { enabled ? "Starting" : "Stopping", e.getMessage() });
                                event.fail(e.getMessage());
                            }
                        } catch (ServiceException e) {
                            LOG.log(Level.INFO, "Starting / Stopping message archive component failed", e);
                            LOG.log(Level.SEVERE, "Starting / Stopping message archive component failed, reason: {0}", e.getMessage());
                            event.fail(e.getMessage());
                        }
                        break;
                    case export:
                        String source = event.get(MESSAGE_PARAM.export_source.val);
                        String destination = event.get(MESSAGE_PARAM.export_destination.val);
                        // Both export parameters must be non-empty. Otherwise the event fails and
                        // no file is touched.
                        if (source == null || source.isEmpty()) {
                            LOG.log(Level.WARNING, "Exporting archive failed, reason: no source provided");
                            event.fail("No source provided");
                            break;
                        }
                        if (destination == null || destination.isEmpty()) {
                            LOG.log(Level.WARNING, "Exporting archive failed, reason: no destination provided");
                            event.fail("No destination provided");
                            break;
                        }
                        try {
                            export(source, destination);   
                            LOG.log(Level.INFO, "Exporting archive successful");
                        } catch (IOException e) {
                            LOG.log(Level.INFO, "Exporting archive failed", e);
                            LOG.log(Level.WARNING, "Exporting archive failed, reason: {0}", e.getMessage());
                            event.fail(e.getMessage());
                        }
                        break;
                        default:
                            throw new Exception("Processing archive event failed, event " + eventType + " handler not implemented");
                }
            } catch (Exception e) {
                LOG.log(Level.INFO, "Processing archive event failed", e);
                LOG.log(Level.SEVERE, "Processing archive event failed, reason: {0}", e.getMessage());
                event.fail(e.getMessage());
            }
        }   
    }

    /**
     * Package-private. Only open also subscribes the listeners and applies the initial setting.
     */
    Archive(ConversationServiceImpl conversationRegister, FileStore archiveStore) {
        this.conversationRegister = conversationRegister;
        this.archiveStore = archiveStore;
        lastState = null;
    }
    
    /**
     * Acts only when enabled differs from lastState. A running archive is closed first. When
     * enabling, the store is consolidated and opened before the listener is registered, so the
     * first message already finds an open writer. If opening throws, lastState keeps its old value
     * and the next refresh tries again.
     */
    synchronized public void refresh(boolean enabled) throws IOException {
        if (lastState != null && lastState.equals(enabled)) {
            LOG.log(Level.INFO, "{0} message archiving skipped, current state not changed", lastState != null && lastState ? "Starting": "Stopping");
        } else {
            if(lastState != null) {
                close();
            }
            if (enabled) {
                archiveStore.open();
                // Each enable creates a new single-thread executor. close shuts it down through
                // the listener it unregisters.
                conversationRegister.register(
                        CONVERSATION_LISTENER_NAME,
                        new AsyncFileStore(
                                Executors.newSingleThreadExecutor(
                                        new CustomThreadFactory("im-service-" + CONVERSATION_LISTENER_NAME, false)),
                                archiveStore,
                                new ExceptionHandlerImpl()));
            }
            lastState = enabled;
        }
    }
    
    /**
     * Synchronized with refresh and close, so an export cannot run while the archive state is
     * being switched.
     */
    synchronized void export(String source, String target) throws IOException {
        archiveStore.export(source, target);
    }
    
    /**
     * Works when nothing is registered: a null result skips the listener shutdown, and closing a
     * store that is already closed does nothing. lastState is not changed here.
     */
    synchronized void close() {
        ConversationServiceImpl.AsyncConversationService maybePreviouslyRegistered = conversationRegister.unregister(CONVERSATION_LISTENER_NAME);
        if (maybePreviouslyRegistered != null && maybePreviouslyRegistered != archiveStore) {
            maybePreviouslyRegistered.close();
            LOG.log(Level.INFO, "Closing stale asynchronous file storage successful");
        }
        if (archiveStore != null) {
            archiveStore.close();
            LOG.log(Level.INFO, "Closing archive store successful");
        }
    }
    
    /**
     * Receives write failures from AsyncFileStore, logs them with the archive folder, and returns
     * true for every exception.
     */
    class ExceptionHandlerImpl implements ServiceBus.ExceptionHandler {

        @Override
        public boolean pass(Exception e) {
            LOG.log(Level.INFO, "Failed to archive IM message", e);
            LOG.log(Level.SEVERE, "Failed to archive IM mesage, can't write to archive folder {0}", archiveStore.getDestination());
            return true;
        }
        
    }
}
