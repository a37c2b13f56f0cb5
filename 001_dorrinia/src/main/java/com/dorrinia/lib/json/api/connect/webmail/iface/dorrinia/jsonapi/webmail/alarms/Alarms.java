/*
 * Declares the alarm calls of the webmail API as a Java interface. get reads alarms in a
 * since/until window, and dismiss and set act on alarms chosen by item id, with set also taking a
 * nextTime string. Each call's reply comes back in one of the nested holder classes, which only
 * store what is set on them and hand it back.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.dorrinia.jsonapi.webmail.alarms;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.dorrinia.jsonapi.webmail.alarms.Alarm;

/**
 * jsonapi/webmail Alarms
 */
public interface Alarms extends KApiInterface {

    GetResult get(
            @KParameterName("since") String since,
            @KParameterName("until") String until
    );

    DismissResult dismiss(
            @KParameterName("itemIds") String[] itemIds
    );

    SetResult set(
            @KParameterName("nextTime") String nextTime,
            @KParameterName("itemIds") String[] itemIds
    );

    class GetResult {
        /**
         * Holds the alarms returned by get. The setter keeps the caller's array itself rather than
         * a copy, so later edits to that array show through getList.
         */
        private Alarm[] list;

        public final void setList(Alarm[] value) {
            list = value;
        }

        public final Alarm[] getList() {
            return list;
        }
    }

    class DismissResult {
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }

    class SetResult {
        private Error[] errors;

        public final void setErrors(Error[] value) {
            errors = value;
        }

        public final Error[] getErrors() {
            return errors;
        }
    }
}
