package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Describes a file to fetch: where to read it, what name to save it under, and its size. All three
 * may be null.
 */
public class Download {
    /** URL from which the file can be downloaded. **(optional)** */
    private String url;

    /** Filename to be used when saving the file.
> String mapped string length: **unspecified**. **(optional)** */
    private String name;

    /** Size of the file. **(optional)** */
    private Integer length;

    public Download() {}

    public Download(String url, String name, Integer length)    {
        
this.url = url;
        
this.name = name;
        
this.length = length;
    }

    /** URL from which the file can be downloaded. **(optional)** */
    public final void setUrl(String url){
        this.url = url;
    }

    /** URL from which the file can be downloaded. **(optional)** */
    public final String getUrl(){
        return this.url;
    }

    /** Filename to be used when saving the file.
> String mapped string length: **unspecified**. **(optional)** */
    public final void setName(String name){
        // Stored as given. No path or character check is made here.
        this.name = name;
    }

    /** Filename to be used when saving the file.
> String mapped string length: **unspecified**. **(optional)** */
    public final String getName(){
        return this.name;
    }

    /** Size of the file. **(optional)** */
    public final void setLength(Integer length){
        // A boxed Integer, so the largest size it can hold is 2147483647. It is null when unset.
        this.length = length;
    }

    /** Size of the file. **(optional)** */
    public final Integer getLength(){
        return this.length;
    }

    @Override
    public String toString()   {
        StringBuilder sb = new StringBuilder();
        
        sb.append("Download");
        sb.append(" [");
        sb.append("url=");
        sb.append(this.url);
        sb.append(", ");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", ");
        sb.append("length=");
        sb.append(this.length);
        sb.append("]");
        
        return sb.toString();
    }
}
