/*
 * Lists the five status values a Task can hold in its status field.
 */
package com.dorrinia.lib.json.api.connect.webmail.struct.tasks;

public enum TaskStatus {
    tsNotStarted,
    tsCompleted,
    tsInProgress,
    tsWaiting,
    tsDeferred
}
