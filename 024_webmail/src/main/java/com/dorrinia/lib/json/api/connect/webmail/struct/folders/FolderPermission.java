package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * Pairs one access level with one principal. Every field starts null, and setters store the given
 * reference without checks.
 */
public class FolderPermission {

	/**
	 * User's or group's access rights to the folder.
	 */
	private FolderAccess access;

	/**
	 * Principal specification.
	 */
	private Principal principal;

	/**
	 * Indicates whether the permissions are inherited from parent folder.
	 */
	private Boolean inherited;

	/**
	 * Permission record is delegatee and not delegator
	 */
	private Boolean isDelegatee;	

	public final void setAccess(FolderAccess access) {
		this.access = access;
	}

	public final FolderAccess getAccess() {
		return access;
	}

	public final void setPrincipal(Principal principal) {
		this.principal = principal;
	}

	public final Principal getPrincipal() {
		return principal;
	}

	public final void setInherited(Boolean inherited) {
		this.inherited = inherited;
	}

	public final Boolean getInherited() {
		return inherited;
	}

	public final void setIsDelegatee(Boolean isDelegatee) {
		this.isDelegatee = isDelegatee;
	}

	public final Boolean getIsDelegatee() {
		return isDelegatee;
	}

	/**
	 * The principal part is whatever Principal.toString() produces. A null principal prints as
	 * null.
	 */
	public String toString() {		
		return "access=" + access + ", principal=" + principal + ", inherited="
				+ inherited + ", isDelegatee=" + isDelegatee;		
	}
}
