package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Which address items are needed depends on type: host for the host type, addr1 for network, and
 * addr1 with addr2 for range. The class checks none of this, so every combination can be built and
 * sent.
 */
public class IpAddressEntry {
    /** ID of the IP address item.
> Not used in add and edit method calls. */
    private String id;

    /** ID of the group to which the IP address belongs.  

Use the **ipAddress.listGroups** to read the ID.  
> This item is required in add and edit method calls. **(optional)** */
    private String groupId;

    /** Item containing only value indicating that the group is shared by all user groups.

Use the *enum_SharedGroupAll* value for this item or do not use this item at all.  
> This item is only used with the **ipAddress.add** method call when a shared group is specified, in this case it is mandatory.  
> This item is not used in edit method calls or for any operations with a particular group. **(optional)** */
    private String sharedId;

    /** Name of the group to which the IP address belongs.
> Not used in add and edit method calls. **(optional)** */
    private String groupName;

    /** Description of the IP address. **(optional)** */
    private String description;

    /** Type of the IP address.

> This item is required in add and edit method calls. **(optional)** */
    private IpAddressGroupType type;

    /** When `true`, the item is enabled.
When `false`, the item is disabled and ignored.

> This item is required in add and edit method calls. **(optional)** */
    private Boolean enabled;

    private StoreStatus status;

    /** Host name or IP address or IP Address mask.
> Required in add and edit method calls when the *type* item has the **host** value. **(optional)** */
    private String host;

    /** This item is required in add and edit method calls when the *type* item has the **network** or **range** value.

When the *type* item has the **network** value in add and update method calls, the format of the *addr1* item has the following form:   `<network>/<prefix>`  .

When the *type* item has the **range** value in add and edit method calls, this item includes the lower value of the range.  
> Json-rpc mapped string length: **unspecified**. **(optional)** */
    private String addr1;

    /** When the *type* item has the value **range**, this item includes the higher value of the range in add and edit method calls.
> Json-rpc mapped string length: **unspecified**. **(optional)** */
    private String addr2;

    /** This item provides ID of the owner group.  
This item is only used in **ipAddress.listGroups** call. **(optional)** */
    private String childGroupId;

    /** A read-only item providing the name of the owner group.

This string is informative and does not affect work with the instance.
> This item is not used in add and edit method calls. **(optional)** */
    private String childGroupName;

    public IpAddressEntry() {}

    /**
     * Thirteen arguments, ten of them String, are assigned in declaration order. Swapping two
     * strings, such as addr1 and addr2, still compiles.
     */
    public IpAddressEntry(String id, String groupId, String sharedId, String groupName, String description, IpAddressGroupType type, Boolean enabled, StoreStatus status, String host, String addr1, String addr2, String childGroupId, String childGroupName)    {
        
this.id = id;
        
this.groupId = groupId;
        
this.sharedId = sharedId;
        
this.groupName = groupName;
        
this.description = description;
        
this.type = type;
        
this.enabled = enabled;
        
this.status = status;
        
this.host = host;
        
this.addr1 = addr1;
        
this.addr2 = addr2;
        
this.childGroupId = childGroupId;
        
this.childGroupName = childGroupName;
    }

    /** ID of the IP address item.
> Not used in add and edit method calls. */
    public final void setId(String id){
        this.id = id;
    }

    /** ID of the IP address item.
> Not used in add and edit method calls. */
    public final String getId(){
        return this.id;
    }

    /** ID of the group to which the IP address belongs.  

Use the **ipAddress.listGroups** to read the ID.  
> This item is required in add and edit method calls. **(optional)** */
    public final void setGroupId(String groupId){
        // Required for add and edit, though the class accepts null. Take the ID from
        // ipAddress.listGroups.
        this.groupId = groupId;
    }

    /** ID of the group to which the IP address belongs.  

Use the **ipAddress.listGroups** to read the ID.  
> This item is required in add and edit method calls. **(optional)** */
    public final String getGroupId(){
        return this.groupId;
    }

    /** Item containing only value indicating that the group is shared by all user groups.

Use the *enum_SharedGroupAll* value for this item or do not use this item at all.  
> This item is only used with the **ipAddress.add** method call when a shared group is specified, in this case it is mandatory.  
> This item is not used in edit method calls or for any operations with a particular group. **(optional)** */
    public final void setSharedId(String sharedId){
        // Set only for ipAddress.add with a shared group, and then only to the enum_SharedGroupAll
        // value. The setter itself takes any string.
        this.sharedId = sharedId;
    }

    /** Item containing only value indicating that the group is shared by all user groups.

Use the *enum_SharedGroupAll* value for this item or do not use this item at all.  
> This item is only used with the **ipAddress.add** method call when a shared group is specified, in this case it is mandatory.  
> This item is not used in edit method calls or for any operations with a particular group. **(optional)** */
    public final String getSharedId(){
        return this.sharedId;
    }

    /** Name of the group to which the IP address belongs.
> Not used in add and edit method calls. **(optional)** */
    public final void setGroupName(String groupName){
        this.groupName = groupName;
    }

    /** Name of the group to which the IP address belongs.
> Not used in add and edit method calls. **(optional)** */
    public final String getGroupName(){
        return this.groupName;
    }

    /** Description of the IP address. **(optional)** */
    public final void setDescription(String description){
        this.description = description;
    }

