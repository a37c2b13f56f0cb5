/*
 * Attaches an array of RestrictionTuple entries to one Entity value. The array is held by
 * reference and may be null or empty or may hold duplicates, and none of these cases is checked.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

public class Restriction {
	private Entity entityName;
	private RestrictionTuple[] tuples;
	
	public Restriction() {
	}
	
	public Restriction(Entity entityName, RestrictionTuple[] tuples) {
		this.entityName = entityName;
		this.tuples = tuples;
	}
	
	public final void setEntityName(Entity entityName) {
		this.entityName = entityName;
	}
	
	public final Entity getEntityName() {
		return entityName;
	}
	
	public final void setTuples(RestrictionTuple[] tuples) {
		this.tuples = tuples;
	}
	
	public final RestrictionTuple[] getTuples() {
		return tuples;
	}

	@Override
	public String toString() {
		return "Restriction ["
				+ "entityName=" + entityName + ", "
				+ "tuples=" + tuples + "]";
	}
}
