/*
 * Declares contact operations as KApiInterface methods with KParameterName-tagged arguments:
 * copying and moving ids into a folder, creating, setting and removing contacts, searching
 * folders, fetching by id, listing resources, fetching a certificate by email and id, and reading
 * or writing the personal contact. Each reply lands in a nested holder whose final setters and
 * getters only store and return a field; arrays come back as the same reference that was set, not
 * a copy. Copy, move, remove, create and set report through Error arrays, and the queries return a
 * list with a boxed totalItems count.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.contacts;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.Contact;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.PersonalContact;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.Resource;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates.Certificate;

public interface Contacts extends KApiInterface {

	public CopyResult copy(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

	public CreateResult create(@KParameterName("contacts") Contact[] contacts);

	public GetResult get(@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);

	/**
	 * getFromCache declares the same parameters as get, and its holder has identical fields, so
	 * callers read both replies the same way.
	 */
	public GetFromCacheResult getFromCache(@KParameterName("folderIds") String[] folderIds, @KParameterName("query")
			SearchQuery query);

	public GetByIdResult getById(@KParameterName("ids") String[] ids);

	/**
	 * getById and getByIdFromCache are paired the same way: identical parameters and identical
	 * holder fields.
	 */
	public GetByIdFromCacheResult getByIdFromCache(@KParameterName("ids") String[] ids);

	public GetResourcesResult getResources(@KParameterName("query") SearchQuery query);

	/**
	 * Both keys are plain Strings passed side by side; the reply wraps a single Certificate, not
	 * an array.
	 */
	public GetCertificateResult getCertificate(@KParameterName("email") String email, @KParameterName("id") String
			id);

	public RemoveResult remove(@KParameterName("ids") String[] ids);

	public SetResult set(@KParameterName("contacts") Contact[] contacts);

	public MoveResult move(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

	public GetPersonalResult getPersonal();

	/**
	 * setPersonal takes the same PersonalContact type that GetPersonalResult holds, so a contact
	 * read by getPersonal can be changed and written back.
	 */
	public void setPersonal(@KParameterName("contact") PersonalContact contact);

	public static class CopyResult {
		private Error[] errors;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}
	}

	public static class CreateResult {
		private Error[] errors;

		/**
		 * Fully qualified because the simple name CreateResult here means this nested holder; the
		 * element type comes from the struct package, not struct.common.
		 */
		private com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}

		public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] result) {
			this.result = result;

		}

		public final com.dorrinia.lib.json.api.connect.webmail.struct.CreateResult[] getResult() {
			return result;

		}
	}

	public static class GetResult {
		private Contact[] list;

		/**
		 * Boxed Integer, so it is null until setTotalItems runs and must be checked before
		 * unboxing.
		 */
		private Integer totalItems;


		public final void setList(Contact[] list) {
			this.list = list;

		}

		public final Contact[] getList() {
			return list;

		}

		public final void setTotalItems(Integer totalItems) {
			this.totalItems = totalItems;

		}

		public final Integer getTotalItems() {
			return totalItems;

		}
	}

	public static class GetFromCacheResult {
		private Contact[] list;

		private Integer totalItems;


		public final void setList(Contact[] list) {
			this.list = list;

		}

		public final Contact[] getList() {
			return list;

		}

		public final void setTotalItems(Integer totalItems) {
			this.totalItems = totalItems;

		}

		public final Integer getTotalItems() {
			return totalItems;

		}
	}

	public static class GetByIdResult {
		private Error[] errors;

		/**
		 * Errors and results are separate arrays, and nothing in the holder ties an entry in one
		 * to an id in the other.
		 */
		private Contact[] result;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}

		public final void setResult(Contact[] result) {
			this.result = result;

		}

		public final Contact[] getResult() {
			return result;

		}
	}

	public static class GetByIdFromCacheResult {
		private Error[] errors;

		private Contact[] result;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}

		public final void setResult(Contact[] result) {
			this.result = result;

		}

		public final Contact[] getResult() {
			return result;

		}
	}

	public static class GetResourcesResult {
		private Resource[] list;

		private Integer totalItems;


		public final void setList(Resource[] list) {
			this.list = list;

		}

		public final Resource[] getList() {
			return list;

		}

		public final void setTotalItems(Integer totalItems) {
			this.totalItems = totalItems;

		}

		public final Integer getTotalItems() {
			return totalItems;

		}
	}

	public static class GetCertificateResult {
		private Certificate cert;


		public final void setCert(Certificate cert) {
			this.cert = cert;

		}

		public final Certificate getCert() {
			return cert;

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

		/**
		 * Fully qualified for the same reason as in CreateResult: the simple name SetResult here
		 * names this nested holder.
		 */
		private com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}

		public final void setResult(com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] result) {
			this.result = result;

		}

		public final com.dorrinia.lib.json.api.connect.webmail.struct.SetResult[] getResult() {
			return result;

		}
	}

	public static class MoveResult {
		private Error[] errors;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}
	}

	public static class GetPersonalResult {
		private PersonalContact contact;


		public final void setContact(PersonalContact contact) {
			this.contact = contact;

		}

		public final PersonalContact getContact() {
			return contact;

		}
	}
}
