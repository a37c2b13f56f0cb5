package com.dorrinia.im.tigase.configuration;

import com.dorrinia.im.tigase.ConnectComponent;
import com.dorrinia.im.tigase.auth.ConnectAuthenticator;
import com.dorrinia.im.tigase.bridge.xmpp.IMBridge;

import java.io.File;

/**
 * Collection of tigase properties and their default values.
 *
 */
public enum TigaseKey {
    
    /**
     * Values containing %1$s or %2$s are format templates that the caller fills in. USER_DB_URI
     * takes the data directory as %1$s and the domain as %2$s.
     */
    CONFIG_TYPE("config-type", "--gen-config-def"),
    /** supported domain */
    VIRTUAL_HOST("--virt-hosts", "%1$s"),
    /** disable tigase cluster mode */
    CLUSTER_MODE("--cluster-mode", "false"),
    /** Database type */
    USER_DB("--user-db", "derby"),
    /** Database connection string */
    USER_DB_URI("--user-db-uri", "jdbc:derby:%1$s" + File.separator + "database" + File.separator + "%2$s"),
    /** Folder with scripts */
    SCRIPTS_FOLDER("--script-dir", "%1$s" + File.separator + "scripts"),
    /** Count of threads used for processing packets for sessions */
    SM_THREADS_POOL("--sm-threads-pool", "custom:10"),
    /** Tigase plugins - minus sign means plugin is disabled */
    SM_PLUGINS("--sm-plugins", "-starttls,+connect-starttls,-vcard-temp,+connect-vcard,-jabber:iq:auth,-urn:ietf:params:xml:ns:xmpp-sasl,+connect-sasl,+urn:ietf:params:xml:ns:xmpp-bind,+urn:ietf:params:xml:ns:xmpp-session,-jabber:iq:register,+jabber:iq:roster,+presence,+jabber:iq:privacy,+jabber:iq:version,-http://jabber.org/protocol/stats,-msgoffline,+amp,-http://jabber.org/protocol/commands,+jabber:iq:private,+urn:xmpp:ping,+connect-ping,-basic-filter,-domain-filter,+connect-domain-filter,+connect-vcard-fix,+connect-client-resolver,-pep,-zlib,+disconnect-listener,+im-bridge-synchronizator"),
    /** Derby home path */
    DERBY_SYSTEM_HOME("--derby.system.home", "%1$s"),
    /** Default certificate domain */
    SSL_DEF_CERT_DOMAIN("--ssl-def-cert-domain", "%1$s"),
    /** Authenticator */
    AUTH_DB("--auth-db", ConnectAuthenticator.class.getName()),
    /** admins of tigase */
    ADMINS("--admins", "%1$s"),
    
    /*
     * Components
     */
    ENGINE_COMP("--comp-name-1", "service-im"),
    /**
     * Name and class keys pair up by their number (1 to 3). "service-im" and "im-bridge" are also
     * used as component names in ConnectConfigurator.setProperties, so renaming one means changing
     * both.
     */
    ENGINE_COMP_CLASS("--comp-class-1", ConnectComponent.class.getName()),
    MUC_COMP("--comp-name-2", "conference"),
    /**
     * Given as a plain class name string rather than a class reference.
     */
    MUC_COMP_CLASS("--comp-class-2", "tigase.muc.MUCComponent"),
    IM_BRIDGE_COMP("--comp-name-3", "im-bridge"),
    IM_BRIDGE_COMP_CLASS("--comp-class-3", IMBridge.class.getName()),

    /*
     * Component and router settings
     */
    MUC_UNLOCKED("conference/muc-lock-new-room[B]", "false"),
    /**
     * The [B] suffix is kept as part of the key. The BOSH and monitor receivers, like update
     * checking, are always set to false.
     */
    BOSH_COMPONENT_STATE("message-router/components/msg-receivers/bosh.active[B]", "false"),
    MONITOR_COMPONENT_STATE("message-router/components/msg-receivers/monitor.active[B]", "false"),
    /**
     * Unlike the other router settings, the S2S receiver state is filled in by the caller through
     * the formatter.
     */
    S2S_COMPONENT_STATE("message-router/components/msg-receivers/s2s.active[B]", "%1$s"),
    UPDATE_CHECKING("message-router/updates-checking[B]", "false");

    /** name of option */
    public final String key;

    /** default or required value (can be used with formatter) */
    public final String value;

    /**
     * Create instance of tigase key.
     *
     * @param key name of parameter
     * @param value the value of parameter (maybe with formatter)
     */
    TigaseKey(final String key, final String value)
    {
        this.key = key;
        this.value = value;
    }
}
