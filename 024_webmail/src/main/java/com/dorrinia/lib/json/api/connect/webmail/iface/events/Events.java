package com.dorrinia.lib.json.api.connect.webmail.iface.events;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.events.Event;
import com.dorrinia.lib.json.api.connect.webmail.struct.events.EventUpdate;

/**
 * Every call returns one of the nested holders below. Being declared inside an interface makes
 * them implicitly public and static, so callers can create them without an Events instance.
 */
public interface Events extends KApiInterface
{

    /**
     * For getting the events info.
     *
     * @param query search query
     * @param ids list of ids
     * @return result of transaction
     */
    GetResult get(@KParameterName("ids") String[] ids, @KParameterName("query") SearchQuery query);

    /**
     * For getting the given item.
     *
     * @param id id of the item
     * @return result of transaction
     */
    GetByIdResult getById(@KParameterName("id") String id);

    /**
     * For getting the events update info.
     *
     * @param ids specifies id of the corresponding events
     * @return result of transaction
     */
    GetEventUpdatesResult getEventUpdates(@KParameterName("ids") String[] ids);

    /**
     * For getting the events update info.
     * It will return information about all event changes
     *
     * @return result of transaction
     */
    GetEventUpdateListResult getEventUpdateList();

    /**
     * For removing the events bases on the received ids.
     *
     * @param ids array of event  ids
     * @return result of transaction
     */
    RemoveResult remove(@KParameterName("ids") String[] ids);

    /**
     * Delete the information that exists about the updated events.
     *
     * @param ids array of event update ids
     * @return result of transaction
     */
    RemoveEventUpdatesResult removeEventUpdates(@KParameterName("ids") String[] ids);

    /**
     * For copying the event to requested folder.
     *
     * @param ids    list of events id
     * @param folder id of the folder that the events will receive
     * @return result of transaction
     */
    CopyResult copy(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

    /**
     * For creating an event.
     *
     * @param events structure of type <code>Event</code>
     * @return result of transaction
     */
    CreateResult create(@KParameterName("events") Event[] events);

    /**
     * Create an event from an E-Mail attachment
     *
     * @param attachmentId identification of the attached file
     * @return result of transaction
     */
    CreateFromAttachmentResult createFromAttachment(@KParameterName("attachmentId") String attachmentId);

    /**
     * For changing the event according to the parameters sent in the object.
     *
     * @param events list of structure of type Event
     * @return result of transaction
     */
    SetResult set(@KParameterName("events") Event[] events);

    /**
     * For move given events to a request folder
     *
     * @param folder specifies id of the folder where the events will move
     * @param ids    list of events id
     * @return result of transaction
     */
    MoveResult move(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

    /**
     * list and totalItems are set independently; nothing here ties totalItems to the length of
     * list.
     */
    class GetResult {

        /**
         * Stays null until setList is called, so callers must allow for a null array as well as an
         * empty one.
         */
        private Event[] list;

        /**
         * An Integer rather than an int, so an unset count reads as null; unboxing that into an
         * int throws NullPointerException.
         */
        private Integer totalItems;

        /**
         * @param list the list to set
         */
        public final void setList(Event[] list) {
            this.list = list;
        }

        /**
         * @return the list
         */
        public final Event[] getList() {
            // Returns the stored array itself, so a caller writing to its elements changes what
            // later calls see.
            return list;
        }

        /**
         * @param totalItems the totalItems to set
         */
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        /**
         * @return the totalItems
         */
        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    class GetByIdResult {

        /**
         * Stays null until setResult is called; there is no default Event.
         */
        private Event result;

        /**
         * @param result the result to set
         */
        public final void setResult(Event result) {
            this.result = result;
        }

        /**
         * @return the result
         */
        public final Event getResult() {
            return result;
        }
    }

    /**
     * Carries both errors and eventUpdates. Each is null until its own setter runs, and one being
     * set says nothing about the other.
     */
    class GetEventUpdatesResult {

        /**
         * Error here is the imported struct.common type: a single-type import shadows
         * java.lang.Error throughout this file.
         */
        private Error[] errors;

        private EventUpdate[] eventUpdates;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }

        /**
         * @param eventUpdates the eventUpdates to set
         */
        public final void setEventUpdates(EventUpdate[] eventUpdates) {
            this.eventUpdates = eventUpdates;
        }

        /**
         * @return the eventUpdates
         */
        public final EventUpdate[] getEventUpdates() {
            return eventUpdates;
        }
    }

    class GetEventUpdateListResult {

        private EventUpdate[] eventUpdates;

        /**
         * @param eventUpdates the eventUpdates to set
         */
        public final void setEventUpdates(EventUpdate[] eventUpdates) {
            this.eventUpdates = eventUpdates;
        }

        /**
         * @return the eventUpdates
         */
        public final EventUpdate[] getEventUpdates() {
            return eventUpdates;
        }
    }

    /**
     * RemoveResult, RemoveEventUpdatesResult, CopyResult and MoveResult have the same shape but
     * are distinct types, so one cannot be assigned to another.
     */
    class RemoveResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }
    }

    class RemoveEventUpdatesResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }
    }

    class CopyResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }
    }

    /**
     * The element type must be written out in full because, inside Events, the simple name
     * CreateResult means this nested class.
     */
    class CreateResult {

        private Error[] errors;

        /**
         * Stays null until setResult is called, independently of errors.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }

        /**
         * @param result the result to set
         */
        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        /**
         * @return the result
         */
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() { 
            return result;
        }
    }

    /**
     * Holds a single struct CreateResult rather than an array and has no errors field, unlike the
     * nested CreateResult.
     */
    class CreateFromAttachmentResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult result;

        /**
         * @param result the result to set
         */
        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult result) {
            this.result = result;
        }

        /**
         * @return the result
         */
        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult getResult() {
            return result;
        }
    }

    /**
     * The name clash is the same as in CreateResult: struct SetResult must be fully qualified
     * because the nested SetResult hides the simple name.
     */
    class SetResult {

        private Error[] errors;

        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }

        /**
         * @param result the result to set
         */
        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) {
            this.result = result;
        }

        /**
         * @return the result
         */
        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() {
            return result;
        }
    }

    class MoveResult {

        private Error[] errors;

        /**
         * @param errors the errors to set
         */
        public final void setErrors(Error[] errors) {
            this.errors = errors;
        }

        /**
         * @return the errors
         */
        public final Error[] getErrors() {
            return errors;
        }
    }
}
