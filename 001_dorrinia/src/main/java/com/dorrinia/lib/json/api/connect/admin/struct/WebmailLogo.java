package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>WebmailLogo structure</p>
 * 
 * <b>Description</b><br>
 * Use logo on WebMail Login page.
 * 
 */
public class WebmailLogo {
    
    /**
     * isUsed and url are independent. url can be set while isUsed is false or null, and isUsed can
     * be true with no url, so readers must check both.
     */
    private  Boolean isUsed;
    private  String url;

    /**
     * Initialization
     */
    	public WebmailLogo() { }
    
    /**
     * Initialization
     * 
     *  @param isUsed isUsed
     *  @param url url
     */
    	public WebmailLogo(
    			Boolean isUsed, 
			  	String url) {
	this.isUsed = isUsed;
	this.url = url;
    	}

    /**
     *  @param isUsed isUsed
     */
    final public void setIsUsed(Boolean isUsed) {
        this.isUsed = isUsed;
    }
    
    /**
     * isUsed
     *
     * @return isUsed
     */
    final public Boolean getIsUsed() {
        return this.isUsed;
    }

    /**
     *  @param url url
     */
    final public void setUrl(String url) {
        this.url = url;
    }
    
    /**
     * url
     *
     * @return url
     */
    final public String getUrl() {
        return this.url;
    }
    
        @Override
    	public String toString() {
        return "WebmailLogo [isUsed=" + 
			   isUsed + ", url=" + 
			   url + "]";
       }
    }
