/*
 * Declares creating, querying, removing and updating time range entries, plus listing their
 * groups, as KApiInterface methods whose arguments are tagged by name with KParameterName. Entries
 * go in as TimeRangeEntry arrays. get returns a list with a total count, while remove and set
 * address entries by an array of range ids. Each nested holder only stores and returns its fields,
 * which stay null until a setter runs.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.TimeRangeEntry;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.TimeRangeGroup;

public interface TimeRanges extends KApiInterface {

	public CreateResult create(@KParameterName("ranges") TimeRangeEntry[] ranges);

	public GetResult get(@KParameterName("query") SearchQuery query);

	public GetGroupListResult getGroupList();

	public RemoveResult remove(@KParameterName("rangeIds") String[] rangeIds);

	/**
	 * set pairs one details entry with an array of ids, whereas create takes an array of entries.
	 */
	public SetResult set(@KParameterName("rangeIds") String[] rangeIds, @KParameterName("details") TimeRangeEntry
			details);

	public static class CreateResult {
		private Error[] errors;

		/**
		 * Written fully qualified because the simple name CreateResult inside this interface
		 * refers to this nested holder itself.
		 */
		private com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] result;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}

		public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] result) {
			this.result = result;

		}

		public final com.dorrinia.lib.json.api.connect.webmail.struct.common.CreateResult[] getResult() {
			return result;

		}
	}

	public static class GetResult {
		private TimeRangeEntry[] list;

		/**
		 * Boxed Integer, so it is null until setTotalItems runs and must be checked before
		 * unboxing.
		 */
		private Integer totalItems;


		public final void setList(TimeRangeEntry[] list) {
			this.list = list;

		}

		public final TimeRangeEntry[] getList() {
			return list;

		}

		public final void setTotalItems(Integer totalItems) {
			this.totalItems = totalItems;

		}

		public final Integer getTotalItems() {
			return totalItems;

		}
	}

	public static class GetGroupListResult {
		private TimeRangeGroup[] groups;


		public final void setGroups(TimeRangeGroup[] groups) {
			this.groups = groups;

		}

		public final TimeRangeGroup[] getGroups() {
			return groups;

		}
	}

	public static class RemoveResult {
		private Error[] errors;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}
	}

	public static class SetResult {
		private Error[] errors;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}
	}
}
