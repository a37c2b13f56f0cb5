package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * <p>WebmailCustomLoginPage structure</p>
 * 
 * <b>Description</b><br>
 * Options for altering appearance of Webmail login page.
 * 
 */
public class WebmailCustomLoginPage {
    
    /**
     * All three parts are optional references. A null part is stored and printed as "null" without
     * error.
     */
    private  CustomImage logo;
    private  ButtonColor buttonColor;
    private  AdditionalInfo additionalInfo;

    /**
     * Initialization
     */
    	public WebmailCustomLoginPage() { }
    
    /**
     * Initialization
     * 
     *  @param logo logo
     *  @param buttonColor buttonColor
     *  @param additionalInfo additionalInfo
     */
    	public WebmailCustomLoginPage(
    			CustomImage logo, 
			  	ButtonColor buttonColor, 
			  	AdditionalInfo additionalInfo) {
	// The objects are kept, not copied. If the same CustomImage is also passed to WebMailOptions
	// as the client logo, edits to it show up in both.
	this.logo = logo;
	this.buttonColor = buttonColor;
	this.additionalInfo = additionalInfo;
    	}

    /**
     *  @param logo logo
     */
    final public void setLogo(CustomImage logo) {
        this.logo = logo;
    }
    
    /**
     * logo
     *
     * @return logo
     */
    final public CustomImage getLogo() {
        return this.logo;
    }

    /**
     *  @param buttonColor buttonColor
     */
    final public void setButtonColor(ButtonColor buttonColor) {
        this.buttonColor = buttonColor;
    }
    
    /**
     * buttonColor
     *
     * @return buttonColor
     */
    final public ButtonColor getButtonColor() {
        return this.buttonColor;
    }

    /**
     *  @param additionalInfo additionalInfo
     */
    final public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
    
    /**
     * additionalInfo
     *
     * @return additionalInfo
     */
    final public AdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }
    
        @Override
    	public String toString() {
        return "WebmailCustomLoginPage [logo=" + 
			   logo + ", buttonColor=" + 
			   buttonColor + ", additionalInfo=" + 
			   additionalInfo + "]";
       }
    }
