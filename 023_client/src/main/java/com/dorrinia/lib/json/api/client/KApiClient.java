package com.dorrinia.lib.json.api.client;

import java.security.GeneralSecurityException;

/**
 * Trida <code>KApiClient</code>je urcena pro jednoduche a rychle pouzivani
 * rozhrani JSON RPC API. <br>
 * <br>
 * Prihlaseni je vzdy konkretni zalezitosti dane verze API, pouzivaneho
 * rozhrani a typu autentizace. API klient ulozi po prihlaseni informaci o
 * sessionu, servisu a dalsi informacie nutne pro probihajici komunikaci.
 * Z API_KLIENTA je mozne pak ziskat klienta {@link #getClient()} pro ziskavani
 * konkretnich API.
 */
public abstract class KApiClient {

    private final KJsonRpcSession session;

    protected KJsonRpcClient client;
    private final KFileUploader fileUploader;

    /**
     * The session, client and uploader all share one KJsonRpcSession, so the cookie and token set
     * at login apply to JSON-RPC calls and uploads alike. The checked GeneralSecurityException
     * from creating the session is rethrown unchecked.
     */
    public KApiClient() {
        try {
            this.session = new KJsonRpcSession();
            this.client = new KJsonRpcClient(session);
            this.fileUploader = new KFileUploader(session);
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Hlavni metoda, prihlaseni do API.
     *
     * @param username
     * @param password
     * @param hostname
     */
    public abstract void login(String username, String password, String hostname);

    /**
     * This only closes the session's HTTP client. Cookie and token stay as they are, and the
     * session cannot send after this.
     */
    public void logout() {
        getSession().close();
    }

    /**
     * Zadost o prive API
     *
     * @param <T>
     * @param apiClass The requested API
     * @return Reference k API
     */
    public <T extends KApiInterface> T getApi(Class<T> apiClass) {
        return client.getProxy(apiClass);
    }

    /**
     * Vraci session.
     *
     * @return KJsonRpcSession
     */
    public KJsonRpcSession getSession() {
        return session;
    }

    public KJsonRpcClient getClient() {
        return client;
    }

    public KFileUploader getFileUploader() {
        return fileUploader;
    }

}
