package com.dorrinia.im.core.auth;

import com.dorrinia.im.core.api.service.ServiceBus;

/**
 * Application is establishing connection with external service. 
 * This is local connection used for control and setting up application. 
 */
public class ControlAuthEvent implements ServiceBus.Event{}
