package com.dorrinia.im.core.conversation;

/**
 * Conversation storage interface.
 */
public interface ConversationStorage {
    
    /**
     * Obtained from latest() and used to write records for one conversation. The who argument of
     * say and transfer supplies the sender.
     */
    public interface SessionStorage {
        
        /**
         * Store message 
         * 
         * @param who   either sending user or conference room
         * @param msg
         * @param raw   xml
         */
        void say(String who, String msg, String raw);
        
        /**
         * Store file transfer
         * 
         * @param who       either sending user or conference room
         * @param fileName
         * @param size
         * @param raw       xml
         */
        void transfer(String who, String fileName, long size, String raw);
        
    }
    
    
    /**
     * Close all resources associated with storage
     */
    void close();
    
    
    /**
     * Open or create user's and chat room latest episode storage
     * 
     * @param sender
     * @param recipient
     * @return  latest session storage
     */
    SessionStorage latest(String sender, String recipient);
    
    
    /**
     * Open latest storage for chat room
     * 
     * @param room  room name
     * @return latest chat storage
     */
    SessionStorage latest(String room);
    
}
