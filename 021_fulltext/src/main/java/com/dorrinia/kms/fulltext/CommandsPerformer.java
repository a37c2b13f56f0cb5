package com.dorrinia.kms.fulltext;

/**
 * Two of the test methods print to the console and return nothing.
 */
public interface CommandsPerformer {
    
    public void stopServer();
    
    public FullTextServerStatus getStatus();
    
    public void testGetUsers();
    
    /** Vykresli do konzole vsechny zmeny pro usera. */
    public void testGetAllChanges(User user);
    
    /** Vykresli do konzole danou zpravu pro usera a slozku. */
    public void testGetMessage(Change change);

}
