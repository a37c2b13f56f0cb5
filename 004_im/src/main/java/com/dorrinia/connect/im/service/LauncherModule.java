/*
 * Turns the command-line arguments into a map and publishes the configuration objects built from
 * it. Parsing happens in the constructor. configure binds the map under the name command-line,
 * which is the name CommandLineConfig's constructor asks for. The storage, session and logging
 * Config interfaces are bound to implementations that read CommandLineConfig. Only those types and
 * the ObjectMapper leave this private module. The ObjectMapper carries the RPC codecs for
 * Identifier, ServerIdentifier and Date.
 */
package com.dorrinia.connect.im.service;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.google.inject.Exposed;
import com.google.inject.PrivateModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.common.ServerIdentifier;
import com.dorrinia.connect.im.service.impl.CommandLineConfig;
import com.dorrinia.connect.im.service.impl.CommandLineParser;
import com.dorrinia.connect.im.service.impl.LoggingConfig;
import com.dorrinia.connect.im.service.impl.SessionConfig;
import com.dorrinia.connect.im.service.impl.StorageConfig;
import com.dorrinia.connect.im.storage.Config;
import com.dorrinia.connect.rpc.common.DateDeserializer;
import com.dorrinia.connect.rpc.common.DateSerializer;
import com.dorrinia.connect.rpc.common.IdentifierDeserializer;
import com.dorrinia.connect.rpc.common.IdentifierSerializer;
import com.dorrinia.connect.rpc.common.ServerIdentifierDeserializer;
import com.dorrinia.connect.rpc.common.ServerIdentifierSerializer;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LauncherModule extends PrivateModule {

    private static final Logger LOG = LoggerFactory.getLogger(LauncherModule.class);
    
    public static final String NAMED_CMD = "command-line";

    private final Map<String, String> args;

    public LauncherModule(String[] args) {
        // A malformed argument makes CommandLineParser.toMap throw IllegalArgumentException here.
        // That happens while Launcher builds its module array, outside Launcher's try block.
        this.args = CommandLineParser.toMap(args);

        LOG.debug("Parsing command line arguments successful: {}", this.args);
    }

    @Override
    protected void configure() {
        // The raw map is not exposed, so other modules can reach the arguments only through
        // CommandLineConfig or the Config types.
        bind(new TypeLiteral<Map<String, String>>() {
        }).annotatedWith(Names.named(NAMED_CMD)).toInstance(args);

        // No scope is given, so each injection point gets its own CommandLineConfig copied from
        // the map.
        bind(CommandLineConfig.class);
        expose(CommandLineConfig.class);

        // Only the storage config is a singleton. The session and logging configs below are
        // rebuilt, and reread the arguments, for each injection.
        bind(Config.class).to(StorageConfig.class).in(Singleton.class);
        expose(Config.class);

        bind(com.dorrinia.connect.im.session.Config.class).to(SessionConfig.class);
        expose(com.dorrinia.connect.im.session.Config.class);

        bind(com.dorrinia.connect.im.service.logging.Config.class).to(LoggingConfig.class);
        expose(com.dorrinia.connect.im.service.logging.Config.class);
    }
    
    @Provides
    @Singleton
    @Exposed
    ObjectMapper provideObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();

        SimpleModule mod = new SimpleModule("RpcModule");
        mod.addSerializer(new IdentifierSerializer());
        mod.addDeserializer(Identifier.class, new IdentifierDeserializer());
        mod.addSerializer(new ServerIdentifierSerializer());
        mod.addDeserializer(ServerIdentifier.class, new ServerIdentifierDeserializer());
        mod.addSerializer(new DateSerializer());
        mod.addDeserializer(Date.class, new DateDeserializer());

        mapper.registerModule(mod);
        // Null fields are left out of the JSON. For example, a SettingsRequest with only logDebug
        // set is written without a domain.cross key.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        return mapper;
    }

}
