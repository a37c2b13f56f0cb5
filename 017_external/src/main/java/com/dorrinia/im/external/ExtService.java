/*
 * Declares the contract for an external backend that lists domains, users, service ports and
 * access rules, checks logins, tracks connections and loads vCards. Most lookups return nothing
 * and instead push results into a handler supplied by the caller. The nested interfaces define
 * those handlers. Settings and ArchiveSettings are returned directly.
 */
package com.dorrinia.im.external;

import com.dorrinia.im.bean.VCard;

import java.util.Set;

public interface ExtService {

    void getAllDomains(DomainHandler handler);

    void getAllUsers(String domainId, UserHandler handler);

    void getAllPorts(final String serviceId, ServiceHandler handler);

    void getPortAccess(String id, final AccessHandler handler);

    /**
     * The outcome comes back only as a boolean. The password is passed as raw bytes, and crypted
     * tells the implementation whether those bytes are already encrypted.
     */
    boolean auth(String user, byte[] password, String domain, String service, boolean crypted);

    boolean connect(String id, String serviceId, String serviceAddress, int port, boolean tcpOverSsl);

    void disconnect(String userId, String serviceId);

    void getSecurity(SecurityAccessHandler handler);

    void getServerCertificates(CertificateHandler handler);

    Settings getSettings();

    ArchiveSettings getArchiveSettings();

    void bye();

    /**
     * Loads vCards into the supplied cache, building each one with the given factory. The returned
     * long comes from the implementation.
     */
    long getAllVCards(long age, String path, final VCardCache cache, final VCard.VCardFactory factory);

    /**
     * Immutable holder: the flag is fixed in the constructor and can only be read afterwards.
     */
    static class Settings {
        private final boolean sendOutsideEnabled;

        public Settings(final boolean sendOutsideEnabled) {
            this.sendOutsideEnabled = sendOutsideEnabled;
        }

        public boolean isSendOutsideEnabled() {
            return sendOutsideEnabled;
        }
    }


    interface UserHandler {
        void handle(String id, String system, boolean enabled, boolean isAdmin, boolean sendPolicy);
    }

    interface ServiceHandler {

        void port(int id, ServiceHandler.TYPE type, String address, String mask);

        /**
         * Because port callbacks and getAccess sit on one interface, a single handler object
         * answers getAllPorts and also hands out the AccessHandler that takes access filters.
         */
        AccessHandler getAccess();


        enum TYPE {
            all,              // 0
            localhost,              // 1
            address               // 2
        }
    }

    interface AccessHandler {
        void filterRange(String from, String to, boolean block);

        void filterMask(String addr, String mask, boolean block);

        void filterHost(String host, boolean block);

        void filterLocalhost(boolean block);

        void filterUnknown();

        void limit(int limit);
    }

    /**
     * Adds the required and exceptions callbacks to every AccessHandler filter, so getSecurity can
     * deliver both kinds of call to one handler.
     */
    interface SecurityAccessHandler extends AccessHandler {

        void required(boolean required);

        void exceptions(boolean required);
    }

    interface DomainHandler {
        void handle(String context, String id);
    }

    interface CertificateHandler {
        boolean handle(String hexSerial, Set<String> districtNames, String notBefore, String notAfter, boolean validForUse, boolean addNeeded);

        boolean process(String cert);
    }

    /**
     * Cache filled by getAllVCards. Entries are stored with an id and subject and are looked up or
     * removed by id.
     */
    interface VCardCache {
        boolean containsId(String id);

        VCard getById(String id);

        void clear();

        void removeById(String uuid);

        void put(VCard vcard, String id, String subject);

        int count();

        void setSource(String path);

        String getSource();
    }


    interface ArchiveSettings {
        String getPath();

        boolean isEnabled();
    }
}
