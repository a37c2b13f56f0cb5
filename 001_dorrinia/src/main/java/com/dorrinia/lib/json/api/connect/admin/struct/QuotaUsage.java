/*
 * Records a count of items together with a storage amount carried as a ByteValueWithUnits, set
 * either by the constructor or by the setters.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.ByteValueWithUnits;

public class QuotaUsage {
	/**
	 * Integer rather than int so that null can stand for a value never set; toString of an
	 * instance with items 3 and no storage gives QuotaUsage [items=3, storage=null].
	 */
	private Integer items;
	private ByteValueWithUnits storage;
	
	public QuotaUsage() {
	}
	
	public QuotaUsage(Integer items, ByteValueWithUnits storage) {
		this.items = items;
		this.storage = storage;
	}
	
	public final void setItems(Integer items) {
		this.items = items;
	}
	
	public final Integer getItems() {
		return items;
	}
	
	public final void setStorage(ByteValueWithUnits storage) {
		this.storage = storage;
	}
	
	public final ByteValueWithUnits getStorage() {
		return storage;
	}

	@Override
	public String toString() {
		return "QuotaUsage ["
				+ "items=" + items + ", "
				+ "storage=" + storage + "]";
	}
}