    /** Description of the IP address. **(optional)** */
    public final String getDescription(){
        return this.description;
    }

    /** Type of the IP address.

> This item is required in add and edit method calls. **(optional)** */
    public final void setType(IpAddressGroupType type){
        // Selects which of host, addr1 and addr2 carry the address. Changing it without updating
        // those items leaves their old values in place.
        this.type = type;
    }

    /** Type of the IP address.

> This item is required in add and edit method calls. **(optional)** */
    public final IpAddressGroupType getType(){
        return this.type;
    }

    /** When `true`, the item is enabled.
When `false`, the item is disabled and ignored.

> This item is required in add and edit method calls. **(optional)** */
    public final void setEnabled(Boolean enabled){
        // Null is neither enabled nor disabled, while add and edit need a definite value.
        this.enabled = enabled;
    }

    /** When `true`, the item is enabled.
When `false`, the item is disabled and ignored.

> This item is required in add and edit method calls. **(optional)** */
    public final Boolean getEnabled(){
        return this.enabled;
    }

    public final void setStatus(StoreStatus status){
        this.status = status;
    }

    public final StoreStatus getStatus(){
        return this.status;
    }

    /** Host name or IP address or IP Address mask.
> Required in add and edit method calls when the *type* item has the **host** value. **(optional)** */
    public final void setHost(String host){
        this.host = host;
    }

    /** Host name or IP address or IP Address mask.
> Required in add and edit method calls when the *type* item has the **host** value. **(optional)** */
    public final String getHost(){
        return this.host;
    }

    /** This item is required in add and edit method calls when the *type* item has the **network** or **range** value.

When the *type* item has the **network** value in add and update method calls, the format of the *addr1* item has the following form:   `<network>/<prefix>`  .

When the *type* item has the **range** value in add and edit method calls, this item includes the lower value of the range.  
> Json-rpc mapped string length: **unspecified**. **(optional)** */
    public final void setAddr1(String addr1){
        // For network, this one string holds both parts as `<network>/<prefix>`. For range, it
        // holds only the lower bound, and addr2 holds the upper.
        this.addr1 = addr1;
    }

    /** This item is required in add and edit method calls when the *type* item has the **network** or **range** value.

When the *type* item has the **network** value in add and update method calls, the format of the *addr1* item has the following form:   `<network>/<prefix>`  .

When the *type* item has the **range** value in add and edit method calls, this item includes the lower value of the range.  
> Json-rpc mapped string length: **unspecified**. **(optional)** */
    public final String getAddr1(){
        return this.addr1;
    }

    /** When the *type* item has the value **range**, this item includes the higher value of the range in add and edit method calls.
> Json-rpc mapped string length: **unspecified**. **(optional)** */
    public final void setAddr2(String addr2){
        // Used only with range. Nothing here checks that it is higher than addr1.
        this.addr2 = addr2;
    }

    /** When the *type* item has the value **range**, this item includes the higher value of the range in add and edit method calls.
> Json-rpc mapped string length: **unspecified**. **(optional)** */
    public final String getAddr2(){
        return this.addr2;
    }

    /** This item provides ID of the owner group.  
This item is only used in **ipAddress.listGroups** call. **(optional)** */
    public final void setChildGroupId(String childGroupId){
        // Filled only in ipAddress.listGroups results, per the note above.
        this.childGroupId = childGroupId;
    }

    /** This item provides ID of the owner group.  
This item is only used in **ipAddress.listGroups** call. **(optional)** */
    public final String getChildGroupId(){
        return this.childGroupId;
    }

    /** A read-only item providing the name of the owner group.

This string is informative and does not affect work with the instance.
> This item is not used in add and edit method calls. **(optional)** */
    public final void setChildGroupName(String childGroupName){
        // Informative only. Changing it here does not rename the owner group.
        this.childGroupName = childGroupName;
    }

    /** A read-only item providing the name of the owner group.

This string is informative and does not affect work with the instance.
> This item is not used in add and edit method calls. **(optional)** */
    public final String getChildGroupName(){
        return this.childGroupName;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        // All thirteen items are printed in declaration order, and null items print as "null".
        sb.append("IpAddressEntry");
        sb.append(" [");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", ");
        sb.append("groupId=");
        sb.append(this.groupId);
        sb.append(", ");
        sb.append("sharedId=");
        sb.append(this.sharedId);
        sb.append(", ");
        sb.append("groupName=");
        sb.append(this.groupName);
        sb.append(", ");
        sb.append("description=");
        sb.append(this.description);
        sb.append(", ");
        sb.append("type=");
        sb.append(this.type);
        sb.append(", ");
        sb.append("enabled=");
        sb.append(this.enabled);
        sb.append(", ");
        sb.append("status=");
        sb.append(this.status);
        sb.append(", ");
        sb.append("host=");
        sb.append(this.host);
        sb.append(", ");
        sb.append("addr1=");
        sb.append(this.addr1);
        sb.append(", ");
        sb.append("addr2=");
        sb.append(this.addr2);
        sb.append(", ");
        sb.append("childGroupId=");
        sb.append(this.childGroupId);
        sb.append(", ");
        sb.append("childGroupName=");
        sb.append(this.childGroupName);
        sb.append("]");
        
        return sb.toString();
    }
}
