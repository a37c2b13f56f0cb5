/*
 * Holds one domain's vcards keyed by lower-cased user name, plus a map from external item id to
 * that user name so entries can be found or removed by id. A refresh hands this cache and the
 * saved sync key to the external service, then keeps the key it returns.
 */
package com.dorrinia.im.core.vcard;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.external.ExtService;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class VCardCache implements ExtService.VCardCache {

    private static final Logger LOG = Logger.getLogger(VCardCache.class.getName());

    private final Map<String, VCard> userToVCard;
    private final Map<String, String> idToUser;
    private final String domain;
    /**
     * Opaque key from the external service; it starts at zero and is passed back on each refresh.
     */
    private long syncKey;
    private String source;

    public VCardCache(String domain) {
        this.domain = domain;
        userToVCard = new HashMap<String, VCard>();
        idToUser = new HashMap<String, String>();
    }


    public void refresh(ExtService extService, VCard.VCardFactory factory) {
        synchronized (this) {
            // Holding the lock makes concurrent get calls wait until the sync finishes.
            syncKey = extService.getAllVCards(syncKey, domain, this, factory);
        }
    }

    public VCard get(String login) {
        VCard userVCard;

        synchronized (this) {
            userVCard = userToVCard.get(getPrimaryEmail(login));
            if (userVCard != null) {
                LOG.log(Level.FINEST, "Getting vcard for user {0}@{1} successful", new Object[]{login, domain});
            } else {
                LOG.log(Level.INFO, "Getting vcard for user {0}@{1} failed, user not in cache", new Object[]{login, domain});
            }
        }

        return userVCard;
    }

    private String getPrimaryEmail(String login) {
        return login + "@" + domain;
    }

    public boolean containsId(String itemId) {
        // True only when the id maps to a user whose vcard is still present.
        return idToUser.containsKey(itemId) && userToVCard.containsKey(idToUser.get(itemId));
    }

    public VCard getById(String itemId) {
        return userToVCard.get(idToUser.get(itemId));
    }

    public void clear() {
        userToVCard.clear();
        idToUser.clear();
    }

    /**
     * The vcard is removed only if the id was mapped to a user.
     */
    public void removeById(String itemId) {
        String user = idToUser.remove(itemId);
        if (user != null) {
            userToVCard.remove(user);
        }
    }

    public int count() {
        return userToVCard.size();
    }

    public void put(VCard vcard, String itemId, String username) {
        // Incomplete entries are ignored and leave the maps unchanged.
        if (vcard == null || itemId == null || username == null) {
            return;
        }

        // Lower-casing lets lookups through the service, which lower-cases the login, find the
        // entry.
        final String lowerCaseUserName = username.toLowerCase();

        idToUser.put(itemId, lowerCaseUserName);
        userToVCard.put(lowerCaseUserName, vcard);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
