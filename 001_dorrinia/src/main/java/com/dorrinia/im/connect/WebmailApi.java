/*
 * Keeps a local cache of contact vCards in step with the contacts folder of a mail server, using
 * its JSON-RPC API over a client session that logs in with the stored username and password.
 * getAllVCards picks the folder and, when the cache holds another source, clears it and runs
 * fullSync, which pulls every matching contact in one search. It then always runs incrementSync,
 * which compares sync keys and replays only created, deleted and modified contact items. Both
 * paths turn a Contact into a VCard through map, which may download the contact photo. The caller
 * keeps the returned sync key and passes it back on the next call.
 */
package com.dorrinia.im.connect;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.external.ExtService;
import com.dorrinia.lib.json.api.connect.webmail.iface.changes.Changes;
import com.dorrinia.lib.json.api.connect.webmail.iface.contacts.Contacts;
import com.dorrinia.lib.json.api.connect.webmail.iface.session.Session;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.Change;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.ChangeType;
import com.dorrinia.lib.json.api.connect.webmail.struct.changes.ItemType;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.ApiApplication;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.CompareOperator;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SearchQuery;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SubCondition;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.Contact;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.ContactType;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.EmailAddress;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.PhoneNumber;
import com.dorrinia.lib.json.api.connect.webmail.struct.contacts.PostalAddress;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64OutputStream;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class WebmailApi extends ApiClient {

    private static final Logger LOG = Logger.getLogger(WebmailApi.class.getName());
    private static final String API_PATH = "/webmail/api/jsonrpc/";

    public static final String DEF_IMAGE_CONTENT_TYPE = "image/jpeg";
    public static final byte[] NEW_LINE = {10};
    public static final int MAX_LINE_LENGTH = 64;
    public static final boolean DO_ENCODING = true;

    /**
     * Identifies this client to the server on login; its name is also what getName reports.
     */
    private final ApiApplication app = new ApiApplication();

    private final String username;
    private final String password;

    /**
     * The host string comes from server, port and secure through the inherited helper, and all
     * calls go under API_PATH on that host.
     */
    public WebmailApi(String username, String password, String server, Integer port, Boolean secure) {
        super(hostname(server, port, secure), API_PATH);

        app.setName("Instant Messaging Webmail API client");
        app.setVendor("Dorrinia Technologies, inc");
        app.setVersion("1.0");

        this.username = username;
        this.password = password;
    }

    @Override
    void login() {
        LOG.log(Level.FINE, "Connecting to WEBMAIL API on {0}", getSession().getHostname());
        getApi(Session.class).login(username, password, app);
    }

    @Override
    void logout() {
        getApi(Session.class).logout();
    }

    @Override
    String getName() {
        return app.getName();
    }

    /**
     * Each call returns a new task bound to this client, which a scheduler can run repeatedly.
     */
    public Runnable getPing() {
        return new WebmailApiPing(this);
    }

    /**
     * Asks the server for the folder's current sync key; a missing key counts as 0, so a folder
     * with no key looks unchanged only to a caller whose stored key is also 0.
     */
    private long syncKeyForFolder(String folder) {
        final Changes.GetFolderSyncKeyResult folderSyncKey = getApi(Changes.class).getFolderSyncKey(folder);
        return folderSyncKey.getSyncKey() != null ? folderSyncKey.getSyncKey().longValue() : 0L;
    }

    /**
     * When isPublic is true the path has no domain part; otherwise the domain is placed after
     * "#public@" in the path.
     */
    private String publicFolderPath(boolean isPublic, String domain) {
        return isPublic ? "#public/Contacts" : "#public@" + domain + "/Contacts";
    }

    /**
     * Returns the sync key to store for the next call; the syncKey passed in is used only while
     * the cache still holds the same folder as its source.
     */
    public long getAllVCards(boolean isPublic, long syncKey, String domain, final ExtService.VCardCache cache, final VCard.VCardFactory factory) {
        // resolve the contacts folder
        final String folderPath = publicFolderPath(isPublic, domain);

        long freshSyncKey = syncKey;
        if (!folderPath.equals(cache.getSource())) {
            // when changing the source (new domain), clear cache and perform full sync
            cache.clear();
            // The key is read before the full sync, so changes made on the server while the full
            // sync runs are replayed by the incremental step that follows.
            freshSyncKey = syncKeyForFolder(folderPath);
            fullSync(folderPath, domain, cache, factory);
            // after new full sync, store source
            cache.setSource(folderPath);
        }
        // perform incremental sync, after full sync or when source not changed
        return incrementSync(freshSyncKey, folderPath, domain, cache, factory);
    }

    /**
     * Always returns the server's current key, even when nothing was applied. Example: stored 5
     * and server 8 replays the changes since 5 and returns 8; stored 8 and server 8 does nothing;
     * stored 9 and server 8 does nothing and returns 8, so the next call compares against 8.
     */
    public long incrementSync(long syncKey, String folder, String domain, final ExtService.VCardCache cache, final VCard.VCardFactory factory) {
        LOG.log(Level.FINE, "Refreshing vcard cache, performing incremental synchronization");

        // check sync key for folder
        long freshSyncKey = syncKeyForFolder(folder);

        if (syncKey < freshSyncKey) {
            int added = 0, removed = 0, changed = 0, skipped = 0;
            // perform sync, we have changes
            final Changes.GetFolderResult folderChangesResult = getApi(Changes.class).getFolder(folder, syncKey);
            for (Change change : folderChangesResult.getList()) {

                if (change.getItemType() != ItemType.itContact || change.getItemId() == null) {
                    // skip folders, skip notes, minor optimization, do not need to check something we do not want to process later
                    continue;
                }

                // A created item is added only if it is not cached yet, is a GAL contact and has
                // an address in the domain; a non-GAL contact is passed over without being
                // counted.
                if (change.getType() == ChangeType.chtCreated) {
                    if (!cache.containsId(change.getItemId())) {
                        final Contact contact = getContact(change.getItemId());
                        if (contact != null) {
                            if (contact.getIsGalContact()) {
                                try {
                                    // add to only if galContact and matching domain
                                    final String userLogin = getPrimaryEmail(contact, domain);
                                    if (userLogin != null) {
                                        cache.put(map(contact, factory.instance()), change.getItemId(), userLogin);
                                        added++;
                                    } else {
                                        LOG.log(Level.FINE,
                                                "Skipping GAL contact {0} {1}. Contact is from different domain or default email address is missing.",
                                                new Object[]{contact.getFirstName(), contact.getSurName()});
                                        skipped++;
                                    }
                                } catch (Exception e) {
                                    // the exception probably could be "malformedUrl", "unsupported UTF8", "no SHA1 algo available"
                                    LOG.log(Level.WARNING, "Failed to load new vcard", e);
                                    skipped++;
                                }
                            }
                        } else {
                            // the contact may have been removed in the meantime
                            LOG.log(Level.INFO, "Adding vcard for contact {0} failed, contact not found", change.getItemId());
                        }
                    } else {
                        LOG.log(Level.INFO, "Adding vcard for contact {0} ignored, contact already exist", change.getItemId());
                    }
                } else if (change.getType() == ChangeType.chtDeleted) {
                    if (cache.containsId(change.getItemId())) {
                        cache.removeById(change.getItemId());
                        removed++;
                    }
                } else if (change.getType() == ChangeType.chtModified && cache.containsId(change.getItemId())) {
                    // this condition contains both changes in contact ((un)is GAL contact), and changes in email (changed domain)
                    final Contact contact = getContact(change.getItemId());
                    if (contact != null) {
                        if (contact.getIsGalContact()) {
                            try {
                                final String userLogin = getPrimaryEmail(contact, domain);
                                if (userLogin != null) {
                                    // put with an id already present replaces the earlier entry
                                    // with the freshly mapped card.
                                    cache.put(map(contact, factory.instance()), change.getItemId(), userLogin);
                                    changed++;
                                } else {
                                    LOG.log(Level.FINE,
                                            "Skipping GAL contact {0} {1}. Contact is from different domain or default email address is missing.",
                                            new Object[]{contact.getFirstName(), contact.getSurName()});
                                    // The contact lost its last address in the domain, so its
                                    // cached entry is dropped.
                                    cache.removeById(change.getItemId());
                                    removed++;
                                }
                            } catch (Exception e) {
                                // the exception probably could be "malformedUrl", "unsupported UTF8", "no SHA1 algo available"
                                LOG.log(Level.WARNING, "Failed to load modified vcard", e);
                                // When mapping fails, the old cached entry is kept unchanged and
                                // only counted as skipped.
                                skipped++;
                            }
                        } else {
                            // The contact is no longer a GAL contact, so it leaves the cache.
                            cache.removeById(change.getItemId());
                            removed++;
                        }
                    } else {
                        // the contact may have been removed in the meantime
                        skipped++;
                        LOG.log(Level.INFO, "Updating vcard for contact {0} failed, contact not found", change.getItemId());
                    }
                }
            }
            LOG.log(Level.INFO, "Refreshing vcard cache successful. Added {0}, removed {1}, updated {2}, skipped {3}, total items in cache {4}.",
                    new Object[]{added, removed, changed, skipped, cache.count()});
        } else if (syncKey == freshSyncKey) {
            // no changes
            LOG.log(Level.INFO, "Refreshing vcard cache successful, no changes detected. Watermark: {0}", new Object[]{syncKey, freshSyncKey});
        } else if (syncKey > freshSyncKey) {
            // stored watermark is newer than the server's
            LOG.log(Level.WARNING, "Refreshing vcard cache not performed, received invalid watermark. Last: {0}, Current: {1}", new Object[]{syncKey, freshSyncKey});
        }

        return freshSyncKey;
    }

    /**
     * Adds contacts to the cache but never clears it; getAllVCards clears it first when the source
     * changes.
     */
    public void fullSync(String folder, String domain, final ExtService.VCardCache cache, final VCard.VCardFactory factory) {
        LOG.log(Level.FINE, "Refreshing vcard cache, performing full synchronization");

        final Contacts contactsApi = getApi(Contacts.class);
        final SearchQuery query = new SearchQuery();
        // The server-side Like filter on email narrows the search; each result is still checked on
        // the client by getPrimaryEmail.
        final SubCondition filterDomain = new SubCondition();
        filterDomain.setFieldName("email");
        filterDomain.setValue(domain);
        filterDomain.setComparator(CompareOperator.Like);
        // These fields cover everything map reads, so a new vCard property needs its field added
        // here too.
        query.setFields(new String[]{"id", "commonName", "firstName", "middleName", "surName", "nickName",
                    "phoneNumbers", "emailAddresses", "postalAddresses", "urls", "birthDay", "companyName",
                    "departmentName", "profession", "photo", "isGalContact", "type", "titleBefore", "titleAfter", "comment"});
        query.setConditions(new SubCondition[]{filterDomain});

        final Contacts.GetResult contactList = contactsApi.get(new String[]{folder}, query);
        int added = 0, skipped = 0;
        for (final Contact contact : contactList.getList()) {
            String userLogin;
            // Unlike the incremental path, a full sync also requires the contact type to be
            // ctContact. The login is assigned inside the condition so the catch block can name
            // it.
            if (contact.getIsGalContact() && (contact.getType() == ContactType.ctContact) && (userLogin = getPrimaryEmail(contact, domain)) != null) {
                try {
                    cache.put(map(contact, factory.instance()), contact.getId(), userLogin);
                    added++;
                } catch (Exception e) {
                    // the exception probably could be "malformedUrl", "unsupported UTF8", "no SHA1 algo available"
                    LOG.log(Level.WARNING, "Failed to load " + userLogin + " vcard", e);
                    skipped++;
                }
            }
        }

        LOG.log(Level.INFO, "Refreshing vcard cache successful. Added {0}, skipped {1}", new Object[]{added, skipped});
    }

    /**
     * Returns null unless the server returns exactly one contact for the id, which the callers
     * treat as a contact deleted in the meantime.
     */
    private Contact getContact(String contactId) {
        final Contacts contactsApi = getApi(Contacts.class);
        final Contact[] contactResult = contactsApi.getById(new String[]{contactId}).getResult();
        Contact result = null;
        if (contactResult != null && contactResult.length == 1) {
            result = contactResult[0];
        }
        return result;
    }

    // helper method to get default email for sync
    private String getPrimaryEmail(final Contact contact, final String domain) {
        String result = null;
        final String domainWithAmp = ("@" + domain).toLowerCase();

        for (EmailAddress contactEmail : contact.getEmailAddresses()) {
            if (contactEmail.getAddress() != null && contactEmail.getAddress().toLowerCase().endsWith(domainWithAmp)) {
                result = contactEmail.getAddress();
                break;
            }
        }

        return result;
    }

    /**
     * Fills the given empty vCard and returns it. Scalar values that are null or empty are left
     * out, while N, ORG and PHOTO elements are always created, even if they end up with no
     * children.
     */
    private VCard map(final Contact contact, VCard vcard)
            throws MalformedURLException, IOException, NoSuchAlgorithmException {
        putValue(vcard, "FN", contact.getCommonName());
        putValue(vcard, "NICKNAME", contact.getNickName());
        VCard name = vcard.put("N");
        {
            putValue(name, "FAMILY", contact.getSurName());
            putValue(name, "GIVEN", contact.getFirstName());
            putValue(name, "MIDDLE", contact.getMiddleName());
            putValue(name, "PREFIX", contact.getTitleBefore());
            putValue(name, "SUFFIX", contact.getTitleAfter());
        }
        putValue(vcard, "SORT-STRING", contact.getSurName());
        putValue(vcard, "BDAY", contact.getBirthDay());
        if (contact.getPhoneNumbers() != null) {
            for (PhoneNumber pn : contact.getPhoneNumbers()) {
                // Each number gets its own TEL element; a type not listed in the switch leaves the
                // element without type tags.
                VCard tel = vcard.put("TEL");
                {
                    switch (pn.getType()) {
                        case TypeWorkFax:
                            putTags(tel, "WORK", "FAX");
                            break;
                        case TypeWorkVoice:
                            putTags(tel, "WORK", "VOICE");
                            break;
                        case TypeHomeFax:
                            putTags(tel, "HOME", "FAX");
                            break;
                        case TypeHomeVoice:
                            putTags(tel, "HOME", "VOICE");
                            break;
                        case TypeIsdn:
                            putTags(tel, "ISDN");
                            break;
                        case TypeMobile:
                            putTags(tel, "CELL");
                            break;
                        case TypePrimary:
                            putTags(tel, "PREF");
                            break;
                    }
                    // NUMBER is always present, as an empty tag when the number is missing.
                    putValueEmpty(tel, "NUMBER", pn.getNumber());
                }
            }
        }
        if (contact.getEmailAddresses() != null) {
            for (EmailAddress ea : contact.getEmailAddresses()) {
                VCard email = vcard.put("EMAIL");
                {
                    switch (ea.getType()) {
                        case EmailHome:
                            putTags(email, "HOME");
                            break;
                        case EmailWork:
                            putTags(email, "WORK");
                            break;
                    }
                    // PREF is added next to the HOME or WORK tag, so one element may carry both.
                    if (ea.getPreferred()) {
                        putTags(email, "PREF");
                    }
                    putValue(email, "USERID", ea.getAddress());
                }
            }
        }
        if (contact.getPostalAddresses() != null) {
            for (PostalAddress postal : contact.getPostalAddresses()) {
                final VCard address = vcard.put("ADR");
                {
                    switch (postal.getType()) {
                        case AddressHome:
                            putTags(address, "HOME");
                            break;
                        case AddressWork:
                            putTags(address, "WORK");
                            break;
                    }
                    if (postal.getPreferred()) {
                        putTags(address, "PREF");
                    }
                    putValue(address, "EXTADD", postal.getExtendedAddress());
                    putValue(address, "STREET", postal.getStreet());
                    putValue(address, "LOCALITY", postal.getLocality());
                    putValue(address, "CTRY", postal.getCountry());
                    putValue(address, "REGION", postal.getState());
                    putValue(address, "PCODE", postal.getZip());
                    putValue(address, "POBOX", postal.getPobox());
                }
            }
        }
        putValue(vcard, "TITLE", contact.getProfession());
        final VCard org = vcard.put("ORG");
        {
            putValue(org, "ORGNAME", contact.getCompanyName());
            putValue(org, "ORGUNIT", contact.getDepartmentName());
        }
        final VCard photo = vcard.put("PHOTO");
        {
            // The photo URL is taken as relative to the session host; an empty or missing URL
            // gives an empty BINVAL tag in place of data.
            if ((contact.getPhoto() != null) && (contact.getPhoto().getUrl() != null) && !contact.getPhoto().getUrl().isEmpty()) {
                final WebmailApi.PhotoBuffer photoBuffer = new WebmailApi.PhotoBuffer();
                // contentType is in form of "image/jpeg"
                final String contentType = getFileDownload().fileContent(getSession().getHostname() + contact.getPhoto().getUrl(), photoBuffer);
                // When the download reports no content type, image/jpeg is assumed.
                putValue(photo, "TYPE", contentType != null ? contentType : DEF_IMAGE_CONTENT_TYPE);
                putPhoto(photo, "BINVAL", photoBuffer.getPhoto64(), photoBuffer.getHash());
            } else {
                putTags(photo, "BINVAL");
            }
        }
        // Only the first URL of the contact is kept.
        putValue(vcard, "URL", contact.getUrls().length > 0 ? contact.getUrls()[0].getUrl() : null);
        putValue(vcard, "NOTE", contact.getComment());
        return vcard;
    }

    /**
     * Adds each non-null tag as an element with no value.
     */
    private void putTags(VCard vcard, String... tags) {
        for (String tag : tags) {
            if (tag != null) {
                vcard.put(tag);
            }
        }
    }

    private void putValue(VCard vcard, String tag, String value) {
        if (value != null && !value.isEmpty()) {
            vcard.put(tag, value);
        }
    }

    /**
     * The base64 bytes are ASCII, so decoding them as UTF-8 gives the same text; the hash goes in
     * as lowercase hex. Nothing is added when the photo came back empty.
     */
    private void putPhoto(VCard vcard, String tag, byte[] value, byte[] hash) throws UnsupportedEncodingException {
        if (value != null && value.length > 0) {
            vcard.photo(tag, new String(value, "UTF8"), Hex.encodeHexString(hash));
        }
    }

    /**
     * Same as putValue, except that a missing value still adds the tag, with no text.
     */
    private void putValueEmpty(VCard vcard, String tag, String value) {
        if (value != null && !value.isEmpty()) {
            vcard.put(tag, value);
        } else {
            vcard.put(tag);
        }
    }

    // collects the photo as base64 text and its SHA-1 hash at the same time
    private static final class PhotoBuffer extends OutputStream {

        private final ByteArrayOutputStream photo64 = new ByteArrayOutputStream();
        /**
         * Encodes with no line breaks, as the line length is -1; the final group and its padding
         * reach photo64 only when close() is called.
         */
        private final Base64OutputStream photo64converter = new Base64OutputStream(photo64, true, -1, null);
        /**
         * SHA-1 runs over the raw image bytes, not over the base64 text.
         */
        private final MessageDigest photoSHA1;

        public PhotoBuffer() throws NoSuchAlgorithmException, FileNotFoundException {
            photoSHA1 = DigestUtils.getSha1Digest();
        }

        @Override
        public void write(int b) throws IOException {
            // Each byte goes to both the encoder and the digest, so the text and the hash always
            // cover the same input.
            photo64converter.write(b);
            photoSHA1.update((byte) b);
        }

        @Override
        public void flush() throws IOException {
            photo64converter.flush();
        }

        @Override
        public void close() throws IOException {
            photo64converter.close();
        }

        /**
         * MessageDigest.digest() resets the digest, so only the first call returns the hash of the
         * photo.
         */
        public byte[] getHash() {
            return photoSHA1.digest();
        }

        /**
         * Returns a copy of the encoded text written so far.
         */
        public byte[] getPhoto64() {
            return photo64.toByteArray();
        }
    }

    /**
     * Holds only the client it was created for, and each run works through that client's session.
     */
    static class WebmailApiPing implements Runnable {

        private static final Logger LOG = Logger.getLogger(WebmailApiPing.class.getName());

        private final ApiClient apiClient;

        private WebmailApiPing(ApiClient apiClient) {
            this.apiClient = apiClient;
        }

        @Override
        public void run() {
            LOG.fine("Webmail API session ping");
            apiClient.getApi(Session.class).whoAmI();
        }
    }
}
