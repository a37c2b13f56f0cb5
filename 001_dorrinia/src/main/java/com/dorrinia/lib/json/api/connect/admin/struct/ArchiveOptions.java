/*
 * Holds archiving configuration as fourteen mutable fields: a Directories object, an
 * OptionalString, a DayWeekMonthPeriod, a Time and ten Boolean flags. Values enter through the
 * all-fields constructor or a setter for each field, and the matching getter returns them
 * unchanged. toString lists them in declaration order. No method relates one field to another, so
 * fields can be set in any order and any combination, including all null from the empty
 * constructor.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.OptionalString;
import com.dorrinia.lib.json.api.connect.admin.struct.common.Time;

public class ArchiveOptions {
	private Directories paths;
	/**
	 * No getter here consults isEnabled. Reading another flag returns its stored value even when
	 * isEnabled is false or null.
	 */
	private Boolean isEnabled;
	private OptionalString remoteArchive;
	/**
	 * archiveToLocalFolder and remoteArchive are stored independently, so both, either or neither
	 * may be set.
	 */
	private Boolean archiveToLocalFolder;
	private DayWeekMonthPeriod archiveFoldersInterval;
	/**
	 * compressOldArchiveFolders and compressionStartTime are separate fields. A start time is kept
	 * even when the flag is false or null.
	 */
	private Boolean compressOldArchiveFolders;
	private Time compressionStartTime;
	/**
	 * The four archive...Messages flags and archiveBeforeFilter are independent Booleans. A null
	 * flag stays distinct from false until a caller unboxes it.
	 */
	private Boolean archiveLocalMessages;
	private Boolean archiveIncomingMessages;
	private Boolean archiveOutgoingMessages;
	private Boolean archiveRelayedMessages;
	private Boolean archiveBeforeFilter;
	private Boolean isXmppEnabled;
	private Boolean isEnabledPerDomain;

	/**
	 * Leaves every field null, for callers that fill the fields one at a time through the setters.
	 */
	public ArchiveOptions() {

	}

	/**
	 * Assigns parameters in field order with no checks. The last seven are consecutive Booleans,
	 * so a shifted or swapped argument compiles and lands in the wrong flag.
	 */
	public ArchiveOptions(Directories paths, Boolean isEnabled, OptionalString remoteArchive,
			Boolean archiveToLocalFolder, DayWeekMonthPeriod archiveFoldersInterval,
			Boolean compressOldArchiveFolders, Time compressionStartTime, Boolean archiveLocalMessages,
			Boolean archiveIncomingMessages, Boolean archiveOutgoingMessages, Boolean archiveRelayedMessages,
			Boolean archiveBeforeFilter, Boolean isXmppEnabled, Boolean isEnabledPerDomain) {
		this.paths = paths;
		this.isEnabled = isEnabled;
		this.remoteArchive = remoteArchive;
		this.archiveToLocalFolder = archiveToLocalFolder;
		this.archiveFoldersInterval = archiveFoldersInterval;
		this.compressOldArchiveFolders = compressOldArchiveFolders;
		this.compressionStartTime = compressionStartTime;
		this.archiveLocalMessages = archiveLocalMessages;
		this.archiveIncomingMessages = archiveIncomingMessages;
		this.archiveOutgoingMessages = archiveOutgoingMessages;
		this.archiveRelayedMessages = archiveRelayedMessages;
		this.archiveBeforeFilter = archiveBeforeFilter;
		this.isXmppEnabled = isXmppEnabled;
		this.isEnabledPerDomain = isEnabledPerDomain;
	}

	public final void setPaths(Directories paths) {
		this.paths = paths;
	}

	/**
	 * Returns the Directories reference held here, not a copy.
	 */
	public final Directories getPaths() {
		return this.paths;
	}

	public final void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public final Boolean getIsEnabled() {
		return this.isEnabled;
	}

	public final void setRemoteArchive(OptionalString remoteArchive) {
		this.remoteArchive = remoteArchive;
	}

	public final OptionalString getRemoteArchive() {
		return this.remoteArchive;
	}

	public final void setArchiveToLocalFolder(Boolean archiveToLocalFolder) {
		this.archiveToLocalFolder = archiveToLocalFolder;
	}

	public final Boolean getArchiveToLocalFolder() {
		return this.archiveToLocalFolder;
	}

	/**
	 * Stores the DayWeekMonthPeriod value as given. Nothing links it to archiveToLocalFolder or
	 * compressOldArchiveFolders.
	 */
	public final void setArchiveFoldersInterval(DayWeekMonthPeriod archiveFoldersInterval) {
		this.archiveFoldersInterval = archiveFoldersInterval;
	}

	public final DayWeekMonthPeriod getArchiveFoldersInterval() {
		return this.archiveFoldersInterval;
	}

	public final void setCompressOldArchiveFolders(Boolean compressOldArchiveFolders) {
		this.compressOldArchiveFolders = compressOldArchiveFolders;
	}

	public final Boolean getCompressOldArchiveFolders() {
		return this.compressOldArchiveFolders;
	}

	/**
	 * Stores the Time object by reference. No range or format check is applied.
	 */
	public final void setCompressionStartTime(Time compressionStartTime) {
		this.compressionStartTime = compressionStartTime;
	}

	public final Time getCompressionStartTime() {
		return this.compressionStartTime;
	}

	public final void setArchiveLocalMessages(Boolean archiveLocalMessages) {
		this.archiveLocalMessages = archiveLocalMessages;
	}

	public final Boolean getArchiveLocalMessages() {
		return this.archiveLocalMessages;
	}

	public final void setArchiveIncomingMessages(Boolean archiveIncomingMessages) {
		this.archiveIncomingMessages = archiveIncomingMessages;
	}

	public final Boolean getArchiveIncomingMessages() {
		return this.archiveIncomingMessages;
	}

	public final void setArchiveOutgoingMessages(Boolean archiveOutgoingMessages) {
		this.archiveOutgoingMessages = archiveOutgoingMessages;
	}

	public final Boolean getArchiveOutgoingMessages() {
		return this.archiveOutgoingMessages;
	}

	public final void setArchiveRelayedMessages(Boolean archiveRelayedMessages) {
		this.archiveRelayedMessages = archiveRelayedMessages;
	}

	public final Boolean getArchiveRelayedMessages() {
		return this.archiveRelayedMessages;
	}

	public final void setArchiveBeforeFilter(Boolean archiveBeforeFilter) {
		this.archiveBeforeFilter = archiveBeforeFilter;
	}

	public final Boolean getArchiveBeforeFilter() {
		return this.archiveBeforeFilter;
	}

	public final void setIsXmppEnabled(Boolean isXmppEnabled) {
		this.isXmppEnabled = isXmppEnabled;
	}

	public final Boolean getIsXmppEnabled() {
		return this.isXmppEnabled;
	}

	public final void setIsEnabledPerDomain(Boolean isEnabledPerDomain) {
		this.isEnabledPerDomain = isEnabledPerDomain;
	}

	/**
	 * Returns the boxed flag. A caller writing if (getIsEnabledPerDomain()) throws
	 * NullPointerException when the flag was never set.
	 */
	public final Boolean getIsEnabledPerDomain() {
		return this.isEnabledPerDomain;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order. Null fields print as "null", and nested
		// objects print through their own toString.
		return "ArchiveOptions [paths=" + paths + ", isEnabled=" + isEnabled + ", remoteArchive=" + remoteArchive
				+ ", archiveToLocalFolder=" + archiveToLocalFolder + ", archiveFoldersInterval=" + archiveFoldersInterval
				+ ", compressOldArchiveFolders=" + compressOldArchiveFolders + ", compressionStartTime="
				+ compressionStartTime + ", archiveLocalMessages=" + archiveLocalMessages + ", archiveIncomingMessages="
				+ archiveIncomingMessages + ", archiveOutgoingMessages=" + archiveOutgoingMessages
				+ ", archiveRelayedMessages=" + archiveRelayedMessages + ", archiveBeforeFilter=" + archiveBeforeFilter
				+ ", isXmppEnabled=" + isXmppEnabled + ", isEnabledPerDomain=" + isEnabledPerDomain + "]";
	}

}
