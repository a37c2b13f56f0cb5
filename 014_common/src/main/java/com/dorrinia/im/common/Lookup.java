package com.dorrinia.im.common;

import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Finds implementations of services and service units.
 */
public final class Lookup {

    /**
     * One loader per service type, reused, so the providers it has already instantiated are
     * returned again on later calls.
     */
    private static final Map<Class, ServiceLoader> CACHE = new HashMap<>();

    /**
     * Look up implementation of a service, service loaders are cached in CACHE.
     * @param type class to find implementation for
     * @return the only implementation of the interface
     * @throws ServiceException if there are multiple or no implementations of the interface
     */
    public static <T extends Service> T service(Class<T> type) throws ServiceException {
        T result = null;
        ServiceLoader<T> providers = CACHE.get(type);
        if (providers == null) {
            providers = ServiceLoader.load(type);
            CACHE.put(type, providers);
        }
        Iterator<T> iterator = providers.iterator();
        // Exactly one provider is required. A second one is read only to detect ambiguity.
        if (iterator.hasNext()) {
            T uniqueImplementation = iterator.next();
            if (iterator.hasNext()) {
                throw new ServiceException("Multiple implementations of "+ type.getName() + " found", Code.CLASS_PATH_ERROR);
            } else {
                result = uniqueImplementation;
            }
        }
        // Still null only when no provider is registered.
        if (result == null) {
            throw new ServiceException("Implementation of "+ type.getName() + " is missing", Code.CLASS_PATH_ERROR);
        }
        return result;
    }

    /**
     * Look up implementation of an US, provider caching needs to be done on the side of the service unit.
     * @param type class to find implementation for
     * @return list of implementations of the interface
     */
    public static <T extends ServiceUnit> List<T> all(Class<T> type) {
        // A fresh loader on each call, so every call instantiates new providers. The result is
        // empty when none are registered.
        List<T> result = new ArrayList<>();
        ServiceLoader<T> providers = ServiceLoader.load(type);
        Iterator<T> iterator = providers.iterator();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }
}
