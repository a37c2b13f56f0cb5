/*
 * Gives typed configuration lookup by Key, with or without a default, plus all properties.
 */
package com.dorrinia.im.core.api.service;

import com.dorrinia.im.common.Key;
import com.dorrinia.im.common.TypedProperties;

public interface ConfigurationService {
    <T> T get(Key<T> key);

    <T> T get(Key<T> key, T defaultValue);

    TypedProperties all();
}
