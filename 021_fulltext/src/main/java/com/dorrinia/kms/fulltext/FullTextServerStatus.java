/*
 * Carries the server state, an error code, reindexing and queue counts and disk space figures
 * reported by getStatus. setState clears the error to NoError for any state other than Error.
 */
package com.dorrinia.kms.fulltext;

public class FullTextServerStatus {

    public static enum State {

        Running,
        Error,
    }
    
    public static enum Error {

        NoError,
        InternalError;
    }
    
    private FullTextServerStatus.State state;
    private FullTextServerStatus.Error error;
    private int reindexingUsersLeft;
    private int indexingQueueLength;
    private long usedDiskSpace;
    private long freeDiskSpace;

    /**
     * A status that is never filled in reports Error with InternalError; the counters and disk
     * figures start at 0.
     */
    public FullTextServerStatus() {
        state = State.Error;
        error = Error.InternalError;
    }

    public FullTextServerStatus(State state, Error error) {
        this.state = state;
        this.error = error;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public long getFreeDiskSpace() {
        return freeDiskSpace;
    }

    public void setFreeDiskSpace(long freeDiskSpace) {
        this.freeDiskSpace = freeDiskSpace;
    }


    public int getIndexingQueueLength() {
        return indexingQueueLength;
    }

    public void setIndexingQueueLength(int indexingQueueLength) {
        this.indexingQueueLength = indexingQueueLength;
    }



    public int getReindexingUsersLeft() {
        return reindexingUsersLeft;
    }

    public void setReindexingUsersLeft(int reindexingUsersLeft) {
        this.reindexingUsersLeft = reindexingUsersLeft;
    }

    public FullTextServerStatus.State getState() {
        return state;
    }

    /**
     * Setting Error keeps whatever error is already stored, while setting Running forces NoError.
     */
    public void setState(FullTextServerStatus.State state) {
        this.state = state;
        if(state != State.Error)
            error = Error.NoError;
    }

    public long getUsedDiskSpace() {
        return usedDiskSpace;
    }

    public void setUsedDiskSpace(long usedDiskSpace) {
        this.usedDiskSpace = usedDiskSpace;
    }


    @Override
    public String toString() {
        return "FullTextServerStatus{" + "state=" + state + ", error=" + error + ", reindexingUsersLeft=" + reindexingUsersLeft + ", indexingQueueLength=" + indexingQueueLength + ", usedDiskSpace=" + usedDiskSpace + ", freeDiskSpace=" + freeDiskSpace + '}';
    }
}
