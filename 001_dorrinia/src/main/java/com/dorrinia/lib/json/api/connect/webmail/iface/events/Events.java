package com.dorrinia.lib.json.api.connect.webmail.iface.events;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.events.Event;
import com.dorrinia.lib.json.api.connect.webmail.struct.events.EventUpdate;

/**
 * The Events class is intended for working with events.
 */
public interface Events extends KApiInterface {

    /**
     * Gets list of events according to the given ids and query.
     *
     * @return array of events according to the specified parameters
     */
    GetResult get(@KParameterName("ids") String[] ids, @KParameterName("query") SearchQuery query);

    /**
     * Gets event according to its id.
     *
     * @return event with given id
     */
    GetByIdResult getById(@KParameterName("id") String id);

    /**
     * Gets a list of updates on the events with the given ids.
     *
     * @return array of updates for the given event identifiers
     */
    GetEventUpdatesResult getEventUpdates(@KParameterName("ids") String[] ids);

    /**
     * Gets a list of updates on all events.
     *
     * @return array of updates for all events
     */
    GetEventUpdateListResult getEventUpdateList();

    /**
     * Gets a list of updates on events in the given shared mailboxes.
     *
     * @return array of updates for all events
     */
    GetSharedEventUpdateListResult getSharedEventUpdateList(@KParameterName("mailboxIds") String[] mailboxIds);

    /**
     * Removes Events according to their identifiers.
     *
     * @return error objects for events which could not be deleted
     */
    RemoveResult remove(@KParameterName("ids") String[] ids);

    /**
     * Removes specified EventUpdates.
     *
     * @return error objects
     */
    RemoveEventUpdatesResult removeEventUpdates(@KParameterName("ids") String[] ids);

    /**
     * Copies Events according to their identifiers to the specified destination folder.
     *
     * @return object with ids of newly created copies of given event
     */
    CopyResult copy(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

    /**
     * Creates new Events according to the given Events.
     *
     * @return object with ids of newly created items
     */
    CreateResult create(@KParameterName("events") Event[] events);

    /**
     * Creates a new Event according to the given attachment id.
     *
     * @return object with id of newly created item
     */
    CreateFromAttachmentResult createFromAttachment(@KParameterName("attachmentId") String attachmentId);

    /**
     * Changes properties of Events according to the given Events.
     *
     * @return error objects for events which were not changed
     */
    SetResult set(@KParameterName("events") Event[] events);

    /**
     * Moves Events to the specified destination folder.
     *
     * @return object with ids of moved events
     */
    MoveResult move(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

    /**
     * Holds the response of get. Every field stays null until its setter runs. Each getter hands
     * back the stored array itself rather than a copy, so a change made through one reference
     * shows through every other.
     */
    static class GetResult {

        private Event[] list;

        /**
         * Boxed Integer, so it is null when never set; unboxing it straight into an int then
         * throws NullPointerException.
         */
        private Integer totalItems;

        public final void setList(Event[] list) {
            this.list = list;
        }

        public final Event[] getList() {
            return list;
        }

        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }

        public final Integer getTotalItems() {
            return totalItems;
        }
    }

    /**
     * Holds the single event from getById; getResult returns null until setResult has been called.
     */
    static class GetByIdResult {

        private Event result;

        public final void setResult(Event result) {
            this.result = result;
        }

        public final Event getResult() {
            return result;
        }
    }

    /**
     * Keeps errors and eventUpdates side by side, and either array may be null independently of
     * the other, so callers check each one before iterating.
     */
    static class GetEventUpdatesResult {

        /**
         * Written fully qualified because a bare Error would resolve to the implicitly imported
         * java.lang.Error, not the API's error structure.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        private EventUpdate[] eventUpdates;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setEventUpdates(EventUpdate[] eventUpdates) {
            this.eventUpdates = eventUpdates;
        }

        public final EventUpdate[] getEventUpdates() {
            return eventUpdates;
        }
    }

    /**
     * Has no errors field, unlike the id-based holder above, so only eventUpdates can be read
     * here.
     */
    static class GetEventUpdateListResult {

        private EventUpdate[] eventUpdates;

        public final void setEventUpdates(EventUpdate[] eventUpdates) {
            this.eventUpdates = eventUpdates;
        }

        public final EventUpdate[] getEventUpdates() {
            return eventUpdates;
        }
    }

    /**
     * Same shape as GetEventUpdatesResult; kept as its own type so getSharedEventUpdateList has a
     * distinct return type.
     */
    static class GetSharedEventUpdateListResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        private EventUpdate[] eventUpdates;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setEventUpdates(EventUpdate[] eventUpdates) {
            this.eventUpdates = eventUpdates;
        }

        public final EventUpdate[] getEventUpdates() {
            return eventUpdates;
        }
    }

    /**
     * Holds only errors; the accessors are final, so subclasses cannot change how the field is
     * read or written.
     */
    static class RemoveResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    static class RemoveEventUpdatesResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }
    }

    /**
     * Within this interface the nested class named CreateResult hides struct.CreateResult, so the
     * element type must stay fully qualified here and in CreateResult and MoveResult.
     */
    static class CopyResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        /**
         * One entry per copied item, carrying the identifiers of the new copies.
         */
        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * Same errors plus result shape as CopyResult and MoveResult; renaming this class would let
     * the simple name CreateResult refer to the struct type again.
     */
    static class CreateResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

    /**
     * Holds one struct.CreateResult rather than an array, because createFromAttachment takes a
     * single attachment id.
     */
    static class CreateFromAttachmentResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult result;

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult getResult() {
            return result;
        }
    }

    /**
     * The nested name SetResult hides struct.SetResult, so the array element type is written fully
     * qualified.
     */
    static class SetResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() {
            return result;
        }
    }

    /**
     * Moved events are reported through the same struct.CreateResult entries that copy and create
     * use.
     */
    static class MoveResult {

        private com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors;

        private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;

        public final void setErrors(com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] errors) {
            this.errors = errors;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.common.Error[] getErrors() {
            return errors;
        }

        public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
            this.result = result;
        }

        public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
            return result;
        }
    }

}
