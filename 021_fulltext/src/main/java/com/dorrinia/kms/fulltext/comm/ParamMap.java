/*
 * Holds a tree of named, multi-valued parameters and writes it as nested param elements. Each name
 * maps to a list of Params in insertion order, and every Param is itself a ParamMap with an
 * optional text value, which gives the nesting. Accessors read the first value or the whole list,
 * and toXML walks the tree recursively, escaping names and values. The map is created only when
 * the first param is added, so every reader treats a null map as having no params.
 */
package com.dorrinia.kms.fulltext.comm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ParamMap {

    /**
     * Null until the first addParam; Message.Parser also assigns it directly.
     */
    protected Map<String, List<Param>> params = null;


    private static Param addParamToMap (String name, String value, Map<String, List<Param>> params) {
        List<Param> list;
        if ((list = params.get(name)) == null) {
            list = new ArrayList<Param>();
            params.put(name, list);
        }
        Param param = new Param(value);
        list.add(param);
        return param;
    }


    /**
     * Returns the new Param so the caller can add children to it, as the MessageFormat factories
     * do.
     */
    public Param addParam (String name, String value) {
        if (params ==  null) {
            params = new HashMap<String, List<Param>>();
        }
        return addParamToMap(name, value, params);
    }


    /**
     * Returns the first value for the name, or null when the name is absent, its list is empty or
     * that Param has no text.
     */
    public String getParam (String paramName){
        if (params == null) {
            return null;
        }
        List<Param> prms = params.get(paramName);
        if (prms == null) {
            return null;
        }
        if (prms.isEmpty()) {
            return null;
        }
        return prms.get(0).getValue();
    }

    /**
     * Returns the live list, so changes made by the caller alter this map; null when the name is
     * absent.
     */
    public List<Param> getParams (String paramName) {
        if (params == null) {
            return null;
        }
        return params.get(paramName);
    }


    public boolean hasParam (String paramName) {
        if (params == null) {
            return false;
        }
        return params.containsKey(paramName);
    }


    /**
     * Presence only: an empty array gives true when any param exists and false when the map is
     * still null.
     */
    public boolean hasParams (String[] paramNames) {
        if (params == null) {
            return false;
        }
        for (String paramName: paramNames) {
            if (!params.containsKey(paramName)) {
                return false;
            }
        }
        return true;
    }


    /**
     * An absent name or a null stored value gives false, even when value is null.
     */
    public boolean paramEquals (String name, String value) {
        String currentValue = getParam(name);
        if (currentValue == null) {
            return false;
        }
        return currentValue.equals(value);
    }


    private static void appendEscaped (StringBuilder sb, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
    }


    /**
     * Names come out in HashMap iteration order, which can vary, while params sharing a name keep
     * insertion order.
     */
    private static void paramsToXML (StringBuilder sb, Map<String, List<Param>> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, List<Param>> entry: params.entrySet()) {
            List<Param> list = entry.getValue();
            for (Param param : list) {
                sb.append("<");
                sb.append(Message.PARAM_TAG);
                sb.append(" ");
                sb.append(Message.NAME_ATTRIBUTE);
                sb.append("=\"");
                appendEscaped(sb, entry.getKey());
                sb.append("\">");

                param.toXML(sb);

                sb.append("</");
                sb.append(Message.PARAM_TAG);
                sb.append(">");
            }
        }
    }


    public void toXML (StringBuilder sb) {
        if (params != null) {
            paramsToXML(sb, params);
        }
    }

    /**
     * Returns "" when there are no params, which Message.toXML turns into a self-closing root.
     */
    public String toXML () {
        StringBuilder sb = new StringBuilder();
        paramsToXML(sb, params);
        return sb.toString();
    }


    @Override
    public String toString() {
        return (params == null) ? "" : params.toString();
    }


    // ********************************************
    // Param
    // ********************************************


    public static class Param extends ParamMap {
        /**
         * Null means no text; toXML then writes only the children.
         */
        protected String value = null;

        public Param () {}

        public Param (String value) {
            this.value = value;
        }

        public String getValue () {
            return value;
        }

        /**
         * Text is written before the children, e.g. value "a&b" with child c="1" gives
         * a&amp;b<param name="c">1</param>, the order Message.Parser expects.
         */
        @Override
        public void toXML (StringBuilder sb) {
            if (value != null) {
                appendEscaped(sb, value);
            }
            super.toXML(sb);
        }

        @Override
        public String toString () {
            return "{"+value+" "+super.toString()+"}";
        }

    }

}
