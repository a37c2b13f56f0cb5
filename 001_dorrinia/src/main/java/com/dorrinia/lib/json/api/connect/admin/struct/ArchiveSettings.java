/*
 * Holds archive settings in three nullable fields: a keepArchive flag, an archiveOnlyForLogged
 * flag, and a list of Trustee entries allowed to read the archive. Each field is a boxed type or
 * an array. The no-argument constructor therefore leaves every field null, and null is distinct
 * from false.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * 
 * Binds to ArchiveSettings structure described in Admin API documentation.
 *
 */
public class ArchiveSettings {

	private Boolean keepArchive; // bool
	private Boolean archiveOnlyForLogged; // bool
	/**
	 * The setter and getter pass this same array reference through without copying, so changing an
	 * element through either one changes this object.
	 */
	private Trustee [ ] archiveReaderList; // Array of Trustee.

	public ArchiveSettings() {
	}

	public ArchiveSettings(
			Boolean keepArchive,
			Boolean archiveOnlyForLogged,
			Trustee [ ] archiveReaderList
	) {
		this.keepArchive = keepArchive; // bool
		this.archiveOnlyForLogged = archiveOnlyForLogged; // bool
		this.archiveReaderList = archiveReaderList; // Array of Trustee.
	}

	public final void setKeepArchive(final Boolean keepArchive) {
		this.keepArchive = keepArchive;
	}

	public final Boolean getKeepArchive() {
		return keepArchive;
	}

	public final void setArchiveOnlyForLogged(final Boolean archiveOnlyForLogged) {
		this.archiveOnlyForLogged = archiveOnlyForLogged;
	}

	public final Boolean getArchiveOnlyForLogged() {
		return archiveOnlyForLogged;
	}

	public final void setArchiveReaderList(final Trustee[ ] archiveReaderList) {
		this.archiveReaderList = archiveReaderList;
	}

	public final Trustee[ ] getArchiveReaderList() {
		return archiveReaderList;
	}

	@Override
	public String toString() {
		return "ArchiveSettings [keepArchive=" + keepArchive + ", archiveOnlyForLogged=" + archiveOnlyForLogged
				+ ", archiveReaderList=" + archiveReaderList + "]";
	}

}
