/*
 * Adapts a FileStore to the conversation service's listener interface. The message and file
 * callbacks both append the raw text with its time to the store. Write failures are not thrown;
 * they go to the exception handler, and its return value is ignored. close stops the executor with
 * shutdownNow, which interrupts a running task and drops queued ones, and leaves the FileStore
 * open.
 */
package com.dorrinia.im.core.conversation.archive;

import com.dorrinia.im.core.api.service.ConversationService;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.conversation.ConversationServiceImpl;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AsyncFileStore implements ConversationServiceImpl.AsyncConversationService {
    
    private static final Logger LOG = Logger.getLogger(AsyncFileStore.class.getName());
    
    final private ExecutorService executor;
    
    final private FileStore fileStore;
    
    final private ServiceBus.ExceptionHandler exceptionHandler;

    public AsyncFileStore(
            ExecutorService executor, 
            FileStore fileStore, 
            ServiceBus.ExceptionHandler exceptionHandler) {
        this.executor = executor;
        this.fileStore = fileStore;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }
    
    @Override
    public void close() {
        executor.shutdownNow();
    }

    @Override
    public void message(String from, String to, ConversationService.MessageInfo info, LocalDateTime time, String raw) {
        LOG.log(Level.FINER, "Archiving {0} message from {1} to {2}", new Object[] { info.type(), from, to });
        try {
            fileStore.store(time, raw);
        } catch (IOException e) {
            exceptionHandler.pass(e);
        }
    }

    @Override
    public void file(String from, String to, ConversationService.FileInfo info, LocalDateTime time, String raw) {
        // Only the parties, the file name and the size are logged, with the size divided by 1000
        // for the kb figure. As for messages, the stored entry is the raw text.
        LOG.log(Level.FINER, "Archiving file transfer from {0} to {1}, file name {2}, size {3} kb", new Object[] { from, to, info.name(), info.size() / 1000 });
        try {
            fileStore.store(time, raw);
        } catch (IOException e) {
            exceptionHandler.pass(e);
        }
    }

}
