/*
 * Combines several client-address filters into one that admits a client when any of them admits
 * it, with a fallback answer used only while the chain is empty. Access handlers add filters one
 * at a time, and another combined filter can replace both the chain and the fallback in one locked
 * step.
 */
package com.dorrinia.im.core.service;

import com.dorrinia.im.bean.Port;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class CombinedFilter implements Port.Filter {

    private final List<Port.Filter> filterChain = new LinkedList<>();
    private boolean allEnabled = true;

    public static CombinedFilter without() {
        return new CombinedFilter();
    }

    public static CombinedFilter with(Port.Filter... filters) {
        return new CombinedFilter(filters);
    }

    private CombinedFilter() {
    }

    private CombinedFilter(Port.Filter... filters) {
        this();
        if (filters != null && filters.length > 0) {
            filterChain.addAll(Arrays.asList(filters));
        }
    }

    /**
     * Stops at the first filter that passes. With filters [A, B], where A rejects and B admits,
     * the result is true after two calls. Once any filter is present, the fallback flag no longer
     * matters.
     */
    @Override
    public boolean pass(InetAddress client) {
        boolean result = false;
        synchronized (filterChain) {
            if (!filterChain.isEmpty()) {
                for (Port.Filter filter : filterChain) {
                    if (result = filter.pass(client)) break;
                }
            }
            else {
                result = allEnabled;
            }
        }
        return result;
    }

    public void updateUnknown() {
        allEnabled = false;
    }

    /**
     * A disabled entry is not stored. It only turns the empty-chain fallback to reject.
     */
    public void update(Port.Filter filter, boolean enabled) throws UnknownHostException {
        synchronized (filterChain) {
            if (enabled) filterChain.add(filter);
            else allEnabled = false;
        }
    }

    public void update(CombinedFilter filter) {
        synchronized (filterChain) {
            filterChain.clear();
            filterChain.addAll(filter.filterChain);
            allEnabled = filter.allEnabled;
        }
    }

    @Override
    public String toString() {
        return "CombinedFilter{" + "filterChain=" + filterChain + ", allEnabled=" + allEnabled + '}';
    }

}
