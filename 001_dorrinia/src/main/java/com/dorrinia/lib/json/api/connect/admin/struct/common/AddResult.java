package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * The three items are not tied together. The constructor and setters accept any mix, such as
 * success true with an error message set.
 */
public class AddResult {
    /** ID of the added item. **(optional)** */
    private String id;

    /** Value *true* signals that the operation has been successful.   
Value *false* signals that the operation failed. 
In this case, the *errorMessage* item contains a localizable message describing the failure condition. **(optional)** */
    private Boolean success;

    /** Text of the error message that has occurred when processing the specified object.  
> Not displayed if the operation has succeeded. **(optional)** */
    private LocalizableMessage errorMessage;

    public AddResult() {}

    public AddResult(String id, Boolean success, LocalizableMessage errorMessage)    {
        
this.id = id;
        
this.success = success;
        
this.errorMessage = errorMessage;
    }

    /** ID of the added item. **(optional)** */
    public final void setId(String id){
        this.id = id;
    }

    /** ID of the added item. **(optional)** */
    public final String getId(){
        return this.id;
    }

    /** Value *true* signals that the operation has been successful.   
Value *false* signals that the operation failed. 
In this case, the *errorMessage* item contains a localizable message describing the failure condition. **(optional)** */
    public final void setSuccess(Boolean success){
        this.success = success;
    }

    /** Value *true* signals that the operation has been successful.   
Value *false* signals that the operation failed. 
In this case, the *errorMessage* item contains a localizable message describing the failure condition. **(optional)** */
    public final Boolean getSuccess(){
        // Returns null when the item was not sent. Unboxing that into a primitive boolean throws
        // NullPointerException, so check for null before using it in a condition.
        return this.success;
    }

    /** Text of the error message that has occurred when processing the specified object.  
> Not displayed if the operation has succeeded. **(optional)** */
    public final void setErrorMessage(LocalizableMessage errorMessage){
        this.errorMessage = errorMessage;
    }

    /** Text of the error message that has occurred when processing the specified object.  
> Not displayed if the operation has succeeded. **(optional)** */
    public final LocalizableMessage getErrorMessage(){
        return this.errorMessage;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        // The nested error message is printed through its own toString, or as "null" when absent.
        sb.append("AddResult");
        sb.append(" [");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("success=");
        sb.append(this.success);
        sb.append(", ");
        sb.append("errorMessage=");
        sb.append(this.errorMessage);
        sb.append("]");
        
        return sb.toString();
    }
}
