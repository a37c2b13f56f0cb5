package com.dorrinia.im.common;

/**
 * Just an empty tag interface so we can see what is shared component for service units.
 */

public interface ServiceUnit {
}
