package com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.filters;

import java.util.Arrays;

/**
 * Stores information about one requested 'action' in Filter$Rule object. Action classes define which action types can
 * rules perform before a message - it is through instances of these classes that the server is informed, what rule
 * results are expected ('what to do with a message when some conditions are met'). @p type is used for determination
 * of the action type and @p parameters holds values which may specify a particular action (eg. a destination email address
 * for 'fa_redirect' action).
 *
 */
public class FilterAction {

    /**
     * The same parameters array reads differently for each type, so type and parameters should be
     * set together.
     */
    private FilterActionType type;
    private String[] parameters;

    public final void setType(FilterActionType type) {
        this.type = type;
    }

    public final FilterActionType getType() {
        return type;
    }

    /**
     * Keeps the given array by reference, without copying. What each entry means depends on type,
     * for example a destination address for a redirect action.
     */
    public final void setParameters(String[] parameters) {
        this.parameters = parameters;
    }

    public final String[] getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "type=" + type + ", parameters=" + Arrays.toString(parameters);
    }
}
