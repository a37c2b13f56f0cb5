/*
 * Declares a remote API interface, extending KApiInterface, whose methods take a SearchQuery,
 * arrays of message ids or a pair of sender and recipient patterns. Each method returns one of
 * five nested holder classes or nothing. Each holder is a plain bean: private fields start as
 * null, and final setters and getters store and return the value as given, so a caller reads null
 * for anything never set. Every parameter carries a name string through KParameterName. The
 * interface holds no state and requires no call order.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.MessageInProcess;
import com.dorrinia.lib.json.api.connect.admin.struct.MessageInQueue;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SearchQuery;

public interface Queue extends KApiInterface {
    /**
     * Nested in an interface, so it is implicitly public and static and can be created with new
     * Queue.GetResult() without any Queue instance. It holds a page of MessageInQueue items, a
     * totalItems count and a volume as a ByteValueWithUnits.
     */
    public class GetResult {
        //=== Nested Property: list( Array of com.dorrinia.lib.json.api.connect.admin.struct.MessageInQueue )
        private MessageInQueue[] list = null;
        
        /**
         * Keeps the array reference itself rather than a copy, so later changes to the caller's
         * array show through getList.
         */
        public final void setList(MessageInQueue[] list) {
            this.list = list;
        }
        
        public final MessageInQueue[] getList() {
            return this.list;
        }
        
        //=== Nested Property: totalItems( Integer )
        private Integer totalItems = null;
        
        /**
         * totalItems is a boxed Integer, so null for a value never set stays distinct from a count
         * of zero.
         */
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        
        public final Integer getTotalItems() {
            return this.totalItems;
        }
        
        //=== Nested Property: volume( com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits )
        private ByteValueWithUnits volume = null;
        
        public final void setVolume(ByteValueWithUnits volume) {
            this.volume = volume;
        }
        
        public final ByteValueWithUnits getVolume() {
            return this.volume;
        }
        
    }
    /**
     * Same shape as GetResult but over MessageInProcess items, with no volume field.
     */
    public class GetProcessedResult {
        //=== Nested Property: list( Array of com.dorrinia.lib.json.api.connect.admin.struct.MessageInProcess )
        private MessageInProcess[] list = null;
        
        public final void setList(MessageInProcess[] list) {
            this.list = list;
        }
        
        public final MessageInProcess[] getList() {
            return this.list;
        }
        
        //=== Nested Property: totalItems( Integer )
        private Integer totalItems = null;
        
        public final void setTotalItems(Integer totalItems) {
            this.totalItems = totalItems;
        }
        
        public final Integer getTotalItems() {
            return this.totalItems;
        }
        
    }
    /**
     * RemoveResult, RemoveAllResult and RemoveMatchingResult have identical deleteItems fields yet
     * are separate types, so one cannot be passed where another is expected.
     */
    public class RemoveResult {
        //=== Nested Property: deleteItems( Integer )
        private Integer deleteItems = null;
        
        public final void setDeleteItems(Integer deleteItems) {
            this.deleteItems = deleteItems;
        }
        
        public final Integer getDeleteItems() {
            return this.deleteItems;
        }
        
    }
    public class RemoveAllResult {
        //=== Nested Property: deleteItems( Integer )
        private Integer deleteItems = null;
        
        public final void setDeleteItems(Integer deleteItems) {
            this.deleteItems = deleteItems;
        }
        
        public final Integer getDeleteItems() {
            return this.deleteItems;
        }
        
    }
    public class RemoveMatchingResult {
        //=== Nested Property: deleteItems( Integer )
        private Integer deleteItems = null;
        
        public final void setDeleteItems(Integer deleteItems) {
            this.deleteItems = deleteItems;
        }
        
        public final Integer getDeleteItems() {
            return this.deleteItems;
        }
        
    }
    
    public GetResult get(
        @KParameterName("query") SearchQuery query
    );
    
    public GetProcessedResult getProcessed(
        @KParameterName("query") SearchQuery query
    );
    
    public void run();
    
    public RemoveResult remove(
        @KParameterName("messageIds") String[] messageIds
    );
    
    public RemoveAllResult removeAll(
    );
    
    /**
     * Both patterns are plain strings; nothing in this declaration checks their syntax or rejects
     * null.
     */
    public RemoveMatchingResult removeMatching(
        @KParameterName("senderPattern") String senderPattern,
        @KParameterName("recipientPattern") String recipientPattern
    );
    
    /**
     * Takes the same messageIds array shape as remove, but returns no result object.
     */
    public void tryToSend(
        @KParameterName("messageIds") String[] messageIds
    );
    
}
