package com.dorrinia.im.common;

/**
 * Just an empty tag interface so we can see what is shared component for services.
 */

public interface Service {
}
