package com.dorrinia.lib.json.api.connect.webmail.iface.contacts;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.Contact;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.PersonalContact;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.Resource;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.certificates.Certificate;

/**
 * API for managing contacts.
 */
public interface Contacts extends KApiInterface {

	/**
	 * Result of copy method.
	 */
	class CopyResult {

		/**
		 * Error here is the imported struct type, which shadows java.lang.Error throughout this
		 * file.
		 */
		private Error[] errors;

		/**
		 * Fully qualified because inside this interface the simple name CreateResult refers to the
		 * nested Contacts.CreateResult, not to the struct type.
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

	/**
	 * Copy contacts into folder.
	 *
	 * @param ids IDs of contacts to copy.
	 * @param folder ID of target folder.
	 * @return Status and ID of every copied contact. 
	 */
	CopyResult copy(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

	/**
	 * Result of create method.
	 */
	class CreateResult {

		private Error[] errors;

		/**
		 * The simple name CreateResult would mean this nested class itself, so the struct type
		 * needs its full name.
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

	/**
	 * Create new contacts.
	 *
	 * @param contacts List of contacts to create.
	 * @return Status and ID of every created contact. 
	 */
	CreateResult create(@KParameterName("contacts") Contact[] contacts);

	/**
	 * Result of get method.
	 */
	class GetResult {

		private Contact[] list;

		/**
		 * Kept apart from list; nothing in this class ties it to list.length.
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

	/**
	 * Get all contacts from specific folders.
	 *
	 * @param folderIds Folder IDs.
	 * @param query Query for specific contacts. 
	 * @return Contacts and total count of them. 
	 */
	GetResult get(@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);

	/**
	 * Result of getFromCache method.
	 */
	class GetFromCacheResult {

		/**
		 * Same shape as GetResult but a distinct type, so neither can be assigned to the other.
		 */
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

	/**
	 * Cached variant of get.
	 *
	 * @param folderIds Folder IDs.
	 * @param query Query for specific contacts.
	 * @return Contacts and total count of them.
	 */
	GetFromCacheResult getFromCache(@KParameterName("folderIds") String[] folderIds, @KParameterName("query") SearchQuery query);

	/**
	 * Result of getById method.
	 */
	class GetByIdResult {

		/**
		 * errors and result are separate arrays; nothing here links an entry in one to an entry in
		 * the other.
		 */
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

	/**
	 * Get contacts by their IDs.
	 *
	 * @param ids Contact IDs.
	 * @return Contacts or errors for every requested contact. 
	 */
	GetByIdResult getById(@KParameterName("ids") String[] ids);

	/**
	 * Result of getByIdFromCache method.
	 */
	class GetByIdFromCacheResult {

		/**
		 * Same layout as GetByIdResult, yet a separate class, so a value of one cannot be passed
		 * where the other is expected.
		 */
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

	/**
	 * Cached variant of getById.
	 *
	 * @param ids Contact IDs.
	 * @return Contacts or errors for every requested contact.
	 */
	GetByIdFromCacheResult getByIdFromCache(@KParameterName("ids") String[] ids);

	/**
	 * Result of getFromAttachment method.
	 */
	class GetFromAttachmentResult {

		/**
		 * A single Contact, unlike the arrays the other results carry.
		 */
		private Contact result;

		public final void setResult(Contact result) {
			this.result = result;
		}

		public final Contact getResult() {
			return result;
		}

	}

	/**
	 * Get contact from attachment.
	 *
	 * @param id ID of attachment.
	 * @return Contact. 
	 */
	GetFromAttachmentResult getFromAttachment(@KParameterName("id") String id);

	/**
	 * Result of getResources method.
	 */
	class GetResourcesResult {

		private Resource[] list;

		/**
		 * Kept separately from list, as in GetResult.
		 */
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

	/**
	 * Get resource contacts.
	 *
	 * @param query Specific query for contacts.
	 * @return Resource contacts and their count.
	 */
	GetResourcesResult getResources(@KParameterName("query") SearchQuery query);

	/**
	 * Result of getCertificate method.
	 */
	class GetCertificateResult {

		private Certificate cert;

		public final void setCert(Certificate cert) {
			this.cert = cert;
		}

		public final Certificate getCert() {
			return cert;
		}

	}

	/**
	 * Get certificate from address book of given e-mail.
	 *
	 * @param email Address book owner.
	 * @param id Id of the contact in address book.
	 * @return Certificate.
	 */
	GetCertificateResult getCertificate(@KParameterName("email") String email, @KParameterName("id") String id);

	/**
	 * Result of remove method.
	 */
	class RemoveResult {

		/**
		 * The only field, so remove returns nothing but errors.
		 */
		private Error[] errors;

		public final void setErrors(Error[] errors) {
			this.errors = errors;
		}

		public final Error[] getErrors() {
			return errors;
		}

	}

	/**
	 * Remove contacts.
	 *
	 * @param ids IDs of contacts to remove. 
	 * @return Errors of the removal.
	 */
	RemoveResult remove(@KParameterName("ids") String[] ids);

	/**
	 * Result of set method.
	 */
	class SetResult {

		private Error[] errors;

		/**
		 * SetResult alone would resolve to this nested class, so the struct type needs its full
		 * name.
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

	/**
	 * Update contacts.
	 *
	 * @param contacts Contacts to update.
	 * @return Success or failure status depending on whether each contact was updated or not. 
	 */
	SetResult set(@KParameterName("contacts") Contact[] contacts);

	/**
	 * Result of move method.
	 */
	class MoveResult {

		private Error[] errors;

		/**
		 * The struct CreateResult is named in full because the nested Contacts.CreateResult
		 * shadows it.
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

	/**
	 * Move contacts into folder.
	 *
	 * @param ids IDs of contacts to move.
	 * @param folder ID of target folder.
	 * @return Success or failure status depending on whether each contact was moved or not. 
	 */
	MoveResult move(@KParameterName("ids") String[] ids, @KParameterName("folder") String folder);

	/**
	 * Result of getPersonal method.
	 */
	class GetPersonalResult {

		/**
		 * PersonalContact is a separate type from the Contact used by get, create and set.
		 */
		private PersonalContact contact;

		public final void setContact(PersonalContact contact) {
			this.contact = contact;
		}

		public final PersonalContact getContact() {
			return contact;
		}

	}

	/**
	 * Get the user&#39;s own contact.
	 *
	 * @return Contact. 
	 */
	GetPersonalResult getPersonal();

	/**
	 * Set the user&#39;s own contact.
	 *
	 * @param contact Set this data.
	 */
	void setPersonal(@KParameterName("contact") PersonalContact contact);

}
