package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Three Integer values, each null until set. No method relates one field to another or checks its
 * range.
 */
public class ServerTimeInfo {
    private Integer timezoneOffset;
    private Integer startTime;
    private Integer currentTime;
    
    /* constructors */
    public ServerTimeInfo() {
        
    }
    
    /**
     * All three parameters are Integer; a swapped pair compiles silently, so keep the order
     * timezoneOffset, startTime, currentTime.
     */
    public ServerTimeInfo(Integer timezoneOffset, Integer startTime, Integer currentTime) {
        this.timezoneOffset = timezoneOffset;
        this.startTime = startTime;
        this.currentTime = currentTime;
    }

    /* 
     * Sets timezoneOffset to newValue
     * @param newValue - new value of timezoneOffset.
     */
    public final void setTimezoneOffset(Integer newValue) {
        this.timezoneOffset = newValue;
    }
    /* 
     * Gets timezoneOffset
     * @return timezoneOffset.
     */
    public final Integer getTimezoneOffset() {
        return this.timezoneOffset;
    }

    /* 
     * Sets startTime to newValue
     * @param newValue - new value of startTime.
     */
    public final void setStartTime(Integer newValue) {
        this.startTime = newValue;
    }
    /* 
     * Gets startTime
     * @return startTime.
     */
    public final Integer getStartTime() {
        return this.startTime;
    }

    /* 
     * Sets currentTime to newValue
     * @param newValue - new value of currentTime.
     */
    public final void setCurrentTime(Integer newValue) {
        this.currentTime = newValue;
    }
    /* 
     * Gets currentTime
     * @return currentTime.
     */
    public final Integer getCurrentTime() {
        return this.currentTime;
    }

    @Override
    public String toString() {
        return "ServerTimeInfo [timezoneOffset=" + timezoneOffset + ", startTime=" + startTime + ", currentTime=" + currentTime + "]";
    }

    
    
    
}
