/*
 * Exposes LoggerService as one shared LoggerControlImpl, so the instance Launcher starts is the
 * one every other consumer receives.
 */
package com.dorrinia.connect.im.service;

import com.google.inject.PrivateModule;
import com.google.inject.Singleton;
import com.dorrinia.connect.im.service.logging.LoggerControlImpl;
import com.dorrinia.connect.im.service.logging.LoggerService;

public class LoggerModule extends PrivateModule {

    @Override
    protected void configure() {
        bind(LoggerService.class).to(LoggerControlImpl.class).in(Singleton.class);
        expose(LoggerService.class);
    }

}
