package com.dorrinia.lib.json.api.connect.webmail.struct.folders;

import com.dorrinia.lib.json.api.connect.webmail.struct.principals.Principal;

/**
 * This structure contains information about shared folder permission for one user.
 * 
 */
public class FolderPermission {

	/**
	 * All four fields may be null, and nothing here checks that a principal is set before the
	 * permission is used.
	 */
	private FolderAccess access;
	private Principal principal;
	private Boolean inherited;
	private Boolean isDelegatee;

	public FolderPermission() {
	}

	/**
	 * The constructor.
	 */
	public FolderPermission(FolderAccess access, Principal principal, Boolean inherited, Boolean isDelegatee) {
		// The principal is stored by reference, not copied, so later changes to that object show
		// through this permission.
		this.access = access;
		this.principal = principal;
		this.inherited = inherited;
		this.isDelegatee = isDelegatee;
	}

	/**
	 * @param access
	 *            the access to set
	 */
	public final void setAccess(FolderAccess access) {
		this.access = access;
	}

	/**
	 * @return the access
	 */
	public final FolderAccess getAccess() {
		return this.access;
	}

	/**
	 * @param principal
	 *            the principal to set
	 */
	public final void setPrincipal(Principal principal) {
		this.principal = principal;
	}

	/**
	 * @return the principal
	 */
	public final Principal getPrincipal() {
		return this.principal;
	}

	/**
	 * @param inherited
	 *            the inherited to set
	 */
	public final void setInherited(Boolean inherited) {
		this.inherited = inherited;
	}

	/**
	 * @return the inherited
	 */
	public final Boolean getInherited() {
		return this.inherited;
	}

	/**
	 * @param isDelegatee
	 *            the isDelegatee to set
	 */
	public final void setIsDelegatee(Boolean isDelegatee) {
		this.isDelegatee = isDelegatee;
	}

	/**
	 * @return the isDelegatee
	 */
	public final Boolean getIsDelegatee() {
		return this.isDelegatee;
	}

	@Override
	public String toString() {
		// The principal appears through its own toString, so its format decides how this line
		// reads.
		return "FolderPermission [access=" + access + ", principal=" + principal + ", inherited=" + inherited + ", isDelegatee=" + isDelegatee + "]";
	}

}
