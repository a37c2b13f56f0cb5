package com.dorrinia.lib.json.api.connect.webmail.iface.freebusy;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.freebusy.FreeBusyInterval;

/**
 * start and end are passed as Strings; nothing here parses them or checks that start precedes end.
 */
public interface FreeBusy extends KApiInterface
{

    /**
     * Returns the busy time of the given users.
     *
     * @param userAddresses users e-mail
     * @param start start time
     * @param end end time
     * @return result of transaction
     */
    GetResult get(@KParameterName("userAddresses") String[] userAddresses,
            @KParameterName("start") String start, @KParameterName("end") String end);

    class GetResult {

        /**
         * A nested array: the outer array, each inner array and each interval may be null. No
         * length relation to userAddresses is enforced here.
         */
        private FreeBusyInterval[][] list;

        /**
         * @param list the list to set
         */
        public final void setList(FreeBusyInterval[][] list)
        {
            this.list = list;
        }

        /**
         * @return the list
         */
        public final FreeBusyInterval[][] getList()
        {
            return list;
        }
    }

}
