package com.dorrinia.lib.json.api.connect.admin.struct.contacts;

/**
 * This structure specifies details about an extension for addresses or phone
 * numbers.
 */
public class ABExtension {
	
	/**
	 * EmailAddress, PhoneNumber and PostalAddress keep this object by reference, so one instance
	 * given to several of them is changed for all.
	 */
	private String groupId;
	private String label;
	
	public ABExtension() {
		
	}
	
	public ABExtension(String groupId, String label) {
		this.groupId = groupId;
		this.label = label;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public final void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the groupId
	 */
	public final String getGroupId() {
		return groupId;
	}

	/**
	 * @param label the label to set
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @return the label
	 */
	public final String getLabel() {
		return label;
	}

	@Override
	public String toString() {
		return "ABExtension [groupId=" + groupId + ", label=" + label + "]";
	}
}
