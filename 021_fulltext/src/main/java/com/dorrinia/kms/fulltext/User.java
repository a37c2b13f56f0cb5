/*
 * Per-user record for the full-text index, holding the user's identity, the change watermarks,
 * integrity counters and indexing state flags. It serializes itself through Externalizable as
 * tagged records. The reindexRequest flag gates writes: while it is set, setWatermark,
 * setWatermarkForGetChanges and setReindexing ignore their arguments. Clearing the flag wipes both
 * watermarks and the integrity data. Changes to the watermark or integrity data set dataChanged.
 * indexLock and searchLock are handed out for callers to synchronize on; here only removed is
 * guarded by indexLock.
 */
package com.dorrinia.kms.fulltext;

import com.dorrinia.kms.fulltext.index.api.IndexIntegrity;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class User implements Externalizable, UserIdentity, IndexIntegrity {
	public static final long serialVersionUID = 1155513214541L;
	private static final Logger LOG = Logger.getLogger(User.class.getName());
	private UserIdentity.Id id;
	private String watermark;

	public static final User create(UserIdentity uid, String watermark) {
		return new User(uid.getId(), watermark);
	}

	public static final User create(String domainGuid, String userGuid, String watermark) {
		return create(UserIdentityFactory.withGuids(domainGuid, userGuid), watermark);
	}

	/**
	 * Named counters, written out by writeExternal; getStoreSize reads the IndexSize entry.
	 */
	private Map<String, Long> integrityData = new HashMap<String, Long>();
	private final Object indexLock = new Object();
	private final Object searchLock = new Object();
	private boolean removed = false;
	private boolean reindexing = false;
	private boolean hasMoreChanges = false;
	private int indexedItems = 0;
	private boolean reindexRequest = false;
	private String watermarkForGetChanges = null;

	protected int filePosition = Integer.MAX_VALUE;
	protected boolean dataChanged = false;

	/**
	 * Externalizable needs a public no-arg constructor; readExternal then fills in the id,
	 * watermark and integrity data.
	 */
	public User() {
	}

	public User(UserIdentity.Id id, String watermark) {
		this.watermark = watermark;
		// Both watermarks start equal; readExternal likewise copies the read watermark into
		// watermarkForGetChanges.
		this.watermarkForGetChanges = watermark;
		this.id = id;
	}

	public UserIdentity.Id getId() {
		return id;
	}

	public String getWatermark() {
		return watermark;
	}

	public void setWatermark(String watermark) {
		// This locks the same monitor as setReindexRequest. An accepted watermark also ends
		// reindexing.
		synchronized (this) {
			// If there is a reindexRequest then the change is ignored.
			if (!reindexRequest) {
				this.reindexing = false;
				this.watermark = watermark;
				dataChanged = true;
			}
		}
	}

	public boolean hasWatermark() {
		// A null or empty watermark both count as none.
		return watermark != null && watermark.length() > 0;
	}

	public String getWatermarkForGetChanges() {
		return watermarkForGetChanges;
	}

	public void setWatermarkForGetChanges(String watermarkForGetChanges) {
		// If there is a reindexRequest then the change is ignored.
		if (!reindexRequest) {
			this.watermarkForGetChanges = watermarkForGetChanges;
		}
	}

	public void setRemoved(boolean removed) {
		synchronized (indexLock) {
			this.removed = removed;
		}
	}

	public boolean isRemoved() {
		synchronized (indexLock) {
			return removed;
		}
	}

	public final Object getIndexLock() {
		return indexLock;
	}

	public final Object getSearchLock() {
		return searchLock;
	}

	public void setReindexing(boolean reindexing) {
		// If there is a reindexRequest then the change is ignored.
		if (!reindexRequest) {
			this.reindexing = reindexing;
			// Any accepted change, true or false, resets the indexed-item counter to zero.
			indexedItems = 0;
		}
	}

	public boolean isReindexing() {
		return reindexing;
	}

	public void setHasMoreChanges(boolean hasMoreChanges) {
		this.hasMoreChanges = hasMoreChanges;
	}

	public boolean isHasMoreChanges() {
		return hasMoreChanges;
	}

	public void incIndexedItems() {
		++indexedItems;
	}

	public void decIndexedItems() {
		--indexedItems;
	}

	public boolean isReindexRequest() {
		return reindexRequest;
	}

	public void setReindexRequest(boolean reindexRequest) {
		// Setting the request only stops reindexing. Clearing it also nulls both watermarks, so
		// hasWatermark becomes false, and empties the integrity data. The guarded setters accept
		// changes again only after this clears the flag.
		synchronized (this) {
			this.reindexRequest = reindexRequest;
			reindexing = false;
			if (!reindexRequest) {
				watermark = null;
				watermarkForGetChanges = null;
				integrityData.clear();
				dataChanged = true;
			}
		}
	}

	public boolean isTheSameUser(UserIdentity identity) {
		// Compares the lowercased ids, so guids that differ only in letter case match.
		return id.equals(identity.getId());
	}

	public Map<String, Long> getIntegrityData() {
		// Returns the live map, not a copy, and changes made through it do not set dataChanged.
		return integrityData;
	}

	public void updateIntegrityData(Map<String, Long> integrityData) {
		// Replaces rather than merges: keys absent from the argument are dropped.
		this.integrityData.clear();
		this.integrityData.putAll(integrityData);
		dataChanged = true;
	}

	public long getStoreSize() {
		// A missing IndexSize entry yields 0.
		Long storeSize = integrityData.get("IndexSize");
		if (storeSize != null) {
			return storeSize;
		} else {
			return 0;
		}
	}

	@Override
	public String toString() {
		// Lowercased domain id, then "//", then lowercased user id.
		return id.hashKey();
	}

	@Override
	public int hashCode() {
		int hash = 7;
		hash = 29 * hash + (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final User other = (User) obj;
		// Matches when both ids are the same reference or both null; otherwise defers to
		// Id.equals, which ignores case.
		if (this.id != other.id && (this.id == null || !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	/**
	 * Tags written before each field. These numbers are the stored codes, so changing one breaks
	 * reading data already written.
	 */
	enum RecordType {
		EndOfRecord(0), DomainGuid(1), UserGuid(2), Watermark(3), IntegrityData(4);
		private int num;

		private RecordType(int num) {
			this.num = num;
		}

		public static RecordType fromNum(int num) {
			for (RecordType type : RecordType.values()) {
				if (num == type.num) {
					return type;
				}
			}
			throw new IllegalArgumentException("Illegal record type num.");
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Example with watermark "w" and integrity {IndexSize=5}: 1, domain, 2, user, 3, "w", 4,
		// "IndexSize", 5L, 0. A null watermark is simply not written and reads back as null.
		out.writeInt(RecordType.DomainGuid.num);
		out.writeUTF(id.getRawDomainGuid());
		out.writeInt(RecordType.UserGuid.num);
		out.writeUTF(id.getRawUserGuid());
		if (watermark != null) {
			out.writeInt(RecordType.Watermark.num);
			out.writeUTF(watermark);
		}
		for (String integrityKey : integrityData.keySet()) {
			out.writeInt(RecordType.IntegrityData.num);
			out.writeUTF(integrityKey);
			out.writeLong(integrityData.get(integrityKey));
		}
		out.writeInt(RecordType.EndOfRecord.num);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		RecordType type;
		String domainGuid = null;
		String userGuid = null;
		// Tags are read in any order until EndOfRecord; an unknown tag makes fromNum throw
		// IllegalArgumentException rather than IOException.
		while ((type = RecordType.fromNum(in.readInt())) != RecordType.EndOfRecord) {
			switch (type) {
				case DomainGuid:
					domainGuid = in.readUTF();
					break;
				case UserGuid:
					userGuid = in.readUTF();
					break;
				case Watermark:
					watermark = in.readUTF();
					watermarkForGetChanges = watermark;
					break;
				case IntegrityData:
					integrityData.put(in.readUTF(), in.readLong());
					break;
			}
		}
		// Both guids are required; if either is missing the read fails.
		if (domainGuid != null && userGuid != null) {
			id = UserIdentity.Id.withGuids(domainGuid, userGuid);
		} else {
			throw new IOException("Failed to read all user data.");
		}
	}

	public String getDomainFolder() {
		// Returns the raw-case ids, not the lowercased ones.
		return id.getRawDomainId();
	}

	public String getUserFolder() {
		return id.getRawUserId();
	}

}
